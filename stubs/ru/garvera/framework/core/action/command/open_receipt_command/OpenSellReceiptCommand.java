/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.action.command.open_receipt_command.OpenSellReceiptCommand (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.core.action.command.open_receipt_command;

import android.app.Activity;
import java.util.List;
import ru.garvera.framework.core.IntegrationManagerCallback;
import ru.garvera.framework.core.Terminal;
import ru.garvera.framework.core.action.event.receipt.changes.position.PositionAdd;
import ru.garvera.framework.core.action.event.receipt.changes.position.SetExtra;

public class OpenSellReceiptCommand {
    private final List<PositionAdd> positions;
    private final SetExtra extra;

    public OpenSellReceiptCommand(List<PositionAdd> positions, SetExtra extra) {
        this.positions = positions;
        this.extra = extra;
    }

    public List<PositionAdd> getPositions() { return positions; }

    public SetExtra getExtra() { return extra; }

    public void process(Activity activity, IntegrationManagerCallback callback) {
        Terminal.process(activity, this, callback);
    }
}
