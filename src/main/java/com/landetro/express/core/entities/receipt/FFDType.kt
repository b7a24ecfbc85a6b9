/*
 * Enumerates exactly two format choices for receipts: DEFAULT and FFD_1_05.
 */
package com.landetro.express.core.entities.receipt

enum class FFDType {
    DEFAULT, FFD_1_05,
}
