/*
 * Wraps the peisongtuan_popwindow layout: a LinearLayout root containing a GridView with id
 * peisongyuan_gridview. The inflate overloads create the tree and defer to bind. bind checks that
 * the GridView exists before building the binding, so the public field of a built instance is
 * never null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * A view binding class for the layout resource {@code peisongtuan_popwindow.xml}.
 */
public final class PeisongtuanPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by peisongyuan_gridview, the same id PeisongyuanPopwindowBinding uses, but in a
   * different layout file.
   */
  @NonNull
  public final GridView peisongyuanGridview;

  private PeisongtuanPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull GridView peisongyuanGridview) {
    this.rootView = rootView;
    this.peisongyuanGridview = peisongyuanGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeisongtuanPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no container to supply layout params; callers add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeisongtuanPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.peisongtuan_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeisongtuanPopwindowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.peisongyuan_gridview;
      GridView peisongyuanGridview = ViewBindings.findChildViewById(rootView, id);
      if (peisongyuanGridview == null) {
        break missingId;
      }

      // Reached only when the GridView was found; the root cast requires a LinearLayout.
      return new PeisongtuanPopwindowBinding((LinearLayout) rootView, peisongyuanGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
