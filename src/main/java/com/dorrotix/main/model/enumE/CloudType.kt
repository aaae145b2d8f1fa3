/*
 * Enterprise or personal cloud type; the label is a constructor argument, not a property.
 */
package com.dorrotix.main.model.enumE

enum class CloudType(type: String){
    //云类型
    ENTERPRISE("企业"),
    PERSON("个人")
}
