/*
 * Typed handle on the activity_insurance_new layout, holding its LinearLayout root, five
 * ImageViews, nine TextViews and the included head bar. inflate creates the layout and passes the
 * root to bind. bind resolves the fifteen children in a fixed order and either builds the binding
 * or throws for the first id it cannot find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  @NonNull
  public final TextView btInfo;

  @NonNull
  public final TextView btPdf1;

  @NonNull
  public final TextView btPdf2;

  /**
   * Not a view: the head bar included in the layout, wrapped in LayoutHeadBarBinding so its own
   * children are reachable.
   */
  @NonNull
  public final LayoutHeadBarBinding include;

  @NonNull
  public final ImageView ivB1;

  @NonNull
  public final ImageView ivB2;

  @NonNull
  public final ImageView ivB3;

  @NonNull
  public final ImageView ivB4;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvUnIn;

  @NonNull
  public final TextView tvUnInHint;

  /**
   * Private; instances come only from bind, after every reference has been found, so no field is
   * ever null.
   */
  private ActivityInsuranceNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgImageView, @NonNull TextView bt1, @NonNull TextView bt2,
      @NonNull TextView bt3, @NonNull TextView btInfo, @NonNull TextView btPdf1,
      @NonNull TextView btPdf2, @NonNull LayoutHeadBarBinding include, @NonNull ImageView ivB1,
      @NonNull ImageView ivB2, @NonNull ImageView ivB3, @NonNull ImageView ivB4,
      @NonNull TextView tvInto, @NonNull TextView tvUnIn, @NonNull TextView tvUnInHint) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.btInfo = btInfo;
    this.btPdf1 = btPdf1;
    this.btPdf2 = btPdf2;
    this.include = include;
    this.ivB1 = ivB1;
    this.ivB2 = ivB2;
    this.ivB3 = ivB3;
    this.ivB4 = ivB4;
    this.tvInto = tvInto;
    this.tvUnIn = tvUnIn;
    this.tvUnInHint = tvUnInHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_insurance_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; when several views are missing, the exception names the first
    // one in this order, for example bt2 before iv_b1.
    missingId: {
      id = R.id.bg_image_view;
      // The search covers rootView's descendants, not rootView itself, and returns null when
      // rootView is not a ViewGroup.
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_info;
      TextView btInfo = ViewBindings.findChildViewById(rootView, id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.bt_pdf1;
      TextView btPdf1 = ViewBindings.findChildViewById(rootView, id);
      if (btPdf1 == null) {
        break missingId;
      }

      id = R.id.bt_pdf2;
      TextView btPdf2 = ViewBindings.findChildViewById(rootView, id);
      if (btPdf2 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The view found under the include id is handed to LayoutHeadBarBinding.bind to build the
      // nested binding.
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      id = R.id.iv_b1;
      ImageView ivB1 = ViewBindings.findChildViewById(rootView, id);
      if (ivB1 == null) {
        break missingId;
      }

      id = R.id.iv_b2;
      ImageView ivB2 = ViewBindings.findChildViewById(rootView, id);
      if (ivB2 == null) {
        break missingId;
      }

      id = R.id.iv_b3;
      ImageView ivB3 = ViewBindings.findChildViewById(rootView, id);
      if (ivB3 == null) {
        break missingId;
      }

      id = R.id.iv_b4;
      ImageView ivB4 = ViewBindings.findChildViewById(rootView, id);
      if (ivB4 == null) {
        break missingId;
      }

      id = R.id.tv_into;
      TextView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tv_un_in;
      TextView tvUnIn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnIn == null) {
        break missingId;
      }

      id = R.id.tv_un_in_hint;
      TextView tvUnInHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnInHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivityInsuranceNewBinding((LinearLayout) rootView, bgImageView, bt1, bt2, bt3,
          btInfo, btPdf1, btPdf2, binding_include, ivB1, ivB2, ivB3, ivB4, tvInto, tvUnIn,
          tvUnInHint);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
