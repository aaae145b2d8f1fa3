/*
 * Shows the shop's content modules in a swipe list and lets the user open, add or delete them.
 * Every onResume calls refreshData, which clears the shared list and requests page 1 again. This
 * also runs on returning from MainDecorateContentActivity, so edits made there appear here. A
 * swipe-menu tap opens a confirm dialog and then sends a delete request; a successful delete
 * reloads the whole list. Both presenters report back through this activity: onRequestStart and
 * onRequestFinish toggle the loading view, and the two getData overloads handle the results.
 */
package com.dorrotix.main.activity.config.decorate

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.decorate.DecorateContentAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.decorate.DecorateContentDelModel
import com.dorrotix.main.model.decorate.DecorateContentPageModel
import com.dorrotix.main.presenter.decorate.content.del.DecorateContentDelImple
import com.dorrotix.main.presenter.decorate.content.del.DecorateContentDelListener
import com.dorrotix.main.presenter.decorate.content.page.DecorateContentPageImple
import com.dorrotix.main.presenter.decorate.content.page.DecorateContentPageListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenu
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import java.io.Serializable

/**
 * 文件名: MainDecorateContentListActivity
 * 类描述: 内容模块列表
 */
class MainDecorateContentListActivity : BaseActivity(), DecorateContentPageListener, DecorateContentDelListener {

    // 内容模块分页接口
    private lateinit var decorateContentPageImple: DecorateContentPageImple

    /**
     * Delete presenter; its result arrives in getData(DecorateContentDelModel).
     */
    private lateinit var decorateContentDelImple: DecorateContentDelImple

    // 内容模块适配器
    private lateinit var decorateContentAdapter: DecorateContentAdapter

    // 内容模块集合
    private var contentList: MutableList<DecorateContentPageModel.DataBean.ListBean> = arrayListOf()

    /**
     * refreshData resets this to 1 and nothing here increments it, so only the first page is ever
     * requested.
     */
    private var pageNo = 1
    /**
     * With pageSize 99, the single page holds at most 99 modules.
     */
    private var pageSize = 99

    override fun getResourceId(): Int {
        return R.layout.main_activity_decorate_content_list
    }

    /**
     * The adapter receives the contentList reference itself, so later clear and addAll calls on
     * that list only need notifyDataSetChanged to show up.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "内容模块管理"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.decorate_content_list_btn_save).setOnClickListener {
            contentConfig()
        }

        // 初始化接口
        decorateContentPageImple = DecorateContentPageImple(this, this)
        // Both presenters get this activity as context and listener, so their callbacks land in
        // the methods below.
        decorateContentDelImple = DecorateContentDelImple(this, this)

        // 初始化适配器
        decorateContentAdapter = DecorateContentAdapter(this, contentList)

        // 列表
        findViewById<SwipeMenuRecyclerView>(R.id.decorate_content_list_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                hashMapOf("top_decoration" to 2)
            )
        )
        findViewById<SwipeMenuRecyclerView>(R.id.decorate_content_list_rv).layoutManager =
            LinearLayoutManager(this)
        // 设置左滑菜单
        findViewById<SwipeMenuRecyclerView>(R.id.decorate_content_list_rv).setSwipeMenuCreator(object :
            SwipeMenuCreator {
            // Each row gets one red delete item on its right side; -1 is the layout match-parent
            // value, so the item fills the row height, with a width of 210.
            override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, position: Int) {
                val diyItem = SwipeMenuItem(mContext)
                diyItem.setHeight(-1).setWidth(210).setText("删除")
                    .setTextColor(Color.WHITE).setBackgroundColor(Color.RED)
                // Assumes the library always supplies a right menu; a null one would throw here.
                rightMenu!!.addMenuItem(diyItem)
            }
        })

        // 设置侧边菜单点击事件
        findViewById<SwipeMenuRecyclerView>(R.id.decorate_content_list_rv).setSwipeMenuItemClickListener(
            object : SwipeMenuItemClickListener {
                // The menu is closed before the dialog opens so the row is not left slid open;
                // adapterPosition indexes contentList.
                override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
                    menuBridge!!.closeMenu()
                    showDelDialog(adapterPosition)
                }
            })
        findViewById<SwipeMenuRecyclerView>(R.id.decorate_content_list_rv).adapter = decorateContentAdapter

        // Runs after the adapter exists, since the click listener is set on it.
        addListener()
    }

    private fun addListener() {
        // 添加列表点击监听器
        decorateContentAdapter.setOnItemClickListener(object : DecorateContentAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // 跳转内容配置页面
                val intent = Intent(this@MainDecorateContentListActivity, MainDecorateContentActivity::class.java)
                // The row's bean is sent under "contentData" so the editor opens with that
                // module's existing data.
                intent.putExtra("contentData", contentList[position] as Serializable)

                startActivity(intent)
            }
        })
    }

    private fun contentConfig() {
        // 跳转添加内容模块页面
        val intent = Intent(this@MainDecorateContentListActivity, MainDecorateContentActivity::class.java)
        // A blank ListBean is sent under the same "contentData" key, so the editor receives the
        // same extra type whether adding or editing.
        intent.putExtra("contentData", DecorateContentPageModel.DataBean.ListBean())
        startActivity(intent)
    }

    /**
     * Runs after initView on first start and again whenever the user returns from the editor.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * The list is cleared and redrawn before the request, so stale rows are not shown while
     * loading; getData appends the fresh rows.
     */
    private fun refreshData() {
        pageNo = 1
        contentList.clear()
        decorateContentAdapter.notifyDataSetChanged()

        // 获取内容模块
        requestForContentPage()
    }

    private fun requestForContentDel(contentId: Int) {
        decorateContentDelImple.decorateContentDel(contentId)
    }

    // 请求内容模块列表
    private fun requestForContentPage() {
        val map: MutableMap<String, Any> = HashMap()
        // shopId comes from shared preferences, and !! throws if it was never stored.
        map["shopId"] = spUtils.getString("shopId")!!
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        decorateContentPageImple.decorateContentPage(map)
    }

    /**
     * Shared by both presenters, so any list or delete request shows the loading view.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Delete result: code "0" means success, and the whole list is reloaded; any other code only
     * shows the server message.
     */
    override fun getData(decorateContentDelModel: DecorateContentDelModel) {
        if (decorateContentDelModel.code != "0") {
            showToast(decorateContentDelModel.message)
            return
        }

        refreshData()
    }

    /**
     * Page result: on a non-zero code only the message is shown; total 0 redraws the
     * already-cleared list as empty; an empty size returns without change; otherwise the rows are
     * appended, e.g. total 3 with 3 items gives 3 rows.
     */
    override fun getData(decorateContentPageModel: DecorateContentPageModel) {
        if (decorateContentPageModel.code != "0") {
            showToast(decorateContentPageModel.message)
            return
        }

        val data = decorateContentPageModel.data

        if (data.total == 0) {
            decorateContentAdapter.notifyDataSetChanged()
            return
        }
        if (data.size == 0) {
            return
        }

        contentList.addAll(data.list)
        decorateContentAdapter.notifyDataSetChanged()
    }

    /**
     * The position from the swipe is read when Confirm is tapped, and that row's contentId is sent
     * as an Int.
     */
    private fun showDelDialog(position: Int) {
        // 弹框
        val builder = CustomDialog.Builder(this)
        builder.setMessage("确认删除此模块？")
        builder.setPositiveButton("确认",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // 删除该模块
                requestForContentDel(contentList[position].contentId.toInt())
            })
        builder.setNegativeButton("取消",
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.create().show()
    }
}
