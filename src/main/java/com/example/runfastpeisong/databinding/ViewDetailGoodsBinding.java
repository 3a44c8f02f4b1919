/*
 * Binds view_detail_goods: a LinearLayout root with two RecyclerViews and six
 * OrderDetailCommonView rows. bind resolves the eight children in declaration order, and inflate
 * always ends in bind. So a binding exists only when the layout contains every one of those
 * children, and a missing one raises an exception naming its id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rvContent and rvCustom are the two list children. The binding only hands them over and sets no
   * adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvCustom;

  /**
   * The six OrderDetailCommonView rows are each assigned from a typed local in bind, so a view of
   * another class at their id throws ClassCastException there.
   */
  @NonNull
  public final OrderDetailCommonView vActuallyPaidPrice;

  @NonNull
  public final OrderDetailCommonView vCheckMachineCode;

  @NonNull
  public final OrderDetailCommonView vDetailImage;

  @NonNull
  public final OrderDetailCommonView vOffLinePrice;

  @NonNull
  public final OrderDetailCommonView vRemark;

  @NonNull
  public final OrderDetailCommonView vWeight;

  private ViewDetailGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvCustom,
      @NonNull OrderDetailCommonView vActuallyPaidPrice,
      @NonNull OrderDetailCommonView vCheckMachineCode,
      @NonNull OrderDetailCommonView vDetailImage, @NonNull OrderDetailCommonView vOffLinePrice,
      @NonNull OrderDetailCommonView vRemark, @NonNull OrderDetailCommonView vWeight) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvCustom = rvCustom;
    this.vActuallyPaidPrice = vActuallyPaidPrice;
    this.vCheckMachineCode = vCheckMachineCode;
    this.vDetailImage = vDetailImage;
    this.vOffLinePrice = vOffLinePrice;
    this.vRemark = vRemark;
    this.vWeight = vWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's LayoutParams during inflation only. addView below attaches the root
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailGoodsBinding bind(@NonNull View rootView) {
    // The first missing required child aborts binding, reporting its resource name.
    int id;
    // The two RecyclerViews are checked first, then the six rows, and the first null breaks out
    // with id set to that child. For example, if rv_content is found but rv_custom is missing, id
    // is R.id.rv_custom and none of the row lookups run.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.v_actually_paid_price;
      OrderDetailCommonView vActuallyPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (vActuallyPaidPrice == null) {
        break missingId;
      }

      id = R.id.v_check_machine_code;
      OrderDetailCommonView vCheckMachineCode = ViewBindings.findChildViewById(rootView, id);
      if (vCheckMachineCode == null) {
        break missingId;
      }

      id = R.id.v_detail_image;
      OrderDetailCommonView vDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (vDetailImage == null) {
        break missingId;
      }

      id = R.id.v_off_line_price;
      OrderDetailCommonView vOffLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (vOffLinePrice == null) {
        break missingId;
      }

      id = R.id.v_remark;
      OrderDetailCommonView vRemark = ViewBindings.findChildViewById(rootView, id);
      if (vRemark == null) {
        break missingId;
      }

      id = R.id.v_weight;
      OrderDetailCommonView vWeight = ViewBindings.findChildViewById(rootView, id);
      if (vWeight == null) {
        break missingId;
      }

      // The constructor argument order must match the field order in the private constructor, and
      // the root is cast to LinearLayout only here, after all children resolve.
      return new ViewDetailGoodsBinding((LinearLayout) rootView, rvContent, rvCustom,
          vActuallyPaidPrice, vCheckMachineCode, vDetailImage, vOffLinePrice, vRemark, vWeight);
    }
    // getResourceName converts the failing id into a package:id/entry string, so the exception
    // text names the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
