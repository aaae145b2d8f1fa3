/*
 * Logs a customer in through the store API service and hands the response to a
 * CustomerLoginListener. customerLogin calls onRequestStart, then subscribes with the request on
 * an IO thread and the callbacks on the Android main thread. The Observer reports onRequestFinish,
 * followed by getData on success or showError with a handled message on failure. The parameter map
 * is sent as passed, without a HttpUtils.signForObject call.
 */
package com.dorrotix.main.presenter.account.customer.customerLogin;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.CustomerLoginModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerLoginImple extends BasePresenterImpl implements CustomerLoginPresenter {
    private Context context;
    private CustomerLoginListener customerLoginListener;

    public CustomerLoginImple(Context context, CustomerLoginListener customerLoginListener) {
        this.context = context;
        this.customerLoginListener = customerLoginListener;
    }

    public static CustomerLoginListener getCustomerLoginListener(CustomerLoginImple customerLoginImple) {
        return customerLoginImple.customerLoginListener;
    }

    @Override
    public void customerLogin(Map<String, Object> param) {
        customerLoginListener.onRequestStart();
        // The listener hears of the end of the request only through onNext or onError, since
        // onCompleted is empty.
        addSubscription(ApiManager.getInstence().getStoreApiService().customerLogin(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerLoginModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish is called before showError, the same order onNext uses
                        // before getData.
                        getCustomerLoginListener(CustomerLoginImple.this).onRequestFinish();
                        getCustomerLoginListener(CustomerLoginImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CustomerLoginModel customerLoginModel) {
                        getCustomerLoginListener(CustomerLoginImple.this).onRequestFinish();
                        getCustomerLoginListener(CustomerLoginImple.this).getData(customerLoginModel);
                    }
                }));
    }
}
