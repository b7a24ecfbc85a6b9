/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.action.command.print_z_report_command.PrintZReportCommand (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.core.action.command.print_z_report_command;

import android.app.Activity;
import ru.garvera.framework.core.IntegrationManagerCallback;
import ru.garvera.framework.core.Terminal;

public class PrintZReportCommand {
    public void process(Activity activity, IntegrationManagerCallback callback) {
        Terminal.process(activity, this, callback);
    }
}
