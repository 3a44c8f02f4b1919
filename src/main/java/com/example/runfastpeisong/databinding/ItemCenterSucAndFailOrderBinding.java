/*
 * Holds direct references to the seven children of the item_center_suc_and_fail_order layout,
 * whose root is a CardView: two LinearLayouts, three TextViews and two plain Views. Every inflate
 * path finishes in bind, the only caller of the private constructor. bind resolves the children by
 * id in declaration order and either returns an instance with all fields non-null or throws before
 * building anything.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemCenterSucAndFailOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llSuc;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * viewFail and viewSuc are plain Views, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewFail;

  @NonNull
  public final View viewSuc;

  private ItemCenterSucAndFailOrderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llFail, @NonNull LinearLayout llSuc, @NonNull TextView tvMark,
      @NonNull TextView tvReason, @NonNull TextView tvTradeNo, @NonNull View viewFail,
      @NonNull View viewSuc) {
    this.rootView = rootView;
    this.llFail = llFail;
    this.llSuc = llSuc;
    this.tvMark = tvMark;
    this.tvReason = tvReason;
    this.tvTradeNo = tvTradeNo;
    this.viewFail = viewFail;
    this.viewSuc = viewSuc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterSucAndFailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterSucAndFailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params to the CardView root; attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_center_suc_and_fail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterSucAndFailOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups stop at the first absent child, so at most one missing id is reported even if
    // several are absent.
    missingId: {
      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_suc;
      LinearLayout llSuc = ViewBindings.findChildViewById(rootView, id);
      if (llSuc == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.view_fail;
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      id = R.id.view_suc;
      View viewSuc = ViewBindings.findChildViewById(rootView, id);
      if (viewSuc == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type in the layout throws
      // ClassCastException here.
      return new ItemCenterSucAndFailOrderBinding((CardView) rootView, llFail, llSuc, tvMark,
          tvReason, tvTradeNo, viewFail, viewSuc);
    }
    // With view_suc as the only absent child, all six earlier lookups pass and id holds
    // R.id.view_suc, so the message ends with its full resource name of the form
    // package:id/view_suc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
