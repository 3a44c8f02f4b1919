/*
 * Exposes the marker image, order-count layout and two text views of the item_campus_merchant
 * layout as typed fields. inflate creates the layout and passes the root to bind. bind checks the
 * four children in a fixed order and builds the holder only if all are present, otherwise it
 * throws naming the first absent one. getRoot returns the RelativeLayout root kept at bind time.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemCampusMerchantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarked;

  @NonNull
  public final LinearLayout llOrderNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemCampusMerchantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMarked,
      @NonNull LinearLayout llOrderNum, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivMarked = ivMarked;
    this.llOrderNum = llOrderNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned rather than the parent because attachToRoot is false; the parent,
    // when present, still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_campus_merchant, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Exits at the first null lookup with id set to that view. Example: if iv_marked and tv_num
    // are both missing, the message names iv_marked, because it is checked first.
    missingId: {
      id = R.id.iv_marked;
      ImageView ivMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivMarked == null) {
        break missingId;
      }

      id = R.id.ll_order_num;
      LinearLayout llOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCampusMerchantBinding((RelativeLayout) rootView, ivMarked, llOrderNum, tvName,
          tvNum);
    }
    // Reached only after a failed lookup; the resource name gives a readable id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
