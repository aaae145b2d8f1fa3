/*
 * Implements the data source as a process-wide singleton that forwards each call to a Retrofit
 * PublicApiService. Image uploads are first wrapped in a multipart form part, while message sends
 * pass straight through.
 */
package com.dorrotix.base.source.http;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.sms.SendMessageVo;
import com.dorrotix.base.source.BaseHttpDataSource;
import com.dorrotix.base.source.http.service.PublicApiService;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseHttpDataSourceImpl implements BaseHttpDataSource {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile BaseHttpDataSourceImpl INSTANCE;
    private PublicApiService apiService;

    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The service argument is used only when no instance exists; later calls return the existing
     * instance and ignore it until destroyInstance clears the field.
     */
    public static BaseHttpDataSourceImpl getInstance(PublicApiService apiService) {
        if (INSTANCE == null) {
            synchronized (BaseHttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BaseHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    private BaseHttpDataSourceImpl(PublicApiService apiService) {
        this.apiService = apiService;
    }

    private MultipartBody.Part getMultipartBody(File file) {
        // The content type is always image/jpeg, the form field is named pic, and the part's
        // filename is the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("pic", file.getName(), requestBody);
    }

    @Override
    public Observable<BaseResponse<ImageUploadEntity>> imageUpload(Map<String, String> header, File file) {
        return apiService.imageUpload(header, getMultipartBody(file));
    }

    @Override
    public Observable<BaseResponse<Object>> sendMessage(String messageTemp, SendMessageVo vo) {
        return apiService.sendMessage(messageTemp, vo);
    }
}
