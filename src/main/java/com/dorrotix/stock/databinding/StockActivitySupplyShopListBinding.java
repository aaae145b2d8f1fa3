/*
 * Declares the typed binding for the stock_activity_supply_shop_list layout. It exposes the search
 * EditText, the included transparent title binding and a bindable StockShopListViewModel. The
 * static inflate overloads all resolve to inflateInternal with this layout id, and bind resolves
 * to the base bind. The runtime therefore supplies the concrete subclass, which implements
 * setViewModel.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.shop.StockShopListViewModel;

public abstract class StockActivitySupplyShopListBinding extends ViewDataBinding {
  /**
   * Search box; its text is bound two-way with the view model's content field by the subclass.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Binding of the included title layout, held so callers can reach its views directly.
   */
  @NonNull
  public final StockIncludeTitleTransBinding myGoodsTitle;

  /**
   * Current view model, possibly null; set only through the subclass's setViewModel.
   */
  @Bindable
  public StockShopListViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register through updateRegistration.
   */
  public StockActivitySupplyShopListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, StockIncludeTitleTransBinding myGoodsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.myGoodsTitle = myGoodsTitle;
  }

  public abstract void setViewModel(@Nullable StockShopListViewModel viewModel);

  @Nullable
  public StockShopListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivitySupplyShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivitySupplyShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; attachToRoot decides whether the new view is added to root or root
    // only provides layout parameters.
    return ViewDataBinding.<StockActivitySupplyShopListBinding>inflateInternal(inflater, R.layout.stock_activity_supply_shop_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<StockActivitySupplyShopListBinding>inflateInternal(inflater, R.layout.stock_activity_supply_shop_list, null, false, component);
  }

  public static StockActivitySupplyShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivitySupplyShopListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only for views of that layout
    // id.
    return (StockActivitySupplyShopListBinding)bind(component, view, R.layout.stock_activity_supply_shop_list);
  }
}
