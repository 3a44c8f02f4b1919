/*
 * Inflates the dialog_receipt_code layout and binds its LinearLayout root to seven children: a
 * Button, an ImageView, a Pinview and four TextViews. Every path to an instance goes through bind.
 * bind resolves the children in a fixed order and builds the binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent ID. All fields are final and
 * non-null once construction succeeds.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.goodiebag.pinview.Pinview;

/**
 * 收货码弹窗
 */
public final class DialogReceiptCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the imported Pinview class, so bind's generic lookup returns it already cast. A
   * layout that uses another view type under this ID fails with ClassCastException.
   */
  @NonNull
  public final Pinview pinView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvReacquire;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogReceiptCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull Pinview pinView, @NonNull TextView tvError,
      @NonNull TextView tvReacquire, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.pinView = pinView;
    this.tvError = tvError;
    this.tvReacquire = tvReacquire;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when asked, so the returned binding always
   * wraps the layout root. A null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static DialogReceiptCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receipt_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs such as iv_close, btn_confirm and tv_title also appear in other dialog bindings. Lookups
   * search only under this rootView, so a matching view elsewhere cannot satisfy them. For
   * example, if pin_view is absent, id equals R.id.pin_view at the break, and the four TextView
   * lookups are never attempted.
   */
  @NonNull
  public static DialogReceiptCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pin_view;
      Pinview pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_reacquire;
      TextView tvReacquire = ViewBindings.findChildViewById(rootView, id);
      if (tvReacquire == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvError, tvReacquire, tvTips and tvTitle share the TextView type. The order here must
      // match the constructor parameters, or views are bound to the wrong fields without a compile
      // error.
      return new DialogReceiptCodeBinding((LinearLayout) rootView, btnConfirm, ivClose, pinView,
          tvError, tvReacquire, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
