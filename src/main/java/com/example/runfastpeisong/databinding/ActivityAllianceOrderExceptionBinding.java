/*
 * Binds the views of the activity_alliance_order_exception layout to typed final fields, so
 * callers reach each child without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves every required child by id and only then calls the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The head
 * bar is held as a nested LayoutHeadBarBinding rather than as a raw View, and the root is reached
 * only through getRoot.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ActivityAllianceOrderExceptionBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to ConstraintLayout, so a layout whose root is
   * any other class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clExceptionReason;

  @NonNull
  public final ConstraintLayout clPicker;

  @NonNull
  public final EditText etDelayTime;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCanFinish;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTime;

  /**
   * Built from the view with id view_top, so the head bar's own children are reached through this
   * nested binding and not through fields of this class.
   */
  @NonNull
  public final LayoutHeadBarBinding viewTop;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so each public
   * field is set exactly once and is never null.
   */
  private ActivityAllianceOrderExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clExceptionReason,
      @NonNull ConstraintLayout clPicker, @NonNull EditText etDelayTime,
      @NonNull EditText etInput, @NonNull MyGridView gvPic, @NonNull LinearLayout llDelay,
      @NonNull TextView tvAdd, @NonNull TextView tvCanFinish, @NonNull TextView tvFinishTime,
      @NonNull TextView tvSelect, @NonNull TextView tvSub, @NonNull TextView tvTime,
      @NonNull LayoutHeadBarBinding viewTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clExceptionReason = clExceptionReason;
    this.clPicker = clPicker;
    this.etDelayTime = etDelayTime;
    this.etInput = etInput;
    this.gvPic = gvPic;
    this.llDelay = llDelay;
    this.tvAdd = tvAdd;
    this.tvCanFinish = tvCanFinish;
    this.tvFinishTime = tvFinishTime;
    this.tvSelect = tvSelect;
    this.tvSub = tvSub;
    this.tvTime = tvTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllianceOrderExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root gets no layout params from a parent, and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllianceOrderExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does the attaching. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_alliance_order_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllianceOrderExceptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookups run in a fixed order, so when several views are missing the error names only the
    // first one; for example, btn_submit is reported before tv_add.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_exception_reason;
      ConstraintLayout clExceptionReason = ViewBindings.findChildViewById(rootView, id);
      if (clExceptionReason == null) {
        break missingId;
      }

      id = R.id.cl_picker;
      ConstraintLayout clPicker = ViewBindings.findChildViewById(rootView, id);
      if (clPicker == null) {
        break missingId;
      }

      id = R.id.et_delay_time;
      EditText etDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (etDelayTime == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      LinearLayout llDelay = ViewBindings.findChildViewById(rootView, id);
      if (llDelay == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_can_finish;
      TextView tvCanFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCanFinish == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Fetched as a plain View because its children are resolved by LayoutHeadBarBinding.bind.
      // That call runs only after every other view of this layout has been found.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_viewTop = LayoutHeadBarBinding.bind(viewTop);

      return new ActivityAllianceOrderExceptionBinding((ConstraintLayout) rootView, btnSubmit,
          clExceptionReason, clPicker, etDelayTime, etInput, gvPic, llDelay, tvAdd, tvCanFinish,
          tvFinishTime, tvSelect, tvSub, tvTime, binding_viewTop);
    }
    // getResourceName returns a package:type/entry string, so a missing tv_time produces a message
    // ending in :id/tv_time. An id unknown to the resources throws Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
