/*
 * Binds the activity_team_auth layout, holding one image view, three text views and the header
 * under rl_head as a nested binding. Both inflate overloads end in bind. It checks each id in a
 * fixed order (iv_image, rl_head, tv_add, tv_name, tv_tel) and builds the holder only when all are
 * found. The root must be a LinearLayout.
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

public final class ActivityTeamAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Nested binding built from the view with id rl_head, not the raw view.
   */
  @NonNull
  public final LayoutHeadBarBinding rlHead;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  private ActivityTeamAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LayoutHeadBarBinding rlHead, @NonNull TextView tvAdd, @NonNull TextView tvName,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlHead = rlHead;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_auth, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_head;
      View rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }
      // If binding the header throws, that happens before tv_add and the later ids are checked.
      LayoutHeadBarBinding binding_rlHead = LayoutHeadBarBinding.bind(rlHead);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      return new ActivityTeamAuthBinding((LinearLayout) rootView, ivImage, binding_rlHead, tvAdd,
          tvName, tvTel);
    }
    // Checks stop at the first miss: if tv_add and tv_tel are both absent, only tv_add is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
