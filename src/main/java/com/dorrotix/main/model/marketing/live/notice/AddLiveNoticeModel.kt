/*
 * Declares a class without any properties, holding no data at all.
 */
package com.dorrotix.main.model.marketing.live.notice

class AddLiveNoticeModel
