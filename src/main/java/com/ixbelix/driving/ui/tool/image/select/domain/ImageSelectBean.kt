package com.ixbelix.driving.ui.tool.image.select.domain

/**
 * One picked image: the fields fastjson copies over from PictureSelector's LocalMedia, plus resId
 * for an image that comes from resources instead of a file.
 */
class ImageSelectBean {
    var id: Long = 0
    var path: String = ""
    var realPath: String? = null
    var compressPath: String? = null
    var cutPath: String? = null
    var androidQToPath: String? = null
    var originalPath: String? = null
    var mimeType: String? = null
    var fileName: String? = null
    var width: Int = 0
    var height: Int = 0
    var size: Long = 0
    var resId: Int = 0
}
