/*
 * A RuntimeException with an empty message and no other data.
 */
package com.ixbelix.driving.api.core

class NotNetworkException : RuntimeException("")
