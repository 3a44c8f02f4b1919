/*
 * Binds the activity_reward_punish_detail layout, rooted in a LinearLayout, to twenty typed public
 * fields. inflate reads the layout and passes its root to bind. bind looks up each child by id in
 * a fixed order, throws with the resource name of the first one absent, and otherwise builds the
 * immutable binding through the private constructor. Callers then read and set the order,
 * customer, get-side, comment and money views through these fields rather than by searching the
 * hierarchy again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityRewardPunishDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppeal;

  /**
   * Bound as a ConstraintLayout, so bind fails with ClassCastException rather than a missing-id
   * error if the layout declares a different class under cl_order_info.
   */
  @NonNull
  public final ConstraintLayout clOrderInfo;

  /**
   * llComment, llContent, llCustomer, llGet and llTradeNo are container rows held apart from the
   * TextViews inside them, so a whole row can be hidden while its text fields stay bound.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final LinearLayout llTradeNo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * The customer address, name and telephone each have their own TextView, matched one to one by
   * the get-side fields tvGetAddress, tvGetName and tvGetTel.
   */
  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvGetTel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * viewCustomerDot and viewGetDot are typed only as View, so any view class in the layout with
   * these ids is accepted, and only View methods are available without a cast.
   */
  @NonNull
  public final View viewCustomerDot;

  @NonNull
  public final View viewGetDot;

  /**
   * Private, so every instance passes through bind's null checks first and all twenty fields are
   * set exactly once.
   */
  private ActivityRewardPunishDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAppeal, @NonNull ConstraintLayout clOrderInfo,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llGet,
      @NonNull LinearLayout llTradeNo, @NonNull TextView tvComment, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerTel, @NonNull TextView tvDesc, @NonNull TextView tvGetAddress,
      @NonNull TextView tvGetName, @NonNull TextView tvGetTel, @NonNull TextView tvMoney,
      @NonNull TextView tvTradeNo, @NonNull View viewCustomerDot, @NonNull View viewGetDot) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.clOrderInfo = clOrderInfo;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llCustomer = llCustomer;
    this.llGet = llGet;
    this.llTradeNo = llTradeNo;
    this.tvComment = tvComment;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTel = tvCustomerTel;
    this.tvDesc = tvDesc;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvGetTel = tvGetTel;
    this.tvMoney = tvMoney;
    this.tvTradeNo = tvTradeNo;
    this.viewCustomerDot = viewCustomerDot;
    this.viewGetDot = viewGetDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies a null parent and no attachment, so the root has no parent layout parameters until
   * the caller attaches it.
   */
  @NonNull
  public static ActivityRewardPunishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflate so that attaching stays under this method's control.
   * The parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivityRewardPunishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_punish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // btn_appeal is checked first and view_get_dot last. If, say, only tv_money and view_get_dot
      // are absent, the exception names tv_money.
      id = R.id.btn_appeal;
      Button btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_get;
      LinearLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.ll_trade_no;
      LinearLayout llTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (llTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_tel;
      TextView tvCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_get_tel;
      TextView tvGetTel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.view_customer_dot;
      View viewCustomerDot = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerDot == null) {
        break missingId;
      }

      id = R.id.view_get_dot;
      View viewGetDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGetDot == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. A different root element throws ClassCastException
      // after all children were found.
      return new ActivityRewardPunishDetailBinding((LinearLayout) rootView, btnAppeal, clOrderInfo,
          llComment, llContent, llCustomer, llGet, llTradeNo, tvComment, tvCreateTime,
          tvCustomerAddress, tvCustomerName, tvCustomerTel, tvDesc, tvGetAddress, tvGetName,
          tvGetTel, tvMoney, tvTradeNo, viewCustomerDot, viewGetDot);
    }
    // id still holds the value of the lookup that broke out. getResourceName makes the message
    // readable, for example ending in id/view_get_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
