/*
 * Suspend step that receives the picked images and returns the list handed to the next step;
 * either list may be null.
 */
package com.ixbelix.driving.ui.tool.image.select.service

import com.ixbelix.driving.ui.tool.image.select.domain.ImageSelectBean

interface ImageSelectIntercept {
    suspend fun intercept(localMedias: List<ImageSelectBean>?): List<ImageSelectBean>?
}
