/*
 * Selects the authorities linked to a post id through the platform account API service and returns
 * them to an AuthoritySelectByPostListener. The request is started with onRequestStart, executed
 * on the IO scheduler, and observed on the Android main thread. Success calls onRequestFinish then
 * getData. Failure calls onRequestFinish then showError with the message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.authority.listByPost;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.authority.AuthoritySelectByPostModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthoritySelectByPostImple extends BasePresenterImpl implements AuthoritySelectByPostPresenter {
    private Context context;
    private AuthoritySelectByPostListener authoritySelectByPostListener;

    public AuthoritySelectByPostImple(Context context, AuthoritySelectByPostListener authoritySelectByPostListener) {
        this.context = context;
        this.authoritySelectByPostListener = authoritySelectByPostListener;
    }

    @Override
    public void authoritySelectByPost(Integer postId) {
        // postId is a boxed Integer, so null can be passed, and it is forwarded to the API service
        // without a check.
        authoritySelectByPostListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().authoritySelectByPost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthoritySelectByPostModel>() {
                    // Empty because finishing is reported from onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        authoritySelectByPostListener.onRequestFinish();
                        authoritySelectByPostListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AuthoritySelectByPostModel authoritySelectByPostModel) {
                        // Finish comes before getData so any loading indicator is dismissed before
                        // the data is applied.
                        authoritySelectByPostListener.onRequestFinish();
                        authoritySelectByPostListener.getData(authoritySelectByPostModel);
                    }
                }));
    }
}
