/*
 * Shows a goods detail page for the goodsNo passed in the launch extras. initParam reads goodsNo,
 * and initData then requests the goods and its evaluations with it. initViewObservable wires the
 * back button and subscribes to three view model events: banner images, rich-text content and the
 * add-success dialog. Those subscriptions are what turn the responses into the banner with its
 * "n/N" counter, the read-only HTML content and the confirmation dialog.
 */
package com.dorrotix.stock.ui.dis.goods.details;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import cn.qzb.richeditor.RE;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityDisDetailsBinding;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

@Route(path = "/market/dis/goods/details")
public class StockDisDetailsActivity extends BaseActivity<StockActivityDisDetailsBinding, StockDisDetailsViewModel> {

    /**
     * Stays null when the intent has no extras or no "goodsNo" key, and is then passed to both
     * requests as null.
     */
    private String goodsNo;


    private void setBannerImages(List<String> images) {
        // The counter starts at "1/N" before any page change is reported; for three images it
        // reads "1/3".
        viewModel.bannerCount.set("1/"+images.size());
        ImageNetAdapter adapter = new ImageNetAdapter(images);
        binding.goodsDetailsVp.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener((data, position) -> {
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the counter in range when the banner reports positions past the
                // list. For example, with 3 images, position 4 gives 4 % 3 = 1, shown as "2/3".
                int newPosition = position % images.size();
                viewModel.bannerCount.set((newPosition+1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private void setRichText(String text) {
        // Binds a rich editor to the content view, loads the HTML built by CommUtil.getWebContent
        // and makes it read-only with gray text on white.
        RE richEditor = RE.Companion.getInstance(binding.goodsDetailsTvContent);
        String html = CommUtil.getWebContent(text);
        richEditor.setHtml(html);
        richEditor.setEditable(false);
        richEditor.setTextSize(2);
        richEditor.setTextColor(Color.GRAY);
        richEditor.setTextBackgroundColor(Color.WHITE);
    }

    private void onBackClicked(View view) {
        finish();
    }

    public static BaseViewModel viewModelOf(StockDisDetailsActivity activity) {
        return activity.viewModel;
    }

    private void initBanner() {
        viewModel.uc.initBanner.observe(this, images -> setBannerImages(images));
    }

    private void initRText() {
        viewModel.uc.initRichText.observe(this, html -> setRichText(html));
    }

    private void showAddSuccessDialog(Boolean arg) {
        // false shows nothing; true opens the success dialog.
        if (arg) {
            MaterialDialog dialog =
                    MaterialDialogUtils.showCustomDialog(this,
                            R.layout.stock_dialog_stock_dis_add_succ);
            dialog.show();

            // The custom view is read after show(); its confirm card only dismisses the dialog.
            View customView = dialog.getCustomView();
            CardView item_stock_dialog_cardview_confirm = customView.findViewById(R.id.item_stock_dialog_cardview_confirm);

            item_stock_dialog_cardview_confirm.setOnClickListener((v) -> dialog.dismiss());
        }
    }

    private void showDisDialog() {
        viewModel.uc.showDisDialog.observe(this, arg -> showAddSuccessDialog(arg));
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_dis_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests use the goodsNo read in initParam.
        viewModel.requestGoods(goodsNo);
        viewModel.requestEvaluate(goodsNo);
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsNo = bundle.getString("goodsNo");
        }
    }

    @Override
    public void initViewObservable() {
        // Observers are registered here, and each event is handled by the matching set or show
        // method above.
        binding.goodsDetailsIvBack.setOnClickListener(this::onBackClicked);
        showDisDialog();
        initBanner();
        initRText();
    }
    @Override
    public StockDisDetailsViewModel initViewModel() {
        AppViewModelFactory appViewModelFactory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, appViewModelFactory).get(StockDisDetailsViewModel.class);
    }

}
