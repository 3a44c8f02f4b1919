/*
 * Binds the plain dialog layout, whose cancel and ok text views are the only children it keeps
 * references to. inflate resolves the layout and hands the root to bind, which checks both ids in
 * order and throws on the first one missing.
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

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mydialogCancel;

  @NonNull
  public final TextView mydialogOk;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull TextView mydialogCancel,
      @NonNull TextView mydialogOk) {
    this.rootView = rootView;
    this.mydialogCancel = mydialogCancel;
    this.mydialogOk = mydialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToFalse is always given to the inflater here; the caller's flag only decides whether
    // addView runs, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cancel is checked before ok, so if both are missing the error names mydialog_cancel.
   */
  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.mydialog_cancel;
      TextView mydialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (mydialogCancel == null) {
        break missingId;
      }

      id = R.id.mydialog_ok;
      TextView mydialogOk = ViewBindings.findChildViewById(rootView, id);
      if (mydialogOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is anything but a LinearLayout.
      return new DialogBinding((LinearLayout) rootView, mydialogCancel, mydialogOk);
    }
    // getResourceName turns the int id back into its full resource name, so the error names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
