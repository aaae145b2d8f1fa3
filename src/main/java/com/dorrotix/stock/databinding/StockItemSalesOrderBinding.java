/*
 * Declares the typed view handles and factory methods for the stock_item_sales_order layout: one
 * ShapeableImageView and three TextViews, bound to a StockSalesOrderItemViewModel. A concrete
 * subclass resolves the views and passes them through the constructor, and implements
 * setViewModel. Each factory without a component forwards DataBindingUtil.getDefaultComponent() to
 * a deprecated overload, which inflates or binds R.layout.stock_item_sales_order.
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

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemSalesOrderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel; it is null until
   * then.
   */
  @Bindable
  public StockSalesOrderItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and is handed to
   * ViewDataBinding unchanged.
   */
  public StockItemSalesOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivPic, TextView tv1, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable StockSalesOrderItemViewModel viewModel);

  @Nullable
  public StockSalesOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
    return ViewDataBinding.<StockItemSalesOrderBinding>inflateInternal(inflater, R.layout.stock_item_sales_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockItemSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned unattached.
    return ViewDataBinding.<StockItemSalesOrderBinding>inflateInternal(inflater, R.layout.stock_item_sales_order, null, false, component);
  }

  public static StockItemSalesOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemSalesOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a stock_item_sales_order layout for this cast to succeed.
    return (StockItemSalesOrderBinding)bind(component, view, R.layout.stock_item_sales_order);
  }
}
