/*
 * Binds the item_exception_nor layout to typed fields: a DashView, four LinearLayouts and six
 * TextViews under a LinearLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds all eleven views by id in the order the fields are declared and builds the
 * binding through the private constructor. If an id is missing, it stops there and throws a
 * NullPointerException naming it.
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
import com.evsatro.views.DashView;

public final class ItemExceptionNorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashView dashView;

  @NonNull
  public final LinearLayout llChangeCustomerAddress;

  @NonNull
  public final LinearLayout llChangeGetAddress;

  @NonNull
  public final LinearLayout llChangePayFee;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvChangeDistance;

  @NonNull
  public final TextView tvChangePayFee;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all eleven views found; no field can be null.
   */
  private ItemExceptionNorBinding(@NonNull LinearLayout rootView, @NonNull DashView dashView,
      @NonNull LinearLayout llChangeCustomerAddress, @NonNull LinearLayout llChangeGetAddress,
      @NonNull LinearLayout llChangePayFee, @NonNull LinearLayout llDescription,
      @NonNull TextView tvChangeDistance, @NonNull TextView tvChangePayFee,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvTel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.llChangeCustomerAddress = llChangeCustomerAddress;
    this.llChangeGetAddress = llChangeGetAddress;
    this.llChangePayFee = llChangePayFee;
    this.llDescription = llDescription;
    this.tvChangeDistance = tvChangeDistance;
    this.tvChangePayFee = tvChangePayFee;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view. addView
    // attaches it afterwards and throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.item_exception_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceptionNorBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break out of missingId it still holds the id that
    // came back null.
    int id;
    missingId: {
      id = R.id.dash_view;
      // findChildViewById is generic, so the DashView type is checked only by the implicit cast on
      // assignment. A view with id dash_view of another class throws ClassCastException, not the
      // missing-id exception.
      DashView dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.ll_change_customer_address;
      LinearLayout llChangeCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_change_get_address;
      LinearLayout llChangeGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (llChangeGetAddress == null) {
        break missingId;
      }

      id = R.id.ll_change_pay_fee;
      LinearLayout llChangePayFee = ViewBindings.findChildViewById(rootView, id);
      if (llChangePayFee == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tv_change_distance;
      TextView tvChangeDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDistance == null) {
        break missingId;
      }

      id = R.id.tv_change_pay_fee;
      TextView tvChangePayFee = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePayFee == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups was null. rootView must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ItemExceptionNorBinding((LinearLayout) rootView, dashView, llChangeCustomerAddress,
          llChangeGetAddress, llChangePayFee, llDescription, tvChangeDistance, tvChangePayFee,
          tvDescription, tvName, tvTel, tvTime);
    }
    // Example: with ll_description absent, dash_view and the three ll_change_ views are found and
    // the break leaves id at ll_description's id. The six TextViews are never sought, and the
    // message names something like com.example.runfastpeisong:id/ll_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
