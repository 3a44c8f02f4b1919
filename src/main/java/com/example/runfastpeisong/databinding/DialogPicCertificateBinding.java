/*
 * Inflates the dialog_pic_certificate layout and binds its LinearLayout root to a Button and a
 * MyGridView child. The inflate overloads and bind share one path: inflate, optionally attach by
 * hand, then run bind's ordered lookups. Those lookups either return a fully populated binding or
 * throw, naming the first missing ID.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * one is returned.
 */
public final class DialogPicCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOverOrder;

  @NonNull
  public final MyGridView gvPic;

  private DialogPicCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOverOrder, @NonNull MyGridView gvPic) {
    this.rootView = rootView;
    this.btnOverOrder = btnOverOrder;
    this.gvPic = gvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static DialogPicCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnOverOrder is checked before gvPic. When both are missing, only btn_over_order is reported,
   * because the first failure breaks out at once.
   */
  @NonNull
  public static DialogPicCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_over_order;
      Button btnOverOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOverOrder == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      return new DialogPicCertificateBinding((LinearLayout) rootView, btnOverOrder, gvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
