/*
 * Declares a javax.inject qualifier, kept at runtime, for telling apart bindings of the same type.
 */
package com.landetro.express.abstractions.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ElkRetrofit
