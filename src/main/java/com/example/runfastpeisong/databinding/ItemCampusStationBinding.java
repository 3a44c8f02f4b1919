/*
 * Binds the item_campus_station layout to typed fields for one image and three text views under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds each
 * child by id in turn and calls the private constructor only when all four are found; a missing
 * child ends in an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemCampusStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWait;

  private ItemCampusStationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvGet, @NonNull TextView tvName, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvGet = tvGet;
    this.tvName = tvName;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets a detached item root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; attaching, if requested,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.item_campus_station, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusStationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_photo, tv_get, tv_name, tv_wait, and the first null leaves the block with id
    // pointing at that view.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Reached only if all four views were found; the root must be a LinearLayout for the cast.
      return new ItemCampusStationBinding((LinearLayout) rootView, ivPhoto, tvGet, tvName, tvWait);
    }
    // Turns the failing numeric id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
