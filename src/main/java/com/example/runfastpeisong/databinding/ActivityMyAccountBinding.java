/*
 * Holds the seven LinearLayout children of layout activity_my_account as typed final fields, each
 * found once by id. inflate builds the tree without attaching, optionally adds it to a parent,
 * then passes the root to bind; bind can also wrap a tree inflated elsewhere. bind checks the ids
 * in a fixed order and throws NullPointerException naming the first one absent, so every field of
 * a returned instance is non-null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, returned unchanged by getRoot; the seven fields below are
   * all found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountBalance;

  @NonNull
  public final LinearLayout llMargin;

  @NonNull
  public final LinearLayout llMyAppeal;

  @NonNull
  public final LinearLayout llPayrollRecord;

  @NonNull
  public final LinearLayout llReceiptPayment;

  @NonNull
  public final LinearLayout llRewardPunish;

  @NonNull
  public final LinearLayout llSendStatistics;

  /**
   * Only bind calls this, after confirming each view exists; the argument order must match the
   * order bind passes the views, since all seven share one type and a swap would still compile.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountBalance, @NonNull LinearLayout llMargin,
      @NonNull LinearLayout llMyAppeal, @NonNull LinearLayout llPayrollRecord,
      @NonNull LinearLayout llReceiptPayment, @NonNull LinearLayout llRewardPunish,
      @NonNull LinearLayout llSendStatistics) {
    this.rootView = rootView;
    this.llAccountBalance = llAccountBalance;
    this.llMargin = llMargin;
    this.llMyAppeal = llMyAppeal;
    this.llPayrollRecord = llPayrollRecord;
    this.llReceiptPayment = llReceiptPayment;
    this.llRewardPunish = llRewardPunish;
    this.llSendStatistics = llSendStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater itself never attaches, so the
   * binding always wraps the layout root, not parent.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_account_balance;
      LinearLayout llAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (llAccountBalance == null) {
        break missingId;
      }

      id = R.id.ll_margin;
      LinearLayout llMargin = ViewBindings.findChildViewById(rootView, id);
      if (llMargin == null) {
        break missingId;
      }

      id = R.id.ll_my_appeal;
      LinearLayout llMyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (llMyAppeal == null) {
        break missingId;
      }

      id = R.id.ll_payroll_record;
      LinearLayout llPayrollRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPayrollRecord == null) {
        break missingId;
      }

      id = R.id.ll_receipt_payment;
      LinearLayout llReceiptPayment = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptPayment == null) {
        break missingId;
      }

      id = R.id.ll_reward_punish;
      LinearLayout llRewardPunish = ViewBindings.findChildViewById(rootView, id);
      if (llRewardPunish == null) {
        break missingId;
      }

      id = R.id.ll_send_statistics;
      LinearLayout llSendStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llSendStatistics == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityMyAccountBinding((LinearLayout) rootView, llAccountBalance, llMargin,
          llMyAppeal, llPayrollRecord, llReceiptPayment, llRewardPunish, llSendStatistics);
    }
    // If ll_margin were absent, id would still hold R.id.ll_margin here, since the break skips
    // every later assignment, and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
