/*
 * Gives typed, non-null access to the three views of the fragment_receiving layout under a
 * LinearLayout root: a MaterialEditText search field, a RecyclerView and a swipe-refresh
 * container. inflate builds the tree, and bind resolves the views by id, throwing on the first
 * missing one, before the private constructor stores them.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * FragmentReceivingBinding
 * Fragment_receiving.xml 视图绑定
 * 实现了 ViewBinding 接口以支持视图绑定功能
 */
public final class FragmentReceivingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library MaterialEditText; the layout must declare that class or a subclass, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final MaterialEditText etSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Private, so every instance comes from bind with all three views already checked.
     */
    private FragmentReceivingBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialEditText etSearch,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 静态工厂方法，用于从布局资源中创建绑定实例
     * 使用默认的 parent 和 attachToParent 参数
     */
    @NonNull
    public static FragmentReceivingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 静态工厂方法，用于从布局资源中创建绑定实例
     */
    @NonNull
    public static FragmentReceivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout's own root rather than parent. A
        // requested attach is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_receiving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定方法，用于将视图绑定到绑定实例
     * 
     * @param rootView 根视图
     * @return FragmentReceivingBinding 实例
     * @throws NullPointerException 如果缺少必需的视图ID
     */
    @NonNull
    public static FragmentReceivingBinding bind(@NonNull View rootView) {
        int id;
        
        // Ids are checked in this order, and the first miss ends the method; its name appears in
        // the message via getResourceName.
        id = R.id.et_search;
        MaterialEditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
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

        // The root is cast last, so a non-LinearLayout root fails only after all three lookups
        // pass.
        return new FragmentReceivingBinding((LinearLayout) rootView, etSearch, recyclerView, refreshLayout);
    }
}
