/*
 * Gives typed access to the item_order_dialog layout: a RelativeLayout root plus the ll_item
 * LinearLayout and the tv_content, tv_photo and tv_title TextViews. A caller either inflates a
 * fresh copy with one of the inflate overloads or passes an existing root to bind. Both paths end
 * in bind, which resolves every child or throws, so the public fields only ever hold views that
 * were found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemOrderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvContent;

  /**
   * tvPhoto is a TextView. bind assigns whatever tv_photo resolves to into a TextView variable, so
   * a different widget type under that ID fails with ClassCastException.
   */
  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvContent, @NonNull TextView tvPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvContent = tvContent;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the root is returned detached and the caller
    // adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. A non-null parent still supplies layout
    // params, and the manual addView attaches only when the caller asks. A true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ll_item, tv_content, tv_photo, tv_title, and the first null ends
    // the search. Example: if tv_content is absent, id still holds R.id.tv_content at the break,
    // so the thrown message ends with that ID's resource name.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, which is the case when the view came
      // from the inflate overloads here.
      return new ItemOrderDialogBinding((RelativeLayout) rootView, llItem, tvContent, tvPhoto,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
