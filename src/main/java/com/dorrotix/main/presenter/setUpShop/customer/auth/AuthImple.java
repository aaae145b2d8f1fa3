/*
 * Sends an AuthVo to the store API service's auth call and reports the request's progress and
 * AuthModel result to an AuthListener. Unlike the seckill presenters, it uses the store service,
 * but it follows the same pattern: the work runs on the io scheduler and the callbacks run on the
 * Android main thread.
 */
package com.dorrotix.main.presenter.setUpShop.customer.auth;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.customer.AuthModel;
import com.dorrotix.main.model.setUpShop.customer.AuthVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthImple extends BasePresenterImpl implements AuthPresenter{

    private Context context;
    private AuthListener listener;

    public AuthImple(Context context, AuthListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void auth(AuthVo authVo) {
        // Fires synchronously before the request is built, so the listener sees the start first.
        listener.onRequestStart();
        // The whole authVo object is forwarded as given, with no fields checked here; the
        // callbacks below run on the main thread.
        Subscription subscription =
                ApiManager.getInstence().getStoreApiService().auth(authVo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AuthModel>() {
                            // Completion does nothing; onNext and onError are the only signals the
                            // listener gets.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish is reported before the error message so that the loading
                                // state is cleared first.
                                listener.onRequestFinish();
                                listener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(AuthModel authModel) {
                                // The same order holds on success: finish, then the AuthModel.
                                listener.onRequestFinish();
                                listener.getData(authModel);
                            }
                        });
        addSubscription(subscription);
    }
}
