/*
 * Lets the user create a position or, when a roleId extra is passed, edit an existing one, and
 * choose which menu groups it grants from a two-column grid. Loading runs as a fixed chain:
 * initView requests the menus already granted to the role, that callback fills
 * currentAuthorityList and then requests the logged-in admin's own menus, and that callback builds
 * itemList from the bundled menu.json and refreshes the adapter. On completion the form is
 * checked, the menu ids of the selected groups are collected, and an add or update request is
 * sent. A successful reply posts POST_INFO_MODIFY_SUCC on EventBus and closes the screen.
 */
package com.dorrotix.main.activity.accountmanage

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.AuthorityListAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.MenuIdsModel
import com.dorrotix.main.model.authority.AuthorityListByAccountModel
import com.dorrotix.main.model.authority.AuthoritySelectByPostModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.post.PostAddModel
import com.dorrotix.main.model.post.PostUpdateModel
import com.dorrotix.main.presenter.authority.listByAccount.AuthorityListByAccountImple
import com.dorrotix.main.presenter.authority.listByAccount.AuthorityListByAccountListener
import com.dorrotix.main.presenter.authority.listByPost.AuthoritySelectByPostImple
import com.dorrotix.main.presenter.authority.listByPost.AuthoritySelectByPostListener
import com.dorrotix.main.presenter.post.add.PostAddImple
import com.dorrotix.main.presenter.post.add.PostAddListener
import com.dorrotix.main.presenter.post.update.PostUpdateImple
import com.dorrotix.main.presenter.post.update.PostUpdateListener
import com.dorrotix.main.util.DBUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.EventBus

/**
 * The three shared callbacks onRequestStart, showError and onRequestFinish serve all four
 * presenters, so every request shows and hides the same loading view and reports errors the same
 * way.
 */
class PositionCreateActivity : BaseActivity(), PostAddListener, PostUpdateListener,
    AuthorityListByAccountListener, AuthoritySelectByPostListener {

    private var postAddImple: PostAddImple? = null
    private var postUpdateImple: PostUpdateImple? = null
    private var authorityListByAccountImple: AuthorityListByAccountImple? = null
    private var authoritySelectByPostImple: AuthoritySelectByPostImple? = null

    private var authorityListAdapter: AuthorityListAdapter? = null

    /**
     * Menu ids already granted to the role being edited, filled by the select-by-post callback and
     * read by setMenuData to decide which groups start checked.
     */
    private val currentAuthorityList = ArrayList<Int>()
    /**
     * Rows handed to the adapter by reference, each a map with "menus" (one MenuIdsModel group)
     * and "check" (whether that group starts selected); it must be changed in place, not
     * reassigned, or the adapter keeps showing the old list.
     */
    private var itemList: MutableList<Map<String, Any>> = ArrayList()

    /**
     * -1 means create mode; any other value means edit mode and is sent as roleId in the update
     * request.
     */
    private var roleId = -1

    override fun getResourceId(): Int {
        return R.layout.activity_position_create
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "新建岗位"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.position_create_btn_complete).setOnClickListener { complete() }

        // Defaults to -1 when the extra is absent, which is how the create button in the position
        // list opens this screen.
        roleId = intent.getIntExtra("roleId", -1)

        postAddImple = PostAddImple(this, this)
        postUpdateImple = PostUpdateImple(this, this)
        authorityListByAccountImple = AuthorityListByAccountImple(this, this)
        authoritySelectByPostImple = AuthoritySelectByPostImple(this, this)
        authorityListAdapter = AuthorityListAdapter(this, itemList)

        val spacesMap = HashMap<String, Int>()
        spacesMap["bottom_decoration"] = 2
        findViewById<RecyclerView>(R.id.position_create_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                spacesMap
            )
        )
        findViewById<RecyclerView>(R.id.position_create_rv).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.position_create_rv).adapter = authorityListAdapter

        // In edit mode the title is changed and both fields are prefilled from the extras, with
        // missing strings becoming empty text.
        if (roleId != -1) {
            findViewById<TextView>(R.id.title_top_tv_name).text = "岗位编辑"
            val roleName = intent.getStringExtra("roleName") ?: ""
            val roleContent = intent.getStringExtra("roleContent") ?: ""

            findViewById<EditText>(R.id.position_create_et_name).setText(roleName)
            findViewById<EditText>(R.id.position_create_et_desc).setText(roleContent)
        }

        // Starts the load chain in both modes; in create mode -1 is passed as the role id.
        requestForAuthorityListByPost()
    }

    /**
     * Blank name or description (after trimming) stops with a toast before any request is made;
     * shopId is added only for a new position and roleId only for an update.
     */
    private fun complete() {
        val strName = findViewById<EditText>(R.id.position_create_et_name).text.toString().trim()
        val strDesc = findViewById<EditText>(R.id.position_create_et_desc).text.toString().trim()

        if (strName == "") {
            showToast("请填写岗位名称")
            return
        }

        if (strDesc == "") {
            showToast("请填写岗位描述")
            return
        }

        val menuIds = getMenuIds()

        val requestMap = HashMap<String, Any>()
        requestMap["roleName"] = strName
        requestMap["roleContent"] = strDesc
        // With no group selected the key is left out rather than sent as an empty list.
        if (menuIds.isNotEmpty()) {
            requestMap["menuIds"] = menuIds
        }

        if (roleId == -1) {
            requestMap["shopId"] = spUtils.getString("shopId")
            requestForPostAdd(requestMap)
        } else {
            requestMap["roleId"] = roleId
            requestForPostUpdate(requestMap)
        }
    }

    /**
     * Treats each entry of the adapter's item collection as a position in itemList and flattens
     * every menuId of those groups into one list; e.g. selected positions 0 and 2 holding 3 and 2
     * menus give 5 ids, in position order.
     */
    private fun getMenuIds(): ArrayList<Int> {
        val menuIds = ArrayList<Int>()
        val list = authorityListAdapter!!.item
        for (pos in list) {
            for (j in 0 until (itemList[pos]["menus"] as MenuIdsModel).list.size) {
                menuIds.add((itemList[pos]["menus"] as MenuIdsModel).list[j].menuId)
            }
        }
        return menuIds

    }

    private fun requestForPostAdd(requestMap: Map<String, Any>) {
        postAddImple!!.postAdd(requestMap)
    }

    private fun requestForPostUpdate(requestMap: Map<String, Any>) {
        postUpdateImple!!.postUpdate(requestMap)
    }

    /**
     * Only code "0" counts as success; otherwise the server message is shown and the screen stays
     * open for another try, and on success the event lets the position list reload.
     */
    override fun getData(postAddModel: PostAddModel) {
        if ("0" != postAddModel.code) {
            showToast(postAddModel.message)
            return
        }

        EventBus.getDefault().post(MyEventBusEvent(ActivityType.POST_INFO_MODIFY_SUCC.name))
        finish()
    }

    /**
     * Handled exactly like an add reply.
     */
    override fun getData(postUpdateModel: PostUpdateModel) {
        if ("0" != postUpdateModel.code) {
            showToast(postUpdateModel.message)
            return
        }

        EventBus.getDefault().post(MyEventBusEvent(ActivityType.POST_INFO_MODIFY_SUCC.name))
        finish()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    private fun requestForAuthorityListByPost() {
        authoritySelectByPostImple!!.authoritySelectByPost(roleId)

    }

    /**
     * Only a successful reply moves on to the account request, so a failure here ends the chain
     * with an empty grid.
     */
    override fun getData(authoritySelectByPostModel: AuthoritySelectByPostModel) {
        if ("0" != authoritySelectByPostModel.code) {
            showToast(authoritySelectByPostModel.message)
            return
        }

        var i = 0
        val size = authoritySelectByPostModel.data.size
        while (i < size) {
            currentAuthorityList.add(authoritySelectByPostModel.data[i].menuId)
            i++
        }

        requestForAuthorityListByAccount()
    }

    private fun requestForAuthorityListByAccount() {
        // The admin id comes from stored preferences, so the offered groups depend on who is
        // logged in.
        authorityListByAccountImple!!.authorityListByAccount(spUtils.getString("adminId"))
    }

    /**
     * These ids decide which menu groups the current admin may hand out.
     */
    override fun getData(authorityListByAccountModel: AuthorityListByAccountModel) {
        if ("0" != authorityListByAccountModel.code) {
            showToast(authorityListByAccountModel.message)
            return
        }

        val authorityList = ArrayList<Int>()

        var i = 0
        val size = authorityListByAccountModel.data.size
        while (i < size) {
            authorityList.add(authorityListByAccountModel.data[i].menuId)
            i++
        }

        setMenuData(authorityList)
        // Needed because setMenuData only appends to the list the adapter already holds.
        authorityListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Parses menu.json into MenuIdsModel groups and adds a row only for groups where the admin
     * holds at least one menu; the row is checked when any menu of the group is already granted to
     * the role. Example: group menus 5, 6, 7 with the admin holding 6 and the role holding 7 gives
     * a checked row, while a group with none of its menus held by the admin is skipped. Any
     * exception is printed and keeps the rows added before it.
     */
    private fun setMenuData(authorityList: List<Int>) {
        try {
            val jsonString = DBUtil.getJson("menu.json", this)
            val gson = Gson()
            val score = gson.fromJson<Any>(jsonString,
                    object : TypeToken<List<MenuIdsModel>>() {}.type) as MutableList<MenuIdsModel>
            for (i in score) {
                val map = HashMap<String, Any>()
                map["menus"] = i

                //根据自己拥有的权限列表 显示我的操作权限列表
                for (k in 0 until i.list.size) {
                    if (authorityList.contains(i.list[k].menuId)) {
                        //父类目录是否展示
                        var outerCheck = false

                        for (j in 0 until i.list.size) {
                            if (currentAuthorityList.contains(i.list[j].menuId)) {
                                outerCheck = true
                                break
                            }
                        }

                        map["check"] = outerCheck

                        itemList.add(map)
                        // Stops after the first matching menu so a group is added at most once.
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
