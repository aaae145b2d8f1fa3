/*
 * Declares the binding type for the catering_include_title layout, which exposes its back image,
 * container, name text and right-side text as non-null public fields. It has no variables or
 * setters. The static inflate overloads without a component use DataBindingUtil's default
 * component, and bind attaches a binding to a view already inflated from that layout.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;

public abstract class CateringIncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleTopIvBack;

  @NonNull
  public final RelativeLayout titleTopRl;

  @NonNull
  public final TextView titleTopTvName;

  @NonNull
  public final TextView titleTopTvRight;

  /**
   * The four views come from a concrete subclass that has already located them in the inflated
   * layout; the constructor only stores them.
   */
  public CateringIncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleTopIvBack, RelativeLayout titleTopRl, TextView titleTopTvName,
      TextView titleTopTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTopIvBack = titleTopIvBack;
    this.titleTopRl = titleTopRl;
    this.titleTopTvName = titleTopTvName;
    this.titleTopTvRight = titleTopTvRight;
  }

  @NonNull
  public static CateringIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateringIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false the inflated view is returned unattached.
    return ViewDataBinding.<CateringIncludeTitleBinding>inflateInternal(inflater, R.layout.catering_include_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CateringIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CateringIncludeTitleBinding>inflateInternal(inflater, R.layout.catering_include_title, null, false, component);
  }

  /**
   * Uses the default component to get the binding for an existing view of this layout.
   */
  public static CateringIncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringIncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to this type.
    return (CateringIncludeTitleBinding)bind(component, view, R.layout.catering_include_title);
  }
}
