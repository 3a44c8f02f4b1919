/*
 * Binds the batch-transfer layout: a transfer button, a TagFlowLayout, and filter and order-count
 * text views. inflate hands the inflated root to bind. bind looks up the four ids in order and
 * either builds the immutable binding or throws a NullPointerException for the first id that is
 * absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.FlowLayout.TagFlowLayout;

public final class ActivityBatchTransferActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvOrderCount;

  /**
   * Stores the views exactly as bind found them. There are no null checks here because bind has
   * already rejected nulls.
   */
  private ActivityBatchTransferActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTransfer, @NonNull TagFlowLayout flowLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvOrderCount) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.flowLayout = flowLayout;
    this.tvFilter = tvFilter;
    this.tvOrderCount = tvOrderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchTransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchTransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_transfer_activity, parent, false);
    // Attaching after inflation, not inside the inflater, keeps root pointing at the layout's own
    // root view. With a null parent and true, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchTransferActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // A view under flow_layout that is not a TagFlowLayout fails at this assignment with
      // ClassCastException, which the missing-id path does not handle.
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new ActivityBatchTransferActivityBinding((LinearLayout) rootView, btnTransfer,
          flowLayout, tvFilter, tvOrderCount);
    }
    // Example: without tv_order_count, id still holds that value here and the message ends with
    // id/tv_order_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
