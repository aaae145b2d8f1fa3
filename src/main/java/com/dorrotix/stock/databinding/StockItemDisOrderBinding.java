/*
 * Declares the row views and the bindable StockDisOrderItemViewModel for the dis-order list
 * layout, plus static factories that inflate R.layout.stock_item_dis_order or bind an existing
 * view to it. Overloads without a component fill in DataBindingUtil's default component and
 * delegate to the forms that take one. setViewModel is left to a concrete subclass, which also
 * pushes values into these views.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.order.StockDisOrderItemViewModel;

public abstract class StockItemDisOrderBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivPic;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    public StockDisOrderItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass listens to. The view
     * arguments come from the bindings array it mapped from the layout.
     */
    public StockItemDisOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivPic
        , android.widget.TextView tv1
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tv1 = tv1;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(@Nullable StockDisOrderItemViewModel viewModel);

    @Nullable
    public StockDisOrderItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StockItemDisOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StockItemDisOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StockItemDisOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (StockItemDisOrderBinding)inflateInternal(inflater, R.layout.stock_item_dis_order, null, false, component);
    }

    @Deprecated
    @NonNull
    public static StockItemDisOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for this layout id, and the result is cast to this
        // type.
        return (StockItemDisOrderBinding)inflateInternal(inflater, R.layout.stock_item_dis_order, root, attachToRoot, component);
    }

    public static StockItemDisOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockItemDisOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from this layout id, casting the result to this
        // type.
        return (StockItemDisOrderBinding)bind(component, view, R.layout.stock_item_dis_order);
    }
}
