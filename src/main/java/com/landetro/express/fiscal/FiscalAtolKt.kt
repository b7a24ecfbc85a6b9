/*
 * Extension property on Builder.BuilderObj that builds a new BuilderAtol on every read; JvmName
 * fixes the Java class name.
 */
@file:JvmName("FiscalAtolKt")

package com.landetro.express.fiscal

val Builder.BuilderObj.atol get() = BuilderAtol()
