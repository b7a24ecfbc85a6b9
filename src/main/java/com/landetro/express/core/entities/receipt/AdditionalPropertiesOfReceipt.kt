/*
 * Holds one receipt property, sid, which may be null.
 */
package com.landetro.express.core.entities.receipt

data class AdditionalPropertiesOfReceipt(val sid: String?)
