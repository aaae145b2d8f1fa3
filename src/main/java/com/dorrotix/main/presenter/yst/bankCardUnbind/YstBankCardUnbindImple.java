/*
 * Sends a bank-card unbind request for an openid and reports its progress and outcome to a
 * YstBankCardUnbindListener. The listener gets onRequestStart on the caller's thread. The cloud
 * account API call then runs on an IO thread, and its result is delivered on the Android main
 * thread. onNext and onError each call onRequestFinish before passing on the model or an error
 * message.
 */
package com.dorrotix.main.presenter.yst.bankCardUnbind;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstBankCardUnbindModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstBankCardUnbindImple extends BasePresenterImpl implements YstBankCardUnbindPresenter {

    private Context context;
    private YstBankCardUnbindListener ystBankCardUnbindListener;

    /**
     * ystBankCardUnbind and every callback use the listener without a null check, so it must not
     * be null.
     */
    public YstBankCardUnbindImple(Context context, YstBankCardUnbindListener ystBankCardUnbindListener) {
        this.context = context;
        this.ystBankCardUnbindListener = ystBankCardUnbindListener;
    }

    @Override
    public void ystBankCardUnbind(String openid) {
        ystBankCardUnbindListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystBankCardUnbind(openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstBankCardUnbindModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error, the same order onNext uses, so the
                        // listener ends its request state before it handles the result.
                        ystBankCardUnbindListener.onRequestFinish();
                        ystBankCardUnbindListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(YstBankCardUnbindModel ystBankCardUnbindModel) {
                        ystBankCardUnbindListener.onRequestFinish();
                        ystBankCardUnbindListener.getData(ystBankCardUnbindModel);
                    }
                }));
    }

}
