/*
 * Callback a host implements so a screen can ask it to show the route fragment.
 */
package com.landetro.express.ui.cashregistersettings

interface RouteCallback {
    fun moveToRouteFragment()
}
