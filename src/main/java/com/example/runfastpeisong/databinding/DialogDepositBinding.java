/*
 * Holds the views of the dialog_deposit layout under a RelativeLayout root: an ImageButton close
 * control, a Button, an ImageView and a TextView. inflate inflates the layout and passes the root
 * to bind, which looks up btn_close, btn_deposit, iv_deposit and tv_deposit in that order. It
 * returns the binding only if all four exist and otherwise throws naming the first id not found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class DialogDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageButton, not a plain Button, so the view at btn_close must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final ImageView ivDeposit;

  @NonNull
  public final TextView tvDeposit;

  private DialogDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnDeposit, @NonNull ImageView ivDeposit,
      @NonNull TextView tvDeposit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeposit = btnDeposit;
    this.ivDeposit = ivDeposit;
    this.tvDeposit = tvDeposit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params without adding
    // it; the addView below does the adding.
    View root = inflater.inflate(R.layout.dialog_deposit, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all four ids below it; if btn_deposit and iv_deposit are both absent,
   * only btn_deposit is reported.
   */
  @NonNull
  public static DialogDepositBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.iv_deposit;
      ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogDepositBinding((RelativeLayout) rootView, btnClose, btnDeposit, ivDeposit,
          tvDeposit);
    }
    // The message ends with a full resource name of the form package:id/btn_deposit, resolved from
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
