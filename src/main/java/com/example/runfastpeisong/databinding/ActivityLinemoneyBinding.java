/*
 * Gives typed access to the single list view of the linemoney layout. inflate builds
 * activity_linemoney and hands its root to bind. bind finds the DragListView, casts the root to
 * LinearLayout and builds the instance. If the list is absent, bind throws a NullPointerException
 * naming its id instead of returning a binding with a null field.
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
import com.evsatro.views.DragListView;

public final class ActivityLinemoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the evsatro DragListView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final DragListView linemoneyListview;

  private ActivityLinemoneyBinding(@NonNull LinearLayout rootView,
      @NonNull DragListView linemoneyListview) {
    this.rootView = rootView;
    this.linemoneyListview = linemoneyListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinemoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinemoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_linemoney, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinemoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required lookup, so any failure from bind names linemoney_listview.
      id = R.id.linemoney_listview;
      DragListView linemoneyListview = ViewBindings.findChildViewById(rootView, id);
      if (linemoneyListview == null) {
        break missingId;
      }

      // The cast happens after the lookup succeeds. A non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityLinemoneyBinding((LinearLayout) rootView, linemoneyListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers never need to null-check linemoneyListview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
