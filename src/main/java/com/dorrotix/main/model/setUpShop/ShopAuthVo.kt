package com.dorrotix.main.model.setUpShop

class ShopAuthVo
