/*
 * Binds R.layout.layout_map_select, a LinearLayout with four TextViews, to public fields. Either
 * inflate overload builds the tree and hands its root to bind, which resolves tvAmap, tvBmap,
 * tvCancel and tvTmap in that order. The binding is created only when all four exist. The first
 * missing view stops the lookup, and its resource name goes into the thrown exception.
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

/**
 * 布局资源类
 * 
 * 描述：
 * - 用于表示一个资源类
 * - 通过XML布局和Binding类名与Java代码关联
 * - 提供对视图组件的直接访问
 */
public final class LayoutMapSelectBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBmap;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTmap;

  private LayoutMapSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmap,
      @NonNull TextView tvBmap, @NonNull TextView tvCancel, @NonNull TextView tvTmap) {
    this.rootView = rootView;
    this.tvAmap = tvAmap;
    this.tvBmap = tvBmap;
    this.tvCancel = tvCancel;
    this.tvTmap = tvTmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but not attached, so root gets the parent's layout params. The explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each failure breaks here with id unchanged. For example,
    // with tvAmap and tvBmap found but tvCancel absent, the message names tvCancel and tvTmap is
    // never searched.
    missingId: {
      id = R.id.tvAmap;
      TextView tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tvBmap;
      TextView tvBmap = ViewBindings.findChildViewById(rootView, id);
      if (tvBmap == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTmap;
      TextView tvTmap = ViewBindings.findChildViewById(rootView, id);
      if (tvTmap == null) {
        break missingId;
      }

      // All four arguments are TextViews, so their order must match the constructor's parameter
      // order; a swap would still compile.
      return new LayoutMapSelectBinding((LinearLayout) rootView, tvAmap, tvBmap, tvCancel, tvTmap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
