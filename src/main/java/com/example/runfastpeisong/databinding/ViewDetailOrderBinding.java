/*
 * Binds the view_detail_order layout to three OrderDetailCommonView fields under a LinearLayout
 * root. inflate creates the tree and passes it to bind, which looks up v_order_created,
 * v_order_source and v_order_third_no in that order and constructs the binding only when all three
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCommonView vOrderCreated;

  @NonNull
  public final OrderDetailCommonView vOrderSource;

  @NonNull
  public final OrderDetailCommonView vOrderThirdNo;

  private ViewDetailOrderBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView vOrderCreated, @NonNull OrderDetailCommonView vOrderSource,
      @NonNull OrderDetailCommonView vOrderThirdNo) {
    this.rootView = rootView;
    this.vOrderCreated = vOrderCreated;
    this.vOrderSource = vOrderSource;
    this.vOrderThirdNo = vOrderThirdNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is left to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id keeps the last id tried when a lookup breaks out, so with both v_order_source and
    // v_order_third_no absent the message names v_order_source and stops there.
    missingId: {
      id = R.id.v_order_created;
      OrderDetailCommonView vOrderCreated = ViewBindings.findChildViewById(rootView, id);
      if (vOrderCreated == null) {
        break missingId;
      }

      id = R.id.v_order_source;
      OrderDetailCommonView vOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (vOrderSource == null) {
        break missingId;
      }

      id = R.id.v_order_third_no;
      OrderDetailCommonView vOrderThirdNo = ViewBindings.findChildViewById(rootView, id);
      if (vOrderThirdNo == null) {
        break missingId;
      }

      return new ViewDetailOrderBinding((LinearLayout) rootView, vOrderCreated, vOrderSource,
          vOrderThirdNo);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads as a
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
