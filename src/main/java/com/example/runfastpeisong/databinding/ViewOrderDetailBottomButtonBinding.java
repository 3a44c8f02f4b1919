/*
 * Binds the view_order_detail_bottom_button layout: three TextViews found by id under a
 * LinearLayout root, plus llBtnException, which is the root itself rather than a child. inflate
 * passes the new tree to bind, which looks up btn_apply_delay, btn_exception and btn_transfer in
 * order and throws on the first one missing; otherwise it casts the root once for each of the two
 * LinearLayout references and builds the binding.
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

public final class ViewOrderDetailBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyDelay;

  @NonNull
  public final TextView btnException;

  @NonNull
  public final TextView btnTransfer;

  /**
   * Same object as getRoot(): bind assigns the cast root to it, so a change made through either
   * reference affects the whole layout.
   */
  @NonNull
  public final LinearLayout llBtnException;

  private ViewOrderDetailBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyDelay, @NonNull TextView btnException,
      @NonNull TextView btnTransfer, @NonNull LinearLayout llBtnException) {
    this.rootView = rootView;
    this.btnApplyDelay = btnApplyDelay;
    this.btnException = btnException;
    this.btnTransfer = btnTransfer;
    this.llBtnException = llBtnException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only in the check below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_order_detail_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailBottomButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_apply_delay;
      TextView btnApplyDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDelay == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      TextView btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      TextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // No lookup here because the layout's root carries this view; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llBtnException = (LinearLayout) rootView;

      return new ViewOrderDetailBottomButtonBinding((LinearLayout) rootView, btnApplyDelay,
          btnException, btnTransfer, llBtnException);
    }
    // Only the three button lookups can break out, so the message always names btn_apply_delay,
    // btn_exception or btn_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
