/*
 * Shows and edits the settings of one device, picked by the "machineCode" intent extra: alert
 * type, volume, copy count, automatic or manual mode, and whether it is the shop's default.
 * initView wires the click handlers, builds five presenters that use this activity as both context
 * and listener, and then asks for the current config. The matching getData overload fills the
 * fields and views. The steppers change voice and number only in memory until submit sends them.
 * Delete and cancel-all-print each go through a confirmation dialog, and every response toasts the
 * server message unless its code is "0".
 */
package com.dorrotix.main.activity.receipt

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.receipt.CancelAllPrintModel
import com.dorrotix.main.model.receipt.DeviceConfigInfoMoel
import com.dorrotix.main.model.receipt.DeviceConfigUpdateModel
import com.dorrotix.main.model.receipt.DeviceConfigUpdateVo
import com.dorrotix.main.model.receipt.DeviceDelModel
import com.dorrotix.main.model.receipt.SetDefaultDeviceModel
import com.dorrotix.main.presenter.receipt.device.config.info.DeviceConfigInfoImple
import com.dorrotix.main.presenter.receipt.device.config.info.DeviceConfigInfoListener
import com.dorrotix.main.presenter.receipt.device.config.update.DeviceConfigUpdateImple
import com.dorrotix.main.presenter.receipt.device.config.update.DeviceConfigUpdateListener
import com.dorrotix.main.presenter.receipt.device.del.DeviceDelImple
import com.dorrotix.main.presenter.receipt.device.del.DeviceDelListener
import com.dorrotix.main.presenter.receipt.device.setdefault.SetDefaultDeviceImple
import com.dorrotix.main.presenter.receipt.device.setdefault.SetDefaultDeviceListener
import com.dorrotix.main.presenter.receipt.order.cancelprint.CancelAllPrintImple
import com.dorrotix.main.presenter.receipt.order.cancelprint.CancelAllPrintListener
import kotlinx.android.synthetic.main.activity_device_setting.*

class DeviceSettingActivity : BaseActivity(),DeviceConfigInfoListener,DeviceConfigUpdateListener,SetDefaultDeviceListener,DeviceDelListener,CancelAllPrintListener{

    // These presenters stay null until initView builds them, and every request helper dereferences
    // them with !!, so no request may run before initView.
    private var deviceConfigInfoImple: DeviceConfigInfoImple? = null
    private var deviceConfigUpdateImple: DeviceConfigUpdateImple? = null
    private var setDefaultDeviceImple: SetDefaultDeviceImple? = null
    private var deviceDelImple: DeviceDelImple? = null
    private var cancelAllPrintImple: CancelAllPrintImple? = null
    // BUZZER and HORN are the two responseType values this screen sends. When config is loaded,
    // any value other than BUZZER gets the horn label.
    private val BUZZER="buzzer"
    private val HORN="horn"

    private  var shopId: String? =null
    private  var machineCode:String?=null
    // Holds 1 or 0. It is seeded from the "isdefault" intent extra, which defaults to 0, and is
    // overwritten from the default switch in submit.
    private var isdefault  =0
    // Stays BUZZER until the loaded config or the type dialog replaces it.
    private var responseType: String? =BUZZER
    // The steppers keep voice in 0..4 and number in 1..9. Values loaded in getData are assigned as
    // they come, so these bounds only limit the buttons.
    private var voice=0
    private var number=1
    // Created once in initView and reused by showTypeDialog, which replaces its content view on
    // each call.
    private var dialog1: Dialog?=null

    // A successful cancel shows a fixed confirmation and leaves the screen open.
    override fun getData(cancelAllPrintModel: CancelAllPrintModel) {
        if("0"!=cancelAllPrintModel.code){
            showToast(cancelAllPrintModel.message)
            return
        }else{
            showToast("已取消未打印记录")
        }
    }

    // A successful delete closes the screen, since the device it shows no longer exists.
    override fun getData(deviceDelModel: DeviceDelModel) {
        if("0"!=deviceDelModel.code){
            showToast(deviceDelModel.message)
            return
        }else{
           finish()
        }
    }

    // Success shows nothing here; only a failure code surfaces, as a toast.
    override fun getData(setDefaultDeviceModel: SetDefaultDeviceModel) {
        if("0"!=setDefaultDeviceModel.code){
            showToast(setDefaultDeviceModel.message)
            return
        }
    }

    // Copies responseType, number and voice into fields so later stepper clicks and submit start
    // from the server's values rather than the defaults.
    override fun getData(deviceConfigInfoMoel: DeviceConfigInfoMoel) {
        if("0"!=deviceConfigInfoMoel.code){
            showToast(deviceConfigInfoMoel.message)
            return
        }else{
            val moel=deviceConfigInfoMoel.data
            responseType=moel.responseType
            number=moel.number
            voice=moel.voice
            if(responseType==BUZZER){
                device_setting_tv_type.text="蜂鸣器"
            }else{
                device_setting_tv_type.text="喇叭"
            }
            // The auto switch is checked only when setup is exactly "AUTOMATIC", the same string
            // requestDeviceConfigUpdate sends.
            device_setting_switch_auto.isChecked = moel.setup == "AUTOMATIC"
            device_setting_tv_voice.text="$voice"
            device_setting_tv_num.text="$number"
        }
    }



     // A successful config update ends the screen.
     override fun getData(deviceConfigUpdateModel: DeviceConfigUpdateModel) {
         if("0"!=deviceConfigUpdateModel.code){
             showToast(deviceConfigUpdateModel.message)
             return
         }else{
             finish()
         }
    }

    override fun getResourceId(): Int = R.layout.activity_device_setting

    override fun initView() {
        title_top_tv_name.text="设置"
        title_top_iv_back.setOnClickListener {
            finish()
        }
        title_top_tv_right.text="删除设备"
        title_top_tv_right.visibility= View.VISIBLE
        // shopId keys set-default, delete and cancel-all-print. machineCode keys info, update,
        // set-default and delete.
        shopId = spUtils.getString("shopId")
        machineCode=intent.getStringExtra("machineCode")
        isdefault=intent.getIntExtra("isdefault",0)
        title_top_tv_right.setOnClickListener {
            showDelDialog()
        }
        device_setting_tv_type.setOnClickListener {
            showTypeDialog()
        }
        device_add_iv_add_voice.setOnClickListener {
            addVoice()
        }
        device_add_iv_sub_voice.setOnClickListener {
            subVoice()
        }
        device_add_iv_add_num.setOnClickListener {
            addNum()
        }
        device_add_iv_sub_num.setOnClickListener {
            subNum()
        }
        device_setting_tv_cancel.setOnClickListener {
            showCancelPrintDialog()
        }
        device_setting_btn_submit.setOnClickListener {
            submit()
        }
        // The default switch reflects the intent extra, not the loaded config.
        device_setting_switch.isChecked = isdefault != 0
        dialog1 = android.app.Dialog(this,R.style.ActionSheetDialogStyle)
        deviceConfigInfoImple= DeviceConfigInfoImple(this,this)
        deviceConfigUpdateImple= DeviceConfigUpdateImple(this,this)
        setDefaultDeviceImple= SetDefaultDeviceImple(this,this)
        deviceDelImple= DeviceDelImple(this,this)
        cancelAllPrintImple= CancelAllPrintImple(this,this)
        // Must follow the presenter construction above, because requestDeviceInfo uses
        // deviceConfigInfoImple with !!.
        requestDeviceInfo()
    }

    // At 9 the click does nothing; at 3 number becomes 4 and the label is refreshed.
    private fun addNum(){
        if(number>=9){
            return
        }else{
            number+=1
            setNum()
        }
    }

    private fun subNum(){
        if(number<=1){
            return
        }else{
            number-=1
            setNum()
        }
    }

    // At 4 the click does nothing; at 2 voice becomes 3 and its label updates.
    private fun addVoice(){
        if(voice>=4){
            return
        }else{
            voice+=1
            setVoice()
        }
    }

    // The lower bound is 0, so volume can be turned fully down.
    private fun subVoice(){
        if(voice<=0){
            return
        }else{
            voice-=1
            setVoice()
        }
    }

    private fun setNum(){
        device_setting_tv_num.text="$number"
    }

    private fun setVoice(){
        device_setting_tv_voice.text="$voice"
    }

    // Only a checked switch sends a request about default status. Unchecking sends no un-default
    // call. The set-default and update requests are fired one after the other without waiting for
    // a reply.
    private fun submit(){
        isdefault= if (device_setting_switch.isChecked) {
            1
        }else{
            0
        }
        if(isdefault==1){
            requestSetDefault()
        }
        requestDeviceConfigUpdate()
    }

    override fun showError(error: String?) {

    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    private fun requestDeviceInfo(){
        deviceConfigInfoImple!!.deviceConfigInfo(machineCode)
    }

    private fun requestDeviceConfigUpdate(){
        // Maps the auto switch to "AUTOMATIC" or "MANUAL", matching what getData reads back.
        var setup=if (device_setting_switch_auto.isChecked){
            "AUTOMATIC"
        }else{
            "MANUAL"
        }
        // Built from the in-memory fields, so the stepper and type-dialog choices are what get
        // saved, even if nothing was changed since loading.
        val deviceConfigUpdateVo= DeviceConfigUpdateVo()
        deviceConfigUpdateVo.machineCode=machineCode
        deviceConfigUpdateVo.responseType=responseType
        deviceConfigUpdateVo.number=number
        deviceConfigUpdateVo.voice=voice
        deviceConfigUpdateVo.setup=setup
        deviceConfigUpdateImple!!.deviceConfigUpdate(deviceConfigUpdateVo)
    }

    private fun requestSetDefault(){
        setDefaultDeviceImple!!.setDefaultDevice(shopId,machineCode)
    }

    private fun requestDeviceDel(){
        deviceDelImple!!.deviceDel(shopId,machineCode)
    }

    private fun requestCancel(){
        cancelAllPrintImple!!.cancelAllPrint(shopId)
    }

    // The dialog width is the screen width minus 200 px, for example 1080 becomes 880, centred,
    // with height wrapped to content.
    private fun showTypeDialog(){
        val windowManager = windowManager
           val display = windowManager.defaultDisplay
           val width = display.width
           val height = windowManager.defaultDisplay.height
           val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_device_type, null)
           dialog1!!.setContentView(inflate)
           val dialogWindow = dialog1!!.window
           dialogWindow!!.setGravity(Gravity.CENTER)
           val lp = dialogWindow.attributes
           lp.width = width-200
           lp.height = WindowManager.LayoutParams.WRAP_CONTENT
           lp.x = 0 // 新位置X坐标
           lp.y = 0 // 新位置Y坐标
           dialogWindow.attributes = lp
           dialog1!!.show()
           // Each option dismisses the dialog and updates both responseType and the label; nothing
           // is sent until submit.
           val dialog_tv1 = inflate.findViewById<TextView>(R.id.dialog_tv1)
           val dialog_tv2 = inflate.findViewById<TextView>(R.id.dialog_tv2)
           dialog_tv1.setOnClickListener {
               dialog1!!.dismiss()
               responseType=BUZZER
               device_setting_tv_type.text="蜂鸣器"
           }
           dialog_tv2.setOnClickListener {
               dialog1!!.dismiss()
               responseType=HORN
               device_setting_tv_type.text="喇叭"
           }
       }



     // The device is deleted only when the positive button is pressed; the negative button just
     // closes the dialog.
     private fun showDelDialog(){
         CustomDialog3.Builder(this)
             .setMessage("是否确认删除设备")
             .setNegativeButton("取消") { dialog, _ ->
                 dialog.dismiss()
             }
             .setPositiveButton("确定") { dialog, _ ->
                 dialog.dismiss()
                 requestDeviceDel()
             }
             .create()
             .show()
     }

    // The cancel request carries only shopId, not machineCode, so it targets the shop's unprinted
    // records rather than this device's.
    private fun showCancelPrintDialog(){
        CustomDialog3.Builder(this)
            .setMessage("是否取消所有未打印记录")
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                // Sent after the dialog is dismissed; the result is reported by
                // getData(CancelAllPrintModel).
                requestCancel()
            }
            .create()
            .show()
    }

}
