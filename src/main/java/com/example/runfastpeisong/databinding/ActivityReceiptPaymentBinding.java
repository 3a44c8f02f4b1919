/*
 * Binds the receipt payment layout to typed references. inflate builds the tree from
 * activity_receipt_payment, and bind finds eight required children in a fixed order. The
 * constructor stores them with the LinearLayout root in final fields, so the binding is complete
 * or never created.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityReceiptPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAfter;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBefore;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private ActivityReceiptPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAfter,
      @NonNull ImageButton btnBack, @NonNull Button btnBefore, @NonNull ImageButton btnCalendar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBack = btnBack;
    this.btnBefore = btnBefore;
    this.btnCalendar = btnCalendar;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent still shapes its layout
    // params; the addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_after;
      // The generic lookup result is cast on assignment, so a non-Button under btn_after throws
      // ClassCastException instead of breaking out.
      Button btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_before;
      Button btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      // Only descendants of rootView are searched, so a recycler_view in another layout cannot
      // satisfy this lookup.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityReceiptPaymentBinding((LinearLayout) rootView, btnAfter, btnBack,
          btnBefore, btnCalendar, recyclerView, tvDate, tvMoney, tvTitle);
    }
    // id holds the first failed ID, for example "com.example.runfastpeisong:id/tv_money" when
    // tv_money is absent, and it is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
