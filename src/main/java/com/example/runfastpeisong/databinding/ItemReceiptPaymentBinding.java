/*
 * Gives typed access to the item_receipt_payment layout: a CardView root with six TextViews found
 * under tv_customer_address, tv_customer_name, tv_get_address, tv_get_name, tv_money and tv_time.
 * A caller gets an instance from either inflate overload or from bind on an existing root. Each
 * path runs bind, which finds the six children in that order or throws naming the first missing
 * one. The fields therefore always point at found views and can be filled with text directly.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemReceiptPaymentBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot(). It is what a caller attaches to a parent when
   * attachToParent was false.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  private ItemReceiptPaymentBinding(@NonNull CardView rootView,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvGetAddress, @NonNull TextView tvGetName, @NonNull TextView tvMoney,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form gives no parent and does no attaching. The returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. A non-null parent still supplies layout
    // params, and the manual addView attaches only when asked. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_receipt_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, then looks the view up, then breaks on null. Example: if
    // tv_get_name is missing, the first three lookups succeed, the fourth returns null, tv_money
    // and tv_time are never looked up, and the message ends with tv_get_name's resource name.
    missingId: {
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a CardView. The
      // argument order must match the constructor's parameter order, because all six text views
      // share one type and a swap would still compile.
      return new ItemReceiptPaymentBinding((CardView) rootView, tvCustomerAddress, tvCustomerName,
          tvGetAddress, tvGetName, tvMoney, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
