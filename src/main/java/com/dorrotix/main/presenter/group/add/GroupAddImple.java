/*
 * Submits a new group through the platform API and reports to a GroupAddListener. groupAdd passes
 * its parameter map through HttpUtils.signForObject, signals the start, and runs the call on an IO
 * thread with callbacks on the main thread. There, onRequestFinish comes before getData or
 * showError.
 */
package com.dorrotix.main.presenter.group.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.group.GroupAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupAddImple extends BasePresenterImpl implements GroupAddPresenter {

    private Context context;
    private GroupAddListener groupAddListener;

    public GroupAddImple(Context context, GroupAddListener groupAddListener) {
        this.context = context;
        this.groupAddListener = groupAddListener;
    }

    @Override
    public void groupAdd(Map<String, Object> map) {
        // The return value is ignored and the same map object is then sent, so every parameter
        // should be in the map before groupAdd is called.
        HttpUtils.signForObject(map);
        groupAddListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().
                groupAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        groupAddListener.onRequestFinish();
                        // The listener gets the message field that ExceptionHandle derives from
                        // the raw Throwable, not the Throwable itself.
                        groupAddListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GroupAddModel groupAddModel) {
                        groupAddListener.onRequestFinish();
                        groupAddListener.getData(groupAddModel);
                    }
                }));
    }
}
