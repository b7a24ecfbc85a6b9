/*
 * Declares a javax.inject scope annotation; binary retention keeps it in class files but hides it
 * from reflection.
 */
package com.landetro.express.abstractions.annotations

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LandetroExpressApplicationScope
