/*
 * Models tax systems as bit flags, so several can be merged into one Taxation value and tested for
 * membership.
 */
package com.landetro.express.fiscal

sealed class TaxSystem {

    open class Taxation(val value: Int) {

        /**
         * Example: OSN or PSN gives 0b0010_0001, which is 33.
         */
        infix fun or(taxation: Taxation) = Taxation(value.or(taxation.value))

        fun and(taxation: Taxation) = Taxation(value.and(taxation.value))

        /**
         * Equality and hash use only value, so a combined Taxation equals a singleton with the
         * same bits.
         */
        override fun hashCode() = value

        override fun equals(other: Any?) = when {
            this === other -> true
            other is Taxation -> value == other.value
            else -> false
        }

        /**
         * True when every bit of the argument is set here; Default, with value 0, is therefore
         * contained in every value.
         */
        operator fun contains(taxation: Taxation): Boolean =
            value.and(taxation.value) == taxation.value
    }

    object Default : Taxation(0)

    object OSN : Taxation(0b0000_0001)

    object USNDebit : Taxation(0b0000_0010)

    object USNDebitMinusCredit : Taxation(0b0000_0100)

    object ENVD : Taxation(0b0000_1000)

    object ESHN : Taxation(0b00001_0000)

    object PSN : Taxation(0b0010_0000)
}
