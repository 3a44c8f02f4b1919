/*
 * Binds the dialog_transfer layout: an EditText, two ImageViews and five TextViews under a root
 * LinearLayout, with no nested bindings. inflate produces the tree, and bind resolves
 * editTextNumber, iv_add, iv_sub, tv_cancel, tv_confirm, tv_count, tv_count_title and tv_hint in
 * that order. It returns a holder only when all eight exist.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class DialogTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id editTextNumber, which keeps camel case unlike the snake_case ids below.
   */
  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvHint;

  /**
   * Five TextView parameters sit side by side. Their order must match the call in bind, or fields
   * point at the wrong views without a compile error.
   */
  private DialogTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextNumber,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSub, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvCountTitle,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.editTextNumber = editTextNumber;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout_ attributes yield no layout params; passing the future
    // container keeps them.
    View root = inflater.inflate(R.layout.dialog_transfer, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      // Both image views are required; a layout without iv_add stops here before iv_sub is looked
      // at.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      // tv_hint is checked last, so it is named in the error only when the seven earlier views all
      // exist.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All eight children plus the root go into one object whose fields are final.
      return new DialogTransferBinding((LinearLayout) rootView, editTextNumber, ivAdd, ivSub,
          tvCancel, tvConfirm, tvCount, tvCountTitle, tvHint);
    }
    // For example, a layout lacking both tv_cancel and tv_confirm reports only
    // com.example.runfastpeisong:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
