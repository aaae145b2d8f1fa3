/*
 * Fetches the customer list for the calling view. virtualCustomerList signs the form parameters
 * and tells the listener the request is starting. It then subscribes to the platform API call,
 * which runs on the I/O scheduler, and delivers the callbacks on the Android main thread. The
 * single listener passed to the constructor receives every callback, and the anonymous observer
 * reaches it through the static accessor.
 */
package com.dorrotix.main.presenter.virtual.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.virtual.VirtualCustomerListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VirtualCustomerListImple extends BasePresenterImpl implements VirtualCustomerListPresenter  {
    private VirtualCustomerListListener virtualCustomerListListener;
    private Context context;

    public VirtualCustomerListImple(Context context, VirtualCustomerListListener virtualCustomerListListener) {
        this.context = context;
        this.virtualCustomerListListener = virtualCustomerListListener;
    }

    //得到View对象
    public static VirtualCustomerListListener getVirtualCustomerListListener(VirtualCustomerListImple presenter) {
        // Returns the listener the given presenter was built with. The observer below calls this
        // on each callback, passing the outer instance.
        return presenter.virtualCustomerListListener;
    }

    /**
     * 客户列表
     * @param params
     */
    @Override
    public void virtualCustomerList(Map<String, Object> params) {
        // Signing runs before the request is built, and its return value is not used, so only its
        // effect on params can reach the request.
        HttpUtils.signForObject(params);//请求表单参数签名处理
        virtualCustomerListListener.onRequestStart();//开始请求
        //订阅请求并实现接口
        addSubscription(ApiManager.getInstence().getPlatformApiService().virtualCustomerList(params)
                //线程调度器
                .subscribeOn(Schedulers.io()) //I/O操作（读写文件、读写数据库、网络信息交互等）所使用的 Scheduler。
                .observeOn(AndroidSchedulers.mainThread()) //回调在UI线程执行
                .subscribe(new Observer<VirtualCustomerListModel>() {
                    // Completion does nothing. The listener hears that the request ended from
                    // onNext or onError instead.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getVirtualCustomerListListener(VirtualCustomerListImple.this).onRequestFinish();//请求结束
                        getVirtualCustomerListListener(VirtualCustomerListImple.this).showError(ExceptionHandle.handleException(e).message);//触发错误提示
                    }

                    @Override
                    public void onNext(VirtualCustomerListModel data) {
                        getVirtualCustomerListListener(VirtualCustomerListImple.this).onRequestFinish();//请求结束
                        getVirtualCustomerListListener(VirtualCustomerListImple.this).getData(data);
                    }
                }));
    }
}
