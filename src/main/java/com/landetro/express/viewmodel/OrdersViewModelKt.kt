/*
 * Names the function type that takes a Boolean and returns nothing.
 */
package com.landetro.express.viewmodel

internal typealias ProgressBarVisibilityObserver = (Boolean) -> Unit
