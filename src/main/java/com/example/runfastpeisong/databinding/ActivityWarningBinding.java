/*
 * Binds the activity_warning layout: a header under hand wrapped as a nested binding, a
 * RecyclerView, a SwipeRefreshLayout, and an ImageView and TextView under the not-order ids. bind
 * checks hand, iv_not_order, rv_warning, swipe_refresh_layout and tv_not_order in that order. It
 * builds the holder only when all five exist and otherwise throws with the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView ivNotOrder;

  /**
   * rvWarning and swipeRefreshLayout are found independently by id; this class does not check that
   * the list sits inside the refresh layout.
   */
  @NonNull
  public final RecyclerView rvWarning;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNotOrder;

  private ActivityWarningBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBarBinding hand,
      @NonNull ImageView ivNotOrder, @NonNull RecyclerView rvWarning,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNotOrder) {
    this.rootView = rootView;
    this.hand = hand;
    this.ivNotOrder = ivNotOrder;
    this.rvWarning = rvWarning;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNotOrder = tvNotOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own top view and can be cast in bind.
    View root = inflater.inflate(R.layout.activity_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hand;
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      // Because the header is wrapped before the remaining lookups, LayoutHeadBarBinding.bind runs
      // even when a later view turns out to be missing.
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.iv_not_order;
      ImageView ivNotOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNotOrder == null) {
        break missingId;
      }

      id = R.id.rv_warning;
      RecyclerView rvWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvWarning == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Typed lookup into a SwipeRefreshLayout: a different class under that id throws
      // ClassCastException, while a missing view breaks out.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_not_order;
      TextView tvNotOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOrder == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a layout with another root type fails here.
      return new ActivityWarningBinding((LinearLayout) rootView, binding_hand, ivNotOrder,
          rvWarning, swipeRefreshLayout, tvNotOrder);
    }
    // For example, a missing tv_not_order alone gives id/tv_not_order, reached after the four
    // earlier views resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
