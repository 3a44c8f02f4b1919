/*
 * Keeps references to the item_insurance_report_record layout: a LinearLayout root, four TextViews
 * and a plain View named viewLine. Either inflate overload builds the layout and passes it to
 * bind, and bind can also be given a view that is already inflated. bind checks each child in a
 * fixed order and throws on the first id it cannot find, so a returned instance has all five child
 * fields set.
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

public final class ItemInsuranceReportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvSavePics;

  /**
   * Typed as View, so bind accepts any kind of view carrying the id view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemInsuranceReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplyTime, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvSavePics, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvApplyTime = tvApplyTime;
    this.tvCreateTime = tvCreateTime;
    this.tvDetailAddress = tvDetailAddress;
    this.tvSavePics = tvSavePics;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the record layout even when parent
    // is given; parent only supplies LayoutParams. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_insurance_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceReportRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the view that was not
      // found.
      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_save_pics;
      TextView tvSavePics = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePics == null) {
        break missingId;
      }

      // Checked last: if only view_line were missing, the four TextViews would already have been
      // found and the message would name view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new ItemInsuranceReportRecordBinding((LinearLayout) rootView, tvApplyTime, tvCreateTime,
          tvDetailAddress, tvSavePics, viewLine);
    }
    // The resource name for id is looked up only on this failure path, then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
