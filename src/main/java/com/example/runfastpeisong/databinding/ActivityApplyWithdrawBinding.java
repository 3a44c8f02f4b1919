/*
 * Binds the apply-withdraw layout to typed, final view references. inflate builds the tree from
 * R.layout.activity_apply_withdraw and passes the root to bind. bind looks up the seven required
 * children in a fixed order and hands them, with the root, to the private constructor. If any
 * child is absent, binding stops with a NullPointerException that names that id, so no partly
 * filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityApplyWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MaterialEditText etWithdraw;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOverstep;

  @NonNull
  public final TextView tvStartMoney;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityApplyWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull MaterialEditText etWithdraw, @NonNull TextView tvAccount, @NonNull TextView tvAll,
      @NonNull TextView tvBalance, @NonNull TextView tvOverstep, @NonNull TextView tvStartMoney) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etWithdraw = etWithdraw;
    this.tvAccount = tvAccount;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvOverstep = tvOverstep;
    this.tvStartMoney = tvStartMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the layout root, and bind needs the layout root. Attaching is therefore
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_apply_withdraw, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_withdraw;
      MaterialEditText etWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (etWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_overstep;
      TextView tvOverstep = ViewBindings.findChildViewById(rootView, id);
      if (tvOverstep == null) {
        break missingId;
      }

      id = R.id.tv_start_money;
      TextView tvStartMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMoney == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Another root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityApplyWithdrawBinding((LinearLayout) rootView, btnConfirm, etWithdraw,
          tvAccount, tvAll, tvBalance, tvOverstep, tvStartMoney);
    }
    // Reached only through a break. getResourceName returns the full name, for example
    // package:id/tv_balance, and that becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
