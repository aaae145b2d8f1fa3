package com.dorrotix.main.model.order

class OrderCompleteByQrModel
