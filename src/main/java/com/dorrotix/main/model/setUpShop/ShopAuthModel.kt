package com.dorrotix.main.model.setUpShop

class ShopAuthModel
