/*
 * Exercises the screens that edit a shop's details: name, description, address, opening hours,
 * type, logo, email, QQ and pictures. Each test either builds an editor directly with the extras
 * it reads, or reaches it from MainShopConfigActivity or an info screen with click() and next(),
 * seeding the shop first through StandinSeed. The checks read the JSON body the server recorded at
 * shop/updateShop or shop/updateApi, or the text an editor was filled with. Robolectric does not
 * return results between screens by itself, so the tests hand picker and editor results to the
 * waiting screen with receiveResult.
 */
package com.dorrotix.main.activity.shopinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.config.MainShopBaseInfoActivity;
import com.dorrotix.main.activity.config.MainShopConfigActivity;
import com.dorrotix.main.model.enumE.ShopInfoType;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 店铺信息: the shop's info, its name, description, address and pictures (ShopInfoNew, ModifyShopInfo, ModifyShopDesc, ModifyShopAddress, ShopPic, ModifyShopPic). */
@RunWith(RobolectricTestRunner.class)
public class EditShopInfoTest {
    /**
     * Set fresh in setUp for each test; it holds the request bodies the app sent, looked up by
     * path.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // Several requests below are expected to carry this shopId as "9".
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void renamesTheShop() {
        // The editor takes its field from the type extra, given as a ShopInfoType name, and its
        // starting text from info. The typed name replaces that text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyShopInfoActivity.class)
                .putExtra("type", ShopInfoType.SHOP_NAME.name()).putExtra("info", "老店");
        ModifyShopInfoActivity screen = Robolectric.buildActivity(ModifyShopInfoActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.modify_shop_info_et_content)).setText("新店铺");
        screen.findViewById(R.id.modify_shop_info_btn_complete).performClick();
        // The test relies on the update having been recorded once the screen is finishing.
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("shop/updateShop").get(0);
        assertEquals("9", sent.get("shopId").getAsString());
        assertEquals("新店铺", sent.get("shopName").getAsString());
    }

    @Test
    public void rewritesTheDescription() {
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\",\"shopIdentity\":\"VIRTUAL\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"description\":\"旧简介\"}");
        MainShopConfigActivity config = open(MainShopConfigActivity.class, null);
        click(config, R.id.shop_config_rl_info);
        ShopInfoNewActivity info = next(config, ShopInfoNewActivity.class);
        // Once the shop name shows, the info screen has loaded the seeded shop, so the description
        // editor it opens is filled from that shop.
        Wait.until(() -> ScreenText.find(info, "老街水果") != null);
        click(info, R.id.shop_info_customview_desc);
        ModifyShopDescActivityUpdate screen = next(info, ModifyShopDescActivityUpdate.class);
        assertEquals("旧简介", ((EditText) screen.findViewById(R.id.modify_shop_desc_et_content)).getText().toString());
        ((EditText) screen.findViewById(R.id.modify_shop_desc_et_content)).setText("新鲜水果，当日送达");
        // Counts the lookups before saving. Waiting for the count to grow makes sure the info
        // screen fetched the shop again after the save, so the reopened editor below shows the
        // saved text and not the old one.
        int reads = server.received("shop/findShopByshopId").size();
        screen.findViewById(R.id.modify_shop_desc_btn_complete).performClick();
        Wait.until(() -> screen.isFinishing() && server.received("shop/findShopByshopId").size() > reads);
        assertEquals("新鲜水果，当日送达", server.received("shop/updateApi").get(0).get("description").getAsString());

        click(info, R.id.shop_info_customview_desc);
        ModifyShopDescActivityUpdate again = next(info, ModifyShopDescActivityUpdate.class);
        assertEquals("新鲜水果，当日送达", ((EditText) again.findViewById(R.id.modify_shop_desc_et_content)).getText().toString());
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

    @Test
    public void showsTheShopAndMovesItsAddress() {
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\",\"shopIdentity\":\"VIRTUAL\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"shopAddress\":\"文三路1号\",\"servicePhone1\":\"0571-8888\"}");
        MainShopConfigActivity config = open(MainShopConfigActivity.class, null);
        click(config, R.id.shop_config_rl_info);
        ShopInfoNewActivity info = next(config, ShopInfoNewActivity.class);
        Wait.until(() -> ScreenText.find(info, "老街水果") != null);
        // Province and city are expected to be joined with no separator, as 浙江省 followed by 杭州市.
        assertTrue(ScreenText.find(info, "浙江省杭州市") != null);
        assertTrue(ScreenText.find(info, "0571-8888") != null);

        click(info, R.id.shop_info_customview_address);
        ModifyShopAddressActivityUpdate address = next(info, ModifyShopAddressActivityUpdate.class);
        assertEquals("文三路1号", ((EditText) address.findViewById(R.id.modify_shop_address_et_detail)).getText().toString());
        ((EditText) address.findViewById(R.id.modify_shop_address_et_detail)).setText("文三路99号");
        click(address, R.id.modify_shop_address_btn_complete);
        Wait.until(address::isFinishing);

        JsonObject sent = server.received("shop/updateApi").get(0);
        assertEquals("文三路99号", sent.get("shopAddress").getAsString());
        // Only the detail line was edited, yet the area from the loaded shop is sent as well.
        assertEquals("西湖区", sent.get("area").getAsString());
        assertEquals("9", sent.get("shopId").getAsString());
    }

    @Test
    public void replacesTheDoorPhoto() throws IOException {
        // The pictures screen is given the ENTITY identity through SPUtils as well as through the
        // seeded shop.
        SPUtils.getInstance().put("shopIdentity", "ENTITY");
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopIdentity\":\"ENTITY\",\"license\":\"https://img.example/license.jpg\","
                + "\"doorPhoto\":\"https://img.example/door.jpg\"}");
        ShopPicActivity pics = open(ShopPicActivity.class, null);
        Wait.until(() -> !server.received("shop/findShopByshopId").isEmpty());
        // On the pictures screen this button opens the editor; on ModifyShopPicActivity the same
        // id saves.
        click(pics, R.id.shop_pic_btn_submit);
        ModifyShopPicActivity modify = next(pics, ModifyShopPicActivity.class);
        click(modify, R.id.shop_auth_iv_door);
        File photo = File.createTempFile("door", ".jpg");
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath())));
        // Tapping the door image starts a picker. Its result is faked with RESULT_OK and a
        // select_result list that holds one real temp file path.
        shadowOf(modify).receiveResult(shadowOf(modify).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // The picked file is uploaded at once, before the save, so the upload request is awaited
        // first.
        Wait.until(() -> !server.received("upload-image").isEmpty());
        click(modify, R.id.shop_pic_btn_submit);
        Wait.until(modify::isFinishing);

        JsonObject sent = server.received("shop/updateShop").get(0);
        // The license was not touched, so the seeded value is sent back unchanged. doorPhoto is
        // expected to begin with file: in place of the seeded value.
        assertEquals("https://img.example/license.jpg", sent.get("license").getAsString());
        assertTrue(sent.get("doorPhoto").getAsString().startsWith("file:"));
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
    }

    @Test
    public void showsThePicturesAsChanged() throws IOException {
        SPUtils.getInstance().put("shopIdentity", "ENTITY");
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopIdentity\":\"ENTITY\",\"doorPhoto\":\"https://img.example/door.jpg\"}");
        ShopPicActivity pics = open(ShopPicActivity.class, null);
        // getDoorPhoto is polled until it returns the seeded value, so the later change can be
        // told apart from it.
        Wait.until(() -> "https://img.example/door.jpg".equals(pics.getDoorPhoto()));
        click(pics, R.id.shop_pic_btn_submit);
        // Takes the intent and request code the pictures screen used to start the editor. The
        // editor is opened with exactly that intent so its result can be routed back.
        IntentForResult toModify = shadowOf(pics).getNextStartedActivityForResult();
        ModifyShopPicActivity modify = open(ModifyShopPicActivity.class, toModify.intent);
        click(modify, R.id.shop_auth_iv_door);
        File photo = File.createTempFile("door", ".jpg");
        shadowOf(modify).receiveResult(shadowOf(modify).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        Wait.until(() -> !server.received("upload-image").isEmpty());
        click(modify, R.id.shop_pic_btn_submit);
        Wait.until(modify::isFinishing);
        // As on a phone, the result comes back only to a screen that asked for one.
        if (toModify.requestCode >= 0) {
            shadowOf(pics).receiveResult(toModify.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        }
        // The pictures screen's door photo must then switch to the new file: value carried by the
        // result.
        Wait.until(() -> pics.getDoorPhoto().startsWith("file:"));
    }

    @Test
    public void changesTheLogoOnTheOlderInfoScreen() throws IOException {
        // Camera and storage permissions are granted before the logo tap, which is what starts the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\",\"shopIdentity\":\"VIRTUAL\",\"email\":\"shop@fruit.example\"}");
        MainShopBaseInfoActivity info = open(MainShopBaseInfoActivity.class, null);
        // Once the email shows, the shop has loaded.
        Wait.until(() -> ScreenText.find(info, "shop@fruit.example") != null);
        click(info, R.id.shop_info_rl_shop_logo);
        // createTempFile gives the file a name that starts with logo, which is why the sent logo
        // is only checked to contain that word.
        File logo = File.createTempFile("logo", ".png");
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(logo.getPath()))));
        // No save button is pressed: the logo update is expected to be sent as soon as the picked
        // file comes back.
        Wait.until(() -> !server.received("shop/updateApi").isEmpty());

        JsonObject sent = server.received("shop/updateApi").get(0);
        assertEquals("9", sent.get("shopId").getAsString());
        assertTrue(sent.get("logo").getAsString().contains("logo"));
    }

    @Test
    public void editsTheEmailOnTheOlderInfoScreenOfAShopWithoutIdentity() {
        // The seeded shop has no shopIdentity, to check that the older screen still fills the
        // email editor without one.
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\",\"email\":\"shop@fruit.example\"}");
        MainShopBaseInfoActivity info = open(MainShopBaseInfoActivity.class, null);
        Wait.until(() -> !server.received("shop/findShopByshopId").isEmpty());
        click(info, R.id.shop_info_customview_email);
        ModifyShopInfoActivity screen = next(info, ModifyShopInfoActivity.class);
        assertEquals("shop@fruit.example", ((EditText) screen.findViewById(R.id.modify_shop_info_et_content)).getText().toString());
    }

    @Test
    public void opensTheQqEditorWhenTheShopInfoDidNotLoad() {
        // Nothing is seeded, so the lookup finds no shop. The QQ editor should still open, with
        // empty text.
        ShopInfoNewActivity info = open(ShopInfoNewActivity.class, null);
        Wait.until(() -> !server.received("shop/findShopByshopId").isEmpty());
        click(info, R.id.shop_info_customview_qq);
        ModifyShopInfoActivity screen = next(info, ModifyShopInfoActivity.class);
        assertEquals("", ((EditText) screen.findViewById(R.id.modify_shop_info_et_content)).getText().toString());
    }

    /**
     * setValue alone notifies no listener. The popup's scroll listener is therefore read from
     * NumberPicker's private mOnScrollListener field and told that a touch scroll started and then
     * went idle, as after a swipe. This depends on the framework keeping that field name.
     */
    private static void turn(View popup, int wheel, int item) {
        NumberPicker picker = popup.findViewById(wheel);
        picker.setValue(item);
        NumberPicker.OnScrollListener finger = ReflectionHelpers.getField(picker, "mOnScrollListener");
        finger.onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        finger.onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void changesTheOpeningHours() {
        // The businessHours extra holds the start and end joined by a dash; the start half is
        // shown as 08:00.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyShopBusinessHoursActivityUpdate.class)
                .putExtra("businessHours", "08:00-20:00");
        ModifyShopBusinessHoursActivityUpdate screen = open(ModifyShopBusinessHoursActivityUpdate.class, intent);
        TextView start = screen.findViewById(R.id.modify_shop_business_hours_tv_start_time);
        assertEquals("08:00", start.getText().toString());
        click(screen, R.id.modify_shop_business_hours_tv_start_time);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Wheel values are the numbers themselves, so hour 9 and minute 30 give 09:30 for the
        // start. The end minute is left alone, so the end keeps its 00 and becomes 21:00.
        turn(popup, R.id.wl_start_hour, 9);
        turn(popup, R.id.wl_start_minute, 30);
        turn(popup, R.id.wl_end_hour, 21);
        popup.findViewById(R.id.tv_ok).performClick();
        assertEquals("09:30", start.getText().toString());
        click(screen, R.id.modify_shop_business_hours_btn_complete);
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("shop/updateApi").get(0);
        assertEquals("09:30", sent.get("startServiceTime").getAsString());
        assertEquals("21:00", sent.get("endServiceTime").getAsString());
    }

    @Test
    public void changesTheShopType() {
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\",\"shopIdentity\":\"VIRTUAL\","
                + "\"shopTypeList\":[{\"shopTypeId\":5,\"typeName\":\"水果生鲜\"}]}");
        StandinSeed.post("store-api/shopType/add", "{\"shopTypeId\":5,\"typeName\":\"水果生鲜\",\"isService\":\"N\"}");
        StandinSeed.post("store-api/shopType/add", "{\"shopTypeId\":6,\"typeName\":\"休闲食品\",\"isService\":\"N\"}");
        ShopInfoNewActivity info = open(ShopInfoNewActivity.class, null);
        // The type name is shown with a space after it, so the searched text keeps the trailing
        // space.
        Wait.until(() -> ScreenText.find(info, "水果生鲜 ") != null);
        click(info, R.id.shop_info_customview_shop_type);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shop_create_type_rv);
        // Row 1 is type 6, the second seeded type.
        assertEquals("休闲食品", ((TextView) row(types, 1).findViewById(R.id.item_tv)).getText().toString());
        row(types, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shop_create_type_btn_next).performClick();
        Wait.until(() -> !server.received("shop/updateShop").isEmpty());

        // Only 6 is sent, so the shop's earlier type 5 is not kept once another type is picked.
        assertEquals("[6]", server.received("shop/updateShop").get(0).get("shopTypeIdList").toString());
    }
}
