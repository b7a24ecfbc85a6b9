/*
 * A view model for one nomenclature item streams the item's SKU details and its goods-and-services
 * record from use-case channels into UI callbacks, and reads role permissions and count-change
 * reasons through async use cases. skuId must be set before either stream starts, and isGoods
 * before any role lookup, because both are read when those calls run. Each stream keeps its latest
 * channel, so starting it again cancels the previous one, and onCleared cancels both. Role flags
 * and reason lists are cached in fields once loaded, and getChangeReasons returns only what
 * initializeChangeReasons has already stored.
 */
package com.landetro.express.viewmodel

import androidx.annotation.UiThread
import com.landetro.express.core.entities.catalog.ChangeProductOrServiceCountReasons
import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseChannel
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseChannel
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import timber.log.Timber

class NomenclatureViewModel(
    private val getSkuFromEventServiceMaterialsUseCaseChannel: GetSkuFromEventServiceMaterialsUseCaseChannel,
    private val getRimUseCaseChannel: GetRimUseCaseChannel,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val getChangeReasonsUseCaseAsync: GetChangeReasonsUseCaseAsync
) : CoroutineViewModel() {

    /**
     * Latest channel of each stream, kept so that a new request or onCleared can cancel it; null
     * until the first request.
     */
    private var skuChannel: ReceiveChannel<EventServiceShortInformation>? = null
    private var rimChannel: ReceiveChannel<GoodsAndServices>? = null

    /**
     * Reading skuId before it is assigned throws, and both stream methods read it.
     */
    lateinit var skuId: UUID
    lateinit var eventId: UUID
    var orderId: UUID? = null

    /**
     * Picks product roles when true and service roles when false, in getRoles and getEditRole.
     */
    var isGoods = true
    var canEditDiscount = false
    /**
     * Once true, getRoles answers from the cached flags without querying again.
     */
    private var isInitializeRole = false
    private var canRemoveItem = true
    private var canEditItem = true

    private var isInitializeRoleChangeReason = false
    /**
     * Result of the SET_COUNT_CHANGE_REASON role check; while false, the reason lists are not
     * loaded.
     */
    private var needToSetCountChangeReason = false

    /**
     * Both lists start empty, so getChangeReasons returns empty lists until loading finishes.
     */
    private var changeProductOrServiceCountReasons = listOf<ChangeProductOrServiceCountReasons>()
    private var changeProductOrServiceCountReasonsIsCompletelyDeleted =
        listOf<ChangeProductOrServiceCountReasons>()

    @UiThread
    fun getSkuFromEventServiceMaterials(
        updateUI: (EventServiceShortInformation) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        val channel = getSkuFromEventServiceMaterialsUseCaseChannel(skuId)

        // Cancelling the old channel first means only the newest stream's values reach updateUI.
        skuChannel?.cancel()
        skuChannel = channel

        launch(Dispatchers.Main) {
            try {
                channel.consumeEach { updateUI(it) }
            } catch (exception: CancellationException) {
                // Rethrowing lets cancellation from a newer request or onCleared end the coroutine
                // without being logged or passed to onError.
                throw exception
            } catch (exception: Exception) {
                Timber.e(exception)

                onError(exception)
            }
        }
    }

    @UiThread
    fun getRim(updateUI: (GoodsAndServices) -> Unit, onError: (Throwable) -> Unit = {}) {
        val channel = getRimUseCaseChannel(skuId)

        rimChannel?.cancel()
        rimChannel = channel

        launch(Dispatchers.Main) {
            try {
                channel.consumeEach { updateUI(it) }
            } catch (exception: Exception) {
                Timber.e(exception)

                onError(exception)
            }
        }
    }

    @UiThread
    fun getRoles(updateUI: (Boolean, Boolean, Boolean) -> Unit) {
        // On a cache hit, updateUI runs at once on the caller's thread; otherwise it runs after
        // the lookups in a coroutine.
        if (isInitializeRole) updateUI(
            canRemoveItem,
            canEditItem,
            canEditDiscount
        ) else launch(Dispatchers.Main) {
            val removeRole = if (isGoods) Roles.DELETE_PRODUCT_FROM_ORDER
            else Roles.DELETE_SERVICE_FROM_ORDER
            val editRole = if (isGoods) Roles.EDIT_PRODUCT_IN_ORDER
            else Roles.EDIT_SERVICE_IN_ORDER

            // The three checks are awaited one after another, and updateUI runs only after all
            // three finish and the cache flag is set.
            canRemoveItem = getIsRoleEnableUseCaseAsync(removeRole).await()
            canEditItem = getIsRoleEnableUseCaseAsync(editRole).await()
            canEditDiscount = getIsRoleEnableUseCaseAsync(Roles.EDIT_DISCOUNT).await()

            isInitializeRole = true

            updateUI(canRemoveItem, canEditItem, canEditDiscount)
        }
    }

    fun initializeChangeReasons() {
        launch {
            if (!isInitializeRoleChangeReason)
                needToSetCountChangeReason =
                    getIsRoleEnableUseCaseAsync(Roles.SET_COUNT_CHANGE_REASON).await()

            // Without the role, both reason lists keep their current values.
            if (!needToSetCountChangeReason) return@launch

            // The second pair value matches the flag later passed to getChangeReasons: false fills
            // the normal list and true fills the completely-deleted list.
            changeProductOrServiceCountReasons =
                getChangeReasonsUseCaseAsync(null to false).await()
            changeProductOrServiceCountReasonsIsCompletelyDeleted =
                getChangeReasonsUseCaseAsync(null to true).await()
        }
    }

    @UiThread
    fun getEditRole(updateUI: (Boolean) -> Unit) {
        // Always queries again, refreshing canEditItem but not the other cached flags or
        // isInitializeRole.
        launch(Dispatchers.Main) {
            val editRole = if (isGoods) Roles.EDIT_PRODUCT_IN_ORDER
            else Roles.EDIT_SERVICE_IN_ORDER
            canEditItem = getIsRoleEnableUseCaseAsync(editRole).await()

            updateUI(canEditItem)
        }
    }

    fun getChangeReasons(isCompletelyDeleted: Boolean): List<ChangeProductOrServiceCountReasons> {
        return if (isCompletelyDeleted) changeProductOrServiceCountReasonsIsCompletelyDeleted else changeProductOrServiceCountReasons
    }

    override fun onCleared() {
        super.onCleared()

        skuChannel?.cancel()
        rimChannel?.cancel()
    }
}
