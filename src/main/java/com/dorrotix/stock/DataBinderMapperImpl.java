/*
 * Turns a layout resource id plus an inflated view into the matching ViewDataBinding for this
 * module's layouts. A resource id from R.layout is first mapped to a small local number from 1 to
 * 66 through a sparse table. A switch on that number checks the root view's tag string and builds
 * the one binding class that fits. getLayoutId goes the other way, from a tag string back to the
 * resource id; convertBrIdToString turns binding-variable ids into names; collectDependencies
 * returns four further mappers. All lookup tables are filled by static initializers when the class
 * loads, and this class only reads them afterwards.
 */
package com.dorrotix.stock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.databinding.ActivityMarketMainBindingImpl;
import com.dorrotix.stock.databinding.FragmentStockDisBindingImpl;
import com.dorrotix.stock.databinding.FragmentStockMarketBindingImpl;
import com.dorrotix.stock.databinding.FragmentStockMarketDisBindingImpl;
import com.dorrotix.stock.databinding.FragmentStockMarketStockBindingImpl;
import com.dorrotix.stock.databinding.FragmentStockSupplyBindingImpl;
import com.dorrotix.stock.databinding.StockActivityDisDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityDisOrderBindingImpl;
import com.dorrotix.stock.databinding.StockActivityDisOrderDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityLockDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityLockDetailsSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivityLogisticsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsDetailsSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivityMyGoodsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityMyGoodsDetailsSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivityMyGoodsSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivityOrderBindingImpl;
import com.dorrotix.stock.databinding.StockActivityOrderDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockActivityOrderSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivitySalesOrderBindingImpl;
import com.dorrotix.stock.databinding.StockActivityShopKindApplyBindingImpl;
import com.dorrotix.stock.databinding.StockActivityShopKindApplySuccBindingImpl;
import com.dorrotix.stock.databinding.StockActivityShopListSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivitySupplyApplyRecordBindingImpl;
import com.dorrotix.stock.databinding.StockActivitySupplyApplyRecordSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivitySupplyGoodsInShopBindingImpl;
import com.dorrotix.stock.databinding.StockActivitySupplyGoodsInShopDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockActivitySupplyGoodsInShopSaleBindingImpl;
import com.dorrotix.stock.databinding.StockActivitySupplyShopListBindingImpl;
import com.dorrotix.stock.databinding.StockDialogDisDelBindingImpl;
import com.dorrotix.stock.databinding.StockDialogLockApplyBindingImpl;
import com.dorrotix.stock.databinding.StockDialogPaymentCodeBindingImpl;
import com.dorrotix.stock.databinding.StockDialogPickUpInputCodeBindingImpl;
import com.dorrotix.stock.databinding.StockDialogQrCodeBindingImpl;
import com.dorrotix.stock.databinding.StockDialogStockDisAddSuccBindingImpl;
import com.dorrotix.stock.databinding.StockIncludeTitleBindingImpl;
import com.dorrotix.stock.databinding.StockIncludeTitleTransBindingImpl;
import com.dorrotix.stock.databinding.StockItemApplyRecordSaleBindingImpl;
import com.dorrotix.stock.databinding.StockItemDisOrderBindingImpl;
import com.dorrotix.stock.databinding.StockItemDisOrderDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockItemGoodsInShopDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockItemLogisticsBindingImpl;
import com.dorrotix.stock.databinding.StockItemMyDisGoodsSaleBindingImpl;
import com.dorrotix.stock.databinding.StockItemMyDisGoodsSpecBindingImpl;
import com.dorrotix.stock.databinding.StockItemMyDisGoodsSpecSaleBindingImpl;
import com.dorrotix.stock.databinding.StockItemMyStockGoodsDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockItemOrderDetailsBindingImpl;
import com.dorrotix.stock.databinding.StockItemSalesOrderBindingImpl;
import com.dorrotix.stock.databinding.StockItemShopListSaleBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockMarketDisBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockMarketDisPopupBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockMarketStockBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockMarketStockPopupBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockMyDisGoodsBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockMyGoodsBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockMyGoodsSaleBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockOrderBindingImpl;
import com.dorrotix.stock.databinding.StockItemStockOrderSaleBindingImpl;
import com.dorrotix.stock.databinding.StockItemSupplyApplyRecordBindingImpl;
import com.dorrotix.stock.databinding.StockItemSupplyGoodsInShopBindingImpl;
import com.dorrotix.stock.databinding.StockItemSupplyGoodsInShopSaleBindingImpl;
import com.dorrotix.stock.databinding.StockItemSupplyShopListBindingImpl;
import com.dorrotix.stock.databinding.StockItemTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so each override must follow that contract:
 * return a binding for layouts it knows and null for layout ids it does not own. The class holds
 * no instance state, so any number of instances behave the same, and concurrent reads of the
 * static tables after class initialization see fully built maps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder reads 0 as "not one of ours", so no layout may ever be given local id 0.
   */
  private static final int LAYOUT_ACTIVITYMARKETMAIN = 1;

  /**
   * Each local id is only a switch key inside this class; its numeric value is not tied to
   * R.layout values, which differ from build to build, and only has to be positive and unique.
   */
  private static final int LAYOUT_FRAGMENTSTOCKDIS = 2;

  private static final int LAYOUT_FRAGMENTSTOCKMARKET = 3;

  private static final int LAYOUT_FRAGMENTSTOCKMARKETDIS = 4;

  private static final int LAYOUT_FRAGMENTSTOCKMARKETSTOCK = 5;

  /**
   * Values run without gaps from 1 to 66 in the same order as the static block and the switch,
   * which keeps the three lists easy to compare but is not needed for correctness; only uniqueness
   * and positivity matter.
   */
  private static final int LAYOUT_FRAGMENTSTOCKSUPPLY = 6;

  /**
   * Two constants with the same value would not compile, because Java rejects duplicate case
   * labels in the switch below, so a copy-paste slip here shows up at build time rather than as a
   * wrong binding.
   */
  private static final int LAYOUT_STOCKACTIVITYDISDETAILS = 7;

  private static final int LAYOUT_STOCKACTIVITYDISORDER = 8;

  private static final int LAYOUT_STOCKACTIVITYDISORDERDETAILS = 9;

  private static final int LAYOUT_STOCKACTIVITYLOCKDETAILS = 10;

  private static final int LAYOUT_STOCKACTIVITYLOCKDETAILSSALE = 11;

  private static final int LAYOUT_STOCKACTIVITYLOGISTICS = 12;

  private static final int LAYOUT_STOCKACTIVITYMYDISGOODS = 13;

  private static final int LAYOUT_STOCKACTIVITYMYDISGOODSDETAILS = 14;

  private static final int LAYOUT_STOCKACTIVITYMYDISGOODSDETAILSSALE = 15;

  private static final int LAYOUT_STOCKACTIVITYMYDISGOODSSALE = 16;

  private static final int LAYOUT_STOCKACTIVITYMYGOODS = 17;

  private static final int LAYOUT_STOCKACTIVITYMYGOODSDETAILSSALE = 18;

  private static final int LAYOUT_STOCKACTIVITYMYGOODSSALE = 19;

  private static final int LAYOUT_STOCKACTIVITYORDER = 20;

  private static final int LAYOUT_STOCKACTIVITYORDERDETAILS = 21;

  private static final int LAYOUT_STOCKACTIVITYORDERSALE = 22;

  private static final int LAYOUT_STOCKACTIVITYSALESORDER = 23;

  private static final int LAYOUT_STOCKACTIVITYSHOPKINDAPPLY = 24;

  private static final int LAYOUT_STOCKACTIVITYSHOPKINDAPPLYSUCC = 25;

  private static final int LAYOUT_STOCKACTIVITYSHOPLISTSALE = 26;

  private static final int LAYOUT_STOCKACTIVITYSUPPLYAPPLYRECORD = 27;

  private static final int LAYOUT_STOCKACTIVITYSUPPLYAPPLYRECORDSALE = 28;

  private static final int LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOP = 29;

  private static final int LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOPDETAILS = 30;

  private static final int LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOPSALE = 31;

  private static final int LAYOUT_STOCKACTIVITYSUPPLYSHOPLIST = 32;

  /**
   * Dialog layouts are handled exactly like activity and fragment layouts: the mapper only sees a
   * layout id and a root view and does not care how the view was inflated.
   */
  private static final int LAYOUT_STOCKDIALOGDISDEL = 33;

  private static final int LAYOUT_STOCKDIALOGLOCKAPPLY = 34;

  private static final int LAYOUT_STOCKDIALOGPAYMENTCODE = 35;

  private static final int LAYOUT_STOCKDIALOGPICKUPINPUTCODE = 36;

  private static final int LAYOUT_STOCKDIALOGQRCODE = 37;

  private static final int LAYOUT_STOCKDIALOGSTOCKDISADDSUCC = 38;

  /**
   * The include layouts get their own local ids and cases, so a view inflated from them on its own
   * still gets its own binding through the single-view getDataBinder.
   */
  private static final int LAYOUT_STOCKINCLUDETITLE = 39;

  private static final int LAYOUT_STOCKINCLUDETITLETRANS = 40;

  /**
   * Local id 41 begins the list-item layouts; like every other entry it needs a constant here, a
   * put in the static block, a case in the switch and a tag key in InnerLayoutIdLookup, or lookups
   * for it fail in one direction.
   */
  private static final int LAYOUT_STOCKITEMAPPLYRECORDSALE = 41;

  private static final int LAYOUT_STOCKITEMDISORDER = 42;

  private static final int LAYOUT_STOCKITEMDISORDERDETAILS = 43;

  private static final int LAYOUT_STOCKITEMGOODSINSHOPDETAILS = 44;

  private static final int LAYOUT_STOCKITEMLOGISTICS = 45;

  private static final int LAYOUT_STOCKITEMMYDISGOODSSALE = 46;

  private static final int LAYOUT_STOCKITEMMYDISGOODSSPEC = 47;

  private static final int LAYOUT_STOCKITEMMYDISGOODSSPECSALE = 48;

  private static final int LAYOUT_STOCKITEMMYSTOCKGOODSDETAILS = 49;

  private static final int LAYOUT_STOCKITEMORDERDETAILS = 50;

  private static final int LAYOUT_STOCKITEMSALESORDER = 51;

  private static final int LAYOUT_STOCKITEMSHOPLISTSALE = 52;

  private static final int LAYOUT_STOCKITEMSTOCKMARKETDIS = 53;

  private static final int LAYOUT_STOCKITEMSTOCKMARKETDISPOPUP = 54;

  private static final int LAYOUT_STOCKITEMSTOCKMARKETSTOCK = 55;

  private static final int LAYOUT_STOCKITEMSTOCKMARKETSTOCKPOPUP = 56;

  private static final int LAYOUT_STOCKITEMSTOCKMYDISGOODS = 57;

  private static final int LAYOUT_STOCKITEMSTOCKMYGOODS = 58;

  private static final int LAYOUT_STOCKITEMSTOCKMYGOODSSALE = 59;

  private static final int LAYOUT_STOCKITEMSTOCKORDER = 60;

  private static final int LAYOUT_STOCKITEMSTOCKORDERSALE = 61;

  private static final int LAYOUT_STOCKITEMSUPPLYAPPLYRECORD = 62;

  private static final int LAYOUT_STOCKITEMSUPPLYGOODSINSHOP = 63;

  private static final int LAYOUT_STOCKITEMSUPPLYGOODSINSHOPSALE = 64;

  private static final int LAYOUT_STOCKITEMSUPPLYSHOPLIST = 65;

  /**
   * Highest local id, 66, equal to the number of layouts handled; a new layout would take 67 and
   * push the count past the capacity hints of 66 used for both tables, which only costs one
   * internal resize.
   */
  private static final int LAYOUT_STOCKITEMTEXT = 66;

  /**
   * Capacity 66 matches the number of puts below, so filling the table never grows its backing
   * arrays. SparseIntArray keeps keys sorted and finds them by binary search, which suits resource
   * ids that are large and scattered ints.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Key is the R.layout resource id as passed by callers, value is the local id used in the
    // switch; a layout missing from this block makes getDataBinder return null even if a case for
    // it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.activity_market_main, LAYOUT_ACTIVITYMARKETMAIN);
    // Example: R.layout.fragment_stock_dis stored with value 2 means getDataBinder for that id
    // jumps to case LAYOUT_FRAGMENTSTOCKDIS and checks for the tag "layout/fragment_stock_dis_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.fragment_stock_dis, LAYOUT_FRAGMENTSTOCKDIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.fragment_stock_market, LAYOUT_FRAGMENTSTOCKMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.fragment_stock_market_dis, LAYOUT_FRAGMENTSTOCKMARKETDIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.fragment_stock_market_stock, LAYOUT_FRAGMENTSTOCKMARKETSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.fragment_stock_supply, LAYOUT_FRAGMENTSTOCKSUPPLY);
    // Puts may come in any order, since SparseIntArray sorts keys itself; putting the same
    // resource id twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_dis_details, LAYOUT_STOCKACTIVITYDISDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_dis_order, LAYOUT_STOCKACTIVITYDISORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_dis_order_details, LAYOUT_STOCKACTIVITYDISORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_lock_details, LAYOUT_STOCKACTIVITYLOCKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_lock_details_sale, LAYOUT_STOCKACTIVITYLOCKDETAILSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_logistics, LAYOUT_STOCKACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_my_dis_goods, LAYOUT_STOCKACTIVITYMYDISGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_my_dis_goods_details, LAYOUT_STOCKACTIVITYMYDISGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_my_dis_goods_details_sale, LAYOUT_STOCKACTIVITYMYDISGOODSDETAILSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_my_dis_goods_sale, LAYOUT_STOCKACTIVITYMYDISGOODSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_my_goods, LAYOUT_STOCKACTIVITYMYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_my_goods_details_sale, LAYOUT_STOCKACTIVITYMYGOODSDETAILSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_my_goods_sale, LAYOUT_STOCKACTIVITYMYGOODSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_order, LAYOUT_STOCKACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_order_details, LAYOUT_STOCKACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_order_sale, LAYOUT_STOCKACTIVITYORDERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_sales_order, LAYOUT_STOCKACTIVITYSALESORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_shop_kind_apply, LAYOUT_STOCKACTIVITYSHOPKINDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_shop_kind_apply_succ, LAYOUT_STOCKACTIVITYSHOPKINDAPPLYSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_shop_list_sale, LAYOUT_STOCKACTIVITYSHOPLISTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_supply_apply_record, LAYOUT_STOCKACTIVITYSUPPLYAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_supply_apply_record_sale, LAYOUT_STOCKACTIVITYSUPPLYAPPLYRECORDSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_supply_goods_in_shop, LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_supply_goods_in_shop_details, LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_supply_goods_in_shop_sale, LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOPSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_activity_supply_shop_list, LAYOUT_STOCKACTIVITYSUPPLYSHOPLIST);
    // Each put here must pair with the constant of the same layout name; pairing a resource id
    // with another layout's constant would build the wrong binding class or throw on the tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_dialog_dis_del, LAYOUT_STOCKDIALOGDISDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_dialog_lock_apply, LAYOUT_STOCKDIALOGLOCKAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_dialog_payment_code, LAYOUT_STOCKDIALOGPAYMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_dialog_pick_up_input_code, LAYOUT_STOCKDIALOGPICKUPINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_dialog_qr_code, LAYOUT_STOCKDIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_dialog_stock_dis_add_succ, LAYOUT_STOCKDIALOGSTOCKDISADDSUCC);
    // Mapped the same way as full-screen layouts, so each include layout has its own local id and
    // binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_include_title, LAYOUT_STOCKINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_include_title_trans, LAYOUT_STOCKINCLUDETITLETRANS);
    // Local ids 41 to 66 for the item layouts continue the same one-to-one pairing of resource id
    // and constant used above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_apply_record_sale, LAYOUT_STOCKITEMAPPLYRECORDSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_dis_order, LAYOUT_STOCKITEMDISORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_dis_order_details, LAYOUT_STOCKITEMDISORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_goods_in_shop_details, LAYOUT_STOCKITEMGOODSINSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_logistics, LAYOUT_STOCKITEMLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_my_dis_goods_sale, LAYOUT_STOCKITEMMYDISGOODSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_my_dis_goods_spec, LAYOUT_STOCKITEMMYDISGOODSSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_my_dis_goods_spec_sale, LAYOUT_STOCKITEMMYDISGOODSSPECSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_my_stock_goods_details, LAYOUT_STOCKITEMMYSTOCKGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_order_details, LAYOUT_STOCKITEMORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_sales_order, LAYOUT_STOCKITEMSALESORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_shop_list_sale, LAYOUT_STOCKITEMSHOPLISTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_market_dis, LAYOUT_STOCKITEMSTOCKMARKETDIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_market_dis_popup, LAYOUT_STOCKITEMSTOCKMARKETDISPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_market_stock, LAYOUT_STOCKITEMSTOCKMARKETSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_market_stock_popup, LAYOUT_STOCKITEMSTOCKMARKETSTOCKPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_my_dis_goods, LAYOUT_STOCKITEMSTOCKMYDISGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_my_goods, LAYOUT_STOCKITEMSTOCKMYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_my_goods_sale, LAYOUT_STOCKITEMSTOCKMYGOODSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_order, LAYOUT_STOCKITEMSTOCKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_stock_order_sale, LAYOUT_STOCKITEMSTOCKORDERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_supply_apply_record, LAYOUT_STOCKITEMSUPPLYAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_supply_goods_in_shop, LAYOUT_STOCKITEMSUPPLYGOODSINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_supply_goods_in_shop_sale, LAYOUT_STOCKITEMSUPPLYGOODSINSHOPSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_supply_shop_list, LAYOUT_STOCKITEMSUPPLYSHOPLIST);
    // Last of the 66 puts; after this block every key in the table has a positive value, which is
    // the rule getDataBinder relies on when it tests for greater than zero.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorrotix.stock.R.layout.stock_item_text, LAYOUT_STOCKITEMTEXT);
  }

  /**
   * Resolves the binding for one root view in four steps: translate the resource id to a local id,
   * stop with null if there is none, insist on a non-null tag, then match the tag string for that
   * local id. Example: layoutId R.layout.stock_item_text gives local id 66, the tag
   * "layout/stock_item_text_0" matches, and a StockItemTextBindingImpl is built for the view. The
   * view must not be null for a known layout, since its tag is read at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0 from SparseIntArray.get, which covers ids of
    // other modules' layouts and any int that is not a layout at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are ours; for anything else the method skips the switch entirely and
    // falls through to return null without touching the view, so a null view is harmless for an
    // unknown layout.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout's name string; the cases compare it against a fixed
      // "layout/<name>_0" text, so this tag is the second key that confirms the view really came
      // from that layout.
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched to any case, so the method throws
      // instead of guessing a binding class.
      if(tag == null) {
        // A plain RuntimeException with a fixed message, thrown before the switch, so the message
        // does not name the layout; callers that want to tell this apart from a tag mismatch can
        // rely on the exception types differing.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so once a positive local id reaches the
      // switch the method never falls through to the final return null; each known layout's local
      // id has a case label here.
      switch(localizedLayoutId) {
        // Pattern shared by all 66 cases: compare the tag with one exact string, build that
        // layout's binding with the given component and view, and otherwise throw an
        // IllegalArgumentException naming the layout and the tag received.
        case LAYOUT_ACTIVITYMARKETMAIN: {
          // The string literal sits on the left of equals, so a non-String tag simply fails the
          // comparison instead of throwing a ClassCastException; only the exact "_0" form is
          // accepted, so any other suffix or spelling of the same layout name is rejected.
          if ("layout/activity_market_main_0".equals(tag)) {
            // A fresh binding object is returned on every call; nothing is cached here, so calling
            // twice for the same view builds two bindings.
            return new ActivityMarketMainBindingImpl(component, view);
          }
          // The tag is appended with string concatenation, which calls its toString, so even a
          // non-String tag produces a readable message.
          throw new IllegalArgumentException("The tag for activity_market_main is invalid. Received: " + tag);
        }
        // Local id 2; same check-and-build steps as case 1, only the tag text and binding class
        // change.
        case  LAYOUT_FRAGMENTSTOCKDIS: {
          if ("layout/fragment_stock_dis_0".equals(tag)) {
            return new FragmentStockDisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_dis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKMARKET: {
          if ("layout/fragment_stock_market_0".equals(tag)) {
            return new FragmentStockMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKMARKETDIS: {
          if ("layout/fragment_stock_market_dis_0".equals(tag)) {
            return new FragmentStockMarketDisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_market_dis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKMARKETSTOCK: {
          if ("layout/fragment_stock_market_stock_0".equals(tag)) {
            return new FragmentStockMarketStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_market_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKSUPPLY: {
          if ("layout/fragment_stock_supply_0".equals(tag)) {
            return new FragmentStockSupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_supply is invalid. Received: " + tag);
        }
        // Local id 7; the tag literal here and the key for this layout in InnerLayoutIdLookup must
        // stay the same text, or getLayoutId and getDataBinder disagree about what the layout's
        // tag is.
        case  LAYOUT_STOCKACTIVITYDISDETAILS: {
          if ("layout/stock_activity_dis_details_0".equals(tag)) {
            return new StockActivityDisDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_dis_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYDISORDER: {
          if ("layout/stock_activity_dis_order_0".equals(tag)) {
            return new StockActivityDisOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_dis_order is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYDISORDERDETAILS: {
          if ("layout/stock_activity_dis_order_details_0".equals(tag)) {
            return new StockActivityDisOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_dis_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYLOCKDETAILS: {
          if ("layout/stock_activity_lock_details_0".equals(tag)) {
            return new StockActivityLockDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_lock_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYLOCKDETAILSSALE: {
          if ("layout/stock_activity_lock_details_sale_0".equals(tag)) {
            return new StockActivityLockDetailsSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_lock_details_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYLOGISTICS: {
          if ("layout/stock_activity_logistics_0".equals(tag)) {
            return new StockActivityLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYMYDISGOODS: {
          if ("layout/stock_activity_my_dis_goods_0".equals(tag)) {
            return new StockActivityMyDisGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_my_dis_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYMYDISGOODSDETAILS: {
          if ("layout/stock_activity_my_dis_goods_details_0".equals(tag)) {
            return new StockActivityMyDisGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_my_dis_goods_details is invalid. Received: " + tag);
        }
        // Local id 15; names like this that share a prefix with others are separate layouts, each
        // with its own exact tag, so a view tagged for a shorter name sent here would throw rather
        // than match.
        case  LAYOUT_STOCKACTIVITYMYDISGOODSDETAILSSALE: {
          if ("layout/stock_activity_my_dis_goods_details_sale_0".equals(tag)) {
            return new StockActivityMyDisGoodsDetailsSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_my_dis_goods_details_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYMYDISGOODSSALE: {
          if ("layout/stock_activity_my_dis_goods_sale_0".equals(tag)) {
            return new StockActivityMyDisGoodsSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_my_dis_goods_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYMYGOODS: {
          if ("layout/stock_activity_my_goods_0".equals(tag)) {
            return new StockActivityMyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_my_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYMYGOODSDETAILSSALE: {
          if ("layout/stock_activity_my_goods_details_sale_0".equals(tag)) {
            return new StockActivityMyGoodsDetailsSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_my_goods_details_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYMYGOODSSALE: {
          if ("layout/stock_activity_my_goods_sale_0".equals(tag)) {
            return new StockActivityMyGoodsSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_my_goods_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYORDER: {
          if ("layout/stock_activity_order_0".equals(tag)) {
            return new StockActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYORDERDETAILS: {
          if ("layout/stock_activity_order_details_0".equals(tag)) {
            return new StockActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYORDERSALE: {
          if ("layout/stock_activity_order_sale_0".equals(tag)) {
            return new StockActivityOrderSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_order_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSALESORDER: {
          if ("layout/stock_activity_sales_order_0".equals(tag)) {
            return new StockActivitySalesOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_sales_order is invalid. Received: " + tag);
        }
        // Local id 24; as in every case, the binding class is chosen by the local id, and the tag
        // only confirms it, so a correct tag passed with another layout's resource id still
        // throws.
        case  LAYOUT_STOCKACTIVITYSHOPKINDAPPLY: {
          if ("layout/stock_activity_shop_kind_apply_0".equals(tag)) {
            return new StockActivityShopKindApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_shop_kind_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSHOPKINDAPPLYSUCC: {
          if ("layout/stock_activity_shop_kind_apply_succ_0".equals(tag)) {
            return new StockActivityShopKindApplySuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_shop_kind_apply_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSHOPLISTSALE: {
          if ("layout/stock_activity_shop_list_sale_0".equals(tag)) {
            return new StockActivityShopListSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_shop_list_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSUPPLYAPPLYRECORD: {
          if ("layout/stock_activity_supply_apply_record_0".equals(tag)) {
            return new StockActivitySupplyApplyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_supply_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSUPPLYAPPLYRECORDSALE: {
          if ("layout/stock_activity_supply_apply_record_sale_0".equals(tag)) {
            return new StockActivitySupplyApplyRecordSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_supply_apply_record_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOP: {
          if ("layout/stock_activity_supply_goods_in_shop_0".equals(tag)) {
            return new StockActivitySupplyGoodsInShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_supply_goods_in_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOPDETAILS: {
          if ("layout/stock_activity_supply_goods_in_shop_details_0".equals(tag)) {
            return new StockActivitySupplyGoodsInShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_supply_goods_in_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSUPPLYGOODSINSHOPSALE: {
          if ("layout/stock_activity_supply_goods_in_shop_sale_0".equals(tag)) {
            return new StockActivitySupplyGoodsInShopSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_supply_goods_in_shop_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKACTIVITYSUPPLYSHOPLIST: {
          if ("layout/stock_activity_supply_shop_list_0".equals(tag)) {
            return new StockActivitySupplyShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_activity_supply_shop_list is invalid. Received: " + tag);
        }
        // Local id 33, the first dialog layout; it follows the same rule, so a dialog's root view
        // needs the dialog layout's own tag.
        case  LAYOUT_STOCKDIALOGDISDEL: {
          if ("layout/stock_dialog_dis_del_0".equals(tag)) {
            return new StockDialogDisDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_dialog_dis_del is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKDIALOGLOCKAPPLY: {
          if ("layout/stock_dialog_lock_apply_0".equals(tag)) {
            return new StockDialogLockApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_dialog_lock_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKDIALOGPAYMENTCODE: {
          if ("layout/stock_dialog_payment_code_0".equals(tag)) {
            return new StockDialogPaymentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_dialog_payment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKDIALOGPICKUPINPUTCODE: {
          if ("layout/stock_dialog_pick_up_input_code_0".equals(tag)) {
            return new StockDialogPickUpInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_dialog_pick_up_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKDIALOGQRCODE: {
          if ("layout/stock_dialog_qr_code_0".equals(tag)) {
            return new StockDialogQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_dialog_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKDIALOGSTOCKDISADDSUCC: {
          if ("layout/stock_dialog_stock_dis_add_succ_0".equals(tag)) {
            return new StockDialogStockDisAddSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_dialog_stock_dis_add_succ is invalid. Received: " + tag);
        }
        // Local id 39; this case fires when this layout's resource id is passed directly with its
        // own root view, giving its own binding class.
        case  LAYOUT_STOCKINCLUDETITLE: {
          if ("layout/stock_include_title_0".equals(tag)) {
            return new StockIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_include_title is invalid. Received: " + tag);
        }
        // Local id 40; the tag must include the full name with its suffix, so
        // "layout/stock_include_title_0" sent here fails even though it is a valid tag for case
        // 39.
        case  LAYOUT_STOCKINCLUDETITLETRANS: {
          if ("layout/stock_include_title_trans_0".equals(tag)) {
            return new StockIncludeTitleTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_include_title_trans is invalid. Received: " + tag);
        }
        // Local id 41; item layouts go through the same single-view path as screens, so each list
        // row's root view must carry its item layout's tag.
        case  LAYOUT_STOCKITEMAPPLYRECORDSALE: {
          if ("layout/stock_item_apply_record_sale_0".equals(tag)) {
            return new StockItemApplyRecordSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_apply_record_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMDISORDER: {
          if ("layout/stock_item_dis_order_0".equals(tag)) {
            return new StockItemDisOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_dis_order is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMDISORDERDETAILS: {
          if ("layout/stock_item_dis_order_details_0".equals(tag)) {
            return new StockItemDisOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_dis_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMGOODSINSHOPDETAILS: {
          if ("layout/stock_item_goods_in_shop_details_0".equals(tag)) {
            return new StockItemGoodsInShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_goods_in_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMLOGISTICS: {
          if ("layout/stock_item_logistics_0".equals(tag)) {
            return new StockItemLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMMYDISGOODSSALE: {
          if ("layout/stock_item_my_dis_goods_sale_0".equals(tag)) {
            return new StockItemMyDisGoodsSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_my_dis_goods_sale is invalid. Received: " + tag);
        }
        // Local id 47; the spec item and its sale variant in the next case are distinct entries
        // with distinct tags and binding classes.
        case  LAYOUT_STOCKITEMMYDISGOODSSPEC: {
          if ("layout/stock_item_my_dis_goods_spec_0".equals(tag)) {
            return new StockItemMyDisGoodsSpecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_my_dis_goods_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMMYDISGOODSSPECSALE: {
          if ("layout/stock_item_my_dis_goods_spec_sale_0".equals(tag)) {
            return new StockItemMyDisGoodsSpecSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_my_dis_goods_spec_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMMYSTOCKGOODSDETAILS: {
          if ("layout/stock_item_my_stock_goods_details_0".equals(tag)) {
            return new StockItemMyStockGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_my_stock_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMORDERDETAILS: {
          if ("layout/stock_item_order_details_0".equals(tag)) {
            return new StockItemOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSALESORDER: {
          if ("layout/stock_item_sales_order_0".equals(tag)) {
            return new StockItemSalesOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_sales_order is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSHOPLISTSALE: {
          if ("layout/stock_item_shop_list_sale_0".equals(tag)) {
            return new StockItemShopListSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_shop_list_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSTOCKMARKETDIS: {
          if ("layout/stock_item_stock_market_dis_0".equals(tag)) {
            return new StockItemStockMarketDisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_market_dis is invalid. Received: " + tag);
        }
        // Local id 54; popup item layouts are matched exactly like other items, by local id first
        // and tag second.
        case  LAYOUT_STOCKITEMSTOCKMARKETDISPOPUP: {
          if ("layout/stock_item_stock_market_dis_popup_0".equals(tag)) {
            return new StockItemStockMarketDisPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_market_dis_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSTOCKMARKETSTOCK: {
          if ("layout/stock_item_stock_market_stock_0".equals(tag)) {
            return new StockItemStockMarketStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_market_stock is invalid. Received: " + tag);
        }
        // Local id 56; like every case, the thrown message names the layout, which helps trace
        // which resource id a caller passed.
        case  LAYOUT_STOCKITEMSTOCKMARKETSTOCKPOPUP: {
          if ("layout/stock_item_stock_market_stock_popup_0".equals(tag)) {
            return new StockItemStockMarketStockPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_market_stock_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSTOCKMYDISGOODS: {
          if ("layout/stock_item_stock_my_dis_goods_0".equals(tag)) {
            return new StockItemStockMyDisGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_my_dis_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSTOCKMYGOODS: {
          if ("layout/stock_item_stock_my_goods_0".equals(tag)) {
            return new StockItemStockMyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_my_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSTOCKMYGOODSSALE: {
          if ("layout/stock_item_stock_my_goods_sale_0".equals(tag)) {
            return new StockItemStockMyGoodsSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_my_goods_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSTOCKORDER: {
          if ("layout/stock_item_stock_order_0".equals(tag)) {
            return new StockItemStockOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_order is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSTOCKORDERSALE: {
          if ("layout/stock_item_stock_order_sale_0".equals(tag)) {
            return new StockItemStockOrderSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_stock_order_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSUPPLYAPPLYRECORD: {
          if ("layout/stock_item_supply_apply_record_0".equals(tag)) {
            return new StockItemSupplyApplyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_supply_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSUPPLYGOODSINSHOP: {
          if ("layout/stock_item_supply_goods_in_shop_0".equals(tag)) {
            return new StockItemSupplyGoodsInShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_supply_goods_in_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSUPPLYGOODSINSHOPSALE: {
          if ("layout/stock_item_supply_goods_in_shop_sale_0".equals(tag)) {
            return new StockItemSupplyGoodsInShopSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_supply_goods_in_shop_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMSUPPLYSHOPLIST: {
          if ("layout/stock_item_supply_shop_list_0".equals(tag)) {
            return new StockItemSupplyShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_supply_shop_list is invalid. Received: " + tag);
        }
        // Local id 66, the last case; a new layout added after it needs its own case here, since a
        // local id without a case would fall out of the switch and return null.
        case  LAYOUT_STOCKITEMTEXT: {
          if ("layout/stock_item_text_0".equals(tag)) {
            return new StockItemTextBindingImpl(component, view);
          }
          // Reached when the tag for the last layout does not match, so even for the highest local
          // id a wrong tag throws instead of returning null.
          throw new IllegalArgumentException("The tag for stock_item_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, that is when this mapper does not own the layout id.
    return null;
  }

  /**
   * Multi-view form of the lookup, for a layout whose root yields several views. It returns null
   * for a null or empty array, and for a known layout it first demands a tag on the first view; no
   * case builds a binding here, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup so that views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: unknown resource ids give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only for a layout this mapper owns does the tag of the first view matter; unknown ids skip
    // straight to return null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws the same RuntimeException as the
      // single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Shared end of all non-throwing paths: no layout handled here has a multi-view binding, so
    // the caller receives null.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/stock_item_text_0" to the R.layout resource
   * id of stock_item_text, using InnerLayoutIdLookup; 0 means "unknown tag". Feeding the result
   * back into getDataBinder leads to the case whose tag check that same string passes.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss, but returning 0 here first makes the result
    // for null explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key comes back as null rather than 0 and must be
    // checked before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the null case is mapped to 0,
    // the same "not found" value the null tag gets.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup: 0 gives "_all", 1 gives
   * "viewModel", and any other id gives null because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied, so callers must handle a null result for ids outside the two known
    // entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the binding libraries this module's layouts depend on, in a fixed
   * order, so their layouts can be resolved too. A new list with new mapper instances is built on
   * every call, so callers may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper of the data binding base adapters; it comes first in the list, and the three others
    // follow in the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the MVVM base library under me.goldze; built with its no-argument constructor like
    // the others.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    // Mapper of the binding collection adapter core package.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    // Mapper of the RecyclerView part of the same collection adapter library, added last.
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for binding-variable names keyed by their int ids; the private constructor keeps
   * it from being instantiated, so it is only reached through its static field.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below; the field is public, so convertBrIdToString's
     * results follow whatever the map holds at the time of the call.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all", the name returned for the variable id 0.
      sKeys.put(0, "_all");
      // Id 1 maps to "viewModel", the only named variable listed here for this module's layouts.
      sKeys.put(1, "viewModel");
    }

    /**
     * Private constructor only; the class exists to hold the static map and is never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static holder for the tag-to-resource-id table read by getLayoutId, kept in a nested class
   * with a private constructor like InnerBrLookup.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 66 makes HashMap use a table of 128 slots with a resize threshold of
     * 96 at the default load factor, so the 66 puts below fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is the exact tag text that the matching case in getDataBinder accepts, and each
      // value is that layout's R.layout id; for example this key leads back to the resource id
      // that maps to local id 1.
      sKeys.put("layout/activity_market_main_0", com.dorrotix.stock.R.layout.activity_market_main);
      sKeys.put("layout/fragment_stock_dis_0", com.dorrotix.stock.R.layout.fragment_stock_dis);
      sKeys.put("layout/fragment_stock_market_0", com.dorrotix.stock.R.layout.fragment_stock_market);
      sKeys.put("layout/fragment_stock_market_dis_0", com.dorrotix.stock.R.layout.fragment_stock_market_dis);
      sKeys.put("layout/fragment_stock_market_stock_0", com.dorrotix.stock.R.layout.fragment_stock_market_stock);
      sKeys.put("layout/fragment_stock_supply_0", com.dorrotix.stock.R.layout.fragment_stock_supply);
      sKeys.put("layout/stock_activity_dis_details_0", com.dorrotix.stock.R.layout.stock_activity_dis_details);
      sKeys.put("layout/stock_activity_dis_order_0", com.dorrotix.stock.R.layout.stock_activity_dis_order);
      sKeys.put("layout/stock_activity_dis_order_details_0", com.dorrotix.stock.R.layout.stock_activity_dis_order_details);
      sKeys.put("layout/stock_activity_lock_details_0", com.dorrotix.stock.R.layout.stock_activity_lock_details);
      sKeys.put("layout/stock_activity_lock_details_sale_0", com.dorrotix.stock.R.layout.stock_activity_lock_details_sale);
      sKeys.put("layout/stock_activity_logistics_0", com.dorrotix.stock.R.layout.stock_activity_logistics);
      sKeys.put("layout/stock_activity_my_dis_goods_0", com.dorrotix.stock.R.layout.stock_activity_my_dis_goods);
      sKeys.put("layout/stock_activity_my_dis_goods_details_0", com.dorrotix.stock.R.layout.stock_activity_my_dis_goods_details);
      sKeys.put("layout/stock_activity_my_dis_goods_details_sale_0", com.dorrotix.stock.R.layout.stock_activity_my_dis_goods_details_sale);
      sKeys.put("layout/stock_activity_my_dis_goods_sale_0", com.dorrotix.stock.R.layout.stock_activity_my_dis_goods_sale);
      sKeys.put("layout/stock_activity_my_goods_0", com.dorrotix.stock.R.layout.stock_activity_my_goods);
      sKeys.put("layout/stock_activity_my_goods_details_sale_0", com.dorrotix.stock.R.layout.stock_activity_my_goods_details_sale);
      sKeys.put("layout/stock_activity_my_goods_sale_0", com.dorrotix.stock.R.layout.stock_activity_my_goods_sale);
      sKeys.put("layout/stock_activity_order_0", com.dorrotix.stock.R.layout.stock_activity_order);
      sKeys.put("layout/stock_activity_order_details_0", com.dorrotix.stock.R.layout.stock_activity_order_details);
      sKeys.put("layout/stock_activity_order_sale_0", com.dorrotix.stock.R.layout.stock_activity_order_sale);
      sKeys.put("layout/stock_activity_sales_order_0", com.dorrotix.stock.R.layout.stock_activity_sales_order);
      sKeys.put("layout/stock_activity_shop_kind_apply_0", com.dorrotix.stock.R.layout.stock_activity_shop_kind_apply);
      sKeys.put("layout/stock_activity_shop_kind_apply_succ_0", com.dorrotix.stock.R.layout.stock_activity_shop_kind_apply_succ);
      sKeys.put("layout/stock_activity_shop_list_sale_0", com.dorrotix.stock.R.layout.stock_activity_shop_list_sale);
      sKeys.put("layout/stock_activity_supply_apply_record_0", com.dorrotix.stock.R.layout.stock_activity_supply_apply_record);
      sKeys.put("layout/stock_activity_supply_apply_record_sale_0", com.dorrotix.stock.R.layout.stock_activity_supply_apply_record_sale);
      sKeys.put("layout/stock_activity_supply_goods_in_shop_0", com.dorrotix.stock.R.layout.stock_activity_supply_goods_in_shop);
      sKeys.put("layout/stock_activity_supply_goods_in_shop_details_0", com.dorrotix.stock.R.layout.stock_activity_supply_goods_in_shop_details);
      sKeys.put("layout/stock_activity_supply_goods_in_shop_sale_0", com.dorrotix.stock.R.layout.stock_activity_supply_goods_in_shop_sale);
      sKeys.put("layout/stock_activity_supply_shop_list_0", com.dorrotix.stock.R.layout.stock_activity_supply_shop_list);
      sKeys.put("layout/stock_dialog_dis_del_0", com.dorrotix.stock.R.layout.stock_dialog_dis_del);
      sKeys.put("layout/stock_dialog_lock_apply_0", com.dorrotix.stock.R.layout.stock_dialog_lock_apply);
      sKeys.put("layout/stock_dialog_payment_code_0", com.dorrotix.stock.R.layout.stock_dialog_payment_code);
      sKeys.put("layout/stock_dialog_pick_up_input_code_0", com.dorrotix.stock.R.layout.stock_dialog_pick_up_input_code);
      sKeys.put("layout/stock_dialog_qr_code_0", com.dorrotix.stock.R.layout.stock_dialog_qr_code);
      sKeys.put("layout/stock_dialog_stock_dis_add_succ_0", com.dorrotix.stock.R.layout.stock_dialog_stock_dis_add_succ);
      sKeys.put("layout/stock_include_title_0", com.dorrotix.stock.R.layout.stock_include_title);
      sKeys.put("layout/stock_include_title_trans_0", com.dorrotix.stock.R.layout.stock_include_title_trans);
      sKeys.put("layout/stock_item_apply_record_sale_0", com.dorrotix.stock.R.layout.stock_item_apply_record_sale);
      sKeys.put("layout/stock_item_dis_order_0", com.dorrotix.stock.R.layout.stock_item_dis_order);
      sKeys.put("layout/stock_item_dis_order_details_0", com.dorrotix.stock.R.layout.stock_item_dis_order_details);
      sKeys.put("layout/stock_item_goods_in_shop_details_0", com.dorrotix.stock.R.layout.stock_item_goods_in_shop_details);
      sKeys.put("layout/stock_item_logistics_0", com.dorrotix.stock.R.layout.stock_item_logistics);
      sKeys.put("layout/stock_item_my_dis_goods_sale_0", com.dorrotix.stock.R.layout.stock_item_my_dis_goods_sale);
      sKeys.put("layout/stock_item_my_dis_goods_spec_0", com.dorrotix.stock.R.layout.stock_item_my_dis_goods_spec);
      sKeys.put("layout/stock_item_my_dis_goods_spec_sale_0", com.dorrotix.stock.R.layout.stock_item_my_dis_goods_spec_sale);
      sKeys.put("layout/stock_item_my_stock_goods_details_0", com.dorrotix.stock.R.layout.stock_item_my_stock_goods_details);
      sKeys.put("layout/stock_item_order_details_0", com.dorrotix.stock.R.layout.stock_item_order_details);
      sKeys.put("layout/stock_item_sales_order_0", com.dorrotix.stock.R.layout.stock_item_sales_order);
      sKeys.put("layout/stock_item_shop_list_sale_0", com.dorrotix.stock.R.layout.stock_item_shop_list_sale);
      sKeys.put("layout/stock_item_stock_market_dis_0", com.dorrotix.stock.R.layout.stock_item_stock_market_dis);
      sKeys.put("layout/stock_item_stock_market_dis_popup_0", com.dorrotix.stock.R.layout.stock_item_stock_market_dis_popup);
      sKeys.put("layout/stock_item_stock_market_stock_0", com.dorrotix.stock.R.layout.stock_item_stock_market_stock);
      sKeys.put("layout/stock_item_stock_market_stock_popup_0", com.dorrotix.stock.R.layout.stock_item_stock_market_stock_popup);
      sKeys.put("layout/stock_item_stock_my_dis_goods_0", com.dorrotix.stock.R.layout.stock_item_stock_my_dis_goods);
      sKeys.put("layout/stock_item_stock_my_goods_0", com.dorrotix.stock.R.layout.stock_item_stock_my_goods);
      sKeys.put("layout/stock_item_stock_my_goods_sale_0", com.dorrotix.stock.R.layout.stock_item_stock_my_goods_sale);
      sKeys.put("layout/stock_item_stock_order_0", com.dorrotix.stock.R.layout.stock_item_stock_order);
      sKeys.put("layout/stock_item_stock_order_sale_0", com.dorrotix.stock.R.layout.stock_item_stock_order_sale);
      sKeys.put("layout/stock_item_supply_apply_record_0", com.dorrotix.stock.R.layout.stock_item_supply_apply_record);
      sKeys.put("layout/stock_item_supply_goods_in_shop_0", com.dorrotix.stock.R.layout.stock_item_supply_goods_in_shop);
      sKeys.put("layout/stock_item_supply_goods_in_shop_sale_0", com.dorrotix.stock.R.layout.stock_item_supply_goods_in_shop_sale);
      sKeys.put("layout/stock_item_supply_shop_list_0", com.dorrotix.stock.R.layout.stock_item_supply_shop_list);
      // Last of the 66 keys, matching case 66; a layout added to the switch needs its tag added
      // here too, or getLayoutId returns 0 for that tag.
      sKeys.put("layout/stock_item_text_0", com.dorrotix.stock.R.layout.stock_item_text);
    }

    /**
     * Private constructor only; the class is used purely for its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
