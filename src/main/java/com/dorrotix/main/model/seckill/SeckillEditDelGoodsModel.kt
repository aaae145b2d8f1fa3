/*
 * Empty class: it declares no properties, constructor parameters or methods.
 */
package com.dorrotix.main.model.seckill

class SeckillEditDelGoodsModel
