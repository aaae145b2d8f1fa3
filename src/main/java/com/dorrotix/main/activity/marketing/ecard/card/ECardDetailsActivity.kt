/*
 * Shows the full details of one e-card that arrives as the Parcelable extra "data", which
 * ECardListActivity fills from its list. initView reads that card once and turns its raw fields
 * into display text: a purchase-limit label, a validity-term label and a creation date. It then
 * fills the text views and hands the card's project list to a RecyclerView adapter. There is no
 * other state, so everything depends on the extra being present when initView runs.
 */
package com.dorrotix.main.activity.marketing.ecard.card

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.ecard.ECardDetailsProjectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.ecard.card.ECardListModel
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.StringUtil
import kotlinx.android.synthetic.main.activity_e_card_details.*

class ECardDetailsActivity : BaseActivity() {

    // Set once in initView from the intent and only read after that.
    private lateinit var eCardData: ECardListModel.Data
    private val unlimited = "unlimited"
    private val everyday = "everyday"
    private val altogether = "altogether"

    override fun getResourceId(): Int  = R.layout.activity_e_card_details

    override fun initView() {
        title_top_tv_name.text = "详情"
        title_top_iv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        eCardData = intent.getParcelableExtra<ECardListModel.Data>("data")

        val cardLimit = eCardData.cardLimit
        val countPer = when {
            cardLimit == unlimited -> "无限制"
            cardLimit.contains(everyday) -> "每人每日限领" + StringUtil.getNum(cardLimit) + "次"
            cardLimit.contains(altogether) -> "每人总共限领" + StringUtil.getNum(cardLimit) + "次"
            else -> ""
        }

        val createTime = eCardData.cardCreatedate
        val cardTerm = eCardData.cardTerm

        // Only the exact string "9999" selects the second label. Any other term is inserted as-is
        // between the two phrases, so "30" reads 购买后30日内.
        val cardTermStr = when{
            // 有限期
            cardTerm != "9999" -> "购买后" +  cardTerm + "日内"
            // 无限期
            else -> "无限制"
        }
        // Keeps the text before the first space and turns every "-" into "/", so "a-b-c 12:00"
        // becomes "a/b/c". With no space, the whole string is kept.
        val createTimeStr = createTime.split(" ")[0].replace("-","/")


        e_card_details_tv_name.text = eCardData.cardName
        e_card_details_tv_rule.text = eCardData.cardRule
        e_card_details_tv_discount.text = "¥" + CommUtil.getCurrencyFormt(eCardData.cardDiscount.toString())
        e_card_details_tv_amount.text = "¥" + CommUtil.getCurrencyFormt(eCardData.cardPrice.toString())
        // OR-ing keeps the paint's existing flags and adds strike-through, so the original price
        // shows crossed out next to the discount price.
        e_card_details_tv_amount.paint.flags = e_card_details_tv_amount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        e_card_details_tv_mode.text = eCardData.cardServicemode + " | 购买限制：" + countPer
        e_card_details_tv_date.text = createTimeStr + " | 有效期：" + cardTermStr


        val listCardinformatioproject = eCardData.listCardinformatioproject
        val eCardDetailsProjectAdapter = ECardDetailsProjectAdapter(this, listCardinformatioproject)


        e_card_details_rv.layoutManager = LinearLayoutManager(this)
        e_card_details_rv.adapter = eCardDetailsProjectAdapter

    }

    override fun isTitleBarShown(): Boolean  = true

}
