/*
 * Binds the activity_team_order_exception layout, exposing a MyGridView, a RadioGroup and the
 * header under view_top as a nested binding. bind looks the three up in the order gv_pic,
 * radio_group, view_top. Only a complete set produces the holder; otherwise it throws naming the
 * first absent id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ActivityTeamOrderExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under gv_pic must be a MyGridView, or the typed lookup in bind fails with a
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LayoutHeadBarBinding viewTop;

  private ActivityTeamOrderExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvPic, @NonNull RadioGroup radioGroup,
      @NonNull LayoutHeadBarBinding viewTop) {
    this.rootView = rootView;
    this.gvPic = gvPic;
    this.radioGroup = radioGroup;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamOrderExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamOrderExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_order_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamOrderExceptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The header is fetched as a plain View and then wrapped, unlike the typed lookups above.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_viewTop = LayoutHeadBarBinding.bind(viewTop);

      return new ActivityTeamOrderExceptionBinding((LinearLayout) rootView, gvPic, radioGroup,
          binding_viewTop);
    }
    // id here holds whichever lookup broke out, for example R.id.radio_group if the grid was found
    // but the radio group was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
