/*
 * Declares a second runtime-retained javax.inject qualifier for choosing among bindings of the
 * same type.
 */
package com.landetro.express.abstractions.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkInterceptorQualifier
