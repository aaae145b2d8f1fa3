/*
 * Tests the short-video module. The video page lists seeded videos. Building the add-video screen
 * alone sends saveLiveVideo with the shop id and the provider id. The goods picker lists seeded
 * goods. The user-detail route opened with a name extra shows that name and finishes on its back
 * button.
 */
package com.dorrotix.video.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.base.utils.Constants;
import com.dorrotix.video.ui.activity.UserDetailActivity;
import com.dorrotix.video.ui.goods.page.VideoGoodsPageActivity;
import com.dorrotix.video.ui.video.add.VideoAddActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ShortVideosTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
    }

    @Test
    public void shortVideosListAddPickGoods() {
        // Two videos with different liveTypeName values are seeded before the page loads, so both
        // titles can appear in its first answer.
        StandinSeed.post("app-api/live/updateLiveVideo", "{\"videoId\":\"v1\",\"title\":\"开业视频\",\"liveTypeName\":\"门店\"}");
        StandinSeed.post("app-api/live/updateLiveVideo", "{\"videoId\":\"v2\",\"title\":\"新品视频\",\"liveTypeName\":\"美食\"}");
        Activity page = Robolectric.buildActivity(VideoPageActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(page, "开业视频") != null && ScreenText.find(page, "新品视频") != null);
        assertNotNull(ScreenText.find(page, "视频库"));

        // Only setup runs, with no input, yet a saveLiveVideo request is expected.
        Robolectric.buildActivity(VideoAddActivity.class).setup();
        Wait.until(() -> !server.received("saveLiveVideo").isEmpty());
        JsonObject added = server.received("saveLiveVideo").get(0);
        assertEquals("S1", added.get("shopId").getAsString());
        // providerId is compared with Constants.PROVIDER_ID, the value the app sends.
        assertEquals(Constants.PROVIDER_ID, added.get("providerId").getAsString());

        // The goods are seeded after the video steps but before the picker is built, so its first
        // load returns them.
        StandinSeed.post("store-platform/goods/updateGoodsApi", "{\"goodsNo\":\"g1\",\"goodsName\":\"牛肉面\",\"goodsDiscount\":12.5}");
        StandinSeed.post("store-platform/goods/updateGoodsApi", "{\"goodsNo\":\"g2\",\"goodsName\":\"米饭\",\"goodsDiscount\":2}");
        Activity goods = Robolectric.buildActivity(VideoGoodsPageActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(goods, "牛肉面") != null && ScreenText.find(goods, "米饭") != null);
        // Checks only that at least one goods page was requested, since the rows above already
        // prove the answer.
        assertTrue(server.received("findGoodsPageApi").size() > 0);
    }

    @Test
    public void userDetailShowsTheNameItIsOpenedWith() {
        Activity page = Robolectric.buildActivity(VideoPageActivity.class).setup().get();
        // Navigates by the literal route path with a name extra; the started intent shows the
        // route's target and carries the extra into the built activity.
        ARouter.getInstance().build("/user/UserDetail").withString("name", "张三").navigation(page);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        Wait.until(() -> ScreenText.find(detail, "张三") != null);
        // No wait is needed before isFinishing, because finish() marks the activity as finishing
        // at once.
        ScreenText.tap(detail, "返回");
        assertTrue(detail.isFinishing());
    }
}
