/*
 * Binds fifteen child views of the activity_insurance layout under a LinearLayout root: an
 * ImageView, two LinearLayouts, two NestedScrollViews and ten TextViews. inflate creates the view
 * tree and passes its root to bind. bind resolves each id in a fixed order and returns a binding
 * once all fifteen are found; otherwise it throws with the resource name of the first missing id.
 * The fields are public and final, so callers read them directly but cannot replace them after
 * bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout llContent1ChinaLife;

  @NonNull
  public final LinearLayout llTel;

  /**
   * Both NestedScrollViews must exist in the layout for bind to succeed, whatever their
   * visibility, since lookups by id also find hidden views.
   */
  @NonNull
  public final NestedScrollView nsvWeicanbao;

  @NonNull
  public final NestedScrollView nsvYicanbao;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent1Baigebao;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvWeicanbaoDesc;

  @NonNull
  public final TextView tvWeicanbaoTitle6;

  /**
   * Private, so a binding exists only after every one of the fifteen lookups returned a view.
   */
  private ActivityInsuranceBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull LinearLayout llContent1ChinaLife, @NonNull LinearLayout llTel,
      @NonNull NestedScrollView nsvWeicanbao, @NonNull NestedScrollView nsvYicanbao,
      @NonNull TextView tvApply, @NonNull TextView tvContent1Baigebao, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvIntroduction, @NonNull TextView tvQuestion,
      @NonNull TextView tvRecord, @NonNull TextView tvReport, @NonNull TextView tvWeicanbaoDesc,
      @NonNull TextView tvWeicanbaoTitle6) {
    this.rootView = rootView;
    this.banner = banner;
    this.llContent1ChinaLife = llContent1ChinaLife;
    this.llTel = llTel;
    this.nsvWeicanbao = nsvWeicanbao;
    this.nsvYicanbao = nsvYicanbao;
    this.tvApply = tvApply;
    this.tvContent1Baigebao = tvContent1Baigebao;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvIntroduction = tvIntroduction;
    this.tvQuestion = tvQuestion;
    this.tvRecord = tvRecord;
    this.tvReport = tvReport;
    this.tvWeicanbaoDesc = tvWeicanbaoDesc;
    this.tvWeicanbaoTitle6 = tvWeicanbaoTitle6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root rather than parent; a true attachToParent then
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // banner is the first lookup, so a layout missing both banner and tv_report reports banner.
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_content_1_china_life;
      LinearLayout llContent1ChinaLife = ViewBindings.findChildViewById(rootView, id);
      if (llContent1ChinaLife == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.nsv_weicanbao;
      NestedScrollView nsvWeicanbao = ViewBindings.findChildViewById(rootView, id);
      if (nsvWeicanbao == null) {
        break missingId;
      }

      id = R.id.nsv_yicanbao;
      NestedScrollView nsvYicanbao = ViewBindings.findChildViewById(rootView, id);
      if (nsvYicanbao == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content_1_baigebao;
      TextView tvContent1Baigebao = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1Baigebao == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_weicanbao_desc;
      TextView tvWeicanbaoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeicanbaoDesc == null) {
        break missingId;
      }

      id = R.id.tv_weicanbao_title6;
      TextView tvWeicanbaoTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeicanbaoTitle6 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the arguments follow the
      // constructor's parameter order, which matches the lookup order.
      return new ActivityInsuranceBinding((LinearLayout) rootView, banner, llContent1ChinaLife,
          llTel, nsvWeicanbao, nsvYicanbao, tvApply, tvContent1Baigebao, tvDesc3, tvDesc4,
          tvIntroduction, tvQuestion, tvRecord, tvReport, tvWeicanbaoDesc, tvWeicanbaoTitle6);
    }
    // Resolves the id saved by the failed lookup, for example
    // com.example.runfastpeisong:id/tv_report, into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with this exception; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
