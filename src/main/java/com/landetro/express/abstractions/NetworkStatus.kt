package com.landetro.express.abstractions

/**
 * контроль статуса сети
 */
interface NetworkStatus {
    val isNetworkAvailableAndConnected: Boolean
}
