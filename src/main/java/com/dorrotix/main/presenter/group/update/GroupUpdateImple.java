/*
 * Sends a group update to the platform API and reports the result to a GroupUpdateListener.
 * groupUpdate signs the options map, calls onRequestStart, and subscribes to the request. The
 * request runs on an IO thread and the outcome is delivered on the Android main thread. A success
 * reaches getData, and a failure reaches showError after being turned into a message by
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.group.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.group.GroupUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupUpdateImple extends BasePresenterImpl implements GroupUpdatePresenter {

    private Context context;
    private GroupUpdateListener groupUpdateListener;

    public GroupUpdateImple(Context context, GroupUpdateListener groupUpdateListener) {
        this.context = context;
        this.groupUpdateListener = groupUpdateListener;
    }

    @Override
    public void groupUpdate(Map<String, Object> options) {
        // Must precede the API call because the signed map is the one passed to groupUpdate below.
        HttpUtils.signForObject(options);
        groupUpdateListener.onRequestStart();
        // Scheduling mirrors the list presenter: IO thread for the call, main thread for
        // callbacks, and the Subscription registered through the inherited addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().groupUpdate(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish is called on both the error and success paths, each time
                        // before the outcome is reported.
                        groupUpdateListener.onRequestFinish();
                        groupUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GroupUpdateModel groupUpdateModel) {
                        groupUpdateListener.onRequestFinish();
                        groupUpdateListener.getData(groupUpdateModel);
                    }
                }));
    }
}
