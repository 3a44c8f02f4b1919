/*
 * Binds the view_order_detail_map layout: a ConstraintLayout root holding a MapView, an inner
 * ConstraintLayout, seven ImageViews and five LinearLayouts, all exposed as final public fields.
 * Both inflate overloads inflate the layout detached and hand the root to bind. bind looks up the
 * fourteen child ids in a fixed order and only then calls the private constructor. A missing id
 * ends binding with an exception that names it, so a caller gets either every view or none.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class ViewOrderDetailMapBinding implements ViewBinding {
  /**
   * The root view that getRoot returns. Its type matches the cast in bind, so a root of any other
   * type never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMapView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDiver;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRide;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final ImageView ivWalk;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llDiver;

  @NonNull
  public final LinearLayout llRide;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final LinearLayout llWalk;

  /**
   * Found by id like the other children. This class only stores the reference and makes no further
   * call on it.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private ViewOrderDetailMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMapView, @NonNull ImageView ivAdd, @NonNull ImageView ivDiver,
      @NonNull ImageView ivLocation, @NonNull ImageView ivRefresh, @NonNull ImageView ivRide,
      @NonNull ImageView ivSub, @NonNull ImageView ivWalk, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llDiver, @NonNull LinearLayout llRide, @NonNull LinearLayout llSub,
      @NonNull LinearLayout llWalk, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.clMapView = clMapView;
    this.ivAdd = ivAdd;
    this.ivDiver = ivDiver;
    this.ivLocation = ivLocation;
    this.ivRefresh = ivRefresh;
    this.ivRide = ivRide;
    this.ivSub = ivSub;
    this.ivWalk = ivWalk;
    this.llAdd = llAdd;
    this.llDiver = llDiver;
    this.llRide = llRide;
    this.llSub = llSub;
    this.llWalk = llWalk;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns this layout's root instead of
    // the parent, which is what bind must receive. A supplied parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.view_order_detail_map, parent, false);
    // With attachToParent set, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null leaves this labeled block early. The variable id still
    // holds the failing id for the error message below.
    missingId: {
      id = R.id.cl_map_view;
      // findChildViewById walks the children of rootView for a matching id and returns null if
      // none matches.
      ConstraintLayout clMapView = ViewBindings.findChildViewById(rootView, id);
      if (clMapView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_diver;
      ImageView ivDiver = ViewBindings.findChildViewById(rootView, id);
      if (ivDiver == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_ride;
      ImageView ivRide = ViewBindings.findChildViewById(rootView, id);
      if (ivRide == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.iv_walk;
      ImageView ivWalk = ViewBindings.findChildViewById(rootView, id);
      if (ivWalk == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_diver;
      LinearLayout llDiver = ViewBindings.findChildViewById(rootView, id);
      if (llDiver == null) {
        break missingId;
      }

      id = R.id.ll_ride;
      LinearLayout llRide = ViewBindings.findChildViewById(rootView, id);
      if (llRide == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.ll_walk;
      LinearLayout llWalk = ViewBindings.findChildViewById(rootView, id);
      if (llWalk == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is handed a root of
      // another type.
      return new ViewOrderDetailMapBinding((ConstraintLayout) rootView, clMapView, ivAdd, ivDiver,
          ivLocation, ivRefresh, ivRide, ivSub, ivWalk, llAdd, llDiver, llRide, llSub, llWalk,
          mapView);
    }
    // Example: if iv_ride is missing, the lookup order means the five views before it were found
    // and the eight after it were never checked. The thrown message ends with the resource name of
    // iv_ride alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
