/*
 * Binds the activity_phonesetup_meizu layout, a LinearLayout root with one required TextView, to
 * typed fields. inflate feeds the new root into bind, which finds that TextView by the
 * phonesetup_background ID or throws NullPointerException naming it.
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

public final class ActivityPhonesetupMeizuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The phonesetup_background ID is also used by the other phonesetup bindings; each lookup
   * searches only its own root, so the shared ID never reaches across layouts.
   */
  @NonNull
  public final TextView phonesetupBackground;

  private ActivityPhonesetupMeizuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phonesetupBackground) {
    this.rootView = rootView;
    this.phonesetupBackground = phonesetupBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonesetupMeizuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonesetupMeizuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only sets layout params; addView attaches afterwards
    // and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phonesetup_meizu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonesetupMeizuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.phonesetup_background;
      TextView phonesetupBackground = ViewBindings.findChildViewById(rootView, id);
      if (phonesetupBackground == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityPhonesetupMeizuBinding((LinearLayout) rootView, phonesetupBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
