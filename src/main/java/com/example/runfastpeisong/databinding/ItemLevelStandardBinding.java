/*
 * Keeps references to the item_level_standard layout: a LinearLayout root, an ImageView named
 * ivLevel and four TextViews. Both inflate overloads inflate the layout and end in bind, which is
 * also usable on a view already inflated. bind looks up the five children in a fixed order and
 * either constructs the holder or throws, naming the first id it cannot find, so no field is ever
 * null.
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

public final class ItemLevelStandardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvTargetOntimeScale;

  @NonNull
  public final TextView tvTargetOrderCount;

  @NonNull
  public final TextView tvTargetUserGrade;

  /**
   * Private, so bind is the only way to get an instance, after all of its null checks.
   */
  private ItemLevelStandardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
      @NonNull TextView tvLevelName, @NonNull TextView tvTargetOntimeScale,
      @NonNull TextView tvTargetOrderCount, @NonNull TextView tvTargetUserGrade) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvLevelName = tvLevelName;
    this.tvTargetOntimeScale = tvTargetOntimeScale;
    this.tvTargetOrderCount = tvTargetOrderCount;
    this.tvTargetUserGrade = tvTargetUserGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToRoot stays false so root is the item's own
    // view. Attaching happens below, and with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_level_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelStandardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked first, then the four TextViews. A layout missing both iv_level
      // and tv_level_name is reported as missing iv_level.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_target_ontime_scale;
      TextView tvTargetOntimeScale = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetOntimeScale == null) {
        break missingId;
      }

      id = R.id.tv_target_order_count;
      TextView tvTargetOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_target_user_grade;
      TextView tvTargetUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUserGrade == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemLevelStandardBinding((LinearLayout) rootView, ivLevel, tvLevelName,
          tvTargetOntimeScale, tvTargetOrderCount, tvTargetUserGrade);
    }
    // id still holds the id whose lookup returned null, and it is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
