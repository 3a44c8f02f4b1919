/*
 * Holds typed references to the views of the activity_insurance_record layout, so callers need no
 * id lookups of their own. Callers get an instance through inflate, which builds the view tree and
 * hands its root to bind, or they call bind directly on a tree that already exists. bind looks up
 * each required child by id in a fixed order and runs the private constructor only after every
 * lookup succeeds. A returned binding therefore always has every public field set to a real view,
 * and a missing child raises an exception instead.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceRecordBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot. bind casts the
   * given view to LinearLayout, so a layout with a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvInsuranceApplicant;

  @NonNull
  public final TextView tvInsureNo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check in bind.
   */
  private ActivityInsuranceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCalendar,
      @NonNull LinearLayout llContent, @NonNull TextView tvAction, @NonNull TextView tvCreateTime,
      @NonNull TextView tvExpireTime, @NonNull TextView tvInsuranceApplicant,
      @NonNull TextView tvInsureNo, @NonNull TextView tvMoney, @NonNull TextView tvPerson,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvTypeDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.llContent = llContent;
    this.tvAction = tvAction;
    this.tvCreateTime = tvCreateTime;
    this.tvExpireTime = tvExpireTime;
    this.tvInsuranceApplicant = tvInsuranceApplicant;
    this.tvInsureNo = tvInsureNo;
    this.tvMoney = tvMoney;
    this.tvPerson = tvPerson;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With true, the inflater would return the
    // parent instead of the layout's own root, and bind must receive that root.
    View root = inflater.inflate(R.layout.activity_insurance_record, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first id that was not
    // found, and the lookups after it are skipped. For example, if tv_action is absent, btn_back,
    // btn_calendar and ll_content are found, the block exits at tv_action, and the exception names
    // that id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_insurance_applicant;
      TextView tvInsuranceApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceApplicant == null) {
        break missingId;
      }

      id = R.id.tv_insure_no;
      TextView tvInsureNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsureNo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityInsuranceRecordBinding((LinearLayout) rootView, btnBack, btnCalendar,
          llContent, tvAction, tvCreateTime, tvExpireTime, tvInsuranceApplicant, tvInsureNo, tvMoney,
          tvPerson, tvTitle, tvType, tvTypeDesc);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
