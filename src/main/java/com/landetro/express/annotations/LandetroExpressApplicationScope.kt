/*
 * Defines a javax.inject scope annotation that is kept in class files but is not visible through
 * reflection at runtime.
 */
package com.landetro.express.annotations

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LandetroExpressApplicationScope
