/*
 * Declares a class without properties; it carries no data.
 */
package com.dorrotix.main.model.marketing.live.log

class LiveLogPageModel
