/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.action.event.receipt.changes.position.SetExtra (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.core.action.event.receipt.changes.position;

import org.json.JSONObject;

public class SetExtra {
    private final JSONObject extra;

    public SetExtra(JSONObject extra) { this.extra = extra; }

    public JSONObject getExtra() { return extra; }
}
