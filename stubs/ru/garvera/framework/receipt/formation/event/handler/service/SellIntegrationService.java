/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.formation.event.handler.service.SellIntegrationService (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt.formation.event.handler.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import ru.garvera.framework.receipt.formation.event.ReturnPurchaserRequisitesForPrintGroupRequestedEvent;

/** The terminal system would bind and send its events; without it nothing binds. */
public abstract class SellIntegrationService extends Service {
    public abstract ReturnPurchaserRequisitesForPrintGroupRequestedEvent.Result handleEvent(ReturnPurchaserRequisitesForPrintGroupRequestedEvent event);

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
