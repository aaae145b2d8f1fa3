/*
 * Declares the fields and entry points for a binding of the activity_login_customer2 layout. The
 * constructor receives the layout's views plus the included title binding and stores them in final
 * fields. mViewModel holds the bound LoginCustomer2ViewModel, which concrete subclasses set
 * through setViewModel. The static inflate and bind overloads create or attach the binding through
 * ViewDataBinding and cast the result to this type.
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
import com.dorrotix.sign.ui.account.login.customer.LoginCustomer2ViewModel;

public abstract class ActivityLoginCustomer2Binding extends ViewDataBinding {
  @NonNull
  public final TextView loginAgree;

  @NonNull
  public final Button loginBtnSubmit;

  @NonNull
  public final CheckBox loginCheckboxAgree;

  @NonNull
  public final EditText loginEtPwd;

  @NonNull
  public final ImageView loginIvEye;

  @NonNull
  public final IncludeTitleCBinding loginTitle;

  @NonNull
  public final TextView loginTv1;

  @NonNull
  public final TextView loginTvFindPwd;

  @NonNull
  public final TextView loginTvRegister;

  @Bindable
  public LoginCustomer2ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the concrete subclass can register. The view
   * arguments are stored unchanged in the matching fields.
   */
  public ActivityLoginCustomer2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginAgree, Button loginBtnSubmit, CheckBox loginCheckboxAgree, EditText loginEtPwd,
      ImageView loginIvEye, IncludeTitleCBinding loginTitle, TextView loginTv1,
      TextView loginTvFindPwd, TextView loginTvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgree = loginAgree;
    this.loginBtnSubmit = loginBtnSubmit;
    this.loginCheckboxAgree = loginCheckboxAgree;
    this.loginEtPwd = loginEtPwd;
    this.loginIvEye = loginIvEye;
    this.loginTitle = loginTitle;
    this.loginTv1 = loginTv1;
    this.loginTvFindPwd = loginTvFindPwd;
    this.loginTvRegister = loginTvRegister;
  }

  public abstract void setViewModel(@Nullable LoginCustomer2ViewModel viewModel);

  @Nullable
  public LoginCustomer2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginCustomer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCustomer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginCustomer2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCustomer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login_customer2 under the given parent. The cast relies on that
    // layout producing a binding of this type.
    return (ActivityLoginCustomer2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_customer2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCustomer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityLoginCustomer2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_customer2, null, false, component);
  }

  @Deprecated
  public static ActivityLoginCustomer2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from this layout instead of inflating a new one.
    return (ActivityLoginCustomer2Binding) ViewDataBinding.bind(component, view, R.layout.activity_login_customer2);
  }
}
