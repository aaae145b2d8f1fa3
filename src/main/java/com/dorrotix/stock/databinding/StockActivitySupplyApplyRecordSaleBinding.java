/*
 * Declares the typed binding for the stock_activity_supply_apply_record_sale layout. It exposes
 * the included title binding and the amount TextView, holds a StockApplyRecordSaleViewModel, and
 * offers static factories for creating it. Each inflate overload without a component passes
 * DataBindingUtil's default component to its twin that takes one, and that twin hands the layout
 * id to ViewDataBinding.inflateInternal. bind follows the same route for a view that is already
 * inflated. Subclasses supply setViewModel.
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
import com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleViewModel;

public abstract class StockActivitySupplyApplyRecordSaleBinding extends ViewDataBinding {
  @NonNull
  public final StockIncludeTitleTransBinding myGoodsTitle;

  @NonNull
  public final TextView tvAmount;

  @Bindable
  public StockApplyRecordSaleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that ViewDataBinding tracks; the
   * implementation passes 3 here.
   */
  public StockActivitySupplyApplyRecordSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StockIncludeTitleTransBinding myGoodsTitle, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myGoodsTitle = myGoodsTitle;
    this.tvAmount = tvAmount;
  }

  public abstract void setViewModel(@Nullable StockApplyRecordSaleViewModel viewModel);

  @Nullable
  public StockApplyRecordSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivitySupplyApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<StockActivitySupplyApplyRecordSaleBinding>inflateInternal(inflater, R.layout.stock_activity_supply_apply_record_sale, root, attachToRoot, component);
  }

  @NonNull
  public static StockActivitySupplyApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyApplyRecordSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root view is left unattached and gets no parent
    // layout parameters.
    return ViewDataBinding.<StockActivitySupplyApplyRecordSaleBinding>inflateInternal(inflater, R.layout.stock_activity_supply_apply_record_sale, null, false, component);
  }

  public static StockActivitySupplyApplyRecordSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivitySupplyApplyRecordSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout id and casts it to this type.
    return (StockActivitySupplyApplyRecordSaleBinding)bind(component, view, R.layout.stock_activity_supply_apply_record_sale);
  }
}
