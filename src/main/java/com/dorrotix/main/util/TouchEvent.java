/*
 * Turns a menu label into navigation for the shop owner, either opening a screen at once, showing
 * an upgrade prompt, or first asking the server and letting its reply choose the screen. A single
 * shared instance, rebuilt whenever a different Context is passed, reads the shop identity and IDs
 * from SPUtils and routes the label through one switch. Three presenters report back through the
 * listener getData overloads, while the live, decoration and device checks use inline
 * OkHttpManager callbacks. The live flow is a chain: provider config, then the customer's live
 * record, then either the open-check presenter or the anchor-state request. Callers go through
 * setEvent, since the constructor and the instance getter are private.
 */
package com.dorrotix.main.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.activity.MainDynamicActivity;
import com.dorrotix.main.activity.MainScanningActivity;
import com.dorrotix.main.activity.cancelafterverification.CancelAfterVerificationActivity;
import com.dorrotix.main.activity.config.MainShopConfigActivity;
import com.dorrotix.main.activity.config.ServiceModeShopActivity;
import com.dorrotix.main.activity.config.decorate.MainDecorateActivity;
import com.dorrotix.main.activity.config.decorate.MainDecorateCompanyActivity;
import com.dorrotix.main.activity.config.decorate.MainDecorateDisActivity;
import com.dorrotix.main.activity.configuration.ReceiptQrCodeActivity;
import com.dorrotix.main.activity.configuration.ShopQrCodeActivity;
import com.dorrotix.main.activity.configuration.ShopUrlActivity;
import com.dorrotix.main.activity.data.ShopDataActivity;
import com.dorrotix.main.activity.dis.MyGoodsActivity;
import com.dorrotix.main.activity.evaluate.EvaluateGoodsListActivity;
import com.dorrotix.main.activity.goodsnew.GoodsAuditActivity;
import com.dorrotix.main.activity.goodsnew.GoodsCreateActivity;
import com.dorrotix.main.activity.goodsnew.GoodsManagementActivity;
import com.dorrotix.main.activity.goodsnew.choice.GoodsChoiceActivity;
import com.dorrotix.main.activity.marketing.MarketingToolActivity;
import com.dorrotix.main.activity.marketing.ecard.ECardActivity;
import com.dorrotix.main.activity.marketing.live.LiveActivity;
import com.dorrotix.main.activity.marketing.live.open.ApplyLiveActivity;
import com.dorrotix.main.activity.marketing.live.open.OpenLiveActivity;
import com.dorrotix.main.activity.marketing.marketingcircle.MarketingCircleActivity;
import com.dorrotix.main.activity.member.MemberManagementActivity;
import com.dorrotix.main.activity.order.OrderManagementNewActivity;
import com.dorrotix.main.activity.receipt.DeviceListActivity;
import com.dorrotix.main.activity.receipt.ReceiptActivity;
import com.dorrotix.main.activity.setUpShop.ShopRenewActivity;
import com.dorrotix.main.activity.vip.VipActivity;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.model.decorate.DecorateInfoModel;
import com.dorrotix.main.model.enumE.DecorateModel;
import com.dorrotix.main.model.marketing.live.AnchorStateModel;
import com.dorrotix.main.model.marketing.live.LiveCreateModel;
import com.dorrotix.main.model.marketing.live.LiveCreateVo;
import com.dorrotix.main.model.marketing.live.LiveInfoByCustomerModel;
import com.dorrotix.main.model.marketing.live.config.LiveCheckOpenModel;
import com.dorrotix.main.model.marketing.live.config.LiveProviderConfigModel;
import com.dorrotix.main.model.receipt.DeviceListModel;
import com.dorrotix.main.model.shop.FindShopUrlModel;
import com.dorrotix.main.presenter.marketing.live.config.checkopen.LiveCheckOpenImple;
import com.dorrotix.main.presenter.marketing.live.config.checkopen.LiveCheckOpenListener;
import com.dorrotix.main.presenter.marketing.live.live.create.LiveCreateImple;
import com.dorrotix.main.presenter.marketing.live.live.create.LiveCreateListener;
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlImple;
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlListener;

import java.io.IOException;
import java.util.HashMap;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.Call;

/**
 * Description: 需要调用很多方法来处理得接口请求得帮助类
 */
public class TouchEvent implements FindShopUrlListener, LiveCheckOpenListener, LiveCreateListener {

    /**
     * Context used for every navigation, toast and dialog; because the instance is replaced when a
     * new Context arrives, this always belongs to the latest caller of setEvent.
     */
    private Context context;

    /**
     * Preference store read for shopIdentity, shopId, customerId and supplierState, and written
     * with shopUrl and curTemplate by the reply handlers below.
     */
    private SPUtils spUtils;

    /**
     * Presenters are built once per instance with this object as listener, so their replies come
     * back through the matching getData overload on the same instance.
     */
    private FindShopUrlImple findShopUrlImple;
    private LiveCheckOpenImple liveCheckOpenImple;
    private LiveCreateImple liveCreateImple;
    /**
     * Shared instance kept between setEvent calls; it holds a reference to the last Context it was
     * built with.
     */
    private static  TouchEvent touchEvent;


    /**
     * Entry point for a menu tap: gets the instance bound to this Context and dispatches the
     * label. A label that matches no case reaches default and nothing happens.
     */
    public static void setEvent(Context context,String type){
        TouchEvent touchEvent = getmInstance(context);
        touchEvent.startActivity(type);
    }

    private void startActivity(String type) {
        // Read once per tap. Two kinds of gate use it: isPersonal blocks only personal shops,
        // while isEntity admits only entity shops, so an identity that is neither passes the first
        // kind and fails the second.
        String shopIdentity = spUtils.getString("shopIdentity");
        switch (type) {
            case "店铺二维码":
                requestForFindShopUrl();
                break;
            case "收款二维码":
                // Only entity identities reach the receipt QR screen; every other identity gets
                // the upgrade prompt.
                if (!CommUtil.isEntity(shopIdentity)) {
                    showUpdateDialog();
                } else {
                    OpenActManager.get().goActivity(context, ReceiptQrCodeActivity.class);
                }
                break;
            case "直播":
                requestForLiveProviderConfig();
                break;
            // This case has no break, so it falls through and opens the same marketing-circle
            // screen as the next label.
            case "社区":

            case "营销圈":
                OpenActManager.get().goActivity(context, MarketingCircleActivity.class);
                break;
            case "VIP管理":
                OpenActManager.get().goActivity(context, VipActivity.class);
                break;
            // Opens with no identity gate, while the activity-card label below leads to the same
            // ECardActivity but is blocked for personal shops.
            case "电子卡":
                OpenActManager.get().goActivity(context, ECardActivity.class);
                break;

            case "营销工具":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    OpenActManager.get().goActivity(context, MarketingToolActivity.class);
                }
                break;



            case "活动卡":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    OpenActManager.get().goActivity(context, ECardActivity.class);
                }
                break;
            case "会员管理":
                OpenActManager.get().goActivity(context, MemberManagementActivity.class);
                break;


            case "动态":
                OpenActManager.get().goActivity(context,MainDynamicActivity.class);
                break;
            case "基础配置":
                OpenActManager.get().goActivity(context, MainShopConfigActivity.class);
                break;
            case "店铺数据":
                OpenActManager.get().goActivity(context, ShopDataActivity.class);
                break;
            // Non-personal shops trigger a device-list request whose reply picks between the
            // device list and the receipt screen.
            case "智能终端":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    requestDeviceList();
                }
                break;

            case "扫码核销":
                OpenActManager.get().goActivity(context, MainScanningActivity.class);
                break;
            case "核销管理":
                OpenActManager.get().goActivity(context, CancelAfterVerificationActivity.class);
                break;
            case "订单管理":
                OpenActManager.get().goActivity(context, OrderManagementNewActivity.class);
                break;
            // Uses the isEntity gate, so only entity shops get through.
            case "精选商品":
                if(CommUtil.isEntity(shopIdentity)){
                    OpenActManager.get().goActivity(context, GoodsChoiceActivity.class);
                }else {
                    showUpdateDialog();
                }
                break;
            // Decoration needs the shop's saved template from the server before a screen can be
            // chosen.
            case "店铺装修":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    requestForDecorateInfo();
                }
                break;
            case "上架商品":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    OpenActManager.get().goActivity(context, GoodsCreateActivity.class);
                }
                break;
            case "商品管理":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    OpenActManager.get().goActivity(context, GoodsManagementActivity.class);
                }
                break;
            case "商品审核":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    OpenActManager.get().goActivity(context, GoodsAuditActivity.class);
                }
                break;
            // Entity shops also need supplierState "Y" in preferences; any other value shows a
            // toast and opens nothing.
            case "供货管理":
                if(CommUtil.isEntity(shopIdentity)){
                    String supplierState = spUtils.getString("supplierState");
                    if(supplierState.equals("Y")){
                        OpenActManager.get().goActivity(context, MyGoodsActivity.class);
                    }else {
                        ToastUtils.showToast(context,"请先去市场成为供应商");
                    }
                }else {
                    showUpdateDialog();
                }
                break;

            case "服务方式":
                if(CommUtil.isPersonal(shopIdentity)){
                    showUpdateDialog();
                }else {
                    OpenActManager.get().goActivity(context, ServiceModeShopActivity.class);
                }
                break;
            case "评价管理":
                OpenActManager.get().goActivity(context, EvaluateGoodsListActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Each presenter is bound to this Context and to this instance as listener, which is why
     * getmInstance rebuilds the whole object rather than only swapping the Context.
     */
    private TouchEvent(Context context) {
        this.context = context;
        spUtils = SPUtils.getInstance();
        findShopUrlImple = new FindShopUrlImple(context,this);
        liveCheckOpenImple = new LiveCheckOpenImple(context,this);
        liveCreateImple = new LiveCreateImple(context,this);
    }

    /**
     * The instance is created lazily under the class lock, and again whenever a different Context
     * is passed. Each call navigates from the Context it passed, and the three presenters are bound
     * to it as well.
     */
    private static synchronized TouchEvent getmInstance(Context context) {
        if(touchEvent == null || touchEvent.context != context){
            touchEvent = new TouchEvent(context);
        }
        return touchEvent;
    }


    /**
     * 获取店铺二维码
     */
    private void requestForFindShopUrl() {
        // Sends shopId with isOffline false; the reply arrives in getData(FindShopUrlModel), which
        // decides between the QR screen and the shop-link dialog.
        HashMap<String, Object> map = new HashMap<>();
        String shopId = spUtils.getString("shopId");
        map.put("shopId",shopId);
        map.put("isOffline",false);
        findShopUrlImple.findShopUrl(map);
    }

    /***************************直播*************************************/

    /**
     * 直播的配置接口 分别是免费以及收费（商家端的）
     *
     * 根据云店供应商渠道配置数据中的videoOpen（供应商关闭视频直播）、（是否开启直播配置）open来判断是否可以进行直播
     * 然后把isFree传给findOneLiveStoreCustomer的处理，收费时根据isPay(是否已支付)判断
     */
    private void requestForLiveProviderConfig() {
        // Provider ID comes from Constants. Every callback except onSuccess is empty, so a network
        // error or a failed request shows nothing to the user.
        String url = "https://m.shop.example/gateway/store-platform/store/live/findOneLiveStoreProviderConfig?providerId=" + Constants.PROVIDER_ID;
        OkHttpManager.get(url, new BaseCallBack<LiveProviderConfigModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(LiveProviderConfigModel liveProviderConfigModel) {
                // Code "0" is the only success value every handler here accepts; any other code
                // shows the server's message and stops the chain.
                if (!"0".equals(liveProviderConfigModel.getCode())) {
                    ToastUtils.showToast(context, liveProviderConfigModel.getMessage());
                    return;
                }
                LiveProviderConfigModel.Data data = liveProviderConfigModel.getData();
                if(data==null){
                    ToastUtils.showToast(context,"服务商未配置");
                    return;
                }
                // The feature counts as closed only when both flags differ from "Y"; for example,
                // videoOpen "N" with open "Y" still passes.
                if(!data.getVideoOpen().equals("Y")&&!data.isOpen().equals("Y")){
                    ToastUtils.showToast(context,"该功能已关闭");
                    return;
                }
                // The isFree flag is passed on as payState for the paid-or-free check in the next
                // request.
                requestForLiveInfo(data.isFree());
            }
        });
    }


    /**
     * 根据商家ｉｄ获取直播信息
     */
    private void requestForLiveInfo(String payState) {
        String url = "https://m.shop.example/gateway/store-platform/store/live/findOneLiveStoreCustomer?customerId=" + spUtils.getString("customerId");
        OkHttpManager.get(url, new BaseCallBack<LiveInfoByCustomerModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(LiveInfoByCustomerModel liveInfoByCustomerModel) {
                if (!"0".equals(liveInfoByCustomerModel.getCode())) {
                    ToastUtils.showToast(context, liveInfoByCustomerModel.getMessage());
                    return;
                }
                LiveInfoByCustomerModel.Data data = liveInfoByCustomerModel.getData();
                if(data==null){//没有条数据就可以去申请
                    // Eligibility is then checked through the presenter, and the answer arrives in
                    // getData(LiveCheckOpenModel).
                    requestForLiveCheckOpen();
                    return;
                }
                // Only the pair of both "N" leads to the open-live page; any other pair, for
                // example payState "Y", falls through to the anchor-state check.
                if(payState.equals("N")&&data.isPay().equals("N")){//服务商收费 但是商家没有支付
                    OpenActManager.get().goActivity(context, OpenLiveActivity.class);
                    return;
                }
                //在商家已开通的情况下，应该去调查看商家的审核状态

                requestForAnchorState();

            }
        });
    }

    /**
     * 校验商家是否可以开通直播
     */
    private void requestForLiveCheckOpen() {
        // The shop ID from preferences is sent; the presenter's reply comes back to the getData
        // overload below.
        liveCheckOpenImple.liveCheckOpen(spUtils.getString("shopId"));
    }

    @Override
    public void getData(LiveCheckOpenModel liveCheckOpenModel) {
        if (!"0".equals(liveCheckOpenModel.getCode())) {
            ToastUtils.showToast(context, liveCheckOpenModel.getMessage());
            return;
        }
        LiveCheckOpenModel.Data data = liveCheckOpenModel.getData();
        // When all three flags differ from "N", the shop may apply as an anchor at once. If any
        // one is "N", the open-live page opens.
        if(!data.isPersonNum().equals("N") && !data.isPersonCreateDate().equals("N") && !data.isAmountSum().equals("N")){
            OpenActManager.get().goActivity(context, ApplyLiveActivity.class);
            return;
        }
        // Reached when at least one flag is "N", for example "Y", "Y", "N".
        OpenActManager.get().goActivity(context, OpenLiveActivity.class);
    }

    /**
     * 创建直播主播
     */
    private void requestForLiveCreate(LiveCreateVo liveCreateVo) {
        liveCreateImple.liveCreate(liveCreateVo);
    }

    /**
     * Reply from the live-create presenter: a non-zero code shows the message, and success
     * triggers no further step.
     */
    @Override
    public void getData(LiveCreateModel liveCreateModel) {
        if (!"0".equals(liveCreateModel.getCode())) {
            ToastUtils.showToast(context, liveCreateModel.getMessage());
            return;
        }
    }


    /**
     * 查询主播审核状态：审核中给出提示，审核失败弹框，否则去直播
     */
    private void requestForAnchorState() {
        // The anchor check uses customerId, like the live-record request, rather than shopId.
        String customerId = spUtils.getString("customerId");
        String url = "https://m.shop.example/gateway/store-platform/store/live/checkLiveAnchor?customerId="+customerId;
        OkHttpManager.get(url, new BaseCallBack<AnchorStateModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(AnchorStateModel anchorStateModel) {
                if (!"0".equals(anchorStateModel.getCode())) {
                    ToastUtils.showToast(context, anchorStateModel.getMessage());
                    return;
                }
                AnchorStateModel.Data data = anchorStateModel.getData();
                if(data==null){//说明当前主播是空的 请求跳转去创建直播
                    OpenActManager.get().goActivity(context, ApplyLiveActivity.class);
                }else {
                    String state =data.getState();
                    // States handled: "I" shows a waiting toast, "F" shows the failure dialog, and
                    // any other value opens the live screen.
                    if(state.equals("I")){//审核中
                        ToastUtils.showToast(context,"主播信息还在审核中哦，请耐心等待！");
                        return;
                    }
                    // A null reason becomes an empty string so the failure dialog always gets a
                    // message.
                    String reason = data.getReason()==null?"":data.getReason();

                    if(state.equals("F")){
                        showLiveFailureDialog(reason);
                        return ;
                    }else {
                        OpenActManager.get().goActivity(context,LiveActivity.class);
                    }

                }
            }
        });
    }

    /**
     * 直播审核不通过的提示
     */
    private void showLiveFailureDialog(String message){
        // The positive button dismisses the dialog before reopening the apply screen; the negative
        // button only dismisses it.
        new CustomDialog.Builder(context)
                .setTitle("审核失败")
                .setMessage(message)
                .setPositiveButton("重新审请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OpenActManager.get().goActivity(context,ApplyLiveActivity.class);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }





    /***************************************直播结束****************************************/

    /**
     * 装修
     */
    private void requestForDecorateInfo() {
        // The saved decoration for this shop decides which editor opens and what it is pre-filled
        // with.
        String shopId = spUtils.getString("shopId");
        String url = "https://m.shop.example/gateway/store-platform/shopDecoration/findShopDecoration?shopId=" + shopId;
        OkHttpManager.get(url, new BaseCallBack<DecorateInfoModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(DecorateInfoModel resultBean) {
                if (!"0".equals(resultBean.getCode())) {
                    ToastUtils.showToast(context, resultBean.getMessage());
                    return;
                }
                String currTemplate = "";
                DecorateInfoModel.DataBean data = resultBean.getData();
                if (data == null) {
                    // With no saved decoration the general decoration screen opens, and
                    // curTemplate is left unchanged.
                    OpenActManager.get().goActivity(context, MainDecorateActivity.class);
                    return;
                } else {
                    currTemplate = data.getTemplate();

                    // Stored as curTemplate before the editor opens.
                    spUtils.put("curTemplate", currTemplate);

                    Intent intent;
                    // Only the company template gets its own editor; every other template,
                    // including one that matches no DecorateModel, goes to
                    // MainDecorateDisActivity.
                    if (currTemplate.equals(DecorateModel.MODEL_COMPANY.getTemplate())) {
                        intent = new Intent(context, MainDecorateCompanyActivity.class);
                    } else {
                        intent = new Intent(context, MainDecorateDisActivity.class);
                    }
                    DecorateAddVo vo = new DecorateAddVo();
                    // All DecorateModel values are scanned and the saved banners and content are
                    // copied when the template matches. If none matches, vo keeps its defaults and
                    // is still sent. If several match, the last one's values remain.
                    for (DecorateModel decorateModel : DecorateModel.values()) {
                        if (currTemplate.equals(decorateModel.getTemplate())) {
                            vo.setTitle(decorateModel.getTitle());
                            vo.setTemplate(decorateModel.getTemplate());
                            vo.setImage(CommUtil.getDecorateImgByTemplate(context, decorateModel.getTemplate()));
                            vo.setBanner(data.getBanner());
                            vo.setBanner1(data.getBanner1());
                            vo.setBanner2(data.getBanner2());
                            vo.setBannerUrl(data.getBannerUrl());
                            vo.setBannerUrl1(data.getBannerUrl1());
                            vo.setBannerUrl2(data.getBannerUrl2());
                            vo.setContent(data.getContent());
                            vo.setContentName(data.getContentName());
                            vo.setAboutCompany(data.getAboutCompany());
                            vo.setGoodsTypeId(data.getGoodsTypeId());

                        }
                    }
                    // The Intent is started directly on the Context so the "data" extra goes along
                    // with it.
                    intent.putExtra("data", vo);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * These listener methods are shared by all three presenters and are empty, so presenter errors
     * and request progress show nothing.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Reply for the shop link. Code "-1" is checked before the general code test, so it shows the
     * shop-link dialog instead of a toast.
     */
    @Override
    public void getData(FindShopUrlModel findShopUrlModel) {
        if ("-1".equals(findShopUrlModel.getCode())) {
            showShopDialog();
            return;
        }
        if (!"0".equals(findShopUrlModel.getCode())) {
            ToastUtils.showToast(context, findShopUrlModel.getMessage());
            return;
        }
        String shopUrl = findShopUrlModel.getData();
        // A returned value without "http" is also treated as no link yet and shows the same
        // dialog.
        if (!shopUrl.contains("http")) {
            showShopDialog();
            return;
        }
        // The link is saved as shopUrl before the shop QR screen opens.
        spUtils.put("shopUrl", shopUrl);
        OpenActManager.get().goActivity(context, ShopQrCodeActivity.class);
    }

    /**
     * 设备列表
     */
    private void requestDeviceList() {
        String shopId = spUtils.getString("shopId");
        String url = "https://m.shop.example/gateway/store-api/printing/findPrintingTerminalByshopId?shopId=" + shopId;
        OkHttpManager.get(url, new BaseCallBack<DeviceListModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(DeviceListModel resultBean) {
                if (!"0".equals(resultBean.getCode())) {
                    ToastUtils.showToast(context, resultBean.getMessage());
                    return;
                }
                // A null or empty device list sends the user to the device list screen; any device
                // at all opens the receipt screen.
                if (resultBean.getData() == null || resultBean.getData().isEmpty()) {
                    OpenActManager.get().goActivity(context, DeviceListActivity.class);
                    return;
                }
                OpenActManager.get().goActivity(context, ReceiptActivity.class);
            }
        });
    }

    /******************************************提示接口等的弹出框*********************************/
    private void showShopDialog() {
        // The positive button opens the shop-link screen without dismissing this dialog; only the
        // negative button dismisses it.
        new CustomDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请先生成店铺小链接")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OpenActManager.get().goActivity(context, ShopUrlActivity.class);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Any exception while building or showing the upgrade prompt is printed and swallowed, so in
     * that case the tap shows nothing.
     */
    private void showUpdateDialog(){
        try {
            MaterialDialog.Builder dialog = MaterialDialogUtils.showBasicDialog(context,
                    "提示",
                    "暂不能使用此功能，请先升级商家身份。")
                    .onPositive((dialog12, which) -> {
                        openShopRenewActivity(dialog12,which);
                    }).onNegative((dialog1, which) -> dialog1.dismiss());
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Called from the upgrade prompt's positive button and opens the shop renewal screen.
     */
    private void openShopRenewActivity(MaterialDialog dialog, DialogAction which) {
        OpenActManager.get().goActivity(context, ShopRenewActivity.class);

    }


}
