/*
 * Deletes a pick-up address by its Long id and reports the result to a PickUpAddressDelListener.
 * pickUpAddressDel calls onRequestStart, makes the API call on the IO scheduler, and switches to
 * the Android main thread for callbacks. The reply is typed as PickUpAddressAddModel, the same
 * model the add flow uses. Each path calls onRequestFinish before getData or showError.
 */
package com.dorrotix.main.presenter.decorate.pickup.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.PickUpAddressAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickUpAddressDelImple extends BasePresenterImpl implements PickUpAddressDelPresenter {

    private PickUpAddressDelListener listener;
    private Context context;

    public PickUpAddressDelImple(Context context, PickUpAddressDelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void pickUpAddressDel(Long id) {

        //请求开始
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .pickUpAddressDel(id)
                .subscribeOn(Schedulers.io())//IO线程发送请求 //在IO线程中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//主线程处理返回数据 //在主线程中更新UI
                .subscribe(new Observer<PickUpAddressAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        //请求结束
                        listener.onRequestFinish();
                        //处理返回结果
                        listener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(PickUpAddressAddModel model) {
                        //请求结束
                        listener.onRequestFinish();
                        //返回参数
                        listener.getData(model);

                    }
                }));
    }
}
