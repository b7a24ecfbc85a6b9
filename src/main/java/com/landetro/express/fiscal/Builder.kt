/*
 * Base for device builders: create() yields a Fiscal, and supported answers asynchronously.
 */
package com.landetro.express.fiscal

import kotlinx.coroutines.Deferred

abstract class Builder {
	companion object BuilderObj

	abstract fun create(): Fiscal
	abstract val supported: Deferred<Boolean>
}
