/*
 * Binds the views of the fragment_order_info_nor layout to typed, final public fields, so fragment
 * code reads them directly instead of looking each one up by id. Control runs one way. Either
 * inflate overload inflates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up every required child by its resource id and, only if all are found, passes
 * them to the private constructor. bind can also be called directly on a view inflated elsewhere,
 * and a missing child makes it throw rather than return a partly filled object.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyListView;

/**
 * Instances exist only through bind, directly or via inflate, because the constructor is private;
 * each field therefore holds a view that was found under the root when bind ran and is never
 * reassigned.
 */
public final class FragmentOrderInfoNorBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are the first views bind resolves, so if btn_apply_delay is absent the error names
   * it before any other view is checked.
   */
  @NonNull
  public final Button btnApplyDelay;

  @NonNull
  public final Button btnException;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final CardView cTeamException;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivSendTimeType;

  @NonNull
  public final LinearLayout llBtnException;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCustomerTel;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llGetTel;

  @NonNull
  public final LinearLayout llMachineCode;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final MyListView lvContent;

  @NonNull
  public final MyListView lvException;

  @NonNull
  public final MyListView lvExpand1;

  @NonNull
  public final MyListView lvExpand2;

  @NonNull
  public final MyListView lvTimeDelay;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCheckMachineCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopyTradeNo;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvExpand1;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvGetTel;

  @NonNull
  public final TextView tvIMState;

  @NonNull
  public final TextView tvMsgState;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPersonState;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvVoiceState;

  /**
   * These two fields are typed as plain View, so callers get only the base View API on them unless
   * they cast.
   */
  @NonNull
  public final View viewCustomerDot;

  @NonNull
  public final View viewGetDot;

  private FragmentOrderInfoNorBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyDelay,
      @NonNull Button btnException, @NonNull Button btnTransfer, @NonNull CardView cTeamException,
      @NonNull ConstraintLayout clOrderInfo, @NonNull ImageView imageView5,
      @NonNull ImageView ivSendTimeType, @NonNull LinearLayout llBtnException,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCustomerTel,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llGetTel,
      @NonNull LinearLayout llMachineCode, @NonNull LinearLayout llNeedPay,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llOrderTime,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llTotalPrice,
      @NonNull MyListView lvContent, @NonNull MyListView lvException, @NonNull MyListView lvExpand1,
      @NonNull MyListView lvExpand2, @NonNull MyListView lvTimeDelay,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull TextView tvCheckMachineCode, @NonNull TextView tvContent,
      @NonNull TextView tvCopyTradeNo, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerTel,
      @NonNull TextView tvExpand1, @NonNull TextView tvFrom, @NonNull TextView tvGetAddress,
      @NonNull TextView tvGetName, @NonNull TextView tvGetTel, @NonNull TextView tvIMState,
      @NonNull TextView tvMsgState, @NonNull TextView tvNeedPay, @NonNull TextView tvNote,
      @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayFee, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPersonState, @NonNull TextView tvPhoto, @NonNull TextView tvSendTime,
      @NonNull TextView tvTradeNo, @NonNull TextView tvVoiceState, @NonNull View viewCustomerDot,
      @NonNull View viewGetDot) {
    this.rootView = rootView;
    this.btnApplyDelay = btnApplyDelay;
    this.btnException = btnException;
    this.btnTransfer = btnTransfer;
    this.cTeamException = cTeamException;
    this.clOrderInfo = clOrderInfo;
    this.imageView5 = imageView5;
    this.ivSendTimeType = ivSendTimeType;
    this.llBtnException = llBtnException;
    this.llContent = llContent;
    this.llCustomerTel = llCustomerTel;
    this.llFrom = llFrom;
    this.llGetTel = llGetTel;
    this.llMachineCode = llMachineCode;
    this.llNeedPay = llNeedPay;
    this.llNote = llNote;
    this.llOrderMark = llOrderMark;
    this.llOrderNo = llOrderNo;
    this.llOrderTime = llOrderTime;
    this.llPhoto = llPhoto;
    this.llTotalPrice = llTotalPrice;
    this.lvContent = lvContent;
    this.lvException = lvException;
    this.lvExpand1 = lvExpand1;
    this.lvExpand2 = lvExpand2;
    this.lvTimeDelay = lvTimeDelay;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvCheckMachineCode = tvCheckMachineCode;
    this.tvContent = tvContent;
    this.tvCopyTradeNo = tvCopyTradeNo;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTel = tvCustomerTel;
    this.tvExpand1 = tvExpand1;
    this.tvFrom = tvFrom;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvGetTel = tvGetTel;
    this.tvIMState = tvIMState;
    this.tvMsgState = tvMsgState;
    this.tvNeedPay = tvNeedPay;
    this.tvNote = tvNote;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvPayFee = tvPayFee;
    this.tvPayStatus = tvPayStatus;
    this.tvPersonState = tvPersonState;
    this.tvPhoto = tvPhoto;
    this.tvSendTime = tvSendTime;
    this.tvTradeNo = tvTradeNo;
    this.tvVoiceState = tvVoiceState;
    this.viewCustomerDot = viewCustomerDot;
    this.viewGetDot = viewGetDot;
  }

  /**
   * Returns the root handed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout width and height attributes are not turned into LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentOrderInfoNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static FragmentOrderInfoNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is passed only so the
    // inflater builds matching LayoutParams for the root, and the call then returns the layout's
    // own top view rather than the parent, which is what bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_order_info_nor, parent, false);
    // Attaching is done by hand after inflation so that root still refers to the layout's top
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by resource id in a fixed order and returns a binding
   * only when every one is found; the first missing id stops the search and is the one reported.
   */
  @NonNull
  public static FragmentOrderInfoNorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The lookups sit inside the labeled block so that one failure path after it can build the
    // error. Success leaves only through the return at the block's end, so reaching the code after
    // the block always means a view was missing.
    missingId: {
      id = R.id.btn_apply_delay;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // view's class is checked only when the result is assigned to the typed local, so a view of
      // the wrong class with this id throws ClassCastException here instead of reaching the
      // missing-view error.
      Button btnApplyDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDelay == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      Button btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.c_team_exception;
      CardView cTeamException = ViewBindings.findChildViewById(rootView, id);
      if (cTeamException == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      // Field and local names follow the id. Ids already in camelCase, such as imageView5 here and
      // tvIMState later, keep their form, while snake_case ids such as btn_apply_delay become
      // camelCase.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_send_time_type;
      ImageView ivSendTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTimeType == null) {
        break missingId;
      }

      id = R.id.ll_btn_exception;
      LinearLayout llBtnException = ViewBindings.findChildViewById(rootView, id);
      if (llBtnException == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_customer_tel;
      LinearLayout llCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTel == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_get_tel;
      LinearLayout llGetTel = ViewBindings.findChildViewById(rootView, id);
      if (llGetTel == null) {
        break missingId;
      }

      id = R.id.ll_machine_code;
      LinearLayout llMachineCode = ViewBindings.findChildViewById(rootView, id);
      if (llMachineCode == null) {
        break missingId;
      }

      id = R.id.ll_need_pay;
      LinearLayout llNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPay == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_order_mark;
      LinearLayout llOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMark == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      LinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      // Only the view's presence is checked, not its visibility or content, so a view that the
      // layout marks gone still binds.
      id = R.id.lv_content;
      MyListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.lv_exception;
      MyListView lvException = ViewBindings.findChildViewById(rootView, id);
      if (lvException == null) {
        break missingId;
      }

      id = R.id.lv_expand1;
      MyListView lvExpand1 = ViewBindings.findChildViewById(rootView, id);
      if (lvExpand1 == null) {
        break missingId;
      }

      id = R.id.lv_expand2;
      MyListView lvExpand2 = ViewBindings.findChildViewById(rootView, id);
      if (lvExpand2 == null) {
        break missingId;
      }

      id = R.id.lv_time_delay;
      MyListView lvTimeDelay = ViewBindings.findChildViewById(rootView, id);
      if (lvTimeDelay == null) {
        break missingId;
      }

      // The orders-list binding also looks up refresh_layout. Ids are shared across layouts, but
      // each binding searches only under its own root, so the two lookups do not collide.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_check_machine_code;
      TextView tvCheckMachineCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMachineCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_trade_no;
      TextView tvCopyTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_tel;
      TextView tvCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTel == null) {
        break missingId;
      }

      id = R.id.tv_expand1;
      TextView tvExpand1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand1 == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_get_tel;
      TextView tvGetTel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTel == null) {
        break missingId;
      }

      id = R.id.tvIMState;
      TextView tvIMState = ViewBindings.findChildViewById(rootView, id);
      if (tvIMState == null) {
        break missingId;
      }

      id = R.id.tvMsgState;
      TextView tvMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgState == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee;
      TextView tvPayFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvPersonState;
      TextView tvPersonState = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonState == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.tvVoiceState;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      id = R.id.view_customer_dot;
      View viewCustomerDot = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerDot == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null and the constructor can
      // be called.
      id = R.id.view_get_dot;
      View viewGetDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGetDot == null) {
        break missingId;
      }

      // The cast ties the binding to this layout's root class: bind on a view that is not a
      // LinearLayout fails here, after all the child lookups have succeeded.
      return new FragmentOrderInfoNorBinding((LinearLayout) rootView, btnApplyDelay, btnException,
          btnTransfer, cTeamException, clOrderInfo, imageView5, ivSendTimeType, llBtnException,
          llContent, llCustomerTel, llFrom, llGetTel, llMachineCode, llNeedPay, llNote, llOrderMark,
          llOrderNo, llOrderTime, llPhoto, llTotalPrice, lvContent, lvException, lvExpand1,
          lvExpand2, lvTimeDelay, refreshLayout, rvContent, tvCheckMachineCode, tvContent,
          tvCopyTradeNo, tvCustomerAddress, tvCustomerName, tvCustomerTel, tvExpand1, tvFrom,
          tvGetAddress, tvGetName, tvGetTel, tvIMState, tvMsgState, tvNeedPay, tvNote, tvOrderMark,
          tvOrderNo, tvOrderPrice, tvOrderTime, tvPayFee, tvPayStatus, tvPersonState, tvPhoto,
          tvSendTime, tvTradeNo, tvVoiceState, viewCustomerDot, viewGetDot);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, a missing btn_transfer is reported as com.example.runfastpeisong:id/btn_transfer,
    // which identifies the view without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind need no try block. The
    // message names only the first missing view, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
