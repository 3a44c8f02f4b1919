/*
 * Binds the fragment_my_orders layout to typed references: a LinearLayout root, a
 * LinearLayoutCompat, a ViewPager and a SlidingTabLayout. inflate builds the tree and hands its
 * root to bind. bind resolves each child by id in turn and returns a complete binding, or throws
 * naming the first id it cannot find. All fields are final and assigned only in the private
 * constructor.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayoutCompat rather than plain LinearLayout, so the view under
   * ll_over_time_order must be that class.
   */
  @NonNull
  public final LinearLayoutCompat llOverTimeOrder;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private FragmentMyOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llOverTimeOrder, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.llOverTimeOrder = llOverTimeOrder;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout root rather than the
    // parent. The manual attach below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go ll_over_time_order, then pager, then tab_layout. The first one missing ends the
    // block, and later ones are never checked.
    missingId: {
      id = R.id.ll_over_time_order;
      // The generic result is cast to LinearLayoutCompat on assignment, so a different class under
      // this id throws ClassCastException.
      LinearLayoutCompat llOverTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOverTimeOrder == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another top element fails here.
      return new FragmentMyOrdersBinding((LinearLayout) rootView, llOverTimeOrder, pager,
          tabLayout);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
