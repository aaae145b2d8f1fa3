/*
 * Sends a bank card application built from a parameter map. ystBankCardApply signs the parameters,
 * tells the listener the request started, and subscribes to the cloud account API call. The call
 * runs on the I/O scheduler, with callbacks on the main thread. The observer reaches the listener
 * through the static accessor using the outer instance. Each outcome ends the request before
 * reporting the result or the error.
 */
package com.dorrotix.main.presenter.yst.bankCardApply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstBankCardApplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstBankCardApplyImple extends BasePresenterImpl implements YstBankCardApplyPresenter {
    private YstBankCardApplyListener ystBankCardApplyListener;
    private Context context;

    public YstBankCardApplyImple(Context context, YstBankCardApplyListener ystBankCardApplyListener) {
        this.context = context;
        this.ystBankCardApplyListener = ystBankCardApplyListener;
    }

    //得到View对象
    public static YstBankCardApplyListener getYstBankCardApplyListener(YstBankCardApplyImple presenter) {
        // Gives the observer the listener stored at construction. The field is set only in the
        // constructor, so every callback goes to that same listener.
        return presenter.ystBankCardApplyListener;
    }

    @Override
    public void ystBankCardApply(Map<String, Object> params) {
        // Signing comes first, so the parameters passed to the API call are the ones it has
        // processed. Its return value is not used.
        HttpUtils.signForObject(params);//请求表单参数签名处理
        ystBankCardApplyListener.onRequestStart();//开始请求
        //订阅请求并实现接口
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystBankCardApply(params)
                //线程调度器
                .subscribeOn(Schedulers.io()) //I/O操作（读写文件、读写数据库、网络信息交互等）所使用的 Scheduler。
                .observeOn(AndroidSchedulers.mainThread()) //回调在UI线程执行
                .subscribe(new Observer<YstBankCardApplyModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getYstBankCardApplyListener(YstBankCardApplyImple.this).onRequestFinish();//请求结束
                        getYstBankCardApplyListener(YstBankCardApplyImple.this).showError(ExceptionHandle.handleException(e).message);//触发错误提示
                    }

                    @Override
                    public void onNext(YstBankCardApplyModel data) {
                        getYstBankCardApplyListener(YstBankCardApplyImple.this).onRequestFinish();//请求结束
                        getYstBankCardApplyListener(YstBankCardApplyImple.this).getData(data);
                    }
                }));
    }
}
