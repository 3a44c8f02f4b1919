/*
 * Holds typed references to twelve child views of the activity_group_order_setting layout, whose
 * root is a LinearLayoutCompat. Callers get an instance from inflate, which inflates that layout
 * and passes its root to bind, or they call bind on a view already inflated from it. bind looks up
 * every view by id. It either returns a binding holding all of them or throws naming the first id
 * it could not find, so a returned binding never has a null field. The views form three parallel
 * sets numbered 0 to 2, each with a ConstraintLayout, an ImageView and two TextViews.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityGroupOrderSettingBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl0;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl2;

  @NonNull
  public final ImageView iv0Check;

  @NonNull
  public final ImageView iv1Check;

  @NonNull
  public final ImageView iv2Check;

  @NonNull
  public final TextView tv0Sub;

  @NonNull
  public final TextView tv0Title;

  @NonNull
  public final TextView tv1Sub;

  @NonNull
  public final TextView tv1Title;

  @NonNull
  public final TextView tv2Sub;

  @NonNull
  public final TextView tv2Title;

  /**
   * Private, so every instance comes from bind after all twelve lookups succeed; it only stores
   * the references it is given.
   */
  private ActivityGroupOrderSettingBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout cl0,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout cl1,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout cl2, @NonNull ImageView iv0Check,
      @NonNull ImageView iv1Check, @NonNull ImageView iv2Check, @NonNull TextView tv0Sub,
      @NonNull TextView tv0Title, @NonNull TextView tv1Sub, @NonNull TextView tv1Title,
      @NonNull TextView tv2Sub, @NonNull TextView tv2Title) {
    this.rootView = rootView;
    this.cl0 = cl0;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.iv0Check = iv0Check;
    this.iv1Check = iv1Check;
    this.iv2Check = iv2Check;
    this.tv0Sub = tv0Sub;
    this.tv0Title = tv0Title;
    this.tv1Sub = tv1Sub;
    this.tv1Title = tv1Title;
    this.tv2Sub = tv2Sub;
    this.tv2Title = tv2Title;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards with addView. This keeps root as
    // the layout's own root, not the parent that inflate returns when it attaches. A non-null
    // parent still supplies layout params during inflation. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_order_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOrderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; a successful run
    // cannot reach that path because the block ends in a return.
    missingId: {
      // Lookups run in field order, so if both cl_1 and tv_2_title are missing, id still holds
      // cl_1 when the break happens and only cl_1 is reported.
      id = R.id.cl_0;
      androidx.constraintlayout.widget.ConstraintLayout cl0 = ViewBindings.findChildViewById(rootView, id);
      if (cl0 == null) {
        break missingId;
      }

      id = R.id.cl_1;
      androidx.constraintlayout.widget.ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      androidx.constraintlayout.widget.ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.iv_0_check;
      ImageView iv0Check = ViewBindings.findChildViewById(rootView, id);
      if (iv0Check == null) {
        break missingId;
      }

      id = R.id.iv_1_check;
      ImageView iv1Check = ViewBindings.findChildViewById(rootView, id);
      if (iv1Check == null) {
        break missingId;
      }

      id = R.id.iv_2_check;
      ImageView iv2Check = ViewBindings.findChildViewById(rootView, id);
      if (iv2Check == null) {
        break missingId;
      }

      id = R.id.tv_0_sub;
      TextView tv0Sub = ViewBindings.findChildViewById(rootView, id);
      if (tv0Sub == null) {
        break missingId;
      }

      id = R.id.tv_0_title;
      TextView tv0Title = ViewBindings.findChildViewById(rootView, id);
      if (tv0Title == null) {
        break missingId;
      }

      id = R.id.tv_1_sub;
      TextView tv1Sub = ViewBindings.findChildViewById(rootView, id);
      if (tv1Sub == null) {
        break missingId;
      }

      id = R.id.tv_1_title;
      TextView tv1Title = ViewBindings.findChildViewById(rootView, id);
      if (tv1Title == null) {
        break missingId;
      }

      id = R.id.tv_2_sub;
      TextView tv2Sub = ViewBindings.findChildViewById(rootView, id);
      if (tv2Sub == null) {
        break missingId;
      }

      id = R.id.tv_2_title;
      TextView tv2Title = ViewBindings.findChildViewById(rootView, id);
      if (tv2Title == null) {
        break missingId;
      }

      return new ActivityGroupOrderSettingBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          cl0, cl1, cl2, iv0Check, iv1Check, iv2Check, tv0Sub, tv0Title, tv1Sub, tv1Title, tv2Sub,
          tv2Title);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.example.runfastpeisong:id/cl_0 when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here instead of yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
