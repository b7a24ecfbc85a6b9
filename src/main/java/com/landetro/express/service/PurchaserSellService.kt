/*
 * Answers the receipt framework's request for purchaser requisites during a sale by attaching one
 * stored purchaser to every print group. The public handleEvent checks the purchaser feature, then
 * asks getCurrentPurchaser, which builds the purchaser from name and INN values kept in a private
 * preferences file.
 */
package com.landetro.express.service

import android.content.Context
import ru.garvera.framework.features.FeaturesApi
import ru.garvera.framework.receipt.PrintGroup
import ru.garvera.framework.receipt.Purchaser
import ru.garvera.framework.receipt.PurchaserType
import ru.garvera.framework.receipt.formation.event.ReturnPurchaserRequisitesForPrintGroupRequestedEvent
import ru.garvera.framework.receipt.formation.event.handler.service.SellIntegrationService

class PurchaserSellService : SellIntegrationService() {

    companion object {
        const val PURCHASER_PREFERENCES = "purchaserReferences"
        const val PURCHASER_NAME = "purchaserName"
        const val PURCHASER_INN = "purchaserINN"
        const val PURCHASER_DATA = "purchaserData"
    }

    /**
     * The service itself is passed as the Context for the feature check and the preferences
     * lookup.
     */
    override fun handleEvent(event: ReturnPurchaserRequisitesForPrintGroupRequestedEvent) =
        handleEvent(event, this)

    private fun handleEvent(
        event: ReturnPurchaserRequisitesForPrintGroupRequestedEvent,
        context: Context
    ): ReturnPurchaserRequisitesForPrintGroupRequestedEvent.Result? {
        // With the feature off the result is null; with it on but no stored purchaser, a Result is
        // still returned, with an empty map.
        return if (FeaturesApi.isPurchaserActive(context)) {
            val purchasersByGroup = mutableMapOf<PrintGroup, Purchaser>()
            val purchaser = getCurrentPurchaser(context)
            event.printGroups.forEach { group ->
                purchaser?.let {
                    purchasersByGroup[group] = it
                }
            }
            return ReturnPurchaserRequisitesForPrintGroupRequestedEvent.Result(
                purchasersByGroup
            )
        } else {
            null
        }
    }

    private fun getCurrentPurchaser(context: Context): Purchaser? {
        val sharedPreferences =
            context.getSharedPreferences(PURCHASER_PREFERENCES, Context.MODE_PRIVATE)
        val name = sharedPreferences.getString(PURCHASER_NAME, null)
        // Falls back to the data key only when the INN key is absent; with a name stored and only
        // purchaserData set, the purchaser gets that data value as its INN.
        val inn = sharedPreferences.getString(PURCHASER_INN, null)
            ?: sharedPreferences.getString(PURCHASER_DATA, null)
        return if (name == null || inn == null) {
            null
        } else {
            // Every purchaser built here is typed as a legal entity.
            Purchaser(name, inn, PurchaserType.LEGAL_ENTITY)
        }
    }
}
