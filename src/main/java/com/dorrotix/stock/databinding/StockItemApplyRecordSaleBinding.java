/*
 * Gives typed access to the stock_item_apply_record_sale layout: the static inflate and bind
 * methods create or attach a binding through ViewDataBinding, and each subclass implements
 * setViewModel to push a StockApplyRecordSaleItemViewModel into the two exposed views. Use the
 * overloads without a component argument unless a specific binding component is needed; they pass
 * DataBindingUtil's default.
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
import com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemApplyRecordSaleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  /**
   * Holds the last model given to setViewModel, which subclasses store here. It is null until a
   * model is set, and getViewModel returns it unchanged.
   */
  @Bindable
  public StockApplyRecordSaleItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The two
   * views come from the inflated layout and are kept as final public fields.
   */
  public StockItemApplyRecordSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic,
      TextView itemStockTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
  }

  public abstract void setViewModel(@Nullable StockApplyRecordSaleItemViewModel viewModel);

  @Nullable
  public StockApplyRecordSaleItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload, so the layout id is
   * named in only one place.
   */
  @NonNull
  public static StockItemApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockItemApplyRecordSaleBinding>inflateInternal(inflater, R.layout.stock_item_apply_record_sale, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static StockItemApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockItemApplyRecordSaleBinding>inflateInternal(inflater, R.layout.stock_item_apply_record_sale, null, false, component);
  }

  public static StockItemApplyRecordSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding by this layout id, so view is expected to be the root of a
   * stock_item_apply_record_sale layout.
   */
  @Deprecated
  public static StockItemApplyRecordSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockItemApplyRecordSaleBinding)bind(component, view, R.layout.stock_item_apply_record_sale);
  }
}
