/*
 * Declares an empty class that carries no data or behaviour.
 */
package com.dorrotix.main.model.stock

class StockGoodsCheckModel
