/*
 * Binds R.layout.ll_horizontal_2, a LinearLayout root holding two TextViews, to tv0 and tv1.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up tv_0 and
 * then tv_1, returning a binding only when both are present and otherwise throwing a
 * NullPointerException naming the first missing id.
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
 * 双列信息布局Binding类
 * 
 * 描述：
 * - 用于绑定双列信息布局R.layout.ll_horizontal_2的视图组件
 * - 提供对左右两个文本视图的直接访问
 */
public final class LlHorizontal2Binding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout to set this, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  private LlHorizontal2Binding(@NonNull LinearLayout rootView, @NonNull TextView tv0,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv0 = tv0;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlHorizontal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlHorizontal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's layout params.
    // attachToParent then adds it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ll_horizontal_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlHorizontal2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and a null result breaks out of this block with id still set. For
    // example, tv_0 found and tv_1 missing leaves id at tv_1, which the message reports.
    missingId: {
      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tv0 and tv1 share a type, so their order must follow the constructor's parameters.
      return new LlHorizontal2Binding((LinearLayout) rootView, tv0, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
