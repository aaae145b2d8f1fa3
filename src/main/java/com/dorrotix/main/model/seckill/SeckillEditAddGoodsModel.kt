/*
 * Declares an empty class with no properties or behaviour.
 */
package com.dorrotix.main.model.seckill

class SeckillEditAddGoodsModel
