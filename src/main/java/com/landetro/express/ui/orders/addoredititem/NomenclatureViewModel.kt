/*
 * Lets an order item screen load its details and permissions. The caller sets the ids first, and
 * setSkuId must come before getSkuFromEventServiceMaterials or getRim. Those two methods stream
 * data for skuId into callbacks on the main thread. getRoles and getEditRole turn role checks into
 * permission flags, with getRoles caching its results. initializeChangeReasons loads the
 * count-change reason lists in the background, and getChangeReasons later returns them without
 * waiting.
 */
package com.landetro.express.ui.orders.addoredititem

import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.catalog.ChangeProductOrServiceCountReasons
import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseFlow
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseFlow
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class NomenclatureViewModel(
    private val skuFromEventServiceMaterialsUseCaseFlow: GetSkuFromEventServiceMaterialsUseCaseFlow,
    private val rimUseCaseFlow: GetRimUseCaseFlow,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val getChangeReasonsUseCaseAsync: GetChangeReasonsUseCaseAsync
) : BaseCoroutineViewModel() {

    /**
     * While false, getRoles runs its role lookups. Once true, getRoles answers from the cached
     * flags at once.
     */
    private var isInitializeRole = false
    private var isInitializeRoleChangeReason = false

    /**
     * Reading this before setSkuId throws UninitializedPropertyAccessException inside the fetch
     * coroutines, where it is caught and passed to onError.
     */
    private lateinit var skuId: UUID
    private var eventId: UUID? = null
    private var orderId: UUID? = null

    private var needToSetCountChangeReason = false

    /**
     * Chooses product or service roles. Set it before the first getRoles call, because that call's
     * results are cached.
     */
    var isGoods = true
    private var canRemoveItem = true
    private var canEditItem = true
    /**
     * These defaults hold until getRoles finishes: remove and edit allowed, discount editing not.
     */
    private var canEditDiscount = false

    private var changeProductOrServiceCountReasons = listOf<ChangeProductOrServiceCountReasons>()
    private var changeProductOrServiceCountReasonsIsCompletelyDeleted =
        listOf<ChangeProductOrServiceCountReasons>()

    fun setEventId(eventId: UUID) {
        this.eventId = eventId
    }

    fun setOrderId(orderId: UUID?) {
        this.orderId = orderId
    }

    fun setSkuId(skuId: UUID) {
        this.skuId = skuId
    }

    fun getSkuFromEventServiceMaterials(
        updateUI: (sku: EventServiceShortInformation) -> Unit,
        onError: (throwable: Throwable) -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            try {
                // Each emission reaches updateUI until the flow completes. An exception from the
                // flow or from updateUI ends up in the catch below.
                skuFromEventServiceMaterialsUseCaseFlow.invoke(skuId).collectLatest {
                    updateUI(it)
                }
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    fun getRim(
        updateUI: (services: GoodsAndServices) -> Unit,
        onError: (throwable: Throwable) -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            try {
                rimUseCaseFlow.invoke(skuId).collectLatest {
                    updateUI(it)
                }
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }


    /**
     * The callback receives the flags in this order: remove, edit, discount.
     */
    fun getRoles(updateUI: (Boolean, Boolean, Boolean) -> Unit) {
        if (isInitializeRole) {
            updateUI(canRemoveItem, canEditItem, canEditDiscount)
        } else {
            launch(Dispatchers.Main) {
                val canRemoveItemRole = if (isGoods) {
                    Roles.DELETE_PRODUCT_FROM_ORDER
                } else {
                    Roles.DELETE_SERVICE_FROM_ORDER
                }
                val canEditItemRole = if (isGoods) {
                    Roles.EDIT_PRODUCT_IN_ORDER
                } else {
                    Roles.EDIT_SERVICE_IN_ORDER
                }

                // The three checks are awaited one after another, so the total wait is the sum of
                // all three.
                canRemoveItem = getIsRoleEnableUseCaseAsync(canRemoveItemRole).await()
                canEditItem = getIsRoleEnableUseCaseAsync(canEditItemRole).await()
                canEditDiscount = getIsRoleEnableUseCaseAsync(Roles.EDIT_DISCOUNT).await()

                // Set only after all three awaits return, so a call made while lookups are running
                // starts its own lookup.
                isInitializeRole = true

                updateUI(canRemoveItem, canEditItem, canEditDiscount)
            }
        }
    }

    fun initializeChangeReasons() {
        // No dispatcher is given here. Until both loads below finish, getChangeReasons returns
        // empty lists.
        launch {
            if (!isInitializeRoleChangeReason) {
                needToSetCountChangeReason =
                    getIsRoleEnableUseCaseAsync(Roles.SET_COUNT_CHANGE_REASON).await()
            }

            if (needToSetCountChangeReason) {
                // The pair's Boolean selects the list: false gives the ordinary reasons, true
                // gives the completely-deleted ones.
                changeProductOrServiceCountReasons =
                    getChangeReasonsUseCaseAsync(null to false).await()
                changeProductOrServiceCountReasonsIsCompletelyDeleted =
                    getChangeReasonsUseCaseAsync(null to true).await()
            }
        }
    }


    /**
     * Always queries again and overwrites canEditItem, ignoring isInitializeRole. A later cached
     * getRoles call therefore reports this refreshed value.
     */
    fun getEditRole(updateUI: (Boolean) -> Unit) {
        launch(Dispatchers.Main) {
            val canEditItemRole = if (isGoods) {
                Roles.EDIT_PRODUCT_IN_ORDER
            } else {
                Roles.EDIT_SERVICE_IN_ORDER
            }

            canEditItem = getIsRoleEnableUseCaseAsync(canEditItemRole).await()
            updateUI(canEditItem)
        }
    }

    /**
     * For example, getChangeReasons(true) returns the list loaded with null to true, or an empty
     * list if that load has not finished.
     */
    fun getChangeReasons(
        isCompletelyDeleted: Boolean
    ): List<ChangeProductOrServiceCountReasons> =
        if (isCompletelyDeleted) {
            changeProductOrServiceCountReasonsIsCompletelyDeleted
        } else {
            changeProductOrServiceCountReasons
        }
}
