package com.ixbelix.driving.ui.ext

/**
 * permissionRequest's block: the permissions to ask for and what to run when they are granted or denied.
 */
class DQPermissionRequest {
    var permissions: List<String> = emptyList()
    var granted: ((List<String>) -> Unit)? = null
    var denied: ((List<String>) -> Unit)? = null
}
