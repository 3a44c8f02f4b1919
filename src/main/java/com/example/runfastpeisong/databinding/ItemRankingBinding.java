/*
 * Gives typed access to the item_ranking layout: a LinearLayout root holding a CircleImageView
 * under iv_photo, an ImageView under iv_rank, and the tv_name, tv_rank and tv_value TextViews.
 * Both inflate overloads end in bind, which resolves the five IDs in a fixed order. It returns a
 * holder only when all are found and otherwise throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivPhoto is declared with the circleimageview library type, so the view under iv_photo has to
   * be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  /**
   * ivRank and tvRank are separate views under the IDs iv_rank and tv_rank. The holder sets
   * neither one's content or visibility, so that is left to the caller.
   */
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvValue;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivPhoto,
      @NonNull ImageView ivRank, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the explicit addView. A non-null parent still lends
    // layout params. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_photo, iv_rank, tv_name, tv_rank, tv_value. Example: if iv_rank is missing,
    // the second lookup returns null, the last three are skipped, and the exception names iv_rank
    // because id was set just before that lookup.
    missingId: {
      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemRankingBinding((LinearLayout) rootView, ivPhoto, ivRank, tvName, tvRank,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
