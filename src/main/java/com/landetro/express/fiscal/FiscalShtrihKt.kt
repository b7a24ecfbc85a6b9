/*
 * Extension property on Builder.BuilderObj that builds a new BuilderShtrih on every read; JvmName
 * fixes the Java class name.
 */
@file:JvmName("FiscalShtrihKt")

package com.landetro.express.fiscal

val Builder.BuilderObj.shtrih get() = BuilderShtrih()
