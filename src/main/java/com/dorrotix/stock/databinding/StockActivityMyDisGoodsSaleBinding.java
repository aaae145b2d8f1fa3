/*
 * Declares the typed binding for a goods sale list screen, exposing the search field, the included
 * title binding, the refresh layout, the search button and the bindable viewModel. The static bind
 * and inflate overloads without a component argument pass the default binding component to the
 * overloads that take one. Those overloads look the layout up by its resource id. setViewModel is
 * left to the implementing class.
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
import com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsSaleViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivityMyDisGoodsSaleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final StockIncludeTitleTransBinding includeTitle;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvSearch;
    /**
     * Meant to be changed through setViewModel, which in the implementation also marks the binding
     * dirty and schedules a rebind. Assigning this field directly does neither.
     */
    @Bindable
    public StockMyDisGoodsSaleViewModel viewModel;

    /**
     * The int is the number of observable slots, which the implementation passes as 3.
     */
    public StockActivityMyDisGoodsSaleBinding(Object obj, View view, int i, EditText editText, StockIncludeTitleTransBinding stockIncludeTitleTransBinding, SmartRefreshLayout smartRefreshLayout, TextView textView) {
        super(obj, view, i);
        this.etSearch = editText;
        this.includeTitle = stockIncludeTitleTransBinding;
        this.refresh = smartRefreshLayout;
        this.tvSearch = textView;
    }

    public static StockActivityMyDisGoodsSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockActivityMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockActivityMyDisGoodsSaleBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view, cast to this type.
        return (StockActivityMyDisGoodsSaleBinding) ViewDataBinding.bind(obj, view, R.layout.stock_activity_my_dis_goods_sale);
    }

    @NonNull
    public static StockActivityMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public StockMyDisGoodsSaleViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    @NonNull
    public static StockActivityMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The boolean decides whether the inflated layout is attached to viewGroup.
        return (StockActivityMyDisGoodsSaleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stock_activity_my_dis_goods_sale, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static StockActivityMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (StockActivityMyDisGoodsSaleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stock_activity_my_dis_goods_sale, null, false, obj);
    }

    public abstract void setViewModel(@Nullable StockMyDisGoodsSaleViewModel stockMyDisGoodsSaleViewModel);
}
