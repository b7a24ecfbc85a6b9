/*
 * Stand-in for the card-payment SDK's base entity ibox.pro.sdk.external.entities.AbstractEntity
 * (not served by any registry): a JSON-backed entity with the readers its subclasses call.
 */
package ibox.pro.sdk.external.entities;

import org.json.JSONObject;

public abstract class AbstractEntity {
    private final JSONObject json;

    public AbstractEntity(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject getJSON() {
        return json;
    }

    protected String getString(String key, String defaultValue) {
        return json.isNull(key) ? defaultValue : json.optString(key, defaultValue);
    }

    protected double getDouble(String key, double defaultValue) {
        return json.isNull(key) ? defaultValue : json.optDouble(key, defaultValue);
    }
}
