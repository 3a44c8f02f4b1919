/*
 * Holds direct references to the seventeen named children of the item_center_order layout under
 * its LinearLayout root: one ImageButton, two ImageViews, five LinearLayouts, a plain View, a
 * TagContainerLayout and seven TextViews. The one-argument inflate delegates to the three-argument
 * one with no parent, which inflates, optionally attaches, and hands the root to bind. bind is the
 * only caller of the private constructor, so an instance exists only after every lookup has found
 * its view, and each field stays non-null for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.TagView.TagContainerLayout;

public final class ItemCenterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnEditTag;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llCustomerTel;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llQrMark;

  @NonNull
  public final LinearLayout llTel;

  /**
   * Kept as a plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View noCustomerAddressView;

  /**
   * The lookup result is cast to this type where bind assigns it. A view with id tag_layout of
   * another class therefore makes bind throw ClassCastException instead of being reported as
   * missing, and the same holds for every typed field.
   */
  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuquence;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, because bind has already rejected every null argument before calling it, which is
   * what lets the fields carry NonNull.
   */
  private ItemCenterOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnEditTag, @NonNull ImageView ivCollection,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llCustomerAddress,
      @NonNull LinearLayout llCustomerTel, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llQrMark, @NonNull LinearLayout llTel,
      @NonNull View noCustomerAddressView, @NonNull TagContainerLayout tagLayout,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderMark, @NonNull TextView tvStatus, @NonNull TextView tvSuquence,
      @NonNull TextView tvTel, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnEditTag = btnEditTag;
    this.ivCollection = ivCollection;
    this.ivSelect = ivSelect;
    this.llCustomerAddress = llCustomerAddress;
    this.llCustomerTel = llCustomerTel;
    this.llOrderMark = llOrderMark;
    this.llQrMark = llQrMark;
    this.llTel = llTel;
    this.noCustomerAddressView = noCustomerAddressView;
    this.tagLayout = tagLayout;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderMark = tvOrderMark;
    this.tvStatus = tvStatus;
    this.tvSuquence = tvSuquence;
    this.tvTel = tvTel;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until some caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, if given, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_center_order, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the id that was not
    // found, and no later lookup runs.
    missingId: {
      // The lookup order decides which id is reported: if both btn_edit_tag and tv_tel are absent,
      // the exception names only btn_edit_tag.
      id = R.id.btn_edit_tag;
      ImageButton btnEditTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTag == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_customer_tel;
      LinearLayout llCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTel == null) {
        break missingId;
      }

      id = R.id.ll_order_mark;
      LinearLayout llOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMark == null) {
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

      id = R.id.no_customer_address_view;
      View noCustomerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomerAddressView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagContainerLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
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

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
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

      // Runs only when all seventeen lookups succeed; the cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemCenterOrderBinding((LinearLayout) rootView, btnEditTag, ivCollection, ivSelect,
          llCustomerAddress, llCustomerTel, llOrderMark, llQrMark, llTel, noCustomerAddressView,
          tagLayout, tvCustomerAddress, tvMerchantName, tvOrderMark, tvStatus, tvSuquence, tvTel,
          tvUpdateTime);
    }
    // getResourceName gives the package:type/entry form, so if tv_update_time is the first absent
    // view, the message ends with the package name followed by :id/tv_update_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, makes a layout that lacks a
    // required child fail at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
