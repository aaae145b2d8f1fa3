/*
 * Declares an empty class with no fields, state or behavior.
 */
package com.dorrotix.main.model.msg

class MsgDetailsModel
