/*
 * A singleton repository gives callers one object for every remote operation of the sign module by
 * implementing both data-source interfaces and forwarding each call unchanged. Account checks,
 * login, post and authority lookups, and the customer lookup by phone go to mHttpDataSource, while
 * image upload and message sending go to baseHttpDataSource. Nothing is cached or transformed
 * here, so each returned Observable is exactly the one the chosen source produced. getInstance
 * builds the single instance under double-checked locking, and destroyInstance clears it so that
 * the next getInstance call builds a new instance around the sources it is given.
 */
package com.dorrotix.sign.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.sms.SendMessageVo;
import com.dorrotix.base.source.BaseHttpDataSource;
import com.dorrotix.sign.data.source.HttpDataSource;
import com.dorrotix.sign.entity.account.AccountCheckEntity;
import com.dorrotix.sign.entity.account.AccountLoginEntity;
import com.dorrotix.sign.entity.account.AccountLoginVo;
import com.dorrotix.sign.entity.account.authority.AuthoritySelectByPostEntity;
import com.dorrotix.sign.entity.account.customer.FindCustomerInfoByPhoneEntity;
import com.dorrotix.sign.entity.account.post.PostSelectBySubAccountEntity;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

public class LoginRepository extends BaseModel implements HttpDataSource, BaseHttpDataSource {

    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null INSTANCE outside the lock also sees the fields the constructor assigned.
     */
    private static volatile LoginRepository INSTANCE;
    private final HttpDataSource mHttpDataSource;
    private final BaseHttpDataSource baseHttpDataSource;

    private LoginRepository(@NonNull BaseHttpDataSource baseHttpDataSource, @NonNull HttpDataSource httpDataSource) {

        this.baseHttpDataSource = baseHttpDataSource;
        this.mHttpDataSource = httpDataSource;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        // Only the static reference is cleared; callers that already hold the old repository keep
        // using it and its sources.
        INSTANCE = null;
    }

    /**
     * The arguments are used only when no instance exists, so after the first call any sources
     * passed in are ignored and the existing instance is returned.
     */
    public static LoginRepository getInstance(BaseHttpDataSource baseHttpDataSource, HttpDataSource httpDataSource) {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (LoginRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginRepository(baseHttpDataSource, httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<AccountCheckEntity> accountCheck(String code, String account) {
        return this.mHttpDataSource.accountCheck(code,account);
    }

    @Override
    public Observable<BaseResponse<AccountLoginEntity>> accountLogin(AccountLoginVo accountLoginVo) {
        return this.mHttpDataSource.accountLogin(accountLoginVo);
    }

    @Override
    public Observable<AuthoritySelectByPostEntity> authoritySelectByPost(Integer postId) {
        return this.mHttpDataSource.authoritySelectByPost(postId);
    }

    @Override
    public Observable<BaseResponse<FindCustomerInfoByPhoneEntity>> findCustomerInfoByPhone(String mallCode, String mobile) {
        return this.mHttpDataSource.findCustomerInfoByPhone(mallCode,mobile);
    }

    /**
     * Image upload belongs to BaseHttpDataSource, not to the module's own source, so it is routed
     * to baseHttpDataSource.
     */
    @Override
    public Observable<BaseResponse<ImageUploadEntity>> imageUpload(Map<String, String> params, File file) {
        return this.baseHttpDataSource.imageUpload(params, file);
    }

    @Override
    public Observable<Object> login() {
        // Whatever HttpDataSource was supplied decides what login emits; this method adds nothing
        // to it.
        return this.mHttpDataSource.login();
    }

    @Override
    public Observable<PostSelectBySubAccountEntity> postSelectBySubAccount(String adminId) {
        return this.mHttpDataSource.postSelectBySubAccount(adminId);
    }

    @Override
    public Observable<BaseResponse<Object>> sendMessage(String mobile, SendMessageVo sendMessageVo) {
        return this.baseHttpDataSource.sendMessage(mobile,sendMessageVo);
    }
}
