/*
 * Gives typed, non-null access to the six views of the fragment_received_orders layout under a
 * LinearLayout root. These are a confirm button, an all-select checkbox, the ll_select_all layout,
 * a RecyclerView, a swipe-refresh container and the tv_num text view. inflate builds the tree and
 * hands it to bind, which resolves the views by id in a fixed order and constructs the instance.
 * The references never change afterwards.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class FragmentReceivedOrdersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CheckBox cbAllSelect;

    @NonNull
    public final LinearLayout llSelectAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNum;

    /**
     * Reached only from bind, which has already rejected any missing view, so every field is
     * non-null as annotated.
     */
    private FragmentReceivedOrdersBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull CheckBox cbAllSelect, @NonNull LinearLayout llSelectAll,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbAllSelect = cbAllSelect;
        this.llSelectAll = llSelectAll;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvNum = tvNum;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReceivedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached, and the root gets no
        // parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceivedOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the layout itself. parent, when given, only
        // supplies layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.fragment_received_orders, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReceivedOrdersBinding bind(@NonNull View rootView) {
        int id;
        
        // btn_confirm is checked first, so if it and tv_num are both absent, the message names
        // only btn_confirm, formatted by getResourceName as package:type/entry.
        id = R.id.btn_confirm;
        // The generic result is cast to Button at this assignment, so a view with this id but
        // another class throws ClassCastException.
        Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.cb_all_select;
        CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
        if (cbAllSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ll_select_all;
        LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
        if (llSelectAll == null) {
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
        
        id = R.id.tv_num;
        TextView tvNum = ViewBindings.findChildViewById(rootView, id);
        if (tvNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Casting the root to LinearLayout is the last step; a different root type throws
        // ClassCastException after all lookups have passed.
        return new FragmentReceivedOrdersBinding((LinearLayout) rootView, btnConfirm, cbAllSelect,
                llSelectAll, recyclerView, refreshLayout, tvNum);
    }
}
