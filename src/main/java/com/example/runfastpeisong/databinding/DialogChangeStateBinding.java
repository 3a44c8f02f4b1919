/*
 * Gives typed access to the dialog_change_state layout: an editable reason field, a title and two
 * text views used as cancel and update actions. Callers reach it through inflate, which inflates
 * the layout and calls bind, or call bind directly on a root they already hold. bind checks four
 * ids in order and throws a NullPointerException on the first missing one, so a returned binding
 * always has every field set.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class DialogChangeStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText a caller reads the typed reason from; this class never reads or clears it.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogChangeStateBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved until it is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the addView below, under the
    // caller's flag.
    View root = inflater.inflate(R.layout.dialog_change_state, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is et_reason, tv_cancel, tv_title, tv_update; that order decides which id the
   * error names when several are missing.
   */
  @NonNull
  public static DialogChangeStateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new DialogChangeStateBinding((LinearLayout) rootView, etReason, tvCancel, tvTitle,
          tvUpdate);
    }
    // The id left in id is the one whose lookup returned null, so the message names exactly that
    // view, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
