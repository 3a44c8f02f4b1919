/*
 * Binds the view_detail_time_delay layout, whose root is itself a RecyclerView, so bind does no
 * child lookups: it checks for null, casts the root and stores that one object as both rootView
 * and rvContent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

public final class ViewDetailTimeDelayBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvContent;

  private ViewDetailTimeDelayBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailTimeDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailTimeDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_detail_time_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailTimeDelayBinding bind(@NonNull View rootView) {
    // With no lookups to run, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvContent and getRoot() refer to the same RecyclerView; a root of any other type throws
    // ClassCastException here.
    RecyclerView rvContent = (RecyclerView) rootView;

    return new ViewDetailTimeDelayBinding((RecyclerView) rootView, rvContent);
  }
}
