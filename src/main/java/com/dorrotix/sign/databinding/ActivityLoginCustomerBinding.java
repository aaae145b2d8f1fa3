/*
 * Holds typed references to the views of the customer SMS-login layout, the nested binding for its
 * included title bar, and the bound LoginCustomerViewModel. The static inflate and bind overloads
 * all resolve R.layout.activity_login_customer; the short overloads pass DataBindingUtil's default
 * component to the deprecated overloads that take a component. setViewModel is abstract so the
 * concrete subclass can record the change and schedule a rebind, while getViewModel only returns
 * the field that setter writes.
 */
package com.dorrotix.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.sign.R;
import com.dorrotix.sign.ui.account.login.customer.LoginCustomerViewModel;

public abstract class ActivityLoginCustomerBinding extends ViewDataBinding {
	@NonNull
	public final TextView loginCustomerSms1Agree;
	@NonNull
	public final Button loginCustomerSms1BtnNext;
	@NonNull
	public final CheckBox loginCustomerSms1CheckboxAgree;
	@NonNull
	public final EditText loginCustomerSms1EtPhone;
	@NonNull
	public final ImageView loginCustomerSms1IvClear;
	@NonNull
	public final ImageView loginCustomerSms1IvWeChat;
	@NonNull
	public final TextView loginCustomerSms1Tv1;
	/**
	 * A nested binding for the included title layout rather than a view; the subclass makes it a
	 * contained binding so it is invalidated and executed with this one.
	 */
	@NonNull
	public final IncludeTitleCBinding loginCustomerTitle;
	@Bindable
	public LoginCustomerViewModel viewModel;
	/**
	 * Stores views already resolved by the subclass; _localFieldCount tells the base class how
	 * many observable slots to track, and the subclass passes 3.
	 */
	public ActivityLoginCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView loginCustomerSms1Agree, Button loginCustomerSms1BtnNext,
			CheckBox loginCustomerSms1CheckboxAgree, EditText loginCustomerSms1EtPhone,
			ImageView loginCustomerSms1IvClear, ImageView loginCustomerSms1IvWeChat,
			TextView loginCustomerSms1Tv1, IncludeTitleCBinding loginCustomerTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loginCustomerSms1Agree = loginCustomerSms1Agree;
		this.loginCustomerSms1BtnNext = loginCustomerSms1BtnNext;
		this.loginCustomerSms1CheckboxAgree = loginCustomerSms1CheckboxAgree;
		this.loginCustomerSms1EtPhone = loginCustomerSms1EtPhone;
		this.loginCustomerSms1IvClear = loginCustomerSms1IvClear;
		this.loginCustomerSms1IvWeChat = loginCustomerSms1IvWeChat;
		this.loginCustomerSms1Tv1 = loginCustomerSms1Tv1;
		this.loginCustomerTitle = loginCustomerTitle;
	}

	/**
	 * The implementation must also flag the change and request a rebind, so assigning the public
	 * field directly would not refresh the views.
	 */
	public abstract void setViewModel(@Nullable LoginCustomerViewModel viewModel);

	@Nullable
	public LoginCustomerViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static ActivityLoginCustomerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, so callers need no component of their own.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityLoginCustomerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityLoginCustomerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityLoginCustomerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The concrete binding type comes from whatever inflateInternal builds for this layout id,
		// and the cast is fixed by the type argument.
		return ViewDataBinding.<ActivityLoginCustomerBinding>inflateInternal(inflater, R.layout.activity_login_customer, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityLoginCustomerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and attachToRoot false, so the caller must attach the returned
		// root view itself.
		return ViewDataBinding.<ActivityLoginCustomerBinding>inflateInternal(inflater, R.layout.activity_login_customer, null, false, component);
	}

	@Deprecated
	public static ActivityLoginCustomerBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Binds an existing view that was inflated from this layout, and casts the base result to
		// this type.
		return (ActivityLoginCustomerBinding)bind(component, view, R.layout.activity_login_customer);
	}
}
