/*
 * Declares the Retrofit endpoints for a shop's cloud account and for a second account family whose
 * paths start with yst. Each method returns an RxJava 1 Observable, and Retrofit sends the request
 * when that Observable is subscribed. Most methods take a loose Map<String, Object>, so only the
 * server checks the keys. When the map is a @Body it is serialized into the request body by the
 * configured converter; when it is a @QueryMap its entries are written into the URL instead. The
 * interface keeps no state between calls, so anything a later step needs from an earlier response
 * must be put into its map by the caller.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.cloud.CloudAccountBalanceModel;
import com.dorrotix.main.model.cloud.CloudAccountBindModel;
import com.dorrotix.main.model.cloud.CloudAccountCreateModel;
import com.dorrotix.main.model.cloud.CloudAccountInfoModel;
import com.dorrotix.main.model.cloud.CloudAccountPayOrderCreateModel;
import com.dorrotix.main.model.cloud.CloudAccountSelectModel;
import com.dorrotix.main.model.cloud.CloudAccountUnbindModel;
import com.dorrotix.main.model.cloud.CloudAuthModel;
import com.dorrotix.main.model.cloud.CloudBankCardApplyModel;
import com.dorrotix.main.model.cloud.CloudBankCardBindModel;
import com.dorrotix.main.model.cloud.CloudBankCardListModel;
import com.dorrotix.main.model.cloud.CloudBankCardUnbindModel;
import com.dorrotix.main.model.cloud.CloudBindPhoneModel;
import com.dorrotix.main.model.cloud.CloudChangeAliasModel;
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardModel;
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardVo;
import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardModel;
import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardVo;
import com.dorrotix.main.model.cloud.CloudSendMessageModel;
import com.dorrotix.main.model.cloud.CloudSignModel;
import com.dorrotix.main.model.cloud.DepositRecordModel;
import com.dorrotix.main.model.cloud.SetEnterpriseInfoModel;
import com.dorrotix.main.model.cloud.TransRecordModel;
import com.dorrotix.main.model.yst.TransferToCloudModel;
import com.dorrotix.main.model.yst.YstAccountInfoModel;
import com.dorrotix.main.model.yst.YstAuthModel;
import com.dorrotix.main.model.yst.YstBalanceModel;
import com.dorrotix.main.model.yst.YstBankCardApplyModel;
import com.dorrotix.main.model.yst.YstBankCardBindModel;
import com.dorrotix.main.model.yst.YstBankCardListModel;
import com.dorrotix.main.model.yst.YstBankCardUnbindModel;
import com.dorrotix.main.model.yst.YstBindPhoneModel;
import com.dorrotix.main.model.yst.YstChangeBindPhoneModel;
import com.dorrotix.main.model.yst.YstCompanyApplyModel;
import com.dorrotix.main.model.yst.YstConfirmDepositModel;
import com.dorrotix.main.model.yst.YstDepositModel;
import com.dorrotix.main.model.yst.YstSendMessageModel;
import com.dorrotix.main.model.yst.YstSignModel;
import com.dorrotix.main.model.yst.YstVerifyBindCardModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CloudAccountApi {

    /**
     * 查询云账户余额信息接口
     */
    @POST("cloud/queryBalance")
    Observable<CloudAccountBalanceModel> cloudAccountBalance(@Body Map<String, Object> vo);

    /**
     * 查询云账户信息
     */
    @POST("cloud/cloudAccountInfo")
    Observable<CloudAccountInfoModel> cloudAccountInfo(@Body Map<String, Object> vo);

    /**
     * 普通企业入驻申请
     */
    @POST("cloud/companyApply")
    Observable<SetEnterpriseInfoModel> setEnterpriseInfo(@Body Map<String, Object> vo);

    /**
     * 查询云账户
     */
    @POST("cloud/queryCloudAccount")
    Observable<CloudAccountSelectModel> cloudAccountSelect(@Body Map<String, Object> vo);

    /**
     * 云账户绑定
     */
    @POST("cloud/bindCloudAccount")
    Observable<CloudAccountBindModel> cloudAccountBind(@Body Map<String, Object> vo);

    /**
     * 创建云账户
     */
    @POST("cloud/createCloudAccount")
    Observable<CloudAccountCreateModel> cloudAccountCreate(@Body Map<String, Object> vo);

    /**
     * 云账户解绑
     */
    @POST("cloud/removeCloudAccount")
    Observable<CloudAccountUnbindModel> cloudAccountUnbind(@Body Map<String, Object> vo);

    /**
     * 修改云账户别名
     */
    @POST("cloud/updateCloudAccountAlias")
    Observable<CloudChangeAliasModel> cloudChangeAlias(@Body Map<String, Object> vo);

    /**
     * 创建云账户支付订单
     */
    @POST("pay/createCloudAccountPayOrder")
    Observable<CloudAccountPayOrderCreateModel> cloudAccountPayOrderCreate(@Body Map<String, Object> vo);

    /**
     * 云账户-提交实名资料
     */
    @POST("cloud/realName")
    Observable<CloudAuthModel> cloudAuth(@Body Map<String, Object> vo);

    /**
     * 云账户申请绑定银行卡
     */
    @POST("cloud/applyBindBankCard")
    Observable<CloudBankCardApplyModel> cloudBankCardApply(@Body Map<String, Object> vo);

    /**
     * 云账户绑定银行卡
     */
    @POST("cloud/bindBankCard")
    Observable<CloudBankCardBindModel> cloudBankCardBind(@Body Map<String, Object> vo);

    /**
     * 查询云账户已绑定银行卡
     */
    @POST("cloud/queryBankCard")
    Observable<CloudBankCardListModel> cloudBankCardList(@Body Map<String, Object> vo);

    /**
     * 云账户-解绑银行卡
     */
    @POST("cloud/unBindBankCard")
    Observable<CloudBankCardUnbindModel> cloudBankCardUnbind(@Body Map<String, Object> vo);

    /**
     * 云账户-绑定手机号码
     */
    @POST("cloud/bindPhone")
    Observable<CloudBindPhoneModel> cloudBindPhone(@Body Map<String, Object> vo);

    /**
     * 云账户-签约
     */
    @POST("cloud/signContract")
    Observable<CloudSignModel> cloudSign(@Body Map<String, Object> vo);

    /**
     * 发送短信验证码
     */
    @POST("cloud/sendVerificationCode")
    Observable<CloudSendMessageModel> cloudSendMessage(@Body Map<String, Object> vo);

    /**
     * 转换收益
     */
    @POST("withdrawals/transferToYun")
    Observable<TransferToCloudModel> transToCloud(@Body Map<String, Object> vo);

    /**
     * 转换活动金
     */
    @POST("withdrawals/transferToYunActivity")
    Observable<TransferToCloudModel> transActivityToCloud(@Body Map<String, Object> vo);

    /**
     * 云账户流水列表
     */
    @POST("cloud/findCloudBalanceRecordPage")
    Observable<TransRecordModel> transRecord(@QueryMap Map<String, Object> vo);

    /**
     * 提现列表
     */
    @POST("withdrawals/findPageByRelateManApi")
    Observable<DepositRecordModel> depositRecord(@QueryMap Map<String, Object> vo);

    /**
     * 提现申请
     */
    @POST("withdrawals/withdrawals")
    Observable<YstDepositModel> ystDeposit(@Body Map<String, Object> vo);

    /**
     * 提现申请接口(第二步)
     */
    @POST("pay/pay")
    Observable<YstConfirmDepositModel> ystConfirmDeposit(@Body Map<String, Object> vo);

    /**
     * 绑定手机
     */
    @POST("yst/bindPhone")
    Observable<YstBindPhoneModel> ystBindPhone(@QueryMap Map<String, Object> vo);

    /**
     * 云账户-解绑手机号码
     */
    @POST("cloud/unbindPhone")
    Observable<YstChangeBindPhoneModel> ystChangeBindPhone(@Body Map<String, Object> vo);

    /**
     * 数字签约
     */
    @GET("yst/signContract")
    Observable<YstSignModel> ystSign(@QueryMap Map<String, Object> vo);

    /**
     * 实名认证
     */
    @POST("yst/setRealName")
    Observable<YstAuthModel> ystAuth(@QueryMap Map<String, Object> vo);

    /**
     * 查询会员账号信息
     */
    @POST("yst/getMemberInfo")
    Observable<YstAccountInfoModel> ystAccountInfo(@Query("shopId") String shopId);

    /**
     * 个体户/企业、账号申请
     */
    @POST("yst/companyApply")
    Observable<YstCompanyApplyModel> ystCompanyApply(@Body Map<String, Object> vo);

    /**
     * 绑定银行卡申请接口
     */
    @POST("yst/applyBindBankCard")
    Observable<YstBankCardApplyModel> ystBankCardApply(@Body Map<String, Object> vo);

    /**
     * 绑定银行卡接口
     */
    @POST("yst/bindBankCard")
    Observable<YstBankCardBindModel> ystBankCardBind(@Body Map<String, Object> vo);

    /**
     * 查询余额
     */
    @POST("yst/findBalance")
    Observable<YstBalanceModel> ystBalance(@Query("shopId") String shopId);

    /**
     * 发送短信验证码
     */
    @POST("cloud/sendVerificationCode")
    Observable<YstSendMessageModel> ystSendMessage(@Body Map<String, Object> vo);

    /**
     * 查询银行卡列表接口
     */
    @POST("yst/queryBankCard")
    Observable<YstBankCardListModel> ystBankCardList(@Query("shopId") String shopId);

    /**
     * 解绑银行卡
     */
    @POST("yst/unbindBankCard")
    Observable<YstBankCardUnbindModel> ystBankCardUnbind(@Query("shopId") String shopId);

    /**
     * 验证绑定银行卡
     */
    @POST("yst/verifyBindBankCard")
    Observable<YstVerifyBindCardModel> ystVerifyBindCard(@Query("shopId") String shopId);

    /**
     * 通过银行卡信息变更绑定手机号（第一步）
     */
    @POST("cloud/bankCardChangeBindPhone")
    Observable<CloudChangePhoneByCardModel> cloudChangePhoneByCard(@Body CloudChangePhoneByCardVo vo);

    /**
     * 验证用户信息（对应上一个接口）
     */
    @POST("cloud/verifyBankCardChangeBindPhone")
    Observable<CloudConfirmChangePhoneByCardModel> cloudConfirmChangePhoneByCard(@Body CloudConfirmChangePhoneByCardVo vo);

}
