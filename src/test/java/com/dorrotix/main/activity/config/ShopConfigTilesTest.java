package com.dorrotix.main.activity.config;

import android.content.Intent;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screens;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** 店铺配置 (MainShopConfigActivity): its 物流配置 row opens the delivery modes. */
@RunWith(RobolectricTestRunner.class)
public class ShopConfigTilesTest {
    @Before
    public void setUp() {
        // No request is checked, so the returned server is not kept.
        Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void deliveryRowOpensDeliveryModes() {
        MainShopConfigActivity config = Screens.open(MainShopConfigActivity.class, new Intent());
        // Screens.next below fails the test if the click starts any other screen.
        Screens.click(config, R.id.shop_config_tv_wlpz);
        Screens.next(config, ServiceModeShopActivity.class);
    }
}
