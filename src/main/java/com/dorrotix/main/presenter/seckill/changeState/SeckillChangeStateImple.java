/*
 * Sends a seckill state-change request, built from a parameter map, to the platform marketing API
 * service and reports to a SeckillChangeStateListener. The map goes through
 * HttpUtils.signForObject before the request is built. The call then runs on the IO scheduler with
 * its callbacks on the Android main thread. Each outcome reports finish to the listener before
 * delivering the model or an error message.
 */
package com.dorrotix.main.presenter.seckill.changeState;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillChangeStateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 限时购特卖,活动,商品修改状态接口
 */
public class SeckillChangeStateImple extends BasePresenterImpl implements SeckillChangeStatePresenter {

    private Context context;
    private SeckillChangeStateListener seckillChangeStateListener;

    public SeckillChangeStateImple(Context context, SeckillChangeStateListener seckillChangeStateListener) {
        this.context = context;
        this.seckillChangeStateListener = seckillChangeStateListener;
    }

    @Override
    public void seckillChangeState(Map<String, Object> parameter) {
        // Must come before the service call, because the map is handed to the service right after
        // and any change this makes to it has to be in place by then.
        HttpUtils.signForObject(parameter);
        seckillChangeStateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .seckillChangeState(parameter)
                .subscribeOn(Schedulers.io())  //设置在 IO 线程当中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillChangeStateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        seckillChangeStateListener.onRequestFinish();
                        seckillChangeStateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillChangeStateModel seckillChangeStateModel) {
                        // Finish first, then the model through getData.
                        seckillChangeStateListener.onRequestFinish();
                        seckillChangeStateListener.getData(seckillChangeStateModel);
                    }
                })
        );
    }
}
