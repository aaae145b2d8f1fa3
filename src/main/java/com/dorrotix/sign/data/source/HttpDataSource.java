/*
 * The contract for the sign module's remote account operations is defined here, each returning an
 * RxJava Observable. HttpDataSourceImpl implements it over the Retrofit service, and
 * LoginRepository implements it by forwarding to an instance of it.
 */
package com.dorrotix.sign.data.source;

import com.dorrotix.sign.entity.account.AccountCheckEntity;
import com.dorrotix.sign.entity.account.AccountLoginEntity;
import com.dorrotix.sign.entity.account.AccountLoginVo;
import com.dorrotix.sign.entity.account.authority.AuthoritySelectByPostEntity;
import com.dorrotix.sign.entity.account.customer.FindCustomerInfoByPhoneEntity;
import com.dorrotix.sign.entity.account.post.PostSelectBySubAccountEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

public interface HttpDataSource {

    //检查账号是否存在
    Observable<AccountCheckEntity> accountCheck(String code,String account);

    //登录接口
    Observable<BaseResponse<AccountLoginEntity>> accountLogin(AccountLoginVo accountLoginVo);

    /**
     * Lists posts for the given admin id; HttpDataSourceImpl fills this from the role-list
     * endpoint keyed by that id.
     */
    Observable<PostSelectBySubAccountEntity> postSelectBySubAccount(String adminId);

    //根据岗位查权限树
    Observable<AuthoritySelectByPostEntity> authoritySelectByPost(Integer postId);

    //通过手机号查用户
    Observable<BaseResponse<FindCustomerInfoByPhoneEntity>> findCustomerInfoByPhone(String mallCode, String mobile);

    /**
     * Takes no credentials and emits a bare Object; in HttpDataSourceImpl it is one object after a
     * three-second delay.
     */
    Observable<Object> login();
}
