/*
 * Debounces SearchView text changes. Each new text is stored in searchText, and a coroutine is
 * launched in this listener's own Job on Dispatchers.Default. That coroutine waits timeMillis and
 * then passes the text to the action only if no newer text arrived meanwhile. The action therefore
 * runs off the main thread, and close cancels the Job so nothing further fires.
 */
package com.landetro.express.listeners.text

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * #Brief  Handle all event associated with text searching.
 *
 * Build with Coroutine Job.
 */
class SearchViewQueryTextListener(private val timeMillis: Long = 300) : SearchView.OnQueryTextListener,
    CoroutineScope, AutoCloseable {

    private var onQuerySearchChangeAction: ((query: String) -> Unit)? = null
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default


    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (searchText == newText) {
            return false
        }
        searchText = newText.orEmpty()
        launch {
            delay(timeMillis)
            // For example, typing "a" then "ab" within 300 ms means the first coroutine sees "ab"
            // here and returns, so only "ab" is delivered.
            if (searchText != newText) {
                return@launch
            }
            onQuerySearchChangeAction?.invoke(searchText)
        }

        return false
    }

    fun setOnQuerySearchChangeAction(action: (query: String) -> Unit) {
        if (onQuerySearchChangeAction != null) {
            // cancelChildren drops pending delayed calls but leaves the Job active for later
            // launches, unlike close.
            job.cancelChildren()
        }

        onQuerySearchChangeAction = action
    }

    override fun close() {
        job.cancel()
    }


    private var searchText:String = ""
}
