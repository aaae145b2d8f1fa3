/*
 * The HTTP endpoints behind the sign module's account operations are declared here for Retrofit,
 * which turns each method into a request and wraps the parsed reply in an RxJava Observable.
 */
package com.dorrotix.sign.data.source.http.service;

import com.dorrotix.sign.entity.account.AccountCheckEntity;
import com.dorrotix.sign.entity.account.AccountLoginEntity;
import com.dorrotix.sign.entity.account.AccountLoginVo;
import com.dorrotix.sign.entity.account.authority.AuthoritySelectByPostEntity;
import com.dorrotix.sign.entity.account.customer.FindCustomerInfoByPhoneEntity;
import com.dorrotix.sign.entity.account.post.PostSelectBySubAccountEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 * Query values are appended as URL parameters, path values replace the braces segment, and the
 * login body is serialized by the configured converter.
 */
public interface LoginApiService {

    //检查账号是否存在
    @GET("store-platform/api/shop/admin/check")
    Observable<AccountCheckEntity> accountCheck(@Query("providerId") String providerId,@Query("username") String username);
    //登录接口
    @POST("store-platform/api/shop/admin/login")
    Observable<BaseResponse<AccountLoginEntity>> accountLogin(@Body AccountLoginVo accountLoginVo);
    //通过子账号查所有岗位列表
    @GET("store-platform/shop/role/list/adminId/{adminId}")
    Observable<PostSelectBySubAccountEntity> postSelectBySubAccount(@Path("adminId") String adminId);
    //根据岗位查权限树
    @GET("store-platform/shop/menu/list/roleId/{roleId}")
    Observable<AuthoritySelectByPostEntity> authoritySelectByPost(@Path("roleId") Integer roleId);
    //根据手机号查用户信息
    @GET("store-api/customer/findCustomerByPhone")
    Observable<BaseResponse<FindCustomerInfoByPhoneEntity>> findCustomerInfoByPhone(@Query("providerId") String providerId, @Query("phone") String phone);
}
