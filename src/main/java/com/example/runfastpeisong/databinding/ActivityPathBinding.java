/*
 * Typed handle on the activity_path layout under a ConstraintLayout root: a back button, a
 * Guideline, an image, an AMap MapView, a RecyclerView and three text views. inflate creates the
 * layout and passes its root to bind. bind resolves the eight ids in order and throws, naming the
 * first absent one, if any is missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class ActivityPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * A Guideline is a constraint helper that draws nothing; it is still a View found by id like the
   * rest.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imPath;

  /**
   * Nothing in this class calls the MapView's lifecycle methods; any such calls are left to the
   * code holding the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoHint;

  @NonNull
  public final TextView tvTitle;

  private ActivityPathBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Guideline guideline2, @NonNull ImageView imPath, @NonNull MapView mapView,
      @NonNull RecyclerView rv, @NonNull TextView tvInfo, @NonNull TextView tvInfoHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.guideline2 = guideline2;
    this.imPath = imPath;
    this.mapView = mapView;
    this.rv = rv;
    this.tvInfo = tvInfo;
    this.tvInfoHint = tvInfoHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPathBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id pointing at that view; success returns the binding from
    // inside the block.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Assigning to Guideline casts the result, so a different view class under guideline2 throws
      // ClassCastException.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.im_path;
      ImageView imPath = ViewBindings.findChildViewById(rootView, id);
      if (imPath == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_hint;
      TextView tvInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; field values arrive in declaration
      // order.
      return new ActivityPathBinding((ConstraintLayout) rootView, btnBack, guideline2, imPath,
          mapView, rv, tvInfo, tvInfoHint, tvTitle);
    }
    // The message names the first missing id in lookup order, for example btn_back before rv when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
