/*
 * Phone-number step of customer login. The phone field is prefilled from the value stored under
 * "phone". A clear command empties the field, and the focus command shows or hides the clear
 * button. Submit rejects an empty phone number, then looks the customer up by provider id and
 * phone while a loading dialog is shown. Whatever the lookup returns, the flow opens
 * LoginCustomer2Activity with the phone in the bundle, and that activity reads it in initData.
 */
package com.dorrotix.sign.ui.account.login.customer;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.sign.data.LoginRepository;
import com.dorrotix.sign.entity.account.customer.FindCustomerInfoByPhoneEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginCustomerViewModel extends BaseViewModel<LoginRepository> {

    public ObservableField<String> phone = new ObservableField<>("");
    /**
     * ObservableInt starts at 0, which equals View.VISIBLE, so the clear button shows until the
     * first focus change.
     */
    public ObservableInt clearBtnVisibility = new ObservableInt();
    //用于通知View层的一些事件
    public UIChangeObservable uc = new UIChangeObservable();

    public LoginCustomerViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        phone.set(SPUtils.getInstance().getString("phone"));
    }

    /**
     * Holds the password-switch event, although this screen only asks for a phone number.
     */
    public class UIChangeObservable {
        //密码开关的观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }


    /**
     * 清除手机号
     */
    public BindingCommand clearUserNameOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            phone.set("");
        }
    });

    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // null or false becomes true, and true becomes false, so the first press turns the
            // switch on.
            uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
        }
    });

    //输入框焦点变化时切换清除按钮的显示
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            // INVISIBLE keeps the button's layout space, so the input field does not shift when
            // focus moves.
            if (hasFocus){
                clearBtnVisibility.set(View.VISIBLE);
            }else{
                clearBtnVisibility.set(View.INVISIBLE);
            }
        }
    });


    public BindingCommand submitOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            submit();
        }
    });

    /**
     * Passes only the phone number; LoginCustomer2Activity reads it from its Intent under the same
     * "phone" key.
     */
    private void register() {
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone.get());
        startActivity(LoginCustomer2Activity.class,bundle);
    }

    private void loginCustomer() {
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone.get());
        // Adds a "serviceAgreement" key set to an empty string; LoginCustomer2Activity reads only
        // "phone".
        bundle.putString("serviceAgreement","");
        startActivity(LoginCustomer2Activity.class,bundle);
    }

    private void submit() {
        // isEmpty covers both null and "", so no lookup is sent without a number.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入账号！");
            return;
        }

        // The phone value is read here and again in register or loginCustomer. A change to the
        // field while the request runs would therefore be what the next screen receives.
        model.findCustomerInfoByPhone(Constants.PROVIDER_ID,phone.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<FindCustomerInfoByPhoneEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Only ResponseThrowable errors produce a toast; other errors just close the
                // dialog silently.
                dismissDialog();
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<FindCustomerInfoByPhoneEntity> findCustomerInfoByPhoneEntityBaseResponse) {
                //注册
                if(findCustomerInfoByPhoneEntityBaseResponse == null){
                    register();
                }else{
                    loginCustomer();
                }
            }

        });
    }


    /**
     * Only delegates to the base class; nothing here disposes the lookup subscription.
     */
    @Override public void onDestroy() {
        super.onDestroy();
    }
}
