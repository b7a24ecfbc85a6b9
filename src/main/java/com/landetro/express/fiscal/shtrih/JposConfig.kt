/*
 * Adds one JavaPOS registry entry under logicalName, marks its device category as FiscalPrinter
 * and copies in every params pair as a property. It returns true when registration succeeds; any
 * Exception is logged and turned into false, so callers must check the result instead of catching.
 */
package com.landetro.express.fiscal.shtrih

import android.content.Context
import jpos.config.simple.SimpleEntry
import jpos.loader.JposServiceLoader
import timber.log.Timber

/**
 * Registers the JavaPOS entry that FiscalPrinter.open(logicalName) finds: the logical name and
 * the port parameters.
 */
object JposConfig {
    fun configure(context: Context, logicalName: String, params: Map<String, String>): Boolean =
        try {
            val registry = JposServiceLoader.getManager().entryRegistry
            val entry = SimpleEntry(logicalName, registry.regPopulator)
            entry.addProperty("logicalName", logicalName)
            entry.addProperty("deviceCategory", "FiscalPrinter")
            params.forEach { (name, value) -> entry.addProperty(name, value) }
            // The old entry is removed first, so calling again with the same name swaps in the new
            // properties.
            if (registry.hasJposEntry(logicalName)) registry.removeJposEntry(logicalName)
            registry.addJposEntry(logicalName, entry)
            true
        } catch (e: Exception) {
            Timber.e(e, "JavaPOS configuration of %s failed", logicalName)
            false
        }
}
