/*
 * Declares a string constant whose value is exactly its own name.
 */
package com.landetro.express.core.entities.receipt

const val USE_FFD_1_2 = "USE_FFD_1_2"
