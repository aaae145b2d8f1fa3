/*
 * Runs the first step of creating or editing an e-card: it collects a card name and a list of
 * project rows, then hands the assembled ECardAddVo to ECardAdd2Activity. initView registers with
 * EventBus and reads an optional "data" extra; when that extra is present, addData prefills
 * cardInfo and projectList from it. On submit, the name is checked, getProject copies each row's
 * EditTexts back into projectList and sums their times into cardFrequency, and only a positive
 * total moves on to the next screen. A matching EventBus event closes the screen, and onDestroy
 * unregisters it.
 */
package com.dorrotix.main.activity.marketing.ecard.card

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.ecard.ECardProjectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo
import com.dorrotix.main.model.marketing.ecard.card.ECardListModel

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_e_card_add1.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/*
 *@Description: 添加电子卡第一步
 */
class ECardAdd1Activity : BaseActivity(), View.OnClickListener {

    /**
     * The adapter shows this list and getProject reads row i of the RecyclerView back into
     * projectList[i], so the list order must match adapter positions.
     */
    private val projectList = mutableListOf<ECardAddVo.X>() //项目列表数据
    private var eCardData: ECardListModel.Data? = null      //编辑时传递过来的电子卡数据
    private var eCardProjectAdapter: ECardProjectAdapter? = null
    /**
     * Recomputed by every getProject call, for example rows with times 3 and 5 give 8; a value of
     * 0 tells submit to stop.
     */
    private var cardFrequency = 0                           //商品总次数
    private var eCardAddVo = ECardAddVo()                   //提交的电子卡信息
    /**
     * In edit mode this keeps fields this screen never edits, such as cardId, cardPrice and
     * cardTerm, so they reach step two unchanged.
     */
    private var cardInfo = ECardAddVo.Cardinformatio()      //卡基本信息

    override fun getResourceId(): Int = R.layout.activity_e_card_add1

    override fun initView() {
        EventBus.getDefault().register(this)
        // A null result means create mode; a non-null one switches the title and triggers the
        // prefill.
        eCardData = intent.getParcelableExtra("data")
        title_top_iv_back.setOnClickListener(this)
        e_card_add_tv_add_project.setOnClickListener(this)
        e_card_add_btn_submit.setOnClickListener(this)
        eCardProjectAdapter = ECardProjectAdapter(this, projectList)

        val itemSpaceValue = HashMap<String, Int>()
        itemSpaceValue["top_decoration"] = 30
        e_card_add_rv_goods.addItemDecoration(RecyclerViewSpacesItemDecoration(itemSpaceValue))
        e_card_add_rv_goods.layoutManager = LinearLayoutManager(this)
        e_card_add_rv_goods.adapter = eCardProjectAdapter

        if (eCardData == null) {
            title_top_tv_name.text = "添加电子卡"
        } else {
            title_top_tv_name.text = "编辑电子卡"
            // Runs after the adapter is attached, so the notifyDataSetChanged inside addData
            // redraws the prefilled rows.
            addData()
        }

        addListener()
    }

    private fun addListener() {
        eCardProjectAdapter!!.setOnRefreshListener(object :
            ECardProjectAdapter.OnRefreshListener {
            override fun onRefresh(list: MutableList<ECardAddVo.X>) {
            }
        })
    }

    //编辑添加数据
    private fun addData() {
        e_card_add_et_name.setText(eCardData!!.cardName)
        cardInfo.shopId = eCardData!!.shopId
        cardInfo.cardLimit = eCardData!!.cardLimit
        cardInfo.cardFrequency = eCardData!!.cardFrequency
        cardInfo.cardRule = eCardData!!.cardRule
        cardInfo.cardServicemode = eCardData!!.cardServicemode
        cardInfo.cardPrice = eCardData!!.cardPrice
        cardInfo.cardDiscount = eCardData!!.cardDiscount
        cardInfo.cardName = eCardData!!.cardName
        cardInfo.cardCreatedate = eCardData!!.cardCreatedate
        cardInfo.cardId = eCardData!!.cardId
        cardInfo.cardTerm = eCardData!!.cardTerm

        // Each loaded project is copied field by field into a new ECardAddVo.X, so projectList
        // only ever holds the submit type.
        eCardData!!.listCardinformatioproject.forEach {
            val x = ECardAddVo.X()
            x.cardId = it.cardId
            x.id = it.id
            x.projectName = it.projectName
            x.projectPrice = it.projectPrice
            x.projectFrequency = it.projectFrequency
            x.projectDetails = it.projectDetails
            projectList.add(x)
        }
        eCardProjectAdapter!!.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.e_card_add_tv_add_project -> {     //添加商品/服务
                addProject()
            }
            R.id.e_card_add_btn_submit -> {
                submit()
            }
        }
    }

    //添加商品/服务
    private fun addProject() {
        // The appended row starts with unset fields, and only getProject fills them from what the
        // user typed.
        projectList.add(ECardAddVo.X())
        eCardProjectAdapter!!.notifyDataSetChanged()
    }

    //提交
    private fun submit() {
        val name = e_card_add_et_name.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showToast("请输入卡名称")
            return
        }
        getProject()
        // The total is also 0 when projectList is empty or every row has 0 times; the empty case
        // returns with no toast.
        if (cardFrequency <= 0) {
            return
        }
        // shopId is always taken from stored preferences, even in edit mode, where it replaces the
        // value copied from eCardData.
        cardInfo.shopId = spUtils.getString("shopId")
        cardInfo.cardName = name
        cardInfo.cardFrequency = cardFrequency
        eCardAddVo.cardinformatio = cardInfo
        eCardAddVo.list = projectList
        val intent = Intent(this, ECardAdd2Activity::class.java)
        intent.putExtra("eCardAddVo", eCardAddVo)
        startActivity(intent)
    }

    // Reads every project row; on invalid input cardFrequency is left at 0
    private fun getProject() {
        // The total is reset first so that a total from an earlier submit is not carried into this
        // one.
        cardFrequency = 0
        // The loop stops at the first row with an empty field and shows a toast; rows before it
        // have already been written back into projectList.
        for (i in 0 until projectList.size) {
            val view = e_card_add_rv_goods.layoutManager?.findViewByPosition(i)
            val name = view!!.findViewById<EditText>(R.id.item_e_card_project_et_name).text.toString().trim { it <= ' ' }
            val price = view.findViewById<EditText>(R.id.item_e_card_project_et_amount).text.toString().trim { it <= ' ' }
            val times = view.findViewById<EditText>(R.id.item_e_card_project_et_time).text.toString().trim { it <= ' ' }
            val details = view.findViewById<EditText>(R.id.item_e_card_project_et_details).text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                showToast("请输入项目名称")
                cardFrequency = 0
                return
            }
            if (price == "") {
                showToast("请输入项目价格")
                cardFrequency = 0
                return
            }
            if (times == "") {
                showToast("请输入项目次数")
                cardFrequency = 0
                return
            }
            if (details == "") {
                showToast("请输入项目详情")
                cardFrequency = 0
                return
            }
            // times is parsed as an Int both for the total and for the row, while price is parsed
            // as a Double.
            cardFrequency += times.toInt()
            projectList[i].projectName = name
            projectList[i].projectPrice = price.toDouble()
            projectList[i].projectFrequency = times.toInt()
            projectList[i].projectDetails = details
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEvent: MyEventBusEvent) {
        // The check compares against the enum constant's name, so a sender must post
        // ActivityType.E_CARD_CREATE_SUCC.name as the message for this screen to finish.
        if (myEvent.message == ActivityType.E_CARD_CREATE_SUCC.name) {
            finish()
        }
    }
}
