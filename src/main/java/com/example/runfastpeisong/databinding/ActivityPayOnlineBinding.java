/*
 * Binds the views of the activity_pay_online layout to typed fields, so callers can reach the pay
 * button, the two image views, the two row containers, the amount text and the web view without
 * their own lookups. Both inflate overloads end in bind, and callers that already hold an inflated
 * root can call bind directly. Every field is final and set once in the private constructor, so an
 * instance exists only when all seven views were found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityPayOnlineBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWxpay;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayoutCompat llWxpay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final WebView wvPay;

  private ActivityPayOnlineBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnPay,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivWxpay, @NonNull LinearLayoutCompat llAlipay,
      @NonNull LinearLayoutCompat llWxpay, @NonNull TextView tvMoney, @NonNull WebView wvPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivAlipay = ivAlipay;
    this.ivWxpay = ivWxpay;
    this.llAlipay = llAlipay;
    this.llWxpay = llWxpay;
    this.tvMoney = tvMoney;
    this.wvPay = wvPay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is left to addView below; attachToParent true with a null parent throws NullPointerException
    // at that call.
    View root = inflater.inflate(R.layout.activity_pay_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the ID
    // that failed. Lookups run in field order and the first missing view is the one reported.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wxpay;
      ImageView ivWxpay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxpay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayoutCompat llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayoutCompat llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.wv_pay;
      WebView wvPay = ViewBindings.findChildViewById(rootView, id);
      if (wvPay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityPayOnlineBinding((LinearLayoutCompat) rootView, btnPay, ivAlipay, ivWxpay,
          llAlipay, llWxpay, tvMoney, wvPay);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so if only
    // tv_money is absent the message ends in id/tv_money rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
