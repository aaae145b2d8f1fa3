/*
 * Ties the lock-details screen layout, stock_activity_lock_details, to typed references for its
 * views and to a StockLockDetailsViewModel. Each static inflate or bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, and casts the
 * result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * constructor and implements setViewModel, while getViewModel only reads the mViewModel field.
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
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock.StockLockDetailsViewModel;

public abstract class StockActivityLockDetailsBinding extends ViewDataBinding {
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
   * Unlike the other fields, this is the binding of an included title layout rather than a raw
   * view, so the title's own views are reached through it.
   */
  @NonNull
  public final StockIncludeTitleBinding lockTitle;

  @NonNull
  public final TextView lockTvState;

  @Bindable
  public StockLockDetailsViewModel mViewModel;

  public StockActivityLockDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemMyStockGoodsDetailsLlDetails,
      RelativeLayout itemMyStockGoodsDetailsRlLockDay, TextView itemMyStockGoodsDetailsTvFreezeRatio,
      TextView itemMyStockGoodsDetailsTvFreezeTotal, TextView itemMyStockGoodsDetailsTvLockLimit,
      TextView itemMyStockGoodsDetailsTvRetailAmount, TextView itemMyStockGoodsDetailsTvSoldNum,
      TextView itemMyStockGoodsDetailsTvStartDate, TextView itemMyStockGoodsDetailsTvStockAmount,
      TextView itemMyStockGoodsDetailsTvStockNum, TextView itemMyStockGoodsDetailsTvTotalAmount,
      TextView itemMyStockGoodsDetailsTvUnfreeze, StockIncludeTitleBinding lockTitle,
      TextView lockTvState) {
    // The base class must be set up before the view fields are assigned; _localFieldCount tells it
    // how many observable local fields the binding tracks.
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
   * Accepts null, so a caller can clear the bound view model as well as set one.
   */
  public abstract void setViewModel(@Nullable StockLockDetailsViewModel viewModel);

  @Nullable
  public StockLockDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivityLockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the default binding component; root supplies layout
    // parameters, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityLockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this class, since inflateInternal
    // returns the base ViewDataBinding type.
    return (StockActivityLockDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_lock_details, root, attachToRoot, component);
  }

  @NonNull
  public static StockActivityLockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so there is no parent and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityLockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent layout parameters
    // and the caller must add it to a view hierarchy itself.
    return (StockActivityLockDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_lock_details, null, false, component);
  }

  public static StockActivityLockDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivityLockDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view is expected to be the root of stock_activity_lock_details, since that is the
    // layout id passed along to ViewDataBinding.bind.
    return (StockActivityLockDetailsBinding)ViewDataBinding.bind(component, view, R.layout.stock_activity_lock_details);
  }
}
