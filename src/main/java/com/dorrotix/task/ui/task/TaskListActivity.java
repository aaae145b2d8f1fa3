/*
 * Hosts the task list screen. The base activity inflates the layout, creates TaskListViewModel
 * through the app factory and binds it to the layout's viewModel variable. initData fetches the
 * first page only on a fresh start. initViewObservable sets up the title bar and stops the refresh
 * layout's pull-to-refresh and load-more animations when the view model fires the matching events.
 */
package com.dorrotix.task.ui.task;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotix.base.router.RouterActivityPath;
import com.dorrotix.task.BR;
import com.dorrotix.task.R;
import com.dorrotix.task.app.AppViewModelFactory;
import com.dorrotix.task.databinding.TaskActivityTaskListBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 任务列表
 */
@Route(path = RouterActivityPath.Task.PAGER_TASK_LIST)
public class TaskListActivity extends BaseActivity<TaskActivityTaskListBinding, TaskListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.task_activity_task_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TaskListViewModel initViewModel() {
        // Scoped to this activity, so the same view model instance survives a configuration change
        // along with the rows it already holds.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(TaskListViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests only when no instance was retained from a previous configuration.
        // requestTaskPage appends to the list, so repeating it on the surviving view model would
        // add the first page twice.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestTaskPage();
        }
    }

    @Override
    public void initViewObservable() {
        binding.taskListTitle.titleTopTvName.setText("任务列表");
        binding.taskListTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        viewModel.uc.finishRefreshing.observe(this, o -> binding.refresh.finishRefresh());
        viewModel.uc.finishLoadmore.observe(this, o -> binding.refresh.finishLoadMore());
    }

    private void onBackClick(View view) {
        finish();
    }
}
