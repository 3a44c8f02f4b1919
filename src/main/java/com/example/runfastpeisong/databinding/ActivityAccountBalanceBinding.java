/*
 * Binds the account-balance screen, a RelativeLayout root with twelve required child views of
 * button, row-container, layout and text types. The two inflate overloads inflate
 * R.layout.activity_account_balance and both end in bind. bind can also wrap a tree that was
 * inflated elsewhere, as long as its root is a RelativeLayout. bind checks the twelve IDs one
 * after another and stops at the first missing view, reporting it by resource name in a
 * NullPointerException, so nothing is ever returned half-filled.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final LinearLayout llFundsDetails;

  @NonNull
  public final LinearLayout llReceiptSetting;

  @NonNull
  public final LinearLayout llWithdrawHistory;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlToolBar;

  /**
   * Typed as plain View, so bind accepts any view class at top_view. Callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSettingStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawStatus;

  private ActivityAccountBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnWithdraw,
      @NonNull LinearLayout llFundsDetails, @NonNull LinearLayout llReceiptSetting,
      @NonNull LinearLayout llWithdrawHistory, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlToolBar, @NonNull View topView, @NonNull TextView tvBalance,
      @NonNull TextView tvSettingStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdrawStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnWithdraw = btnWithdraw;
    this.llFundsDetails = llFundsDetails;
    this.llReceiptSetting = llReceiptSetting;
    this.llWithdrawHistory = llWithdrawHistory;
    this.rl = rl;
    this.rlToolBar = rlToolBar;
    this.topView = topView;
    this.tvBalance = tvBalance;
    this.tvSettingStatus = tvSettingStatus;
    this.tvTitle = tvTitle;
    this.tvWithdrawStatus = tvWithdrawStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. Because there is no parent,
    // LayoutInflater does not build layout params for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Adding to the parent is done
    // by hand afterwards, so the returned binding always wraps this layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first and then searches the root's descendants. A null result breaks
    // out with id still naming the absent view. For example, if btn_back is present but
    // btn_withdraw is not, the error names btn_withdraw and no later ID is checked.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_funds_details;
      LinearLayout llFundsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFundsDetails == null) {
        break missingId;
      }

      id = R.id.ll_receipt_setting;
      LinearLayout llReceiptSetting = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptSetting == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_history;
      LinearLayout llWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar;
      RelativeLayout rlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_setting_status;
      TextView tvSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status;
      TextView tvWithdrawStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityAccountBalanceBinding((RelativeLayout) rootView, btnBack, btnWithdraw,
          llFundsDetails, llReceiptSetting, llWithdrawHistory, rl, rlToolBar, topView, tvBalance,
          tvSettingStatus, tvTitle, tvWithdrawStatus);
    }
    // Converts the integer left in id into its full resource name for the message. A missing
    // tv_balance, for example, is reported by its package:id/tv_balance name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
