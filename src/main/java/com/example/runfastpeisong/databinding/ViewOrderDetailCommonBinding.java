/*
 * Wraps the view tree of the view_order_detail_common layout and gives typed, non-null handles to
 * its image, content container and four text views under a ConstraintLayout root. Callers either
 * use one of the two inflate overloads, which both end in bind, or pass an already inflated tree
 * straight to bind. bind resolves every child id before the private constructor runs, so a built
 * instance never holds a missing view.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.RCLayout.RCImageView;

public final class ViewOrderDetailCommonBinding implements ViewBinding {
  /**
   * Holds the view returned by getRoot. It is typed as ConstraintLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all seven
   * lookups have succeeded.
   */
  private ViewOrderDetailCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivImage, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvContent, @NonNull TextView tvCustom,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.rlImage = rlImage;
    this.tvContent = tvContent;
    this.tvCustom = tvCustom;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind searches the right tree. When a parent is given, it only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_order_detail_common, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailCommonBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed. Reaching
    // the return means every view was found.
    missingId: {
      id = R.id.iv_image;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example a tree from a different layout.
      return new ViewOrderDetailCommonBinding((ConstraintLayout) rootView, ivImage, llContent,
          rlImage, tvContent, tvCustom, tvNum, tvTitle);
    }
    // Example: if tv_content and tv_title are both absent, the lookups stop at tv_content, the
    // fourth, so the message names only that id, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
