/*
 * Binds view_detail_distribution, a LinearLayout root with five required OrderDetailCommonView
 * children exposed as public fields. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves the five ids in sequence and either constructs the binding or
 * throws, naming the first id it could not find.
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
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five fields share the OrderDetailCommonView type. The generic result of findChildViewById
   * is assigned to that type in bind, so a child of another class at one of these ids throws
   * ClassCastException there.
   */
  @NonNull
  public final OrderDetailCommonView vDistributionIncome;

  @NonNull
  public final OrderDetailCommonView vDistributionOrderNo;

  @NonNull
  public final OrderDetailCommonView vDistributionStatus;

  @NonNull
  public final OrderDetailCommonView vExpectSend;

  @NonNull
  public final OrderDetailCommonView vImg;

  private ViewDetailDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView vDistributionIncome,
      @NonNull OrderDetailCommonView vDistributionOrderNo,
      @NonNull OrderDetailCommonView vDistributionStatus,
      @NonNull OrderDetailCommonView vExpectSend, @NonNull OrderDetailCommonView vImg) {
    this.rootView = rootView;
    this.vDistributionIncome = vDistributionIncome;
    this.vDistributionOrderNo = vDistributionOrderNo;
    this.vDistributionStatus = vDistributionStatus;
    this.vExpectSend = vExpectSend;
    this.vImg = vImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the returned root is detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for the root's LayoutParams; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailDistributionBinding bind(@NonNull View rootView) {
    // The first missing required child aborts binding, reporting its resource name.
    int id;
    // The lookups share one id variable, and each null breaks out before the next id is assigned.
    // For example, if v_distribution_income is present and v_distribution_orderNo is absent, id
    // stays R.id.v_distribution_orderNo, and the remaining three lookups and the constructor are
    // skipped.
    missingId: {
      id = R.id.v_distribution_income;
      OrderDetailCommonView vDistributionIncome = ViewBindings.findChildViewById(rootView, id);
      if (vDistributionIncome == null) {
        break missingId;
      }

      id = R.id.v_distribution_orderNo;
      OrderDetailCommonView vDistributionOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (vDistributionOrderNo == null) {
        break missingId;
      }

      id = R.id.v_distribution_status;
      OrderDetailCommonView vDistributionStatus = ViewBindings.findChildViewById(rootView, id);
      if (vDistributionStatus == null) {
        break missingId;
      }

      id = R.id.v_expect_send;
      OrderDetailCommonView vExpectSend = ViewBindings.findChildViewById(rootView, id);
      if (vExpectSend == null) {
        break missingId;
      }

      id = R.id.v_img;
      OrderDetailCommonView vImg = ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five children are found.
      return new ViewDetailDistributionBinding((LinearLayout) rootView, vDistributionIncome,
          vDistributionOrderNo, vDistributionStatus, vExpectSend, vImg);
    }
    // The message carries the resource name of the missing id, in package:id/entry form, which is
    // clearer than the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
