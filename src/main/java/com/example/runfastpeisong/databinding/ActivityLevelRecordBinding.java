/*
 * Gives typed access to the list and the empty-state label of the level-record layout. inflate
 * builds activity_level_record and passes its root to bind. bind finds the RecyclerView and the
 * TextView, casts the root to LinearLayout and builds the instance. If either id is absent, bind
 * throws a NullPointerException naming that resource, so no field is ever null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityLevelRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No layout manager or adapter is set here. A RecyclerView shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only found here; showing or hiding it relative to the list is left entirely to the caller.
   */
  @NonNull
  public final TextView tvNoRecord;

  private ActivityLevelRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoRecord) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNoRecord = tvNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_level_record, parent, false);
    // This requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked after recycler_view, so that id is the one reported if both are missing.
      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      return new ActivityLevelRecordBinding((LinearLayout) rootView, recyclerView, tvNoRecord);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
