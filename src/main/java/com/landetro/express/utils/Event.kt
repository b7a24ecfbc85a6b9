package com.landetro.express.utils

/**
 * LiveData content that is handled once: the first getContentIfNotHandled returns it, later calls
 * return null (a navigation survives a configuration change without running twice).
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
