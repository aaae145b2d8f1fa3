/*
 * Gives typed access to the views of the stock_activity_lock_details_sale layout and to one
 * bindable StockLockDetailsSaleViewModel, so screens can work with them without looking views up
 * by id. Callers get an instance from one of the static factories, either by inflating the layout
 * or by binding a view that already exists. The convenience overloads pass the default binding
 * component from DataBindingUtil to the deprecated overloads, and those hand the work to
 * ViewDataBinding. After that, setViewModel supplies the model, and getViewModel reads back
 * whatever is stored in mViewModel.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.goods.details.lock.StockLockDetailsSaleViewModel;

/**
 * Abstract because setViewModel has no body here, so any instance returned by the factories is a
 * concrete subclass.
 */
public abstract class StockActivityLockDetailsSaleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemMyStockGoodsDetailsLlDetails;

  @NonNull
  public final RelativeLayout itemMyStockGoodsDetailsRlLockDay;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvFreezeRatio;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvFreezeTotal;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvLockLimit;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvRetailAmount;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvSoldNum;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvStartDate;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvStockAmount;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvStockNum;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvTotalAmount;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvUnfreeze;

  /**
   * Holds a nested binding object rather than a view, so the title's own views are reached through
   * its fields.
   */
  @NonNull
  public final StockIncludeTitleBinding lockTitle;

  @NonNull
  public final TextView lockTvState;

  /**
   * Null until a model is assigned; marked bindable so observers can be notified when the model
   * changes.
   */
  @Bindable
  public StockLockDetailsSaleViewModel mViewModel;

  public StockActivityLockDetailsSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemMyStockGoodsDetailsLlDetails,
      RelativeLayout itemMyStockGoodsDetailsRlLockDay,
      TextView itemMyStockGoodsDetailsTvFreezeRatio,
      TextView itemMyStockGoodsDetailsTvFreezeTotal,
      TextView itemMyStockGoodsDetailsTvLockLimit, TextView itemMyStockGoodsDetailsTvRetailAmount,
      TextView itemMyStockGoodsDetailsTvSoldNum, TextView itemMyStockGoodsDetailsTvStartDate,
      TextView itemMyStockGoodsDetailsTvStockAmount, TextView itemMyStockGoodsDetailsTvStockNum,
      TextView itemMyStockGoodsDetailsTvTotalAmount,
      TextView itemMyStockGoodsDetailsTvUnfreeze, StockIncludeTitleBinding lockTitle,
      TextView lockTvState) {
    // The count of locally observed fields goes to the superclass, and each final view reference
    // is assigned exactly once after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMyStockGoodsDetailsLlDetails = itemMyStockGoodsDetailsLlDetails;
    this.itemMyStockGoodsDetailsRlLockDay = itemMyStockGoodsDetailsRlLockDay;
    this.itemMyStockGoodsDetailsTvFreezeRatio = itemMyStockGoodsDetailsTvFreezeRatio;
    this.itemMyStockGoodsDetailsTvFreezeTotal = itemMyStockGoodsDetailsTvFreezeTotal;
    this.itemMyStockGoodsDetailsTvLockLimit = itemMyStockGoodsDetailsTvLockLimit;
    this.itemMyStockGoodsDetailsTvRetailAmount = itemMyStockGoodsDetailsTvRetailAmount;
    this.itemMyStockGoodsDetailsTvSoldNum = itemMyStockGoodsDetailsTvSoldNum;
    this.itemMyStockGoodsDetailsTvStartDate = itemMyStockGoodsDetailsTvStartDate;
    this.itemMyStockGoodsDetailsTvStockAmount = itemMyStockGoodsDetailsTvStockAmount;
    this.itemMyStockGoodsDetailsTvStockNum = itemMyStockGoodsDetailsTvStockNum;
    this.itemMyStockGoodsDetailsTvTotalAmount = itemMyStockGoodsDetailsTvTotalAmount;
    this.itemMyStockGoodsDetailsTvUnfreeze = itemMyStockGoodsDetailsTvUnfreeze;
    this.lockTitle = lockTitle;
    this.lockTvState = lockTvState;
  }

  /**
   * Implementations decide how the model reaches the views; null is accepted, as the annotation
   * shows.
   */
  public abstract void setViewModel(@Nullable StockLockDetailsSaleViewModel viewModel);

  @Nullable
  public StockLockDetailsSaleViewModel getViewModel() {
    // Returns the stored field directly, so the result is null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static StockActivityLockDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same one the other convenience factories use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivityLockDetailsSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StockActivityLockDetailsSaleBinding bind(@NonNull View view) {
    // The view should come from this layout; binding is resolved by this layout's resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockActivityLockDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which layout is inflated, and ViewDataBinding builds the typed
    // binding instance.
    return ViewDataBinding.<StockActivityLockDetailsSaleBinding>inflateInternal(inflater, R.layout.stock_activity_lock_details_sale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockActivityLockDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<StockActivityLockDetailsSaleBinding>inflateInternal(inflater, R.layout.stock_activity_lock_details_sale, null, false, component);
  }

  @Deprecated
  public static StockActivityLockDetailsSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id, which makes ViewDataBinding return a binding of this type.
    return (StockActivityLockDetailsSaleBinding)ViewDataBinding.bind(component, view, R.layout.stock_activity_lock_details_sale);
  }
}
