/*
 * Enumerates the fiscal device kinds; the constants carry no extra value.
 */
package com.landetro.express.core.entities.enums

enum class FiscalType {
    KKT,
    RemoteKKT,
    AtolOnline;

}
