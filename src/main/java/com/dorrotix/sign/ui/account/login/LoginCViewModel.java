/*
 * Holds the login form state and runs the sub-account login as a chain of network calls. It first
 * checks the account by provider id and phone. A single match logs in at once, and several matches
 * are handed to the activity's shop dialog, which calls getLogin with the chosen entry. A
 * successful login stores the session in SPUtils, then looks up the account's posts. One authority
 * request per post fills the shared Constants.menuIds before the app navigates to "/main/Main".
 * Every request shows the progress dialog on subscribe and closes it on completion or error.
 */
package com.dorrotix.sign.ui.account.login;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.MD5;
import com.dorrotix.sign.data.LoginRepository;
import com.dorrotix.sign.entity.account.AccountCheckEntity;
import com.dorrotix.sign.entity.account.AccountLoginEntity;
import com.dorrotix.sign.entity.account.AccountLoginVo;
import com.dorrotix.sign.entity.account.authority.AuthoritySelectByPostEntity;
import com.dorrotix.sign.entity.account.post.PostSelectBySubAccountEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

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

public class LoginCViewModel extends BaseViewModel<LoginRepository> {
    //用户名
    public ObservableField<String> phone = new ObservableField<>("");
    //密码
    public ObservableField<String> password = new ObservableField<>("");
    //记住密码
    public ObservableBoolean isRemindPwd = new ObservableBoolean();
    // 账号清空按钮
    public ObservableInt clearBtnVisibility = new ObservableInt();
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();


    /**
     * Events the activity observes; being SingleLiveEvents, each value is meant to be acted on
     * once rather than replayed.
     */
    public class UIChangeObservable {
        //密码开关观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
        //请选择门店弹窗
        public SingleLiveEvent<List<AccountCheckEntity.Data>> showShopDialog = new SingleLiveEvent<>();
    }

    /**
     * Restores the saved phone and remember flag. The saved password is restored only when the
     * flag is set, and it is the stored encrypted form, which encryptPassword relies on to avoid
     * hashing it a second time.
     */
    public LoginCViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);

        SPUtils spUtils = SPUtils.getInstance();
        isRemindPwd.set(spUtils.getBoolean("isRemindPwd"));
        phone.set(spUtils.getString("phone"));
        if (isRemindPwd.get()) {
            password.set(spUtils.getString("password"));
        }
    }

    //清除账号
    public BindingCommand clearUserNameOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            phone.set("");
        }
    });

    //密码开关 监听
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //让观察者的数据改变
            uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
        }
    });

    //账号焦点改变
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            // The clear button shows only while the account field has focus; INVISIBLE keeps its
            // layout space so the row does not shift.
            if (hasFocus) {
                clearBtnVisibility.set(View.VISIBLE);
            } else {
                clearBtnVisibility.set(View.INVISIBLE);
            }
        }
    });

    //登录
    public BindingCommand loginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            login();
        }
    });

    //子账号登录
    private void login() {
        //用户名
        if (TextUtils.isEmpty(phone.get())) {
            // Both checks stop before any request is made, and TextUtils.isEmpty treats null and
            // "" alike as missing.
            ToastUtils.showShort("请输入账号！");
            return;
        }
        //密码
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码！");
            return;
        }

        // The scheduler transformer is applied first, then the exception transformer, and
        // doOnSubscribe shows the dialog; the three later requests repeat this same pattern.
        model.accountCheck(Constants.PROVIDER_ID, phone.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<AccountCheckEntity>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                        // Errors other than ResponseThrowable are only printed, so the user sees
                        // no message for them.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(@NonNull AccountCheckEntity accountCheckEntity) {
                        // The code "0" means success; any other code shows the server's message
                        // and stops the chain.
                        if ("0".equals(accountCheckEntity.getCode())) {
                            if (accountCheckEntity.getData().isEmpty()) {
                                ToastUtils.showShort("暂无数据");
                                return;
                            }
                            // Exactly one account skips the dialog and logs in with its adminId;
                            // with two or more, the user must pick a shop first.
                            if (accountCheckEntity.getData().size() == 1) {
                                AccountLoginVo accountLoginVo = new AccountLoginVo();
                                accountLoginVo.setAdminId(accountCheckEntity.getData().get(0).getAdminId());
                                accountLoginVo.setPassword(encryptPassword());
                                requestLogin(accountLoginVo);
                                return;
                            }
                            // The copied list goes to the activity, whose dialog indices match
                            // this list's order.
                            List<AccountCheckEntity.Data> data = new ArrayList<>();
                            for (int i = 0; i < accountCheckEntity.getData().size(); i++) {
                                data.add(accountCheckEntity.getData().get(i));
                            }
                            uc.showShopDialog.setValue(data);
                        } else {
                            ToastUtils.showShort(accountCheckEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 根据岗位查询权限列表(角色列表)
     */
    private void requestAuthorityList(Integer roleId) {
        // Called once per role found by requestPostList. Each successful result appends its menu
        // ids to the static Constants.menuIds; the list is not cleared here, so the ids of several
        // roles gather together.
        model.authoritySelectByPost(roleId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<AuthoritySelectByPostEntity>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(@NonNull AuthoritySelectByPostEntity authoritySelectByPostEntity) {
                        if ("0".equals(authoritySelectByPostEntity.getCode())) {
                            for (int i = 0; i < authoritySelectByPostEntity.getData().size(); i++) {
                                Constants.menuIds.add(authoritySelectByPostEntity.getData().get(i).getMenuId());
                            }
                        } else {
                            ToastUtils.showShort(authoritySelectByPostEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 账号登录
     */
    private void requestLogin(AccountLoginVo accountLoginVo) {
        // The request carries the adminId and the already encrypted password, built by either
        // login() or getLogin().
        model.accountLogin(accountLoginVo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<AccountLoginEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<AccountLoginEntity> accountLoginEntityBaseResponse) {
                        // The session fields are saved before the post lookup, so they stay stored
                        // even if that later step fails.
                        String accountId = accountLoginEntityBaseResponse.getData().getAdminId();
                        SPUtils spUtils = SPUtils.getInstance();
                        spUtils.put("adminId", accountId);
                        spUtils.put("isRemindPwd", isRemindPwd.get());
                        spUtils.put("adminType", accountLoginEntityBaseResponse.getData().getAdminType());
                        spUtils.put("phone", accountLoginEntityBaseResponse.getData().getPhone());
                        spUtils.put("shopId", accountLoginEntityBaseResponse.getData().getShopId());
                        spUtils.put("shopName", accountLoginEntityBaseResponse.getData().getShopName());
                        //记住密码只保存加密后的密码
                        if (isRemindPwd.get()) {
                            spUtils.put("password", accountLoginVo.getPassword());
                        } else {
                            // The password is blanked when not remembered, so no earlier saved
                            // value stays behind.
                            spUtils.put("password", "");
                        }
                        // The encrypted password is always kept under "encryptPwd", whatever the
                        // remember flag says.
                        spUtils.put("encryptPwd", accountLoginVo.getPassword());

                        // The post lookup starts only after a login result has been handled here.
                        requestPostList(accountId);
                    }
                });
    }

    /**
     * 查看岗位信息
     */
    private void requestPostList(String adminId) {
        model.postSelectBySubAccount(adminId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<PostSelectBySubAccountEntity>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(@NonNull PostSelectBySubAccountEntity postSelectBySubAccountEntity) {
                        if ("0".equals(postSelectBySubAccountEntity.getCode())) {
                            //根据岗位查询权限列表
                            Constants.menuIds.clear();
                            // The menu id list is cleared once, then one authority request is
                            // issued per role. These run on their own, while the login flag, toast
                            // and navigation below happen right away without waiting for them.
                            for (int i = 0; i < postSelectBySubAccountEntity.getData().size(); i++) {
                                requestAuthorityList(postSelectBySubAccountEntity.getData().get(i).getRoleId());
                            }
                            // The "isLogin" flag is set only on this success path, after the post
                            // lookup returns code "0".
                            SPUtils.getInstance().put("isLogin", true);
                            ToastUtils.showShort("登录成功");
                            //跳转到首页
                            ARouter.getInstance().build("/main/Main").navigation();
                            finish();
                        } else {
                            ToastUtils.showShort(postSelectBySubAccountEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 请选择门店，选择完之后登录操作
     */
    public void getLogin(String adminId) {
        //用户名
        AccountLoginVo accountLoginVo = new AccountLoginVo();
        // The entry point from the activity's shop dialog; it follows the same login path as the
        // single-account case.
        accountLoginVo.setAdminId(adminId);
        accountLoginVo.setPassword(encryptPassword());
        requestLogin(accountLoginVo);
    }

    /**
     * 加密密码，记住的密码已是加密后的密码
     */
    private String encryptPassword() {
        // A typed value equal to the stored "password" is taken as the remembered hash and sent
        // unchanged; any other value is hashed with MD5 in upper case. For example, if the field
        // was prefilled with the stored hash H, H is sent as is, but typing "abc" sends the hash
        // of "abc". A null field would throw here, but login() has already rejected empty input.
        String pwd = password.get();
        return pwd.equals(SPUtils.getInstance().getString("password")) ? pwd : MD5.encryptToUpperCase(pwd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
