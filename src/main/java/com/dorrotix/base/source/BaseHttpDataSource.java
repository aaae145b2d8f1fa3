/*
 * Declares the two remote operations, image upload and templated message sending, each returned as
 * an Observable of a BaseResponse for callers to subscribe to.
 */
package com.dorrotix.base.source;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.sms.SendMessageVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

public interface BaseHttpDataSource {
    Observable<BaseResponse<ImageUploadEntity>> imageUpload(Map<String, String> header, File file);
    Observable<BaseResponse<Object>> sendMessage(String messageTemp, SendMessageVo vo);
}
