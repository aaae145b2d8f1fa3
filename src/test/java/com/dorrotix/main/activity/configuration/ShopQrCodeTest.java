/*
 * Reaches the shop QR code screen from its tile on the home screen, then checks the poster. The
 * poster must show the shop name from preferences, a QR code that decodes to the link built for
 * shop 9, and the picture list loaded for share type 3. Once storage permissions are granted,
 * saving must toast success and write the poster file under the pictures path.
 */
package com.dorrotix.main.activity.configuration;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.ConvertUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tile 店铺二维码: the shop's poster (its name, the QR code of the link the platform made for it, the platform's poster pictures), saved as a picture (ShopQrCode). */
@RunWith(RobolectricTestRunner.class)
public class ShopQrCodeTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("shopName", "老街水果铺");
        SPUtils.getInstance().put("logo", "http://img.example/logo.jpg");
        // Preferences that the home screen and poster read; homeGuide is set to true, as in the
        // decoration tile test.
        SPUtils.getInstance().put("homeGuide", true);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void showsAndSavesThePoster() {
        // Two poster pictures of share type 3 are seeded; the list then shows three rows, one more
        // than the seeded pictures.
        StandinSeed.post("app-api/addPaySharePic", "{\"shareType\":\"3\",\"fileUrl\":\"http://img.example/a.jpg\"}");
        StandinSeed.post("app-api/addPaySharePic", "{\"shareType\":\"3\",\"fileUrl\":\"http://img.example/b.jpg\"}");
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果铺\"}");
        StandinSeed.post("store-platform/newbiesTask/add", "{\"shopId\":\"9\",\"openShop\":\"Y\"}");
        // Seeds a built online link for shop 9, so the poster has a link to encode.
        StandinSeed.post("store-platform/shop/buildShopUrl", "{\"shopId\":\"9\",\"isOffline\":false}");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Advances the main looper, so delayed home-screen work runs before the tile is searched
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Wait.until(() -> ScreenText.find(main, "店铺二维码") != null);
        ScreenText.tap(main, "店铺二维码");
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        ShopQrCodeActivity screen = next(main, ShopQrCodeActivity.class);
        RecyclerView pictures = screen.findViewById(R.id.shop_code_rv);
        // The picture list loads after the screen opens, so the checks wait for its three rows.
        Wait.until(() -> pictures.getAdapter().getItemCount() == 3);

        assertEquals("3", server.received("findPaySharePicListByShareType").get(0).get("shareType").getAsString());
        assertEquals("老街水果铺", ((TextView) screen.findViewById(R.id.shop_code_tv_name)).getText().toString());
        ImageView code = screen.findViewById(R.id.sqc_iv_code);
        // Decodes the shown bitmap back to text, so the check covers what the code encodes and not
        // only that an image is present.
        assertEquals(System.getProperty("platform.server") + "/shop/9", ConvertUtil.getQrText(((BitmapDrawable) code.getDrawable()).getBitmap()));

        // Permissions are granted only here, just before saving, since the poster is shown without
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.sqc_btn_save);
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The poster is written as shop_code.jpg under the app's picture path on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ConvertUtil.picPath + "shop_code.jpg").exists());
    }
}
