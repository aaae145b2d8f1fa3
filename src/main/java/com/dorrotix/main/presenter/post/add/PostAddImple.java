/*
 * Adds a post through the platform account API and reports the outcome to a PostAddListener.
 * postAdd passes the parameter map to HttpUtils.signForObject, tells the listener a request
 * started, then subscribes to the API observable. The call runs on an IO thread and the callbacks
 * run on the Android main thread. Each outcome first calls onRequestFinish and then hands over
 * either the PostAddModel or an error message.
 */
package com.dorrotix.main.presenter.post.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.post.PostAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加职位
 */
public class PostAddImple extends BasePresenterImpl implements PostAddPresenter {
    private Context context;

    private PostAddListener postAddListener;

    public PostAddImple(Context context,PostAddListener postAddListener) {
        this.context = context;
        this.postAddListener = postAddListener;
    }

    @Override
    public void postAdd(Map<String, Object> params) {
        // This must run before the map is passed to the API call below, so anything it adds to or
        // changes in the map goes out with the request.
        HttpUtils.signForObject(params);
        postAddListener.onRequestStart();
        // The resulting Subscription is handed to the base class through addSubscription.
        // subscribeOn(Schedulers.io()) keeps the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) lets the listener touch views from its
        // callbacks.
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService()
                .postAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostAddModel>() {
                    // Left empty, so onRequestFinish is reached only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before showError so the listener can close its loading
                        // state before it shows the message.
                        postAddListener.onRequestFinish();
                        postAddListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PostAddModel model) {
                        postAddListener.onRequestFinish();
                        postAddListener.getData(model);
                    }
                }));
    }
}
