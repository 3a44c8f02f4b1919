/*
 * Binds the ranking layout to typed references. inflate builds the tree from activity_ranking and
 * passes it to bind. bind looks up twenty-two children in a fixed order and gives them, with the
 * CoordinatorLayout root, to the constructor. Every field is required, so bind either returns a
 * binding with all fields set or throws, naming the first ID it could not find. Callers read the
 * public final fields directly after a single bind.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.aurelion.x.ui.view.watermark.WaterMarkView;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Declared with the CircleImageView type, so bind succeeds only if the view under iv_own_photo
   * is that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivOwnPhoto;

  @NonNull
  public final ImageView ivOwnRank;

  @NonNull
  public final LinearLayoutCompat llChange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any widget under top_view is accepted without a cast failure.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvOwnName;

  @NonNull
  public final TextView tvOwnRank;

  @NonNull
  public final TextView tvOwnValue;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final TextView tvType6;

  @NonNull
  public final WaterMarkView waterMarkView;

  private ActivityRankingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton btnBack, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleImageView ivOwnPhoto, @NonNull ImageView ivOwnRank,
      @NonNull LinearLayoutCompat llChange, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull View topView, @NonNull TextView tvNow,
      @NonNull TextView tvOwnName, @NonNull TextView tvOwnRank, @NonNull TextView tvOwnValue,
      @NonNull TextView tvPre, @NonNull TextView tvTitle, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3, @NonNull TextView tvType4,
      @NonNull TextView tvType5, @NonNull TextView tvType6, @NonNull WaterMarkView waterMarkView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.collapsingToolbar = collapsingToolbar;
    this.ivOwnPhoto = ivOwnPhoto;
    this.ivOwnRank = ivOwnRank;
    this.llChange = llChange;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvNow = tvNow;
    this.tvOwnName = tvOwnName;
    this.tvOwnRank = tvOwnRank;
    this.tvOwnValue = tvOwnValue;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.waterMarkView = waterMarkView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is left unattached for the
    // caller to add or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false here defers attachment to the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each lookup searches only the descendants of this rootView, and the generic result is cast
      // on assignment, so a view of the wrong type throws ClassCastException here rather than
      // being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_own_photo;
      CircleImageView ivOwnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnPhoto == null) {
        break missingId;
      }

      id = R.id.iv_own_rank;
      ImageView ivOwnRank = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnRank == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayoutCompat llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // IDs such as recycler_view and tv_title also appear in other bindings, but each lookup
      // resolves within this inflated tree only.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Because the variable is a plain View, only absence of top_view can fail here, never its
      // type.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_own_name;
      TextView tvOwnName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnName == null) {
        break missingId;
      }

      id = R.id.tv_own_rank;
      TextView tvOwnRank = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnRank == null) {
        break missingId;
      }

      id = R.id.tv_own_value;
      TextView tvOwnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnValue == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_type1 to tv_type6 are six separate lookups in ascending order, so if tv_type4 is
      // missing, tv_type5 and tv_type6 are never searched and tv_type4 is the ID reported.
      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type5;
      TextView tvType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tv_type6;
      TextView tvType6 = ViewBindings.findChildViewById(rootView, id);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.waterMarkView;
      WaterMarkView waterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a layout that is missing a child and also has a
      // non-CoordinatorLayout root reports the missing ID rather than a ClassCastException.
      return new ActivityRankingBinding((CoordinatorLayout) rootView, appBar, btnBack,
          collapsingToolbar, ivOwnPhoto, ivOwnRank, llChange, recyclerView, toolbar, topView, tvNow,
          tvOwnName, tvOwnRank, tvOwnValue, tvPre, tvTitle, tvType1, tvType2, tvType3, tvType4,
          tvType5, tvType6, waterMarkView);
    }
    // Reports the first failed ID as package:type/entry; a missing tv_pre gives "Missing required
    // view with ID: com.example.runfastpeisong:id/tv_pre".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
