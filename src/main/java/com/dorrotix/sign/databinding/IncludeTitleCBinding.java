/*
 * Holds typed references to the four views of the reusable include_title_c title bar: the back
 * icon, its RelativeLayout container, the name text and the right-hand text. It declares no
 * variables. The static inflate and bind overloads resolve R.layout.include_title_c, and the short
 * overloads pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.dorrotix.sign.databinding;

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

import com.dorrotix.sign.R;

public abstract class IncludeTitleCBinding extends ViewDataBinding {
	@NonNull
	public final ImageView titleTopIvBack;
	@NonNull
	public final RelativeLayout titleTopRl;
	@NonNull
	public final TextView titleTopTvName;
	@NonNull
	public final TextView titleTopTvRight;
	/**
	 * Stores views already resolved by the subclass; _localFieldCount is 0 because nothing
	 * observable is bound.
	 */
	public IncludeTitleCBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView titleTopIvBack, RelativeLayout titleTopRl, TextView titleTopTvName,
			TextView titleTopTvRight) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleTopIvBack = titleTopIvBack;
		this.titleTopRl = titleTopRl;
		this.titleTopTvName = titleTopTvName;
		this.titleTopTvRight = titleTopTvRight;
	}

	@NonNull
	public static IncludeTitleCBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, so callers need no component of their own.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static IncludeTitleCBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static IncludeTitleCBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static IncludeTitleCBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<IncludeTitleCBinding>inflateInternal(inflater, R.layout.include_title_c, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static IncludeTitleCBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and attachToRoot false, so the caller must attach the returned
		// root view itself.
		return ViewDataBinding.<IncludeTitleCBinding>inflateInternal(inflater, R.layout.include_title_c, null, false, component);
	}

	@Deprecated
	public static IncludeTitleCBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds an existing view inflated from the title layout and casts the base result to this
		// type.
		return (IncludeTitleCBinding)bind(component, view, R.layout.include_title_c);
	}
}
