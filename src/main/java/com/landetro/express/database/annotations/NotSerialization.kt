/*
 * Marks fields with an annotation kept at runtime, so reflection can detect them.
 */
package com.landetro.express.database.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NotSerialization
