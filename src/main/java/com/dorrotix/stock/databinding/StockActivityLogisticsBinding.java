/*
 * Declares the binding type for the stock_activity_logistics layout: the typed view references,
 * the bindable StockLogisticsViewModel and static factories. The factories inflate the layout or
 * attach to an existing view through ViewDataBinding. A concrete subclass supplies setViewModel
 * and the actual expression updates.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.order.StockLogisticsViewModel;

public abstract class StockActivityLogisticsBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor and never reassigned, so they stay
     * valid for the binding's lifetime.
     */
    @NonNull
    public final RecyclerView logisticsDetailsRv;

    /**
     * Binding of the included title layout, exposed so callers can reach its views and variables.
     */
    @NonNull
    public final StockIncludeTitleBinding logisticsDetailsTitle;

    @NonNull
    public final TextView logisticsDetailsTv;

    @NonNull
    public final TextView logisticsDetailsTvCompany;

    @NonNull
    public final TextView logisticsDetailsTvDeliveryman;

    @NonNull
    public final TextView logisticsDetailsTvNum;

    @NonNull
    public final TextView logisticsDetailsTvPhone;

    /**
     * Backing field for the bindable variable. The subclass setViewModel writes it, and
     * getViewModel returns it unchanged, null until first set.
     */
    @Bindable
    public StockLogisticsViewModel mViewModel;

    public StockActivityLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView logisticsDetailsRv, StockIncludeTitleBinding logisticsDetailsTitle, TextView logisticsDetailsTv, TextView logisticsDetailsTvCompany, TextView logisticsDetailsTvDeliveryman, TextView logisticsDetailsTvNum, TextView logisticsDetailsTvPhone) {
        // _localFieldCount sets how many observable listener slots the base class allocates for
        // this layout's expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.logisticsDetailsRv = logisticsDetailsRv;
        this.logisticsDetailsTitle = logisticsDetailsTitle;
        this.logisticsDetailsTv = logisticsDetailsTv;
        this.logisticsDetailsTvCompany = logisticsDetailsTvCompany;
        this.logisticsDetailsTvDeliveryman = logisticsDetailsTvDeliveryman;
        this.logisticsDetailsTvNum = logisticsDetailsTvNum;
        this.logisticsDetailsTvPhone = logisticsDetailsTvPhone;
    }

    @NonNull
    public static StockActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_logistics, null, false, component);
    }

    public static StockActivityLogisticsBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, again using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockActivityLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the stock_activity_logistics layout, because the result is cast
        // to this binding type.
        return (StockActivityLogisticsBinding) ViewDataBinding.bind(component, view, R.layout.stock_activity_logistics);
    }

    @NonNull
    public static StockActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, layout parameters come from that parent, and attachToRoot decides
        // whether the view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_logistics, root, attachToRoot, component);
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind so the
     * views reflect it.
     */
    public abstract void setViewModel(@Nullable StockLogisticsViewModel viewModel);

    @Nullable
    public StockLogisticsViewModel getViewModel() {
        return mViewModel;
    }
}
