/*
 * Wraps the put_meal_activity layout: a LinearLayout root holding a Button, a TagFlowLayout, three
 * container layouts and four TextViews. Both inflate overloads produce the view tree and call
 * bind. bind resolves the nine ids in a fixed order and builds the binding only when all are
 * present, so every public field of a built instance is non-null. The first id not found ends the
 * search and is named in a NullPointerException.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.FlowLayout.TagFlowLayout;

/**
 * A view binding class for the layout resource {@code put_meal_activity.xml}.
 */
public final class PutMealActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  /**
   * The flow_layout element must be a TagFlowLayout for the generic lookup to assign here without
   * a ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * llNoBox is a LinearLayoutCompat while llPutMeal and llPutSuc are plain LinearLayouts; each
   * type must match its element in the layout.
   */
  @NonNull
  public final LinearLayoutCompat llNoBox;

  @NonNull
  public final LinearLayout llPutMeal;

  @NonNull
  public final LinearLayout llPutSuc;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvCellNo;

  @NonNull
  public final TextView tvContactTeam;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private; only bind calls it, passing the nine children in field order after the root.
   */
  private PutMealActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull TagFlowLayout flowLayout, @NonNull LinearLayoutCompat llNoBox,
      @NonNull LinearLayout llPutMeal, @NonNull LinearLayout llPutSuc, @NonNull TextView tvBoxName,
      @NonNull TextView tvCellNo, @NonNull TextView tvContactTeam, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.flowLayout = flowLayout;
    this.llNoBox = llNoBox;
    this.llPutMeal = llPutMeal;
    this.llPutSuc = llPutSuc;
    this.tvBoxName = tvBoxName;
    this.tvCellNo = tvCellNo;
    this.tvContactTeam = tvContactTeam;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PutMealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PutMealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the addView below is the
    // only place the root joins parent.
    View root = inflater.inflate(R.layout.put_meal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PutMealActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The search order is btn_open, flow_layout, ll_no_box, ll_put_meal, ll_put_suc,
      // tv_box_name, tv_cell_no, tv_contact_team, tv_get_code. If ll_put_suc and tv_get_code are
      // both missing, only ll_put_suc is reported.
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_box;
      LinearLayoutCompat llNoBox = ViewBindings.findChildViewById(rootView, id);
      if (llNoBox == null) {
        break missingId;
      }

      id = R.id.ll_put_meal;
      LinearLayout llPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (llPutMeal == null) {
        break missingId;
      }

      id = R.id.ll_put_suc;
      LinearLayout llPutSuc = ViewBindings.findChildViewById(rootView, id);
      if (llPutSuc == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_cell_no;
      TextView tvCellNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCellNo == null) {
        break missingId;
      }

      id = R.id.tv_contact_team;
      TextView tvContactTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTeam == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new PutMealActivityBinding((LinearLayout) rootView, btnOpen, flowLayout, llNoBox,
          llPutMeal, llPutSuc, tvBoxName, tvCellNo, tvContactTeam, tvGetCode);
    }
    // Reached only via break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
