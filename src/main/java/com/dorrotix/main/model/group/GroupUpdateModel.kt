/*
 * Declares a class with no properties, so it holds no data.
 */
package com.dorrotix.main.model.group

class GroupUpdateModel
