/*
 * Updates a post through the platform account API and reports the result to a PostUpdateListener.
 * postUpdate works the same way as the add flow. It passes the parameter map to
 * HttpUtils.signForObject, signals the start, then subscribes with the request on an IO thread and
 * the callbacks on the main thread. onNext and onError each call onRequestFinish first, then
 * deliver the PostUpdateModel or an error message.
 */
package com.dorrotix.main.presenter.post.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.post.PostUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改职位
 */
public class PostUpdateImple extends BasePresenterImpl implements PostUpdatePresenter {
    private Context context;

    private PostUpdateListener postUpdateListener;

    public PostUpdateImple(Context context,PostUpdateListener postUpdateListener) {
        this.context = context;
        this.postUpdateListener = postUpdateListener;
    }

    @Override
    public void postUpdate(Map<String, Object> params) {
        // This must run before the map is passed to postUpdate below, so whatever it writes into
        // the map is part of the request that is sent.
        HttpUtils.signForObject(params);
        postUpdateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService()
                .postUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostUpdateModel>() {
                    // Empty, so onRequestFinish is reached only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is called before showError so the loading state ends before the
                        // error message appears.
                        postUpdateListener.onRequestFinish();
                        postUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PostUpdateModel model) {
                        postUpdateListener.onRequestFinish();
                        postUpdateListener.getData(model);
                    }
                }));
    }
}
