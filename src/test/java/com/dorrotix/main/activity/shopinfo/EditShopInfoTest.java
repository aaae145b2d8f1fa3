package com.dorrotix.main.activity.shopinfo;

import android.content.Intent;
import android.widget.EditText;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.ShopInfoType;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 店铺信息: editing the shop's name and its description (ModifyShopInfo, ModifyShopDescActivityUpdate). */
@RunWith(RobolectricTestRunner.class)
public class EditShopInfoTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @Test
    public void renamesTheShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyShopInfoActivity.class)
                .putExtra("type", ShopInfoType.SHOP_NAME.name()).putExtra("info", "老店");
        ModifyShopInfoActivity screen = Robolectric.buildActivity(ModifyShopInfoActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.modify_shop_info_et_content)).setText("新店铺");
        screen.findViewById(R.id.modify_shop_info_btn_complete).performClick();
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("shop/updateShop").get(0);
        assertEquals("9", sent.get("shopId").getAsString());
        assertEquals("新店铺", sent.get("shopName").getAsString());
    }

    @Test
    public void rewritesTheDescription() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyShopDescActivityUpdate.class)
                .putExtra("desc", "旧简介");
        ModifyShopDescActivityUpdate screen = Robolectric.buildActivity(ModifyShopDescActivityUpdate.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.modify_shop_desc_et_content)).setText("新鲜水果，当日送达");
        screen.findViewById(R.id.modify_shop_desc_btn_complete).performClick();
        Wait.until(screen::isFinishing);

        assertEquals("新鲜水果，当日送达", server.received("shop/updateApi").get(0).get("description").getAsString());
    }

    @Test
    public void anEmptyDescriptionIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyShopDescActivityUpdate.class)
                .putExtra("desc", "旧简介");
        ModifyShopDescActivityUpdate screen = Robolectric.buildActivity(ModifyShopDescActivityUpdate.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.modify_shop_desc_et_content)).setText("  ");
        screen.findViewById(R.id.modify_shop_desc_btn_complete).performClick();

        assertEquals("请填写简介", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("shop/updateApi").isEmpty());
    }
}
