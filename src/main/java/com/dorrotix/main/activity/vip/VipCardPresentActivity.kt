/*
 * Lets a shop give a member card to a customer found by phone number. On start it loads the shop's
 * open card types and preselects the first one. The type label opens a bottom dialog for choosing
 * another type. Submit runs a chain of calls: it checks the phone and the chosen type, looks up
 * the customer by phone, and sends the present request from that lookup's callback. Results come
 * back through the three getData overloads, and vipTypeId is the state they share with the form.
 */
package com.dorrotix.main.activity.vip

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.vip.VipCardTypeSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.FindCustomerInfoByPhoneModel
import com.dorrotix.main.model.vip.card.VipCardPresentModel
import com.dorrotix.main.model.vip.type.VipCardTypePageModel
import com.dorrotix.main.presenter.account.findCustomerInfoByPhone.FindCustomerInfoByPhoneImple
import com.dorrotix.main.presenter.account.findCustomerInfoByPhone.FindCustomerInfoByPhoneListener
import com.dorrotix.main.presenter.vip.card.present.VipCardPresentImple
import com.dorrotix.main.presenter.vip.card.present.VipCardPresentListener
import com.dorrotix.main.presenter.vip.type.page.VipCardTypePageImple
import com.dorrotix.main.presenter.vip.type.page.VipCardTypePageListener
import com.dorrotix.base.utils.CommUtil

/**
 * Acts as the listener for all three presenters, so each presenter's result arrives in the getData
 * overload that takes its model type.
 */
class VipCardPresentActivity:BaseActivity(),View.OnClickListener,VipCardTypePageListener,FindCustomerInfoByPhoneListener,
    VipCardPresentListener {

    private var vipCardTypePageImple:VipCardTypePageImple?=null
    private var findCustomerInfoByPhoneImple:FindCustomerInfoByPhoneImple?=null
    private var vipCardPresentImple:VipCardPresentImple?=null
    private var dialog1:Dialog?=null
    private var vipCardTypeSelectAdapter: VipCardTypeSelectAdapter?=null
    /**
     * Holds the selectable card types from the type-page response; the dialog's item positions
     * index into this list.
     */
    private var itemList: MutableList<VipCardTypePageModel.Data.X> = mutableListOf()
    /**
     * Stays -1 until a type is picked, either preselected from the first result or chosen in the
     * dialog; submit refuses while it is still -1.
     */
    private var vipTypeId=-1L

    override fun getResourceId(): Int {
        return R.layout.activity_vip_card_present
    }

    override fun initView() {

        (findViewById(R.id.title_top_tv_name) as TextView).text = "赠卡"
        (findViewById(R.id.title_top_iv_back) as ImageView).setOnClickListener(this)
        (findViewById(R.id.vip_card_present_tv_type) as TextView).setOnClickListener(this)
        (findViewById(R.id.vip_card_present_btn_submit) as Button).setOnClickListener(this)

        // Created once and reused; each time the dialog opens, showTypeDialog gives it a new
        // content view.
        dialog1= Dialog(this,R.style.ActionSheetDialogStyle)

        vipCardTypePageImple= VipCardTypePageImple(this,this)
        findCustomerInfoByPhoneImple= FindCustomerInfoByPhoneImple(this,this)
        vipCardPresentImple= VipCardPresentImple(this,this)
        vipCardTypeSelectAdapter= VipCardTypeSelectAdapter(this,itemList)
        // Fetched at startup so a default type is already chosen before the user opens the dialog.
        requestForVipCardTypePage()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.title_top_iv_back->finish()

            R.id.vip_card_present_tv_type-> showTypeDialog()

            R.id.vip_card_present_btn_submit-> submit()
        }
    }
    //会员账户信息
    private fun requestForInfoByPhone(phone:String){
        val requestMap2 = HashMap<String,Any>()
        requestMap2["providerId"] = Constants.PROVIDER_ID
        requestMap2["phone"]=phone
        findCustomerInfoByPhoneImple!!.findCustomerInfoByPhone(requestMap2)
    }

    //赠卡
    private fun requestForVipCardPresent(requestMap:Map<String,Any>){
        vipCardPresentImple!!.vipCardPresent(requestMap)
    }

    //选择卡类型
    private fun requestForVipCardTypePage(){
        //分页信息
        val pageParamMap = HashMap<String, Any>()
        // Only the first page of at most 100 types is fetched, so any further types never reach
        // the list.
        pageParamMap["pageNo"] = 1
        pageParamMap["pageSize"] = 100

        //查询条件
        val queryMap = HashMap<String, Any>()
        // The shop id comes from saved preferences; the customer lookup result later sends the
        // same id as relateId.
        queryMap["shopId"] = spUtils.getString("shopId")//门店id
        queryMap["state"] = "OPEN" //开卡状态
        vipCardTypePageImple!!.vipCardTypePage(pageParamMap,queryMap)
    }

    private fun showTypeDialog(){
        val mScreenWidth = windowManager.defaultDisplay.width // 屏幕宽（像素）
        val mScreenHeight = windowManager.defaultDisplay.height // 屏幕高（像素）
        //填充对话框的布局
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_vip_card_type_select, null)
        //初始化控件
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        // Bottom gravity with full width and zero x/y offsets pins the dialog to the bottom edge
        // like an action sheet.
        dialogWindow!!.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        //显示对话框
        dialog1!!.show()
        val   rv:RecyclerView  = inflate.findViewById(R.id.dialog_vip_card_type_select_rv)
        //取消
        inflate.findViewById<TextView>(R.id.dialog_tv_cancel).setOnClickListener(){
            dialog1!!.dismiss()
        }

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = vipCardTypeSelectAdapter

        // Set again on every open, replacing the last listener; choosing an item closes the dialog
        // and puts that type's id and name on the form.
        vipCardTypeSelectAdapter!!.setOnItemClickListener(object : VipCardTypeSelectAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                dialog1!!.dismiss()
                vipTypeId=itemList[position].id
                (findViewById(R.id.vip_card_present_tv_type) as TextView).text=itemList[position].name
            }
        })

    }

    private fun submit(){
        val phone=(findViewById(R.id.vip_card_present_et_phone) as EditText).text.toString().trim()
        (findViewById(R.id.vip_card_present_tv_tips)as TextView).text=""
        if(!CommUtil.isMp(phone)){
            (findViewById(R.id.vip_card_present_tv_tips)as TextView).text="请输入正确手机号"
            return
        }
        if(vipTypeId==-1L){
            (findViewById(R.id.vip_card_present_tv_tips)as TextView).text="请选择卡类型"
            return
        }
        // No card is sent here; the phone lookup finds the customer, and its getData callback
        // carries on.
        requestForInfoByPhone(phone)
    }

    override fun getData(vipCardTypePageModel: VipCardTypePageModel) {
        // A code of "0" means success; any other code shows the server message in the tips view.
        if("0" != vipCardTypePageModel.code){
            (findViewById(R.id.vip_card_present_tv_tips)as TextView).text=vipCardTypePageModel.message
        }else{
            // With no types, vipTypeId stays -1, so submit shows the prompt to choose a type.
            if(vipCardTypePageModel.data.total==0){
                return
            }else{
                // For a list [A, B], vipTypeId becomes A's id and the label shows A's name until
                // another type is chosen.
                vipTypeId=vipCardTypePageModel.data.list[0].id
                (findViewById(R.id.vip_card_present_tv_type) as TextView).text=vipCardTypePageModel.data.list[0].name
                itemList.addAll(vipCardTypePageModel.data.list)
            }
        }
    }

    /**
     * These three callbacks are empty, so errors and request start or finish change nothing on
     * screen.
     */
    override fun showError(error: String?) {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun getData(findCustomerInfoByPhoneModel: FindCustomerInfoByPhoneModel) {
        if("0" != findCustomerInfoByPhoneModel.code){
            (findViewById(R.id.vip_card_present_tv_tips)as TextView).text=findCustomerInfoByPhoneModel.message
        }else{
            // A success code with null data means no member is registered for that phone.
            if(findCustomerInfoByPhoneModel.data==null){
                (findViewById(R.id.vip_card_present_tv_tips)as TextView).text="未找到会员信息"
            }else{
                val map= HashMap<String, Any>()
                map["identityEnum"]="SHOP"
                map["relateId"]=spUtils.getString("shopId")
                // The member's memberId is sent as customerId, together with the type chosen at
                // submit time.
                map["customerId"]=findCustomerInfoByPhoneModel.data.memberId
                map["vipTypeId"]=vipTypeId
                requestForVipCardPresent(map)
            }
        }
    }

    override fun getData(vipCardPresentModel: VipCardPresentModel) {
        // Last step of the chain: success closes the screen, and failure shows a toast and keeps
        // the form filled in.
        if("0" != vipCardPresentModel.code){
            showToast(vipCardPresentModel.message)
        }else{
            finish()
        }
    }


}
