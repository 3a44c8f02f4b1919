/*
 * Binds the activity_insurance_claims_guide layout, whose LinearLayout root holds an included head
 * bar and a RecyclerView. bind finds the include by id and wraps it with
 * LayoutHeadBarBinding.bind, so its inner views are reached through the include field. It then
 * finds rv and throws with the name of the first id that is missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceClaimsGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout, not a view; its own root is the view found under id
   * include.
   */
  @NonNull
  public final LayoutHeadBarBinding include;

  @NonNull
  public final RecyclerView rv;

  private ActivityInsuranceClaimsGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding include, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.include = include;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned binding's root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView so root remains the layout root; attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_insurance_claims_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View, since only LayoutHeadBarBinding.bind needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before rv is looked up, so anything this call raises comes ahead of the rv check.
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityInsuranceClaimsGuideBinding((LinearLayout) rootView, binding_include, rv);
    }
    // Names the failed id, for instance com.example.runfastpeisong:id/rv, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
