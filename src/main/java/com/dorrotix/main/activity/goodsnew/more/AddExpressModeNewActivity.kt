/*
 * Shows a form for creating or editing a shipping-fee template, and for deleting it in edit mode.
 * initView reads the intent extras, fills the form when editing, and builds the three presenters.
 * A submit goes to addExpress, directly when creating or after a confirmation dialog when editing.
 * addExpress checks the fields, builds an ExpressCreateVo and sends it to the create or update
 * presenter. Each presenter answers through its own getData overload: code "0" ends the screen
 * with RESULT_OK, and any other code shows the server message and keeps the form open.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.express.ExpressCreateModel
import com.dorrotix.main.model.express.ExpressCreateVo
import com.dorrotix.main.model.express.ExpressDeleteModel
import com.dorrotix.main.model.express.ExpressListModel
import com.dorrotix.main.model.express.ExpressUpdateModel
import com.dorrotix.main.presenter.express.create.ExpressCreateImple
import com.dorrotix.main.presenter.express.create.ExpressCreateListener
import com.dorrotix.main.presenter.express.delete.ExpressDeleteImple
import com.dorrotix.main.presenter.express.delete.ExpressDeleteListener
import com.dorrotix.main.presenter.express.update.ExpressUpdateImple
import com.dorrotix.main.presenter.express.update.ExpressUpdateListener
import com.dorrotix.base.utils.CommUtil

class AddExpressModeNewActivity : BaseActivity() , ExpressCreateListener,
    ExpressDeleteListener, ExpressUpdateListener {

    /**
     * Each presenter stays null until initView builds it; the request helpers use !!, so they must
     * not run before initView.
     */
    private var expressCreateImple: ExpressCreateImple? = null
    private var expressDeleteImple: ExpressDeleteImple? = null
    private var expressUpdateImple: ExpressUpdateImple? = null
    /**
     * Picks between edit and create mode for the title, the delete action, the submit path and the
     * request that addExpress sends.
     */
    private var isUpdate = false
    /**
     * Set only in edit mode, from the template that was passed in; both delete and update send it.
     */
    private var expressId: String? = null
    private var expressMode: ExpressListModel.Data? = null
    /**
     * In create mode this is the caller's count of existing templates. addExpress marks the
     * template as default only for 0: a count of 0 sends "Y" and a count of 3 sends "N". In edit
     * mode initView overwrites it.
     */
    private var expressModeSize = 0


    override fun getResourceId(): Int {
        return R.layout.main_activity_add_express_mode_new
    }

    override fun initView() {
        isUpdate = intent.getBooleanExtra("isUpdate",false)!!
        expressModeSize = intent.getIntExtra("expressModeSize",0)
        // In edit mode this extra must be present, because the edit branch below dereferences it
        // with !!.
        expressMode = intent.getParcelableExtra("expressMode")
        if(isUpdate){
            findViewById<TextView>(R.id.title_top_tv_name).text = "模板设置"
            findViewById<TextView>(R.id.title_top_tv_right).text = "删除"
            findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener { showDelDialog() }

            // addExpress sends default "Y" only for a size of 0, so an edit keeps the template's
            // own default status: the default one stays default and no other one becomes it.
            expressModeSize = if (expressMode!!.isDefault == "Y") 0 else 1
            expressId = expressMode!!.expressId
            setViewData()
        }else{
            findViewById<TextView>(R.id.title_top_tv_name).text = "添加模板"
        }

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        findViewById<Button>(R.id.add_express_mode_btn_submit).setOnClickListener {
            if(isUpdate){
                showSaveDialog()
            }else {
                addExpress()
            }
        }

        expressCreateImple = ExpressCreateImple(this,this)
        expressDeleteImple =  ExpressDeleteImple(this,this)
        expressUpdateImple = ExpressUpdateImple(this,this)

        // The tip is parsed as HTML so that its second sentence shows in red.
        findViewById<TextView>(R.id.add_express_mode_tv_tips2).text =Html.fromHtml("达到免邮量后，运费为0元。<font color='#FF2727'>免邮量设置0件为不免邮</font>")
        addListener()
    }

    /**
     * A null error falls back to a generic network-error text.
     */
    override fun showError(error: String?) {
        showToast(error ?: "网络错误")
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Deletion runs only after the user confirms. It relies on expressId, which the edit branch of
     * initView sets.
     */
    private fun showDelDialog(){
        CustomDialog.Builder(this)
            .setMessage("是否删除该模板")
            .setNegativeButton("删除",object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    dialog!!.dismiss()
                    requestForExpressDelete(expressId!!)
                }
            })
            .setPositiveButton("取消",object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    dialog!!.dismiss()
                }
            })
            .create().show()
    }

    /**
     * Confirming here calls addExpress, which sends an update because isUpdate is true on this
     * path.
     */
    private fun showSaveDialog(){
        CustomDialog.Builder(this)
            .setMessage("是否保存当前设置")
            .setPositiveButton("保存",object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    dialog!!.dismiss()
                    addExpress()
                }
            })
            .setNegativeButton("取消",object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    dialog!!.dismiss()
                }
            })
            .create().show()
    }

    private fun addListener() {
        // When the free switch is on, the fee inputs are hidden; addExpress also skips their
        // checks and does not read them.
        findViewById<Switch>(R.id.add_express_mode_switch_free).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.add_express_mode_ll_fee).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.add_express_mode_ll_fee).visibility = View.VISIBLE
            }
        }
    }

    private fun requestForExpressCreate(expressCreateVo: ExpressCreateVo){
        expressCreateImple!!.expressCreate(expressCreateVo)
    }
    /**
     * Result of a create request: code "0" returns RESULT_OK so the caller can refresh, and any
     * other code shows the message and leaves the form open for another try.
     */
    override fun getData(expressCreateModel: ExpressCreateModel) {
        if ("0" != expressCreateModel.code) {
            showToast(expressCreateModel.message)
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    private fun requestForExpressDelete(expressId:String){
        expressDeleteImple!!.expressDelete(expressId)
    }
    /**
     * Result of a delete request, checked the same way; on success the screen closes with
     * RESULT_OK.
     */
    override fun getData(expressDeleteModel: ExpressDeleteModel) {
        if ("0" != expressDeleteModel.code) {
            showToast(expressDeleteModel.message)
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    private fun requestForExpressUpdate(expressCreateVo: ExpressCreateVo){
        expressUpdateImple!!.expressUpdate(expressCreateVo)
    }
    /**
     * Result of an update request, checked the same way as a create.
     */
    override fun getData(expressUpdateModel: ExpressUpdateModel) {
        if ("0" != expressUpdateModel.code) {
            showToast(expressUpdateModel.message)
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Checks run in order and stop at the first failure: the name first, then the three fee fields
     * only when the switch is off. For example, a name with the switch on and blank fee fields
     * still passes. In that case firstFee, addFee and freeNum keep whatever values ExpressCreateVo
     * gives them by default.
     */
    private fun addExpress() {
        val expressName = findViewById<EditText>(R.id.add_express_mode_et_name).text.toString().trim()
        val firstFee = findViewById<EditText>(R.id.add_express_mode_et_first_fee).text.toString().trim()
        val addFee = findViewById<EditText>(R.id.add_express_mode_et_add_fee).text.toString().trim()
        val freeNum = findViewById<EditText>(R.id.add_express_mode_et_free_num).text.toString().trim()
        val isFree = findViewById<Switch>(R.id.add_express_mode_switch_free).isChecked
        val express = ExpressCreateVo()
        if (expressName == "") {
            showToast("请输入模板名称")
            return
        }
        // A free template sends only isFree = "Y"; the three fee values are not set.
        if (isFree) {
            express.isFree = "Y"
        } else {
            if (firstFee == "") {
                showToast("请输入初始金额")
                return
            }
            if (addFee == "") {
                showToast("请输入叠加金额")
                return
            }
            if (freeNum == "") {
                showToast("请输入免邮量")
                return
            }
            express.isFree = "N"
            // Text that is not a valid number is rejected here with the same prompt as a blank field.
            express.firstFee = firstFee.toDoubleOrNull() ?: run { showToast("请输入初始金额"); return }
            express.addFee = addFee.toDoubleOrNull() ?: run { showToast("请输入叠加金额"); return }
            express.freeNum = freeNum.toIntOrNull() ?: run { showToast("请输入免邮量"); return }
        }
        // The first template created becomes the default one; an edited one keeps its own status
        val expressDefault = if (expressModeSize == 0) "Y" else "N"
        // The template type comes from the caller's extra, and is 0 when that extra is absent.
        val expressType = intent.getIntExtra("expressType",0)!!
        express.isDefault = expressDefault
        express.expressType = expressType
        express.expressName = expressName
        // The shop id is read from spUtils under the key "shopId".
        express.shopId = spUtils.getString("shopId")
        // Create and update share the same object; only an update adds the template id.
        if(isUpdate){
            express.expressId = expressId
            requestForExpressUpdate(express)
        }else {
            requestForExpressCreate(express)
        }
    }

    /**
     * Copies the passed template into the form and is called only from the edit branch of
     * initView. The two fees are turned into strings and formatted by CommUtil.getCurrencyFormt,
     * while the free count is shown as a plain number. This runs before addListener registers the
     * switch listener, so setting the switch here does not change the visibility of the fee
     * layout.
     */
    private fun setViewData() {
        findViewById<EditText>(R.id.add_express_mode_et_name).setText(expressMode!!.expressName)
        findViewById<Switch>(R.id.add_express_mode_switch_free).isChecked = (expressMode!!.isFree == "Y")
        findViewById<EditText>(R.id.add_express_mode_et_first_fee).setText(CommUtil.getCurrencyFormt( expressMode!!.firstFee.toString()))
        findViewById<EditText>(R.id.add_express_mode_et_add_fee).setText(CommUtil.getCurrencyFormt(expressMode!!.addFee.toString()))
        findViewById<EditText>(R.id.add_express_mode_et_free_num).setText(expressMode!!.freeNum.toString())
    }

}
