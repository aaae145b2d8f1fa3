/*
 * Creates a new channel dealer by signing the request map and posting it through the platform API
 * service, then reports to a MerCreateListener. The order is: sign the map, signal onRequestStart,
 * then subscribe with the work on the IO scheduler and the callbacks on the Android main thread.
 * Success and failure each end the loading state before passing on the MerCreateModel or an error
 * message.
 */
package com.dorrotix.main.presenter.mer.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.mer.MerCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des：新增渠道商 实现类
 */
public class MerCreateImple extends BasePresenterImpl implements MerCreatePresenter {
    private Context context;
    private MerCreateListener merCreateListener;

    public MerCreateImple(Context context,MerCreateListener merCreateListener){
        this.context = context;
        this.merCreateListener =merCreateListener;
    }

    /**
     * 新增渠道商
     * @param map 请求参数（签名后发送）
     */
    @Override
    public void merCreate(Map<String, Object> map) {
        // Runs before the map is passed to merCreate, so the map that is sent is the one this call
        // has already processed.
        HttpUtils.signForObject(map);

        merCreateListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getPlatformApiService().merCreate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MerCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        merCreateListener.onRequestFinish();
                        // Failures are reduced to ExceptionHandle's message text; the throwable
                        // itself is not passed on.
                        merCreateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MerCreateModel merCreateModel) {
                        merCreateListener.onRequestFinish();
                        merCreateListener.getData(merCreateModel);
                    }
                }));

    }
}
