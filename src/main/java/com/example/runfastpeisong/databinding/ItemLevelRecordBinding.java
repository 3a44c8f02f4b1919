/*
 * Keeps references to the item_level_record layout: a LinearLayout root, an ImageView named
 * ivLevelNum, five TextViews and a View named viewLine. The inflate overloads build the layout and
 * pass it to bind, and bind can also be called directly on an existing view. bind checks the seven
 * children in a fixed order and throws on the first missing id. A returned instance therefore has
 * every field set, and the fields never change afterwards.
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

public final class ItemLevelRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelNum;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvOntimeScale;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as View, so any widget with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ItemLevelRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelNum,
      @NonNull TextView tvCommentScore, @NonNull TextView tvLevelName,
      @NonNull TextView tvOntimeScale, @NonNull TextView tvOrderCount, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLevelNum = ivLevelNum;
    this.tvCommentScore = tvCommentScore;
    this.tvLevelName = tvLevelName;
    this.tvOntimeScale = tvOntimeScale;
    this.tvOrderCount = tvOrderCount;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the record layout rather than parent, which bind's
    // LinearLayout cast relies on. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_level_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks straight to the code after the block.
    // The first view missing in this order is the one reported.
    missingId: {
      id = R.id.iv_level_num;
      ImageView ivLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_ontime_scale;
      TextView tvOntimeScale = ViewBindings.findChildViewById(rootView, id);
      if (tvOntimeScale == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if bind was handed a
      // different view type.
      return new ItemLevelRecordBinding((LinearLayout) rootView, ivLevelNum, tvCommentScore,
          tvLevelName, tvOntimeScale, tvOrderCount, tvTime, viewLine);
    }
    // Example: with tv_ontime_scale absent, id holds R.id.tv_ontime_scale and the message ends
    // with its package:id/tv_ontime_scale name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
