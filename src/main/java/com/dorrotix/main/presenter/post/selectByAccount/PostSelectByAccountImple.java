/*
 * Looks up the posts for one sub-account through the platform account API and reports them to a
 * PostSelectByAccountListener. postSelectByAccount signals the start, then calls
 * postSelectBySubAccount with the subAccount string and subscribes. The request runs on an IO
 * thread and its callbacks on the Android main thread. A result or an error each calls
 * onRequestFinish first, then getData with the PostSelectBySubAccountModel or showError with the
 * message from ExceptionHandle. The string is passed on without checks, so a null or empty value
 * goes to the API call as it is.
 */
package com.dorrotix.main.presenter.post.selectByAccount;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.post.PostSelectBySubAccountModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取子公司的职位
 */
public class PostSelectByAccountImple extends BasePresenterImpl implements PostSelectByAccountPresenter {
    private Context context;

    private PostSelectByAccountListener postSelectByAccountListener;

    public PostSelectByAccountImple(Context context, PostSelectByAccountListener postSelectByAccountListener) {
        this.context = context;
        this.postSelectByAccountListener = postSelectByAccountListener;
    }

    @Override
    public void postSelectByAccount(String subAccount) {
        // This runs before the subscription exists, so start is always signalled ahead of finish.
        postSelectByAccountListener.onRequestStart();
        // The resulting Subscription goes to the base class through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService()
                .postSelectBySubAccount(subAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostSelectBySubAccountModel>() {
                    // Left empty, so the listener's finish comes only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postSelectByAccountListener.onRequestFinish();
                        postSelectByAccountListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PostSelectBySubAccountModel model) {
                        postSelectByAccountListener.onRequestFinish();
                        postSelectByAccountListener.getData(model);
                    }
                }));
    }
}
