/*
 * Binds the activity_insurance_claims_guide_detail layout, whose LinearLayout root holds an
 * included head bar and two TextViews. inflate builds the view tree and passes its root to bind.
 * bind wraps the include with LayoutHeadBarBinding.bind, then resolves the two text views. When
 * any id is missing, it throws with that id's resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceClaimsGuideDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view with id include; its inner views are read through it, not
   * through fields here.
   */
  @NonNull
  public final LayoutHeadBarBinding include;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityInsuranceClaimsGuideDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding include, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.include = include;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance_claims_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.include;
      // Kept as a plain View and handed to LayoutHeadBarBinding.bind, which resolves the views
      // inside it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before tvContent and tvTitle are looked up, so anything this call raises comes ahead
      // of their checks.
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      // These ids are written in camel case, tvContent and tvTitle, and are separate resources
      // from underscored ids such as tv_title.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, after all
      // lookups have passed.
      return new ActivityInsuranceClaimsGuideDetailBinding((LinearLayout) rootView, binding_include,
          tvContent, tvTitle);
    }
    // If tvContent is the first id missing, the message names
    // com.example.runfastpeisong:id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
