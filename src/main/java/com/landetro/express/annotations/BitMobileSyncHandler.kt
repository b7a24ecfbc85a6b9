/*
 * Defines a runtime-retained javax.inject qualifier that tells apart injected bindings sharing one
 * type.
 */
package com.landetro.express.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BitMobileSyncHandler
