/*
 * Tags a class with a table name and a useInSync flag, which defaults to true.
 */
package com.landetro.express.database.annotations

import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
annotation class SyncTableName(val tableName: String, val useInSync: Boolean = true)
