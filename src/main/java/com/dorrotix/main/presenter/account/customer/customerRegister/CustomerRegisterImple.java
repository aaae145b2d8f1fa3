/*
 * Sends a customer registration request built from a caller-supplied map, and reports its progress
 * and outcome to a CustomerRegisterListener. customerRegister first passes the map to
 * HttpUtils.signForObject and then calls onRequestStart. It then subscribes to the store API call
 * on an IO thread, with results delivered on the Android main thread. A response goes to
 * onRequestFinish and then getData. A failure goes to onRequestFinish and then showError.
 */
package com.dorrotix.main.presenter.account.customer.customerRegister;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.CustomerRegisterModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerRegisterImple extends BasePresenterImpl implements CustomerRegisterPresenter {

    private Context context;
    //监听
    private CustomerRegisterListener customerRegisterListener;

    public CustomerRegisterImple(Context context, CustomerRegisterListener customerRegisterListener){
        this.context = context;
        this.customerRegisterListener = customerRegisterListener;
    }


    @Override
    public void customerRegister(Map<String, Object> map) {
        // Runs before the request is built from the map. Its return value is ignored, so any
        // effect it has must be made on the map itself.
        HttpUtils.signForObject(map);
        customerRegisterListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().customerRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerRegisterModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        customerRegisterListener.onRequestFinish();
                        customerRegisterListener.showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(CustomerRegisterModel customerRegisterModel) {
                        customerRegisterListener.onRequestFinish();
                        customerRegisterListener.getData(customerRegisterModel);
                    }
                }));
    }


}
