/*
 * Declares the Retrofit endpoints for platform admin accounts: login, account-name check and
 * logout, sub-accounts, posts (roles), menu permissions, a member spending total and a share-data
 * report. Each returns an RxJava 1 Observable. Only the three login-related paths start with api/;
 * the rest start directly with shop/ or customer/, and all are resolved against the base URL of
 * the Retrofit instance that creates this interface. The paged list calls take two maps: params
 * becomes URL query parameters and vo becomes the request body.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.account.AccountCheckModel;
import com.dorrotix.main.model.account.AccountLogOutModel;
import com.dorrotix.main.model.account.AccountLoginModel;
import com.dorrotix.main.model.authority.AuthorityListByAccountModel;
import com.dorrotix.main.model.authority.AuthorityListModel;
import com.dorrotix.main.model.authority.AuthoritySelectByPostModel;
import com.dorrotix.main.model.data.ShareDataModel;
import com.dorrotix.main.model.member.MemberTotalModel;
import com.dorrotix.main.model.post.PostAddModel;
import com.dorrotix.main.model.post.PostDelModel;
import com.dorrotix.main.model.post.PostDetailsModel;
import com.dorrotix.main.model.post.PostListModel;
import com.dorrotix.main.model.post.PostSelectBySubAccountModel;
import com.dorrotix.main.model.post.PostUpdateModel;
import com.dorrotix.main.model.subAccount.ChangePwdAndNickNameModel;
import com.dorrotix.main.model.subAccount.SubAccountAddModel;
import com.dorrotix.main.model.subAccount.SubAccountDelModel;
import com.dorrotix.main.model.subAccount.SubAccountDetailsModel;
import com.dorrotix.main.model.subAccount.SubAccountListModel;
import com.dorrotix.main.model.subAccount.SubAccountUpdateModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PlatformAccountApi {

    /**
     * 平台账户登录
     */
    @POST("api/shop/admin/login")
    Observable<AccountLoginModel> accountLogin(@Body Map<String, Object> vo);

    /**
     * 验证平台账户名是否存在
     */
    @GET("api/shop/admin/check")
    Observable<AccountCheckModel> accountCheck(@Query("providerId") String providerId, @Query("username") String username);

    /**
     * 退出登录
     */
    @GET("api/shop/admin/logout")
    Observable<AccountLogOutModel> accountLogOut();

    /**
     * 修改个人密码、昵称信息
     */
    @PUT("shop/admin/modify")
    Observable<ChangePwdAndNickNameModel> changePwdAndNickName(@Body Map<String, Object> vo);

    /**
     * 新增子账户
     */
    @POST("shop/admin/add")
    Observable<SubAccountAddModel> subAccountAdd(@Body Map<String, Object> vo);

    /**
     * 删除子账户
     */
    @DELETE("shop/admin/delete/{adminId}")
    Observable<SubAccountDelModel> subAccountDel(@Path("adminId") String adminId);

    /**
     * 修改子账户
     */
    @PUT("shop/admin/update")
    Observable<SubAccountUpdateModel> subAccountUpdate(@Body Map<String, Object> vo);

    /**
     * 查询子账户分页列表
     */
    @POST("shop/admin/page")
    Observable<SubAccountListModel> subAccountList(@QueryMap Map<String, Object> params, @Body Map<String, Object> vo);

    /**
     * 查询子账户详情
     */
    @GET("shop/admin/info/{adminId}")
    Observable<SubAccountDetailsModel> subAccountDetails(@Path("adminId") String adminId);

    /**
     * 会员中心-会员列表-会员详情-消费金额
     */
    @POST("customer/total")
    Observable<MemberTotalModel> memberTotal(@Body Map<String, Object> vo);

    /**
     * 新增岗位
     */
    @POST("shop/role/add")
    Observable<PostAddModel> postAdd(@Body Map<String, Object> vo);

    /**
     * 删除岗位
     */
    @DELETE("shop/role/delete/{roleId}")
    Observable<PostDelModel> postDel(@Path("roleId") Integer roundId);

    /**
     * 更新岗位
     */
    @PUT("shop/role/update")
    Observable<PostUpdateModel> postUpdate(@Body Map<String, Object> vo);

    /**
     * 查询岗位分页列表
     */
    @POST("shop/role/page")
    Observable<PostListModel> postList(@QueryMap Map<String, Object> params, @Body Map<String, Object> vo);

    /**
     * 查询岗位详情
     */
    @GET("shop/role/info/{roleId}")
    Observable<PostDetailsModel> postDetails(@Path("roleId") Integer roundId);

    /**
     * 查询岗位所有权限
     */
    @GET("shop/menu/list/roleId/{roleId}")
    Observable<AuthoritySelectByPostModel> authoritySelectByPost(@Path("roleId") Integer roundId);

    /**
     * 查询子账户所有权限
     */
    @GET("shop/menu/list/adminId/{adminId}")
    Observable<AuthorityListByAccountModel> authorityListByAccount(@Path("adminId") String adminId);

    /**
     * 查询所有权限列表
     */
    @POST("shop/menu/page")
    Observable<AuthorityListModel> authorityList(@QueryMap Map<String, Object> params, @Body Map<String, Object> vo);

    /**
     * 查询子账户所有岗位
     */
    @GET("shop/role/list/adminId/{adminId}")
    Observable<PostSelectBySubAccountModel> postSelectBySubAccount(@Path("adminId") String adminId);

    /**
     * 数据报表
     */
    @GET("shop/shareDataCount")
    Observable<ShareDataModel> shareData(@Query("shopId") String shopId);

}
