/*
 * Requests tax data from the platform API service, unlike the customer presenters, which call the
 * store service, and reports progress and result to a FindTaxListener. findTax calls
 * onRequestStart and then sends the map unchanged, without an HttpUtils.signForObject step. The
 * call runs on an IO thread and delivers to the Android main thread. There, onNext calls
 * onRequestFinish then getData, and onError calls onRequestFinish then showError with the
 * ExceptionHandle message.
 */
package com.dorrotix.main.presenter.account.findTax;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.FindTaxModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindTaxImple extends BasePresenterImpl implements FindTaxPresenter {

    //监听
    private FindTaxListener findTaxListener;
    private Context context;

    public FindTaxImple(Context context, FindTaxListener findTaxListener) {
        this.context = context;
        this.findTaxListener = findTaxListener;
    }


    @Override
    public void findTax(Map<String, Object> map) {

        findTaxListener.onRequestStart();

        // As in the other presenters, the Subscription is registered through addSubscription from
        // BasePresenterImpl.
        addSubscription(ApiManager.getInstence().getPlatformApiService().findTax(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindTaxModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        findTaxListener.onRequestFinish();
                        findTaxListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(FindTaxModel findTaxModel) {
                        findTaxListener.onRequestFinish();
                        findTaxListener.getData(findTaxModel);
                    }
                }));


    }
}
