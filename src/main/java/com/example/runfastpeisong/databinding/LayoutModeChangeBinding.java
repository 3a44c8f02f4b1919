/*
 * Binds R.layout.layout_mode_change, a LinearLayout root holding three ImageView, three
 * RelativeLayout and five TextView children, to eleven public fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order:
 * the image views, then the relative layouts, then the text views. A binding is returned only when
 * every lookup succeeds; otherwise the first absent id is turned into its resource name and
 * reported in a NullPointerException.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public final class LayoutModeChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so any other root type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivTrans;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlTrans;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTrans;

  private LayoutModeChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivNormal, @NonNull ImageView ivTrans, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlNormal, @NonNull RelativeLayout rlTrans,
      @NonNull TextView tvCancel, @NonNull TextView tvCenter, @NonNull TextView tvConfirm,
      @NonNull TextView tvNormal, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivNormal = ivNormal;
    this.ivTrans = ivTrans;
    this.rlCenter = rlCenter;
    this.rlNormal = rlNormal;
    this.rlTrans = rlTrans;
    this.tvCancel = tvCancel;
    this.tvCenter = tvCenter;
    this.tvConfirm = tvConfirm;
    this.tvNormal = tvNormal;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params for root. When
    // attachToParent is true, the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mode_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModeChangeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block with id left at the id just
    // searched, so the exception reports the first missing child in search order. For example, if
    // all three image views are found but rl_center is not, the message names rl_center and no
    // later id is checked.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_trans;
      ImageView ivTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivTrans == null) {
        break missingId;
      }

      // The result of findChildViewById is typed by the assignment. A view with this id but
      // another type therefore fails with ClassCastException instead of breaking to the missing-id
      // path.
      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rl_trans;
      RelativeLayout rlTrans = ViewBindings.findChildViewById(rootView, id);
      if (rlTrans == null) {
        break missingId;
      }

      // The text views are searched only after every image view and relative layout has been
      // found.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so a swap
      // would still compile and bind the wrong views.
      return new LayoutModeChangeBinding((LinearLayout) rootView, ivCenter, ivNormal, ivTrans,
          rlCenter, rlNormal, rlTrans, tvCancel, tvCenter, tvConfirm, tvNormal, tvTrans);
    }
    // This line is reached only through a break, with id holding the missing view's id.
    // getResourceName turns that id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
