/*
 * Gives typed access to the one CardView of the stock_dialog_stock_dis_add_succ layout. Instances
 * come from the static inflate and bind methods. The short overloads supply
 * DataBindingUtil.getDefaultComponent, and the longer ones hand this layout's id to
 * ViewDataBinding, which returns the binding registered for it. The single view field is set once
 * in the constructor.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

public abstract class StockDialogStockDisAddSuccBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemStockDialogCardviewConfirm;

  /**
   * Stores the card view handed over by the subclass. The field is final and non-null by contract,
   * so it cannot be swapped after construction.
   */
  public StockDialogStockDisAddSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemStockDialogCardviewConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockDialogCardviewConfirm = itemStockDialogCardviewConfirm;
  }

  @NonNull
  public static StockDialogStockDisAddSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree joins root or root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogStockDisAddSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding ViewDataBinding maps to it.
    return ViewDataBinding.<StockDialogStockDisAddSuccBinding>inflateInternal(inflater, R.layout.stock_dialog_stock_dis_add_succ, root, attachToRoot, component);
  }

  @NonNull
  public static StockDialogStockDisAddSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogStockDisAddSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose XML layout parameters are
    // unresolved.
    return ViewDataBinding.<StockDialogStockDisAddSuccBinding>inflateInternal(inflater, R.layout.stock_dialog_stock_dis_add_succ, null, false, component);
  }

  public static StockDialogStockDisAddSuccBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, avoiding a second inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDialogStockDisAddSuccBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding the base returns for this layout id.
    return (StockDialogStockDisAddSuccBinding)bind(component, view, R.layout.stock_dialog_stock_dis_add_succ);
  }
}
