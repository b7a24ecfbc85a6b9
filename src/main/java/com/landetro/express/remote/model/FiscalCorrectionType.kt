/*
 * The two kinds of correction a fiscal correction document can carry.
 */
package com.landetro.express.remote.model

enum class FiscalCorrectionType {
    Self, Instruction
}
