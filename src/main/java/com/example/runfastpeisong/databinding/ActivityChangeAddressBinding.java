/*
 * Exposes the three buttons of the change-address layout as fields on a LinearLayout root. inflate
 * turns the layout resource into a view tree and delegates to bind. bind requires all three ids
 * below the root and checks them in the order btn_change_customer_address, btn_change_get_address,
 * btn_edit_exception, throwing for the first one absent. No click handling is set up here; callers
 * attach their own listeners to the fields.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeCustomerAddress;

  @NonNull
  public final Button btnChangeGetAddress;

  @NonNull
  public final Button btnEditException;

  /**
   * Stores the root and buttons exactly as bind found them. Since bind is the only caller, none of
   * them can be null.
   */
  private ActivityChangeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeCustomerAddress, @NonNull Button btnChangeGetAddress,
      @NonNull Button btnEditException) {
    this.rootView = rootView;
    this.btnChangeCustomerAddress = btnChangeCustomerAddress;
    this.btnChangeGetAddress = btnChangeGetAddress;
    this.btnEditException = btnEditException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A non-null parent only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If btn_change_customer_address is absent, the later two buttons are never looked up, and
    // only that first id appears in the error.
    missingId: {
      id = R.id.btn_change_customer_address;
      Button btnChangeCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCustomerAddress == null) {
        break missingId;
      }

      id = R.id.btn_change_get_address;
      Button btnChangeGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGetAddress == null) {
        break missingId;
      }

      id = R.id.btn_edit_exception;
      Button btnEditException = ViewBindings.findChildViewById(rootView, id);
      if (btnEditException == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other top view type throws
      // ClassCastException after the buttons were found.
      return new ActivityChangeAddressBinding((LinearLayout) rootView, btnChangeCustomerAddress,
          btnChangeGetAddress, btnEditException);
    }
    // Turns the last attempted id into a full resource name such as
    // com.example.runfastpeisong:id/btn_edit_exception, so the error names the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
