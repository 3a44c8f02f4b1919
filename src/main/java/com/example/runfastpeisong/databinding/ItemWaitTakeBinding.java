/*
 * Holds typed references to the child views of the item_wait_take layout, rooted at a
 * RelativeLayout. Its fields and lookups match ItemTakedBinding, except that the two buttons are
 * btn_take and btn_take1 instead of btn_send and btn_send1. inflate passes the inflated root to
 * bind, which finds all fourteen children in a fixed order and passes them to the private
 * constructor. Each field is set once, so one instance always reflects one view tree.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Implementing ViewBinding exposes the root to code that only knows the interface.
 */
public final class ItemWaitTakeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All fourteen public fields are final, and each is non-null because bind throws before
   * construction if any view is missing.
   */
  @NonNull
  public final Button btnTake;

  @NonNull
  public final Button btnTake1;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvAbnormalDesc;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvKepName;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvNameAndTel;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvStationName;

  /**
   * Reachable only from bind, which has already checked every argument; nothing is checked again
   * here.
   */
  private ItemWaitTakeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTake,
      @NonNull Button btnTake1, @NonNull ImageView ivException, @NonNull ImageView ivSelect,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rlSelect, @NonNull TextView tvAbnormalDesc,
      @NonNull TextView tvAddress, @NonNull TextView tvKepName, @NonNull TextView tvMerchantName,
      @NonNull TextView tvNameAndTel, @NonNull TextView tvOrderFrom, @NonNull TextView tvOrderMark,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnTake = btnTake;
    this.btnTake1 = btnTake1;
    this.ivException = ivException;
    this.ivSelect = ivSelect;
    this.ll1 = ll1;
    this.rlSelect = rlSelect;
    this.tvAbnormalDesc = tvAbnormalDesc;
    this.tvAddress = tvAddress;
    this.tvKepName = tvKepName;
    this.tvMerchantName = tvMerchantName;
    this.tvNameAndTel = tvNameAndTel;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root rather than parent,
    // while a non-null parent still provides layout parameters; attaching is done below so bind
    // always gets the item view.
    View root = inflater.inflate(R.layout.item_wait_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitTakeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id changes before every lookup and is left on the first failure; for example, if btn_take
      // and btn_take1 exist but iv_exception does not, the exception names iv_exception and the
      // remaining ids are not checked.
      id = R.id.btn_take;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.btn_take1;
      Button btnTake1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTake1 == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = ViewBindings.findChildViewById(rootView, id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_desc;
      TextView tvAbnormalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalDesc == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_kep_name;
      TextView tvKepName = ViewBindings.findChildViewById(rootView, id);
      if (tvKepName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_name_and_tel;
      TextView tvNameAndTel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTel == null) {
        break missingId;
      }

      id = R.id.tv_order_from;
      TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ItemWaitTakeBinding((RelativeLayout) rootView, btnTake, btnTake1, ivException,
          ivSelect, ll1, rlSelect, tvAbnormalDesc, tvAddress, tvKepName, tvMerchantName,
          tvNameAndTel, tvOrderFrom, tvOrderMark, tvStationName);
    }
    // getResourceName gives the package:type/entry name, so the message identifies the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance can hold a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
