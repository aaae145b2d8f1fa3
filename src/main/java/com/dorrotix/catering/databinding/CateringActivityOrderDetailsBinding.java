/*
 * Declares the binding for the order details layout. It exposes the cateringTextview10 text view
 * and the included title binding as typed fields and holds a bindable details view model. The
 * inflate and bind overloads route to inflateInternal or bind with the
 * catering_activity_order_details id. The overloads without a component pass DataBindingUtil's
 * default component. A subclass implements setViewModel, which stores the model that getViewModel
 * returns.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.order.details.CateringOrderDetailsViewModel;

public abstract class CateringActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cateringTextview10;

  @NonNull
  public final CateringIncludeTitleBinding orderTitle;

  /**
   * Written through setViewModel; may be null, and getViewModel returns it unchanged.
   */
  @Bindable
  public CateringOrderDetailsViewModel viewModel;

  /**
   * Both views arrive already resolved from the inflated hierarchy; _localFieldCount is the number
   * of observed fields the subclass tracks.
   */
  public CateringActivityOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cateringTextview10, CateringIncludeTitleBinding orderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateringTextview10 = cateringTextview10;
    this.orderTitle = orderTitle;
  }

  public abstract void setViewModel(@Nullable CateringOrderDetailsViewModel viewModel);

  @Nullable
  public CateringOrderDetailsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CateringActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CateringActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates catering_activity_order_details under root, attaching only when attachToRoot is
    // true, and returns the binding tied to that layout.
    return ViewDataBinding.<CateringActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.catering_activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static CateringActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CateringActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached hierarchy that the caller must add to
    // a parent itself.
    return ViewDataBinding.<CateringActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.catering_activity_order_details, null, false, component);
  }

  public static CateringActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringActivityOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a catering_activity_order_details hierarchy,
    // since the base bind selects the binding class by that layout id.
    return (CateringActivityOrderDetailsBinding)bind(component, view, R.layout.catering_activity_order_details);
  }
}
