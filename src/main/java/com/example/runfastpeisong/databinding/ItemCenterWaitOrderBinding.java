/*
 * Holds direct references to the five named children of the item_center_wait_order layout under
 * its LinearLayout root: two LinearLayouts and three TextViews. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind finds each child by id, throws at the
 * first one absent, and otherwise returns an instance whose fields are all non-null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemCenterWaitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGetTel;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTel;

  private ItemCenterWaitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGetTel, @NonNull LinearLayout llTel,
      @NonNull TextView tvMerchantName, @NonNull TextView tvOrderNum, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.llGetTel = llGetTel;
    this.llTel = llTel;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderNum = tvOrderNum;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterWaitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_wait_order, parent, false);
    // Attaching is done here rather than by the inflater, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterWaitOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookup result is cast to LinearLayout at this assignment, so a view with this id of
      // another class throws ClassCastException rather than being reported missing.
      id = R.id.ll_get_tel;
      LinearLayout llGetTel = ViewBindings.findChildViewById(rootView, id);
      if (llGetTel == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemCenterWaitOrderBinding((LinearLayout) rootView, llGetTel, llTel,
          tvMerchantName, tvOrderNum, tvTel);
    }
    // getResourceName expands the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
