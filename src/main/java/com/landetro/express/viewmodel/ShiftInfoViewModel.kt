/*
 * Fetches route information for the screen and closes the route, then reports back through
 * caller-supplied callbacks.
 */
package com.landetro.express.viewmodel

import androidx.annotation.UiThread
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.usecases.interactor.route.CloseRouteUseCaseLaunch
import com.landetro.express.usecases.interactor.route.RouteInformationUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShiftInfoViewModel(
    private val routeInformationUseCaseAsync: RouteInformationUseCaseAsync,
    private val closeRouteUseCaseLaunch: CloseRouteUseCaseLaunch
) : CoroutineViewModel() {

    @UiThread
    fun setViewState(updateUI: (routeInformation: RouteInformationUseCaseAsync.RouteInformation) -> Unit) {
        // Runs on Main, so updateUI can touch views once the lookup's Deferred resolves.
        launch(Dispatchers.Main) {
            routeInformationUseCaseAsync(Unit).await().also(updateUI)
        }
    }

    fun closeRoute(cashBalanceStatusEnum: CashBalanceStatusEnum, onCompleteAction: () -> Unit) {
        // The handler fires on normal completion, failure or cancellation alike, and ignores the
        // cause.
        closeRouteUseCaseLaunch(cashBalanceStatusEnum).invokeOnCompletion {
            onCompleteAction()
        }
    }
}
