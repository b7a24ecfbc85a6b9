/*
 * Wraps a linked-card JSON object and reads its fields through lenient getters that return a
 * default instead of throwing. The card-number fields (PAN ending, masked PAN, BIN) come from a
 * nested "Card" object when it parses, and otherwise from top-level keys of the same object.
 * getAlias falls back to a masked form built from getPANEnding when no usable alias is stored.
 */
package ibox.pro.sdk.external.entities;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class LinkedCard extends AbstractEntity {
    public enum State {
        DISABLED,
        ENABLED
    }

    public enum Status {
        CREATED(1),
        VERIFYING(2),
        VERIFIED(3),
        FAILED_TO_VERIFY(10);

        /**
         * Linear search over the declared codes, not the ordinals: 10 gives FAILED_TO_VERIFY,
         * while any code not listed, such as 5, gives null.
         */
        public static Status FromInt(int value){
            for(Status v : values()){
                if(v.value == value)return v;
            }
            return null;
        }

        int value;

        Status(int value) {
            this.value = value;
        }
    }

    public LinkedCard(JSONObject json) {
        super(json);
    }

    private TransactionItem.Card mCard;

    // Parses the "Card" object again on every call and overwrites mCard, so no result is cached
    // between calls. A missing key, a non-object value or any parse failure yields null.
    private TransactionItem.Card getCard() {
        try {
            mCard = new TransactionItem.Card(getJSON().getJSONObject("Card"));
        } catch (Exception ignored) {
            mCard = null;
        }
        return mCard;
    }

    public int getID() {
        try {
            return getJSON().getInt(Consts.ID);
        } catch (JSONException e) {
            return 0;
        }
    }

    public State getState() {
        try {
            // The stored number is used as an ordinal: 0 gives DISABLED and 1 gives ENABLED. Any
            // other number, such as 2, fails the array index and is caught, as is a missing key,
            // so the result is DISABLED.
            return State.values()[getJSON().getInt(Consts.State)];
        } catch (Exception ignored) {
            return State.DISABLED;
        }
    }

    public boolean isDeleted() {
        try {
            return getJSON().getBoolean(Consts.Deleted);
        } catch (JSONException e) {
            return false;
        }
    }

    public String getAlias() {
        try {
            // The alias counts only if the key exists, is not JSON null and is not blank after
            // trimming. The untrimmed value is returned. Otherwise, a PAN ending of "1234" gives
            // "**** 1234".
            if (getJSON().has(Consts.Alias) && !getJSON().isNull(Consts.Alias) && getJSON().getString(Consts.Alias).trim().length() != 0)
                return getJSON().getString(Consts.Alias);
            else
                return "**** " + getPANEnding();
        } catch (JSONException e) {
            return "";
        }
    }

    public String getPANEnding() {
        // getCard parses anew on each call, so the non-null branch parses the nested card twice.
        // If neither source has the field, the result is an empty string.
        if (getCard() == null) {
            try {
                if (getJSON().has(Consts.PANEnding) && !getJSON().isNull(Consts.PANEnding))
                    return getJSON().getString(Consts.PANEnding);
            } catch (JSONException ignored) {
            }
            return "";
        } else return getCard().getPanEnding();
    }

    public String getPanMasked() {
        if (getCard() == null) {
            try {
                if (getJSON().has(Consts.PANMasked) && !getJSON().isNull(Consts.PANMasked))
                    return getJSON().getString(Consts.PANMasked);
                else return "";
            } catch (Exception ignored) {
                return "";
            }
        } else return getCard().getPanMasked();
    }

    public double getBalance() {
        try {
            return getJSON().getDouble(Consts.Balance);
        } catch (Exception ignored) {
            return 0;
        }
    }

    public String getBin() {
        if (getCard() == null) {
            try {
                if (getJSON().has(Consts.BIN) && !getJSON().isNull(Consts.BIN))
                    return getJSON().getString(Consts.BIN);
                else return "";
            } catch (Exception ignored) {
                return "";
            }
        } else return getCard().getBin();
    }

    public Status getStatus() {
        try {
            // An unknown status code and a missing or unreadable key both end as null, so callers
            // cannot tell them apart.
            return Status.FromInt(getJSON().getInt(Consts.Status));
        } catch (Exception ignored) {
            return null;
        }
    }

    private static class Consts {
        private static final String ID = "ID";
        private static final String State = "State";
        private static final String Alias = "Alias";
        private static final String PANEnding = "PANEnding";
        private static final String PANMasked = "PANMasked";
        private static final String Deleted = "Deleted";
        private static final String Balance = "Balance";
        private static final String BIN = "BIN";
        private static final String Status = "Status";
    }
}
