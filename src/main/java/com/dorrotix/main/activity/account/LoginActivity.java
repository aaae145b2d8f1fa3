/*
 * Signs a merchant in by phone and password, then loads what the main screen needs. submit checks
 * the input and asks for the accounts tied to the phone; a single account is logged in directly,
 * and several are offered in a dialog. Each request goes through a presenter built in initView,
 * and its reply arrives in one of the getData overloads, which starts the next request. After
 * login, account fields are saved to spUtils, posts and their menu permissions are loaded into
 * Constants.menuIds, unsigned agreements are signed, and the shop id is set as the JPush alias.
 * The agreement list fetched at start supplies the titles and URLs behind the clickable agreement
 * text.
 */
package com.dorrotix.main.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.GuideActivity;
import com.dorrotix.main.activity.MainActivity;
import com.dorrotix.main.activity.WebViewActivity;
import com.dorrotix.main.base.BaseActivity;
import com.dorrotix.main.http.LogTools;
import com.dorrotix.main.model.account.AccountCheckModel;
import com.dorrotix.main.model.account.AccountLoginModel;
import com.dorrotix.main.model.agreement.AgreementListModel;
import com.dorrotix.main.model.agreement.MyAgreementListModel;
import com.dorrotix.main.model.agreement.MyAgreementListVo;
import com.dorrotix.main.model.agreement.SignAgreementModel;
import com.dorrotix.main.model.agreement.SignAgreementVo;
import com.dorrotix.main.model.authority.AuthoritySelectByPostModel;
import com.dorrotix.main.model.enumE.AgreementType;
import com.dorrotix.main.model.post.PostSelectBySubAccountModel;
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckImple;
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckListener;
import com.dorrotix.main.presenter.account.accountLogin.AccountLoginImple;
import com.dorrotix.main.presenter.account.accountLogin.AccountLoginListener;
import com.dorrotix.main.presenter.agreement.list.AgreementListImple;
import com.dorrotix.main.presenter.agreement.list.AgreementListListener;
import com.dorrotix.main.presenter.agreement.mine.MyAgreementListImple;
import com.dorrotix.main.presenter.agreement.mine.MyAgreementListListener;
import com.dorrotix.main.presenter.agreement.sign.SignAgreementImple;
import com.dorrotix.main.presenter.agreement.sign.SignAgreementListener;
import com.dorrotix.main.presenter.authority.listByPost.AuthoritySelectByPostImple;
import com.dorrotix.main.presenter.authority.listByPost.AuthoritySelectByPostListener;
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountImple;
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountListener;
import com.dorrotix.base.utils.MD5;
import com.dorrotix.main.util.OpenActManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        AccountCheckListener, AccountLoginListener, PostSelectByAccountListener,
        AuthoritySelectByPostListener, AgreementListListener, MyAgreementListListener,
        SignAgreementListener {


    private TextView tvSub, tvFindPwd, tvAgreement;
    private Button btnSubmit;
    private EditText etPhone, etPwd;
    private CheckBox checkboxRemind, checkboxAgreement;
    private ImageView ivHidePwd;

    //是否显示隐藏密码， true显示，false隐藏
    private boolean show = false;
    /**
     * Read from the "canBack" intent extra; decides whether back() just finishes or opens
     * GuideActivity instead.
     */
    private boolean canBack;

    /**
     * phone and pwd hold the trimmed input from the last submit, which encryptPassword reads
     * later. The agreement names and URLs stay null until the agreement list reply fills them.
     */
    private String phone, pwd, privacyAgreement, serviceAgreement, banAgreement,
            privacyAgreementUrl, serviceAgreementUrl, banAgreementUrl;
    /**
     * Rows for the account-choice dialog, one map per account with "adminId" and "shopName" keys;
     * submit clears it so repeated attempts do not pile up rows.
     */
    private List<Map<String, Object>> itemList;

    /**
     * Presenters that send the requests; each reports back to this activity through the matching
     * listener's getData, onRequestStart and onRequestFinish.
     */
    private AgreementListImple agreementListImple;
    private MyAgreementListImple myAgreementListImple;
    private SignAgreementImple signAgreementImple;
    private AccountCheckImple accountCheckImple;
    private AccountLoginImple accountLoginImple;
    private PostSelectByAccountImple postSelectByAccountImple;
    private AuthoritySelectByPostImple authoritySelectByPostImple;

    /**
     * The what code used to queue alias setting on mHandler, both for the first attempt and for
     * the timeout retry.
     */
    private static final int MSG_SET_ALIAS = 1001;


    /**
     * Handles the agreement list requested at startup. A code other than "0" is ignored without a
     * message, so the clickable titles stay inert. Types other than the three checked are skipped,
     * and a later entry of the same type overwrites an earlier one.
     */
    @Override
    public void getData(AgreementListModel model) {
        if (!"0".equals(model.getCode())) return;
        for (int i = 0; i < model.getData().size(); i++) {
            String agreementName = model.getData().get(i).getAgreementName();
            String agreeType = model.getData().get(i).getAgreeType();
            String agreementAddress = model.getData().get(i).getAgreementAddress();
            // Each URL is a fixed prefix plus the server-given address. setAgreement's click
            // handlers read these fields when clicked, so the text can be built before this reply
            // arrives.
            if (agreeType.equals(AgreementType.SHOP_PRIVACY.name())) {
                privacyAgreement = agreementName;
                privacyAgreementUrl = "https://m.shop.example/" + agreementAddress;
            } else if (agreeType.equals(AgreementType.GOODS_BAN.name())) {
                banAgreement = agreementName;
                banAgreementUrl = "https://m.shop.example/" + agreementAddress;
            } else if (agreeType.equals(AgreementType.OPREN.name())) {
                serviceAgreement = agreementName;
                serviceAgreementUrl = "https://m.shop.example/" + agreementAddress;
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.title_top_tv_name);
        tvTitle.setText("登录");

        ImageView ivBack = findViewById(R.id.title_top_iv_back);
        TextView tvRight = findViewById(R.id.title_top_tv_right);
        ImageView ivClear = findViewById(R.id.login_iv_clear);
        ivHidePwd = findViewById(R.id.login_iv_eye);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("子账号登录");
        tvRight.setOnClickListener(this);

        ivBack.setOnClickListener(this);

        // Defaults to false, so back navigation opens GuideActivity unless the caller passed the
        // extra.
        canBack = getIntent().getBooleanExtra("canBack", false);

        tvSub = findViewById(R.id.login_tv_sub);
        tvFindPwd = findViewById(R.id.login_tv_find_pwd);
        etPhone = findViewById(R.id.login_et_phone);
        etPwd = findViewById(R.id.login_et_pwd);
        tvAgreement = findViewById(R.id.login_agree);
        btnSubmit = findViewById(R.id.login_btn_submit);
        checkboxRemind = findViewById(R.id.login_checkbox_remind);
        checkboxAgreement = findViewById(R.id.login_checkbox_agree);

        tvSub.setOnClickListener(this);
        tvFindPwd.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        ivHidePwd.setOnClickListener(this);

        // Created before any request is sent, since submit and getData(AccountCheckModel) both use
        // it.
        itemList = new ArrayList<>();

        agreementListImple = new AgreementListImple(this, this);
        myAgreementListImple = new MyAgreementListImple(this, this);
        signAgreementImple = new SignAgreementImple(this, this);
        accountCheckImple = new AccountCheckImple(this, this);
        accountLoginImple = new AccountLoginImple(this, this);
        postSelectByAccountImple = new PostSelectByAccountImple(this, this);
        authoritySelectByPostImple = new AuthoritySelectByPostImple(this, this);

        //判断是否记住密码
        isRemindPwd();

        //显示隐私协议和服务协议
        setAgreement();

        requestForAgreementList();
    }

    /**
     * Runs after a successful login, through requestForMyAgreement. For each unsigned agreement of
     * the privacy, service or banned-goods type it sends a sign request for the stored shop id, so
     * a list with two such entries makes two requests.
     */
    @Override
    public void getData(MyAgreementListModel model) {
        if (!"0".equals(model.getCode())){
            showToast(model.getMessage());
        }else {
            List<MyAgreementListModel.Data.SignFalseAgreement> list = model
                    .getData().getSignFalseAgreementList();
            for (int i = 0; i < list.size(); i++) {
                String agreeType = list.get(i).getAgreeType();
                if (agreeType.equals(AgreementType.SHOP_PRIVACY.name()) ||
                        agreeType.equals(AgreementType.OPREN.name()) ||
                        agreeType.equals(AgreementType.GOODS_BAN.name())){
                    requestForSignAgreement(list.get(i).getAgreementId(),
                            spUtils.getString("shopId"));
                }
            }
        }
    }

    /**
     * The sign result is not used; signing happens in the background during login.
     */
    @Override
    public void getData(SignAgreementModel model) {

    }

    /**
     * Adds each returned menu id to the shared Constants.menuIds.
     * getData(PostSelectBySubAccountModel) clears that set before these requests go out, and a
     * menu id that is not numeric makes Integer.valueOf throw.
     */
    @Override
    public void getData(AuthoritySelectByPostModel model) {
        if (!"0".equals(model.getCode())) {
            showToast(model.getMessage());
        } else {
            for (int i = 0; i < model.getData().size(); i++) {
                AuthoritySelectByPostModel.Data data = model.getData().get(i);
                Constants.menuIds.add(Integer.valueOf(data.getMenuId()));
            }
        }
    }

    /**
     * Reply to the post lookup sent after login. On success it clears the old menu ids, sends one
     * permission request per post's role id, marks the user as logged in and opens MainActivity.
     * It opens MainActivity right after sending those requests and does not wait here for their
     * replies.
     */
    @Override
    public void getData(PostSelectBySubAccountModel model) {
        if (!"0".equals(model.getCode())) {
            showToast(model.getMessage());
        } else {
            Constants.menuIds.clear();
            //登录成功
            for (int i = 0; i < model.getData().size(); i++) {
                PostSelectBySubAccountModel.Data data = model.getData().get(i);
                requestForAuthorityListByPost(data.getRoleId());
            }
            spUtils.put("login", true);
            OpenActManager.get().goActivity(this, MainActivity.class);
        }
    }


    /**
     * On a "0" code it saves the account fields to spUtils before the follow-up calls. The order
     * matters because requestForMyAgreement reads "shopId" back from spUtils. pwdMini is always
     * stored, while loginPwd and encryptPwd keep the hash only when "remember" is checked and are
     * blanked otherwise.
     */
    @Override
    public void getData(AccountLoginModel model) {
        if ("0".equals(model.getCode())) {
            spUtils.put("phone", model.getData().getPhone());
            spUtils.put("mobile", model.getData().getPhone());
            spUtils.put("adminId", model.getData().getAdminId());
            spUtils.put("adminType", model.getData().getAdminType());
            spUtils.put("shopId", model.getData().getShopId());
            spUtils.put("shopName", model.getData().getShopName());
            spUtils.put("pwdMini", encryptPassword());

            if (checkboxRemind.isChecked()) {
                spUtils.put("isRemindPwd", true);
                spUtils.put("loginPwd", encryptPassword());
                spUtils.put("encryptPwd", encryptPassword());
            } else {
                spUtils.put("isRemindPwd", false);
                spUtils.put("loginPwd", "");
                spUtils.put("encryptPwd", "");
            }

            requestForPostListByAccount(model.getData().getAdminId());
            requestForMyAgreement();

            // The shop id becomes the push alias; an empty id only shows a toast and no alias is
            // set.
            setAlias(model.getData().getShopId());
        } else {
            showToast(model.getMessage());
        }
    }

    /**
     * 设置别名
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            showToast("设备别名为空");
            return;
        }
        //调用Handler来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }


    /**
     * 设置别名结果回调
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success. 6002 queues a new attempt with the same alias after 60 000 ms
            // (1000 * 60), and 6009 and any other code are only logged. Because 6002 can recur,
            // one login may retry many times while the activity lives.
            switch (code) {
                case 0:
                    LogTools.d("push", "Set tag and alias success");
                    break;
                case 6002:
                    LogTools.d("push", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    //如果超时，则继续调用Handler来异步设置
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                case 6009:
                    LogTools.d("push", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    LogTools.d("push", "Failed with errorCode = " + code);
                    break;
            }
        }
    };


    /**
     * Runs on the thread that created the activity. Its pending messages, including a delayed
     * retry, are dropped in onDestroy.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            switch (what) {
                case MSG_SET_ALIAS:
                    LogTools.d("push", "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    LogTools.d("push", "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * Chooses the login path from the number of accounts on the phone. With none it shows a toast;
     * with exactly one it logs in with that adminId; with two or more it fills itemList and lets
     * the user pick in a dialog. The password sent is the hash from encryptPassword in both login
     * paths.
     */
    @Override
    public void getData(AccountCheckModel model) {
        if ("0".equals(model.getCode())) {
            if (model.getData().size() <= 0) {
                showToast("暂无数据");
            } else if (model.getData().size() == 1) {
                Map<String, Object> requestData = new HashMap<String, Object>();
                requestData.put("adminId", model.getData().get(0).getAdminId());
                requestData.put("password", encryptPassword());
                requestForAccountLogin(requestData);
            } else {
                for (int i = 0; i < model.getData().size(); i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("adminId", model.getData().get(i).getAdminId());
                    map.put("shopName", model.getData().get(i).getShopName());
                    itemList.add(map);
                }
                showAdminTypeDialog();
            }
        } else {
            showToast(model.getMessage());
        }
    }

    private void requestForPostListByAccount(String subAccountId) {
        postSelectByAccountImple.postSelectByAccount(subAccountId);
    }


    private void requestForAuthorityListByPost(Integer postId) {
        authoritySelectByPostImple.authoritySelectByPost(postId);
    }

    /**
     * 手机号对应多个账号，需要选择登入账号
     */
    private void showAdminTypeDialog() {
        // The dialog size comes from the display. For example, a 1080×1920 screen gives a dialog
        // of 880 wide (1080 − 200) and 1060 high (1920 / 2 + 100), centred with no offset.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        View view = LayoutInflater.from(LoginActivity.this)
                .inflate(R.layout.dialog_admin_type, null);
        //设置dialog尺寸
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = width - 200;
        lp.height = height / 2 + 100;
        lp.x = 0;  //设置x坐标
        lp.y = 0; //设置y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();

        ListView listView = view.findViewById(R.id.dialog_admin_type_lv);

        // SimpleAdapter copies each row's "shopName" value into the shop_tv_rate view of
        // list_item_shop_rate.
        String[] from = {"shopName"};
        int[] to = {R.id.shop_tv_rate};

        SimpleAdapter mAdapter = new SimpleAdapter(this, itemList,
                R.layout.list_item_shop_rate, from, to);

        listView.setAdapter(mAdapter);

        // position indexes itemList directly, since the adapter is built over that same list. The
        // dialog closes once the login request has been sent.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Map<String, Object> requestData = new HashMap<String, Object>();
                requestData.put("adminId", itemList.get(position).get("adminId"));
                requestData.put("password", encryptPassword());

                requestForAccountLogin(requestData);
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_top_iv_back:
                back();
                break;
            // The title's right-hand text and the in-page link both open the sub-account login.
            case R.id.title_top_tv_right:
            case R.id.login_tv_sub:
                OpenActManager.get().goActivity(this, LoginBySubAccountActivity.class);
                break;
            case R.id.login_tv_find_pwd:
                OpenActManager.get().goActivity(this, FindPwdActivity.class);
                break;
            case R.id.login_btn_submit:
                submit();
                break;
            case R.id.login_iv_eye:
                hideOrShowPwd();
                break;
            // Clears only the phone field; the password is kept.
            case R.id.login_iv_clear:
                etPhone.setText("");
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        phone = etPhone.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();

        if ("".equals(phone)) {
            showToast("请填写手机号");
            return;
        }
        if ("".equals(pwd)) {
            showToast("请填写登录密码");
            return;
        }
        if (!checkboxAgreement.isChecked()) {
            showToast("请同意协议和管理规范！");
            return;
        }

        // Cleared before the check request so the dialog shows only accounts from this reply.
        itemList.clear();
        requestForAccountCheck(phone);
    }

    /**
     * 账户验证
     */
    private void requestForAccountCheck(String phone) {
        accountCheckImple.accountCheck(Constants.PROVIDER_ID, phone);
    }

    /**
     * 账户登录
     */
    private void requestForAccountLogin(Map<String, Object> requestData) {
        accountLoginImple.accountLogin(requestData);
    }

    /**
     * 协议列表
     */
    private void requestForAgreementList() {
        agreementListImple.agreementList(Constants.PROVIDER_ID);
    }


    /**
     * Depends on "shopId" having been saved by the login reply first; otherwise the request goes
     * out with whatever shopId was stored before.
     */
    private void requestForMyAgreement() {
        MyAgreementListVo vo = new MyAgreementListVo();
        vo.setProviderId(Constants.PROVIDER_ID);
        vo.setAppType("STORESHOP");
        vo.setIdentId(spUtils.getString("shopId"));
        myAgreementListImple.myAgreementList(vo);
    }

    /**
     * 签协议
     */
    private void requestForSignAgreement(String agreementId, String IdentId) {
        SignAgreementVo vo = new SignAgreementVo(agreementId, IdentId);
        signAgreementImple.signAgreement(vo);
    }

    /**
     * 协议
     */
    private void setAgreement() {
        // The title spans are placed by fixed offsets rather than by searching the text. l is the
        // length of the app_name string, and each offset is computed from it.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int l = getResources().getString(R.string.app_name).length();

        String message = "我已同意《示例商家平台联盟宝主服务协议》《隐私协议》和《示例商家平台禁售商品管理规范》";

        builder.append(message);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                webview(serviceAgreement, serviceAgreementUrl);
            }
        };
        //设置部分文字点击事件
        builder.setSpan(clickableSpan1, 4, 4 + l + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                webview(privacyAgreement, privacyAgreementUrl);
            }

        };
        builder.setSpan(clickableSpan2, 4 + l + 10,
                4 + l + 10 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                webview(banAgreement, banAgreementUrl);
            }
        };
        //设置部分文字点击事件
        builder.setSpan(clickableSpan3, 4 + l + 10 + 6 + 1,
                4 + l + 10 + 6 + 1 + l + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Three separate color spans are needed because a single span object can be attached to
        // only one range.
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#01559D"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#01559D"));
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#01559D"));

        builder.setSpan(span1, 4, 4 + l + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 4 + l + 10,
                4 + l + 10 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span3, 4 + l + 10 + 6 + 1,
                4 + l + 10 + 6 + 1 + l + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The transparent highlight hides the tap highlight on the spans, and LinkMovementMethod
        // is needed for ClickableSpan clicks to reach onClick.
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(builder);
    }

    /**
     * 打开webview
     */
    private void webview(String title, String url) {
        // An empty or null URL does nothing, so clicks before the agreement list arrives, or for a
        // type it lacked, are ignored.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 隐藏或显示密码
     */
    private void hideOrShowPwd() {
        // Each tap flips the state; show starts false, so the first tap reveals the password.
        show = !show;
        if (show) {
            ivHidePwd.setImageResource(R.drawable.eye_show);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivHidePwd.setImageResource(R.drawable.eye_hide);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 加密密码，记住的密码已是加密后的密码
     */
    private String encryptPassword() {
        // A remembered password is put back into etPwd already hashed, so text equal to the stored
        // loginPwd is sent as is instead of being hashed a second time. Any other text is hashed
        // with MD5 and upper-cased.
        return pwd.equals(spUtils.getString("loginPwd")) ? pwd : MD5.encryptToUpperCase(pwd);
    }

    /**
     * 设置是否记住密码
     */
    private void isRemindPwd() {
        String phone = spUtils.getString("phone", "");
        String loginPwd = spUtils.getString("loginPwd", "");
        boolean isRemindPwd = spUtils.getBoolean("isRemindPwd");

        // The saved phone is filled in only when it has exactly 11 characters. The password is
        // filled in only when "remember" was on and a hash is stored, and that stored value is the
        // hash, not the typed text.
        if (phone.length() == 11) {
            etPhone.setText(phone);
            if (isRemindPwd && (!"".equals(loginPwd))) {
                checkboxRemind.setChecked(true);
                etPwd.setText(loginPwd);
            }
        }
    }

    private void back() {
        if (canBack) {
            finish();
        } else {
            OpenActManager.get().goActivityKill(this, GuideActivity.class);
        }
    }

    /**
     * Routed through back() so the system back key follows the same canBack rule as the title back
     * icon.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void showError(String string) {
        showToast(string);
    }

    /**
     * onRequestStart and onRequestFinish are shared by every presenter, so the loading view opens
     * and closes around each request.
     */
    @Override
    public void onRequestStart() {
        loadingView.show();
    }

    @Override
    public void onRequestFinish() {
        loadingView.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, including a queued alias retry,
        // so none runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
