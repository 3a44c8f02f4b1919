/*
 * Binds the account-and-security layout, whose root is a LinearLayout, and keeps references to its
 * two LinearLayout children. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and hands it to bind. bind looks up both IDs in order and throws a NullPointerException
 * naming the first one that is absent, so no instance exists with a null field.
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

public final class ActivityAccountAndSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeTel;

  @NonNull
  public final LinearLayout llLogout;

  private ActivityAccountAndSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeTel, @NonNull LinearLayout llLogout) {
    this.rootView = rootView;
    this.llChangeTel = llChangeTel;
    this.llLogout = llLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below, so bind gets this
    // layout's root. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.ll_change_tel;
      LinearLayout llChangeTel = ViewBindings.findChildViewById(rootView, id);
      if (llChangeTel == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a LinearLayout.
      return new ActivityAccountAndSecurityBinding((LinearLayout) rootView, llChangeTel, llLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
