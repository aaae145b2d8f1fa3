/*
 * Holds the views and view model for a logistics list row: six views found in layout
 * stock_item_logistics, plus the StockLogisticsItemViewModel that feeds them. Callers get an
 * instance in one of two ways: the static inflate overloads build the row from that layout
 * resource, and bind wraps a view already inflated from it. They then hand it a model through
 * setViewModel. A subclass supplies setViewModel and the code that copies model values into the
 * two text views.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.order.StockLogisticsItemViewModel;

public abstract class StockItemLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemLogisticsIv;

  @NonNull
  public final View itemLogisticsLine;

  @NonNull
  public final RelativeLayout itemLogisticsLl;

  @NonNull
  public final RelativeLayout itemLogisticsRl;

  @NonNull
  public final TextView itemLogisticsTvState;

  @NonNull
  public final TextView itemLogisticsTvTime;

  /**
   * Written by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
   */
  @Bindable
  public StockLogisticsItemViewModel mViewModel;

  public StockItemLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemLogisticsIv, View itemLogisticsLine, RelativeLayout itemLogisticsLl,
      RelativeLayout itemLogisticsRl, TextView itemLogisticsTvState, TextView itemLogisticsTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLogisticsIv = itemLogisticsIv;
    this.itemLogisticsLine = itemLogisticsLine;
    this.itemLogisticsLl = itemLogisticsLl;
    this.itemLogisticsRl = itemLogisticsRl;
    this.itemLogisticsTvState = itemLogisticsTvState;
    this.itemLogisticsTvTime = itemLogisticsTvTime;
  }

  /**
   * StockItemLogisticsBindingImpl stores the model, sets its dirty bit and requests a rebind; null
   * is accepted and clears both text views on the next pass.
   */
  public abstract void setViewModel(@Nullable StockLogisticsItemViewModel viewModel);

  @Nullable
  public StockLogisticsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
    // parameters and the row is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and the root layout parameters from the
    // XML have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the fixed layout id guarantees the inflated views
    // match this class's fields.
    return ViewDataBinding.<StockItemLogisticsBinding>inflateInternal(inflater, R.layout.stock_item_logistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockItemLogisticsBinding>inflateInternal(inflater, R.layout.stock_item_logistics, null, false, component);
  }

  public static StockItemLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from stock_item_logistics.
    return (StockItemLogisticsBinding)bind(component, view, R.layout.stock_item_logistics);
  }
}
