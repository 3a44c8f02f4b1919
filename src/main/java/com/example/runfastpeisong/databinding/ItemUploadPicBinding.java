/*
 * Holds typed references to the two child views of the item_upload_pic layout, whose root is a
 * SquareLayout. inflate inflates that layout and passes the root to bind, which looks up both
 * children and builds the instance. If either child is missing, bind throws instead.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.SquareLayout;

public final class ItemUploadPicBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a SquareLayout.
   */
  @NonNull
  private final SquareLayout rootView;

  /**
   * Both public fields are final and set once by the private constructor, after bind has confirmed
   * them.
   */
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView ivPic;

  private ItemUploadPicBinding(@NonNull SquareLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the SquareLayout root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // btn_delete is checked first, so if both views are missing, the message names btn_delete.
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new ItemUploadPicBinding((SquareLayout) rootView, btnDelete, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
