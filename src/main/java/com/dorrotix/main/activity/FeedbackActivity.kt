/*
 * Lets the user type feedback of up to 100 characters, builds a request map from it and passes the
 * map to FeedBackImple. Results come back through the FeedBackListener callbacks: onRequestStart
 * and onRequestFinish show and hide the loading view, getData handles the reply, and showError
 * shows a toast. initView must run before any submit, because it creates feedBackImple and
 * requestForFeedBack dereferences it with !!.
 */
package com.dorrotix.main.activity

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.FeedBackModel
import com.dorrotix.main.presenter.feedBack.FeedBackImple
import com.dorrotix.main.presenter.feedBack.FeedBackListener
import com.dorrotix.base.utils.TelPhoneUtils
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity(), View.OnClickListener, FeedBackListener {

    // Read once in initView and reused by the hotline click, so the number shown and the number
    // passed to TelPhoneUtils are the same.
    private var tel : String? = null

    override fun getResourceId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        title_top_tv_name.text = "意见反馈"
        // Falls back to "" when nothing is stored, so the label then shows with no number.
        tel = spUtils.getString("tel","")
        feedback_tv_tel.text = "客服热线："+tel

        title_top_iv_back.setOnClickListener(this)
        feedback_btn_submit.setOnClickListener(this)
        feedback_tv_tel.setOnClickListener(this)

        // Created only here; until initView runs, feedBackImple stays null.
        feedBackImple = FeedBackImple(this,this)

        addListener()

    }

    private fun addListener(){
        feedback_et_content.addTextChangedListener(object :
            TextWatcher {
            // Keeps the text from the latest onTextChanged, and afterTextChanged checks its length
            // to detect overflow.
            private var temp: CharSequence? = null
            private var selectionStart : Int = 0
            private var selectionEnd : Int = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun afterTextChanged(s: Editable?) {
                val MAX_LENGTH = 100
                // For example, 95 characters shows 5 remaining, and exactly 100 shows 0 and
                // triggers the limit toast.
                val number = MAX_LENGTH - s!!.length
                feedback_tv_num.text = "剩余" + number + "字可输入"
                if (number == 0) {
                    showToast("可输入100字以内")
                }
                selectionStart = feedback_et_content.getSelectionStart()
                selectionEnd = feedback_et_content.getSelectionEnd()
                // drop the character that went over the limit and restore the cursor
                if (temp!!.length > MAX_LENGTH) {
                    s.delete(selectionStart - 1, selectionEnd)
                    // The cursor position is captured before the text is reassigned and then put
                    // back with setSelection.
                    val tempSelection = selectionStart
                    feedback_et_content.text = s
                    feedback_et_content.setSelection(tempSelection)
                }
            }
        })

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.feedback_btn_submit -> {
                submit()
            }
            R.id.feedback_tv_tel -> {
                TelPhoneUtils.telPhone(this,"提示",tel)
            }
        }
    }

    private fun submit() {
        val et = feedback_et_content.text.toString()
        val content = et.trim()
        // Trimming means input made only of whitespace counts as empty and is never sent.
        if(content == ""){
            showToast("请输入意见")
            return
        }
        // Only reason and taskMemberId come from the user or stored data (shopId from spUtils);
        // every other field is fixed or comes from Constants.
        val map = HashMap<String, Any>()
        map["providerId"] = Constants.PROVIDER_ID
        map["state"]      = "UNSOLVED"
        map["reason"]     = content
        map["taskMemberId"] = spUtils.getString("shopId")
        map["type"] = "PROPOSAL"
        map["systemType"] = "SHOPPING_MALL"

        requestForFeedBack(map)
    }


    private fun requestForFeedBack(requestMap: Map<String, Any>) {
        feedBackImple!!.feedBack(requestMap)
    }

    // Only code "0" counts as success; any other code shows the server message and stops. When
    // data is false, nothing is shown.
    override fun getData(feedBackModel: FeedBackModel) {
        if ("0" != feedBackModel.code) {
            showToast(feedBackModel.message)
            return
        }
        if(feedBackModel.data){
            val builder = CustomDialog.Builder(this)
            // Because the dialog can't be cancelled, the positive button is the only way out, and
            // it finishes this activity.
            builder.setCancelable(false)
            builder.setTitle("提示")
            builder.setMessage("提交成功")
            builder.setPositiveButton("确定",object : DialogInterface.OnClickListener{
                override fun onClick(dialogInterface: DialogInterface, p1: Int) {
                    this@FeedbackActivity.finish()
                    dialogInterface.dismiss()

                }

            })
            builder.create().show()
        }

    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    private var feedBackImple : FeedBackImple? = null
}
