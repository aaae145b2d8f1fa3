/*
 * Declares a class with no properties, so it holds no data.
 */
package com.dorrotix.main.model.marketing.live

class LiveUpdateModel
