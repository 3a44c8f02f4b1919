/*
 * Wraps one inflated dialog_batch_send_order layout and keeps direct references to its close icon
 * and three text views, so callers read fields instead of searching the tree. Both inflate
 * overloads end in bind. bind looks up each required id under the root in field order and either
 * builds the object or throws on the first id it cannot find. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class DialogBatchSendOrderBinding implements ViewBinding {
  /**
   * The layout's top view, cast from whatever bind was given; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvStation;

  private DialogBatchSendOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCount, @NonNull TextView tvCustomer, @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCount = tvCount;
    this.tvCustomer = tvCustomer;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater has no parent to build layout params from, so the root's
   * layout_ attributes take effect only once the view is added somewhere.
   */
  @NonNull
  public static DialogBatchSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_batch_send_order, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout with every required id somewhere beneath it;
   * findChildViewById never matches rootView itself.
   */
  @NonNull
  public static DialogBatchSendOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      return new DialogBatchSendOrderBinding((LinearLayout) rootView, ivClose, tvCount, tvCustomer,
          tvStation);
    }
    // Only the first missing id is reported: with tv_count and tv_station both absent, the message
    // names tv_count, as a full name of the form package:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
