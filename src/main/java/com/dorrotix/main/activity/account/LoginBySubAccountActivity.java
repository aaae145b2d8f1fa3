/*
 * Signs a sub-account in with a phone number and password, then opens MainActivity. submit checks
 * the input and asks accountCheckImple which admin accounts exist for the phone under
 * Constants.PROVIDER_ID. The check result arrives in getData(AccountCheckModel). One account logs
 * in at once; several fill itemList and open a picker dialog. The pwd and itemList fields carry
 * state from submit through that callback to the dialog. A successful login result arrives in
 * getData(AccountLoginModel), which saves the account data to spUtils and registers the shop ID as
 * the JPush alias through mHandler.
 */
package com.dorrotix.main.activity.account;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.dorrotix.main.base.BaseActivity;
import com.dorrotix.main.http.LogTools;
import com.dorrotix.main.model.account.AccountCheckModel;
import com.dorrotix.main.model.account.AccountLoginModel;
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckImple;
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckListener;
import com.dorrotix.main.presenter.account.accountLogin.AccountLoginImple;
import com.dorrotix.main.presenter.account.accountLogin.AccountLoginListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.MD5;
import com.dorrotix.main.util.OpenActManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 子账户登录
 */
public class LoginBySubAccountActivity extends BaseActivity implements View.OnClickListener, AccountCheckListener, AccountLoginListener {

    private ImageView ivBack;
    private ImageView ivHidePwd;
    private EditText etPhone, etPwd;
    private Button btnSubmit;
    /**
     * Toggled by hideOrShowPwd. It starts false, so the first tap on the eye icon reveals the
     * password.
     */
    private boolean show;//是否显示密码
    /**
     * Each entry holds "adminId" and "shopName" for one account. The SimpleAdapter in
     * showAdminTypeDialog reads these rows directly, so they must be filled before the dialog is
     * shown.
     */
    private List<Map<String, Object>> itemList;//管理员账户数据
    /**
     * Kept as typed so that getData or the dialog's item click can hash it when the login request
     * is sent after the account check returns.
     */
    private String pwd;//登录密码，用于二次请求登录接口

    //逻辑处理
    private AccountCheckImple accountCheckImple;
    private AccountLoginImple accountLoginImple;

    /**************************************** 极光推送相关 *********************************************/
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Receives the outcome of JPushInterface.setAliasAndTags. Code 0 means success, and 6002
     * (timeout) schedules a retry through mHandler. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogTools.i("push", "Set tag and alias success");
                    break;

                case 6002:
                    LogTools.i("push", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 60 ms is the 60-second wait the log message promises. The message
                    // carries the same alias so handleMessage can resend it.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    LogTools.e("push", "Failed with errorCode = " + code);
            }
        }
    };
    /**
     * Serialises alias registration: setAlias and the timeout retry both post MSG_SET_ALIAS here
     * instead of calling JPush directly.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogTools.d("push", "Set alias in handler.");
                    // The tags argument is null, so only the alias is sent. The application
                    // context is used rather than the activity.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    LogTools.i("push", "Unhandled msg - " + msg.what);
            }
        }
    };
    /**************************************** 极光推送相关 *********************************************/


    @Override
    public int getResourceId() {
        return R.layout.activity_login_by_sub_account;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_top_tv_name)).setText("子账户登录");
        ivBack = findViewById(R.id.title_top_iv_back);
        ImageView ivClearPhone = findViewById(R.id.login_sub_iv_clear);
        ivHidePwd = findViewById(R.id.login_sub_iv_eye);

        etPhone = findViewById(R.id.login_sub_et_phone);
        etPwd = findViewById(R.id.login_sub_et_pwd);

        btnSubmit = findViewById(R.id.login_sub_btn_submit);

        ivBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivClearPhone.setOnClickListener(this);
        ivHidePwd.setOnClickListener(this);

        // Created here, not at declaration, so submit and getData always find a non-null list
        // after initView.
        itemList = new ArrayList<>();

        //逻辑处理
        accountCheckImple = new AccountCheckImple(this, this);
        // Both presenters report back to this activity through the listener interfaces, which
        // decide between toast, dialog and navigation.
        accountLoginImple = new AccountLoginImple(this, this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_top_iv_back) {
            finish();
        } else if (id == R.id.login_sub_iv_clear) {
            etPhone.setText("");
        } else if (id == R.id.login_sub_iv_eye) {
            hideOrShowPwd();
        } else if (id == R.id.login_sub_btn_submit) {
            submit();
        }
    }

    /**
     * Paired with onRequestStart. The presenters call these around each request, so loadingView
     * covers both the check call and the login call.
     */
    @Override
    public void onRequestFinish() {
        loadingView.dismiss();
    }

    @Override
    public void onRequestStart() {
        loadingView.show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * ***********************************************  成员方法区 ************************************************
     */
    private void submit() {
        // The phone is trimmed before CommUtil.isMp validates it. The password is also trimmed, so
        // surrounding spaces are never part of it.
        String mp = etPhone.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        if (!CommUtil.isMp(mp)) {
            showToast("请填写正确手机号");
            return;
        }

        if ("".equals(pwd)) {
            showToast("请填写登录密码");
            return;
        }

        // Cleared before each new check so that repeated submits do not add duplicate accounts to
        // the picker.
        itemList.clear();
        requestForAccountCheck(mp);

    }

    private void hideOrShowPwd() {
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
     * The dialog size follows the screen. For example, a 1080×1920 display gives a 880 px wide,
     * 1060 px tall window centred by gravity with zero offset.
     */
    private void showAdminTypeDialog() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_admin_type, null);

        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        lp.width = width - 200;
        lp.height = height / 2 + 100;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        dialog.show();

        ListView lvAdminType = view.findViewById(R.id.dialog_admin_type_lv);

        // Binds only the "shopName" value of each itemList row to shop_tv_rate. The "adminId"
        // stays hidden and is read back by position on click.
        lvAdminType.setAdapter(new SimpleAdapter(this, itemList, R.layout.list_item_shop_rate,
                new String[]{"shopName"}, new int[]{R.id.shop_tv_rate}));
        lvAdminType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> object = new HashMap<>();
                object.put("adminId", itemList.get(position).get("adminId"));
                // Rebuilds the same request map as the single-account path, using the admin chosen
                // at this list position.
                object.put("password", MD5.encryptToUpperCase(pwd));
                requestForAccountLogin(object);
                dialog.dismiss();
            }
        });
    }

    /**
     * ***********************************************  网络请求区 ************************************************
     */
    private void requestForAccountCheck(String mp) {
        accountCheckImple.accountCheck(Constants.PROVIDER_ID, mp);
    }

    private void requestForAccountLogin(Map<String, Object> object) {
        accountLoginImple.accountLogin(object);
    }

    @Override
    public void getData(AccountCheckModel model) {
        // Any code other than "0" is treated as a failure and the server message is shown as a
        // toast.
        if (!"0".equals(model.getCode())) {
            showToast(model.getMessage());
            return;
        }

        // An empty account list ends the flow silently, with no toast and no dialog.
        if (model.getData().isEmpty()) {
            return;
        }

        //如果列表只有一个账户，直接登录，否则提示选择账户登录
        if (model.getData().size() == 1) {
            // With exactly one account there is no choice to make, so the login goes out
            // immediately with that admin's ID.
            Map<String, Object> object = new HashMap<>();
            object.put("adminId", model.getData().get(0).getAdminId());
            object.put("password", MD5.encryptToUpperCase(pwd));

            requestForAccountLogin(object);

        } else {
            // Only the fields the dialog needs are copied. itemList was cleared in submit, so it
            // holds exactly this response's accounts.
            for (int i = 0; i < model.getData().size(); i++) {
                Map<String, Object> object = new HashMap<>();
                object.put("adminId", model.getData().get(i).getAdminId());
                object.put("shopName", model.getData().get(i).getShopName());
                itemList.add(object);
            }

            showAdminTypeDialog();
        }
    }

    @Override
    public void getData(AccountLoginModel model) {
        if (!"0".equals(model.getCode())) {
            showToast(model.getMessage());
            return;
        }

        //存储映射文件数据
        spUtils.put("phone", model.getData().getPhone());
        // These keys are written only on success. Other screens can then read the current admin
        // and shop from spUtils.
        spUtils.put("adminId", model.getData().getAdminId());
        spUtils.put("adminType", model.getData().getAdminType());
        spUtils.put("shopId", model.getData().getShopId());
        spUtils.put("shopName", model.getData().getShopName());

        // Both branches open MainActivity and close this screen. The only difference is that the
        // first login also sets "noGuide" to true.
        if (spUtils.getBoolean("noGuide")) {
            OpenActManager.get().goActivityKill(this, MainActivity.class);
        } else {
            spUtils.put("noGuide", true);
            OpenActManager.get().goActivityKill(this, MainActivity.class);
        }

        //极光推送
        setAlias(model.getData().getShopId());
    }

    /**
     * 极光推送设置别名
     *
     * @param alias 商家ID
     */
    private void setAlias(String alias) {
        // An empty shop ID skips push registration and shows a toast. The login itself has already
        // completed.
        if (TextUtils.isEmpty(alias)) {
            showToast("设备别名为空");
            return;
        }

        // Sent with no delay. A later timeout retry comes back through the same message code.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    protected void onDestroy() {
        // Drops any pending alias retry so the handler does not run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
