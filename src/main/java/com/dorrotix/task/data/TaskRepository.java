/*
 * Single access point for the network calls the task screens make. It implements both
 * HttpDataSource and BaseHttpDataSource and forwards each call unchanged: SMS sending and image
 * upload go to the base source, and the task page and details queries go to the task source. The
 * instance is a volatile singleton built with double-checked locking, so the sources given on the
 * first getInstance call stay in use until destroyInstance clears it.
 */
package com.dorrotix.task.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.sms.SendMessageVo;
import com.dorrotix.base.source.BaseHttpDataSource;
import com.dorrotix.task.data.source.HttpDataSource;
import com.dorrotix.task.entity.list.TaskDetailsEntity;
import com.dorrotix.task.entity.list.TaskPageEntity;
import com.dorrotix.task.entity.list.TaskPageVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public class TaskRepository extends BaseModel implements HttpDataSource, BaseHttpDataSource {

    private volatile static TaskRepository INSTANCE = null;

    private final BaseHttpDataSource baseHttpDataSource;
    private final HttpDataSource mHttpDataSource;

    /**
     * While INSTANCE is set, the arguments of later calls are ignored.
     */
    public static TaskRepository getInstance(BaseHttpDataSource baseHttpDataSource, HttpDataSource mHttpDataSource) {
        if (INSTANCE == null) {
            synchronized (TaskRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskRepository(baseHttpDataSource, mHttpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Resetting lets tests install a repository with different sources on the next getInstance
     * call.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private TaskRepository(@NonNull BaseHttpDataSource baseHttpDataSource, @NonNull HttpDataSource httpDataSource) {
        this.baseHttpDataSource = baseHttpDataSource;
        this.mHttpDataSource = httpDataSource;
    }

    /**
     * Returns the base source's Observable as is; no caching or threading is added here.
     */
    @Override
    public Observable<BaseResponse<Object>> sendMessage(String selMobile, SendMessageVo vo) {
        return baseHttpDataSource.sendMessage(selMobile, vo);
    }

    @Override
    public Observable<BaseResponse<ImageUploadEntity>> imageUpload(Map<String, String> param, File file) {
        return baseHttpDataSource.imageUpload(param, file);
    }


    /**
     * pageNo, pageSize and the filter object pass straight through to the task source.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<TaskPageEntity>>> taskPage(Integer pageNo, Integer pageSize, TaskPageVo pageVo) {
        return mHttpDataSource.taskPage(pageNo, pageSize, pageVo);
    }

    @Override
    public Observable<BaseResponse<TaskDetailsEntity>> taskDetails(String sendNo) {
        return mHttpDataSource.taskDetails(sendNo);
    }


}
