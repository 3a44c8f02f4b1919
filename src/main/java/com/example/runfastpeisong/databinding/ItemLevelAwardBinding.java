/*
 * Keeps references to the item_level_award layout: a LinearLayout root, an ImageView named ivLevel
 * and four TextViews. Both inflate overloads create the layout and finish in bind. bind finds each
 * child by id in declaration order and either returns a holder with every field set or throws,
 * naming the first missing id.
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

public final class ItemLevelAwardBinding implements ViewBinding {
  /**
   * The same object getRoot returns, set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvAwardMoney;

  @NonNull
  public final TextView tvHandOrderCount;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLook;

  /**
   * Private constructor; only bind calls it, after its null checks have passed.
   */
  private ItemLevelAwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
      @NonNull TextView tvAwardMoney, @NonNull TextView tvHandOrderCount,
      @NonNull TextView tvLevelName, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvAwardMoney = tvAwardMoney;
    this.tvHandOrderCount = tvHandOrderCount;
    this.tvLevelName = tvLevelName;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated view itself, not parent, because it casts that view to LinearLayout.
    // For that reason attachToRoot is false and addView is called separately when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_level_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a layout with iv_level but without tv_award_money breaks at the second check,
      // leaving id as R.id.tv_award_money for the message.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_award_money;
      TextView tvAwardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardMoney == null) {
        break missingId;
      }

      id = R.id.tv_hand_order_count;
      TextView tvHandOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the bound view is not a
      // LinearLayout.
      return new ItemLevelAwardBinding((LinearLayout) rootView, ivLevel, tvAwardMoney,
          tvHandOrderCount, tvLevelName, tvLook);
    }
    // Only this failure path resolves id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
