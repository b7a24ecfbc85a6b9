/*
 * Holds route state flags plus an optional start time that defaults to null.
 */
package com.landetro.express.core.entities.route

import org.joda.time.DateTime

data class RouteInformation(
    val isRouteEnable: Boolean,
    val isRoutePayBackMoneyEnable: Boolean,
    val isRouteOpen: Boolean,
    val routeStartDate: DateTime? = null
)
