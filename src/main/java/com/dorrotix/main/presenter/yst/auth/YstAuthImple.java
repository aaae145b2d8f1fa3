/*
 * Submits an authentication request built from a parameter map. ystAuth signs the parameters,
 * tells the listener the request started, and subscribes to the cloud account API call. The call
 * runs on the I/O scheduler, with callbacks on the main thread. Both a result and an error first
 * end the request with onRequestFinish on the listener, then call getData or showError.
 */
package com.dorrotix.main.presenter.yst.auth;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstAuthModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstAuthImple extends BasePresenterImpl implements YstAuthPresenter {
    private YstAuthListener ystAuthListener;
    private Context context;

    public YstAuthImple(Context context, YstAuthListener ystAuthListener) {
        this.context = context;
        this.ystAuthListener = ystAuthListener;
    }
    //得到View对象
    public static YstAuthListener getYstAuthListener(YstAuthImple presenter) {
        return presenter.ystAuthListener;
    }

    @Override
    public void ystAuth(Map<String, Object> params) {
        // Signing runs before the parameters are handed to the API call, so it sees the map the
        // caller built. Its return value is not used.
        HttpUtils.signForObject(params);//请求表单参数签名处理
        ystAuthListener.onRequestStart();//开始请求
        //订阅请求并实现接口
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystAuth(params)
                //线程调度器
                .subscribeOn(Schedulers.io()) //I/O操作（读写文件、读写数据库、网络信息交互等）所使用的 Scheduler。
                .observeOn(AndroidSchedulers.mainThread()) //回调在UI线程执行
                .subscribe(new Observer<YstAuthModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text shown is the message field of ExceptionHandle's result
                        // for this throwable, not the raw exception.
                        getYstAuthListener(YstAuthImple.this).onRequestFinish();//请求结束
                        getYstAuthListener(YstAuthImple.this).showError(ExceptionHandle.handleException(e).message);//触发错误提示
                    }

                    @Override
                    public void onNext(YstAuthModel data) {
                        getYstAuthListener(YstAuthImple.this).onRequestFinish();//请求结束
                        getYstAuthListener(YstAuthImple.this).getData(data);
                    }
                }));
    }
}
