/*
 * Answers NetworkStatus queries by asking the system ConnectivityManager whether the active
 * network is connected.
 */
package com.landetro.express.network

import android.content.Context
import android.net.ConnectivityManager

import com.landetro.express.abstractions.utils.NetworkStatus

class NetworkInfo(private val context: Context) : NetworkStatus {

    override fun isNetworkAvailableAndConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network yields false.
        return cm.activeNetworkInfo?.let { cm.activeNetworkInfo.isConnected } ?: false
    }
}
