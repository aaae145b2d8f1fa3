package com.dorrotix.main.activity.setUpShop;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 我要开店: the customer picks the shop identity to open and goes on to fill in the shop (SetUpShop3 → ShopOpenInfo). */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {
    private static final String IDENTITIES = "store-api/openShop/add";

    @Before
    public void setUp() {
        Wait.freshServer();
        SPUtils.getInstance().put("customerId", "7");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void picksTheIdentityToOpen() {
        StandinSeed.post(IDENTITIES, "{\"isPay\":\"N\",\"openShopList\":["
                + "{\"shopIdentity\":\"VIRTUAL\",\"gradeName\":\"网商宝\",\"amount\":9900,\"isFree\":\"N\",\"rightsText\":\"线上开店\"},"
                + "{\"shopIdentity\":\"ENTITY\",\"gradeName\":\"实业宝\",\"amount\":36500,\"isFree\":\"N\",\"rightsText\":\"实体门店\"}]}");
        SetUpShop3Activity choose = open(SetUpShop3Activity.class, null);
        RecyclerView grades = choose.findViewById(R.id.shop_create_rv);
        Wait.until(() -> grades.getAdapter().getItemCount() == 2);
        assertEquals("实业宝", ((TextView) row(grades, 0).findViewById(R.id.item_shop_create_tv_name)).getText().toString());
        assertEquals("¥365.00", ((TextView) row(grades, 0).findViewById(R.id.item_shop_create_tv_amount)).getText().toString());

        row(grades, 1).performClick();
        click(choose, R.id.shop_create_btn_confirm);

        ShopOpenInfoActivity info = next(choose, ShopOpenInfoActivity.class);
        assertEquals("VIRTUAL", info.getIntent().getStringExtra("shopIdentity"));
        assertEquals("网商宝", info.getIntent().getStringExtra("gradeName"));
        assertEquals("OPEN", info.getIntent().getStringExtra("openShopType"));
    }
}
