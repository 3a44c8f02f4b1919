/*
 * Binds the QR scan layout to typed view references. inflate builds the tree from activity_qr_scan
 * and hands it to bind. bind looks up eleven children by ID, takes the root as a RelativeLayout,
 * and passes everything to the private constructor, which stores them in final fields. An instance
 * therefore exists only when every lookup succeeded.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomMask;

  @NonNull
  public final ImageView captureBtnBack;

  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final TextView captureContent;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final CheckedTextView captureGlim;

  @NonNull
  public final Button captureHand;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final ImageView topMask;

  private ActivityQrScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomMask,
      @NonNull ImageView captureBtnBack, @NonNull RelativeLayout captureContainter,
      @NonNull TextView captureContent, @NonNull RelativeLayout captureCropLayout,
      @NonNull CheckedTextView captureGlim, @NonNull Button captureHand,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull ImageView leftMask, @NonNull ImageView rightMask, @NonNull ImageView topMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.captureBtnBack = captureBtnBack;
    this.captureContainter = captureContainter;
    this.captureContent = captureContent;
    this.captureCropLayout = captureCropLayout;
    this.captureGlim = captureGlim;
    this.captureHand = captureHand;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.leftMask = leftMask;
    this.rightMask = rightMask;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root gets no layout params from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; false stops the inflater from
    // attaching the view, and the addView below attaches it instead, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_mask;
      // findChildViewById searches the views below rootView, and its generic result is cast at
      // this assignment, so a view of another type under this ID throws ClassCastException instead
      // of reaching the break.
      ImageView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.capture_btn_back;
      ImageView captureBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (captureBtnBack == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, and the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout captureContainter = (RelativeLayout) rootView;

      id = R.id.capture_content;
      TextView captureContent = ViewBindings.findChildViewById(rootView, id);
      if (captureContent == null) {
        break missingId;
      }

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_glim;
      CheckedTextView captureGlim = ViewBindings.findChildViewById(rootView, id);
      if (captureGlim == null) {
        break missingId;
      }

      id = R.id.capture_hand;
      Button captureHand = ViewBindings.findChildViewById(rootView, id);
      if (captureHand == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // Reached only when all eleven lookups above returned non-null; the root is cast again for
      // the rootView field.
      return new ActivityQrScanBinding((RelativeLayout) rootView, bottomMask, captureBtnBack,
          captureContainter, captureContent, captureCropLayout, captureGlim, captureHand,
          capturePreview, captureScanLine, leftMask, rightMask, topMask);
    }
    // id still holds the first ID that failed, so later IDs are never checked; a missing
    // capture_glim, for example, yields "Missing required view with ID:
    // com.example.runfastpeisong:id/capture_glim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
