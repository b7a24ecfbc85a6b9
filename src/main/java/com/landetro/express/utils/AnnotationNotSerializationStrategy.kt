/*
 * Gson exclusion strategy that never skips a whole class but skips any field carrying the
 * NotSerialization annotation.
 */
package com.landetro.express.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.landetro.express.database.annotations.NotSerialization

class AnnotationNotSerializationStrategy : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false

    override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(NotSerialization::class.java) != null
}
