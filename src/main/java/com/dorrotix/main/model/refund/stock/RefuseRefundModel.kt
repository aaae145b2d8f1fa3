/*
 * Declares an empty class with no properties, so it carries no parsed data.
 */
package com.dorrotix.main.model.refund.stock

class RefuseRefundModel
