/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.action.command.print_z_report_command.PrintZReportCommand (not served by any registry): a plain stand-in of the
 * calls the app makes, answering as a device with no smart-terminal system does.
 */
package ru.garvera.framework.core.action.command.print_z_report_command;

import android.app.Activity;
import ru.garvera.framework.core.IntegrationManagerCallback;
import ru.garvera.framework.core.IntegrationManagerFuture;

public class PrintZReportCommand {
    public void process(Activity activity, IntegrationManagerCallback callback) {
        callback.run(IntegrationManagerFuture.Result::noTerminal);
    }
}
