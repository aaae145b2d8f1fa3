/*
 * Fetches the details of one post through the platform account API and passes them to a
 * PostDetailsListener. postDetails signals the start, then subscribes with the request on an IO
 * thread and the results delivered on the Android main thread. Success and failure both call
 * onRequestFinish first, then either getData with the PostDetailsModel or showError with a message
 * from ExceptionHandle. The Integer argument named recordForm is passed straight to the API call
 * without checks.
 */
package com.dorrotix.main.presenter.post.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.post.PostDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 职位详情
 */
public class PostDetailsImple extends BasePresenterImpl implements PostDetailsPresenter {
    private Context context;

    private PostDetailsListener postDetailsListener;

    public PostDetailsImple(Context context,PostDetailsListener postDetailsListener) {
        this.context = context;
        this.postDetailsListener = postDetailsListener;
    }

    @Override
    public void postDetails(Integer recordForm) {
        // The listener is told about the start before the subscription, so start always comes
        // before the matching finish.
        postDetailsListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService()
                .postDetails(recordForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostDetailsModel>() {
                    // Does nothing, so the finish signal depends on onNext or onError being
                    // reached.
                    @Override
                    public void onCompleted() {

                    }

                    // Errors end here: onRequestFinish first, then the text taken from
                    // ExceptionHandle's message field.
                    @Override
                    public void onError(Throwable e) {
                        postDetailsListener.onRequestFinish();
                        postDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PostDetailsModel postDetailsModel) {
                        postDetailsListener.onRequestFinish();
                        postDetailsListener.getData(postDetailsModel);
                    }
                }));
    }
}
