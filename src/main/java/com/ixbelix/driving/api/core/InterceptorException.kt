/*
 * An IOException that carries a message, empty by default.
 */
package com.ixbelix.driving.api.core

import java.io.IOException

class InterceptorException constructor(override var message: String? = "") :
    IOException(message)
