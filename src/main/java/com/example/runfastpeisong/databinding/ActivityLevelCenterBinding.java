/*
 * Gives typed access to the views of the level-center screen, so callers do not repeat id lookups.
 * Control runs from either inflate overload to bind and then to the private constructor. inflate
 * builds activity_level_center and attaches it only on request. bind looks up every required id
 * beneath the root and passes the results to the constructor. If any id is absent, bind throws a
 * NullPointerException that names the resource, so every returned instance has all of its fields
 * set; they never change afterwards.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required child view plus the root, and keeps no other state.
 */
public final class ActivityLevelCenterBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed RelativeLayout because bind casts the supplied view to that
   * type; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnTips;

  /**
   * Typed as the hdodenhof CircleImageView rather than a plain ImageView, so code that loads the
   * avatar can use that class's own setters without a cast.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPassOnTime;

  @NonNull
  public final ImageView ivPassOrderCount;

  @NonNull
  public final ImageView ivPassScore;

  @NonNull
  public final LinearLayout llCurrentLevel;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLeaderboard;

  @NonNull
  public final LinearLayout llPinOnTime;

  @NonNull
  public final LinearLayout llPinOrderCount;

  @NonNull
  public final LinearLayout llPinScore;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final ProgressBar progressOnTime;

  @NonNull
  public final ProgressBar progressOrderNum;

  @NonNull
  public final ProgressBar progressScore;

  /**
   * Declared as a plain View, so only View methods are available on it unless the caller casts.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvExtraTime;

  @NonNull
  public final TextView tvHighestLevel;

  @NonNull
  public final TextView tvLevelGrading;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLevelUp;

  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvOnTimeTarget;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountTarget;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewProgressOnTimePoint;

  @NonNull
  public final View viewProgressOrderCountPoint;

  @NonNull
  public final View viewProgressScorePoint;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. The parameter order must match the call in bind exactly, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityLevelCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnTips, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull ImageView ivPassOnTime,
      @NonNull ImageView ivPassOrderCount, @NonNull ImageView ivPassScore,
      @NonNull LinearLayout llCurrentLevel, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLeaderboard, @NonNull LinearLayout llPinOnTime,
      @NonNull LinearLayout llPinOrderCount, @NonNull LinearLayout llPinScore,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRecord,
      @NonNull ProgressBar progressOnTime, @NonNull ProgressBar progressOrderNum,
      @NonNull ProgressBar progressScore, @NonNull View topView, @NonNull TextView tvExtraTime,
      @NonNull TextView tvHighestLevel, @NonNull TextView tvLevelGrading,
      @NonNull TextView tvLevelName, @NonNull TextView tvLevelUp, @NonNull TextView tvOnTime,
      @NonNull TextView tvOnTimeTarget, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderCountTarget, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTarget, @NonNull TextView tvTitle, @NonNull View viewBottom,
      @NonNull View viewProgressOnTimePoint, @NonNull View viewProgressOrderCountPoint,
      @NonNull View viewProgressScorePoint) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTips = btnTips;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivPassOnTime = ivPassOnTime;
    this.ivPassOrderCount = ivPassOrderCount;
    this.ivPassScore = ivPassScore;
    this.llCurrentLevel = llCurrentLevel;
    this.llInfo = llInfo;
    this.llLeaderboard = llLeaderboard;
    this.llPinOnTime = llPinOnTime;
    this.llPinOrderCount = llPinOrderCount;
    this.llPinScore = llPinScore;
    this.llProgress = llProgress;
    this.llRecord = llRecord;
    this.progressOnTime = progressOnTime;
    this.progressOrderNum = progressOrderNum;
    this.progressScore = progressScore;
    this.topView = topView;
    this.tvExtraTime = tvExtraTime;
    this.tvHighestLevel = tvHighestLevel;
    this.tvLevelGrading = tvLevelGrading;
    this.tvLevelName = tvLevelName;
    this.tvLevelUp = tvLevelUp;
    this.tvOnTime = tvOnTime;
    this.tvOnTimeTarget = tvOnTimeTarget;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountTarget = tvOrderCountTarget;
    this.tvScore = tvScore;
    this.tvScoreTarget = tvScoreTarget;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewProgressOnTimePoint = viewProgressOnTimePoint;
    this.viewProgressOrderCountPoint = viewProgressOrderCountPoint;
    this.viewProgressScorePoint = viewProgressScorePoint;
  }

  /**
   * Returns the view that was passed to bind. Through inflate, that is the root of
   * activity_level_center, attached to a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached and its root layout attributes
   * are not resolved against any container. The caller then places getRoot() where it is needed.
   */
  @NonNull
  public static ActivityLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the layout should take LayoutParams from a real container.
   */
  @NonNull
  public static ActivityLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With false, inflate
    // returns the layout's own root instead of the parent, and bind needs that root. The parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_level_center, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already built from this layout, not only one made by inflate. It returns a
   * fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityLevelCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the first absent view.
    // Example: if btn_back and btn_tips are found but iv_avatar is missing, id holds
    // R.id.iv_avatar and no later lookup runs.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches beneath rootView, and a null result means no view with that id
      // exists there.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      ImageButton btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_pass_on_time;
      ImageView ivPassOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPassOnTime == null) {
        break missingId;
      }

      id = R.id.iv_pass_order_count;
      ImageView ivPassOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPassOrderCount == null) {
        break missingId;
      }

      id = R.id.iv_pass_score;
      ImageView ivPassScore = ViewBindings.findChildViewById(rootView, id);
      if (ivPassScore == null) {
        break missingId;
      }

      // The lookups run in this fixed order. When several ids are missing, only the earliest one
      // in the order is reported.
      id = R.id.ll_current_level;
      LinearLayout llCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLevel == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_leaderboard;
      LinearLayout llLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboard == null) {
        break missingId;
      }

      id = R.id.ll_pin_on_time;
      LinearLayout llPinOnTime = ViewBindings.findChildViewById(rootView, id);
      if (llPinOnTime == null) {
        break missingId;
      }

      id = R.id.ll_pin_order_count;
      LinearLayout llPinOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (llPinOrderCount == null) {
        break missingId;
      }

      id = R.id.ll_pin_score;
      LinearLayout llPinScore = ViewBindings.findChildViewById(rootView, id);
      if (llPinScore == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // These three ProgressBar lookups fail in the same way as the others if an id exists but
      // under a different view type. The assignment to the typed local would then raise
      // ClassCastException rather than reaching the break.
      id = R.id.progress_on_time;
      ProgressBar progressOnTime = ViewBindings.findChildViewById(rootView, id);
      if (progressOnTime == null) {
        break missingId;
      }

      id = R.id.progress_order_num;
      ProgressBar progressOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (progressOrderNum == null) {
        break missingId;
      }

      id = R.id.progress_score;
      ProgressBar progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The TextView lookups cover every label field. Removing one from the layout makes bind
      // throw for every caller of this class.
      id = R.id.tv_extra_time;
      TextView tvExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTime == null) {
        break missingId;
      }

      id = R.id.tv_highest_level;
      TextView tvHighestLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_grading;
      TextView tvLevelGrading = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelGrading == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_level_up;
      TextView tvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUp == null) {
        break missingId;
      }

      id = R.id.tv_on_time;
      TextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tv_on_time_target;
      TextView tvOnTimeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeTarget == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_target;
      TextView tvOrderCountTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountTarget == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_target;
      TextView tvScoreTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The last three lookups fetch plain Views, so any widget type with these ids satisfies
      // them.
      id = R.id.view_progress_on_time_point;
      View viewProgressOnTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressOnTimePoint == null) {
        break missingId;
      }

      id = R.id.view_progress_order_count_point;
      View viewProgressOrderCountPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressOrderCountPoint == null) {
        break missingId;
      }

      // This is the final required id; passing its check means every field below is non-null.
      id = R.id.view_progress_score_point;
      View viewProgressScorePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressScorePoint == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityLevelCenterBinding((RelativeLayout) rootView, btnBack, btnTips, ivAvatar,
          ivLevel, ivPassOnTime, ivPassOrderCount, ivPassScore, llCurrentLevel, llInfo,
          llLeaderboard, llPinOnTime, llPinOrderCount, llPinScore, llProgress, llRecord,
          progressOnTime, progressOrderNum, progressScore, topView, tvExtraTime, tvHighestLevel,
          tvLevelGrading, tvLevelName, tvLevelUp, tvOnTime, tvOnTimeTarget, tvOrderCount,
          tvOrderCountTarget, tvScore, tvScoreTarget, tvTitle, viewBottom, viewProgressOnTimePoint,
          viewProgressOrderCountPoint, viewProgressScorePoint);
    }
    // Converts the numeric id into its full resource name, such as the package, type and entry
    // name of iv_avatar, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
