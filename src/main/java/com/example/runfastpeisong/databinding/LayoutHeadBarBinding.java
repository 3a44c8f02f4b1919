/*
 * Binds the views of R.layout.layout_head_bar, a RelativeLayout root holding an ImageButton and a
 * TextView, to typed fields. Both inflate overloads end in bind. bind looks up each required child
 * by id and builds the binding only when all of them are found; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * 通用头部标题栏布局Binding类
 * 
 * 描述：
 * - 用于绑定通用头部标题栏布局R.layout.layout_head_bar的视图组件
 * - 提供对返回按钮、标题文本等视图的直接访问
 */
public final class LayoutHeadBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** 返回按钮 */
  @NonNull
  public final ImageButton btnBack;

  /** 标题文本 */
  @NonNull
  public final TextView tvTitle;

  private LayoutHeadBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout params for root. Attaching
    // happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_head_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id. For
    // example, if btn_back is found but tv_title is not, the message names tv_title.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHeadBarBinding((RelativeLayout) rootView, btnBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
