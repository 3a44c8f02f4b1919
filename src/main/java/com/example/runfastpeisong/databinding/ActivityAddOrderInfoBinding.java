/*
 * Binds the add-order-info screen: a RelativeLayout root whose fifteen required children include
 * buttons, two price input fields, row containers, a map view from the AMap maps library and
 * several text labels. inflate builds R.layout.activity_add_order_info without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind resolves the fifteen IDs in
 * declaration order and stops at the first one the tree lacks. It then throws a
 * NullPointerException carrying that ID's resource name, so any returned instance has every field
 * set.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class ActivityAddOrderInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final EditText etOrderFirstPrice;

  @NonNull
  public final EditText etOrderRealPrice;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llOrderFirstOrder;

  @NonNull
  public final LinearLayout llOrderRealPrice;

  /**
   * Only the reference is held here. Nothing in this class calls the map view's lifecycle methods,
   * so those stay with whoever owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor reached only from bind after all fifteen views were found. Argument order
   * must match the call in bind, because several parameters share a type and a swap would still
   * compile.
   */
  private ActivityAddOrderInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnConfirm, @NonNull ImageButton btnInfo,
      @NonNull EditText etOrderFirstPrice, @NonNull EditText etOrderRealPrice,
      @NonNull LinearLayout llCustomerAddress, @NonNull LinearLayout llOrderFirstOrder,
      @NonNull LinearLayout llOrderRealPrice, @NonNull MapView mapView,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvGetAddress, @NonNull TextView tvPayFee, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnInfo = btnInfo;
    this.etOrderFirstPrice = etOrderFirstPrice;
    this.etOrderRealPrice = etOrderRealPrice;
    this.llCustomerAddress = llCustomerAddress;
    this.llOrderFirstOrder = llOrderFirstOrder;
    this.llOrderRealPrice = llOrderRealPrice;
    this.mapView = mapView;
    this.rlHeader = rlHeader;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGetAddress = tvGetAddress;
    this.tvPayFee = tvPayFee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes produce no layout params until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's root itself. That root
    // is then added to the parent only when asked, which keeps bind working on the same view in
    // both cases. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup jumps past the return to the error code below, with id
    // holding the ID that failed. Lookup order decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.et_order_first_price;
      EditText etOrderFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOrderFirstPrice == null) {
        break missingId;
      }

      id = R.id.et_order_real_price;
      EditText etOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOrderRealPrice == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_order_first_order;
      LinearLayout llOrderFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFirstOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_real_price;
      LinearLayout llOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRealPrice == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic lookup casts its result to the declared type. If the view at map_view existed
      // but were another class, assigning it to a MapView would throw ClassCastException instead
      // of reaching this null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee;
      TextView tvPayFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityAddOrderInfoBinding((RelativeLayout) rootView, btnBack, btnConfirm,
          btnInfo, etOrderFirstPrice, etOrderRealPrice, llCustomerAddress, llOrderFirstOrder,
          llOrderRealPrice, mapView, rlHeader, tvAddress, tvDistance, tvGetAddress, tvPayFee,
          tvTitle);
    }
    // Builds the message from the resource name of the ID that failed, so the exception points at
    // a layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
