/*
 * Submits a map of parameters for editing or adding seckill goods through the platform marketing
 * API service and reports progress and results to a SeckillEditAddGoodsListener. The map is first
 * passed to HttpUtils.signForObject. The request then runs on the IO scheduler and its callbacks
 * come back on the Android main thread. Either outcome reports finish to the listener before
 * delivering the model or the error message.
 */
package com.dorrotix.main.presenter.seckill.addGoods;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillEditAddGoodsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑新增限时购商品列表接口
 */
public class SeckillEditAddGoodsImple extends BasePresenterImpl implements SeckillEditAddGoodsPresenter {

    private Context context;
    private SeckillEditAddGoodsListener seckillEditAddGoodsListener;

    public SeckillEditAddGoodsImple(Context context, SeckillEditAddGoodsListener seckillEditAddGoodsListener) {
        this.context = context;
        this.seckillEditAddGoodsListener = seckillEditAddGoodsListener;
    }

    @Override
    public void seckillEditAddGoods(Map<String, Object> parameter) {
        // Runs on the caller's map before the request is built, so any change it makes to the map
        // is part of what the service receives.
        HttpUtils.signForObject(parameter);
        seckillEditAddGoodsListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .seckillEditAddGoods(parameter)
                .subscribeOn(Schedulers.io())  //设置在 IO 线程当中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillEditAddGoodsModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error text that ExceptionHandle derives from the
                        // throwable.
                        seckillEditAddGoodsListener.onRequestFinish();
                        seckillEditAddGoodsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillEditAddGoodsModel seckillEditAddGoodsModel) {
                        seckillEditAddGoodsListener.onRequestFinish();
                        seckillEditAddGoodsListener.getData(seckillEditAddGoodsModel);
                    }
                })
        );
    }
}
