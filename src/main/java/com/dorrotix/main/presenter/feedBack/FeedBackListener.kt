/*
 * Declares the callback that hands a FeedBackModel to its implementer, extending BaseListener.
 */
package com.dorrotix.main.presenter.feedBack

import com.dorrotix.main.model.FeedBackModel
import com.dorrotix.main.presenter.BaseListener

interface FeedBackListener : BaseListener {

    fun getData(feedBackModel: FeedBackModel)
}
