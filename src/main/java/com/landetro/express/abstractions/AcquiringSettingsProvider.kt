/*
 * Contract for acquiring credentials, a nullable login and password.
 */
package com.landetro.express.abstractions

interface AcquiringSettingsProvider {

    var login: String?
    var password: String?

    fun isEmpty(): Boolean
}
