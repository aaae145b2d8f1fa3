/*
 * Declares a class with no properties, so it carries no data.
 */
package com.dorrotix.main.model.distribution

class DisGoodsListModel
