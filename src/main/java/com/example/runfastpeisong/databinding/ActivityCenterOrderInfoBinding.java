/*
 * Wraps the activity_center_order_info layout, whose root is a LinearLayout, exposing that root
 * and twenty child views as final typed fields. The children are one ImageButton, one ImageView,
 * seven LinearLayouts, one RecyclerView and ten TextViews. Either inflate overload produces the
 * tree and passes it to bind. bind resolves the twenty children in the same order as the fields
 * and builds the instance through the private constructor only after all of them succeed. A
 * missing child aborts bind with an exception naming that child's ID, so a binding never holds a
 * null view.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityCenterOrderInfoBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, matching the cast in bind rather than the
   * RelativeLayout used by the other two bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCollectionTips;

  @NonNull
  public final ImageView ivCollection;

  /**
   * bind only requires that each ID exists somewhere under the root; it does not check that the
   * later views sit inside llContent.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llOrderFrom;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llQrMark;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCollection;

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

  /**
   * The field name mirrors the layout ID tv_suquence exactly. Changing the ID in the layout also
   * requires changing R.id.tv_suquence in bind.
   */
  @NonNull
  public final TextView tvSuquence;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Twenty-one parameters, many of one type (seven LinearLayouts, ten TextViews), so the call in
   * bind must keep this exact order. A swap still compiles but attaches views to the wrong fields.
   */
  private ActivityCenterOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCollectionTips, @NonNull ImageView ivCollection,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCustomerAddress,
      @NonNull LinearLayout llOrderFrom, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llQrMark, @NonNull LinearLayout llTel,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCollection,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderFrom, @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo,
      @NonNull TextView tvStatus, @NonNull TextView tvSuquence, @NonNull TextView tvTel,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnCollectionTips = btnCollectionTips;
    this.ivCollection = ivCollection;
    this.llContent = llContent;
    this.llCustomerAddress = llCustomerAddress;
    this.llOrderFrom = llOrderFrom;
    this.llOrderMark = llOrderMark;
    this.llOrderNo = llOrderNo;
    this.llQrMark = llQrMark;
    this.llTel = llTel;
    this.recyclerView = recyclerView;
    this.tvCollection = tvCollection;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvSuquence = tvSuquence;
    this.tvTel = tvTel;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind was given, not a copy, so changes to it show in the live layout.
    return rootView;
  }

  @NonNull
  public static ActivityCenterOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which is what bind
    // casts to LinearLayout. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_center_order_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterOrderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id set to the ID of the failed lookup. Passing all twenty
    // checks reaches the return instead.
    missingId: {
      id = R.id.btn_collection_tips;
      ImageButton btnCollectionTips = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectionTips == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.ll_qr_mark;
      LinearLayout llQrMark = ViewBindings.findChildViewById(rootView, id);
      if (llQrMark == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      // The RecyclerView is found by ID like the plain views; bind does no further setup on it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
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

      id = R.id.tv_suquence;
      TextView tvSuquence = ViewBindings.findChildViewById(rootView, id);
      if (tvSuquence == null) {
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

      // The cast relies on the layout's root being a LinearLayout. If the root element changes
      // type, this throws ClassCastException even though every child was found.
      return new ActivityCenterOrderInfoBinding((LinearLayout) rootView, btnCollectionTips,
          ivCollection, llContent, llCustomerAddress, llOrderFrom, llOrderMark, llOrderNo, llQrMark,
          llTel, recyclerView, tvCollection, tvCustomerAddress, tvMerchantName, tvOrderFrom,
          tvOrderMark, tvOrderNo, tvStatus, tvSuquence, tvTel, tvUpdateTime);
    }
    // For example, if only ll_qr_mark is missing, the first seven lookups succeed and the eighth
    // breaks with id equal to R.id.ll_qr_mark. The message then ends with id/ll_qr_mark.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name right after the colon and space, giving one message per
    // failure with the full package:id/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
