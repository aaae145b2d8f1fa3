/*
 * Gson maps the JSON key imgPath into this single image path.
 */
package com.dorrotix.base.entity

import com.google.gson.annotations.SerializedName

data class ImageUploadEntity(
  //图片地址
  @SerializedName("imgPath") val imgPath: String)
