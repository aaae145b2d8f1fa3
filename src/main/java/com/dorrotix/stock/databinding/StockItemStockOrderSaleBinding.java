/*
 * Declares the view references and view model slot for the stock_item_stock_order_sale layout,
 * plus the static ways to obtain a binding for it. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind R.layout.stock_item_stock_order_sale and cast the result. setViewModel is abstract, so any
 * concrete binding must supply it.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemStockOrderSaleBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemMyStockOrderBtn1;
    @NonNull
    
    public final TextView itemMyStockOrderBtn2;
    @NonNull
    
    public final TextView itemMyStockOrderBtn3;
    @NonNull
    
    public final Button itemMyStockOrderBtn4;
    @NonNull
    
    public final Button itemMyStockOrderBtn5;
    @NonNull
    
    public final ShapeableImageView itemMyStockOrderIvPic;
    @NonNull
    
    public final LinearLayout itemMyStockOrderLl;
    @NonNull
    
    public final TextView itemMyStockOrderTvAmountTotal;
    @NonNull
    
    public final TextView itemMyStockOrderTvDiscount;
    @NonNull
    
    public final TextView itemMyStockOrderTvName;
    @NonNull
    
    public final TextView itemMyStockOrderTvNum;
    @NonNull
    
    public final TextView itemMyStockOrderTvSpecname;
    @NonNull
    
    public final View line;
    /**
     * getViewModel returns this field as is, so it stays null until something assigns it.
     */
    @Bindable
    public StockOrderItemSaleViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observables a subclass
     * can register; every view argument is stored unchanged in the matching final field.
     */
    public StockItemStockOrderSaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemMyStockOrderBtn1
        , TextView itemMyStockOrderBtn2
        , TextView itemMyStockOrderBtn3
        , Button itemMyStockOrderBtn4
        , Button itemMyStockOrderBtn5
        , ShapeableImageView itemMyStockOrderIvPic
        , LinearLayout itemMyStockOrderLl
        , TextView itemMyStockOrderTvAmountTotal
        , TextView itemMyStockOrderTvDiscount
        , TextView itemMyStockOrderTvName
        , TextView itemMyStockOrderTvNum
        , TextView itemMyStockOrderTvSpecname
        , View line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMyStockOrderBtn1 = itemMyStockOrderBtn1;
        this.itemMyStockOrderBtn2 = itemMyStockOrderBtn2;
        this.itemMyStockOrderBtn3 = itemMyStockOrderBtn3;
        this.itemMyStockOrderBtn4 = itemMyStockOrderBtn4;
        this.itemMyStockOrderBtn5 = itemMyStockOrderBtn5;
        this.itemMyStockOrderIvPic = itemMyStockOrderIvPic;
        this.itemMyStockOrderLl = itemMyStockOrderLl;
        this.itemMyStockOrderTvAmountTotal = itemMyStockOrderTvAmountTotal;
        this.itemMyStockOrderTvDiscount = itemMyStockOrderTvDiscount;
        this.itemMyStockOrderTvName = itemMyStockOrderTvName;
        this.itemMyStockOrderTvNum = itemMyStockOrderTvNum;
        this.itemMyStockOrderTvSpecname = itemMyStockOrderTvSpecname;
        this.line = line;
    }

    /**
     * Declared abstract, so any concrete binding must implement it; this class only holds the
     * mViewModel field.
     */
    public abstract void setViewModel(@Nullable StockOrderItemSaleViewModel viewModel);

    @Nullable
    public StockOrderItemSaleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StockItemStockOrderSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters for the inflated row, and attachToRoot decides
        // whether the row is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockItemStockOrderSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StockItemStockOrderSaleBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockItemStockOrderSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.stock_item_stock_order_sale producing a binding of this
        // class.
        return (StockItemStockOrderSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_order_sale,
            root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static StockItemStockOrderSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null root and no attachment.
        return (StockItemStockOrderSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_order_sale, null, false, component);
    }

    @Deprecated
    public static StockItemStockOrderSaleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view with the given component and casts the result to this class.
        return (StockItemStockOrderSaleBinding) ViewDataBinding.bind(component, view, R.layout.stock_item_stock_order_sale);
    }
}
