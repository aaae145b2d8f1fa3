/*
 * Lets a shop choose a technical service fee percentage and submit it as a change request.
 * initView shows the stored percentage, builds both dialogs and presenters, then asks for shop
 * info; a successful reply fills itemList with every whole percent between the allowed bounds.
 * Tapping the fee label opens a bottom sheet listing those values, and picking one updates
 * poundageRatio and the label. Submitting sends the shop id and the ratio as a fraction; a reply
 * with code "0" and data true opens a confirmation dialog that closes the screen with RESULT_OK.
 */
package com.dorrotix.main.activity.shopinfo

import android.app.Dialog
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.TechnicalServiceFeeAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.shop.PhysicalShopApplyModel
import com.dorrotix.main.model.shop.ShopInfoModel
import com.dorrotix.main.presenter.shop.info.ShopInfoImple
import com.dorrotix.main.presenter.shop.info.ShopInfoListener
import com.dorrotix.main.presenter.shop.physicalShopApply.PhysicalShopApplyImple
import com.dorrotix.main.presenter.shop.physicalShopApply.PhysicalShopApplyListener

/**
 * Both presenters report back through this activity, and the two getData overloads are told apart
 * only by their model type.
 */
class TechnicalServiceFeeChangeActivity : BaseActivity(), View.OnClickListener, ShopInfoListener, PhysicalShopApplyListener {

    override fun getResourceId(): Int {
        return R.layout.activity_technical_service_fee_change
    }

    private var dialog1: Dialog? = null
    private var dialog2: Dialog? = null
    private var shopInfoImple: ShopInfoImple? = null
    /**
     * Allowed lower and upper bounds in whole percent, set from the shop info reply.
     */
    private var poundageRatioStart: Int = 0
    private var poundageRatioEnd: Int = 0
    /**
     * Rows for the fee sheet, one map per percent under the key "poundageRatio"; it holds no
     * entries until the shop info reply arrives.
     */
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    private var technicalServiceFeeAdapter: TechnicalServiceFeeAdapter? = null
    /**
     * Chosen fee in whole percent: first read from preferences, then replaced by a pick in the
     * sheet, and converted to a fraction only in submit.
     */
    private var poundageRatio: Int = 0
    private var physicalShopApplyImple: PhysicalShopApplyImple? = null

    override fun initView() {
        val title_top_iv_back: ImageView = findViewById(R.id.title_top_iv_back)
        title_top_iv_back.setOnClickListener(this@TechnicalServiceFeeChangeActivity)
        val title_top_tv_name: TextView = findViewById(R.id.title_top_tv_name)
        title_top_tv_name.setText("技术服务费变更")
        val technical_service_fee_tv_fee: TextView = findViewById(R.id.technical_service_fee_tv_fee)
        technical_service_fee_tv_fee.setOnClickListener(this@TechnicalServiceFeeChangeActivity)
        val technical_service_fee_btn_submit: Button = findViewById(R.id.technical_service_fee_btn_submit)
        technical_service_fee_btn_submit.setOnClickListener(this@TechnicalServiceFeeChangeActivity)
        dialog1 = Dialog(this@TechnicalServiceFeeChangeActivity, R.style.ActionSheetDialogStyle)//实体店申请成功对话框
        dialog2 = Dialog(this@TechnicalServiceFeeChangeActivity, R.style.ActionSheetDialogStyle)//技术服务费比例选择对话框
        poundageRatio = spUtils.getInt("poundageRatio")
        technical_service_fee_tv_fee.setText(poundageRatio.toString()+"%")
        val technical_service_fee_tv_tips1: TextView = findViewById(R.id.technical_service_fee_tv_tips1)
        technical_service_fee_tv_tips1.setText(Html.fromHtml("<font color='#ff3131'>技术服务费比例</font>是您的店铺产生订单的时候，我们会按照该比例扣取一定的手续费，这些手续费我们会通过其他形式返还给您和您的用户。"))

        // The list must exist before the shop info request, because setFee adds to it through a
        // non-null assertion.
        itemList = arrayListOf()
        //创建请求实现类
        shopInfoImple = ShopInfoImple(this@TechnicalServiceFeeChangeActivity, this@TechnicalServiceFeeChangeActivity)
        physicalShopApplyImple = PhysicalShopApplyImple(this@TechnicalServiceFeeChangeActivity, this@TechnicalServiceFeeChangeActivity)
        //请求实体店信息
        requestForShopInfo()
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.title_top_iv_back ->{
                finish()
            }
            R.id.technical_service_fee_tv_fee ->{
                showFeeDialog()
            }
            R.id.technical_service_fee_btn_submit ->{
                submit()
            }
        }
    }

    private fun submit() {
        val requestMap = HashMap<String, Any>()
        val shopId: String = spUtils.getString("shopId")
        requestMap.put("shopId", shopId)
        // Percent points become a fraction, so 5 is sent as the Double 5 × 0.01, about 0.05.
        requestMap.put("poundageRatio", poundageRatio.toDouble()*0.01)
        requestForApply(requestMap)
    }

    private fun requestForApply(requestMap: Map<String, Any>) {
        // The presenter was built with this activity as its listener, so progress and results come
        // back through the listener methods below.
        physicalShopApplyImple!!.physicalShopApply(requestMap)
    }

    /**
     * Each call inflates a new view and a new adapter over the same itemList. The sheet is full
     * width, pinned to the bottom, and its height is half the screen plus 100 px, so a 1920 px
     * screen gives 1060 px.
     */
    private fun showFeeDialog() {
        val wm: WindowManager = windowManager
        val width: Int = wm.getDefaultDisplay().getWidth()
        val height: Int = windowManager.defaultDisplay.height
        val view: View = LayoutInflater.from(this@TechnicalServiceFeeChangeActivity).inflate(R.layout.dialog_service_fee, null)
        dialog2!!.setContentView(view)
        val window: Window = dialog2!!.getWindow()!!
        window.setGravity(Gravity.BOTTOM or Gravity.LEFT)
        val lp: WindowManager.LayoutParams = window.getAttributes()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = height/2+100
        lp.x  = 0 //新位置X坐标
        lp.y  = 0 //新位置Y坐标
        window.setAttributes(lp)
        dialog2!!.show()
        val dialog_service_fee_rv: RecyclerView = view.findViewById(R.id.dialog_service_fee_rv)
        technicalServiceFeeAdapter = TechnicalServiceFeeAdapter(this@TechnicalServiceFeeChangeActivity, itemList)
        dialog_service_fee_rv.layoutManager = LinearLayoutManager(this@TechnicalServiceFeeChangeActivity)
        dialog_service_fee_rv.adapter = technicalServiceFeeAdapter
        technicalServiceFeeAdapter!!.setOnItemClickListener(object : TechnicalServiceFeeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
              // setFee stores each value as an Int, so this cast matches what the list holds.
              poundageRatio = itemList!!.get(position).get("poundageRatio") as Int
                // The label lives in the activity layout, not the dialog view, so it is looked up
                // on the activity.
                val technical_service_fee_tv_fee =
                    findViewById<TextView>(R.id.technical_service_fee_tv_fee)
                technical_service_fee_tv_fee.text = "$poundageRatio%"
                dialog2!!.dismiss()
            }
        })

    }



    override fun getData(shopInfoModel: ShopInfoModel) {
        val code = shopInfoModel.code
        // Only code "0" counts as success; any other code shows the server message and leaves the
        // bounds unchanged.
        if ("0" != code) {
            showToast(shopInfoModel.message)
        } else {
            // The server sends the ratio as a fraction, so it is scaled to whole percent points
            // and rounded to the nearest whole number, e.g. 0.03 becomes 3.
            poundageRatioStart = Math.round(shopInfoModel.data.poundageRatioStart * 100).toInt()
            // A fractional ratio such as 0.15 becomes 15 percent points in the same way as the
            // lower bound.
            poundageRatioEnd = Math.round(shopInfoModel.data.poundageRatioEnd * 100).toInt()
            setFee()
        }
    }

    private fun setFee() {
        // The range includes both ends, so bounds 3 and 6 add 3, 4, 5 and 6; if the start is above
        // the end, nothing is added. Each reply appends to the existing list.
        for (i in poundageRatioStart..poundageRatioEnd) {
            val itemMap: MutableMap<String, Any> = HashMap<String, Any>()
            itemMap.put("poundageRatio", i)
            itemList!!.add(itemMap)
        }
    }

    private fun requestForShopInfo() {
        shopInfoImple!!.shopInfo(spUtils.getString("shopId"))
    }

    /**
     * Hides the loading overlay that onRequestStart showed, which ties the overlay to the
     * request's lifetime.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Handles the reply to the fee change request sent from submit.
     */
    override fun getData(physicalShopApplyModel: PhysicalShopApplyModel) {
        val code = physicalShopApplyModel.code
        if ("0" != code) {
            showToast(physicalShopApplyModel.message)
        } else {
            // Code "0" with data false changes nothing on screen.
            if (physicalShopApplyModel.data) {
                showSuccDialog()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the confirm button is the only way out. It sets RESULT_OK
     * for the calling screen and finishes this one.
     */
    private fun showSuccDialog() {
        val wm = windowManager
        val width = wm.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this@TechnicalServiceFeeChangeActivity).inflate(R.layout.dialog_physical_shop_apply_succ, null)
        val tel = spUtils.getString("tel")
        val message = view.findViewById(R.id.message) as TextView
        val dialog_psa_btn_confirm = view.findViewById(R.id.dialog_psa_btn_confirm) as Button
        // The contact number comes from preferences under "tel" and is appended to the fixed
        // message.
        message.setText("我们会在1-3个工作日内处理您的申请若有问题请致电"+tel)
        dialog_psa_btn_confirm.setOnClickListener (object: View.OnClickListener{
            override fun onClick(v: View?) {
                dialog1!!.dismiss()
                setResult(RESULT_OK)
                finish()
            }
        })
        dialog1!!.setContentView(view)
        dialog1!!.setCancelable(false)
        val window = dialog1!!.getWindow()!!
        // Centered, full width, and only as tall as its content, unlike the bottom-anchored fee
        // sheet.
        window.setGravity(Gravity.CENTER)
        val lp = window.getAttributes()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x  = 0 //新位置X坐标
        lp.y  = 0 //新位置Y坐标
        window.setAttributes(lp)
        dialog1!!.show()
    }



}
