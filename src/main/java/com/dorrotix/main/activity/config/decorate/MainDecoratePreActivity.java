/*
 * Previews a shop decoration template as a swipeable banner of images. The "template" intent extra
 * is matched against DecorateModel values. The matching entry supplies the title shown in nameText
 * and the picture name prefix and count used to build the image URLs. The banner shows those
 * images, and pageText shows the current page as "n/total".
 */
package com.dorrotix.main.activity.config.decorate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.adapter.banner.ImageNetAdapter;
import com.dorrotix.main.base.BaseActivity;
import com.dorrotix.main.model.enumE.DecorateModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺装修预览模板
 */
public class MainDecoratePreActivity extends BaseActivity {

    public TextView nameText;//模板名称
    public TextView pageText;//页码
    public Banner banner;//轮播

    /**
     * ***********************************************  生命周期区 ************************************************
     */

    @Override
    public int getResourceId() {
        return R.layout.main_activity_decorate_preview;
    }

    @Override
    public void initView() {
        // No fallback is applied. If no DecorateModel matches this value, the title stays unset
        // and initData passes null to initBanner.
        String template = getIntent().getStringExtra("template");

        ((TextView) findViewById(R.id.title_top_tv_name)).setText("店铺装修");
        ((ImageView) findViewById(R.id.title_top_iv_back)).setOnClickListener(view -> {
            goBack(view);
        });

        nameText = findViewById(R.id.decorate_pre_tv_name);
        pageText = findViewById(R.id.decorate_pre_tv_page);
        banner = findViewById(R.id.decorate_pre_banner);

        for (DecorateModel model : DecorateModel.values()) {
            if (template.equals(model.getTemplate())) {
                nameText.setText(model.getTitle());
                break;
            }
        }

        initData(template);
    }

    /**
     * ***********************************************  成员方法区 ************************************************
     */
    private void goBack(View v) {
        finish();
    }

    /**
     * 初始化页面数据
     */
    private void initData(String template) {
        // This stays null when no template matches, and initBanner treats that as nothing to show.
        List<Object> list = null;
        for (DecorateModel model : DecorateModel.values()) {
            if (template.equals(model.getTemplate())) {
                list = addPreData(model);
                break;
            }
        }

        //初始化轮播图
        initBanner(list);
    }

    /**
     * 添加预览图数据
     */
    private List<Object> addPreData(DecorateModel model) {
        List<Object> preList = new ArrayList<>();

        // The image names are getPrePic() followed by indices 0 to getPreNum() − 1. For example, a
        // count of 3 gives suffixes 0.png, 1.png and 2.png.
        for (int i = 0; i < model.getPreNum(); i++) {
             preList.add("https://static.example/web-static-resources/temp/preview/" + model.getPrePic() + i + ".png");
        }

        return preList;
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<Object> list) {
        // With a null or empty list, the banner is never given an adapter and pageText keeps its
        // layout text.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Set up front because onPageSelected only updates the text after the user changes page.
        pageText.setText("1/" + list.size());

        ImageNetAdapter adapter = new ImageNetAdapter(list);
        banner.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener((data, position) -> {

                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Folds the position into the list range before display. For example, with
                        // 3 images, position 4 becomes 1 and the text reads "2/3".
                        position %= (list.size());
                        pageText.setText((position+1) + "/" + list.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }
}
