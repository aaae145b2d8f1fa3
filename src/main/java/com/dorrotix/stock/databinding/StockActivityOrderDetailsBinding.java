/*
 * Holds typed references to the views of the order-details layout and to the view model that the
 * layout's expressions read. A caller gets an instance in one of two ways: an inflate overload
 * builds the layout, or bind attaches to a root view that already exists. Every overload ends in
 * the data binding runtime with the same layout resource, stock_activity_order_details. The view
 * fields are fixed at construction, while the view model is replaced through setViewModel, which a
 * concrete subclass implements.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * The included title layout is exposed as its own binding object rather than as a view, so its
   * views are reached through that object's fields.
   */
  @NonNull
  public final StockIncludeTitleTransBinding includeTitle;

  @NonNull
  public final Button orderDetailsBtn1;

  @NonNull
  public final Button orderDetailsBtn2;

  @NonNull
  public final Button orderDetailsBtn3;

  @NonNull
  public final ImageView orderDetailsIvCall;

  @NonNull
  public final ImageView orderDetailsIvLabel;

  @NonNull
  public final LinearLayout orderDetailsLlBtn;

  @NonNull
  public final RelativeLayout orderDetailsLlConsigneeName;

  @NonNull
  public final TextView orderDetailsTvConsigneeAddress;

  @NonNull
  public final TextView orderDetailsTvConsigneeName;

  @NonNull
  public final TextView orderDetailsTvConsigneePhone;

  @NonNull
  public final TextView orderDetailsTvPensionTitle;

  @NonNull
  public final TextView orderDetailsTvState;

  @NonNull
  public final TextView orderDetailsTvStateTips;

  @NonNull
  public final TextView orderDetailsTvValidity;

  @NonNull
  public final ShapeableImageView stockOrderDetailsIvDisShopLogo;

  @NonNull
  public final LinearLayout stockOrderDetailsLlRefund;

  @NonNull
  public final LinearLayout stockOrderDetailsLlRefundImage;

  @NonNull
  public final RecyclerView stockOrderDetailsRvRefund;

  @NonNull
  public final TextView stockOrderDetailsTvReason;

  /**
   * Marked bindable so a change can be announced under its property id; assigning the field
   * directly does not go through the subclass's setViewModel, which is where a rebind would be
   * requested.
   */
  @Bindable
  public StockOrderDetailsViewModel mViewModel;

  /**
   * Receives views that the runtime has already located in the layout and stores each argument
   * unchanged in the matching final field; _localFieldCount tells the base class how many
   * observable slots the subclass tracks.
   */
  public StockActivityOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StockIncludeTitleTransBinding includeTitle, Button orderDetailsBtn1,
      Button orderDetailsBtn2, Button orderDetailsBtn3, ImageView orderDetailsIvCall,
      ImageView orderDetailsIvLabel, LinearLayout orderDetailsLlBtn,
      RelativeLayout orderDetailsLlConsigneeName, TextView orderDetailsTvConsigneeAddress,
      TextView orderDetailsTvConsigneeName, TextView orderDetailsTvConsigneePhone,
      TextView orderDetailsTvPensionTitle, TextView orderDetailsTvState,
      TextView orderDetailsTvStateTips, TextView orderDetailsTvValidity,
      ShapeableImageView stockOrderDetailsIvDisShopLogo, LinearLayout stockOrderDetailsLlRefund,
      LinearLayout stockOrderDetailsLlRefundImage, RecyclerView stockOrderDetailsRvRefund,
      TextView stockOrderDetailsTvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.orderDetailsBtn1 = orderDetailsBtn1;
    this.orderDetailsBtn2 = orderDetailsBtn2;
    this.orderDetailsBtn3 = orderDetailsBtn3;
    this.orderDetailsIvCall = orderDetailsIvCall;
    this.orderDetailsIvLabel = orderDetailsIvLabel;
    this.orderDetailsLlBtn = orderDetailsLlBtn;
    this.orderDetailsLlConsigneeName = orderDetailsLlConsigneeName;
    this.orderDetailsTvConsigneeAddress = orderDetailsTvConsigneeAddress;
    this.orderDetailsTvConsigneeName = orderDetailsTvConsigneeName;
    this.orderDetailsTvConsigneePhone = orderDetailsTvConsigneePhone;
    this.orderDetailsTvPensionTitle = orderDetailsTvPensionTitle;
    this.orderDetailsTvState = orderDetailsTvState;
    this.orderDetailsTvStateTips = orderDetailsTvStateTips;
    this.orderDetailsTvValidity = orderDetailsTvValidity;
    this.stockOrderDetailsIvDisShopLogo = stockOrderDetailsIvDisShopLogo;
    this.stockOrderDetailsLlRefund = stockOrderDetailsLlRefund;
    this.stockOrderDetailsLlRefundImage = stockOrderDetailsLlRefundImage;
    this.stockOrderDetailsRvRefund = stockOrderDetailsRvRefund;
    this.stockOrderDetailsTvReason = stockOrderDetailsTvReason;
  }

  /**
   * Nullable, so a screen may clear its view model; what the views then show is decided by the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable StockOrderDetailsViewModel viewModel);

  @Nullable
  public StockOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, with false root only supplies layout parameters.
   */
  @NonNull
  public static StockActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both component-taking overloads reach inflateInternal with the same layout id; this one
    // fixes root to null and attachToRoot to false.
    return ViewDataBinding.<StockActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.stock_activity_order_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StockActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.stock_activity_order_details, root, attachToRoot, component);
  }

  /**
   * The view must be the root of stock_activity_order_details, because the runtime looks the
   * binding up by that layout id.
   */
  public static StockActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivityOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class's bind returns a general ViewDataBinding, so the result is cast to this type.
    return (StockActivityOrderDetailsBinding)bind(component, view, R.layout.stock_activity_order_details);
  }
}
