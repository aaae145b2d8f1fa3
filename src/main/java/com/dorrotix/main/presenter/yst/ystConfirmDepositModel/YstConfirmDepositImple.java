/*
 * Sends a deposit confirmation to the cloud account API with a signed parameter map and reports to
 * a listener. The map is signed in place, then the request runs on the IO scheduler with results
 * observed on the main thread. The listener gets onRequestStart, then onRequestFinish with either
 * getData or showError.
 */
package com.dorrotix.main.presenter.yst.ystConfirmDepositModel;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstConfirmDepositModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 利息宝提现确认
 */
public class YstConfirmDepositImple extends BasePresenterImpl implements YstConfirmDepositPresenter {

    private Context context;
    private YstConfirmDepositListener ystConfirmDepositListener;

    public YstConfirmDepositImple(Context context, YstConfirmDepositListener ystConfirmDepositListener) {
        this.context = context;
        this.ystConfirmDepositListener = ystConfirmDepositListener;
    }

    @Override
    public void ystConfirmDeposit(Map<String, Object> map) {
        // Replaces any sign entry with an MD5 over the remaining entries sorted by key. Entries
        // put into the map after this line would fall outside the signature.
        HttpUtils.signForObject(map);
        ystConfirmDepositListener.onRequestStart();
        // Uses the ystConfirmDeposit call of the cloud account API service.
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystConfirmDeposit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstConfirmDepositModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish first so no loading state remains behind the error message.
                        ystConfirmDepositListener.onRequestFinish();
                        ystConfirmDepositListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(YstConfirmDepositModel model) {
                        // Each reply item is delivered after the loading state is cleared.
                        ystConfirmDepositListener.onRequestFinish();
                        ystConfirmDepositListener.getData(model);
                    }
                }));
    }
}
