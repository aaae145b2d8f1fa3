/*
 * Lets the user edit up to two spec dimensions for a goods item, each a title plus a list of spec
 * names, and turns them into one GoodsSpec per name combination. The GoodsCreateVo from the
 * launching intent seeds both titles and lists, and two GoodsSpecAdapter instances show and edit
 * those same lists. Submitting runs getSpec1, then getSpec2, then addSpec, then complete, and each
 * step runs only if the one before found no blank name. complete keeps matching earlier entries
 * and opens GoodsSpecAdd2Activity, whose OK result is passed back to this screen's caller. When
 * isAddStock is "Y", the editing controls are locked.
 */
package com.dorrotix.main.activity.goodsnew

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.goodsnew.GoodsSpecAdapter
import com.dorrotix.main.base.BaseActivity

class GoodsSpecAddActivity : BaseActivity() {

    /**
     * Taken from the launching intent under "goodsCreateVo". Every use below asserts it is
     * non-null, so callers must always pass it. onActivityResult replaces it with the returned
     * copy.
     */
    private var goodsCreateVo: GoodsCreateVo? = null

    private var goodsSpecAdapter: GoodsSpecAdapter? = null
    private var goodsSpec2Adapter: GoodsSpecAdapter? = null

    /**
     * Mode for getSpec1 and getSpec2. SPEC_COMPLETE validates and continues the submit chain;
     * SPEC_ADD saves the typed text and appends an empty row.
     */
    private val SPEC_COMPLETE = 1
    private val SPEC_ADD = 2

    /**
     * Backing lists shared with the two adapters, one entry per row. Their text can lag what is
     * typed until getSpec1 or getSpec2 copies the visible rows back.
     */
    private val goodsSpecNameList = mutableListOf<String>()
    private val goodsSpecName2List = mutableListOf<String>()

    override fun getResourceId(): Int {
        return R.layout.activity_goods_spec_add
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "添加规格"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.item_goods_spec_type_iv_del).setOnClickListener {
            //删除规格名
            delSpecName()
        }
        findViewById<ImageView>(R.id.item_goods_spec_type_iv_del2).setOnClickListener {
            //删除规格名
            delSpec2Name()
        }
        findViewById<LinearLayout>(R.id.goods_spec_add_ll_add_spec2).setOnClickListener {
            //添加规格二
            showSpec2()
        }
        findViewById<RelativeLayout>(R.id.item_goods_spec_type_tl_add_spec).setOnClickListener {
            //添加规格
            getSpec1(SPEC_ADD)
        }
        findViewById<RelativeLayout>(R.id.item_goods_spec_type_tl_add_spec2).setOnClickListener {
            //添加规格二的规格
            getSpec2(SPEC_ADD)
        }
        findViewById<LinearLayout>(R.id.goods_spec_add_ll_submit).setOnClickListener {//完成
            getSpec1(SPEC_COMPLETE)
        }

        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")

        goodsSpecAdapter = GoodsSpecAdapter(this, goodsSpecNameList)
        goodsSpecAdapter!!.setStock(isStock())
        findViewById<RecyclerView>(R.id.goods_spec_type_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_spec_type_rv).adapter = goodsSpecAdapter

        goodsSpec2Adapter = GoodsSpecAdapter(this, goodsSpecName2List)
        goodsSpec2Adapter!!.setStock(isStock())
        findViewById<RecyclerView>(R.id.goods_spec_type_rv2).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_spec_type_rv2).adapter = goodsSpec2Adapter

        initSpecData()

        if (isStock()) {
            setStockData()
        }

        addListener()
    }

    private fun addListener() {
        // When either adapter reports a deletion (isDelete true), addSpec rebuilds every
        // combination from the current lists and goes on into complete. deleteItemId is not used
        // here.
        goodsSpecAdapter!!.setOnRefreshListener { deleteItemId, isDelete ->
            if (isDelete) {
                addSpec()
            }
        }
        goodsSpec2Adapter!!.setOnRefreshListener { deleteItemId, isDelete ->
            if (isDelete) {
                addSpec()
            }
        }
    }


    private fun initSpecData() {
        if (goodsCreateVo!!.goodsSpecList.isNullOrEmpty()) {
            return
        }
        // Only the first entry's titles and name2 are read, so all entries are treated as sharing
        // them.
        val specTitle1 = goodsCreateVo!!.goodsSpecList?.get(0)!!.specTitle1 ?: ""
        val specTitle2 = goodsCreateVo!!.goodsSpecList?.get(0)!!.specTitle2 ?: ""
        val goodsSpecName2 = goodsCreateVo!!.goodsSpecList?.get(0)!!.goodsSpecName2 ?: ""
        if (!TextUtils.isEmpty(specTitle1)){
            findViewById<EditText>(R.id.item_goods_spec_type_et_name).setText(specTitle1)
        }
        goodsSpecNameList.clear()
        // Names are deduplicated in first-seen order. For example, entries (Red,S), (Red,M),
        // (Blue,S) give [Red, Blue] here and [S, M] below. A null goodsSpecName1 throws at the !!.
        goodsCreateVo!!.goodsSpecList!!.forEach {
            if (it.goodsSpecName1 !in goodsSpecNameList) {
                goodsSpecNameList.add(it.goodsSpecName1!!)
            }
        }
        goodsSpecAdapter!!.notifyDataSetChanged()

        // Dimension two is shown only when the first entry has both a title2 and a name2.
        // Otherwise its section is hidden and its list is left as it was.
        if (!TextUtils.isEmpty(specTitle2) && !TextUtils.isEmpty(goodsSpecName2)) {
            showSpec2()
            findViewById<EditText>(R.id.item_goods_spec_type_et_name2).setText(specTitle2)
            goodsSpecName2List.clear()
            goodsCreateVo!!.goodsSpecList!!.forEach {
                if (it.goodsSpecName2 !in goodsSpecName2List) {
                    goodsSpecName2List.add(it.goodsSpecName2!!)
                }
            }
            goodsSpec2Adapter!!.notifyDataSetChanged()
        } else {
            hideSpec2()
        }
    }

    private fun complete(temList: MutableList<GoodsCreateVo.GoodsSpec>) {
        // Each new combination whose name pair equals an earlier entry's is replaced by that
        // earlier object, so fields filled in for it are kept; if several match, the last one
        // wins. For example, old [(Red,S)] and new [(Red,S),(Blue,S)] keep the old Red/S object
        // plus a fresh Blue/S.
        if (!goodsCreateVo!!.goodsSpecList.isNullOrEmpty()) {
            for (i in temList.indices) {
                for (j in goodsCreateVo!!.goodsSpecList!!.indices) {
                    if (temList[i].goodsSpecName1 == goodsCreateVo!!.goodsSpecList!![j].goodsSpecName1) {
                        if (temList[i].goodsSpecName2 == goodsCreateVo!!.goodsSpecList!![j].goodsSpecName2) {
                            temList[i] = goodsCreateVo!!.goodsSpecList!![j]
                        }
                    }
                }
            }
        }

        /***
         * 接上库流程，商家不填写这种规格，应该去除
         */
        if (isStock()) {
            // Walks backwards so that removeAt does not shift indices still to be visited. Any
            // entry with a null goodsSpecDiscount is removed, whether fresh or carried over.
            for (i in temList.size - 1 downTo 0) {
                if (temList[i].goodsSpecDiscount == null) {
                    temList.removeAt(i)
                }
            }
        }

        // The combined list replaces the old one on the same object before it is sent on. Request
        // code 1 is not checked in onActivityResult.
        goodsCreateVo!!.goodsSpecList = temList

        startActivityForResult(Intent(this, GoodsSpecAdd2Activity::class.java).apply {
            putExtra("goodsCreateVo", goodsCreateVo)
        }, 1)
    }

    private fun addSpec() {
        // Both titles are read even when dimension two is hidden; only title one must be
        // non-blank.
        val specTitle1 = findViewById<EditText>(R.id.item_goods_spec_type_et_name).text.trim().toString()
        val specTitle2 = findViewById<EditText>(R.id.item_goods_spec_type_et_name2).text.trim().toString()
        if (TextUtils.isEmpty(specTitle1)) {
            showToast("请输入分类一名称")
            return
        }
        val temList = mutableListOf<GoodsCreateVo.GoodsSpec>()
        // With no dimension-two names, each name-one value gets one entry with title2 and name2
        // left unset. Otherwise the result is the full cross product, name-one major: [Red, Blue]
        // × [S, M, L] gives 6 entries, Red/S, Red/M, Red/L, Blue/S, and so on. An empty name-one
        // list yields an empty list.
        for (goodsSpecName1 in goodsSpecNameList) {
            if (goodsSpecName2List.isEmpty()) {
                val goodsSpec = GoodsCreateVo.GoodsSpec()
                goodsSpec.apply {
                    this.specTitle1 = specTitle1
                    this.goodsSpecName1 = goodsSpecName1
                }
                temList.add(goodsSpec)
            } else {
                for (i in goodsSpecName2List.indices) {
                    val goodsSpec = GoodsCreateVo.GoodsSpec()
                    goodsSpec.apply {
                        this.specTitle1 = specTitle1
                        this.specTitle2 = specTitle2
                        this.goodsSpecName1 = goodsSpecName1
                        this.goodsSpecName2 = goodsSpecName2List[i]
                    }
                    temList.add(goodsSpec)
                }
            }
        }
        complete(temList)
    }

    private fun setStockData() {
        // Stock mode keeps the loaded specs fixed: the titles and the add-dimension button are
        // disabled, and all add and delete controls for names are hidden.
        findViewById<EditText>(R.id.item_goods_spec_type_et_name).isEnabled = false
        findViewById<LinearLayout>(R.id.goods_spec_add_ll_add_spec2).isEnabled = false
        findViewById<EditText>(R.id.item_goods_spec_type_et_name2).isEnabled = false
        findViewById<ImageView>(R.id.item_goods_spec_type_iv_del).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.item_goods_spec_type_tl_add_spec).visibility = View.GONE
        findViewById<ImageView>(R.id.item_goods_spec_type_iv_del2).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.item_goods_spec_type_tl_add_spec2).visibility = View.GONE

    }


    private fun isStock(): Boolean {
        // Only the exact string "Y" counts as stock mode.
        return goodsCreateVo!!.isAddStock == "Y"
    }

    /**
     * 获取规格一的输入
     */
    private fun getSpec1(type: Int) {
        // Typed text is written back in place, so rows before a blank one are already updated when
        // the blank check stops the loop.
        for (i in goodsSpecNameList.indices){
            // Reads each row's typed text back from its laid-out view; a position with no view
            // attached keeps its stored value. Blank text stops only the complete flow.
            val itemView = findViewById<RecyclerView>(R.id.goods_spec_type_rv).layoutManager!!.findViewByPosition(i)
            if (itemView == null) {
                if (type == SPEC_COMPLETE && goodsSpecNameList[i].trim() == "") {
                    showToast("请输入规格名")
                    return
                }
                continue
            }
            val delIcon = itemView.findViewById<View>(R.id.item_goods_spec_new_iv_del) as ImageView
            // Trimming with it <= ' ' strips spaces and control characters from both ends.
            val value = (itemView.findViewById<View>(R.id.item_goods_spec_new_et_spec_name) as EditText).text.toString().trim { it <= ' ' }
            if (type == SPEC_COMPLETE&&value==""){
                showToast("请输入规格名")
                return
            }
            goodsSpecNameList[i] = value
        }
        // On complete, dimension two is checked next. On add, an empty name is appended and the
        // rows are rebound; this runs after the write-back so the list already holds the typed
        // text.
        if (type == SPEC_COMPLETE){
            getSpec2(type)
        }else if (type==SPEC_ADD){
            goodsSpecNameList.add("")
            goodsSpecAdapter!!.notifyDataSetChanged()
        }

    }
    /**
     * 获取规格二的输入
     */
    private fun getSpec2(type: Int) {
        // Same pass over dimension two. An empty list passes straight through, so complete goes on
        // to addSpec.
        for (i in goodsSpecName2List.indices){
            val itemView = findViewById<RecyclerView>(R.id.goods_spec_type_rv2).layoutManager!!.findViewByPosition(i)
            if (itemView == null) {
                if (type == SPEC_COMPLETE && goodsSpecName2List[i].trim() == "") {
                    showToast("请输入规格名")
                    return
                }
                continue
            }
            val delIcon = itemView.findViewById<View>(R.id.item_goods_spec_new_iv_del) as ImageView
            val value = (itemView.findViewById<View>(R.id.item_goods_spec_new_et_spec_name) as EditText).text.toString().trim { it <= ' ' }
            if (type == SPEC_COMPLETE&&value==""){
                showToast("请输入规格名")
                return
            }
            goodsSpecName2List[i] = value
        }
        if (type == SPEC_COMPLETE){
            addSpec()
        }else if (type==SPEC_ADD){
            goodsSpecName2List.add("")
            goodsSpec2Adapter!!.notifyDataSetChanged()
        }

    }

    /**
     * 删除规格一
     */
    private fun delSpecName() {
        // Clears only the title and keeps the name list, so a later addSpec stops on the empty
        // title.
        findViewById<EditText>(R.id.item_goods_spec_type_et_name).setText("")
    }
    /**
     * 删除规格二
     */
    private fun delSpec2Name() {
        // Removing dimension two empties its name list, so addSpec then builds single-dimension
        // entries.
        hideSpec2()
        goodsSpecName2List.clear()
        findViewById<EditText>(R.id.item_goods_spec_type_et_name2).setText("")
    }

    private fun showSpec2() {
        // showSpec2 and hideSpec2 keep exactly one of the two views visible: the add-dimension-two
        // button or the dimension-two section.
        findViewById<LinearLayout>(R.id.goods_spec_add_ll_add_spec2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.goods_spec_add_ll2).visibility = View.VISIBLE
    }

    private fun hideSpec2() {
        findViewById<LinearLayout>(R.id.goods_spec_add_ll_add_spec2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.goods_spec_add_ll2).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result with data, whatever the request code, replaces goodsCreateVo and is
        // relayed to this screen's caller before finishing. A cancel leaves this screen open with
        // its edits.
        if (resultCode == Activity.RESULT_OK && data != null) {
            goodsCreateVo = data.getParcelableExtra("goodsCreateVo")
            val intent = Intent().apply {
                putExtra("goodsCreateVo", goodsCreateVo)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
