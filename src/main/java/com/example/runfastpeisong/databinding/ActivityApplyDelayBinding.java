/*
 * Binds the views of the activity_apply_delay layout to typed final fields: a submit Button, a
 * reason EditText, a MyGridView, a time row with its TextView, and a word-count TextView. The
 * inflate overloads build the view tree and hand it to bind. bind verifies each child by id and
 * creates the binding only when all of them are present; a missing child throws, naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ActivityApplyDelayBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is cast to LinearLayout in bind, so a
   * root of another class raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvSceneTime;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private and reached only through bind, so callers never see a binding with a null field.
   */
  private ActivityApplyDelayBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etReason, @NonNull MyGridView gvPic, @NonNull LinearLayout llTime,
      @NonNull TextView tvSceneTime, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.gvPic = gvPic;
    this.llTime = llTime;
    this.tvSceneTime = tvSceneTime;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params, and addView attaches
    // afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_apply_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyDelayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookup order fixes which id is reported when several are missing: btn_submit first,
    // tv_word_count last.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_scene_time;
      TextView tvSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTime == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only once all six child lookups have returned non-null.
      return new ActivityApplyDelayBinding((LinearLayout) rootView, btnSubmit, etReason, gvPic,
          llTime, tvSceneTime, tvWordCount);
    }
    // The message names the resource in package:id/entry form; for example, a missing ll_time ends
    // in :id/ll_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
