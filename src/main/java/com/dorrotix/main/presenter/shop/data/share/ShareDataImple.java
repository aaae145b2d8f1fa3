/*
 * Fetches share data for a content string and reports it to a ShareDataListener. Unlike the other
 * shop presenters here, shareData calls the platform account API service rather than the platform
 * API service. It runs on an IO thread and is observed on the main thread. After onRequestStart, a
 * result triggers onRequestFinish and then getData. An error triggers onRequestFinish and then
 * showError with ExceptionHandle's message.
 */
package com.dorrotix.main.presenter.shop.data.share;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.data.ShareDataModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDataImple extends BasePresenterImpl implements ShareDataPresenter {
    private Context context;
    private ShareDataListener listener;

    public ShareDataImple(Context context, ShareDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor that the anonymous Observer uses to read the listener of the outer
     * ShareDataImple.
     */
    public static ShareDataListener getListener(ShareDataImple dataImple) {
        return dataImple.listener;
    }

    @Override
    public void shareData(String content) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().shareData(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareDataModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(ShareDataImple.this).onRequestFinish();
                        getListener(ShareDataImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareDataModel shareDataModel) {
                        getListener(ShareDataImple.this).onRequestFinish();
                        getListener(ShareDataImple.this).getData(shareDataModel);
                    }
                }));
    }
}
