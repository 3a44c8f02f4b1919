/*
 * Wraps the activity_center_main layout so callers get typed, final references to its root and
 * nine child views without looking each one up. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves every child by ID and calls the private constructor only
 * once all nine are found. A binding therefore exists only for a complete tree, and its fields
 * never change after construction.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCenterMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout, the same type bind
   * casts the passed-in view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCenter;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final ViewPager pager;

  /**
   * tabLayout1 and tabLayout2 share a type, so only their IDs, tab_layout_1 and tab_layout_2, tell
   * them apart in bind; swapping those IDs in the layout swaps what each field points to.
   */
  @NonNull
  public final SlidingTabLayout tabLayout1;

  @NonNull
  public final SlidingTabLayout tabLayout2;

  /**
   * Reachable only through bind, which passes in views it has already checked for null.
   */
  private ActivityCenterMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCenter, @NonNull ImageButton btnScan,
      @NonNull Button btnSendMessage, @NonNull EditText etSearch, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout llHeader, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout1, @NonNull SlidingTabLayout tabLayout2) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnScan = btnScan;
    this.btnSendMessage = btnSendMessage;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llHeader = llHeader;
    this.pager = pager;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the inflater has no layout params to give the root,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // the parent, and bind receives the right view. A parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_center_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_center;
      ImageButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout_1;
      SlidingTabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_layout_2;
      SlidingTabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a RelativeLayout; any other root type
      // throws ClassCastException here, after every child was found.
      return new ActivityCenterMainBinding((RelativeLayout) rootView, btnCenter, btnScan,
          btnSendMessage, etSearch, ivDelete, llHeader, pager, tabLayout1, tabLayout2);
    }
    // Reached only through a break, so id still holds the ID that failed, and getResourceName
    // turns it into a name of the form package:id/entry. For example, if btn_center is found but
    // btn_scan is not, id is R.id.btn_scan and the message ends with id/btn_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
