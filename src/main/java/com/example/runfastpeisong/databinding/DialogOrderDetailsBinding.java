/*
 * Inflates the order-details dialog layout and keeps direct references to its RelativeLayout root
 * and seven child views, so callers do not repeat view lookups. Both inflate overloads end in
 * bind, and bind can also be called on a tree that already exists. bind looks up each child in a
 * fixed order and builds an instance only when every one is found. The private constructor sets
 * all fields once, so a binding always reflects a single inflated tree.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * 订单详情
 */
public final class DialogOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot, which also
   * satisfies the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvDistanceToOrder;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvSendTimeDesc;

  private DialogOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ImageView ivClose, @NonNull ListView listView,
      @NonNull TextView tvDistanceToOrder, @NonNull TextView tvOrderFrom,
      @NonNull TextView tvOrderMark, @NonNull TextView tvSendTimeDesc) {
    this.rootView = rootView;
    this.button = button;
    this.ivClose = ivClose;
    this.listView = listView;
    this.tvDistanceToOrder = tvDistanceToOrder;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvSendTimeDesc = tvSendTimeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not resolved against any
   * container. The caller must add getRoot() to a window or a view itself.
   */
  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand afterward. With attach set to true, LayoutInflater
   * would return the parent instead, so this keeps bind receiving the layout's own root. parent
   * must be non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself. The first lookup that returns null breaks out of the labeled block with id
   * still holding that view's ID. That ID is turned into its full resource name, in
   * package:type/entry form, for the exception message. rootView must be a RelativeLayout, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_distance_to_order;
      TextView tvDistanceToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceToOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_from;
      TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      id = R.id.tv_send_time_desc;
      TextView tvSendTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTimeDesc == null) {
        break missingId;
      }

      return new DialogOrderDetailsBinding((RelativeLayout) rootView, button, ivClose, listView,
          tvDistanceToOrder, tvOrderFrom, tvOrderMark, tvSendTimeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
