/*
 * Gives typed access to the dialog_delivery layout under a RelativeLayout root: a MyGridView, a
 * ProgressBar and three text views. inflate turns the layout into a view tree and hands its root
 * to bind. bind looks up five ids in the order gv_station, progress, tv_confirm,
 * tv_customer_address, tv_send_message. It returns a binding only if all are found, otherwise it
 * throws a NullPointerException naming the first missing one. The binding holds references only
 * and shows, hides or fills nothing itself.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class DialogDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from a generic lookup, so the view at gv_station must be a MyGridView or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final MyGridView gvStation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * Private; the only caller is bind, after all five lookups succeeded.
   */
  private DialogDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView gvStation,
      @NonNull ProgressBar progress, @NonNull TextView tvConfirm,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvSendMessage) {
    this.rootView = rootView;
    this.gvStation = gvStation;
    this.progress = progress;
    this.tvConfirm = tvConfirm;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout params on the root stay unresolved until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the caller's flag alone decides whether addView runs below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // rootView must have all five ids among its descendants; the root view itself is never matched
    // by findChildViewById.
    missingId: {
      id = R.id.gv_station;
      MyGridView gvStation = ViewBindings.findChildViewById(rootView, id);
      if (gvStation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a RelativeLayout.
      return new DialogDeliveryBinding((RelativeLayout) rootView, gvStation, progress, tvConfirm,
          tvCustomerAddress, tvSendMessage);
    }
    // If, say, progress and tv_confirm are both missing, the message names only progress, since
    // the lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
