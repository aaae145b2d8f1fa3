/*
 * Second login step for customer accounts. It creates LoginCustomer2ViewModel through the app's
 * ViewModel factory and binds it to the layout as the viewModel variable. It then copies the phone
 * number from the launching Intent into that view model.
 */
package com.dorrotix.sign.ui.account.login.customer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.sign.BR;
import com.dorrotix.sign.R;
import com.dorrotix.sign.app.AppViewModelFactory;
import com.dorrotix.sign.databinding.ActivityLoginCustomerBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class LoginCustomer2Activity extends BaseActivity<ActivityLoginCustomerBinding, LoginCustomer2ViewModel> {

  @Override public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_login_customer2;
  }

  @Override public int initVariableId() {
    return BR.viewModel;
  }

  @Override public void initData() {
    // getStringExtra returns null when the Intent has no "phone" extra, so phone is then null when
    // login() sends it to accountCheck.
    viewModel.phone = getIntent().getStringExtra("phone");
  }

  @Override public LoginCustomer2ViewModel initViewModel() {
    //使用自定义的ViewModelFactory来创建ViewModel
    return ViewModelProviders.of(this,
            AppViewModelFactory.getInstance(getApplication()))
            .get(LoginCustomer2ViewModel.class);
  }

}
