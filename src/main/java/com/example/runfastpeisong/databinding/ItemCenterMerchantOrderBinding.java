/*
 * Collects typed references to the eight child views of the item_center_merchant_order layout: an
 * expand image and seven text views under a LinearLayout root. inflate builds the layout and hands
 * its root to bind. bind resolves the eight ids one after another and builds the holder through
 * the private constructor only when all are found. If any is absent, it throws an exception naming
 * the first missing id, so a binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemCenterMerchantOrderBinding implements ViewBinding {
  /**
   * Root of the inflated item; getRoot returns it and a container holds it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvOrderContent;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvOrderNo;

  private ItemCenterMerchantOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerTel,
      @NonNull TextView tvOrderContent, @NonNull TextView tvOrderFrom,
      @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerTel = tvCustomerTel;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterMerchantOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterMerchantOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, which bind needs as the search root;
    // parent only lends LayoutParams here.
    View root = inflater.inflate(R.layout.item_center_merchant_order, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterMerchantOrderBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after a break can name it.
    int id;
    // Eight checks, each leaving the block on null. Example: if tv_customer_tel is the first
    // absent view, the four later lookups never run and id equals R.id.tv_customer_tel at the
    // break.
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_tel;
      TextView tvCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTel == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView tvOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContent == null) {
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

      // The last lookup; passing it means all eight children were found.
      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // Builds the binding only after every check has passed; the root must be a LinearLayout for
      // this cast.
      return new ItemCenterMerchantOrderBinding((LinearLayout) rootView, ivExpand, tvCreateTime,
          tvCustomerAddress, tvCustomerTel, tvOrderContent, tvOrderFrom, tvOrderMark, tvOrderNo);
    }
    // Reached only by a break; the resource name turns the stored id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
