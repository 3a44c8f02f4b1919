/*
 * Binds the calc_rule_activity layout, holding a RecyclerView and the header under rl_head as a
 * nested binding. bind finds recycler_view first, then rl_head, wraps the header and returns the
 * holder, or throws naming whichever is missing first.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class CalcRuleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a nested binding rather than the raw rl_head view.
   */
  @NonNull
  public final LayoutHeadBarBinding rlHead;

  private CalcRuleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutHeadBarBinding rlHead) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalcRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalcRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, even though attaching waits for
    // the flag.
    View root = inflater.inflate(R.layout.calc_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalcRuleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the header, so a layout missing both reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_head;
      View rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_rlHead = LayoutHeadBarBinding.bind(rlHead);

      // Requires the root to be a LinearLayout; the cast fails otherwise.
      return new CalcRuleActivityBinding((LinearLayout) rootView, recyclerView, binding_rlHead);
    }
    // id holds R.id.rl_head here only when the list was found and the header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
