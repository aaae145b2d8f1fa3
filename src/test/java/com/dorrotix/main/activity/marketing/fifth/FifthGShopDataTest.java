/*
 * Checks the 5G products screen. It sends the shop name stored in preferences as the query, and
 * shows each seeded product's name and place. setUp seeds two products with different operators,
 * counts, totals and address codes. The test waits for both rows, then compares names and places
 * as sets, so row order does not matter. The request's shopName must match the stored name.
 */
package com.dorrotix.main.activity.marketing.fifth;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 我的 → 5G: the shop's 5G products, asked for under the shop's name. */
@RunWith(RobolectricTestRunner.class)
public class FifthGShopDataTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Products are looked up by this name, not by shopId.
        SPUtils.getInstance().put("shopName", "东街店");
        StandinSeed.post("store-platform/5g/addProduct", "{\"productName\":\"5G畅享套餐\",\"operators\":\"1\",\"productNum\":3,\"productSum\":1280000,\"addressCode\":\"4401\"}");
        StandinSeed.post("store-platform/5g/addProduct", "{\"productName\":\"5G融合套餐\",\"operators\":\"3\",\"productNum\":1,\"productSum\":590000,\"addressCode\":\"3101\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsTheShopsProducts() {
        FifthGActivity screen = open(FifthGActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.fifth_g_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        // The first recorded lookup must carry the shop name stored in setUp.
        assertEquals("东街店", server.received("5g/findProductByShopName").get(0).get("shopName").getAsString());
        Set<String> names = new HashSet<>();
        // Names are collected into a set because the order in which the two products come back is
        // not asserted.
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.item_fifth_product_tv_name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("5G畅享套餐", "5G融合套餐")), names);
        Set<String> places = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            places.add(((TextView) row(list, i).findViewById(R.id.item_fifth_product_tv_address)).getText().toString());
        }
        // The place text is checked the same way, as an unordered set of the two expected strings.
        assertEquals(new HashSet<>(Arrays.asList("广东省·广州市", "上海市·上海市")), places);
    }
}
