/*
 * Wraps the tv_tag layout, which consists of one TextView root and no children, so bind reduces to
 * a null check and a cast, and both inflate overloads end in bind.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

public final class TvTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams but not attached by the inflater;
    // addView below does that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvTagBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView" rather than reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is anything but a TextView.
    return new TvTagBinding((TextView) rootView);
  }
}
