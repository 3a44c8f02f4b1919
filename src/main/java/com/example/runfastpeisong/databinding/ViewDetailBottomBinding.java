/*
 * Binds the view_detail_bottom layout, a LinearLayout root whose nine required children (one
 * Button, five TextViews and three LinearLayouts) become public fields. Both inflate overloads end
 * in bind. bind finds each child by id in the order the fields are declared and builds the binding
 * only when none is missing; otherwise it throws with the missing id's resource name. Callers
 * reach the children through the fields and the root through getRoot.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ViewDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child typed as Button. Its lookup runs first, so its absence is reported
   * before any other child is checked.
   */
  @NonNull
  public final Button btnCancelPutMeal;

  /**
   * btnMain is typed as TextView rather than Button, like btnPutMeal. bind requests this same type
   * from findChildViewById, so the field type and the local variable in bind must change together.
   */
  @NonNull
  public final TextView btnMain;

  @NonNull
  public final TextView btnPutMeal;

  /**
   * These three containers are bound as LinearLayout, so a layout that switches one of them to
   * another ViewGroup type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llCupboardInfo;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvRefuse;

  private ViewDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelPutMeal, @NonNull TextView btnMain, @NonNull TextView btnPutMeal,
      @NonNull LinearLayout llCupboardInfo, @NonNull LinearLayout llIssue,
      @NonNull LinearLayout llRelation, @NonNull TextView tvBoxName, @NonNull TextView tvBoxStatus,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.btnCancelPutMeal = btnCancelPutMeal;
    this.btnMain = btnMain;
    this.btnPutMeal = btnPutMeal;
    this.llCupboardInfo = llCupboardInfo;
    this.llIssue = llIssue;
    this.llRelation = llRelation;
    this.tvBoxName = tvBoxName;
    this.tvBoxStatus = tvBoxStatus;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-appropriate LayoutParams.
    // The separate addView then attaches it and requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailBottomBinding bind(@NonNull View rootView) {
    // The first missing required child aborts binding, reporting its resource name.
    int id;
    // Nine lookups run in field order, and the first null breaks out with id set to that child's
    // id. For example, if btn_cancel_put_meal, btn_main and btn_put_meal resolve but
    // ll_cupboard_info does not, the message names ll_cupboard_info and the remaining five ids are
    // never looked up.
    missingId: {
      id = R.id.btn_cancel_put_meal;
      Button btnCancelPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPutMeal == null) {
        break missingId;
      }

      id = R.id.btn_main;
      TextView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_put_meal;
      TextView btnPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnPutMeal == null) {
        break missingId;
      }

      id = R.id.ll_cupboard_info;
      LinearLayout llCupboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCupboardInfo == null) {
        break missingId;
      }

      id = R.id.ll_issue;
      LinearLayout llIssue = ViewBindings.findChildViewById(rootView, id);
      if (llIssue == null) {
        break missingId;
      }

      id = R.id.ll_relation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_status;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new ViewDetailBottomBinding((LinearLayout) rootView, btnCancelPutMeal, btnMain,
          btnPutMeal, llCupboardInfo, llIssue, llRelation, tvBoxName, tvBoxStatus, tvRefuse);
    }
    // id still holds the failed lookup's id, and getResourceName renders it as package:id/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
