/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.formation.event.ReturnPurchaserRequisitesForPrintGroupRequestedEvent (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt.formation.event;

import java.util.List;
import java.util.Map;
import ru.garvera.framework.receipt.PrintGroup;
import ru.garvera.framework.receipt.Purchaser;

public class ReturnPurchaserRequisitesForPrintGroupRequestedEvent {
    private final List<PrintGroup> printGroups;

    public ReturnPurchaserRequisitesForPrintGroupRequestedEvent(List<PrintGroup> printGroups) { this.printGroups = printGroups; }

    public List<PrintGroup> getPrintGroups() { return printGroups; }

    public static class Result {
        private final Map<PrintGroup, Purchaser> purchasers;

        public Result(Map<PrintGroup, Purchaser> purchasers) { this.purchasers = purchasers; }

        public Map<PrintGroup, Purchaser> getPurchasers() { return purchasers; }
    }
}
