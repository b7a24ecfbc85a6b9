package com.landetro.express.ui.orders.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.UUID

/**
 * {@link Factory} for generating {@link ViewModel} instances for Orders context with {@link Application} and {@code orderId}.
 */
class MarkingScanViewModelFactory(
        private val application: Application,
        private val eventId: UUID,
        private val orderId: UUID?,
        private val servicesMaterialsId: UUID
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Accepts MarkingScanViewModel or any supertype of it, which is why the unchecked cast
        // below cannot fail.
        if (!modelClass.isAssignableFrom(MarkingScanViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // orderId may be null and is passed on unchanged.
        return MarkingScanViewModel(application, eventId, orderId, servicesMaterialsId) as T
    }
}
