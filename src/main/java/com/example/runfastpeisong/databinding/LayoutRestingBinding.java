/*
 * Binds R.layout.layout_resting, whose root LinearLayout is also exposed as llResting. bind
 * performs no child lookup: it rejects a null view and casts the root, so both fields hold the
 * same object.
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

/**
 * 布局资源类
 * 
 * 描述：
 * - 用于表示一个资源类
 * - 通过XML布局和Binding类名与Java代码关联
 * - 提供对视图组件的直接访问
 */
public final class LayoutRestingBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same instance as llResting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final LinearLayout llResting;

  private LayoutRestingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llResting) {
    this.rootView = rootView;
    this.llResting = llResting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_resting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestingBinding bind(@NonNull View rootView) {
    // This is bind's only check. Without it, a null view would pass the casts, because casting
    // null succeeds, and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llResting = (LinearLayout) rootView;

    return new LayoutRestingBinding((LinearLayout) rootView, llResting);
  }
}
