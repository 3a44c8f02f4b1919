/*
 * Inflates the dialog_receipt_money_qr layout and binds its LinearLayout root to ten children: a
 * Button, an ImageView, two plain Views, three LinearLayouts and three TextViews. Callers obtain
 * an instance only through inflate or bind. Inflate always delegates to bind, and bind walks the
 * children in a fixed order, stopping at the first one that is missing. Success hands all ten
 * views to the private constructor, which stores them in final fields that never change afterward.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * 收钱码展示dialog （支付宝，微信）
 */
public final class DialogReceiptMoneyQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivQr;

  /**
   * lineAlipay and lineWxpay are typed as plain View, so only View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View lineAlipay;

  @NonNull
  public final View lineWxpay;

  /**
   * llAlipay, llSwitch and llWxpay are LinearLayout containers. Listeners or visibility set on
   * them affect their whole child group.
   */
  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvWxpay;

  private DialogReceiptMoneyQrBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView ivQr, @NonNull View lineAlipay, @NonNull View lineWxpay,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llWxpay, @NonNull TextView tvAlipay, @NonNull TextView tvQrTip,
      @NonNull TextView tvWxpay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivQr = ivQr;
    this.lineAlipay = lineAlipay;
    this.lineWxpay = lineWxpay;
    this.llAlipay = llAlipay;
    this.llSwitch = llSwitch;
    this.llWxpay = llWxpay;
    this.tvAlipay = tvAlipay;
    this.tvQrTip = tvQrTip;
    this.tvWxpay = tvWxpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptMoneyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The root is added by hand after
   * inflation, so bind always receives the layout root, not parent.
   */
  @NonNull
  public static DialogReceiptMoneyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receipt_money_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are ten sequential lookups, from btn_back to tv_wxpay. For example, if the first four
   * resolve but ll_alipay does not, id holds R.id.ll_alipay at the break, and the exception names
   * that resource. The remaining five lookups are skipped. rootView must be a LinearLayout.
   */
  @NonNull
  public static DialogReceiptMoneyQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.line_alipay;
      View lineAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lineAlipay == null) {
        break missingId;
      }

      id = R.id.line_wxpay;
      View lineWxpay = ViewBindings.findChildViewById(rootView, id);
      if (lineWxpay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_qr_tip;
      TextView tvQrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTip == null) {
        break missingId;
      }

      id = R.id.tv_wxpay;
      TextView tvWxpay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxpay == null) {
        break missingId;
      }

      // Several arguments share a type, either View or LinearLayout or TextView. Their order must
      // match the constructor's parameter order, since swapping two of the same type compiles but
      // binds the wrong view.
      return new DialogReceiptMoneyQrBinding((LinearLayout) rootView, btnBack, ivQr, lineAlipay,
          lineWxpay, llAlipay, llSwitch, llWxpay, tvAlipay, tvQrTip, tvWxpay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
