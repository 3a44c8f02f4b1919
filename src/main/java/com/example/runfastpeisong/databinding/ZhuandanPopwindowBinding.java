/*
 * Binds the zhuandan_popwindow layout: a LinearLayout root holding two MyGridView grids, two
 * TextViews, a Button, an EditText and an ImageButton. Both inflate overloads inflate the tree
 * detached, optionally attach it, and then call bind. bind resolves the seven children in
 * declaration order and builds the instance only when none is missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ZhuandanPopwindowBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Its LinearLayout type mirrors the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * gvCourier and gvGroup share the MyGridView type and differ only by layout id, gv_courier
   * versus gv_group.
   */
  @NonNull
  public final MyGridView gvCourier;

  @NonNull
  public final MyGridView gvGroup;

  @NonNull
  public final TextView tvCourier;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final Button zhuandanButton;

  @NonNull
  public final EditText zhuandanEdit;

  @NonNull
  public final ImageButton zhuandanSearch;

  /**
   * Private; only bind creates instances, after each of the seven lookups has succeeded.
   */
  private ZhuandanPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvCourier, @NonNull MyGridView gvGroup, @NonNull TextView tvCourier,
      @NonNull TextView tvGroup, @NonNull Button zhuandanButton, @NonNull EditText zhuandanEdit,
      @NonNull ImageButton zhuandanSearch) {
    this.rootView = rootView;
    this.gvCourier = gvCourier;
    this.gvGroup = gvGroup;
    this.tvCourier = tvCourier;
    this.tvGroup = tvGroup;
    this.zhuandanButton = zhuandanButton;
    this.zhuandanEdit = zhuandanEdit;
    this.zhuandanSearch = zhuandanSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuandanPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuandanPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root, which bind needs. A
    // supplied parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.zhuandan_popwindow, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuandanPopwindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id holding the failing id. Reaching the return
    // means all seven views exist.
    missingId: {
      id = R.id.gv_courier;
      MyGridView gvCourier = ViewBindings.findChildViewById(rootView, id);
      if (gvCourier == null) {
        break missingId;
      }

      id = R.id.gv_group;
      MyGridView gvGroup = ViewBindings.findChildViewById(rootView, id);
      if (gvGroup == null) {
        break missingId;
      }

      id = R.id.tv_courier;
      TextView tvCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvCourier == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.zhuandan_button;
      Button zhuandanButton = ViewBindings.findChildViewById(rootView, id);
      if (zhuandanButton == null) {
        break missingId;
      }

      id = R.id.zhuandan_edit;
      EditText zhuandanEdit = ViewBindings.findChildViewById(rootView, id);
      if (zhuandanEdit == null) {
        break missingId;
      }

      id = R.id.zhuandan_search;
      ImageButton zhuandanSearch = ViewBindings.findChildViewById(rootView, id);
      if (zhuandanSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ZhuandanPopwindowBinding((LinearLayout) rootView, gvCourier, gvGroup, tvCourier,
          tvGroup, zhuandanButton, zhuandanEdit, zhuandanSearch);
    }
    // Example: if both zhuandan_edit and zhuandan_search are absent, the lookups stop at
    // zhuandan_edit, so only that resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
