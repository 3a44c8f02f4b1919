/*
 * Typed handle on the activity_normal_mode layout, exposing twenty-four of its views as public
 * final fields under a LinearLayout root. Callers either inflate the layout, which ends in bind,
 * or call bind on a view already inflated. bind looks the ids up one by one and constructs the
 * binding only when all are present, so every field is non-null for the binding's whole life.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityNormalModeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is not among the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCenter;

  @NonNull
  public final FrameLayout flChangeState;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivMyOrder;

  @NonNull
  public final ImageView ivOpenOrder;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChangeState;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llOpenOrder;

  @NonNull
  public final LinearLayout llState;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final TextView tvCancelPath;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvOpenOrder;

  @NonNull
  public final TextView tvPath;

  /**
   * Typed as LinearLayout, unlike the TextView fields tvPath and tvSearch beside it; the view
   * under this id must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvPathLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStateConnect;

  @NonNull
  public final TextView tvStateNumber;

  /**
   * Only bind calls this, passing the views in field order after checking each one is non-null.
   */
  private ActivityNormalModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCenter,
      @NonNull FrameLayout flChangeState, @NonNull FrameLayout flContent, @NonNull ImageView ivChat,
      @NonNull ImageView ivMyOrder, @NonNull ImageView ivOpenOrder, @NonNull ImageView ivScan,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llChangeState,
      @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llOpenOrder,
      @NonNull LinearLayout llState, @NonNull View redPoint, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlNotifications, @NonNull TextView tvCancelPath,
      @NonNull TextView tvChangeState, @NonNull TextView tvMyOrder, @NonNull TextView tvOpenOrder,
      @NonNull TextView tvPath, @NonNull LinearLayout tvPathLayout, @NonNull TextView tvSearch,
      @NonNull TextView tvStateConnect, @NonNull TextView tvStateNumber) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.flChangeState = flChangeState;
    this.flContent = flContent;
    this.ivChat = ivChat;
    this.ivMyOrder = ivMyOrder;
    this.ivOpenOrder = ivOpenOrder;
    this.ivScan = ivScan;
    this.llBottom = llBottom;
    this.llChangeState = llChangeState;
    this.llMyOrder = llMyOrder;
    this.llOpenOrder = llOpenOrder;
    this.llState = llState;
    this.redPoint = redPoint;
    this.rlBottom = rlBottom;
    this.rlNotifications = rlNotifications;
    this.tvCancelPath = tvCancelPath;
    this.tvChangeState = tvChangeState;
    this.tvMyOrder = tvMyOrder;
    this.tvOpenOrder = tvOpenOrder;
    this.tvPath = tvPath;
    this.tvPathLayout = tvPathLayout;
    this.tvSearch = tvSearch;
    this.tvStateConnect = tvStateConnect;
    this.tvStateNumber = tvStateNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a window shows every view
    // held here.
    return rootView;
  }

  @NonNull
  public static ActivityNormalModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller places the root itself, for example
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_normal_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when attached, so a missing id throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNormalModeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.btn_center;
      // Matches by id anywhere below rootView; rootView itself is not checked, and a non-ViewGroup
      // root yields null for every id.
      ImageView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.fl_change_state;
      FrameLayout flChangeState = ViewBindings.findChildViewById(rootView, id);
      if (flChangeState == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_my_order;
      ImageView ivMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrder == null) {
        break missingId;
      }

      id = R.id.iv_open_order;
      ImageView ivOpenOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenOrder == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Assignment casts the found view to the field's type, so an id on a view of another class
      // throws ClassCastException instead of the missing-view error.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_change_state;
      LinearLayout llChangeState = ViewBindings.findChildViewById(rootView, id);
      if (llChangeState == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_open_order;
      LinearLayout llOpenOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOpenOrder == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_notifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      // Order here decides the report: with tv_change_state and tvCancelPath both missing, the
      // message names tvCancelPath.
      id = R.id.tvCancelPath;
      TextView tvCancelPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPath == null) {
        break missingId;
      }

      id = R.id.tv_change_state;
      TextView tvChangeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_open_order;
      TextView tvOpenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrder == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvPathLayout;
      LinearLayout tvPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPathLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_state_connect;
      TextView tvStateConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvStateConnect == null) {
        break missingId;
      }

      id = R.id.tv_state_number;
      TextView tvStateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStateNumber == null) {
        break missingId;
      }

      // Root cast assumes a LinearLayout; with all twenty-four checks passed, the arguments line
      // up with the constructor's parameter order.
      return new ActivityNormalModeBinding((LinearLayout) rootView, btnCenter, flChangeState,
          flContent, ivChat, ivMyOrder, ivOpenOrder, ivScan, llBottom, llChangeState, llMyOrder,
          llOpenOrder, llState, redPoint, rlBottom, rlNotifications, tvCancelPath, tvChangeState,
          tvMyOrder, tvOpenOrder, tvPath, tvPathLayout, tvSearch, tvStateConnect, tvStateNumber);
    }
    // Builds the message from the resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partially returned: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
