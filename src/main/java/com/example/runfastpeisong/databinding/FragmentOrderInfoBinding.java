/*
 * Binds the fragment_order_info layout to typed references. The LinearLayout root holds 34
 * required child views: two Buttons, seven LinearLayouts, three MyListViews, one
 * SwipeRefreshLayout and twenty-one TextViews. inflate builds the tree and hands its root to bind.
 * bind resolves every child by id in alphabetical order of id and passes the results, in the same
 * order, to the private constructor. If any lookup returns null, bind throws an exception naming
 * that id, and no binding is created. Every field is final, so all 34 views are fixed for the life
 * of the binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyListView;

public final class FragmentOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two Buttons are bound under btn_exception and btn_mark_station.
   */
  @NonNull
  public final Button btnException;

  @NonNull
  public final Button btnMarkStation;

  /**
   * The seven LinearLayouts are bound separately from the TextViews that share part of their id.
   * ll_note and tv_note, for example, are distinct ids and must both exist.
   */
  @NonNull
  public final LinearLayout llBtnException;

  @NonNull
  public final LinearLayout llFrom;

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

  /**
   * The three MyListView lists come from an external view class. bind only requires that a view of
   * that class exists under each id.
   */
  @NonNull
  public final MyListView lvContent;

  @NonNull
  public final MyListView lvException;

  @NonNull
  public final MyListView lvExpand1;

  /**
   * Shares the id name refresh_layout with other layouts, but lookups search only below this
   * binding's own root, so the ids do not clash.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The 21 TextViews follow. Each must exist under its own tv_ id, whether or not it is shown at
   * run time.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvDealPayFeePrice;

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
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderSend;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvPayOffline;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Parameters come in the same alphabetical order as bind's lookups. Many share a type (21
   * TextViews), so swapping two arguments would still compile but bind the wrong views.
   */
  private FragmentOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnException,
      @NonNull Button btnMarkStation, @NonNull LinearLayout llBtnException,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llNote, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llOrderTime,
      @NonNull LinearLayout llPhoto, @NonNull MyListView lvContent,
      @NonNull MyListView lvException, @NonNull MyListView lvExpand1,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvContent,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerTel, @NonNull TextView tvDealPayFeePrice,
      @NonNull TextView tvExpand1, @NonNull TextView tvFrom, @NonNull TextView tvGetAddress,
      @NonNull TextView tvGetName, @NonNull TextView tvGetTel, @NonNull TextView tvNote,
      @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderSend, @NonNull TextView tvOrderTime, @NonNull TextView tvPayFee,
      @NonNull TextView tvPayOffline, @NonNull TextView tvPayStatus, @NonNull TextView tvPhoto,
      @NonNull TextView tvTradeNo) {
    // Assigned without null checks: the non-null guarantee comes from bind, which calls this only
    // after every lookup succeeds.
    this.rootView = rootView;
    this.btnException = btnException;
    this.btnMarkStation = btnMarkStation;
    this.llBtnException = llBtnException;
    this.llFrom = llFrom;
    this.llNote = llNote;
    this.llOrderMark = llOrderMark;
    this.llOrderNo = llOrderNo;
    this.llOrderTime = llOrderTime;
    this.llPhoto = llPhoto;
    this.lvContent = lvContent;
    this.lvException = lvException;
    this.lvExpand1 = lvExpand1;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTel = tvCustomerTel;
    this.tvDealPayFeePrice = tvDealPayFeePrice;
    this.tvExpand1 = tvExpand1;
    this.tvFrom = tvFrom;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvGetTel = tvGetTel;
    this.tvNote = tvNote;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderSend = tvOrderSend;
    this.tvOrderTime = tvOrderTime;
    this.tvPayFee = tvPayFee;
    this.tvPayOffline = tvPayOffline;
    this.tvPayStatus = tvPayStatus;
    this.tvPhoto = tvPhoto;
    this.tvTradeNo = tvTradeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, the same object bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view passed to bind is the layout root,
    // not the parent. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks on null, so the exception names the earliest missing id
    // in alphabetical order. If tv_note and tv_photo were both missing, only tv_note would be
    // reported.
    missingId: {
      id = R.id.btn_exception;
      // Assigning the generic result to Button inserts a cast, so a view of another class under
      // btn_exception throws ClassCastException. The same holds for every typed lookup below.
      Button btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_mark_station;
      Button btnMarkStation = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkStation == null) {
        break missingId;
      }

      id = R.id.ll_btn_exception;
      LinearLayout llBtnException = ViewBindings.findChildViewById(rootView, id);
      if (llBtnException == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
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

      id = R.id.lv_content;
      // Succeeds only if the view under lv_content is a MyListView or a subclass of it; a plain
      // ListView there would fail the cast.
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

      id = R.id.refresh_layout;
      // Required like every other child: a layout without refresh_layout makes bind throw even if
      // all other views exist.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_deal_pay_fee_price;
      TextView tvDealPayFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPayFeePrice == null) {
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

      // The tv_get_address, tv_get_name and tv_get_tel lookups are independent of the tv_customer_
      // lookups above; all six ids must be present.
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

      id = R.id.tv_order_send;
      TextView tvOrderSend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSend == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // The pay-related TextViews, tv_pay_fee, tv_pay_offline and tv_pay_status, are checked in
      // alphabetical order like the rest.
      id = R.id.tv_pay_fee;
      TextView tvPayFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee == null) {
        break missingId;
      }

      id = R.id.tv_pay_offline;
      TextView tvPayOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOffline == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. The argument order must match the
      // constructor's parameter list exactly, and the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentOrderInfoBinding((LinearLayout) rootView, btnException, btnMarkStation,
          llBtnException, llFrom, llNote, llOrderMark, llOrderNo, llOrderTime, llPhoto, lvContent,
          lvException, lvExpand1, refreshLayout, tvContent, tvCustomerAddress, tvCustomerName,
          tvCustomerTel, tvDealPayFeePrice, tvExpand1, tvFrom, tvGetAddress, tvGetName, tvGetTel,
          tvNote, tvOrderMark, tvOrderNo, tvOrderPrice, tvOrderSend, tvOrderTime, tvPayFee,
          tvPayOffline, tvPayStatus, tvPhoto, tvTradeNo);
    }
    // Maps the last id tried back to its resource name for the message. A missing tv_trade_no, for
    // example, gives text ending in id/tv_trade_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
