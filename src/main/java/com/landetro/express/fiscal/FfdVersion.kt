/*
 * Enum of format versions, each holding its version string; FFD_UNKNOWN holds "Unknown".
 */
package com.landetro.express.fiscal

enum class FfdVersion(val version: String) {
    FFD_1_0("1.0"),
    FFD_1_0_5("1.05"),
    FFD_1_1("1.1"),
    FFD_1_2("1.2"),
    FFD_UNKNOWN("Unknown")
}
