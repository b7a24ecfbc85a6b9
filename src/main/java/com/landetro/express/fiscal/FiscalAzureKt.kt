/*
 * Extension property on Builder.BuilderObj that builds a new BuilderAzure on every read; JvmName
 * fixes the Java class name.
 */
@file:JvmName("FiscalAzureKt")

package com.landetro.express.fiscal

val Builder.BuilderObj.azure get() = BuilderAzure()
