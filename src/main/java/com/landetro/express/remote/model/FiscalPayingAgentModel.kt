/*
 * Pairs an operation string with a list of phone number strings.
 */
package com.landetro.express.remote.model

data class FiscalPayingAgentModel(
	val operation: String,
	val phones: List<String>
)
