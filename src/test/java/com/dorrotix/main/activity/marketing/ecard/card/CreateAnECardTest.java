/*
 * Walks the e-card list and its two-step editor against a seeded server. In the first test, a
 * seeded card is edited and resent with its term and limit unchanged. Then a new two-item card is
 * built: step 1 takes the name and items, step 2 takes price, limit and rule. The test checks the
 * request body and that the list shows both cards. The other tests check the seven-day minimum on
 * the term dialog, and that step 1 passes all six items of a larger card on to step 2 in the
 * ECardAddVo extra.
 */
package com.dorrotix.main.activity.marketing.ecard.card;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.ecard.ECardActivity;
import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 电子卡: a card edited from the list keeps its term and limit; 添加 takes two steps, the card's name and items, then price, limit and rules, and the new card shows in 活动卡 with its items. */
@RunWith(RobolectricTestRunner.class)
public class CreateAnECardTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Fills the four fields of one item row: name, price, times and details. The row is looked up
     * again for each field rather than held.
     */
    private static void item(RecyclerView list, int position, String name, String price, String times, String details) {
        ((EditText) row(list, position).findViewById(R.id.item_e_card_project_et_name)).setText(name);
        ((EditText) row(list, position).findViewById(R.id.item_e_card_project_et_amount)).setText(price);
        ((EditText) row(list, position).findViewById(R.id.item_e_card_project_et_time)).setText(times);
        ((EditText) row(list, position).findViewById(R.id.item_e_card_project_et_details)).setText(details);
    }

    @Test
    public void editsACardAndSendsANewOneWithItsItems() {
        // Seeds card 7 with one item, daily limit everyday1 and a 30-day term. The edit below must
        // keep these values.
        StandinSeed.post("store-api/card/addCardinformatio", "{\"cardId\":7,\"shopId\":\"9\",\"cardName\":\"保洁月卡\",\"cardPrice\":300,"
                + "\"cardDiscount\":199,\"cardFrequency\":4,\"cardLimit\":\"everyday1\",\"cardTerm\":\"30\",\"cardRule\":\"提前预约\","
                + "\"cardServicemode\":\"上门服务\",\"cardStatus\":\"Y\",\"cardCreatedate\":\"2026-05-01 10:00:00\",\"listCardinformatioproject\":"
                + "[{\"cardId\":7,\"id\":70,\"projectName\":\"保洁\",\"projectPrice\":75,\"projectFrequency\":4,\"projectDetails\":\"两小时\"}]}");
        ECardActivity home = open(ECardActivity.class, null);
        click(home, R.id.e_card_layout_card);
        ECardListActivity cards = next(home, ECardListActivity.class);
        RecyclerView rows = cards.findViewById(R.id.e_card_list_rv);
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        // The second button on a list row opens the card for editing in step 1, prefilled from the
        // seeded card.
        row(rows, 0).findViewById(R.id.item_e_card_list_btn2).performClick();
        ECardAdd1Activity edit1 = next(cards, ECardAdd1Activity.class);
        RecyclerView projects = edit1.findViewById(R.id.e_card_add_rv_goods);
        // The seeded item's name shows in the first item row, so the editor loaded the card's item
        // list.
        assertEquals("保洁", ((EditText) row(projects, 0).findViewById(R.id.item_e_card_project_et_name)).getText().toString());
        click(edit1, R.id.e_card_add_btn_submit);
        ECardAdd2Activity edit2 = next(edit1, ECardAdd2Activity.class);
        // Only the sale price changes, from 199 to 179. Everything else should travel unchanged.
        type(edit2, R.id.e_card_add2_et_discount, "179");
        click(edit2, R.id.e_card_add2_btn_submit);
        Wait.until(edit2::isFinishing);

        // Edits go to the update endpoint with the card nested under cardinformatio. cardId 7
        // shows it is the same card, and the term and limit must still be 30 and everyday1.
        JsonObject edited = server.received("card/updateCardinformatio").get(0).getAsJsonObject("cardinformatio");
        assertEquals(7, edited.get("cardId").getAsInt());
        assertEquals(179, edited.get("cardDiscount").getAsInt());
        assertEquals("30", edited.get("cardTerm").getAsString());
        assertEquals("everyday1", edited.get("cardLimit").getAsString());

        click(cards, R.id.e_card_list_btn_add);
        ECardAdd1Activity step1 = next(cards, ECardAdd1Activity.class);
        type(step1, R.id.e_card_add_et_name, "洗护年卡");
        // Each tap adds one empty item row, so two taps give rows 0 and 1.
        click(step1, R.id.e_card_add_tv_add_project);
        click(step1, R.id.e_card_add_tv_add_project);
        RecyclerView items = step1.findViewById(R.id.e_card_add_rv_goods);
        item(items, 0, "精洗", "60", "3", "内外精洗");
        item(items, 1, "打蜡", "120", "2", "全车打蜡");
        click(step1, R.id.e_card_add_btn_submit);

        ECardAdd2Activity step2 = next(step1, ECardAdd2Activity.class);
        type(step2, R.id.e_card_add2_et_amount, "420");
        type(step2, R.id.e_card_add2_et_discount, "299");
        // Tapping the limit field opens a dialog list, and picking entry 1 with a count of 2 below
        // yields the limit code altogether2 asserted later.
        click(step2, R.id.e_card_add2_et_limit);
        ListView limits = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_e_card_add2_listview);
        limits.performItemClick(limits.getAdapter().getView(1, null, limits), 1, 1);
        type(step2, R.id.e_card_add2_et_limit_time, "2");
        type(step2, R.id.e_card_add2_et_rule, "到店出示");
        click(step2, R.id.e_card_add2_btn_submit);
        Wait.until(step2::isFinishing);

        // The seeding call at the start went to the same path, so the screen's own request is the
        // second one recorded.
        JsonObject sent = server.received("card/addCardinformatio").get(1);
        JsonObject card = sent.getAsJsonObject("cardinformatio");
        assertEquals("洗护年卡", card.get("cardName").getAsString());
        // The card's frequency is the sum of its items' times: 3 + 2 = 5.
        assertEquals(5, card.get("cardFrequency").getAsInt());
        assertEquals("altogether2", card.get("cardLimit").getAsString());
        // No term was chosen in step 2, and the card is sent with term 9999.
        assertEquals("9999", card.get("cardTerm").getAsString());
        JsonArray list = sent.getAsJsonArray("list");
        assertEquals(2, list.size());
        // Items travel in a separate list beside the card, in the order they were entered.
        assertEquals("打蜡", list.get(1).getAsJsonObject().get("projectName").getAsString());

        // The list screen is still open under the editor and must refresh to two rows, the edited
        // card first.
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("保洁月卡", ((TextView) row(rows, 0).findViewById(R.id.item_e_card_list_tv_name)).getText().toString());
        assertEquals("洗护年卡", ((TextView) row(rows, 1).findViewById(R.id.item_e_card_list_tv_name)).getText().toString());
        // Item names are joined with " | ", and the last is followed by one trailing space, giving
        // the exact text asserted.
        assertEquals("精洗 | 打蜡 ", ((TextView) row(rows, 1).findViewById(R.id.item_e_card_list_tv_project)).getText().toString());
    }

    @Test
    public void termUnderSevenDaysIsRefused() {
        // An empty card object in the extra is enough to open step 2 directly without going
        // through step 1.
        ECardAddVo vo = new ECardAddVo();
        vo.setCardinformatio(new ECardAddVo.Cardinformatio());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ECardAdd2Activity.class).putExtra("eCardAddVo", vo);
        ECardAdd2Activity screen = open(ECardAdd2Activity.class, intent);
        click(screen, R.id.e_card_add2_et_term);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_e_card_add2_et_date)).setText("5");
        // Confirming 5 days must be refused: below the seven-day minimum, a toast is shown and the
        // term field stays empty.
        dialog.findViewById(R.id.dialog_ll1).performClick();

        assertEquals("最小有效天数为7天", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) screen.findViewById(R.id.e_card_add2_et_term)).getText().toString().isEmpty());
    }

    @Test
    public void aCardWithMoreItemsThanFitGoesOnToStepTwo() {
        // Builds six items, ids 80 to 85, each priced 10 and used once, joined with commas into
        // one JSON array.
        StringBuilder projects = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            projects.append(i == 0 ? "" : ",").append("{\"cardId\":8,\"id\":").append(80 + i)
                    .append(",\"projectName\":\"项目").append(i).append("\",\"projectPrice\":10,\"projectFrequency\":1,\"projectDetails\":\"一次\"}");
        }
        StandinSeed.post("store-api/card/addCardinformatio", "{\"cardId\":8,\"shopId\":\"9\",\"cardName\":\"六项卡\",\"cardPrice\":60,"
                + "\"cardDiscount\":50,\"cardFrequency\":6,\"cardLimit\":\"everyday1\",\"cardTerm\":\"30\",\"cardRule\":\"预约\","
                + "\"cardServicemode\":\"到店\",\"cardStatus\":\"Y\",\"cardCreatedate\":\"2026-05-01 10:00:00\",\"listCardinformatioproject\":["
                + projects + "]}");
        ECardListActivity cards = open(ECardListActivity.class, null);
        RecyclerView rows = cards.findViewById(R.id.e_card_list_rv);
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.item_e_card_list_btn2).performClick();
        ECardAdd1Activity edit1 = next(cards, ECardAdd1Activity.class);
        click(edit1, R.id.e_card_add_btn_submit);

        // Step 2 receives the whole card in its intent. The count of 6 matches both the seeded
        // frequency and six items at one use each.
        ECardAddVo sent = next(edit1, ECardAdd2Activity.class).getIntent().getParcelableExtra("eCardAddVo");
        assertEquals(6, sent.getList().size());
        assertEquals(6, (int) sent.getCardinformatio().getCardFrequency());
    }
}
