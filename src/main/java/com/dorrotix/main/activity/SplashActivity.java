/*
 * Runs the app's startup sequence. initView asks for version info and the agreement list together.
 * The version answer either holds the user on a forced-update dialog or moves on to the privacy
 * consent dialog, which shows only while "noGuide" is unset, and then to next(). next() either
 * sends the user to GuideFirstActivity or tries an automatic login: account check by stored phone,
 * login with the stored encrypted password, post list, then one authority request per role,
 * gathering menu ids into Constants.menuIds before MainActivity opens. The steps share spUtils
 * preferences, the two dialog link URLs and the authorityWaiting counter.
 */
package com.dorrotix.main.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.base.BaseActivity;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.model.account.AccountCheckModel;
import com.dorrotix.main.model.account.AccountLoginModel;
import com.dorrotix.main.model.agreement.AgreementListModel;
import com.dorrotix.main.model.authority.AuthoritySelectByPostModel;
import com.dorrotix.main.model.enumE.AgreementType;
import com.dorrotix.main.model.other.VersionInfoModel;
import com.dorrotix.main.model.post.PostSelectBySubAccountModel;
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckImple;
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckListener;
import com.dorrotix.main.presenter.account.accountLogin.AccountLoginImple;
import com.dorrotix.main.presenter.account.accountLogin.AccountLoginListener;
import com.dorrotix.main.presenter.agreement.list.AgreementListImple;
import com.dorrotix.main.presenter.agreement.list.AgreementListListener;
import com.dorrotix.main.presenter.authority.listByPost.AuthoritySelectByPostImple;
import com.dorrotix.main.presenter.authority.listByPost.AuthoritySelectByPostListener;
import com.dorrotix.main.presenter.other.version.VersionInfoImple;
import com.dorrotix.main.presenter.other.version.VersionInfoListener;
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountImple;
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountListener;
import com.dorrotix.main.util.OpenActManager;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.ResponseBody;

/**
 * 介绍：启动页面
 */
public class SplashActivity extends BaseActivity implements VersionInfoListener, AgreementListListener, AccountCheckListener,
        AccountLoginListener,PostSelectByAccountListener, AuthoritySelectByPostListener {

    /**
     * Created in initView. The activity itself listens for version info, while the agreement list
     * goes through its own anonymous listener.
     */
    private VersionInfoImple versionInfoImple;
    private AgreementListImple agreementListImple;

    /**
     * These four presenters of the login chain are only built in next() on its auto-login branch.
     * They stay null until then, so the request helpers below must not run earlier.
     */
    private AccountCheckImple accountCheckImple;
    private AccountLoginImple accountLoginImple;
    private PostSelectByAccountImple postSelectByAccountImple;
    private AuthoritySelectByPostImple authoritySelectByPostImple;

    // Authority responses still awaited before MainActivity opens.
    private int authorityWaiting;

    /**
     * Filled in by the agreement-list response and read only when a link in the privacy dialog is
     * tapped. Each stays null if that response has not arrived or lacks that agreement type.
     */
    private String agreementUrl;
    private String privacyUrl;

    //下载文件
    private void downFile(String url) {
        // The APK goes into the app cache directory, under a name made from the current time in
        // milliseconds plus ".apk".
        String destFileDir = this.getApplication().getCacheDir().getPath();
        //设置文件的路径和名字
        String path = System.currentTimeMillis() + ".apk";
        // The dialog cannot be cancelled and is dismissed only from onCompleted or onError, so the
        // user waits until the download ends either way.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DownLoadManager.getInstance().load(url, new
                ProgressCallBack<ResponseBody>(destFileDir, path) {
                    @Override
                    public void onStart() {
                                 /*可以再开始下载时，显示出你的异步加载框，或者提示，
                                  当然如果你不需要，可以不实现此方法*/
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        //此处时完成回调，也就是下载完成
                        /*如果你需要在完成后，隐藏刚刚显示的异步加载框，就重写这个函数并实现*/
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {//异常回调
                        e.printStackTrace();
                        ToastUtils.showShort("文件下载失败！");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void progress(final long progress, final long total) {
                        //下载进度回调
                        progressDialog.setMax((int) total);
                        progressDialog.setProgress((int) progress);
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Only a toast is shown here; the progress dialog is closed by
                        // onCompleted.
                        ToastUtils.showShort("文件下载完成！");
                    }
                });
    }

    // 进行对应请求
    private void requestForAccountCheck(String mobile) {
        // The lookup is scoped by Constants.PROVIDER_ID, and the answer arrives in
        // getData(AccountCheckModel).
        accountCheckImple.accountCheck(Constants.PROVIDER_ID, mobile);
    }

    // 进行对应请求
    private void requestForAccountLogin(Map<String, Object> map) {
        // The answer arrives in getData(AccountLoginModel).
        accountLoginImple.accountLogin(map);
    }

    private void requestForPostListByAccount(String id){
        // The answer arrives in getData(PostSelectBySubAccountModel).
        postSelectByAccountImple.postSelectByAccount(id);
    }

    private void requestForAuthorityListByPost(Integer id){
        // Each successful answer reaches getData(AuthoritySelectByPostModel), which counts
        // authorityWaiting down by one.
        authoritySelectByPostImple.authoritySelectByPost(id);
    }

    private void requestForAgreementList() {
        // The answer comes back through the anonymous listener built in initView.
        agreementListImple.agreementList(Constants.PROVIDER_ID);
    }

    // 请求版本信息
    private void requestForVersionInfo() {
        // The app id is the only parameter sent for the version lookup.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constants.APP_ID);
        versionInfoImple.versionInfo(map);
    }

    /**
     * 弹窗类
     * */
    private void showPrivacyDialog() {
        // An unset "noGuide" flag means the guide has not yet been passed, and only then is
        // consent asked. Otherwise the flow goes straight to next(). The flag itself is set in
        // next(), not here.
        if (!spUtils.getBoolean("noGuide")) {
            getWindowManager().getDefaultDisplay().getWidth();
            getWindowManager().getDefaultDisplay().getHeight();
            LayoutInflater inflater = LayoutInflater.from(this);
            // 引入窗口配置文件
            View view = inflater.inflate(R.layout.item_privacy, null);
            // 创建对话框
            final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            // 设置返回键无效
            dialog.setCancelable(false);
            // 设置对话框布局

            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            // The window is centred at full width and content height, with no offset.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);

            dialog.show();

            // The views are found in the inflated layout that is already set as the dialog's
            // content, so the listeners below work on the visible dialog.
            TextView item_privacy_tv = view.findViewById(R.id.item_privacy_tv);
            TextView item_privacy_tv_agreement = view.findViewById(R.id.item_privacy_tv_agreement);
            TextView item_privacy_tv_agree = view.findViewById(R.id.item_privacy_tv_agree);
            TextView item_privacy_tv_disagree = view.findViewById(R.id.item_privacy_tv_disagree);

            // The dialog stays open while the page shows, so the user comes back to it. The URL is
            // whatever agreementUrl holds at tap time.
            item_privacy_tv_agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("url", agreementUrl);
                    intent.putExtra("title", "服务协议");
                    startActivity(intent);
                }
            });

            item_privacy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("url", privacyUrl);
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
            });

            // 设置对话框按钮点击事件
            item_privacy_tv_disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing closes the activity without calling next(). "noGuide" stays unset,
                    // so the dialog comes back on the next launch.
                    dialog.dismiss();
                    finish();
                }
            });

            // 设置对话框按钮点击事件
            item_privacy_tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Consent is reported to MobSDK before next() runs. next() then sets
                    // "noGuide", so later launches skip this dialog.
                    MobSDK.submitPolicyGrantResult(true, null);

                    next();
                }
            });
        } else {

            next();
        }
    }

    @Override
    public void getData(VersionInfoModel versionInfoModel) {
        // Any code other than "0" skips the update check and goes straight to the consent step.
        if("0".equals(versionInfoModel.getCode())) {
            try {
                // Server phone, icon and help page address are kept in preferences.
                spUtils.put("tel", versionInfoModel.getData().getServerTel());
                spUtils.put("appLogo", versionInfoModel.getData().getIcon());
                spUtils.put("helpPageUrl", versionInfoModel.getData().getHelpPageUrl());

                int version = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionCode;

                // The dots are stripped so the server version can be compared with the integer
                // versionCode. For example, "2.1.0" becomes 210, so an installed versionCode of
                // 209 counts as outdated. Text that does not parse throws, and the catch below
                // goes on to the consent step.
                int newV = Integer.parseInt(versionInfoModel.getData().getAndroidVersion().replace(".", ""));

                if (version<newV){
                    String forcedRank = versionInfoModel.getData().getForcedRank();
                    String apkUrl = versionInfoModel.getData().getAndroidUrl();
                    // Only "Y" forces the prompt. Any other value, null included, carries on as if
                    // there were no update.
                    if ("Y".equals(forcedRank)) {
                        CustomDialog customDialog = new CustomDialog.Builder(SplashActivity.this).setCancelable(false).setTitle("版本更新").setMessage("存在最新的版本，是否更新！").setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The APK URL opens via ACTION_VIEW. This handler neither
                                // dismisses the dialog nor continues the flow.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(apkUrl));
                                startActivity(intent);

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining a forced update ends the activity.
                                dialog.dismiss();
                                finish();
                            }
                        }).create();
                        customDialog.show();
                    } else {
                        showPrivacyDialog();
                    }
                } else {
                    showPrivacyDialog();
                }
            } catch (Exception e) { //失败啊
                // Any exception here, such as null data, a missing package or an unparsable
                // version, falls back to the consent step.
                showPrivacyDialog();
            }

        } else {
            showPrivacyDialog();
        }
    }

    @Override
    public void getData(AgreementListModel agreementListModel) {
        // A failed list is ignored, and the dialog link fields stay as they were.
        if ("0".equals(agreementListModel.getCode())) {
            // Each entry is matched by its agreeType against enum names. It is stored as name plus
            // full URL, built from the fixed site prefix and its address. Unmatched types are
            // skipped, and a repeated type overwrites the earlier one. Only OPREN and SHOP_PRIVACY
            // also fill the dialog link fields. DELIVERY_POINT is stored under the THDXY keys and
            // RENEWSHOPSERVICE under the RENEW keys.
            for (int i = 0; i < agreementListModel.getData().size(); i++) {
                AgreementListModel.Data agree = agreementListModel.getData().get(i);

                if (agree.getAgreeType().equals(AgreementType.OPREN.name())) {
                    String name = agree.getAgreementName();
                    agreementUrl = "https://m.shop.example/" + agree.getAgreementAddress();
                    spUtils.put("OPREN", name);
                    spUtils.put("OPREN_URL", agreementUrl);
                }
                if (agree.getAgreeType().equals(AgreementType.SHOP_PRIVACY.name())) {
                    String name = agree.getAgreementName();
                    privacyUrl = "https://m.shop.example/" + agree.getAgreementAddress();
                    spUtils.put("SHOP_PRIVACY", name);
                    spUtils.put("SHOP_PRIVACY_URL", privacyUrl);
                }
                if (agree.getAgreeType().equals(AgreementType.TECHNICAL_SERVICE.name())) {
                    String name = agree.getAgreementName();
                    String url = "https://m.shop.example/" + agree.getAgreementAddress();
                    spUtils.put("TECHNICAL_SERVICE", name);
                    spUtils.put("TECHNICAL_SERVICE_URL", url);
                }
                if (agree.getAgreeType().equals(AgreementType.SHJSXY.name())) {
                    String name = agree.getAgreementName();
                    String url = "https://m.shop.example/" + agree.getAgreementAddress();
                    spUtils.put("SHJSXY", name);
                    spUtils.put("SHJSXY_URL", url);
                }
                if (agree.getAgreeType().equals(AgreementType.DELIVERY_POINT.name())) {
                    String name = agree.getAgreementName();
                    String url = "https://m.shop.example/" + agree.getAgreementAddress();
                    spUtils.put("THDXY", name);
                    spUtils.put("THDXY_URL", url);
                }
                if (agree.getAgreeType().equals(AgreementType.RENEWSHOPSERVICE.name())) {
                    String name = agree.getAgreementName();
                    String url = "https://m.shop.example/" + agree.getAgreementAddress();
                    spUtils.put("RENEW", name);
                    spUtils.put("RENEW_URL", url);
                }
            }
        }
    }

    @Override
    public void getData(AccountCheckModel accountCheckModel) {
        if ("0".equals(accountCheckModel.getCode())) {
            // No account for the stored phone means there is nothing to log in with.
            if (accountCheckModel.getData().isEmpty()) {
                // 跳转登录
                OpenActManager.get().goActivityKill(this, GuideActivity.class);
            } else {
                // Exactly one account is logged in automatically using its adminId and the stored
                // encrypted password. Two or more accounts go to GuideActivity instead.
                if (accountCheckModel.getData().size() == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("adminId", accountCheckModel.getData().get(0).getAdminId());
                    map.put("password", spUtils.getString("encryptPwd"));
                    requestForAccountLogin(map);
                } else {
                    OpenActManager.get().goActivityKill(this, GuideActivity.class);
                }
            }
        } else {
            // 跳转登录
            OpenActManager.get().goActivityKill(this, GuideActivity.class);
        }
    }

    @Override
    public void getData(AccountLoginModel accountLoginModel) {
        if ("0".equals(accountLoginModel.getCode())) {
            // The phone goes under both "phone" and "mobile". next() reads "phone" on the next
            // launch.
            spUtils.put("phone", accountLoginModel.getData().getPhone());
            spUtils.put("mobile", accountLoginModel.getData().getPhone());
            spUtils.put("adminId", accountLoginModel.getData().getAdminId());
            spUtils.put("adminType", accountLoginModel.getData().getAdminType());
            spUtils.put("shopId", accountLoginModel.getData().getShopId());
            spUtils.put("shopName", accountLoginModel.getData().getShopName());

            // The returned adminId selects the posts, whose roles then drive the authority
            // requests.
            requestForPostListByAccount(accountLoginModel.getData().getAdminId());
        }else {
            // 跳转登录
            OpenActManager.get().goActivityKill(this, GuideActivity.class);
        }
    }

    /**
     * The menu id list is cleared, then one authority request is sent per role. MainActivity is
     * opened once every authority response has arrived, or at once when there is no role.
     */
    @Override
    public void getData(PostSelectBySubAccountModel postSelectByAdminModel) {
        if ("0".equals(postSelectByAdminModel.getCode())) {
            // The list is cleared before any authority answer can add to it, so ids from an
            // earlier login don't mix in. The counter is set to the full role count before the
            // first request goes out. For example, with 3 roles it starts at 3, and the third
            // answer opens MainActivity.
            Constants.menuIds.clear();
            authorityWaiting = postSelectByAdminModel.getData().size();
            for (int i = 0; i < postSelectByAdminModel.getData().size(); i++){
                Integer roleId = postSelectByAdminModel.getData().get(i).getRoleId();

                requestForAuthorityListByPost(roleId);
            }

            // This is stored before MainActivity opens, whichever branch opens it.
            spUtils.put("login", false);

            // With no roles, no authority request was sent and no answer will count down, so
            // MainActivity opens here.
            if (authorityWaiting == 0) {
                OpenActManager.get().goActivityKill(this, MainActivity.class);
            }
        }else {
            // 跳转登录
            OpenActManager.get().goActivityKill(this, GuideActivity.class);
        }
    }

    @Override
    public void getData(AuthoritySelectByPostModel authoritySelectByPostModel) {
        if ("0".equals(authoritySelectByPostModel.getCode())) {
            for (int i = 0; i < authoritySelectByPostModel.getData().size(); i++){
                Integer menuId = authoritySelectByPostModel.getData().get(i).getMenuId();

                // Menu ids from every role's answer are appended to the same shared list.
                Constants.menuIds.add(menuId);
            }
            // The pre-decrement makes the last pending answer the one that navigates. For example,
            // 2 pending becomes 1 and waits, then 1 becomes 0 and opens MainActivity. An answer
            // with a non-"0" code goes to GuideActivity without counting down.
            if (--authorityWaiting == 0) {
                OpenActManager.get().goActivityKill(this, MainActivity.class);
            }
        }else {
            // 跳转登录
            OpenActManager.get().goActivityKill(this, GuideActivity.class);
        }
    }

    public void next() {
        // The flag is set before leaving, so later launches skip both the guide and the consent
        // dialog and try auto-login.
        if (!spUtils.getBoolean("noGuide")) {
            spUtils.put("noGuide", true);
            // 如果没点过引导页查看则跳转引导页
            OpenActManager.get().goActivityKill(this, GuideFirstActivity.class);
        } else {
            // 请求自动登录
            accountCheckImple = new AccountCheckImple(this, this);
            accountLoginImple = new AccountLoginImple(this, this);
            postSelectByAccountImple = new PostSelectByAccountImple(this, this);
            authoritySelectByPostImple = new AuthoritySelectByPostImple(this, this);

            // The phone saved by the last successful login is reused for the account check.
            String mobile = spUtils.getString("phone");

            // Auto-login is only tried when a non-empty encrypted password was stored by an
            // earlier login.
            if (!"".equals(spUtils.getString("encryptPwd"))) {
                requestForAccountCheck(mobile);
            } else {
                // 跳转登录
                OpenActManager.get().goActivityKill(this, GuideActivity.class);
            }
        }
    }

    @Override
    public int getResourceId() {
        // StartActivity shows the same layout.
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Version info and agreements are requested together. Only the version response moves the
        // flow on, so a failed agreement list leaves the dialog's links without an address.
        agreementListImple = new AgreementListImple(this, new AgreementListListener() {
            @Override
            public void getData(AgreementListModel model) {
                // Only the data callback is forwarded. The empty callbacks below mean an
                // agreement-list error never reaches showError and never redirects.
                SplashActivity.this.getData(model);
            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestFinish() {
            }

            @Override
            public void showError(String errorMsg) {
            }
        });
        versionInfoImple = new VersionInfoImple(this, this);
        // Both requests go out back to back with no ordering. The consent dialog may show before
        // the agreement answer, so its links use whatever the URL fields hold when tapped.
        requestForVersionInfo();
        requestForAgreementList();
    }

    @Override
    public boolean isTranslucentEnabled() {
        return true;
    }

    /**
     * No loading indicator is shown for any request that reports to the activity.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * An error from any request but the agreement list goes to GuideActivity. This includes
     * version info, so a failed version check skips the privacy dialog.
     */
    @Override
    public void showError(String errorMsg) {
        // 跳转登录
        OpenActManager.get().goActivityKill(this, GuideActivity.class);
    }
}
