/*
 * Gives typed access to the item_rank_leaderboard layout: a LinearLayout root with the tv_name,
 * tv_rank, tv_unit and tv_value TextViews and a plain View under view_line. A caller gets an
 * instance from either inflate overload or from bind on an existing root. Every path runs bind,
 * which resolves all five children in a fixed order or throws naming the first missing one, so no
 * public field is ever null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemRankLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * viewLine is typed only as View, so any widget under view_line is accepted, and callers get
   * only View methods such as setVisibility.
   */
  @NonNull
  public final View viewLine;

  private ItemRankLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvUnit, @NonNull TextView tvValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form gives no parent and does no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. A non-null parent still supplies layout
    // params, and the manual addView attaches only on request. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rank_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is tv_name, tv_rank, tv_unit, tv_value, view_line. Example: if tv_unit is missing,
    // tv_name and tv_rank are found, the third lookup returns null, the break skips the remaining
    // two, and the message ends with tv_unit's resource name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemRankLeaderboardBinding((LinearLayout) rootView, tvName, tvRank, tvUnit,
          tvValue, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
