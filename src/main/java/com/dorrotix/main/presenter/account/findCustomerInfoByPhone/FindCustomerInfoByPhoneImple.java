/*
 * Requests customer information through the store API's findCustomerInfoByPhone call using a
 * caller-supplied map, and reports progress and result to a FindCustomerInfoByPhoneListener. The
 * map is first passed to HttpUtils.signForObject. Then onRequestStart fires and the call is
 * subscribed on an IO thread, with callbacks on the Android main thread. The response model
 * reaches getData, and a failure reaches showError as a message from ExceptionHandle. Each is
 * preceded by onRequestFinish, so the listener sees the request end before the result.
 */
package com.dorrotix.main.presenter.account.findCustomerInfoByPhone;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.FindCustomerInfoByPhoneModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindCustomerInfoByPhoneImple extends BasePresenterImpl implements FindCustomerInfoByPhonePresenter {

    private Context context;
    //监听
    private FindCustomerInfoByPhoneListener findCustomerInfoByPhoneListener;

    public FindCustomerInfoByPhoneImple(Context context, FindCustomerInfoByPhoneListener findCustomerInfoByPhoneListener){
        this.context = context;
        this.findCustomerInfoByPhoneListener = findCustomerInfoByPhoneListener;
    }






    @Override
    public void findCustomerInfoByPhone(Map<String, Object> map) {
        // Its return value is unused, so it has to work on the map in place. It must also precede
        // the API call that reads the map.
        HttpUtils.signForObject(map);
        findCustomerInfoByPhoneListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().findCustomerInfoByPhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCustomerInfoByPhoneModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        findCustomerInfoByPhoneListener.onRequestFinish();
                        findCustomerInfoByPhoneListener.showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(FindCustomerInfoByPhoneModel findCustomerInfoByPhoneModel) {
                        findCustomerInfoByPhoneListener.onRequestFinish();
                        findCustomerInfoByPhoneListener.getData(findCustomerInfoByPhoneModel);
                    }
                }));



    }
}
