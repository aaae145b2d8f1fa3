/*
 * Declares an empty class with no properties or behavior.
 */
package com.dorrotix.main.model.cloud

class DepositRecordModel
