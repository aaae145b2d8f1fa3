/*
 * Adapts TaskApiService to the HttpDataSource contract by passing every call straight to the
 * service and returning its Observable. A volatile singleton built with double-checked locking
 * holds the service given on the first getInstance call. destroyInstance clears it so the next
 * call can supply another service.
 */
package com.dorrotix.task.data.source.http;

import com.dorrotix.task.data.source.HttpDataSource;
import com.dorrotix.task.data.source.http.service.TaskApiService;
import com.dorrotix.task.entity.list.TaskDetailsEntity;
import com.dorrotix.task.entity.list.TaskPageEntity;
import com.dorrotix.task.entity.list.TaskPageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public class HttpDataSourceImpl implements HttpDataSource {

    private static volatile HttpDataSourceImpl INSTANCE = null;

    /**
     * Set once in the constructor and only read afterwards.
     */
    private TaskApiService apiService;

    private HttpDataSourceImpl(TaskApiService apiService) {
        this.apiService = apiService;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * While INSTANCE is set, the apiService argument is ignored.
     */
    public static HttpDataSourceImpl getInstance(TaskApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<TaskPageEntity>>> taskPage(Integer pageNo, Integer pageSize, TaskPageVo pageVo) {
        // No mapping or error handling happens here; subscribers receive whatever the service
        // emits.
        return apiService.taskPage(pageNo, pageSize, pageVo);
    }

    @Override
    public Observable<BaseResponse<TaskDetailsEntity>> taskDetails(String sendNo) {
        return apiService.taskDetails(sendNo);
    }
}
