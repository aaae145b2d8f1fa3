/*
 * Member account kind, personal or company; the label isn't stored as a property.
 */
package com.dorrotix.main.model.enumE

/**
 *  个人PERSONAL、企业COMPANY
 */
enum class MemberType(type: String){
    PERSONAL("个人"),
    COMPANY("企业"),
}
