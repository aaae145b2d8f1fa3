/*
 * Declares an empty class, separate from the refund package's RefundFeeModel, which maps a Double
 * data field.
 */
package com.dorrotix.main.model.refund.stock

class RefundFeeModel
