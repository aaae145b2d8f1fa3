/*
 * Submits a new pick-up address, given as a PickUpAddressAddVo, and reports the outcome to a
 * PickUpAddressAddListener. pickUpAddressAdd signals onRequestStart, passes the value object
 * unchanged to the API call running on the IO scheduler, and receives the PickUpAddressAddModel
 * reply on the Android main thread. The success and failure paths both call onRequestFinish first,
 * then getData or showError respectively.
 */
package com.dorrotix.main.presenter.decorate.pickup.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.PickUpAddressAddModel;
import com.dorrotix.main.model.decorate.PickUpAddressAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickUpAddressAddImple extends BasePresenterImpl implements PickUpAddressAddPresenter {

    /**
     * Target of all callbacks, assigned once in the constructor.
     */
    private PickUpAddressAddListener listener;
    private Context context;

    public PickUpAddressAddImple(Context context, PickUpAddressAddListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void pickUpAddressAdd(PickUpAddressAddVo pickUpAddressAddVo) {

        //请求开始
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .pickUpAddressAdd(pickUpAddressAddVo)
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
