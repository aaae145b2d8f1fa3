/*
 * User detail screen reached through the "/user/UserDetail" route. It inflates
 * activity_user_detail, binds it to a UserDetailViewModel under the viewModel variable, and passes
 * on the name that was delivered as a route parameter.
 */
package com.dorrotix.video.ui.activity;

import android.os.Bundle;

import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.databinding.ActivityUserDetailBinding;
import com.dorrotix.video.ui.viewmodel.UserDetailViewModel;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * des:用户详情页，Activity传参
 */
@Route(path = "/user/UserDetail")
public class UserDetailActivity extends BaseActivity<ActivityUserDetailBinding, UserDetailViewModel> {

    @Autowired
    public String name;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Fills the @Autowired name field from the Intent extras. initData reads that field, so
        // this injection has to happen before initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        // name is null when the caller sent no "name" extra, and the view model receives that null
        // as it is.
        viewModel.setName(name);
    }

}
