/*
 * Builds or wraps the meal_box_list_activity view tree and exposes its LinearLayout root plus six
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and passes them to the private constructor, so every field of a built instance
 * refers to a view that was found. A missing child stops the lookup and is reported as a
 * NullPointerException naming that id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * A view binding class for the layout resource {@code meal_box_list_activity.xml}.
 */
public final class MealBoxListActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayoutCompat llFar;

  @NonNull
  public final RecyclerView rvFar;

  @NonNull
  public final RecyclerView rvNear;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private MealBoxListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayoutCompat llFar, @NonNull RecyclerView rvFar,
      @NonNull RecyclerView rvNear, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llFar = llFar;
    this.rvFar = rvFar;
    this.rvNear = rvNear;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealBoxListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealBoxListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the false argument keeps the inflater from
    // attaching. The addView below is the single attach step, and it fails if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.meal_box_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealBoxListActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order btn_back, ll_far, rv_far, rv_near, tv_tip, tv_title, and id always
    // holds the one last tried. If rv_far is absent, for example, the error names rv_far and
    // rv_near is never searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_far;
      LinearLayoutCompat llFar = ViewBindings.findChildViewById(rootView, id);
      if (llFar == null) {
        break missingId;
      }

      id = R.id.rv_far;
      RecyclerView rvFar = ViewBindings.findChildViewById(rootView, id);
      if (rvFar == null) {
        break missingId;
      }

      id = R.id.rv_near;
      RecyclerView rvNear = ViewBindings.findChildViewById(rootView, id);
      if (rvNear == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new MealBoxListActivityBinding((LinearLayout) rootView, btnBack, llFar, rvFar, rvNear,
          tvTip, tvTitle);
    }
    // Reached only through a break, so id is the first view not found; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
