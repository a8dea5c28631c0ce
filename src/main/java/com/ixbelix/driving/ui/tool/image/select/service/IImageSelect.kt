/*
 * Single entry point for picking images, with an optional lambda that configures an
 * ImageUploadUBuilder.
 */
package com.ixbelix.driving.ui.tool.image.select.service

interface IImageSelect {
    fun selectImage(config: (ImageUploadUBuilder.() -> Unit)? = null)
}
