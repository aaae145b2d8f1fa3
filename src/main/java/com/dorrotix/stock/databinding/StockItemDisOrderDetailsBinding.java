/*
 * Declares the five row views and the bindable StockDisOrderDetailsItemViewModel for the dis-order
 * details item layout, along with static factories that inflate
 * R.layout.stock_item_dis_order_details or bind an existing view to it. Factories without a
 * component use DataBindingUtil's default one and delegate to the overloads that take one, which
 * cast the result to this type. setViewModel is abstract, so a concrete subclass decides how the
 * model reaches these views.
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
import com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsItemViewModel;

public abstract class StockItemDisOrderDetailsBinding extends ViewDataBinding {

    /**
     * View references are handed in once by a subclass's constructor after it maps the layout, and
     * they cannot be reassigned.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView itemStockMyGoodsPic;

    @NonNull
    public final android.widget.TextView itemStockTvName;

    @NonNull
    public final android.widget.TextView stockTextview6;

    @NonNull
    public final android.widget.TextView workTextview;

    @NonNull
    public final android.widget.TextView workTextview2;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    public StockDisOrderDetailsItemViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and should match the number of
     * observable fields the subclass registers.
     */
    public StockItemDisOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView itemStockMyGoodsPic
        , android.widget.TextView itemStockTvName
        , android.widget.TextView stockTextview6
        , android.widget.TextView workTextview
        , android.widget.TextView workTextview2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemStockMyGoodsPic = itemStockMyGoodsPic;
        this.itemStockTvName = itemStockTvName;
        this.stockTextview6 = stockTextview6;
        this.workTextview = workTextview;
        this.workTextview2 = workTextview2;
    }

    /**
     * The subclass stores the model in mViewModel and schedules a rebind so the views pick up its
     * values.
     */
    public abstract void setViewModel(@Nullable StockDisOrderDetailsItemViewModel viewModel);

    @Nullable
    public StockDisOrderDetailsItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StockItemDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StockItemDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StockItemDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (StockItemDisOrderDetailsBinding)inflateInternal(inflater, R.layout.stock_item_dis_order_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static StockItemDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for this layout id with the given parent and attach
        // choice, and the result is cast to this type.
        return (StockItemDisOrderDetailsBinding)inflateInternal(inflater, R.layout.stock_item_dis_order_details, root, attachToRoot, component);
    }

    public static StockItemDisOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockItemDisOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout id, casting the result to this type.
        return (StockItemDisOrderDetailsBinding)bind(component, view, R.layout.stock_item_dis_order_details);
    }
}
