/*
 * Loads one page of pick-up addresses for a page number, page size and keyword, and hands it to a
 * PickUpAddressPageListener. pickUpAddressPage signals onRequestStart and forwards all three
 * values unchanged to the API call on the IO scheduler. It observes on the Android main thread,
 * where onRequestFinish is followed by getData with the PickUpAddressPageModel, or by showError
 * with the ExceptionHandle message.
 */
package com.dorrotix.main.presenter.decorate.pickup.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.PickUpAddressPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickUpAddressPageImple extends BasePresenterImpl implements PickUpAddressPagePresenter {

    private Context context;
    private PickUpAddressPageListener listener;

    public PickUpAddressPageImple(Context context, PickUpAddressPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void pickUpAddressPage(Integer pageNum, Integer pageSize, String keyWord) {

        //请求开始
        listener.onRequestStart();
        // Registered through the base presenter's addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .pickUpAddressPage(pageNum, pageSize, keyWord)
                .subscribeOn(Schedulers.io())//IO线程发送请求 //在IO线程中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//主线程处理返回数据 //在主线程中更新UI
                .subscribe(new Observer<PickUpAddressPageModel>() {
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
                    public void onNext(PickUpAddressPageModel model) {
                        //请求结束
                        listener.onRequestFinish();
                        //返回参数
                        listener.getData(model);

                    }
                }));
    }
}
