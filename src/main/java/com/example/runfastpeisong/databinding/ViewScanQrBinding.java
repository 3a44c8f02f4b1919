/*
 * Binds the view_scan_qr layout: a FrameLayout root holding a camera PreviewView and a
 * ViewfinderView. The inflate overloads build the tree detached and forward its root to bind. bind
 * resolves both children in order, previewView first, before calling the private constructor.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.ViewfinderView;

public final class ViewScanQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  /**
   * Field name and layout id are both zXingView; its type is ViewfinderView.
   */
  @NonNull
  public final ViewfinderView zXingView;

  private ViewScanQrBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView,
      @NonNull ViewfinderView zXingView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.zXingView = zXingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the inflater returns this layout's root for bind
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_scan_qr, parent, false);
    // attachToParent true assumes parent is non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanQrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. The first null breaks out with id naming that view, so if both are
    // absent only previewView is reported.
    missingId: {
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.zXingView;
      ViewfinderView zXingView = ViewBindings.findChildViewById(rootView, id);
      if (zXingView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewScanQrBinding((FrameLayout) rootView, previewView, zXingView);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
