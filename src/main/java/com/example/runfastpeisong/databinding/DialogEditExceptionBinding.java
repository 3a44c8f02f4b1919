/*
 * Binds the dialog_edit_exception layout: a confirm Button, an EditText for a reason, a title and
 * two text views used as buttons, under a LinearLayout root. Both inflate overloads finish in
 * bind. bind fetches the five ids in order btn_confirm, et_reason, tv_button_1, tv_button_2,
 * tv_title. It returns a fully populated binding or throws a NullPointerException naming the first
 * id that is absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class DialogEditExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvTitle;

  private DialogEditExceptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etReason, @NonNull TextView tvButton1, @NonNull TextView tvButton2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etReason = etReason;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes layout params; attaching is done by the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_edit_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout with all five ids somewhere beneath it; the root
   * itself is never matched.
   */
  @NonNull
  public static DialogEditExceptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // The resource id tv_button_1 maps to the field tvButton1, and tv_button_2 to tvButton2
      // below.
      id = R.id.tv_button_1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button_2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogEditExceptionBinding((LinearLayout) rootView, btnConfirm, etReason,
          tvButton1, tvButton2, tvTitle);
    }
    // For example, with tv_title missing but the others present, the message ends with a name of
    // the form package:id/tv_title, since it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
