/*
 * Gives typed access to three views of the stock_include_title_trans layout: a back image and two
 * text views. It uses the same field names as StockIncludeTitleBinding but binds a different
 * layout id, and the two types share no supertype below ViewDataBinding. Code handling both titles
 * must therefore treat them separately. Instances come from the static inflate and bind methods,
 * which fill in DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

public abstract class StockIncludeTitleTransBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleTopIvBack;

  @NonNull
  public final TextView titleTopTvName;

  @NonNull
  public final TextView titleTopTvRight;

  /**
   * Stores the three views handed over by the subclass, in this parameter order, as final,
   * non-null fields.
   */
  public StockIncludeTitleTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleTopIvBack,
      TextView titleTopTvName,
      TextView titleTopTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTopIvBack = titleTopIvBack;
    this.titleTopTvName = titleTopTvName;
    this.titleTopTvRight = titleTopTvRight;
  }

  @NonNull
  public static StockIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates stock_include_title_trans and returns the binding ViewDataBinding
    // maps to that id.
    return ViewDataBinding.<StockIncludeTitleTransBinding>inflateInternal(inflater, R.layout.stock_include_title_trans, root, attachToRoot, component);
  }

  @NonNull
  public static StockIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, with unresolved XML
    // layout parameters.
    return ViewDataBinding.<StockIncludeTitleTransBinding>inflateInternal(inflater, R.layout.stock_include_title_trans, null, false, component);
  }

  public static StockIncludeTitleTransBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockIncludeTitleTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding the base returns for this layout id.
    return (StockIncludeTitleTransBinding)bind(component, view, R.layout.stock_include_title_trans);
  }
}
