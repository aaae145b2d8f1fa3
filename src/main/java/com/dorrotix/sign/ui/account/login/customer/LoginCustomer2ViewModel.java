/*
 * Password step of customer login. The password field is prefilled from the value stored under
 * "password". The toggle command flips a single-live event so the view can show or hide the
 * password. The submit command runs login(). login() rejects an empty password, then calls the
 * repository's account check with the provider id and the phone number set by
 * LoginCustomer2Activity. A loading dialog is shown while the request runs. Every outcome of the
 * request only produces a toast.
 */
package com.dorrotix.sign.ui.account.login.customer;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.sign.data.LoginRepository;
import com.dorrotix.sign.entity.account.AccountCheckEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginCustomer2ViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Starts as "" and is then overwritten in the constructor with the stored value.
     */
    public ObservableField<String> password = new ObservableField<>("");
    //上一页输入的手机号，LoginCustomer2Activity 从 Intent 读入
    public String phone;
    public ObservableInt clearBtnVisibility = new ObservableInt();
    //用于通知View层的一些事件
    public UIChangeObservable uc = new UIChangeObservable();

    public LoginCustomer2ViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        password.set(SPUtils.getInstance().getString("password"));
    }

    /**
     * Inner (non-static) class, so each view model owns its own event instance for the view to
     * observe.
     */
    public class UIChangeObservable {
        //密码开关的观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Treats the first press as turning the switch on: null gives true, then true gives
            // false, then false gives true.
            uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
        }
    });



    public BindingCommand submitOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            login();
        }
    });

    private void login() {
        // isEmpty is true for both null and "", so neither reaches the network call.
        if(TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码！");
            return;
        }

        // Only the provider id and phone are sent here. The error transform lets onError read a
        // ResponseThrowable message, and doOnSubscribe shows the dialog before the request starts.
        model.accountCheck(Constants.PROVIDER_ID,phone)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new DisposableObserver<AccountCheckEntity>() {
            @Override
            public void onComplete() {
                // The dialog opened in doOnSubscribe is closed on both completion and error, so
                // each terminal path must call dismissDialog.
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissDialog();
                // Any other error is only printed to the log, and the user sees no toast.
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull AccountCheckEntity accountCheckEntity) {
                // A code of "0" shows the server's own message. Comparing with the literal first
                // avoids a failure when getCode() is null.
                if("0".equals(accountCheckEntity.getCode())){
                    ToastUtils.showShort(accountCheckEntity.getMessage());
                }else{
                    // For any other code, only an empty data list gives feedback. Non-empty data
                    // leaves the screen unchanged.
                    if(accountCheckEntity.getData().isEmpty()){
                        ToastUtils.showShort("暂无数据");
                    }
                }
            }
        });
    }


    /**
     * Only delegates to the base class; the subscription is not disposed here.
     */
    @Override public void onDestroy() {
        super.onDestroy();
    }
}
