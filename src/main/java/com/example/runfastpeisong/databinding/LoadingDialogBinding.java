/*
 * Binds R.layout.loading_dialog, whose root is itself a ProgressBar and has no child fields. The
 * inflate overloads inflate the layout and pass the root to bind, which only checks for null and
 * casts.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
public final class LoadingDialogBinding implements ViewBinding {
  /**
   * The whole layout is this single ProgressBar, returned by getRoot.
   */
  @NonNull
  private final ProgressBar rootView;

  private LoadingDialogBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast below and produce a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    return new LoadingDialogBinding((ProgressBar) rootView);
  }
}
