/*
 * Store decoration templates: position matches declaration order 0 to 4, template is a string id,
 * and every field is a mutable var.
 */
package com.dorrotix.main.model.enumE

enum class DecorateModel(
    var position: Int,
    var template: String,
    var title: String,
    var prePic: String,
    var preNum: Int
) {
    MODEL_1(0, "0", "通用模板-1", "ty1_", 4),
    MODEL_2(1, "13", "通用模板-2", "ty2_", 4),
    MODEL_COMPANY(2, "11", "企业模板", "qy_", 4),
    MODEL_CATERING(3, "6", "餐饮模板", "dc_", 1),
    MODEL_DIS(4, "12", "增值模板", "zz_", 4)
}
