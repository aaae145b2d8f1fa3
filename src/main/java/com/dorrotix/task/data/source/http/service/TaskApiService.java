/*
 * Retrofit interface for the two task endpoints; the paths have no leading slash, so they resolve
 * against the base URL of the client that creates the service.
 */
package com.dorrotix.task.data.source.http.service;

import com.dorrotix.task.entity.list.TaskDetailsEntity;
import com.dorrotix.task.entity.list.TaskPageEntity;
import com.dorrotix.task.entity.list.TaskPageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskApiService {

    /**
     * pageNo and pageSize travel as URL query parameters, while the filter object is converted
     * into the request body.
     */
    @POST("store-platform/send/findSendShopTaskPage")
    Observable<BaseResponse<BasePageResponse<TaskPageEntity>>> taskPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body TaskPageVo pageVo);

    /**
     * sendNo is the only input and goes in the query string.
     */
    @GET("store-platform/send/findSendShopTaskInfo")
    Observable<BaseResponse<TaskDetailsEntity>> taskDetails(@Query("sendNo") String sendNo);

}
