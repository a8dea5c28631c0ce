/*
 * Mutable options for one pick: success and cancel callbacks plus picker settings. The defaults
 * are multiple choice, up to 9 images and 3 per row.
 */
package com.ixbelix.driving.ui.tool.image.select.service

import com.ixbelix.driving.ui.tool.image.select.domain.ImageSelectBean

class ImageUploadUBuilder {
    var onUploadSuccessListener: ((List<ImageSelectBean>?) -> Unit)? = null
    var onCancelSuccessListener: (() -> Unit)? = null
    var isMultipleChoice: Boolean = true
    var isUp = false
    var cutOut = false
    var isCompress = true
    var md5 = false
    var selectCount = 9
    var columnCount = 3
}
