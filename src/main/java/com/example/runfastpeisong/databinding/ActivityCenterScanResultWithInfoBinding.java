/*
 * Holds typed references to the fourteen child views of the scan-result layout that shows order
 * information, under a LinearLayout root. inflate builds the tree from the layout resource and
 * passes its root to bind; bind can also be used alone on a tree that is already inflated. bind
 * looks up every id before calling the private constructor, so an instance exists only when all
 * fourteen views were found. Each final field then stays tied to one view.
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

public final class ActivityCenterScanResultWithInfoBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received. The cast in bind requires the layout's top element to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llOrderFrom;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Reached only from bind after all fourteen lookups returned non-null views, so the stored
   * fields never hold null.
   */
  private ActivityCenterScanResultWithInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull LinearLayout llCustomerAddress,
      @NonNull LinearLayout llOrderFrom, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llTel,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderFrom, @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo,
      @NonNull TextView tvStatus, @NonNull TextView tvTel, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.button = button;
    this.llCustomerAddress = llCustomerAddress;
    this.llOrderFrom = llOrderFrom;
    this.llOrderMark = llOrderMark;
    this.llOrderNo = llOrderNo;
    this.llTel = llTel;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTel = tvTel;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the root handed to bind; callers attach or display this view, not the individual
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached with no parent. The returned root has no layout params from a
   * container until someone adds it.
   */
  @NonNull
  public static ActivityCenterScanResultWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only shapes the root's layout params during inflation. Attaching happens
   * afterwards through addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCenterScanResultWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_center_scan_result_with_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the order button, the five ll_ rows, then the eight tv_ texts. The
   * first null ends the search, and the remaining ids are not checked.
   */
  @NonNull
  public static ActivityCenterScanResultWithInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // A break from this block carries the failing id out to the error code below it; a complete
    // match returns from inside.
    missingId: {
      id = R.id.button;
      // The declared type fixes the expected view class. A view found under this id but of another
      // class raises ClassCastException rather than the missing-view error.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_order_from;
      LinearLayout llOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFrom == null) {
        break missingId;
      }

      id = R.id.ll_order_mark;
      LinearLayout llOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMark == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_order_from;
      TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only once all children are found, so a wrong
      // root type surfaces here as ClassCastException.
      return new ActivityCenterScanResultWithInfoBinding((LinearLayout) rootView, button,
          llCustomerAddress, llOrderFrom, llOrderMark, llOrderNo, llTel, tvCustomerAddress,
          tvMerchantName, tvOrderFrom, tvOrderMark, tvOrderNo, tvStatus, tvTel, tvUpdateTime);
    }
    // Converts the remembered numeric id to its resource name, for example
    // com.example.runfastpeisong:id/tv_update_time when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with that name instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
