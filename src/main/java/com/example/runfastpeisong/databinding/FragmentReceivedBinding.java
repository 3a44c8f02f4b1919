/*
 * Gives typed, non-null access to the nine views of the fragment_received layout under a
 * LinearLayout root. They include a swipe-refresh container, a RecyclerView, a MaterialSpinner,
 * the ll_bottom_bar layout, and the all-select, confirm and select-num views. The inflate
 * overloads create the tree, and bind resolves each view by id before the private constructor
 * stores them. Nothing else is held, and no field changes afterwards.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentReceivedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAllSelect;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlAllSelect;

    /**
     * Typed as the library MaterialSpinner. bind checks only the id and this cast, so the layout
     * must declare this class or a subclass.
     */
    @NonNull
    public final MaterialSpinner spinner;

    @NonNull
    public final TextView tvAllSelect;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * Parameters follow field order, and bind must pass them the same way. The three TextView
     * arguments would accept one another without a compile error.
     */
    private FragmentReceivedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllSelect,
            @NonNull LinearLayout llBottomBar, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlAllSelect,
            @NonNull MaterialSpinner spinner, @NonNull TextView tvAllSelect,
            @NonNull TextView tvConfirm, @NonNull TextView tvSelectNum) {
        this.rootView = rootView;
        this.ivAllSelect = ivAllSelect;
        this.llBottomBar = llBottomBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlAllSelect = rlAllSelect;
        this.spinner = spinner;
        this.tvAllSelect = tvAllSelect;
        this.tvConfirm = tvConfirm;
        this.tvSelectNum = tvSelectNum;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root then has no parent-generated layout
        // params and is left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose: a requested attach is done by addView below. This keeps root
        // as the inflated layout rather than parent, which LayoutInflater would return when
        // attaching.
        View root = inflater.inflate(R.layout.fragment_received, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReceivedBinding bind(@NonNull View rootView) {
        int id;
        
        // The method stops at the first missing id, so this order decides which id is reported
        // when a layout lacks several of them.
        id = R.id.iv_all_select;
        // A view found under this id but of another class fails with ClassCastException at this
        // assignment, not with the exception below.
        ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
        if (ivAllSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ll_bottom_bar;
        LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
        if (llBottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.refresh_layout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.rl_all_select;
        RelativeLayout rlAllSelect = ViewBindings.findChildViewById(rootView, id);
        if (rlAllSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.spinner;
        MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_all_select;
        TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
        if (tvAllSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_confirm;
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_select_num;
        TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after all nine lookups succeed; any root other than a LinearLayout
        // throws ClassCastException.
        return new FragmentReceivedBinding((LinearLayout) rootView, ivAllSelect, llBottomBar, recyclerView,
                refreshLayout, rlAllSelect, spinner, tvAllSelect, tvConfirm, tvSelectNum);
    }
}
