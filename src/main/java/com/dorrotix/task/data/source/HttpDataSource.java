/*
 * Contract for the task network queries: a paged task list filtered by a TaskPageVo, and a single
 * task's details looked up by its sendNo, each returned as an Observable of the wrapped response.
 */
package com.dorrotix.task.data.source;

import com.dorrotix.task.entity.list.TaskDetailsEntity;
import com.dorrotix.task.entity.list.TaskPageEntity;
import com.dorrotix.task.entity.list.TaskPageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public interface HttpDataSource {
    Observable<BaseResponse<BasePageResponse<TaskPageEntity>>> taskPage(Integer pageNo, Integer pageSize, TaskPageVo pageVo);

    Observable<BaseResponse<TaskDetailsEntity>> taskDetails(String sendNo);
}
