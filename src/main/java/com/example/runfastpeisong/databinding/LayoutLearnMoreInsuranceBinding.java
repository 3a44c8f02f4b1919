/*
 * Wraps R.layout.layout_learn_more_insurance as a ViewBinding; its FrameLayout root must contain
 * one ImageButton. The inflate overloads create the view tree and pass it to bind. bind finds the
 * button by id and throws a NullPointerException naming that id when it is absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * 布局资源类
 * 
 * 描述：
 * - 用于表示一个资源类
 * - 通过XML布局和Binding类名与Java代码关联
 * - 提供对视图组件的直接访问
 */
public final class LayoutLearnMoreInsuranceBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnLearnMore;

  private LayoutLearnMoreInsuranceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnLearnMore) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnMoreInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnMoreInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. When attachToParent is
    // true, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_learn_more_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnMoreInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child. If btn_learn_more is not among rootView's descendants,
    // control leaves the block with id still holding it and reaches the throw.
    missingId: {
      id = R.id.btn_learn_more;
      ImageButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      return new LayoutLearnMoreInsuranceBinding((FrameLayout) rootView, btnLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
