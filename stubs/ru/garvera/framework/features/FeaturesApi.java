/*
 * Stand-in for the smart-terminal API ru.garvera.framework.features.FeaturesApi (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.features;

import android.content.Context;
import ru.garvera.framework.core.Terminal;

public final class FeaturesApi {
    private FeaturesApi() { }

    public static boolean isPurchaserActive(Context context) { return Terminal.purchaserActive; }
}
