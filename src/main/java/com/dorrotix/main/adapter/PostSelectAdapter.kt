/*
 * Shows roles from a list of maps as checkable rows, tracks which adapter positions are checked,
 * and loads each row's permission summary over the network. onBindViewHolder fills a recycled
 * ViewHolder and restores its checkbox from positionList. It then starts
 * requestForAuthoritySelect, whose callback turns the returned menu ids into module names through
 * getMenuData. positionList and boundSet are shared by binding and the checkbox listeners;
 * clearPosition resets both, and getItem hands positionList to callers.
 */
package com.dorrotix.main.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.activity.accountmanage.PositionCreateActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.MenuIdsModel
import com.dorrotix.main.model.authority.AuthoritySelectByPostModel
import com.dorrotix.main.util.DBUtil
import com.dorrotix.main.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call

class PostSelectAdapter(
    private val context: Context,
    private val itemList: List<Map<String, Any>>
) :
    RecyclerView.Adapter<PostSelectAdapter.ViewHolder>() {
    /**
     * Adapter positions of checked rows, added on check or first flagged bind and removed on uncheck.
     */
    private val positionList = ArrayList<Int>()

    /**
     * Positions whose "check" flag has already been copied into positionList.
     */
    private val boundSet = HashSet<Int>()

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * 权限数据
     */
    private fun getMenuData(authorityList: List<Int>): String {
        // Builds a space-separated list of module names, adding a module once when any of its menu
        // ids is in authorityList; for ids [3, 9], module A holding 3 and 4 and module B holding 9
        // give "A B " with a trailing space.
        val result = StringBuilder()
        try {
            val json = DBUtil.getJson("menu.json", context)
            val data = Gson().fromJson<Any>(
                json,
                object : TypeToken<List<MenuIdsModel>>() {}.type
            ) as MutableList<MenuIdsModel>
            for (i in data.indices) {
                val innerData = data[i]
                val list = innerData.list
                for (j in list.indices) {
                    val jModel: MenuIdsModel.X = list[j]
                    if (authorityList.contains(jModel.menuId)) {
                        result.append(innerData.moduleName).append(" ")
                        // Stops at the first matching id, so a module with several granted ids is
                        // named only once.
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result.toString()
    }

    /**
     * 权限查询
     */
    private fun requestForAuthoritySelect(holder: ViewHolder, roleId: Int) {
        OkHttpStoreManager.get(
            "https://m.shop.example/gateway/store-platform/shop/menu/list/roleId/" + roleId,
            object : BaseCallBack<AuthoritySelectByPostModel>() {
                override fun onStart() {}
                override fun onSuccess(authoritySelectByPostModel: AuthoritySelectByPostModel) {
                    // Any code other than "0" is shown as a toast and leaves the row's text
                    // unchanged.
                    if (authoritySelectByPostModel.code != "0") {
                        ToastUtils.showToast(context, authoritySelectByPostModel.message)
                        return
                    }
                    // With no menu ids, the row keeps the bare label set during binding.
                    if (authoritySelectByPostModel.data.isEmpty()) return
                    val list: MutableList<Int> = ArrayList()
                    val size = authoritySelectByPostModel.data.size
                    for (i in 0 until size) {
                        list.add(authoritySelectByPostModel.data[i].menuId)
                    }
                    // The holder may have been rebound to another role while the request ran; a
                    // holder bound to role 5 and then recycled for role 7 ignores the late answer
                    // for 5.
                    if (holder.tvAuthority.tag != roleId) return
                    holder.tvAuthority.text = "权限：" + getMenuData(list)
                }

                override fun onError(code: Int) {}
                override fun onFailure(call: Call, e: IOException) {}
                override fun onFinish() {}
            })
    }

    /**
     * Caches the four child views of one row so binding does not look them up again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.item_post_select_tv_name)
        var tvAuthority: TextView = itemView.findViewById(R.id.item_post_select_tv_authority)
        var ivEdit: ImageView = itemView.findViewById(R.id.item_post_select_iv_edit)
        var checkBox: CheckBox = itemView.findViewById(R.id.item_post_select_check)
    }

    /**
     * 用于回调的接口
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Clearing boundSet as well lets rows flagged "check" be added again on their next bind.
     */
    fun clearPosition() {
        positionList.clear()
        boundSet.clear()
    }

    /**
     * Returns positionList itself, not a copy, so callers see later check changes.
     */
    fun getItem():List<Int>{
        return positionList
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * 设置回调监听
     *
     * @param listener 实现OnItemClickListener接口
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(holder:ViewHolder, position: Int) {
        // These casts throw if a map lacks the key or holds another type, and the same holds for
        // the "check" flag below.
        val roleName = itemList[position]["roleName"] as String
        val roleContent = itemList[position]["roleContent"] as String
        val roleId = itemList[position]["roleId"] as Int
        // Rows flagged "check" in the data are added here on their first bind, so they appear ticked.
        if ((itemList[position]["check"] as Boolean) && boundSet.add(position)) {
            positionList.add(position)
        }

        // 将position保存在checkBox的Tag中，以便点击时进行获取
        holder.checkBox.tag = position
        // Removing the old listener first keeps the restore below from adding or removing
        // positions through it.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = positionList.contains(holder.checkBox.tag as Int)
        holder.tvName.text = roleName
        // Every bind starts a new request, and its callback writes into this holder only if it
        // is still bound to the same role when it returns.
        holder.tvAuthority.tag = roleId
        holder.tvAuthority.text = "权限："
        requestForAuthoritySelect(holder, roleId)
        //设置复选框点击事件
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val position = buttonView.tag as Int
            if (isChecked) {
                positionList.add(position)
            } else {
                // For a list of Int, Kotlin's remove removes by value, so this drops one entry
                // equal to position rather than the element at that index.
                positionList.remove(position)
            }
        }

        holder.ivEdit.setOnClickListener {
            val intent = Intent(context, PositionCreateActivity::class.java)
            intent.putExtra("roleId", roleId)
            intent.putExtra("roleName", roleName)
            intent.putExtra("roleContent", roleContent)
            context.startActivity(intent)
        }

        // position is the value captured at bind time, not re-read when the row is tapped.
        holder.itemView.setOnClickListener { view -> // 如果设置了回调，则设置点击事件
            onItemClickListener?.onItemClick(holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_post_select, parent, false)
        return ViewHolder(view)
    }
}
