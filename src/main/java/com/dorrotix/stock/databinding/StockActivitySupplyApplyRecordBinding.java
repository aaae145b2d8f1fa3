/*
 * Declares the typed binding for the supply apply-record layout, exposing the included title
 * binding, the amount text view and the bindable view model. Its static inflate and bind overloads
 * create an instance for stock_activity_supply_apply_record or attach one to an existing view. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work. setViewModel is left for a subclass to implement.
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
import com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordViewModel;

public abstract class StockActivitySupplyApplyRecordBinding extends ViewDataBinding {
  @NonNull
  public final StockIncludeTitleTransBinding myGoodsTitle;

  /**
   * Amount text view located by id; no binding in the implementation writes to it.
   */
  @NonNull
  public final TextView tvAmount;

  /**
   * Returned by getViewModel and assigned through setViewModel.
   */
  @Bindable
  public StockApplyRecordViewModel mViewModel;

  /**
   * Both views are supplied by the subclass after it locates them in the layout.
   */
  public StockActivitySupplyApplyRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StockIncludeTitleTransBinding myGoodsTitle, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myGoodsTitle = myGoodsTitle;
    this.tvAmount = tvAmount;
  }

  public abstract void setViewModel(@Nullable StockApplyRecordViewModel viewModel);

  @Nullable
  public StockApplyRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivitySupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivitySupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<StockActivitySupplyApplyRecordBinding>inflateInternal(inflater, R.layout.stock_activity_supply_apply_record, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockActivitySupplyApplyRecordBinding>inflateInternal(inflater, R.layout.stock_activity_supply_apply_record, root, attachToRoot, component);
  }

  public static StockActivitySupplyApplyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivitySupplyApplyRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (StockActivitySupplyApplyRecordBinding)bind(component, view, R.layout.stock_activity_supply_apply_record);
  }
}
