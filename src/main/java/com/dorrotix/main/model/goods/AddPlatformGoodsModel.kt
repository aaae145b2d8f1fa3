package com.dorrotix.main.model.goods

class AddPlatformGoodsModel
