/*
 * Binds the center input-code layout: an input field, a close icon, a result container with its
 * RecyclerView and count text, a confirm text and an error text. inflate hands the tree to bind,
 * which resolves all seven ids in order and builds an immutable binding, or throws a
 * NullPointerException for the first id absent. The fields only hold references, and nothing here
 * shows, hides or fills the result and error views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityCenterInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout through its lookup. If the view under ll_result is some other ViewGroup,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResultNum;

  /**
   * Private, so every field is guaranteed non-null by the checks in bind.
   */
  private ActivityCenterInputCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull LinearLayout llResult,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvError,
      @NonNull TextView tvResultNum) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.llResult = llResult;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvResultNum = tvResultNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's root. Attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_center_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterInputCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The same recycler_view id also appears in the billing-merchant binding. Lookups search
      // only under the root passed in, so the two layouts do not interfere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_result_num;
      TextView tvResultNum = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNum == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityCenterInputCodeBinding((LinearLayout) rootView, etInput, ivClose,
          llResult, recyclerView, tvConfirm, tvError, tvResultNum);
    }
    // Example: a layout missing only tv_result_num passes six lookups, so id holds
    // R.id.tv_result_num and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
