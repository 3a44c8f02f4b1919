/*
 * Binds the campus main layout: center and collect image buttons, a FrameLayout content container,
 * and two top text views. Unlike every other field, drawerLayout is not looked up by id. It is the
 * root itself cast to LinearLayout, so getRoot and drawerLayout return the same object. bind
 * checks the remaining five ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityCampusMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCenter;

  @NonNull
  public final ImageButton btnCollect;

  /**
   * Same object as rootView. It is set by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  /**
   * Private, so both root arguments come from bind and always refer to the one root view.
   */
  private ActivityCampusMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCenter,
      @NonNull ImageButton btnCollect, @NonNull LinearLayout drawerLayout,
      @NonNull FrameLayout flContent, @NonNull TextView tvTop1, @NonNull TextView tvTop2) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnCollect = btnCollect;
    this.drawerLayout = drawerLayout;
    this.flContent = flContent;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampusMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that root stays the layout root, which bind needs because
    // drawerLayout is taken from it.
    View root = inflater.inflate(R.layout.activity_campus_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampusMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_center;
      ImageButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageButton btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      // No id check is needed because the root is the drawer view, so this step cannot break. A
      // root that is not a LinearLayout throws ClassCastException here, before fl_content is
      // looked up.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top2;
      TextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same reference, cast twice.
      return new ActivityCampusMainBinding((LinearLayout) rootView, btnCenter, btnCollect,
          drawerLayout, flContent, tvTop1, tvTop2);
    }
    // Only the ids looked up above can reach this point. drawerLayout never does, since it has no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
