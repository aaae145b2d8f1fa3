/*
 * Exercises the shop's delivery settings under Robolectric: ServiceModeShopActivity toggles
 * delivery modes, ExpressModeShopActivity holds freight templates and MainPickUpAddressActivity
 * lists pick-up points. Each mode change sends a shippingMode string of comma-terminated codes,
 * going to addShopDecorationApi while the isDecorateAdd preference is false and to
 * updateShopDecorationApi after that. The helpers addTemplate and addPickUpPoint fill and submit a
 * form, wait for it to finish, then hand RESULT_OK back to the list screen so it reloads. setUp
 * stores shop 9 with isDecorateAdd false, so every test without a seeded decoration starts with no
 * shop decoration saved.
 */
package com.dorrotix.main.activity.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.shopinfo.ModifyShopAddressActivityUpdate;
import com.dorrotix.main.activity.goodsnew.more.AddExpressModeNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop config → 物流配置 (ServiceModeShopActivity): the shop's delivery modes (express, pick-up points, in-store, intra-city) and its freight templates. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryModesTest {
    /**
     * received(path) returns the bodies posted to one endpoint, oldest first, which the assertions
     * index into.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // false means the first mode change must create the decoration rather than update it.
        SPUtils.getInstance().put("isDecorateAdd", false);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * kind is the id of the sheet option that picks the template type; dialog_tv2 yields
     * expressType 0 and dialog_tv1 yields expressType 1 in the assertions below.
     */
    private void addTemplate(ExpressModeShopActivity templates, int kind, String name) {
        Screens.click(templates, R.id.express_mode_btn_add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(kind).performClick();
        AddExpressModeNewActivity form = Screens.next(templates, AddExpressModeNewActivity.class);
        Screens.type(form, R.id.add_express_mode_et_name, name);
        // First fee 8, added fee 2 and free number 5 are the same for every template added this
        // way.
        Screens.type(form, R.id.add_express_mode_et_first_fee, "8");
        Screens.type(form, R.id.add_express_mode_et_add_fee, "2");
        Screens.type(form, R.id.add_express_mode_et_free_num, "5");
        Screens.click(form, R.id.add_express_mode_btn_submit);
        Wait.until(form::isFinishing);
        // Robolectric does not return results by itself, so the finished form's RESULT_OK is
        // delivered to the list by hand to make it reload.
        shadowOf(templates).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        // The number of add requests so far is the row count the list must reach, for example 1
        // after the first call and 2 after the second.
        int added = server.received("express/addExpressApi").size();
        Wait.until(() -> templates.<RecyclerView>findViewById(R.id.express_mode_rv).getAdapter().getItemCount() == added);
    }

    @Test
    public void choosesDeliveryModesAndAddsFreightTemplates() {
        ServiceModeShopActivity modes = Screens.open(ServiceModeShopActivity.class, new Intent());
        Screens.click(modes, R.id.service_mode_checkbox_express);
        // The flag turning true shows the first change was saved through addShopDecorationApi, so
        // the next click must use update.
        Wait.until(() -> SPUtils.getInstance().getBoolean("isDecorateAdd"));
        Screens.click(modes, R.id.service_mode_checkbox_pick_up);
        Wait.until(() -> !server.received("shopDecoration/updateShopDecorationApi").isEmpty());
        // Express alone gives 0,; adding pick-up gives 0,1, so express is code 0 and pick-up code
        // 1.
        assertEquals("0,", server.received("shopDecoration/addShopDecorationApi").get(0).get("shippingMode").getAsString());
        assertEquals("0,1,", server.received("shopDecoration/updateShopDecorationApi").get(0).get("shippingMode").getAsString());

        Screens.click(modes, R.id.service_mode_tv_express_mode);
        ExpressModeShopActivity templates = Screens.next(modes, ExpressModeShopActivity.class);
        // The first template added is sent with isDefault Y and the second with N, as asserted
        // below.
        addTemplate(templates, R.id.dialog_tv2, "按件计费");
        addTemplate(templates, R.id.dialog_tv1, "全店包邮");

        List<JsonObject> sent = server.received("express/addExpressApi");
        assertEquals(2, sent.size());
        assertEquals(0, sent.get(0).get("expressType").getAsInt());
        assertEquals("Y", sent.get(0).get("isDefault").getAsString());
        assertEquals(1, sent.get(1).get("expressType").getAsInt());
        assertEquals("N", sent.get(1).get("isDefault").getAsString());
        // Index 1 is the template added second, the shop-wide one, still carrying the fee 8 typed
        // by addTemplate.
        assertEquals(8.0, sent.get(1).get("firstFee").getAsDouble(), 0);
        RecyclerView rows = templates.findViewById(R.id.express_mode_rv);
        // The shop-wide template shows in row 1, after the per-piece one.
        assertEquals("全店包邮", ((TextView) Screens.row(rows, 1).findViewById(R.id.item_express_list_tv_name)).getText().toString());
    }

    /**
     * Both time pickers must be confirmed, because the submitted pickUpTime joins a start and an
     * end time with a dash.
     */
    private static void addPickUpPoint(MainPickUpAddressActivity points, String name, String address) {
        Screens.click(points, R.id.pick_up_address_btn_add);
        MainPickUpAddressAddActivity form = Screens.next(points, MainPickUpAddressAddActivity.class);
        Screens.type(form, R.id.pick_up_address_add_et_name, name);
        Screens.type(form, R.id.pick_up_address_add_et_address, address);
        Screens.type(form, R.id.pick_up_address_add_et_contact, "13800000000");
        Screens.click(form, R.id.pick_up_address_add_tv_start_time);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.click(form, R.id.pick_up_address_add_tv_end_time);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.click(form, R.id.pick_up_address_add_btn_submit);
        Wait.until(form::isFinishing);
        // Delivers RESULT_OK to the list as addTemplate does, so it reloads the points.
        shadowOf(points).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
    }

    @Test
    public void addsPickUpPoints() {
        ServiceModeShopActivity modes = Screens.open(ServiceModeShopActivity.class, new Intent());
        Screens.click(modes, R.id.service_mode_tv_pick_up);
        MainPickUpAddressActivity points = Screens.next(modes, MainPickUpAddressActivity.class);
        addPickUpPoint(points, "东门自提点", "人民路1号");
        addPickUpPoint(points, "西门自提点", "解放路2号");

        List<JsonObject> sent = server.received("selfPickUp/addSelfPickUp");
        assertEquals(2, sent.size());
        assertEquals("东门自提点", sent.get(0).get("name").getAsString());
        assertEquals("解放路2号", sent.get(1).get("address").getAsString());
        assertEquals("13800000000", sent.get(1).get("phone1").getAsString());
        // Only the dash is checked, since the picked times are whatever the dialogs default to.
        assertTrue(sent.get(1).get("pickUpTime").getAsString().contains("-"));
        RecyclerView rows = points.findViewById(R.id.pick_up_address_rv);
        // Rows load asynchronously after each result, so the test waits for both before reading
        // row 1.
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("西门自提点", ((TextView) Screens.row(rows, 1).findViewById(R.id.item_pick_up_address_tv_name)).getText().toString());
    }

    @Test
    public void atLeastOneModeStaysChosen() {
        ServiceModeShopActivity modes = Screens.open(ServiceModeShopActivity.class, new Intent());
        Screens.click(modes, R.id.service_mode_checkbox_express);
        Wait.until(() -> !server.received("shopDecoration/addShopDecorationApi").isEmpty());
        // Unchecking the only chosen mode is refused with a toast and no update request.
        Screens.click(modes, R.id.service_mode_checkbox_express);
        assertEquals("请至少选择一种服务方式", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("shopDecoration/updateShopDecorationApi").isEmpty());
    }

    @Test
    public void onlyOneShopWideTemplate() {
        ExpressModeShopActivity templates = Screens.open(ExpressModeShopActivity.class, new Intent());
        addTemplate(templates, R.id.dialog_tv1, "全店包邮");
        Screens.click(templates, R.id.express_mode_btn_add);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv1).performClick();
        // Choosing the shop-wide option again once one exists starts no form, so only one add
        // request is ever sent.
        assertTrue(shadowOf(templates).getNextStartedActivity() == null);
        assertEquals(1, server.received("express/addExpressApi").size());
    }

    @Test
    public void editingTheDefaultTemplateKeepsItDefault() {
        ExpressModeShopActivity templates = Screens.open(ExpressModeShopActivity.class, new Intent());
        addTemplate(templates, R.id.dialog_tv2, "按件计费");
        // Clicking row 0 opens the form for the existing template.
        Screens.row(templates.findViewById(R.id.express_mode_rv), 0).performClick();
        AddExpressModeNewActivity form = Screens.next(templates, AddExpressModeNewActivity.class);
        Screens.type(form, R.id.add_express_mode_et_first_fee, "10");
        Screens.click(form, R.id.add_express_mode_btn_submit);
        // Submitting an edit first asks for confirmation; the positive button sends the update.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(form::isFinishing);

        JsonObject sent = server.received("express/updateExpressApi").get(0);
        assertEquals(10.0, sent.get("firstFee").getAsDouble(), 0);
        // The edited template was the first one added, so it stays default with the new first fee
        // 10.
        assertEquals("Y", sent.get("isDefault").getAsString());
    }

    @Test
    public void aTemplateNeedsItsFees() {
        Intent intent = new Intent();
        // expressType 0 is the type whose form asks for the added fee.
        intent.putExtra("expressType", 0);
        AddExpressModeNewActivity form = Screens.open(AddExpressModeNewActivity.class, intent);
        Screens.type(form, R.id.add_express_mode_et_name, "按件计费");
        Screens.type(form, R.id.add_express_mode_et_first_fee, "8");
        Screens.click(form, R.id.add_express_mode_btn_submit);
        // The added fee is left empty, so the toast shows with no wait and nothing is sent.
        assertEquals("请输入叠加金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("express/addExpressApi").isEmpty());
    }

    @Test
    public void addsIntraCityAndInStoreService() {
        // With isDecorateAdd true and a decoration already seeded with 0,, every change goes to
        // update.
        SPUtils.getInstance().put("isDecorateAdd", true);
        StandinSeed.post("store-platform/shopDecoration/add", "{\"shopId\":\"9\",\"shippingMode\":\"0,\"}");
        // The seeded shop address and service phone are what the in-store address screen prefills
        // and sends back.
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\","
                + "\"shopAddress\":\"人民路1号\",\"servicePhone1\":\"13800000000\"}");
        ServiceModeShopActivity modes = Screens.open(ServiceModeShopActivity.class, new Intent());
        // The screen loads the seeded modes asynchronously; express checked means they arrived.
        Wait.until(() -> modes.<CheckBox>findViewById(R.id.service_mode_checkbox_express).isChecked());
        Screens.click(modes, R.id.service_mode_checkbox_city);
        Wait.until(() -> server.received("shopDecoration/updateShopDecorationApi").size() == 1);
        Screens.click(modes, R.id.service_mode_checkbox_in);
        Wait.until(() -> server.received("shopDecoration/updateShopDecorationApi").size() == 2);
        // City adds code 5, giving 0,5,; in-store then adds 3, giving 0,3,5, with the codes in
        // ascending order whatever the click order.
        assertEquals("0,5,", server.received("shopDecoration/updateShopDecorationApi").get(0).get("shippingMode").getAsString());
        assertEquals("0,3,5,", server.received("shopDecoration/updateShopDecorationApi").get(1).get("shippingMode").getAsString());

        // The in-store row opens the shop address screen.
        Screens.click(modes, R.id.service_mode_rl_in);
        ModifyShopAddressActivityUpdate address = Screens.next(modes, ModifyShopAddressActivityUpdate.class);
        assertEquals("13800000000", ((EditText) address.findViewById(R.id.modify_shop_address_et_phone)).getText().toString());
        Screens.type(address, R.id.modify_shop_address_et_phone, "0571-6666");
        Screens.click(address, R.id.modify_shop_address_btn_complete);
        Wait.until(address::isFinishing);
        JsonObject sent = server.received("shop/updateApi").get(0);
        assertEquals("0571-6666", sent.get("servicePhone1").getAsString());
        // The untouched address is sent with the new service phone.
        assertEquals("人民路1号", sent.get("shopAddress").getAsString());
    }
}
