/*
 * Inflates the dialog_price_list layout and binds its LinearLayout root to six children: a
 * ConstraintLayout, a plain View, a RecyclerView and three TextViews. Construction runs in one
 * direction: inflate, optionally attach, then bind. bind finds each child in turn and calls the
 * private constructor only after all six lookups succeed. The first miss stops the chain and
 * throws a NullPointerException carrying that view's resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class DialogPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMoneyList;

  /**
   * divider is typed as a plain View, so only View methods such as setVisibility apply to it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final TextView tvCalcRule;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMoneyList, @NonNull View divider, @NonNull RecyclerView rvMoney,
      @NonNull TextView tvCalcRule, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMoneyList = clMoneyList;
    this.divider = divider;
    this.rvMoney = rvMoney;
    this.tvCalcRule = tvCalcRule;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand after inflating with attach set to false, so the binding wraps
   * the layout's own root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are six lookups, ending at tvTitle. For example, if cl_money_list, divider and rv_money
   * resolve but tv_calc_rule does not, id holds R.id.tv_calc_rule when the block breaks, and the
   * message names it.
   */
  @NonNull
  public static DialogPriceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_money_list;
      ConstraintLayout clMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (clMoneyList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_money;
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.tv_calc_rule;
      TextView tvCalcRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcRule == null) {
        break missingId;
      }

      // tvCancel and tvTitle use camel-case IDs while the others use snake_case. Each ID must
      // match the android:id in the layout exactly, or its lookup breaks out and bind throws.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Three are TextViews, so swapping
      // two of them would still compile but bind the wrong view.
      return new DialogPriceListBinding((LinearLayout) rootView, clMoneyList, divider, rvMoney,
          tvCalcRule, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
