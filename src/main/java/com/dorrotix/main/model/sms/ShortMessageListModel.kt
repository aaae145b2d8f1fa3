/*
 * Declares an empty class that carries no data and no methods.
 */
package com.dorrotix.main.model.sms

class ShortMessageListModel
