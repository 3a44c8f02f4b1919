/*
 * Binds the holder_path_activity layout, a LinearLayout root with two ImageViews and five
 * TextViews under it, to typed fields. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks each child up by id in a fixed order. It builds the binding only when all
 * seven are found; otherwise it throws, naming the first one missing.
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

public final class HolderPathActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imNav;

  @NonNull
  public final ImageView imPath;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  private HolderPathActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imNav,
      @NonNull ImageView imPath, @NonNull TextView tvDis, @NonNull TextView tvEnd,
      @NonNull TextView tvIndex, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imNav = imNav;
    this.imPath = imPath;
    this.tvDis = tvDis;
    this.tvEnd = tvEnd;
    this.tvIndex = tvIndex;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPathActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which uses parent only for layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_path_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPathActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // Order matters only for the error. If im_nav, im_path and tv_dis are found but tv_end is
      // not, the block breaks there and the message names tv_end. tv_index, tv_start and tv_time
      // are never looked up.
      id = R.id.im_nav;
      ImageView imNav = ViewBindings.findChildViewById(rootView, id);
      if (imNav == null) {
        break missingId;
      }

      id = R.id.im_path;
      ImageView imPath = ViewBindings.findChildViewById(rootView, id);
      if (imPath == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class throws
      // ClassCastException.
      return new HolderPathActivityBinding((LinearLayout) rootView, imNav, imPath, tvDis, tvEnd,
          tvIndex, tvStart, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
