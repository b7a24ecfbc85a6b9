/*
 * Reports connectivity by asking ConnectivityManager for the active network on each read.
 */
package com.landetro.express.wrappers

import android.content.Context
import android.net.ConnectivityManager

import com.landetro.express.abstractions.NetworkStatus

class NetworkInfo(private val context: Context) : NetworkStatus {

    override val isNetworkAvailableAndConnected: Boolean
        get() {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // False when there is no active network or when it is not connected.
            return if (connMgr.activeNetworkInfo == null) false
            else connMgr.activeNetworkInfo?.isConnected ?: false
        }
}
