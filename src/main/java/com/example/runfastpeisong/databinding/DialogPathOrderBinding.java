/*
 * Inflates the dialog_path_order layout and binds its LinearLayout root to an ImageView and a
 * RecyclerView. Both inflate overloads hand off to bind. bind resolves the two children in order
 * and fails fast with the missing ID before the private constructor runs.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * 顺路单dialog
 */
public final class DialogPathOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPathOrder;

  private DialogPathOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvPathOrder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPathOrder = rvPathOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPathOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only after a detached inflate, so the binding always wraps the
   * layout's own root. A null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static DialogPathOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_path_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if ivClose is found but rvPathOrder is not, id still equals R.id.rvPathOrder at
   * the break, so the message names that resource. A root that is not a LinearLayout fails the
   * cast with ClassCastException.
   */
  @NonNull
  public static DialogPathOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPathOrder;
      RecyclerView rvPathOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPathOrder == null) {
        break missingId;
      }

      return new DialogPathOrderBinding((LinearLayout) rootView, ivClose, rvPathOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
