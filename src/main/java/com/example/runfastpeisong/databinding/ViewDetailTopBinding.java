/*
 * Binds the view_detail_top layout, giving named access to twenty-seven views beneath a
 * LinearLayout root: two ConstraintLayout Groups, eight ImageViews, four LinearLayouts, twelve
 * TextViews and one plain View. inflate builds the tree and passes it to bind, which looks up each
 * id in a fixed order and calls the private constructor only after every lookup has returned a
 * view. The resulting instance holds only final fields, so its references never change after bind;
 * callers use them and getRoot() to fill in and show the layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ViewDetailTopBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(), whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility shows or hides those views together.
   */
  @NonNull
  public final Group gNoEnd;

  /**
   * Looked up second in bind, right after gNoEnd, so a layout lacking either Group reports that id
   * before any other missing view.
   */
  @NonNull
  public final Group gNoStart;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivDeliveryNav;

  @NonNull
  public final ImageView ivDeliveryPhone;

  @NonNull
  public final ImageView ivFetch;

  @NonNull
  public final ImageView ivFetchNav;

  @NonNull
  public final ImageView ivFetchPhone;

  @NonNull
  public final ImageView ivSendTimeType;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llFetch;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llPayAndNeedPay;

  @NonNull
  public final TextView tvAbnormalLabel;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvFetchAddress;

  @NonNull
  public final TextView tvFetchName;

  @NonNull
  public final TextView tvMealOut;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOrderNote;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvPayFee2;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as plain View, so bind accepts any view type with this id; a caller needing a subclass
   * has to cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to create an instance; arguments follow bind's lookup order,
   * and swapping two of the same type, such as ivFetch and ivFetchNav, would still compile but
   * bind the wrong views.
   */
  private ViewDetailTopBinding(@NonNull LinearLayout rootView, @NonNull Group gNoEnd,
      @NonNull Group gNoStart, @NonNull ImageView ivDelivery, @NonNull ImageView ivDeliveryNav,
      @NonNull ImageView ivDeliveryPhone, @NonNull ImageView ivFetch, @NonNull ImageView ivFetchNav,
      @NonNull ImageView ivFetchPhone, @NonNull ImageView ivSendTimeType,
      @NonNull ImageView ivTypeImg, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llFetch, @NonNull LinearLayout llNeedPay,
      @NonNull LinearLayout llPayAndNeedPay, @NonNull TextView tvAbnormalLabel,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryName,
      @NonNull TextView tvFetchAddress, @NonNull TextView tvFetchName, @NonNull TextView tvMealOut,
      @NonNull TextView tvNeedPay, @NonNull TextView tvOrderNote, @NonNull TextView tvOutTime,
      @NonNull TextView tvPayFee2, @NonNull TextView tvSendTime, @NonNull TextView tvTag,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.gNoEnd = gNoEnd;
    this.gNoStart = gNoStart;
    this.ivDelivery = ivDelivery;
    this.ivDeliveryNav = ivDeliveryNav;
    this.ivDeliveryPhone = ivDeliveryPhone;
    this.ivFetch = ivFetch;
    this.ivFetchNav = ivFetchNav;
    this.ivFetchPhone = ivFetchPhone;
    this.ivSendTimeType = ivSendTimeType;
    this.ivTypeImg = ivTypeImg;
    this.llDelivery = llDelivery;
    this.llFetch = llFetch;
    this.llNeedPay = llNeedPay;
    this.llPayAndNeedPay = llPayAndNeedPay;
    this.tvAbnormalLabel = tvAbnormalLabel;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryName = tvDeliveryName;
    this.tvFetchAddress = tvFetchAddress;
    this.tvFetchName = tvFetchName;
    this.tvMealOut = tvMealOut;
    this.tvNeedPay = tvNeedPay;
    this.tvOrderNote = tvOrderNote;
    this.tvOutTime = tvOutTime;
    this.tvPayFee2 = tvPayFee2;
    this.tvSendTime = tvSendTime;
    this.tvTag = tvTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root gets no parent layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the check below and
    // bind runs in both cases; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run from g_no_end to v_line in the order below; id holds the one being tried, so
    // when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.g_no_end;
      // findChildViewById returns whatever type the assignment asks for, so an id placed on a
      // different kind of view fails with ClassCastException here rather than returning null.
      Group gNoEnd = ViewBindings.findChildViewById(rootView, id);
      if (gNoEnd == null) {
        break missingId;
      }

      id = R.id.g_no_start;
      Group gNoStart = ViewBindings.findChildViewById(rootView, id);
      if (gNoStart == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_delivery_nav;
      ImageView ivDeliveryNav = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryNav == null) {
        break missingId;
      }

      id = R.id.iv_delivery_phone;
      ImageView ivDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.iv_fetch;
      ImageView ivFetch = ViewBindings.findChildViewById(rootView, id);
      if (ivFetch == null) {
        break missingId;
      }

      id = R.id.iv_fetch_nav;
      ImageView ivFetchNav = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchNav == null) {
        break missingId;
      }

      id = R.id.iv_fetch_phone;
      ImageView ivFetchPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchPhone == null) {
        break missingId;
      }

      id = R.id.iv_send_time_type;
      ImageView ivSendTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTimeType == null) {
        break missingId;
      }

      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_fetch;
      LinearLayout llFetch = ViewBindings.findChildViewById(rootView, id);
      if (llFetch == null) {
        break missingId;
      }

      id = R.id.ll_need_pay;
      LinearLayout llNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_and_need_pay;
      LinearLayout llPayAndNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llPayAndNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_label;
      TextView tvAbnormalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_fetch_address;
      TextView tvFetchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchAddress == null) {
        break missingId;
      }

      id = R.id.tv_fetch_name;
      TextView tvFetchName = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchName == null) {
        break missingId;
      }

      id = R.id.tv_meal_out;
      TextView tvMealOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMealOut == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_order_note;
      TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee2;
      TextView tvPayFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee2 == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The one lookup typed as plain View, so unlike the typed lookups above it cannot fail on
      // type, only on absence.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned a view; the root cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ViewDetailTopBinding((LinearLayout) rootView, gNoEnd, gNoStart, ivDelivery,
          ivDeliveryNav, ivDeliveryPhone, ivFetch, ivFetchNav, ivFetchPhone, ivSendTimeType,
          ivTypeImg, llDelivery, llFetch, llNeedPay, llPayAndNeedPay, tvAbnormalLabel,
          tvDeliveryAddress, tvDeliveryName, tvFetchAddress, tvFetchName, tvMealOut, tvNeedPay,
          tvOrderNote, tvOutTime, tvPayFee2, tvSendTime, tvTag, vLine);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_tag yields a
    // message ending in id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
