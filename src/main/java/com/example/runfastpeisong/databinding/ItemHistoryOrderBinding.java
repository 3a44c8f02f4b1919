/*
 * Keeps direct references to the views of the item_history_order layout: a LinearLayout root, a
 * receipt Button, a cupboard-info LinearLayout and fourteen TextViews. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view to bind. bind looks up every required child by id in a fixed order. It either
 * builds the holder or throws on the first id that is absent, so every public field is non-null
 * once an instance exists.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemHistoryOrderBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceipt;

  @NonNull
  public final LinearLayout llCupboardInfo;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDispatchType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the constructor only stores them in the final fields.
   */
  private ItemHistoryOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnReceipt,
      @NonNull LinearLayout llCupboardInfo, @NonNull TextView tvBoxName,
      @NonNull TextView tvBoxStatus, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDispatchType,
      @NonNull TextView tvDistance, @NonNull TextView tvGetAddress, @NonNull TextView tvGetCode,
      @NonNull TextView tvGetName, @NonNull TextView tvOrderTime, @NonNull TextView tvRefundStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvTimer, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnReceipt = btnReceipt;
    this.llCupboardInfo = llCupboardInfo;
    this.tvBoxName = tvBoxName;
    this.tvBoxStatus = tvBoxStatus;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDispatchType = tvDispatchType;
    this.tvDistance = tvDistance;
    this.tvGetAddress = tvGetAddress;
    this.tvGetCode = tvGetCode;
    this.tvGetName = tvGetName;
    this.tvOrderTime = tvOrderTime;
    this.tvRefundStatus = tvRefundStatus;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build
    // LayoutParams from and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams for the root. attachToRoot
    // stays false so that inflate returns the item's own root rather than parent, which bind needs
    // for its LinearLayout cast; attaching is done by hand below. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryOrderBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed.
    int id;
    // Each lookup stores its id first and breaks out on null. The views are checked in this fixed
    // order, so only the first absent one is reported even if several are missing.
    missingId: {
      id = R.id.btn_receipt;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.ll_cupboard_info;
      LinearLayout llCupboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCupboardInfo == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_status;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_type;
      TextView tvDispatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchType == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes bind was given a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ItemHistoryOrderBinding((LinearLayout) rootView, btnReceipt, llCupboardInfo,
          tvBoxName, tvBoxStatus, tvCustomerAddress, tvCustomerName, tvDispatchType, tvDistance,
          tvGetAddress, tvGetCode, tvGetName, tvOrderTime, tvRefundStatus, tvStatus, tvTimer,
          tvUpdateTime);
    }
    // Example: if only tv_status is absent, the first thirteen checks pass and id still holds
    // R.id.tv_status. getResourceName turns it into its package:id/tv_status form, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
