/*
 * Binds the goods-in-shop details screen layout to a StockGoodsInShopDetailsViewModel. It holds
 * one final field for each view that the layout gives an id or binds a value to, including a
 * nested binding for the included title layout. Callers obtain an instance through the static bind
 * or inflate methods, which pass the layout resource to the Data Binding base class and cast the
 * result. The concrete subclass supplies setViewModel and the rebinding logic; this type only
 * stores the view model that getViewModel returns.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockActivitySupplyGoodsInShopDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the views the subclass
   * located in the inflated layout, and being final it can never point at a different view
   * afterwards.
   */
  @NonNull
  public final ShapeableImageView myStockGoodsDetailsIvPic;

  @NonNull
  public final ImageView myStockGoodsDetailsIvShopPic;

  @NonNull
  public final RelativeLayout myStockGoodsDetailsLlFreezeTips;

  @NonNull
  public final RelativeLayout myStockGoodsDetailsRlShop;

  @NonNull
  public final RelativeLayout myStockGoodsDetailsRlSpec;

  @NonNull
  public final RecyclerView myStockGoodsDetailsRv;

  @NonNull
  public final CardView myStockGoodsDetailsShopCardview;

  @NonNull
  public final TextView myStockGoodsDetailsTvDiscount;

  @NonNull
  public final TextView myStockGoodsDetailsTvDiscount1;

  @NonNull
  public final TextView myStockGoodsDetailsTvMaxStockNum;

  @NonNull
  public final TextView myStockGoodsDetailsTvName;

  @NonNull
  public final TextView myStockGoodsDetailsTvRebate;

  @NonNull
  public final TextView myStockGoodsDetailsTvShopName;

  @NonNull
  public final TextView myStockGoodsDetailsTvSoldNum;

  @NonNull
  public final TextView myStockGoodsDetailsTvSpec;

  @NonNull
  public final TextView myStockGoodsDetailsTvSpec1;

  @NonNull
  public final TextView myStockGoodsDetailsTvStockNum;

  /**
   * The included title layout is kept as its own binding object rather than as a plain view, so
   * invalidation, pending checks, rebinding and the lifecycle owner can be forwarded to it.
   */
  @NonNull
  public final StockIncludeTitleBinding stockIncludeTitle;

  /**
   * Written only through setViewModel in the subclass and read back by getViewModel, so it is null
   * until a view model has been set.
   */
  @Bindable
  public StockGoodsInShopDetailsViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass may register
   * listeners in; the concrete subclass passes 9, one for each case in its onFieldChange.
   */
  public StockActivitySupplyGoodsInShopDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView myStockGoodsDetailsIvPic,
      ImageView myStockGoodsDetailsIvShopPic, RelativeLayout myStockGoodsDetailsLlFreezeTips,
      RelativeLayout myStockGoodsDetailsRlShop, RelativeLayout myStockGoodsDetailsRlSpec,
      RecyclerView myStockGoodsDetailsRv, CardView myStockGoodsDetailsShopCardview,
      TextView myStockGoodsDetailsTvDiscount, TextView myStockGoodsDetailsTvDiscount1,
      TextView myStockGoodsDetailsTvMaxStockNum, TextView myStockGoodsDetailsTvName,
      TextView myStockGoodsDetailsTvRebate, TextView myStockGoodsDetailsTvShopName,
      TextView myStockGoodsDetailsTvSoldNum, TextView myStockGoodsDetailsTvSpec,
      TextView myStockGoodsDetailsTvSpec1, TextView myStockGoodsDetailsTvStockNum,
      StockIncludeTitleBinding stockIncludeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myStockGoodsDetailsIvPic = myStockGoodsDetailsIvPic;
    this.myStockGoodsDetailsIvShopPic = myStockGoodsDetailsIvShopPic;
    this.myStockGoodsDetailsLlFreezeTips = myStockGoodsDetailsLlFreezeTips;
    this.myStockGoodsDetailsRlShop = myStockGoodsDetailsRlShop;
    this.myStockGoodsDetailsRlSpec = myStockGoodsDetailsRlSpec;
    this.myStockGoodsDetailsRv = myStockGoodsDetailsRv;
    this.myStockGoodsDetailsShopCardview = myStockGoodsDetailsShopCardview;
    this.myStockGoodsDetailsTvDiscount = myStockGoodsDetailsTvDiscount;
    this.myStockGoodsDetailsTvDiscount1 = myStockGoodsDetailsTvDiscount1;
    this.myStockGoodsDetailsTvMaxStockNum = myStockGoodsDetailsTvMaxStockNum;
    this.myStockGoodsDetailsTvName = myStockGoodsDetailsTvName;
    this.myStockGoodsDetailsTvRebate = myStockGoodsDetailsTvRebate;
    this.myStockGoodsDetailsTvShopName = myStockGoodsDetailsTvShopName;
    this.myStockGoodsDetailsTvSoldNum = myStockGoodsDetailsTvSoldNum;
    this.myStockGoodsDetailsTvSpec = myStockGoodsDetailsTvSpec;
    this.myStockGoodsDetailsTvSpec1 = myStockGoodsDetailsTvSpec1;
    this.myStockGoodsDetailsTvStockNum = myStockGoodsDetailsTvStockNum;
    this.stockIncludeTitle = stockIncludeTitle;
  }

  /**
   * Implementations store the view model, mark it as changed and schedule a rebind, so views
   * refresh on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable StockGoodsInShopDetailsViewModel viewModel);

  @Nullable
  public StockGoodsInShopDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view must be the root of stock_activity_supply_goods_in_shop_details; the default binding
   * component from DataBindingUtil is used.
   */
  public static StockActivitySupplyGoodsInShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivitySupplyGoodsInShopDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for this layout id, so the cast narrows
    // it to this binding type.
    return (StockActivitySupplyGoodsInShopDetailsBinding)bind(component, view, R.layout.stock_activity_supply_goods_in_shop_details);
  }

  @NonNull
  public static StockActivitySupplyGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component, leaving root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivitySupplyGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached: null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the optional parent and builds its binding; the
    // result is cast back to this type.
    return (StockActivitySupplyGoodsInShopDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_supply_goods_in_shop_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false, so the caller is responsible for
    // placing the returned root view.
    return (StockActivitySupplyGoodsInShopDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_supply_goods_in_shop_details, null, false, component);
  }
}
