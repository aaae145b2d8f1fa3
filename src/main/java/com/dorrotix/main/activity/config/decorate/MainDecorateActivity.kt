/*
 * Shows the shop decoration screen: one list item for every DecorateModel template, with the
 * shop's current template passed to the adapter, and tapping an item opens an editor for it.
 * initView registers with EventBus, sets up the RecyclerView and asks DecorateInfoImple for the
 * shop's decoration info. The reply arrives in getData, which stores flags in spUtils and fills
 * itemList. A RESULT_OK activity result or either update event clears itemList and requests again,
 * so the list is rebuilt rather than appended to. The EventBus registration in initView is paired
 * with the unregister in onDestroy.
 */
package com.dorrotix.main.activity.config.decorate

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.decorate.DecorateAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateAddVo
import com.dorrotix.main.model.decorate.DecorateInfoModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.DecorateModel
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.decorate.info.DecorateInfoImple
import com.dorrotix.main.presenter.decorate.info.DecorateInfoListener
import com.dorrotix.base.utils.CommUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @Description 店铺装修
 */
class MainDecorateActivity : BaseActivity(), DecorateInfoListener {

    private lateinit var decorateInfoImple: DecorateInfoImple
    /**
     * Set to true only when the reply carries data; getData mirrors it into spUtils as
     * "isDecorateAdd".
     */
    private var decorateAdd: Boolean = false
    private lateinit var decorateAdapter: DecorateAdapter
    /**
     * Keeps "-1" until a reply with data supplies a template.
     */
    private var template: String = "-1" //当前的模板
    /**
     * Filled only by getData, with one entry per DecorateModel, so it must be cleared before each
     * new request or the entries repeat.
     */
    private var itemList = mutableListOf<DecorateAddVo>()

    override fun getResourceId(): Int {
        return R.layout.main_activity_decorate
    }

    override fun initView() {
        // Needed before any MyEventBusEvent can reach onEvent.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = ("店铺装修")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        decorateInfoImple = DecorateInfoImple(this, this)
        decorateAdapter = DecorateAdapter(this, itemList)
        val consts = HashMap<String, Int>()
        consts["top_decoration"] = 20
        findViewById<RecyclerView>(R.id.decorate_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(consts))
        findViewById<RecyclerView>(R.id.decorate_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.decorate_rv).adapter = decorateAdapter
        addListener()
        requestForDecorateInfo()
    }

    private fun addListener() {
        decorateAdapter.setOnItemClickListener(object : DecorateAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // An item whose label reads "不可切换" is ignored, so no editor opens for it.
                if (view.findViewById<TextView>(R.id.item_decorate_tv_label).text.toString() == "不可切换") {
                    return
                }
                val intent: Intent
                // Only the MODEL_COMPANY template opens MainDecorateCompanyActivity; every other
                // template opens MainDecorateDisActivity.
                if (itemList[position].template == DecorateModel.MODEL_COMPANY.template) {
                    intent = Intent(this@MainDecorateActivity, MainDecorateCompanyActivity::class.java)
                } else {
                    intent = Intent(this@MainDecorateActivity, MainDecorateDisActivity::class.java)
                }
                // The cast selects the Parcelable overload of putExtra.
                intent.putExtra("data", itemList[position] as Parcelable)
                startActivity(intent)
            }
        })
    }

    /**
     * 请求装修信息
     */
    private fun requestForDecorateInfo() {
        // The shop id is read from spUtils under "shopId".
        decorateInfoImple.decorateInfo(spUtils.getString("shopId"))
    }

    override fun getData(decorateInfoModel: DecorateInfoModel) {
        // Any code other than "0" returns early and leaves the list, the flags and the template
        // unchanged.
        if (decorateInfoModel.code != "0") {
            return
        }

        val data = decorateInfoModel.data
        if (data != null) {
            decorateAdd = true
            spUtils.put("isDecorateAdd", true)
            // shippingMode is written only when data exists, so a null reply keeps the stored
            // value.
            spUtils.put("shippingMode", data.shippingMode)
        } else {
            decorateAdd = false
            spUtils.put("isDecorateAdd", false)
        }

        // For example, data.template "2" gives "2", while a null data keeps the previous value,
        // which is "-1" on the first load.
        template = data?.template ?: template
        spUtils.put("curTemplate", template)

        // Title, template and image differ per model, but every item gets the same banner and
        // content fields from data, or null when data is null.
        DecorateModel.values().forEach { decorateModel ->
            try {
                itemList.add(DecorateAddVo().apply {
                    title = decorateModel.title
                    this.template = decorateModel.template
                    image = CommUtil.getDecorateImgByTemplate(this@MainDecorateActivity, decorateModel.template)
                    banner = data?.banner
                    banner1 = data?.banner1
                    banner2 = data?.banner2
                    bannerUrl = data?.bannerUrl
                    bannerUrl1 = data?.bannerUrl1
                    bannerUrl2 = data?.bannerUrl2
                    content = data?.content
                    contentName = data?.contentName
                    aboutCompany = data?.aboutCompany
                    goodsTypeId = data?.goodsTypeId
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Gives the adapter the current template after the list is rebuilt, and before it redraws.
        decorateAdapter.setmTemplate(template)
        decorateAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Cleared before the new request so that getData does not append a second set of
            // items.
            itemList.clear()
            requestForDecorateInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 事件总线处理
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        val message = myEventBusEvent.message
        // Only these two ActivityType messages trigger a reload; any other message is ignored.
        if (message == ActivityType.DECORATE_SERVER_MODE_UPDATE_SUCC.name || message == ActivityType.DECORATE_MODE_UPDATE_SUCC.name) {
            itemList.clear()
            requestForDecorateInfo()
        }
    }

    /**
     * The request callbacks are empty, so no progress is shown and errors are dropped silently.
     */
    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun showError(error: String) {
    }
}
