/*
 * Gives typed access to the four text views of the item_center_input_order layout, whose root is
 * an RCRelativeLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * confirms that each child exists in a fixed order, then builds the holder; otherwise it throws,
 * naming the first missing child. getRoot returns the stored root with its concrete type.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.RCLayout.RCRelativeLayout;

public final class ItemCenterInputOrderBinding implements ViewBinding {
  /**
   * Root of the item view; its concrete type must match the layout's root, because bind casts to
   * it.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderNo;

  private ItemCenterInputOrderBinding(@NonNull RCRelativeLayout rootView, @NonNull TextView button,
      @NonNull TextView tvCustomerInfo, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.button = button;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterInputOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterInputOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root; a non-null parent still supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.item_center_input_order, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterInputOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups can leave this block early; id then names the view that was not
    // found.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_customer_info;
      TextView tvCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The cast requires the root view to be an RCRelativeLayout; any other root type throws
      // here.
      return new ItemCenterInputOrderBinding((RCRelativeLayout) rootView, button, tvCustomerInfo,
          tvMerchantName, tvOrderNo);
    }
    // Reports the missing view by resource name, for example the name of tv_order_no if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
