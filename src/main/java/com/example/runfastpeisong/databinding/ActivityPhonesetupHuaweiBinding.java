/*
 * Wraps the activity_phonesetup_huawei layout. No child views are bound, so the binding exposes
 * only its LinearLayout root, and inflate forwards straight to a bind that does no lookups.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

public final class ActivityPhonesetupHuaweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPhonesetupHuaweiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonesetupHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonesetupHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards and fails if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_phonesetup_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonesetupHuaweiBinding bind(@NonNull View rootView) {
    // The only check is on rootView itself, which fails with a NullPointerException naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPhonesetupHuaweiBinding((LinearLayout) rootView);
  }
}
