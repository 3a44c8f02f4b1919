/*
 * Holds direct references to the ImageView and TextView of the item_collect_merchant layout under
 * its LinearLayout root. Every inflate path ends in bind, the only caller of the private
 * constructor, which either finds both children by id or throws.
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

public final class ItemCollectMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarked;

  @NonNull
  public final TextView tvName;

  private ItemCollectMerchantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMarked,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMarked = ivMarked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the root's layout params; addView
    // below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMerchantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // If both iv_marked and tv_name are absent, only iv_marked is reported, since the first
      // break ends the lookups.
      id = R.id.iv_marked;
      ImageView ivMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivMarked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other.
      return new ItemCollectMerchantBinding((LinearLayout) rootView, ivMarked, tvName);
    }
    // For an absent tv_name, the message ends with a name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
