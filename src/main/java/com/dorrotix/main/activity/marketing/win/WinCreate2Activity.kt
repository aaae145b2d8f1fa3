/*
 * Lets the user finish setting up a prize activity, either creating a new one or editing an
 * existing one, from a WinCreateVo passed in the launching Intent. The form has two lists, gifts
 * and goods, each shown in its own RecyclerView; a radio group picks which one is active, and only
 * that list is sent. Picking items opens another screen for a result, and the returned list
 * replaces the contents of the matching list. On confirm, the form is checked and the per-row
 * counts are copied into the beans and the Vo. The create or update presenter is then called, and
 * its callbacks drive the loading view, error toasts and closing the screen.
 */
package com.dorrotix.main.activity.marketing.win

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.win.gift.GiftSelectActivity
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.GiftGoodsAdapter
import com.dorrotix.main.adapter.win.WinGiftGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketing.win.activity.WinCreateModel
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.activity.WinUpdateModel
import com.dorrotix.main.presenter.marketing.win.activity.create.WinCreateImple
import com.dorrotix.main.presenter.marketing.win.activity.create.WinCreateListener
import com.dorrotix.main.presenter.marketing.win.activity.update.WinUpdateImple
import com.dorrotix.main.presenter.marketing.win.activity.update.WinUpdateListener
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class WinCreate2Activity : BaseActivity(), View.OnClickListener, WinCreateListener,
    WinUpdateListener {

    private lateinit var winCreateImple: WinCreateImple
    private lateinit var winUpdateImple: WinUpdateImple
    /**
     * This same list object is handed to GiftGoodsAdapter in initView, and onActivityResult
     * refills it in place with clear/addAll. Assigning a new list here after initView would leave
     * the adapter showing stale data.
     */
    private var giftList: MutableList<WinCreateVo.ListGiftgoodsBean> = mutableListOf()
    /**
     * Starts empty even when editing, because only giftList is filled from the incoming Vo; it
     * fills only from WinAddGiftGoodsActivity results.
     */
    private var goodsList: MutableList<WinCreateVo.ListGiftgoodsBean> = mutableListOf()
    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private var GIFT_CODE: Int = 1
    private var GOODS_CODE: Int = 2
    /**
     * Written only by the repurchase radio listener; submit turns it into "Y" or "N".
     */
    private var isRepurchase: Boolean = false
    /**
     * True while the gift list is the active one; it decides which list submit checks and sends.
     */
    private var isGift: Boolean = true
    /**
     * Last quota computed by each list's refresh listener; the display shows whichever one matches
     * the selected radio button.
     */
    private var quotaGift = 0
    private var quotaGoods = 0
    /**
     * Stays -1 for a new activity; any other id switches the title, prefills the form, and makes
     * submit call update instead of create.
     */
    private var activityId = -1
    private var activitytype: String? = null
    override fun getResourceId(): Int {
        return R.layout.activity_win_create2
    }

    override fun initView() {
        // The launching Intent must carry a "winCreateVo" extra; if it is missing, this cast
        // throws.
        winCreateVo = intent.getSerializableExtra("winCreateVo") as WinCreateVo
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.win_create2_tv_select_gift).setOnClickListener(this)
        findViewById<Button>(R.id.win_create2_btn_confirm).setOnClickListener(this)


        activityId = winCreateVo!!.fullnameActivity.activityId
        activitytype = winCreateVo!!.fullnameActivity.activitytype

        // Edit mode: copies quota, validity, repurchase flag and rule from the existing activity
        // into the form.
        if (activityId != -1) {
            findViewById<TextView>(R.id.title_top_tv_name).text = "编辑活动"
            findViewById<TextView>(R.id.win_create2_et_quota).text =
                winCreateVo!!.fullnameActivity.quota.toString()
            findViewById<EditText>(R.id.win_create2_et_userValidity).setText(winCreateVo!!.fullnameActivity.userValidity.toString())
            if (winCreateVo!!.fullnameActivity.repurchase == "Y") {
                findViewById<RadioButton>(R.id.win_create2_rb1_repurchase).isChecked = true
            } else {
                findViewById<RadioButton>(R.id.win_create2_rb2_repurchase).isChecked = true
            }
            findViewById<EditText>(R.id.win_create2_et_rule).setText(winCreateVo!!.fullnameActivity.rule)

        } else {
            findViewById<TextView>(R.id.title_top_tv_name).text = "创建活动"
        }


        // Takes the incoming list as the gift list itself, not a copy, so later edits write back
        // into winCreateVo.
        giftList = winCreateVo!!.listGiftgoods
        giftGoodsAdapter = GiftGoodsAdapter(this, giftList)

        // A single spacing map (30 under "top_decoration") is shared by both RecyclerViews.
        val map: MutableMap<String, Int> = HashMap()
        map["top_decoration"] = 30
        findViewById<RecyclerView>(R.id.win_create2_rv_gift).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                map
            )
        )
        findViewById<RecyclerView>(R.id.win_create2_rv_gift).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.win_create2_rv_gift).adapter = giftGoodsAdapter

        winGiftGoodsAdapter = WinGiftGoodsAdapter(this, goodsList)
        findViewById<RecyclerView>(R.id.win_create2_rv_goods).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                map
            )
        )
        findViewById<RecyclerView>(R.id.win_create2_rv_goods).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.win_create2_rv_goods).adapter = winGiftGoodsAdapter

        // Both presenters get this activity as their listener, so their results come back through
        // onRequestStart/Finish and the two getData overloads.
        winCreateImple = WinCreateImple(this, this)
        winUpdateImple = WinUpdateImple(this, this)

        addListener()
    }

    //添加抽奖礼物监听器
    private fun addListener() {
        // Switching modes swaps which RecyclerView is visible and shows that mode's saved quota,
        // so neither list is lost when the user toggles.
        findViewById<RadioGroup>(R.id.win_create2_radio_group).setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.win_create2_rb1) {
                    isGift = true
                    findViewById<TextView>(R.id.win_create2_tv_select_gift).text = "选择赠品"
                    findViewById<RecyclerView>(R.id.win_create2_rv_gift).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.win_create2_rv_goods).visibility = View.GONE
                    findViewById<TextView>(R.id.win_create2_et_quota).text = quotaGift.toString()
                } else if (checkedId == R.id.win_create2_rb2) {
                    isGift = false
                    findViewById<TextView>(R.id.win_create2_tv_select_gift).text = "选择商品"
                    findViewById<RecyclerView>(R.id.win_create2_rv_gift).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.win_create2_rv_goods).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.win_create2_et_quota).text = quotaGoods.toString()
                }
            }
        })

        findViewById<RadioGroup>(R.id.win_create2_radio_group_repurchase).setOnCheckedChangeListener(
            object :
                RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    if (checkedId == R.id.win_create2_rb1_repurchase) {
                        isRepurchase = true
                    } else if (checkedId == R.id.win_create2_rb2_repurchase) {
                        isRepurchase = false
                    }
                }
            })

        // Reads each visible row's count field in order; quotaGift ends as the last row's value.
        // For example, rows "2" and "5" give 5. An empty row stops the loop early, leaving
        // quotaGift at 0 and the displayed quota unchanged.
        giftGoodsAdapter!!.setOnRefreshListener(object : GiftGoodsAdapter.OnRefreshListener {
            override fun onRefresh() {
                quotaGift = 0
                for (i in 0 until giftList.size) {
                    val num = findViewById<RecyclerView>(R.id.win_create2_rv_gift).layoutManager?.findViewByPosition(
                        i
                    )!!.findViewById<EditText>(R.id.item_gift_goods_et_num)
                        .text.toString().trim()
                    if (num.isEmpty()) {
                        return
                    } else {
                        quotaGift = num.toInt()
                    }

                }
                findViewById<TextView>(R.id.win_create2_et_quota).text = quotaGift.toString()
            }
        })
        // Same as the gift refresh above, but for the goods rows and their
        // item_win_gift_goods_et_num field.
        winGiftGoodsAdapter!!.setOnRefreshListener(object :
            WinGiftGoodsAdapter.OnRefreshListener {
            override fun onRefresh() {
                quotaGoods = 0
                for (i in 0 until goodsList.size) {
                    val num = findViewById<RecyclerView>(R.id.win_create2_rv_goods).layoutManager?.findViewByPosition(
                        i
                    )!!.findViewById<EditText>(R.id.item_win_gift_goods_et_num)
                        .text.toString().trim()
                    if (num.isEmpty()) {
                        return
                    } else {
                        quotaGoods = num.toInt()
                    }
                }
                findViewById<TextView>(R.id.win_create2_et_quota).text = quotaGoods.toString()
            }
        })

        // The add-row buttons inside each list open the same picker as the header link for that
        // list.
        giftGoodsAdapter!!.setOnItemAddListener(object : GiftGoodsAdapter.OnItemAddListener {
            override fun onItemAdd() {
                addGiftGoods()
            }
        })

        winGiftGoodsAdapter!!.setOnItemAddListener(object : WinGiftGoodsAdapter.OnItemAddListener {
            override fun onItemAdd() {
                addWinGoods()
            }
        })
    }

    /**
     * Sends the current goods list so the picker can start from the current selection; the result
     * returns under GOODS_CODE.
     */
    private fun addWinGoods() {
        val intent = Intent(this, WinAddGiftGoodsActivity::class.java)
        intent.putExtra("goodsList", goodsList as Serializable)
        startActivityForResult(intent, GOODS_CODE)
    }

    /**
     * Opens the picker that matches the selected radio button.
     */
    private fun selectGoods() {
        if (isGift) {
            addGiftGoods()
        } else {
            addWinGoods()
        }
    }

    /**
     * Checks run in a fixed order: validity, then an empty goods list in goods mode, then rule,
     * then the per-row counts of the active list. The first failure shows a toast and stops.
     */
    private fun submit() {
        //填写有效期
        val userValidity = findViewById<EditText>(R.id.win_create2_et_userValidity).text.toString().trim()

        val rule = findViewById<EditText>(R.id.win_create2_et_rule).text.toString().trim()
        if (userValidity.isEmpty()) {
            showToast("请输入有效期")
            return
        }
        if (!isGift) {
            if (goodsList.isEmpty()) {
                showToast("请选择赠品")
                return
            }
        }

        if (rule.isEmpty()) {
            showToast("请输入抽奖规则")
            return
        }

        // Like the refresh listeners, this ends up holding the last row's count, not a sum.
        var quota = 0

        if (isGift) {
            if (giftList.isEmpty()) {
                showToast("请选择赠品")
                return
            }
            // Each row's count must be non-empty and no more than that bean's giftStock. Counts
            // are written into the beans as the loop goes, so rows before a failing row keep their
            // new gifttotalNumber. For example, counts 2 and 4 with stock 10 store 2 and 4 and
            // give quota 4.
            for (i in 0 until giftList.size) {
                val num = findViewById<RecyclerView>(R.id.win_create2_rv_gift).layoutManager?.findViewByPosition(
                    i
                )!!.findViewById<EditText>(R.id.item_gift_goods_et_num)
                    .text.toString().trim()
                if (num.isEmpty()) {
                    showToast("请输入赠品名额")
                    return
                } else {
                    if (num.toInt() > giftList[i].giftStock) {
                        showToast("库存不足")
                        return
                    }
                    quota = num.toInt()
                    giftList[i].gifttotalNumber = num.toInt()
                }
            }
            // Only the active list is sent, so a filled-in list in the other mode is dropped from
            // the request.
            winCreateVo!!.listGiftgoods = giftList
        } else {
            for (i in 0 until goodsList.size) {
                val num = findViewById<RecyclerView>(R.id.win_create2_rv_goods).layoutManager?.findViewByPosition(
                    i
                )!!.findViewById<EditText>(R.id.item_win_gift_goods_et_num)
                    .text.toString().trim()
                if (num.isEmpty()) {
                    showToast("请输入赠品名额")
                    return
                } else {
                    if (num.toInt() > goodsList[i].giftStock) {
                        showToast("库存不足")
                        return
                    }
                    quota = num.toInt()
                    goodsList[i].gifttotalNumber = num.toInt()
                }
            }
            winCreateVo!!.listGiftgoods = goodsList
        }

        winCreateVo!!.fullnameActivity.repurchase = if (isRepurchase) "Y" else "N"
        winCreateVo!!.fullnameActivity.quota = quota
        // The validity text was only checked for being non-empty before this conversion.
        winCreateVo!!.fullnameActivity.userValidity = userValidity.toInt()
        winCreateVo!!.fullnameActivity.rule = rule


        // The create or update choice follows activityId as read in initView.
        if(activityId == -1){
            requestForWinCreate(winCreateVo!!)
        }else{
            requestForWinUpdate(winCreateVo!!)
        }


    }

    private fun requestForWinUpdate(winCreateVo: WinCreateVo) {
        // Update also passes the id and type read from the incoming Vo.
        winUpdateImple.winUpdate(activityId, activitytype, winCreateVo)
    }

    private fun requestForWinCreate(winCreateVo: WinCreateVo) {
        winCreateImple.winCreate(winCreateVo)
    }

    /**
     * Nullable, and set only in initView; the !! uses elsewhere rely on initView having run first.
     */
    private var winCreateVo: WinCreateVo? = null
    private var giftGoodsAdapter: GiftGoodsAdapter? = null
    private var winGiftGoodsAdapter: WinGiftGoodsAdapter? = null
    //跳转选择赠品页面
    private fun addGiftGoods() {
        val intent = Intent(this, GiftSelectActivity::class.java)
        intent.putExtra("giftList", giftList as Serializable)
        startActivityForResult(intent, GIFT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one with no data leaves both lists as they were.
        if (data == null) {
            return
        }
        if (resultCode != RESULT_OK) {
            return
        } else if (requestCode == GIFT_CODE) {
            // Refills the list in place so the adapter's reference stays valid, then redraws it.
            giftList.clear()
            giftList.addAll(data.getSerializableExtra("giftList") as MutableList<WinCreateVo.ListGiftgoodsBean>)
            giftGoodsAdapter!!.notifyDataSetChanged()
        } else if (requestCode == GOODS_CODE) {
            goodsList.clear()
            goodsList.addAll(data.getSerializableExtra("goodsList") as MutableList<WinCreateVo.ListGiftgoodsBean>)
            winGiftGoodsAdapter!!.notifyDataSetChanged()
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.win_create2_tv_select_gift -> {
                selectGoods()
            }
            R.id.win_create2_btn_confirm -> {
                submit()
            }
        }
    }

    /**
     * The presenters call onRequestStart before a request and this when it ends, which shows and
     * hides the BaseActivity loading view.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String?) {

    }

    /**
     * A code of "0" counts as success: an event is posted for other screens and this one closes;
     * any other code shows the server message and stays open.
     */
    override fun getData(winCreateModel: WinCreateModel) {
        if (winCreateModel.code != "0") {
            showToast(winCreateModel.message)
        } else {
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.WIN_CREATE_SUCC.name))
            finish()
        }
    }

    /**
     * Update success posts the same WIN_CREATE_SUCC event name as create, so listeners cannot tell
     * the two apart.
     */
    override fun getData(winUpdateModel: WinUpdateModel) {
        if (winUpdateModel.code != "0") {
            showToast(winUpdateModel.message)
        } else {
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.WIN_CREATE_SUCC.name))
            finish()
        }
    }
}
