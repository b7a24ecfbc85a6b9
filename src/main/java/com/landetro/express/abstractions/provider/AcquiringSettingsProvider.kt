/*
 * Exposes a nullable login and password that can be changed, plus a read-only flag saying whether
 * the settings are empty.
 */
package com.landetro.express.abstractions.provider

interface AcquiringSettingsProvider {
    val isEmpty: Boolean
    var login: String?
    var password: String?
}
