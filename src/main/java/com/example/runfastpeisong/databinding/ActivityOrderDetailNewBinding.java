/*
 * Typed handle on the activity_order_detail_new layout, whose root is a CoordinatorLayout.
 * Alongside framework and androidx views it holds eleven custom views from
 * com.evsatro.views.orderDetail, each already typed so callers can use their own methods directly.
 * inflate creates the hierarchy and bind walks twenty ids, returning the binding only when every
 * one is found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.BottomButtonView;
import com.evsatro.views.orderDetail.DistributionView;
import com.evsatro.views.orderDetail.ExceptionOrderView;
import com.evsatro.views.orderDetail.GoodsDetailView;
import com.evsatro.views.orderDetail.NotifyView;
import com.evsatro.views.orderDetail.OrderDetailMapView;
import com.evsatro.views.orderDetail.OrderDetailTopView;
import com.evsatro.views.orderDetail.OrderDetailView;
import com.evsatro.views.orderDetail.StatusView;
import com.evsatro.views.orderDetail.TeamExceptionView;
import com.evsatro.views.orderDetail.TimeDelayView;

public final class ActivityOrderDetailNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as NestedScrollView; the view carrying rl_content must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rlContent;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BottomButtonView vBottom;

  @NonNull
  public final TimeDelayView vDelayTime;

  @NonNull
  public final DistributionView vDistribution;

  @NonNull
  public final ExceptionOrderView vException;

  @NonNull
  public final GoodsDetailView vGoods;

  @NonNull
  public final OrderDetailMapView vMap;

  @NonNull
  public final NotifyView vNotify;

  @NonNull
  public final OrderDetailView vOrderDetail;

  @NonNull
  public final StatusView vStatus;

  @NonNull
  public final TeamExceptionView vTeamException;

  @NonNull
  public final OrderDetailTopView vTop;

  /**
   * vTopView is held as a plain View, while vTop is an OrderDetailTopView; they use different ids.
   */
  @NonNull
  public final View vTopView;

  /**
   * Private: bind is the only caller, and every argument has already been checked for null there.
   */
  private ActivityOrderDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTitle,
      @NonNull NestedScrollView rlContent, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusTime, @NonNull TextView tvTitle,
      @NonNull BottomButtonView vBottom, @NonNull TimeDelayView vDelayTime,
      @NonNull DistributionView vDistribution, @NonNull ExceptionOrderView vException,
      @NonNull GoodsDetailView vGoods, @NonNull OrderDetailMapView vMap,
      @NonNull NotifyView vNotify, @NonNull OrderDetailView vOrderDetail,
      @NonNull StatusView vStatus, @NonNull TeamExceptionView vTeamException,
      @NonNull OrderDetailTopView vTop, @NonNull View vTopView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llStatus = llStatus;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusTime = tvOrderStatusTime;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vDelayTime = vDelayTime;
    this.vDistribution = vDistribution;
    this.vException = vException;
    this.vGoods = vGoods;
    this.vMap = vMap;
    this.vNotify = vNotify;
    this.vOrderDetail = vOrderDetail;
    this.vStatus = vStatus;
    this.vTeamException = vTeamException;
    this.vTop = vTop;
    this.vTopView = vTopView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attachment happens by hand, so the parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check below jumps past the return to the code after this block, with id still
    // holding the id being searched.
    missingId: {
      id = R.id.cl_content;
      // The lookup searches rootView's children and their descendants; a view carrying the id
      // directly on rootView is not found.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      NestedScrollView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_time;
      TextView tvOrderStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // The found view is cast to BottomButtonView on assignment; a different class under v_bottom
      // throws ClassCastException, not the missing-view error.
      BottomButtonView vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_delay_time;
      TimeDelayView vDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (vDelayTime == null) {
        break missingId;
      }

      id = R.id.v_distribution;
      DistributionView vDistribution = ViewBindings.findChildViewById(rootView, id);
      if (vDistribution == null) {
        break missingId;
      }

      id = R.id.v_exception;
      ExceptionOrderView vException = ViewBindings.findChildViewById(rootView, id);
      if (vException == null) {
        break missingId;
      }

      id = R.id.v_goods;
      GoodsDetailView vGoods = ViewBindings.findChildViewById(rootView, id);
      if (vGoods == null) {
        break missingId;
      }

      // Lookups stop at the first gap: if v_map and v_status are both absent, only v_map appears
      // in the exception.
      id = R.id.v_map;
      OrderDetailMapView vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.v_notify;
      NotifyView vNotify = ViewBindings.findChildViewById(rootView, id);
      if (vNotify == null) {
        break missingId;
      }

      id = R.id.v_order_detail;
      OrderDetailView vOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDetail == null) {
        break missingId;
      }

      id = R.id.v_status;
      StatusView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.v_team_exception;
      TeamExceptionView vTeamException = ViewBindings.findChildViewById(rootView, id);
      if (vTeamException == null) {
        break missingId;
      }

      id = R.id.v_top;
      OrderDetailTopView vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_top_view;
      View vTopView = ViewBindings.findChildViewById(rootView, id);
      if (vTopView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast requires the layout to start
      // with a CoordinatorLayout.
      return new ActivityOrderDetailNewBinding((CoordinatorLayout) rootView, clContent, ivBack,
          llStatus, llTitle, rlContent, tvOrderStatus, tvOrderStatusTime, tvTitle, vBottom,
          vDelayTime, vDistribution, vException, vGoods, vMap, vNotify, vOrderDetail, vStatus,
          vTeamException, vTop, vTopView);
    }
    // The numeric id is turned back into its name, in package:id/name form, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
