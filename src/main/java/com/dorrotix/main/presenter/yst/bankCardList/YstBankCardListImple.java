/*
 * Fetches the bank card list for an openid and reports its progress and outcome to a
 * YstBankCardListListener. onRequestStart is called on the caller's thread. The cloud account API
 * call then runs on an IO thread, and its result is delivered on the Android main thread. onNext
 * and onError each call onRequestFinish before passing on the model or an error message.
 */
package com.dorrotix.main.presenter.yst.bankCardList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstBankCardListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstBankCardListImple extends BasePresenterImpl implements YstBankCardListPresenter {

    private Context context;
    private YstBankCardListListener ystBankCardListListener;

    public YstBankCardListImple(Context context, YstBankCardListListener ystBankCardListListener) {
        this.context = context;
        this.ystBankCardListListener = ystBankCardListListener;
    }

    @Override
    public void ystBankCardList(String openid) {
        // This is called synchronously before the request is subscribed, so the listener can show
        // progress before any network work starts.
        ystBankCardListListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystBankCardList(openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstBankCardListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ystBankCardListListener.onRequestFinish();
                        // The text comes from the message field of the
                        // ExceptionHandle.handleException result, so the listener never receives
                        // the raw Throwable.
                        ystBankCardListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(YstBankCardListModel ystBankCardListModel) {
                        ystBankCardListListener.onRequestFinish();
                        ystBankCardListListener.getData(ystBankCardListModel);
                    }
                }));
    }

}
