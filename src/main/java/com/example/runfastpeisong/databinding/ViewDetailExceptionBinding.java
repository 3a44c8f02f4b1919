/*
 * Binds view_detail_exception: a LinearLayout root with one TextView, tvRight, and seven
 * OrderDetailCommonView rows, all required. inflate produces the tree from the layout and
 * delegates to bind, which looks up all eight ids one after another. Only when each is found does
 * bind cast the root and call the private constructor, so no instance has a null field.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvRight is the only child typed as TextView. It is looked up first, so when it is missing no
   * OrderDetailCommonView lookup runs.
   */
  @NonNull
  public final TextView tvRight;

  /**
   * Each of the seven OrderDetailCommonView fields is assigned from a local of that type in bind,
   * where a child of another class at the same id throws ClassCastException.
   */
  @NonNull
  public final OrderDetailCommonView vCostChange;

  @NonNull
  public final OrderDetailCommonView vDeliveryChange;

  @NonNull
  public final OrderDetailCommonView vDistanceChange;

  @NonNull
  public final OrderDetailCommonView vExceptionRemark;

  @NonNull
  public final OrderDetailCommonView vExceptionReport;

  @NonNull
  public final OrderDetailCommonView vExceptionTime;

  @NonNull
  public final OrderDetailCommonView vTakeOrderChange;

  private ViewDetailExceptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRight,
      @NonNull OrderDetailCommonView vCostChange, @NonNull OrderDetailCommonView vDeliveryChange,
      @NonNull OrderDetailCommonView vDistanceChange,
      @NonNull OrderDetailCommonView vExceptionRemark,
      @NonNull OrderDetailCommonView vExceptionReport,
      @NonNull OrderDetailCommonView vExceptionTime,
      @NonNull OrderDetailCommonView vTakeOrderChange) {
    this.rootView = rootView;
    this.tvRight = tvRight;
    this.vCostChange = vCostChange;
    this.vDeliveryChange = vDeliveryChange;
    this.vDistanceChange = vDistanceChange;
    this.vExceptionRemark = vExceptionRemark;
    this.vExceptionReport = vExceptionReport;
    this.vExceptionTime = vExceptionTime;
    this.vTakeOrderChange = vTakeOrderChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached and without parent-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for LayoutParams but does not attach the root. attachToParent then
    // triggers addView, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.view_detail_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailExceptionBinding bind(@NonNull View rootView) {
    // The first missing required child aborts binding, reporting its resource name.
    int id;
    // There are eight lookups in declaration order, and the first null stops the sequence with id
    // left at that child. For example, if tv_right, v_cost_change and v_delivery_change resolve
    // but v_distance_change does not, the message names v_distance_change and the later four are
    // never searched.
    missingId: {
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_cost_change;
      OrderDetailCommonView vCostChange = ViewBindings.findChildViewById(rootView, id);
      if (vCostChange == null) {
        break missingId;
      }

      id = R.id.v_delivery_change;
      OrderDetailCommonView vDeliveryChange = ViewBindings.findChildViewById(rootView, id);
      if (vDeliveryChange == null) {
        break missingId;
      }

      id = R.id.v_distance_change;
      OrderDetailCommonView vDistanceChange = ViewBindings.findChildViewById(rootView, id);
      if (vDistanceChange == null) {
        break missingId;
      }

      id = R.id.v_exception_remark;
      OrderDetailCommonView vExceptionRemark = ViewBindings.findChildViewById(rootView, id);
      if (vExceptionRemark == null) {
        break missingId;
      }

      id = R.id.v_exception_report;
      OrderDetailCommonView vExceptionReport = ViewBindings.findChildViewById(rootView, id);
      if (vExceptionReport == null) {
        break missingId;
      }

      id = R.id.v_exception_time;
      OrderDetailCommonView vExceptionTime = ViewBindings.findChildViewById(rootView, id);
      if (vExceptionTime == null) {
        break missingId;
      }

      id = R.id.v_take_order_change;
      OrderDetailCommonView vTakeOrderChange = ViewBindings.findChildViewById(rootView, id);
      if (vTakeOrderChange == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a non-LinearLayout root raises
      // ClassCastException only when no child is missing.
      return new ViewDetailExceptionBinding((LinearLayout) rootView, tvRight, vCostChange,
          vDeliveryChange, vDistanceChange, vExceptionRemark, vExceptionReport, vExceptionTime,
          vTakeOrderChange);
    }
    // A missing child is reported as NullPointerException carrying the id's package:id/entry name,
    // so callers that want to handle it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
