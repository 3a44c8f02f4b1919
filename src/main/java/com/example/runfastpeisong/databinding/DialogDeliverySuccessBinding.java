/*
 * Binds the dialog_delivery_success layout, which keeps two text views, tv_to_receive and
 * tv_to_sorting, under a LinearLayout root. inflate loads the layout and calls bind. bind checks
 * the two ids in that order and throws on the first one it cannot find, so a returned binding has
 * both fields set.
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

public final class DialogDeliverySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToReceive;

  @NonNull
  public final TextView tvToSorting;

  private DialogDeliverySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToReceive, @NonNull TextView tvToSorting) {
    this.rootView = rootView;
    this.tvToReceive = tvToReceive;
    this.tvToSorting = tvToSorting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliverySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliverySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the flag check below is the sole place the view
    // is attached, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delivery_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout with both ids beneath it; when both are missing the
   * error names tv_to_receive, which is checked first.
   */
  @NonNull
  public static DialogDeliverySuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_to_receive;
      TextView tvToReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceive == null) {
        break missingId;
      }

      id = R.id.tv_to_sorting;
      TextView tvToSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvToSorting == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has another class.
      return new DialogDeliverySuccessBinding((LinearLayout) rootView, tvToReceive, tvToSorting);
    }
    // getResourceName converts the failing id into a readable name of the form
    // package:id/tv_to_sorting, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
