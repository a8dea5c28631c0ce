/*
 * Holds app settings; every field has a default, so AppConfig() needs no arguments.
 */
package com.ixbelix.driving.bean

data class AppConfig(
  val shareInfo: ShareInfo = ShareInfo(),

  val forceUrl: String? = null,
  val chargeNum: Int = 20,
)
