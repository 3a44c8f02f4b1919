/*
 * Wraps the about-us screen's layout, whose root is a LinearLayout, in a holder with typed
 * references to seven of its child views, so callers reach them as fields instead of repeated
 * lookups. Both inflate methods build the tree from R.layout.activity_about_us and pass it to
 * bind. bind looks up each required child by ID in a fixed order and returns a holder only when
 * every one is present. A missing view ends bind with a NullPointerException naming the first
 * absent ID, so the layout and this class must agree on IDs and root type.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoImage;

  @NonNull
  public final LinearLayout llContactKf;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLine;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogoImage,
      @NonNull LinearLayout llContactKf, @NonNull LinearLayout llTeam,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAppName, @NonNull TextView tvVersion,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogoImage = ivLogoImage;
    this.llContactKf = llContactKf;
    this.llTeam = llTeam;
    this.recyclerView = recyclerView;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done on the next line, which means bind always receives this
    // layout's own root and not the parent. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found. When several views are absent, the first one in this order is reported.
    missingId: {
      id = R.id.ivLogoImage;
      ImageView ivLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoImage == null) {
        break missingId;
      }

      id = R.id.ll_contact_kf;
      LinearLayout llContactKf = ViewBindings.findChildViewById(rootView, id);
      if (llContactKf == null) {
        break missingId;
      }

      id = R.id.llTeam;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivLogoImage, llContactKf, llTeam,
          recyclerView, tvAppName, tvVersion, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
