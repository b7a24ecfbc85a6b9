/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.formation.event.handler.service.SellIntegrationService (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt.formation.event.handler.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import ru.garvera.framework.receipt.formation.event.ReturnPurchaserRequisitesForPrintGroupRequestedEvent;

/** The terminal system binds to the service and sends its events through the binder it returns. */
public abstract class SellIntegrationService extends Service {
    public abstract ReturnPurchaserRequisitesForPrintGroupRequestedEvent.Result handleEvent(ReturnPurchaserRequisitesForPrintGroupRequestedEvent event);

    /** What the terminal system holds once bound: each event it sends gets the service's answer. */
    public final class Events extends Binder {
        public ReturnPurchaserRequisitesForPrintGroupRequestedEvent.Result send(ReturnPurchaserRequisitesForPrintGroupRequestedEvent event) {
            return handleEvent(event);
        }
    }

    @Override
    public IBinder onBind(Intent intent) { return new Events(); }
}
