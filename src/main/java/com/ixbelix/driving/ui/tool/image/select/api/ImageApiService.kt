/*
 * Empty service interface; an instance is obtained through ApiHelper in IMAGE_API_SERVICE.
 */
package com.ixbelix.driving.ui.tool.image.select.api

interface ImageApiService
