/*
 * Loads an authority list from the platform account API service and reports back through an
 * AuthorityListListener. The request uses two caller-built maps, one for the user id and one for
 * headers. The listener is told the request started, the call runs on the IO scheduler, and
 * results are observed on the Android main thread. The subscription is passed to addSubscription
 * from BasePresenterImpl rather than kept in this class.
 */
package com.dorrotix.main.presenter.authority.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.authority.AuthorityListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorityListImple extends BasePresenterImpl implements AuthorityListPresenter {
    private Context context;
    private AuthorityListListener authorityListListener;

    public AuthorityListImple(Context context, AuthorityListListener authorityListListener) {
        this.context = context;
        this.authorityListListener = authorityListListener;
    }

    @Override
    public void authorityList(Map<String, Object> userIdMap, Map<String, Object> header) {
        authorityListListener.onRequestStart();
        // Both maps are passed straight through and this class adds no keys, so the caller must
        // put every parameter and header into them.
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().authorityList(userIdMap, header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthorityListModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        authorityListListener.onRequestFinish();
                        authorityListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AuthorityListModel authorityListModel) {
                        authorityListListener.onRequestFinish();
                        authorityListListener.getData(authorityListModel);
                    }
                }));
    }
}
