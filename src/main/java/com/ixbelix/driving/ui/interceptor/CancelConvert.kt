/*
 * Runtime-retained marker; ConvertInterceptor skips all conversion for annotated methods.
 */
package com.ixbelix.driving.ui.interceptor

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class CancelConvert
