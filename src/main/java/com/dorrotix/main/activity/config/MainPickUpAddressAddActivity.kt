/*
 * Provides the screen for creating or editing a pickup point, with a name, an address, a contact
 * and a pickup time window, and places the typed address on an AMap map by geocoding it through
 * the AMap web API. The screen is in edit mode when the intent carries a "pickUpInfo" record; then
 * it pre-fills the fields and offers delete. Submitting goes through addExpress, which validates
 * the inputs and hands a PickUpAddressAddVo to the add or update presenter. Latitude and longitude
 * are shared state: the geocode callback writes them and addExpress sends them.
 */
package com.dorrotix.main.activity.config

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.decorate.PickUpAddressAddModel
import com.dorrotix.main.model.decorate.PickUpAddressAddVo
import com.dorrotix.main.model.decorate.PickUpAddressPageModel
import com.dorrotix.main.model.setUpShop.ShopAddressModel
import com.dorrotix.main.presenter.decorate.pickup.add.PickUpAddressAddImple
import com.dorrotix.main.presenter.decorate.pickup.add.PickUpAddressAddListener
import com.dorrotix.main.presenter.decorate.pickup.del.PickUpAddressDelImple
import com.dorrotix.main.presenter.decorate.pickup.del.PickUpAddressDelListener
import com.dorrotix.main.presenter.decorate.pickup.update.PickUpAddressUpdateImple
import com.dorrotix.main.presenter.decorate.pickup.update.PickUpAddressUpdateListener
import com.dorrotix.main.util.DateUtil
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapOptions
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import okhttp3.Call
import java.io.IOException
import java.net.URLEncoder

/**
 * 新增
 */
class MainPickUpAddressAddActivity : BaseActivity(),PickUpAddressAddListener, PickUpAddressUpdateListener,PickUpAddressDelListener{
    /**
     * Assigned in initMap; marker() draws on it.
     */
    private var aMap: AMap? =null

    /**
     * Written only by a successful geocode reply. If no reply has matched, both stay 0.0 and are
     * sent that way.
     */
    private var longitude: Double = 0.toDouble()
    private var latitude: Double = 0.toDouble()

    private var pickUpAddressAddImple: PickUpAddressAddImple? = null
    private var pickUpAddressUpdateImple: PickUpAddressUpdateImple? = null
    private var pickUpAddressDelImple: PickUpAddressDelImple? = null

    /**
     * One of these two ids is stored in flag, so the picker callback knows which end of the time
     * window to fill.
     */
    private val startTimeId = 1
    private val endTimeId = 2
    /**
     * Sent joined as "start-end" in pickUpTime. In edit mode they are split back out of that
     * string.
     */
    private var startTime = ""
    private var endTime = ""
    private var flag: Int = 0
    /**
     * Non-null means edit mode; isUpdate checks only this.
     */
    private var data: PickUpAddressPageModel.Data.X? = null
    /**
     * Stays -1 in create mode. It is used only for update and delete.
     */
    private var pickUpId :Long = -1

    override fun getResourceId(): Int {
        return R.layout.main_activity_pick_up_address_add
    }

    override fun initView() {
        // Absent extra yields null, which puts the screen in create mode.
        data = intent.getParcelableExtra<PickUpAddressPageModel.Data.X>("pickUpInfo")

        if (isUpdate()) {//更新
            pickUpId = data!!.id

            findViewById<TextView>(R.id.title_top_tv_name).text = "编辑"
            findViewById<TextView>(R.id.title_top_tv_right).text = "删除"
            findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener { v -> showDelDialog() }

            findViewById<EditText>(R.id.pick_up_address_add_et_name).setText(data!!.name)
            findViewById<EditText>(R.id.pick_up_address_add_et_address).setText(data!!.address)
            findViewById<EditText>(R.id.pick_up_address_add_et_contact).setText(data!!.phone1)

            // Splits on every "-" and takes only the first two pieces, so the stored value must
            // contain a "-". For example, "09:00-18:00" gives "09:00" and "18:00".
            startTime = data!!.pickUpTime!!.split("-")[0]
            endTime = data!!.pickUpTime!!.split("-")[1]

            findViewById<TextView>(R.id.pick_up_address_add_tv_start_time).text = startTime
            findViewById<TextView>(R.id.pick_up_address_add_tv_end_time).text = endTime

            // Called explicitly because the address text was set before addListener attached the
            // watcher. This geocodes the saved address so its marker appears.
            requestForLocation()
        } else {
            findViewById<TextView>(R.id.title_top_tv_name).text = "新增"
        }

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.pick_up_address_add_tv_start_time).setOnClickListener { v -> showTimeDialog(startTimeId) }

        findViewById<TextView>(R.id.pick_up_address_add_tv_end_time).setOnClickListener { v -> showTimeDialog(endTimeId) }

        // Edit mode asks for confirmation first. Both paths end in addExpress.
        findViewById<Button>(R.id.pick_up_address_add_btn_submit).setOnClickListener {
            if (isUpdate()) {
                showSaveDialog()
            } else {
                addExpress()
            }
        }

        // Each presenter reports back to this activity through its listener interface.
        pickUpAddressAddImple = PickUpAddressAddImple(this,this)
        pickUpAddressDelImple = PickUpAddressDelImple(this,this)
        pickUpAddressUpdateImple = PickUpAddressUpdateImple(this,this)

        initMap()

        // The watcher is attached last, so the pre-filled text does not start a second geocode
        // request.
        addListener()
    }

    private fun addListener() {
        findViewById<EditText>(R.id.pick_up_address_add_et_address).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            // Every change that leaves non-empty text starts a new geocode request. Each
            // successful reply then calls marker().
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    requestForLocation()
                }
            }
        })
    }

    /**
     * The my-location layer updates every 2000 ms while continuous location is active.
     */
    private fun initMap() {
        val mapView = findViewById<MapView>(R.id.pick_up_address_add_map)
        aMap = mapView.map

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(0)
        aMap!!.setMyLocationStyle(myLocationStyle)
        aMap!!.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

    }

    /**
     * Relies on super.onCreate having inflated the layout, because the MapView must be found here
     * to receive the saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<MapView>(R.id.pick_up_address_add_map).onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        findViewById<MapView>(R.id.pick_up_address_add_map).onResume()
    }

    override fun onPause() {
        super.onPause()

        findViewById<MapView>(R.id.pick_up_address_add_map).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.pick_up_address_add_map).onSaveInstanceState(outState)
    }

    /**
     * The MapView lifecycle methods mirror the activity's own, so the map is created, resumed,
     * paused, saved and destroyed along with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.pick_up_address_add_map).onDestroy()
    }

    /**
     * Checks run in order: name, address, contact, times. The first empty one shows its toast and
     * stops. Trimming removes every character at or below a space, control characters included.
     */
    private fun addExpress() {
        val name = findViewById<EditText>(R.id.pick_up_address_add_et_name)!!.text.toString().trim { it <= ' ' }

        val address = findViewById<EditText>(R.id.pick_up_address_add_et_address)!!.text.toString().trim { it <= ' ' }

        val contact = findViewById<EditText>(R.id.pick_up_address_add_et_contact)!!.text.toString().trim { it <= ' ' }

        if (name == "") {
            showToast("请输入自提点名称")
            return
        }

        val vo = PickUpAddressAddVo()

        if (address == "") {
            showToast("请选择地址")
            return
        }

        if (contact == "") {
            showToast("请输入联系人")
            return
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            showToast("请选择提货时间")
            return
        }
        vo.name = name
        vo.phone1 = contact
        vo.address = address
        vo.latitude = latitude
        vo.longitude = longitude
        vo.pickUpTime = "$startTime-$endTime"
        // The shop is read from stored preferences rather than from the form.
        vo.shopId = spUtils.getString("shopId")

        // Only an update carries the id; a create leaves vo.id unset.
        if (isUpdate()) {
            vo.id = pickUpId
            requestForExpressUpdate(vo)
        } else {
            requestForExpressCreate(vo)
        }
    }

    /**
     * Code "0" counts as success: RESULT_OK is returned to the caller and the screen closes. Any
     * other code shows the server message, and the form stays open for another try.
     */
    override fun getData(pickUpAddressAddModel: PickUpAddressAddModel) {
        if ("0" != pickUpAddressAddModel.code) {
            showToast(pickUpAddressAddModel.message)
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 是否修改
     */
    private fun isUpdate(): Boolean {
        return data != null
    }

    private fun showTimePicker() {
        // The selected date is reduced to a time string. It goes to the start or end field
        // depending on the flag set before the picker opened.
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val time = DateUtil.getTimeHourByDate(date)
            if (flag == startTimeId) {
                startTime = time
                findViewById<TextView>(R.id.pick_up_address_add_tv_start_time).text = time
            } else {
                endTime = time
                findViewById<TextView>(R.id.pick_up_address_add_tv_end_time).text = time
            }
        }).setType(booleanArrayOf(false, false, false, true, true, false))
                .build()
        pvTime.show()
    }

    private fun requestForExpressCreate(vo: PickUpAddressAddVo) {
        pickUpAddressAddImple!!.pickUpAddressAdd(vo)
    }

    private fun requestForExpressUpdate(vo: PickUpAddressAddVo) {
        pickUpAddressUpdateImple!!.pickUpAddressUpdate(vo)
    }

    private fun requestForExpressDelete(id:Long) {
        pickUpAddressDelImple!!.pickUpAddressDel(id)
    }

    /**
     * Reads the field directly rather than the watcher's argument. Blank text after trimming
     * returns without any request.
     */
    private fun requestForLocation() {
        var address = findViewById<EditText>(R.id.pick_up_address_add_et_address).text.toString()
        address = address.trim { it <= ' ' }
        if (TextUtils.isEmpty(address)) {
            return
        }

        // 地址作为查询参数需编码，避免 & # 等字符破坏请求
        val request = "https://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&address=" + URLEncoder.encode(address, "UTF-8")
        OkHttpManager.get(request, object:BaseCallBack<ShopAddressModel>() {
            override fun onStart() {

            }

            override fun onSuccess(shopAddressModel: ShopAddressModel) {
                // The reply is used only when infocode is "10000" and there is at least one
                // geocode. The first location is "lng,lat", so "116.48,39.99" gives longitude
                // 116.48 and latitude 39.99.
                if ("10000" == shopAddressModel.infocode) {
                    val geocodes = shopAddressModel.geocodes
                    if (geocodes.isNotEmpty()) {
                        val location = geocodes[0].location
                        longitude = location.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
                        latitude = location.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble()

                    }
                }
                // Runs even when nothing matched, which places the marker at the previous
                // coordinates or at 0.0, 0.0.
                marker()
            }

            // Both failure paths only show a toast and leave the coordinates as they were.
            override fun onError(code:Int) {
                showToast("网络错误")
            }

            override fun onFailure(call:Call, e:IOException) {
                showToast("网络错误")

            }

            override fun onFinish() {
            }
        })
    }

    /**
     * Drops a marker at the current coordinates and jumps the camera there at zoom 19.
     */
    private fun marker() {
        val latLng = LatLng(latitude, longitude)
        // 在地图上添加marker
        aMap!!.addMarker(MarkerOptions()
                .position(latLng)//设置其位置
                .title("")//设置其标题
                .snippet(""))//设置其内容区域显示的文本内容

        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))

        val cameraPosition = CameraPosition.Builder().target(latLng).zoom(18f).bearing(0f).tilt(30f).build()
        val options = AMapOptions()
        options.zoomGesturesEnabled(false)
        options.scrollGesturesEnabled(false)
        options.camera(cameraPosition)

        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        aMap!!.setOnMarkerClickListener { false }
    }

    override fun showError(error: String?) {}

    /**
     * Shows the loading view while a presenter request runs; onRequestFinish dismisses it.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * 保存自提点
     */
    private fun showSaveDialog() {
        // Confirming re-enters addExpress, which sends the update because data is set.
        val builder = CustomDialog.Builder(this)
        builder.setMessage("是否保存当前设置")
        builder.setPositiveButton("保存") { dialog, _ ->
            dialog.dismiss()
            addExpress()
        }

        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }

        builder.create().show()
    }

    /**
     * 删除自提点
     */
    private fun showDelDialog() {
        val builder = CustomDialog.Builder(this)
        builder.setMessage("是否删除该自提点")
        // Deletion is wired to the negative button and cancel to the positive one. The request
        // uses the id of the record being edited.
        builder.setNegativeButton("删除") { dialog, _ ->
            dialog.dismiss()
            requestForExpressDelete(pickUpId)
        }

        builder.setPositiveButton("取消") { dialog, _ -> dialog.dismiss() }

        builder.create().show()
    }

    /**
     * flag must be set before the picker opens, since its callback reads flag only when a time is
     * chosen.
     */
    private fun showTimeDialog(i: Int) {
        flag = i
        showTimePicker()
    }
}
