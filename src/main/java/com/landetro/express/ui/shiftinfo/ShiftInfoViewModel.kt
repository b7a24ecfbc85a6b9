/*
 * Connects the shift screen to two route use cases: one loads route information for display, the
 * other closes the route with a cash-balance status. Callers pass callbacks instead of observing
 * state, so each call reports back once.
 */
package com.landetro.express.ui.shiftinfo

import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.usecases.interactor.route.CloseRouteUseCaseLaunch
import com.landetro.express.usecases.interactor.route.RouteInformationUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShiftInfoViewModel(private val routeInformationUseCaseAsync: RouteInformationUseCaseAsync,
                         private val closeRouteUseCaseLaunch: CloseRouteUseCaseLaunch): BaseCoroutineViewModel() {
    fun setViewState(updateUI: (RouteInformationUseCaseAsync.RouteInformation) -> Unit)  {
        // On the Main dispatcher updateUI can touch views directly, while await suspends the
        // coroutine without blocking the main thread.
        launch(Dispatchers.Main) {
            val informationRoute = routeInformationUseCaseAsync.invoke(Unit).await()
            updateUI(informationRoute)
        }
    }

    fun closeRoute(cashBalanceStatusEnum: CashBalanceStatusEnum, onCompleteAction: () -> Unit) {
        // The completion handler fires on success, failure or cancellation alike, and it runs on
        // whichever thread completes the job.
        closeRouteUseCaseLaunch.invoke(cashBalanceStatusEnum).invokeOnCompletion {
            onCompleteAction()
        }
    }
}
