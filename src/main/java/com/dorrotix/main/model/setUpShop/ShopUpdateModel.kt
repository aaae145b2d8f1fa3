/*
 * An empty class; it declares no properties, parameters or methods.
 */
package com.dorrotix.main.model.setUpShop

class ShopUpdateModel
