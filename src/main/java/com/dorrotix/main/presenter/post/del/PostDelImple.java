/*
 * Deletes a post by id through the platform account API and reports back to a PostDelListener.
 * postDel signals the start of the request, then subscribes with the network call on an IO thread
 * and the callbacks on the main thread. onNext and onError each call onRequestFinish before they
 * deliver the PostDelModel or the handled error message. No signing step runs here, and the id
 * goes to the API call as given.
 */
package com.dorrotix.main.presenter.post.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.post.PostDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除职位
 */
public class PostDelImple extends BasePresenterImpl implements PostDelPresenter {
    private Context context;

    private PostDelListener postDelListener;

    public PostDelImple(Context context,PostDelListener postDelListener) {
        this.context = context;
        this.postDelListener = postDelListener;
    }

    @Override
    public void postDel(Integer postId) {
        // Start is signalled before the subscription is created, so the listener sees start before
        // any finish.
        postDelListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService()
                .postDel(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostDelModel>() {
                    // Empty, so a stream that completes without an item never triggers
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postDelListener.onRequestFinish();
                        // ExceptionHandle turns the raw Throwable into an object whose message
                        // field is what the listener shows.
                        postDelListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PostDelModel model) {
                        postDelListener.onRequestFinish();
                        postDelListener.getData(model);
                    }
                }));
    }
}
