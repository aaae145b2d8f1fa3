/*
 * Shows a list of goods as rows, each with a checkbox, and keeps a shared selection list of
 * ListFullnameGoodsBean entries. Clicking a checkbox fetches that goods' spec list over HTTP, and
 * the selection changes only when the callback runs. Ticking adds one entry per spec, or one entry
 * built from the row's own fields; unticking removes every entry with that goodsNo. After each
 * change the refresh listener fires, and binding ticks any row whose goodsNo appears in the
 * selection.
 */
package com.dorrotix.main.adapter.win

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.goods.GoodsSpecListModel
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListModel
import com.dorrotix.main.util.ToastUtils
import com.dorrotix.base.utils.CommUtil
import com.bumptech.glide.Glide

import java.io.IOException

import me.goldze.mvvmhabit.utils.SPUtils

import okhttp3.Call

class WinAddGoodsAdapter(
    private val context: Activity,
    private val itemList: List<WinGoodsListModel.Data.GoodsItem>
) : RecyclerView.Adapter<WinAddGoodsAdapter.ViewHolder>() {

    //存储已选商品
    private var positionList: MutableList<WinCreateVo.ListFullnameGoodsBean> = mutableListOf()

    // 客户ID
    private val customerId: String = SPUtils.getInstance().getString("customerId")

    //刷新页面接口
    private var onRefreshDataListener: OnRefreshDataListener? = null

    //查询商品规格
    private fun requestForGoodsSpec(isChecked: Boolean, position: Int) {
        // The row's fields are read here, before the request, so the async callback works with
        // these captured values rather than reading itemList again.
        val goodsNo = itemList[position].goodsNo
        val goodsImg = itemList[position].goodsImg
        val goodsName = itemList[position].goodsName
        val goodsAmount = itemList[position].goodsAmount
        val goodsCost = itemList[position].goodsCost
        val goodsStock = itemList[position].goodsStock
        OkHttpStoreManager.get("https://m.store.example/gateway/store-platform/goodsSpec/findGoodsSpecListApi?goodsNo="
                + goodsNo, object : BaseCallBack<GoodsSpecListModel>() {
            override fun onSuccess(goodsSpecListModel: GoodsSpecListModel) {
                //未选中设置
                if (!isChecked) {
                    // Unticking still waits for a successful response. iterator.remove() drops
                    // every matching entry without a ConcurrentModificationException, since a
                    // multi-spec goods has several entries that share one goodsNo.
                    val iterator = positionList.iterator()
                    while (iterator.hasNext()) {
                        //判断已选列表中是否有当前对应的商品数据
                        if (iterator.next().goodsNo == goodsNo) {
                            //移除
                            iterator.remove()
                        }
                    }
                    //刷新页面
                    if (onRefreshDataListener != null) {
                        onRefreshDataListener!!.onRefreshData()
                    }
                    return
                }
                // The per-spec branch needs code "0" and a non-empty list. For example, a goods
                // with 3 specs adds 3 entries, each taking its price, cost and stock from its own
                // spec.
                if ("0" == goodsSpecListModel.code && !goodsSpecListModel.data.isEmpty()) {
                    for (goodsSpecItem in goodsSpecListModel.data) {
                        //如果是多个规格商品
                        val fullnameGoodsBean = WinCreateVo.ListFullnameGoodsBean().apply {
                            cost = goodsSpecItem.goodsSpecCost
                            this.goodsImg = goodsImg
                            this.goodsName = goodsName
                            this.goodsNo = goodsNo
                            price = goodsSpecItem.goodsSpecAmount
                            stock = goodsSpecItem.goodsSpecStock
                            goodsSpecId = goodsSpecItem.goodsSpecId
                            norms = goodsSpecItem.goodsSpecName
                        }
                        positionList.add(fullnameGoodsBean)
                    }
                } else {
                    // This fallback covers a code other than "0" or an empty spec list. It adds
                    // one entry from the row's own amount, cost and stock, and leaves goodsSpecId
                    // and norms unset.
                    val fullnameGoodsBean = WinCreateVo.ListFullnameGoodsBean().apply {
                        this.cost = goodsCost
                        this.goodsImg = goodsImg
                        this.goodsName = goodsName
                        this.goodsNo = goodsNo
                        this.price = goodsAmount
                        this.stock = goodsStock
                    }
                    positionList.add(fullnameGoodsBean)
                }
                //刷新页面
                if (onRefreshDataListener != null) {
                    onRefreshDataListener!!.onRefreshData()
                }
            }

            // On error or failure the selection list stays as it was before the click, and the row
            // is bound again so its checkbox shows that selection.
            override fun onError(code: Int) {
                ToastUtils.showToast(context, "网络错误")
                notifyItemChanged(position)
            }

            // onStart and onFinish do nothing, so no loading state is shown while the spec request
            // runs.
            override fun onStart() {

            }

            override fun onFinish() {

            }

            override fun onFailure(call: Call, e: IOException) {
                ToastUtils.showToast(context, "请求失败")
                notifyItemChanged(position)
            }


        })
    }


    /**
     * 暴露接口
     */
    interface OnRefreshDataListener {
        /**
         * Called after the selection list has been changed by a spec response.
         */
        fun onRefreshData()
    }


    /**
     * 获取数据
     */
    fun getItem(): MutableList<WinCreateVo.ListFullnameGoodsBean> = positionList

    /**
     * Item个数
     */
    override fun getItemCount(): Int = itemList.size

    /**
     * 设置已选商品
     */
    fun setItem(positionList: MutableList<WinCreateVo.ListFullnameGoodsBean>) {
        // This stores the caller's list object itself, so both sides see each other's later edits.
        // It does not call notify, so rows keep their old checkbox state until they are bound
        // again.
        this.positionList = positionList
    }

    /**
     * 点击事件接口
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Receives whole-row clicks. These clicks are separate from checkbox clicks, which go through
     * requestForGoodsSpec instead.
     */
    private var onItemClickListener: OnItemClickListener? = null


    /**
     * 刷新页面
     */
    fun setOnRefreshDataListener(listener: OnRefreshDataListener) {
        onRefreshDataListener = listener
    }


    /**
     * Item点击事件
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Looks up each child view once per inflated row, so binding can reuse them without calling
     * findViewById again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //商品数据
        var ivPic: ImageView = itemView.findViewById(R.id.item_win_add_goods_iv)//商品图片
        var tvName: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_name)//商品名称
        var tvDiscount: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_money)//商品优惠价
        var tvAmount: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_amount)//商品原价
        var tvStock: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_stock)//商品库存
        var checkBox: CheckBox = itemView.findViewById(R.id.item_win_add_goods_checkbox_choose)//是否选择
    }

    /**
     * 实例化viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //商品View
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_win_add_goods, parent, false)
        return ViewHolder(view)
    }

    /**
     * 数据绑定
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goodsNo = itemList[position].goodsNo//商品编码
        val goodsImg = itemList[position].goodsImg//商品图片
        val goodsName = itemList[position].goodsName//商品名称
        val goodsAmount = itemList[position].goodsAmount//商品原价
        val goodsCost = itemList[position].goodsCost//商品优惠价
        val goodsStock = itemList[position].goodsStock//商品库存
        //复用的View先取消勾选
        holder.checkBox.isChecked = false
        //判断当前用户是否选择商品
        if (positionList.isNotEmpty()) {
            // A match with any entry ticks the row, including an entry for just one spec. The loop
            // does not stop at the first match.
            for (fullnameGoodsBean in positionList) {
                //判断是否是同一个商品
                if (fullnameGoodsBean.goodsNo == goodsNo) {
                    //勾选
                    holder.checkBox.isChecked = true
                }
            }
        }
        Glide.with(context).load(goodsImg).into(holder.ivPic)//图片
        holder.tvName.text = goodsName//名称
        holder.tvStock.text = ("库存" + goodsStock)//库存
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags are
        // kept. Setting it again on a reused row changes nothing.
        holder.tvAmount.paint.flags = holder.tvAmount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//中划线
        // The original amount is shown struck through, and the cost is shown below as the
        // discounted price. Both get a yen sign in front of a formatted number.
        holder.tvAmount.text = "\u00a5" + CommUtil.getCurrencyFormt(goodsAmount.toString())
        holder.tvDiscount.text = "\u00a5%s".format(CommUtil.getCurrencyFormt(goodsCost.toString()))
        // A CheckBox toggles itself before its click listener runs. So isChecked already holds the
        // new state, even though the selection list is only updated after the response arrives.
        holder.checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //是否选中
                val isChecked = holder.checkBox.isChecked
                //根据商品编码查询商品规格
                requestForGoodsSpec(isChecked, position)
            }
        })
        //点击事件
        holder.itemView.setOnClickListener {
            // A null listener means the click is ignored.
            onItemClickListener?.onItemClick(holder.itemView, position)
        }
    }
}
