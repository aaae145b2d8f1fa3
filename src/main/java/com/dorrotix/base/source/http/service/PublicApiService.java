/*
 * Retrofit interface whose annotated methods define two POST endpoints. Each response body is
 * parsed into a BaseResponse and emitted by an Observable.
 */
package com.dorrotix.base.source.http.service;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.sms.SendMessageVo;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * <p>描述：Api服务</p>
 */

public interface PublicApiService {
    @POST("app-api/sendMessage")
    Observable<BaseResponse<Object>> sendMessage(@Query("messageTemp") String messageTemp, @Body SendMessageVo vo);

    /**
     * Each entry of the header map is sent as a URL query parameter, and the image travels as the
     * single multipart body part.
     */
    @Multipart
    @POST("store-api/upload-image")
    Observable<BaseResponse<ImageUploadEntity>> imageUpload(@QueryMap Map<String, String> header, @Part MultipartBody.Part imageFile);
}
