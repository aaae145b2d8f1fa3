/*
 * Declares the view references and the view-model slot for the order-screen layout, plus static
 * helpers that inflate that layout or bind an existing view to it. The non-deprecated helpers pass
 * the default binding component on to the deprecated overloads, which call ViewDataBinding
 * directly with R.layout.stock_activity_dis_order. A concrete subclass supplies setViewModel and
 * the binding logic.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.order.StockDisOrderViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivityDisOrderBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final StockIncludeTitleTransBinding orderTitle;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvSearch;

    /**
     * Written by the subclass's setViewModel; it stays null until one is set, and getViewModel
     * returns it as is.
     */
    @Bindable
    public StockDisOrderViewModel mViewModel;

    /**
     * Keeps view references already resolved by the subclass; _localFieldCount is the number of
     * observables that subclass watches.
     */
    public StockActivityDisOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, StockIncludeTitleTransBinding orderTitle, SmartRefreshLayout refresh,
        TabLayout tablayout, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.orderTitle = orderTitle;
        this.refresh = refresh;
        this.tablayout = tablayout;
        this.tvSearch = tvSearch;
    }

    public abstract void setViewModel(@Nullable StockDisOrderViewModel viewModel);

    @Nullable
    public StockDisOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StockActivityDisOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockActivityDisOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is expected to be the root of an inflated stock_activity_dis_order layout.
     */
    public static StockActivityDisOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockActivityDisOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StockActivityDisOrderBinding>inflateInternal(inflater, R.layout.stock_activity_dis_order, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StockActivityDisOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<StockActivityDisOrderBinding>inflateInternal(inflater, R.layout.stock_activity_dis_order, null, false, component);
    }

    @Deprecated
    public static StockActivityDisOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id passed here, which picks a binding of this type.
        return (StockActivityDisOrderBinding)ViewDataBinding.bind(component, view, R.layout.stock_activity_dis_order);
    }
}
