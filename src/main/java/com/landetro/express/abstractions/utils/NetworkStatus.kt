/*
 * Exposes a single flag telling whether a network is both available and connected.
 */
package com.landetro.express.abstractions.utils

interface NetworkStatus {
    val isNetworkAvailableAndConnected: Boolean
}
