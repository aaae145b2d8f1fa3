package com.dorrotix.main.activity.configuration;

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

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 支付管理: the shop's merchant number, whether it is the provider's, and its service-charge rates (Payment). */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfigTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("shopIdentity", "ENTITY");
        SPUtils.getInstance().put("payMerId", "M100");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void showsTheProvidersMerchantAndItsRates() {
        StandinSeed.post("store-api/storeProvider/add",
                "{\"providerMerchant\":\"M100\",\"poundageRatioOnline\":0.006,\"poundageRatioOffline\":0.0038}");
        PaymentActivity screen = open(PaymentActivity.class, null);
        RecyclerView rates = screen.findViewById(R.id.payment_rv);
        Wait.until(() -> rates.getAdapter().getItemCount() == 2);

        assertEquals("M100", ((TextView) screen.findViewById(R.id.payment_tv_pay_mer_id)).getText().toString());
        assertEquals("默认商户号", ((TextView) screen.findViewById(R.id.payment_tv_type)).getText().toString());
        assertEquals("锁定会员线上订单比例:0.60%", ((TextView) row(rates, 0).findViewById(R.id.item_payment_tv)).getText().toString());
        assertEquals("锁定会员线下订单比例:0.38%", ((TextView) row(rates, 1).findViewById(R.id.item_payment_tv)).getText().toString());
        assertEquals("PROVIDER", server.received("storeProvider/findStoreProviderServicecharge").get(0).get("merchantType").getAsString());
    }
}
