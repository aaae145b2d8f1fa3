/*
 * Shows the details of one task. initParam reads the "sendNo" extra from the launching intent, and
 * initData passes it to the view model's request. The view model comes from the app-wide factory.
 * The title bar gets the text "我的任务", and its back icon closes the screen.
 */
package com.dorrotix.task.ui.task.details;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.task.BR;
import com.dorrotix.task.R;
import com.dorrotix.task.app.AppViewModelFactory;
import com.dorrotix.task.databinding.TaskActivityTaskDetailsBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 描    述: 任务详情
 */
public class TaskDetailsActivity extends BaseActivity<TaskActivityTaskDetailsBinding,TaskDetailsViewModel> {

    /**
     * Stays null when the intent has no extras, and that null is then handed to requestTaskDetails
     * unchanged.
     */
    private String sendNo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.task_activity_task_details;
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sendNo = bundle.getString("sendNo");
        }
    }

    @Override
    public void initData() {
        // The base setup runs first, and only then is the request for sendNo sent.
        super.initData();
        viewModel.requestTaskDetails(sendNo);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.taskDetailsTitle.titleTopTvName.setText("我的任务");
        binding.taskDetailsTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public TaskDetailsViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(TaskDetailsViewModel.class);
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

}
