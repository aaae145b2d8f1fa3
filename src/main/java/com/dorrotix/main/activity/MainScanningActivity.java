/*
 * Takes a verification code typed on screen and sends it to one of two requests. When the extra
 * "type" is "eCard" it runs an e-card check; otherwise it completes an order by QR code for the
 * shop saved in spUtils. Both presenters report back through this activity's listener callbacks,
 * which show the loading view around the request. Both results go through verified, where code "0"
 * closes the screen.
 */
package com.dorrotix.main.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.base.BaseActivity;
import com.dorrotix.main.model.marketing.ecard.order.ECardVerificationModel;
import com.dorrotix.main.model.order.OrderCompleteByQrModel;
import com.dorrotix.main.presenter.marketing.ecard.card.verification.ECardVerificationImple;
import com.dorrotix.main.presenter.marketing.ecard.card.verification.ECardVerificationListener;
import com.dorrotix.main.presenter.order.completeByQr.OrderCompleteByQrImple;
import com.dorrotix.main.presenter.order.completeByQr.OrderCompleteByQrListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Verifies a scanned code: an e-card's code when started with the extra type "eCard", otherwise an
 * order's QR code. This host has no camera decoder, so the code is typed in and confirmed.
 */
public class MainScanningActivity extends BaseActivity implements ECardVerificationListener, OrderCompleteByQrListener {

    @Override
    public int getResourceId() {
        return R.layout.main_activity_scanning;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_top_tv_name)).setText("扫码核销");
        findViewById(R.id.title_top_iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.scanning_btn_confirm).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Surrounding spaces are trimmed, so a code of blanks only counts as empty.
        String code = ((EditText) findViewById(R.id.scanning_et_code)).getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入核销码");
            return;
        }
        if ("eCard".equals(getIntent().getStringExtra("type"))) {
            int eCardCode;
            try {
                // The e-card request takes an int. Text that is not a number, or one outside the
                // int range such as 3000000000, shows the same prompt and sends nothing.
                eCardCode = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                showToast("请输入核销码");
                return;
            }
            new ECardVerificationImple(this, this).eCardVerification(eCardCode);
        } else {
            Map<String, Object> map = new HashMap<>();
            // The order request carries the current shop's id next to the code.
            map.put("shopId", spUtils.getString("shopId"));
            map.put("qrCode", code);
            new OrderCompleteByQrImple(this, this).orderCompleteByQr(map);
        }
    }

    private void verified(String code, String message) {
        // Any code but "0" shows the returned message and keeps the screen open, so the code can
        // be entered again.
        if (!"0".equals(code)) {
            showToast(message);
            return;
        }
        showToast("核销成功");
        finish();
    }

    @Override
    public void getData(ECardVerificationModel model) {
        verified(model.getCode(), model.getMessage());
    }

    @Override
    public void getData(OrderCompleteByQrModel model) {
        verified(model.getCode(), model.getMessage());
    }

    @Override
    public void onRequestStart() {
        loadingView.show();
    }

    @Override
    public void onRequestFinish() {
        loadingView.dismiss();
    }

    @Override
    public void showError(String errorMsg) {
        // An error from either request is only shown, and the screen stays open.
        showToast(errorMsg);
    }
}
