/*
 * Confirmation screen shown after an application succeeds. It titles the page, wires the back
 * button to finish, and closes itself with RESULT_OK when the view model's finish event fires. It
 * also builds a contact line that embeds the stored phone number as a coloured, tappable span.
 */
package com.dorrotix.stock.ui.stock.supply.apply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.base.utils.TelPhoneUtils;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityShopKindApplySuccBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

public class StockShopKindApplySuccActivity extends BaseActivity<StockActivityShopKindApplySuccBinding, StockShopKindApplySuccViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_shop_kind_apply_succ;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("申请认证");
        binding.includeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        // The finish event comes from the view model's onFinishClick command; the String it
        // carries is ignored.
        viewModel.uc.finish.observe(this, s -> onFinishResult(s));

        initTel();
    }
    private void onBackClick(View view) {
        finish();
    }
    private void onFinishResult(String result) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reads the number saved under "tel" in SPUtils and puts it after a fixed prefix of nine
     * characters, so the number occupies indexes 9 up to 9 plus its length. For an 11-digit
     * number, the clickable span and the colour span both cover 9 to 20.
     */
    private void initTel() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tel = SPUtils.getInstance().getString("tel");
        int end = tel.length();
        builder.append("若未收到通知可拨打" + tel + "，主动联系平台");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {   // 点击事件
                // Dialing goes through TelPhoneUtils, which is given only the activity, not the
                // number shown in the text.
                TelPhoneUtils.telPhone(StockShopKindApplySuccActivity.this);
            }
        };
        builder.setSpan(clickableSpan, 9, end + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 电话号码添加点击事件
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#01559D"));
        builder.setSpan(colorSpan,9,end+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.stockTvPhone.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.stockTvPhone.setMovementMethod(LinkMovementMethod.getInstance());  // 开始响应点击事件
        binding.stockTvPhone.setText(builder);
    }

    @Override
    public StockShopKindApplySuccViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(StockShopKindApplySuccViewModel.class);
    }
}
