/*
 * Retrofit endpoint posting a feedback map as the request body, answered through an RxJava
 * Observable.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.FeedBackModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface TaskApi {
    @POST("feedback/addFeedback")
    Observable<FeedBackModel> feedBack(@Body Map<String, Object> params);

}
