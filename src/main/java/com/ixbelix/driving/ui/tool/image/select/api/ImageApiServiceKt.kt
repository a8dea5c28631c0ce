/*
 * Exposes the image service through ApiHelper.create, which runs again on every read because the
 * property is a getter.
 */
@file:JvmName("ImageApiServiceKt")

package com.ixbelix.driving.ui.tool.image.select.api

import com.ixbelix.driving.api.core.ApiHelper

val IMAGE_API_SERVICE: ImageApiService get() = ApiHelper.create(ImageApiService::class.java)
