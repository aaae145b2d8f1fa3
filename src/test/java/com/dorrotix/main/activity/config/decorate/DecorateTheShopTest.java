package com.dorrotix.main.activity.config.decorate;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Screens;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shop decoration → 内容模块管理: adding content blocks (MainDecorateContentList → MainDecorateContent). */
@RunWith(RobolectricTestRunner.class)
public class DecorateTheShopTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static void addBlock(MainDecorateContentListActivity list, String name, int raise) {
        Screens.click(list, R.id.decorate_content_list_btn_save);
        MainDecorateContentActivity form = Screens.next(list, MainDecorateContentActivity.class);
        Screens.type(form, R.id.decorate_content_et_name, name);
        for (int i = 0; i < raise; i++) {
            Screens.click(form, R.id.decorate_content_iv_add);
        }
        Screens.click(form, R.id.decorate_content_btn_submit);
        Wait.until(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsContentBlocksAndListsThem() {
        MainDecorateContentListActivity list = Screens.open(MainDecorateContentListActivity.class, null);
        addBlock(list, "新品推荐", 0);
        addBlock(list, "店长推荐", 2);

        List<JsonObject> sent = server.received("shopDecoration/addShopDecorationContent");
        assertEquals(2, sent.size());
        assertEquals("新品推荐", sent.get(0).get("contentName").getAsString());
        assertEquals(1, sent.get(0).get("sort").getAsInt());
        assertEquals(3, sent.get(1).get("sort").getAsInt());
        assertEquals("9", sent.get(1).get("shopId").getAsString());

        RecyclerView rows = list.findViewById(R.id.decorate_content_list_rv);
        list.onResume();
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("店长推荐", ((TextView) Screens.row(rows, 1).findViewById(R.id.item_decorate_content_tv_name)).getText().toString());
        assertEquals("序列3", ((TextView) Screens.row(rows, 1).findViewById(R.id.item_decorate_content_tv_sort)).getText().toString());
    }

    @Test
    public void aBlockWithoutANameIsRefused() {
        MainDecorateContentListActivity list = Screens.open(MainDecorateContentListActivity.class, null);
        Screens.click(list, R.id.decorate_content_list_btn_save);
        MainDecorateContentActivity form = Screens.next(list, MainDecorateContentActivity.class);
        Screens.click(form, R.id.decorate_content_btn_submit);
        assertEquals("请输入内容名称", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("shopDecoration/addShopDecorationContent").isEmpty());
    }

    @Test
    public void theOrderNeverGoesBelowOne() {
        MainDecorateContentListActivity list = Screens.open(MainDecorateContentListActivity.class, null);
        Screens.click(list, R.id.decorate_content_list_btn_save);
        MainDecorateContentActivity form = Screens.next(list, MainDecorateContentActivity.class);
        Screens.click(form, R.id.decorate_content_iv_add);
        Screens.click(form, R.id.decorate_content_iv_sub);
        Screens.click(form, R.id.decorate_content_iv_sub);
        assertEquals("1", ((TextView) form.findViewById(R.id.decorate_content_tv_sort)).getText().toString());
    }
}
