/*
 * Gives typed access to the item_order_detail_team_exception layout: a ConstraintLayout root and
 * one OrderDetailCommonView found under ID v_exception. Both inflate overloads end in bind, which
 * finds the child or throws, so every instance carries non-null references.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

/**
 * 组队异常记录
 */
public final class ItemOrderDetailTeamExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderDetailCommonView vException;

  private ItemOrderDetailTeamExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailCommonView vException) {
    this.rootView = rootView;
    this.vException = vException;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailTeamExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailTeamExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater attaching the view; a non-null parent still supplies layout
    // params, and the addView below attaches only when asked. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order_detail_team_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailTeamExceptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup, so after the break it still names the view that was not
      // found and the message reports it.
      id = R.id.v_exception;
      OrderDetailCommonView vException = ViewBindings.findChildViewById(rootView, id);
      if (vException == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemOrderDetailTeamExceptionBinding((ConstraintLayout) rootView, vException);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
