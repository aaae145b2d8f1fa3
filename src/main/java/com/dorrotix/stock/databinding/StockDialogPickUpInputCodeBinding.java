/*
 * Supplies the entry points that bind the stock_dialog_pick_up_input_code layout, which exposes no
 * view fields of its own. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent. The longer overloads pass this layout's id to
 * ViewDataBinding, which builds or finds the matching binding.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

public abstract class StockDialogPickUpInputCodeBinding extends ViewDataBinding {
  /**
   * Only forwards to the base. A local field count of 0 from the subclass means no observable
   * slots are tracked.
   */
  public StockDialogPickUpInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StockDialogPickUpInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogPickUpInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockDialogPickUpInputCodeBinding>inflateInternal(inflater, R.layout.stock_dialog_pick_up_input_code, root, attachToRoot, component);
  }

  @NonNull
  public static StockDialogPickUpInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogPickUpInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, and its XML layout
    // parameters are unresolved.
    return ViewDataBinding.<StockDialogPickUpInputCodeBinding>inflateInternal(inflater, R.layout.stock_dialog_pick_up_input_code, null, false, component);
  }

  public static StockDialogPickUpInputCodeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDialogPickUpInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base returns for this layout id.
    return (StockDialogPickUpInputCodeBinding)bind(component, view, R.layout.stock_dialog_pick_up_input_code);
  }
}
