/*
 * Gives typed access to the two list views of the level-description layout. inflate builds
 * activity_level_description and hands its root to bind. bind finds both MyListView children and
 * casts the root to LinearLayout before calling the private constructor. If either list is absent,
 * bind throws a NullPointerException naming that id, so both fields are always set.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyListView;

public final class ActivityLevelDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the evsatro MyListView, not the platform ListView, so callers reach that class's own
   * API directly.
   */
  @NonNull
  public final MyListView lvLevelReward;

  @NonNull
  public final MyListView lvLevelStandard;

  private ActivityLevelDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvLevelReward, @NonNull MyListView lvLevelStandard) {
    this.rootView = rootView;
    this.lvLevelReward = lvLevelReward;
    this.lvLevelStandard = lvLevelStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_level_description, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv_level_reward;
      MyListView lvLevelReward = ViewBindings.findChildViewById(rootView, id);
      if (lvLevelReward == null) {
        break missingId;
      }

      // Checked after lv_level_reward, so when both are missing the error names lv_level_reward
      // only.
      id = R.id.lv_level_standard;
      MyListView lvLevelStandard = ViewBindings.findChildViewById(rootView, id);
      if (lvLevelStandard == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new ActivityLevelDescriptionBinding((LinearLayout) rootView, lvLevelReward,
          lvLevelStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
