/*
 * Binds the activity_insurance_report_record layout. Its root LinearLayout holds a RecyclerView
 * and a LinearLayout found under ll_no_record. inflate creates the views, and bind checks both ids
 * before the private constructor stores them. As a result, both fields always refer to views that
 * exist in the tree.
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

public final class ActivityInsuranceReportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInsuranceReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoRecord, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNoRecord = llNoRecord;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root, which bind needs. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceReportRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run in order. If ll_no_record is absent, the block exits before
    // recycler_view is searched, and id still holds ll_no_record for the message.
    missingId: {
      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityInsuranceReportRecordBinding((LinearLayout) rootView, llNoRecord,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
