/*
 * An ImageSelectIntercept that changes nothing: it hands back the same list it receives, null
 * included, with no upload or filtering.
 */
package com.ixbelix.driving.ui.tool.image.select.service.intercept

import com.ixbelix.driving.ui.tool.image.select.domain.ImageSelectBean
import com.ixbelix.driving.ui.tool.image.select.service.ImageSelectIntercept

class QiNiuIntercept:ImageSelectIntercept {
    override suspend fun intercept(localMedias: List<ImageSelectBean>?): List<ImageSelectBean>? {
        return localMedias
    }

}
