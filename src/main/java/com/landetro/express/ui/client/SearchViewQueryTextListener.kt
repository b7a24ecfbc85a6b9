/*
 * Debounces SearchView text changes. Each new text launches a coroutine that waits timeMillis and
 * calls the registered action only if the text has not changed in the meantime. All coroutines are
 * children of one job on Dispatchers.Default, so the action runs off the main thread. After close
 * cancels that job, new launches no longer run, and submit events are ignored.
 */
package com.landetro.express.ui.client

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchViewQueryTextListener(private val timeMillis: Long = 300L) : SearchView.OnQueryTextListener,
        AutoCloseable,
        CoroutineScope {

    private var onQuerySearchChangeAction: ((String) -> Unit)? = null
    private val job: CompletableJob = Job()
    private var searchText: String = ""

    fun setOnQuerySearchChangeAction(action: (String) -> Unit) {
        // Replacing an action cancels the pending delayed calls, so text typed before the swap is
        // not delivered to the new action.
        if (onQuerySearchChangeAction != null) {
            job.cancelChildren()
        }
        onQuerySearchChangeAction = action
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Repeating the same text starts no new timer, and returning false leaves the SearchView's
        // default handling in place.
        if (searchText == newText) return false
        searchText = newText ?: ""

        launch {
            delay(timeMillis)
            // With "ab" at 0 ms and "abc" at 100 ms, the first coroutine wakes at 300 ms, sees
            // "abc", and exits; the second fires at 400 ms with "abc". A null newText stores ""
            // but never equals it here, so it triggers nothing.
            if (searchText != newText) return@launch
            onQuerySearchChangeAction?.invoke(searchText)
        }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    override fun close() {
        job.cancel()
    }
}
