/*
 * Builds the login screen, reachable by the route "/sign/Login", and binds its layout to a
 * LoginCViewModel through the BR.viewModel variable. The activity holds no login logic of its own
 * and reacts to two single-shot events from the view model. One event switches the password field
 * between masked and plain text. The other receives the matching accounts and shows a shop picker;
 * the chosen entry's admin id goes back to viewModel.getLogin, which carries on the login chain.
 */
package com.dorrotix.sign.ui.account.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.sign.BR;
import com.dorrotix.sign.R;
import com.dorrotix.sign.app.AppViewModelFactory;
import com.dorrotix.sign.databinding.ActivityLoginCBinding;
import com.dorrotix.sign.entity.account.AccountCheckEntity;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

@Route(path = "/sign/Login")
public class LoginCActivity extends BaseActivity<ActivityLoginCBinding, LoginCViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_c;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.loginTitle.titleTopTvName.setText("登录");
        binding.loginTitle.titleTopTvRight.setText("登录");
        // The back arrow in the shared title bar only closes this screen.
        binding.loginTitle.titleTopIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //密码开关观察
        viewModel.uc.pSwitchEvent.observe(this, aBoolean -> {//偷懒写法
            refreshPasswordVisibility(aBoolean);
        });
        viewModel.uc.showShopDialog.observe(this, shops -> {
            showShopSelectDialog(shops);
        });
    }

    /**
     * The branch reads the event's current value, not the parameter. True shows plain text with
     * the show_psw icon, and false masks the field with the pressed icon.
     */
    private void refreshPasswordVisibility(Boolean buttonChecked) {
        if (viewModel.uc.pSwitchEvent.getValue()) {
            binding.loginIvEye.setImageResource(R.mipmap.show_psw);
            binding.loginEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.loginIvEye.setImageResource(R.mipmap.show_psw_press);
            binding.loginEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    /**
     * 请选择门店弹窗
     */
    private void showShopSelectDialog(List<AccountCheckEntity.Data> data) {
        // Labels are added in the same order as the data list, so the clicked index `which` points
        // straight back to the matching entry.
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            selectList.add(data.get(i).getShopName());
        }
        MaterialDialogUtils.showBasicListDialog(LoginCActivity.this, "请选择店铺", selectList)
                .itemsCallback(new MaterialDialog.ListCallback() {

                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        // The dialog closes before the login request starts; that request's own
                        // progress dialog then covers the wait.
                        String accountId = data.get(which).getAdminId();
                        viewModel.getLogin(accountId);
                    }
                }).show();
    }

    /**
     * The view model comes from the provider with the app factory, so it is shared with the base
     * class and kept across configuration changes.
     */
    @Override
    public LoginCViewModel initViewModel() {
        //需要使用Application类型的参数,需要使用ViewModel的工厂类
        return ViewModelProviders.of(
                this, AppViewModelFactory.getInstance(getApplication())).get(LoginCViewModel.class);
    }

}
