/*
 * Holds direct references to six children of the item_center_order_record layout, whose root is a
 * RelativeLayout: two ImageViews, a plain View and three TextViews. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind resolves each child by id in a fixed
 * order and either returns an instance with every field non-null or throws.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemCenterOrderRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivGrey;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemCenterOrderRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlue,
      @NonNull ImageView ivGrey, @NonNull View line, @NonNull TextView tvCreateTime,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlue = ivBlue;
    this.ivGrey = ivGrey;
    this.line = line;
    this.tvCreateTime = tvCreateTime;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // the addView below, which needs a non-null parent, does the attaching.
    View root = inflater.inflate(R.layout.item_center_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterOrderRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_grey;
      ImageView ivGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivGrey == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, unlike the LinearLayout roots
      // of the neighbouring item bindings; any other root type throws ClassCastException.
      return new ItemCenterOrderRecordBinding((RelativeLayout) rootView, ivBlue, ivGrey, line,
          tvCreateTime, tvInfo, tvTitle);
    }
    // If iv_grey is the first absent child, id still holds R.id.iv_grey here, and getResourceName
    // turns it into a package:id/iv_grey style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
