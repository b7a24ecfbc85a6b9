/*
 * Holds one purchase line as JSON with title, price, quantity and a tax-code array. Build creates
 * the object from plain values, and the getters read it back with defaults of "" and 0.0.
 */
package ibox.pro.sdk.external.entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Purchase extends AbstractEntity {

    private static final long serialVersionUID = -3000311692810950196L;

    // Returns null instead of throwing when a put fails. In org.json, putting a NaN or infinite
    // double raises JSONException, so a price of Double.NaN yields null.
    public static Purchase Build(String title, double price, double quantity, List<String> taxCodes) {
        try {
            JSONObject json = new JSONObject();
            json.put(Consts.Title, title);
            json.put(Consts.Price, price);
            json.put(Consts.Quantity, quantity);

            json.put(Consts.TaxCode, new JSONArray(taxCodes));

            return new Purchase(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public Purchase(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return getString(Consts.Title, "");
    }

    public double getPrice() {
        return getDouble(Consts.Price, 0.0);
    }

    public double getQuantity() {
        return getDouble(Consts.Quantity, 0.0);
    }

    // Returns null, not an empty list, when the key is missing or JSON null, or when reading any
    // element throws. Otherwise it returns a new list in array order.
    public List<String> getTaxCodes() {
        try {
            if (getJSON().has(Consts.TaxCode) && !getJSON().isNull(Consts.TaxCode)) {
                JSONArray arr = getJSON().getJSONArray(Consts.TaxCode);
                if (arr != null) {
                    List<String> list = new ArrayList<>(arr.length());
                    for (int i = 0; i < arr.length(); i++)
                        list.add(arr.getString(i));
                    return list;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // String codes meant for the taxCodes list given to Build and returned by getTaxCodes.
    public static class TaxCode {
        public static final String VAT_NA = "VATNA";
        public static final String VAT_0 = "VAT0000";
        public static final String VAT_10 = "VAT1000";
        public static final String VAT_18 = "VAT1800";
    }

    private static class Consts {
        private static final String Title = "Title";
        private static final String Price = "Price";
        private static final String Quantity = "Quantity";
        private static final String TaxCode = "TaxCode";
    }
}
