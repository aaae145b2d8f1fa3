/*
 * Deletes a platform sub-account by its id through the platform account API service and reports to
 * a SubAccountDelListener. Unlike the map-based presenters, subAccountDel takes only the id string
 * and hands it straight to the service. The request starts with onRequestStart, runs on the IO
 * scheduler, and delivers its callbacks on the main thread. onNext and onError each end the
 * loading state before passing on the SubAccountDelModel or an error message.
 */
package com.dorrotix.main.presenter.subAccount.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.subAccount.SubAccountDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除平台子账户
 */
public class SubAccountDelImple extends BasePresenterImpl implements SubAccountDelPresenter {
    private SubAccountDelListener subAccountDelListener;
    private Context context;
    public SubAccountDelImple(Context context, SubAccountDelListener subAccountDelListener) {
        this.context=context;
        this.subAccountDelListener = subAccountDelListener;
    }

    @Override
    public void subAccountDel(String subAccountId) {
        subAccountDelListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().subAccountDel(subAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubAccountDelModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw Throwable never reaches the listener, because
                        // ExceptionHandle.handleException turns it into an object whose message
                        // field is shown.
                        subAccountDelListener.onRequestFinish();
                        subAccountDelListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SubAccountDelModel subAccountDelModel) {
                        subAccountDelListener.onRequestFinish();
                        subAccountDelListener.getData(subAccountDelModel);
                    }
                })
        );
    }
}
