package com.dorrotix.main.model.goods

class AddPlatformGoodsVo
