/*
 * Covers the member management screen for shop 9. Two customers are posted and must be listed in
 * order, the header count comes from the customer/total query, a search sends the typed phone
 * number as phone, and clicking a row starts MemberDetailsActivity with that customer's id. The
 * details page is then built from that same intent and checked.
 */
package com.dorrotix.main.activity.member;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tile 会员管理: the shop's members and their count, a phone search, and one member's details. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        seed("11", "张三", "13800000001");
        seed("12", "李四", "13800000002");
    }

    /**
     * Posts one customer as JSON; the recommendInfo count of 3 is what the details page shows
     * later.
     */
    private static void seed(String id, String name, String mobile) {
        StandinSeed.post("store-platform/customer/addCustomer", "{\"customerId\":\"" + id + "\",\"realName\":\"" + name
                + "\",\"username\":\"" + name + "\",\"mobile\":\"" + mobile + "\",\"createDate\":\"2026-01-02 10:00:00\","
                + "\"state\":\"0\",\"idCard\":\"110101199001011234\",\"recommendInfo\":{\"oneRecommendMemberCount\":3}}");
    }

    /**
     * Lays the list out at 1080x1920 so the view holder exists, then returns the name text of that
     * row.
     */
    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_mm_tv_name))
                .getText().toString();
    }

    @Test
    public void listsMembersSearchesAndOpensDetails() {
        MemberManagementActivity screen = Robolectric.buildActivity(MemberManagementActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.member_management_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("张三", row(list, 0));
        assertEquals("李四", row(list, 1));
        JsonObject total = server.received("customer/total").get(0);
        assertEquals("9", total.get("shopId").getAsString());
        // The total query must carry the shop id from SPUtils and a fixed earliest
        // createDateStart, so every member is counted.
        assertEquals("1970-01-01 00:00:00", total.get("createDateStart").getAsString());
        TextView header = screen.findViewById(R.id.member_management_tv_total);
        // The header is filled from the total query's answer: two members.
        Wait.until(() -> header.getText().toString().equals("共有2位会员"));

        EditText search = screen.findViewById(R.id.member_management_et_search);
        search.setText("13800000002");
        // Calls onEditorAction with IME_ACTION_SEARCH directly, as the keyboard's search key
        // would; the second findCustomerPageApi call must carry the phone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> server.received("customer/findCustomerPageApi").size() == 2);
        assertEquals("13800000002", server.received("customer/findCustomerPageApi").get(1).get("phone").getAsString());

        // The list still holds two items after the search, and the searched member is expected in
        // row 1.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李四", row(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("12", details.getStringExtra("customerId"));

        // Builds the details screen from the intent the row click started, so its customerId extra
        // reaches the page.
        MemberDetailsActivity page = Robolectric.buildActivity(MemberDetailsActivity.class, details).setup().get();
        TextView name = page.findViewById(R.id.member_details_tv_name);
        Wait.until(() -> name.getText().length() > 0);
        assertEquals("会员名称：李四", name.getText().toString());
        // customer1 shows the oneRecommendMemberCount of 3 from the posted customer.
        assertEquals("3", ((TextView) page.findViewById(R.id.member_details_tv_customer1)).getText().toString());
    }
}
