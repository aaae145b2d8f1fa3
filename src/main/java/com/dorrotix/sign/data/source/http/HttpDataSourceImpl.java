/*
 * The HttpDataSource contract is implemented as a process-wide singleton that passes each call to
 * a Retrofit LoginApiService. Every method except login returns the service's Observable directly.
 * login makes no network call and emits a single object after a three-second delay. The singleton
 * is built by getInstance with double-checked locking and can be cleared with destroyInstance.
 */
package com.dorrotix.sign.data.source.http;

import com.dorrotix.sign.data.source.HttpDataSource;
import com.dorrotix.sign.data.source.http.service.LoginApiService;
import com.dorrotix.sign.entity.account.AccountCheckEntity;
import com.dorrotix.sign.entity.account.AccountLoginEntity;
import com.dorrotix.sign.entity.account.AccountLoginVo;
import com.dorrotix.sign.entity.account.authority.AuthoritySelectByPostEntity;
import com.dorrotix.sign.entity.account.customer.FindCustomerInfoByPhoneEntity;
import com.dorrotix.sign.entity.account.post.PostSelectBySubAccountEntity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.BaseResponse;

public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * volatile keeps the double-checked locking in getInstance from exposing an instance whose
     * apiService is not yet visible to other threads.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    private LoginApiService apiService;

    // Prevent direct instantiation.
    private HttpDataSourceImpl(LoginApiService loginApiService) {
        apiService = loginApiService;
    }

    /**
     * After this call, the next getInstance builds a new instance around the service it is passed;
     * existing holders keep the old one.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The service argument is used only on the call that creates the instance; later calls return
     * the existing instance and ignore their argument.
     */
    public static HttpDataSourceImpl getInstance(LoginApiService loginApiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(loginApiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * code is sent as the providerId query parameter and account as username.
     */
    @Override
    public Observable<AccountCheckEntity> accountCheck(String code, String account) {
        return apiService.accountCheck(code,account);
    }

    @Override
    public Observable<BaseResponse<AccountLoginEntity>> accountLogin(AccountLoginVo accountLoginVo) {
        return apiService.accountLogin(accountLoginVo);
    }

    /**
     * postId fills the roleId path segment of the menu-list endpoint.
     */
    @Override
    public Observable<AuthoritySelectByPostEntity> authoritySelectByPost(Integer postId) {
        return apiService.authoritySelectByPost(postId);
    }

    /**
     * mallCode is sent as providerId and mobile as phone.
     */
    @Override
    public Observable<BaseResponse<FindCustomerInfoByPhoneEntity>> findCustomerInfoByPhone(String mallCode, String mobile) {
        return apiService.findCustomerInfoByPhone(mallCode,mobile);
    }

    /**
     * The delay operator emits on RxJava's computation scheduler by default, so subscribers
     * receive the object off the subscribing thread unless they observe on another scheduler.
     */
    @Override
    public Observable<Object> login() {
        //模拟一个3秒的登录
        return Observable.just(new Object()).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<PostSelectBySubAccountEntity> postSelectBySubAccount(String adminId) {
        return apiService.postSelectBySubAccount(adminId);
    }
}
