/*
 * Gives typed access to the order-details screen: an included title binding, eight views and a
 * bindable StockDisOrderDetailsViewModel. Its static inflate and bind factories create or attach
 * the binding for the stock_activity_dis_order_details layout. Pushing the model into the views is
 * left to a subclass through the abstract setViewModel.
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
import com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsViewModel;

public abstract class StockActivityDisOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final StockIncludeTitleTransBinding includeTitle;

  @NonNull
  public final ImageView orderDetailsIvCall;

  @NonNull
  public final ImageView orderDetailsIvLabel;

  @NonNull
  public final RelativeLayout orderDetailsLlConsigneeName;

  @NonNull
  public final TextView orderDetailsTvConsigneeAddress;

  @NonNull
  public final TextView orderDetailsTvConsigneeName;

  @NonNull
  public final TextView orderDetailsTvConsigneePhone;

  @NonNull
  public final TextView orderDetailsTvState;

  @NonNull
  public final TextView orderDetailsTvValidity;

  /**
   * The current view model, returned by getViewModel; a subclass's setViewModel is expected to
   * assign it.
   */
  @Bindable
  public StockDisOrderDetailsViewModel mViewModel;

  /**
   * The arguments arrive in a fixed order from a subclass that has already located each view in
   * the layout; _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  public StockActivityDisOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StockIncludeTitleTransBinding includeTitle,
      ImageView orderDetailsIvCall, ImageView orderDetailsIvLabel,
      RelativeLayout orderDetailsLlConsigneeName, TextView orderDetailsTvConsigneeAddress,
      TextView orderDetailsTvConsigneeName, TextView orderDetailsTvConsigneePhone,
      TextView orderDetailsTvState, TextView orderDetailsTvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.orderDetailsIvCall = orderDetailsIvCall;
    this.orderDetailsIvLabel = orderDetailsIvLabel;
    this.orderDetailsLlConsigneeName = orderDetailsLlConsigneeName;
    this.orderDetailsTvConsigneeAddress = orderDetailsTvConsigneeAddress;
    this.orderDetailsTvConsigneeName = orderDetailsTvConsigneeName;
    this.orderDetailsTvConsigneePhone = orderDetailsTvConsigneePhone;
    this.orderDetailsTvState = orderDetailsTvState;
    this.orderDetailsTvValidity = orderDetailsTvValidity;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable StockDisOrderDetailsViewModel viewModel);

  @Nullable
  public StockDisOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivityDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivityDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the inflater to attach the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads route here with this screen's layout id.
    return ViewDataBinding.<StockActivityDisOrderDetailsBinding>inflateInternal(inflater, R.layout.stock_activity_dis_order_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockActivityDisOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must add its root view to a hierarchy.
    return ViewDataBinding.<StockActivityDisOrderDetailsBinding>inflateInternal(inflater, R.layout.stock_activity_dis_order_details, null, false, component);
  }

  public static StockActivityDisOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivityDisOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this screen's layout; the result is cast to this type.
    return (StockActivityDisOrderDetailsBinding)bind(component, view, R.layout.stock_activity_dis_order_details);
  }
}
