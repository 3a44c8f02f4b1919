/*
 * Inflates the dialog_receive_success layout and binds its LinearLayout root to two TextViews.
 * Both inflate overloads feed into bind. bind resolves the two children in order and either
 * returns a complete binding or throws naming the first missing ID.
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

/**
 * 接单成功dialog
 */
public final class DialogReceiveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvToReceived and tvToReceiving differ only in their suffix, and so do their IDs,
   * tv_to_received and tv_to_receiving. Mixing them up in bind or the constructor compiles without
   * error.
   */
  @NonNull
  public final TextView tvToReceived;

  @NonNull
  public final TextView tvToReceiving;

  private DialogReceiveSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToReceived, @NonNull TextView tvToReceiving) {
    this.rootView = rootView;
    this.tvToReceived = tvToReceived;
    this.tvToReceiving = tvToReceiving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly
   * after a detached inflate.
   */
  @NonNull
  public static DialogReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_to_received is looked up first. If it is missing, the exception names it even when
   * tv_to_receiving is also absent. A root that is not a LinearLayout fails the cast in the return
   * statement.
   */
  @NonNull
  public static DialogReceiveSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_to_received;
      TextView tvToReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceived == null) {
        break missingId;
      }

      id = R.id.tv_to_receiving;
      TextView tvToReceiving = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceiving == null) {
        break missingId;
      }

      return new DialogReceiveSuccessBinding((LinearLayout) rootView, tvToReceived,
          tvToReceiving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
