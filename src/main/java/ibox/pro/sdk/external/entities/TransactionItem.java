/*
 * Wraps one transaction record held as a JSON object and exposes its fields through typed getters,
 * most of which catch their own exceptions and fall back to an empty string, zero, false or null
 * when a key is missing, JSON null or of the wrong type. Nested objects such as the card, the
 * amount format, fiscal data and external payment data are wrapped in nested entity classes
 * written in the same style. Several of these wrappers and parsed lists are built on first request
 * and kept in fields. Dates are parsed with a shared formatter under a lock. The displayed state
 * comes from the DisplayMode, Substate, Line1, Line2 and StateDisplay keys read together.
 */
package ibox.pro.sdk.external.entities;

import ibox.pro.sdk.external.PaymentController;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no parsed copy of scalar fields: each scalar getter reads the wrapped JSON again. The
 * card, format, fiscal info, reverse input types and purchases are cached in fields after the
 * first successful build. A failed build leaves the field null, so the next call tries again.
 */
public final class TransactionItem extends AbstractEntity {

    private static final long serialVersionUID = 3124536366607300259L;
    /**
     * Shared by every instance. SimpleDateFormat keeps mutable parse state, so getDate locks on
     * it. The pattern has no zone part, so text is read in the formatter's default time zone,
     * which is the JVM default when the class loads.
     */
    private static final SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    /**
     * Key names of the transaction object. Purchases is not listed here because getPurchases reads
     * it by a literal key inside AuxData.
     */
    private static final class Consts {
        private static final String ID = "ID";
        private static final String Format = "Format";
        private static final String Date = "Date";
        private static final String Description = "Description";
        private static final String Invoice = "Invoice";
        private static final String Line1 = "Line1";
        private static final String Line2 = "Line2";
        private static final String State = "State";
        private static final String Substate = "Substate";
        private static final String Status = "Status";
        private static final String Operation = "Operation";
        private static final String Amount = "Amount";
        private static final String AmountEff = "AmountEff";
        private static final String AmountCashGot = "AmountCashGot";
        private static final String Balance = "Balance";
        private static final String CurrencyID = "CurrencyID";
        private static final String HasPhoto = "HasPhoto";
        private static final String HasSignature = "HasSignature";
        private static final String SignatureRequired = "SignatureRequired";
        private static final String CanCancel = "CanCancel";
        private static final String CanReturn = "CanReturn";
        private static final String AcquirerApprovalCode = "AcquirerApprovalCode";
        private static final String ScheduleID = "ScheduleID";
        private static final String ScheduleStepID = "ScheduleStepID";
        private static final String AuxData = "AuxData";
        private static final String Longitude = "Longitude";
        private static final String Latitude = "Latitude";
        private static final String PhotoUrl = "PhotoUrl";
        private static final String SignatureUrl = "SignatureUrl";
        private static final String InvoiceUrl = "InvoiceUrl";
        private static final String TerminalName = "TerminalName";
        private static final String CardholderName = "CardholderName";
        private static final String InputType = "InputType";
        private static final String DisplayMode = "DisplayMode";
        private static final String Card = "Card";
        private static final String CanCancelCNP = "CanCancelCNP";
        private static final String CanCancelCNPpartial = "CanCancelCNPpartial";
        private static final String CanCancelPartial = "CanCancelPartial";
        private static final String CanReturnPartial = "CanReturnPartial";
        private static final String EMVData = "EMVData";
        private static final String ExternalPayment = "ExternalPayment";
        private static final String AcquirerTranID = "AcquirerTranID";
        private static final String StateDisplay = "StateDisplay";
        private static final String ReverseCPInputTypes = "ReverseCPInputTypes";
        private static final String ReceiptEmail = "ReceiptEmail";
        private static final String ReceiptPhone = "ReceiptPhone";
        private static final String RRN = "RRN";
        private static final String FiscalInfo = "FiscalInfo";
        private static final String TaxSystemName = "TaxSystemName";
        private static final String Taxes = "Taxes";
        private static final String TaxContributions = "TaxContributions";
        private static final String TaxCalcMode = "TaxCalcMode";
    }
    /**
     * Minimal serializable Map.Entry that holds the title/data pairs of QR entries. Equality and
     * hash follow the Map.Entry contract, so these entries compare equal to entries from other map
     * implementations with the same key and value.
     */
    private static class SimpleEntry<K, V> implements Map.Entry<K, V>, Serializable{

        private static final long serialVersionUID = -8499721149061103585L;

        /**
         * The key (may be null).
         *
         * @serial
         */
        private K key;

        /**
         * The value (may be null).
         *
         * @serial
         */
        private V value;

        /**
         * The no-argument constructor leaves both key and value null. setKeyValue below fills both
         * in one call.
         */
        protected SimpleEntry(){}

        /**
         * Creates an entry representing a mapping from the specified
         * key to the specified value.
         *
         * @param key the key represented by this entry
         * @param value the value represented by this entry
         */
        public SimpleEntry(K key, V value) {
            this.key   = key;
            this.value = value;
        }

        protected void setKeyValue(K key, V value){
            this.key   = key;
            this.value = value;
        }

        /**
         * Creates an entry representing the same mapping as the
         * specified entry.
         *
         * @param entry the entry to copy
         */
        public SimpleEntry(Map.Entry<? extends K, ? extends V> entry) {
            this.key   = entry.getKey();
            this.value = entry.getValue();
        }

        /**
         * Returns the key corresponding to this entry.
         *
         * @return the key corresponding to this entry
         */
        public K getKey() {
            return key;
        }

        /**
         * Returns the value corresponding to this entry.
         *
         * @return the value corresponding to this entry
         */
        public V getValue() {
            return value;
        }

        /**
         * Replaces the value corresponding to this entry with the specified
         * value.
         *
         * @param value new value to be stored in this entry
         * @return the old value corresponding to the entry
         */
        public V setValue(V value) {
            V oldValue = this.value;
            this.value = value;
            return oldValue;
        }

        /**
         * Compares the specified object with this entry for equality.
         * Returns {@code true} if the given object is also a map entry and
         * the two entries represent the same mapping.  More formally, two
         * entries {@code e1} and {@code e2} represent the same mapping
         * if<pre>
         *   (e1.getKey()==null ?
         *    e2.getKey()==null : e1.getKey().equals(e2.getKey()))  &amp;&amp;
         *   (e1.getValue()==null ?
         *    e2.getValue()==null : e1.getValue().equals(e2.getValue()))</pre>
         * This ensures that the {@code equals} method works properly across
         * different implementations of the {@code Map.Entry} interface.
         *
         * @param o object to be compared for equality with this map entry
         * @return {@code true} if the specified object is equal to this map
         *         entry
         * @see #hashCode
         */
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Map.Entry))
                return false;
            Map.Entry e = (Map.Entry)o;
            // The raw Map.Entry cast is needed because the generic types of o cannot be checked at
            // runtime. A null key or value matches only a null on the other side.
            return (key == null ? e.getKey() == null : key.equals(e.getKey())) &&
                    (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }

        /**
         * Returns the hash code value for this map entry.  The hash code
         * of a map entry {@code e} is defined to be: <pre>
         *   (e.getKey()==null   ? 0 : e.getKey().hashCode()) ^
         *   (e.getValue()==null ? 0 : e.getValue().hashCode())</pre>
         * This ensures that {@code e1.equals(e2)} implies that
         * {@code e1.hashCode()==e2.hashCode()} for any two Entries
         * {@code e1} and {@code e2}, as required by the general
         * contract of {@link Object#hashCode}.
         *
         * @return the hash code value for this map entry
         * @see #equals
         */
        public int hashCode() {
            return (key   == null ? 0 :   key.hashCode()) ^
                    (value == null ? 0 : value.hashCode());
        }

        /**
         * Returns a String representation of this map entry.  This
         * implementation returns the string representation of this
         * entry's key followed by the equals character ("{@code =}")
         * followed by the string representation of this entry's value.
         *
         * @return a String representation of this map entry
         */
        public String toString() {
            return key + "=" + value;
        }

    }

    /**
     * Amount display settings wrapped from the nested Format object. The constructor is private,
     * so only TransactionItem.getFormat creates instances.
     */
    public static class Format extends AbstractEntity{

        @SuppressWarnings("unused")
        private static final long serialVersionUID = -1158004869414945735L;

        /**
         * Returned by getCurrencyE when CurrencyE is missing, JSON null or not readable as an int.
         */
        private final static int DEF_CURRENCY_E = 2;
        private static class Consts {
            private static final String CurrencySign = "CurrencySign";
            private static final String CurrencySignSafe = "CurrencySignSafe";
            private static final String AmountFormat = "AmountFormat";
            private static final String AmountFormatWithoutCurrency = "AmountFormatWithoutCurrency";
            private static final String CurrencyE = "CurrencyE";
        }

        private Format(JSONObject jo) {
            super(jo);
        }

        public String getCurrencySign() {
            try {
                // Every string getter here uses the same pattern. has() and isNull() turn a
                // missing key or JSON null into "", and the catch also maps any exception from
                // getString to "".
                return getJSON().has(Consts.CurrencySign) && !getJSON().isNull(Consts.CurrencySign) ? getJSON().getString(Consts.CurrencySign) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getCurrencySignSafe() {
            try {
                return getJSON().has(Consts.CurrencySignSafe) && !getJSON().isNull(Consts.CurrencySignSafe) ? getJSON().getString(Consts.CurrencySignSafe) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getAmountFormat() {
            try {
                return getJSON().has(Consts.AmountFormat) && !getJSON().isNull(Consts.AmountFormat) ? getJSON().getString(Consts.AmountFormat) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getAmountFormatWithoutCurrency() {
            try {
                return getJSON().has(Consts.AmountFormatWithoutCurrency) && !getJSON().isNull(Consts.AmountFormatWithoutCurrency) ? getJSON().getString(Consts.AmountFormatWithoutCurrency) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public int getCurrencyE() {
            try {
                // For example, {"CurrencyE":0} yields 0, while {} or {"CurrencyE":null} yields the
                // default 2.
                return getJSON().has(Consts.CurrencyE) && !getJSON().isNull(Consts.CurrencyE) ? getJSON().getInt(Consts.CurrencyE) : DEF_CURRENCY_E;
            } catch (Exception e) {
                return DEF_CURRENCY_E;
            }
        }

    }

    // Transaction states
    public enum DisplayMode {
        /**
         * Codes arrive in the DisplayMode key. fromInt maps them by their explicit numbers, not by
         * ordinal, because NONFINANCIAL is 100 rather than 4.
         */
        DECLINED(0),
        SUCCESS(1),
        REVERSE(2),
        REVERSED(3),
        NONFINANCIAL(100);

        private int value;

        DisplayMode(int value) {
            this.value = value;
        }

        /**
         * Any code other than 0, 1, 2, 3 or 100 yields null. getDisplayMode passes that null on,
         * and isNotCanceled then treats it like a missing mode.
         */
        public static DisplayMode fromInt(int value) {
            switch (value) {
                case 0:
                    return DECLINED;
                case 1:
                    return SUCCESS;
                case 2:
                    return REVERSE;
                case 3:
                    return REVERSED;
                case 100:
                    return NONFINANCIAL;
            }
            return null;
        }
    }

    /**
     * Card details from the nested Card object. Each string getter returns "" when its key is
     * missing or JSON null.
     */
    public static class Card extends AbstractEntity {

        @SuppressWarnings("unused")
        private static final long serialVersionUID = 3437243076879208631L;

        private static class Consts {

            private static final String IIN = "IIN";
            private static final String BIN = "BIN";
            private static final String EXP = "EXP";
            private static final String PANMasked = "PANMasked";
            private static final String PANEnding = "PANEnding";
            private static final String BankName = "BankName";
            private static final String BankCountryID = "BankCountryID";
        }

        public Card(JSONObject jo) {
            super(jo);
        }

        public String getIin() {
            try {
                return getJSON().has(Consts.IIN) && !getJSON().isNull(Consts.IIN) ? getJSON().getString(Consts.IIN) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getBin() {
            try {
                return getJSON().has(Consts.BIN) && !getJSON().isNull(Consts.BIN) ? getJSON().getString(Consts.BIN) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getExp() {
            try {
                return getJSON().has(Consts.EXP) && !getJSON().isNull(Consts.EXP) ? getJSON().getString(Consts.EXP) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getPanMasked() {
            try {
                return getJSON().has(Consts.PANMasked) && !getJSON().isNull(Consts.PANMasked) ? getJSON().getString(Consts.PANMasked) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getPanEnding() {
            try {
                return getJSON().has(Consts.PANEnding) && !getJSON().isNull(Consts.PANEnding) ? getJSON().getString(Consts.PANEnding) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getBankName() {
            try {
                return getJSON().has(Consts.BankName) && !getJSON().isNull(Consts.BankName) ? getJSON().getString(Consts.BankName) : "";
            } catch (Exception e) {
                return "";
            }
        }

        public String getBankCountryID() {
            try {
                return getJSON().has(Consts.BankCountryID) && !getJSON().isNull(Consts.BankCountryID) ? getJSON().getString(Consts.BankCountryID) : "";
            } catch (Exception e) {
                return "";
            }
        }
        /**
         * The IIN value is also compared with fixed words to classify the payment. The comparison
         * ignores case, so "CASH" counts as cash. A missing IIN reads as "", which makes all four
         * checks false.
         */
        public boolean isCash(){
            return "cash".equalsIgnoreCase(getIin());
        }
        public boolean isPrepaid(){
            return "prepaid".equalsIgnoreCase(getIin());
        }
        public boolean isCredit(){
            return "credit".equalsIgnoreCase(getIin());
        }
        public boolean isOuter(){
            return "outercard".equalsIgnoreCase(getIin());
        }
    }

    /**
     * Wraps the ExternalPayment object. TransactionItem.getExternalPayment builds a new wrapper on
     * each call, so the QR list cached in this wrapper lasts only as long as the caller keeps that
     * wrapper.
     */
    public static class ExternalPayment extends AbstractEntity {

        /**
         * Wire values start at 1: getType maps Type 1 to LINK and Type 2 to QR through values()[n
         * - 1].
         */
        public enum Type {
            LINK,
            QR
        }

        private static class Consts {

            private static final String Type = "Type";
            private static final String Link = "Link";
            /**
             * The key read is QRDatas, in the plural, although the constant is named QRData.
             */
            private static final String QRData = "QRDatas";
            private static final String Title = "Title";
            private static final String Data = "Data";
        }
        public ExternalPayment(JSONObject jo) {
            super(jo);
        }

        public Type getType(){
            try {
                // A missing key, a non-int value or a number outside 1..2 throws and falls back to
                // LINK. For example, 0 gives index -1 and also ends at LINK, so this getter never
                // returns null.
                return Type.values()[getJSON().getInt(Consts.Type) - 1];
            }catch (Exception e){
                return Type.LINK;
            }
        }

        public String getLink(){
            try {
                // A missing or JSON-null Link yields null, but a JSONException yields "". Callers
                // must handle both results.
                return getJSON().has(Consts.Link) && !getJSON().isNull(Consts.Link) ? getJSON().getString(Consts.Link) : null;
            }catch (JSONException e){
                return "";
            }
        }

        /**
         * Cache for getQR. It stays null until a parse succeeds.
         */
        private ArrayList<Map.Entry<String, String>> QRDatas;

        /**
         * Builds the list once from the QRDatas array, turning each element into a title/data
         * entry with "" for a missing or null field. If the key is absent or any element is not an
         * object, the partly built list is dropped. The method then returns null, and the next
         * call tries again.
         */
        public ArrayList<Map.Entry<String, String>> getQR(){
            if(QRDatas == null){
                try {
                    JSONArray jQRDatas = getJSON().getJSONArray(Consts.QRData);
                    final int cnt = jQRDatas.length();
                    QRDatas = new ArrayList<Map.Entry<String, String>>(cnt);

                    for (int i = 0; i < cnt; ++i) {
                        JSONObject jQRData = jQRDatas.getJSONObject(i);
                        String title = jQRData.has(Consts.Title) && !jQRData.isNull(Consts.Title) ? jQRData.getString(Consts.Title) : "";
                        String data  = jQRData.has(Consts.Data) && !jQRData.isNull(Consts.Data) ? jQRData.getString(Consts.Data) : "";
                        QRDatas.add(new SimpleEntry<String, String>(title, data));
                    }
                }catch (JSONException e){
                    QRDatas = null;
                }
            }
            return QRDatas;
        }

    }



    /**
     * Fiscal receipt data from the nested FiscalInfo object. The getters use different defaults:
     * some return null and others "" or 0 for a missing key, so callers must check each getter's
     * result separately.
     */
    public static class FiscalInfo extends AbstractEntity{

        /**
         * Same pattern and fixed locale as the outer formatter.
         */
        private static final SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

        /**
         * Several constants differ from the key they read. For example, FiscalDeviceID reads
         * PrinterSerialNumber, FiscalMark reads FiscalDocumentMark and FiscalCVC reads
         * PrinterCryptographicVerificationCode.
         */
        private static final class Consts {
            private static final String FiscalStorageNumber = "FiscalStorageNumber";
            private static final String FiscalDatetime = "FiscalDatetime";
            private static final String FiscalMark = "FiscalDocumentMark";
            private static final String FiscalDeviceID = "PrinterSerialNumber";
            private static final String FiscalPrinterRegNumber = "PrinterRegNumber";
            private static final String FiscalPrinterShift = "PrinterShift";
            private static final String FiscalDocumentNumber = "FiscalDocumentNumber";
            private static final String FiscalDocSN = "PrinterDocSerialNumber";
            private static final String FiscalStatus = "FiscalStatus";
            private static final String FiscalCVC = "PrinterCryptographicVerificationCode";
        }

        /**
         * The codes are 0, 1, 2 and 4, so the value 3 matches no member.
         */
        public enum FiscalStatus{
            NONE(0),
            CREATED(1),
            SUCCESS(2),
            FAILURE(4);

            int value;

            /**
             * Scans all members in declaration order and returns the first with an equal code. Any
             * unmatched code, such as 3 or -1, yields NONE rather than null.
             */
            public static FiscalStatus FromInt(int value){
                for(FiscalStatus status : FiscalStatus.values()){
                    if(status.getValue() == value){
                        return  status;
                    }
                }
                return NONE;
            }

            private FiscalStatus(int value){
                this.value = value;
            }
            public int getValue(){
                return this.value;
            }
        }


        public FiscalInfo(JSONObject jo) {
            super(jo);
        }

        public String getCVC(){
            try {
                // A missing key, JSON null and any exception all give null.
                return getJSON().has(Consts.FiscalCVC) ? (getJSON().isNull(Consts.FiscalCVC) ? null : getJSON().getString(Consts.FiscalCVC)) : null;
            }catch (Exception e){
                return null;
            }
        }

        public String getFiscalDocumentNumber(){
            try {
                // A missing key gives "" but an explicit JSON null gives null. A parse failure
                // gives "".
                return getJSON().has(Consts.FiscalDocumentNumber) ? (getJSON().isNull(Consts.FiscalDocumentNumber) ? null : getJSON().getString(Consts.FiscalDocumentNumber)) : "";
            }catch (Exception e){
                return "";
            }
        }

        public String getFiscalStorageNumber(){
            try {
                // Uses the same defaults as getFiscalDocumentNumber: "" when the key is absent,
                // null when it holds JSON null.
                return getJSON().has(Consts.FiscalStorageNumber) ? (getJSON().isNull(Consts.FiscalStorageNumber) ? null : getJSON().getString(Consts.FiscalStorageNumber)) : "";
            }catch (Exception e){
                return "";
            }
        }
        public String getFiscalMark(){
            try {
                // Unlike the document number, a missing key here gives null, and JSON null also
                // gives null.
                return getJSON().has(Consts.FiscalMark) ? (getJSON().isNull(Consts.FiscalMark) ? null : getJSON().getString(Consts.FiscalMark)) : null;
            }catch (Exception e){
                return null;
            }
        }
        public String getFiscalDeviceID(){
            try {
                // JSON null gives "" here, unlike getFiscalDocumentNumber, so a null value in the
                // JSON does not come back as null.
                return getJSON().has(Consts.FiscalDeviceID) ? (getJSON().isNull(Consts.FiscalDeviceID) ? "" : getJSON().getString(Consts.FiscalDeviceID)) : "";
            }catch (Exception e){
                return "";
            }
        }
        public String getFiscalDeviceRegNumber(){
            try {
                return getJSON().has(Consts.FiscalPrinterRegNumber) ? (getJSON().isNull(Consts.FiscalPrinterRegNumber) ? "" : getJSON().getString(Consts.FiscalPrinterRegNumber)) : "";
            }catch (Exception e){
                return "";
            }
        }
        public int getFiscalDocSN(){
            try {
                // A missing, null or non-int PrinterDocSerialNumber gives 0, so a result of 0
                // cannot be told apart from an absent value.
                return getJSON().has(Consts.FiscalDocSN) ? (getJSON().isNull(Consts.FiscalDocSN) ? 0 : getJSON().getInt(Consts.FiscalDocSN)) : 0;
            }catch (Exception e){
                return 0;
            }
        }
        public int getFiscalPrinterShift(){
            try {
                return getJSON().has(Consts.FiscalPrinterShift) ? (getJSON().isNull(Consts.FiscalPrinterShift) ? 0 : getJSON().getInt(Consts.FiscalPrinterShift)) : 0;
            }catch (Exception e){
                return 0;
            }
        }
        public Date getFiscalDatetime() {
            try {
                // Locks this class's own formatter, not the outer one. A missing or null
                // FiscalDatetime gives null. Text that does not match yyyy-MM-dd'T'HH:mm:ss makes
                // parse throw, which also gives null.
                synchronized (DateTimeFormat) {
                    return getJSON().has(Consts.FiscalDatetime) && !getJSON().isNull(Consts.FiscalDatetime) ? DateTimeFormat.parse(getJSON().getString(Consts.FiscalDatetime)) : null;
                }
            } catch (Exception e) {
                return null;
            }
        }
        public FiscalInfo.FiscalStatus getFiscalStatus(){
            try {
                // getInt throws on a missing key, so an absent FiscalStatus reaches NONE through
                // the catch. A present but unknown code reaches NONE through FromInt.
                return FiscalStatus.FromInt(getJSON().getInt(Consts.FiscalStatus));
            }catch (Exception e){
                return FiscalStatus.NONE;
            }
        }

    }

    public String getID() {
        try {
            return getJSON().has(Consts.ID) && !getJSON().isNull(Consts.ID) ? getJSON().getString(Consts.ID) : "";
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Cached Format wrapper. A failed lookup leaves it null, so the next call looks again.
     */
    private Format format;
    public Format getFormat(){
        try {
            if(format == null) {
                // getJSONObject throws JSONException when Format is missing or not an object, and
                // that case returns null.
                format = new Format(getJSON().getJSONObject(Consts.Format));
            }
        }catch (JSONException e){
            format = null;
        }
        return format;
    }
    public Date getDate() {
        try {
            // Synchronizes on the static formatter shared by all instances because parse changes
            // its state. A missing key or unparsable text returns null.
            synchronized (DateTimeFormat) {
                return getJSON().has(Consts.Date) && !getJSON().isNull(Consts.Date) ? DateTimeFormat.parse(getJSON().getString(Consts.Date)) : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    public String getDescription() {
        try {
            return getJSON().has(Consts.Description) && !getJSON().isNull(Consts.Description) ? getJSON().getString(Consts.Description) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public String getInvoice() {
        try {
            return getJSON().has(Consts.Invoice) && !getJSON().isNull(Consts.Invoice) ? getJSON().getString(Consts.Invoice) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public int getScheduleId() {
        try {
            // There is no has() check here. getInt throws on a missing, null or non-numeric
            // ScheduleID, and the catch returns 0.
            return getJSON().getInt(Consts.ScheduleID);
        } catch (Exception e) {
            return 0;
        }
    }
    public String getCurrencyId() {
        try {
            return getJSON().has(Consts.CurrencyID) && !getJSON().isNull(Consts.CurrencyID) ? getJSON().getString(Consts.CurrencyID) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public double getAmount() {
        try {
            // A missing or unreadable Amount yields 0.0. That value also feeds the fallbacks in
            // getAmountEff and getAmountCashGot.
            return getJSON().getDouble(Consts.Amount);
        } catch (Exception e) {
            return 0.0d;
        }
    }
    public Double getAmountEff() {
        try {
            // When AmountEff is absent or unreadable, the plain Amount is returned instead. For
            // example, {"Amount":100} gives 100.0, and {} gives 0.0.
            return getJSON().getDouble(Consts.AmountEff);
        } catch (Exception e) {
            return getAmount();
        }
    }
    public Double getAmountCashGot() {
        try {
            // Without AmountCashGot, a cash card means the whole Amount is reported as received in
            // cash. For example, IIN "cash" with Amount 50 gives 50.0. Any other card, or no card,
            // gives 0.0.
            return getJSON().getDouble(Consts.AmountCashGot);
        } catch (Exception e) {
            return getCard() != null && getCard().isCash() ? getAmount() : 0.0;
        }
    }
    /**
     * A missing Balance yields 0.0, the same as a real zero balance.
     */
    public double getBalance() {
        try {
            return getJSON().getDouble(Consts.Balance);
        } catch (Exception e) {
            return 0.0d;
        }
    }
    public String getStatus() {
        try {
            return getJSON().has(Consts.Status) && !getJSON().isNull(Consts.Status) ? getJSON().getString(Consts.Status) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public String getOperation() {
        try {
            return getJSON().has(Consts.Operation) && !getJSON().isNull(Consts.Operation) ? getJSON().getString(Consts.Operation) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public Double getLatitude() {
        try {
            // Returns null rather than 0.0 when the coordinate is missing, so an absent location
            // stays distinct from a coordinate of 0.0.
            return getJSON().getDouble(Consts.Latitude);
        } catch (Exception e) {
            return null;
        }
    }
    public Double getLongitude() {
        try {
            return getJSON().getDouble(Consts.Longitude);
        } catch (Exception e) {
            return null;
        }
    }
    public boolean hasPhoto() {
        try {
            // Boolean flags default to false when the key is missing or getBoolean cannot convert
            // its value.
            return getJSON().getBoolean(Consts.HasPhoto);
        } catch (Exception e) {
            return false;
        }
    }
    public String getPhotoUrl() {
        try {
            return getJSON().has(Consts.PhotoUrl) && !getJSON().isNull(Consts.PhotoUrl) ? getJSON().getString(Consts.PhotoUrl) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public boolean getSignatureRequired() {
        try {
            return getJSON().getBoolean(Consts.SignatureRequired);
        } catch (Exception e) {
            return false;
        }
    }
    public boolean hasSignature() {
        try {
            return getJSON().getBoolean(Consts.HasSignature);
        } catch (Exception e) {
            return false;
        }
    }
    public String getSignatureUrl() {
        try {
            return getJSON().has(Consts.SignatureUrl) && !getJSON().isNull(Consts.SignatureUrl) ? getJSON().getString(Consts.SignatureUrl) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public String getStateDisplay(){
        // Line2 wins whenever it is present and not JSON null, even when it is empty; only
        // otherwise is StateDisplay used. For example, {"Line2":"","StateDisplay":"X"} returns "",
        // while {"StateDisplay":"X"} returns "X".
        return getLine2() == null ? getStateDisplayFromJSON() : getLine2();
    }
    public String getSubStateDisplay(){
       // getLine1 returns "" for a missing key, unlike getLine2, so a missing Line1 does not come
       // back as null.
       return getLine1();
    }
    public String getInvoiceUrl() {
        try {
            return getJSON().has(Consts.InvoiceUrl) && !getJSON().isNull(Consts.InvoiceUrl) ? getJSON().getString(Consts.InvoiceUrl) : "";
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Cached Card wrapper, so the two getCard calls in getAmountCashGot share one object.
     */
    private Card card;
    public Card getCard() {
        if (card == null) {
            try {
                // A missing or non-object Card returns null without caching anything, so the
                // lookup repeats on each call.
                card = new Card(getJSON().getJSONObject(Consts.Card));
            } catch (Exception ignored) {
                return null;
            }
        }
        return card;
    }

    /**
     * Copies the EMVData object into a string map, skipping empty key names, JSON null values and
     * values whose getString result is empty. Returns null, not an empty map, when EMVData is
     * missing, JSON null or not an object.
     */
    public HashMap<String, String> getEMVData() {
        JSONObject emvData;
        try {
            emvData = getJSON().has(Consts.EMVData) && !getJSON().isNull(Consts.EMVData) ? getJSON().getJSONObject(Consts.EMVData) : null;
        } catch (Exception e) {
            return null;
        }

        HashMap<String, String> result = null;
        if (emvData != null) {
            try {
                HashMap<String, String> values = new HashMap<String, String>();
                String key;
                @SuppressWarnings("unchecked") Iterator<String> it = emvData.keys();
                while (it.hasNext()) {
                    key = it.next();
                    // isNull is checked before getString, so a null entry is skipped rather than
                    // read as text.
                    if (key != null && key.length() > 0 && !emvData.isNull(key) && emvData.getString(key).length() > 0) {
                        values.put(key, emvData.getString(key));
                    }
                }
                // result is assigned only after the whole loop finishes. An exception on any key
                // therefore discards every entry collected so far, and the method returns null.
                result = values;
            } catch (Exception ignored) {
            }
        }

        return result;
    }

    /**
     * getTaxMode maps these by ordinal: 0 is FOR_EACH and 1 is FOR_TOTAL.
     */
    public enum TaxMode{
        FOR_EACH, FOR_TOTAL;
    }
    public boolean canCancel() {
        try {
            // An absent or unreadable flag gives false, so the matching cancel or return action
            // reads as not allowed. The other can* getters below follow the same rule.
            return getJSON().getBoolean(Consts.CanCancel);
        } catch (Exception e) {
            return false;
        }
    }
    public boolean canReturn() {
        try {
            return getJSON().getBoolean(Consts.CanReturn);
        } catch (Exception e) {
            return false;
        }
    }
    public boolean canCancelCNP() {
        try {
            return getJSON().getBoolean(Consts.CanCancelCNP);
        } catch (Exception e) {
            return false;
        }
    }
    public boolean canCancelCNPPartial() {
        try {
            return getJSON().getBoolean(Consts.CanCancelCNPpartial);
        } catch (Exception e) {
            return false;
        }
    }
    public boolean canCancelPartial() {
        try {
            return getJSON().getBoolean(Consts.CanCancelPartial);
        } catch (Exception e) {
            return false;
        }
    }
    public boolean canReturnPartial() {
        try {
            return getJSON().getBoolean(Consts.CanReturnPartial);
        } catch (Exception e) {
            return false;
        }
    }
    public String getApprovalCode() {
        try {
            return getJSON().has(Consts.AcquirerApprovalCode) && !getJSON().isNull(Consts.AcquirerApprovalCode) ? getJSON().getString(Consts.AcquirerApprovalCode) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public String getAcquirerTranID() {
        try {
            return getJSON().has(Consts.AcquirerTranID) && !getJSON().isNull(Consts.AcquirerTranID) ? getJSON().getString(Consts.AcquirerTranID) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public int getScheduleStepID(){
        try {
            // A missing, null or non-int ScheduleStepID gives 0.
            return (getJSON().has(Consts.ScheduleStepID) && !getJSON().isNull(Consts.ScheduleStepID)) ? getJSON().getInt(Consts.ScheduleStepID) : 0;
        }catch (Exception e){
            return 0;
        }
    }

    public String getTerminalName() {
        try {
            return getJSON().has(Consts.TerminalName) && !getJSON().isNull(Consts.TerminalName) ? getJSON().getString(Consts.TerminalName) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public String getCardholderName() {
        try {
            return getJSON().has(Consts.CardholderName) && !getJSON().isNull(Consts.CardholderName) ? getJSON().getString(Consts.CardholderName) : "";
        } catch (Exception e) {
            return "";
        }
    }
    public PaymentController.PaymentInputType getInputType() {
        try {
            // A missing or JSON-null InputType yields null. Otherwise the int code is mapped by
            // PaymentController.PaymentInputType.fromValue, and any exception also yields null.
            return getJSON().has(Consts.InputType) && !getJSON().isNull(Consts.InputType) ? PaymentController.PaymentInputType.fromValue(getJSON().getInt(Consts.InputType)) : null;
        } catch (Exception e) {
            return null;
        }
    }
    public DisplayMode getDisplayMode(){
        try {
            // An explicit DisplayMode takes precedence even when its code is unknown, in which
            // case fromInt gives null. Only when the key is absent does the substate decide.
            if(getJSON().has(Consts.DisplayMode) && !getJSON().isNull(Consts.DisplayMode)) {
                return DisplayMode.fromInt(getJSON().getInt(Consts.DisplayMode));
            }else if(getSubState() == PAYMENT_OK_STATE){
                // without an explicit display mode a transaction in the OK substate is not canceled
                return DisplayMode.SUCCESS;
            }
        } catch (Exception e) {
            return null;
        }
        // Reached when DisplayMode is absent and the substate is anything other than 411,
        // including 0 for a missing Substate.
        return null;
    }
    public JSONObject getAuxData(){
        try{
            // A missing, null or non-object AuxData gives null. getPurchases reads its Purchases
            // array through this method.
            return getJSON().has(Consts.AuxData) && !getJSON().isNull(Consts.AuxData) ? getJSON().getJSONObject(Consts.AuxData) : null;
        }catch (Exception e){
            return null;
        }
    }
    /**
     * Substate code checked by getDisplayMode and isNotCanceled when no usable DisplayMode is
     * present.
     */
    private static final int PAYMENT_OK_STATE = 411;
    public boolean isNotCanceled() {
        DisplayMode displayMode = getDisplayMode();
        // DisplayMode 3 (REVERSED) gives false. Codes 0, 1, 2 and 100 give true, so DECLINED also
        // counts as not canceled. With no DisplayMode and substate 411, the mode becomes SUCCESS
        // and the result is true. With no mode and any other substate, or with an unknown code
        // such as 7, the result is whether Substate equals 411.
        return displayMode == null ? getSubState() == PAYMENT_OK_STATE : (getDisplayMode() != DisplayMode.REVERSED);
    }

    /**
     * Cache for getCancelReturnTypes. It stays null until a parse succeeds.
     */
    private List<PaymentController.PaymentInputType> mReverseInputTypes;
    /**
     * Reads ReverseCPInputTypes as an array of int codes and maps each through fromValue. Codes
     * for which fromValue returns null are left out, so the list can be shorter than the array.
     */
    public List<PaymentController.PaymentInputType> getCancelReturnTypes() {
        if(mReverseInputTypes == null) {
            try {
                JSONArray jRevType = getJSON().getJSONArray(Consts.ReverseCPInputTypes);
                final int c = jRevType.length();
                mReverseInputTypes = new ArrayList<PaymentController.PaymentInputType>(c);
                PaymentController.PaymentInputType type;
                for (int i = 0; i < c; ++i){
                    type = PaymentController.PaymentInputType.fromValue(jRevType.getInt(i));
                    if(type != null){
                        mReverseInputTypes.add(type);
                    }
                }
            } catch (Exception ignored) {
                // Any failure, such as a missing array or a non-int element, discards the partial
                // list so a later call parses again.
                mReverseInputTypes = null;
            }
        }
        return mReverseInputTypes;
    }

    /**
     * This constructor reads no keys itself. Each field is read only when its getter runs, so
     * malformed data shows up as getter defaults.
     */
    public TransactionItem(JSONObject jo) {
        super(jo);
    }
    public boolean isReverse(){
        // Returns true only when State is 500. A missing State reads as 0, so the result is then
        // false.
        return getState() == 500;
    }
    public int getState() {
        try {
            // A missing or non-int State yields 0.
            return getJSON().getInt(Consts.State);
        } catch (Exception e) {
            return 0;
        }
    }
    private int getSubState() {
        try {
            // A missing or non-int Substate yields 0, which never equals the 411 checked by
            // getDisplayMode and isNotCanceled.
            return getJSON().getInt(Consts.Substate);
        } catch (Exception e) {
            return 0;
        }
    }

    private String getStateDisplayFromJSON() {
        try {
            return getJSON().has(Consts.StateDisplay) && !getJSON().isNull(Consts.StateDisplay) ? getJSON().getString(Consts.StateDisplay) : "";
        } catch (Exception e) {
            return "";
        }
    }

    private String getLine1() {
        try {
            return getJSON().has(Consts.Line1) && !getJSON().isNull(Consts.Line1) ? getJSON().getString(Consts.Line1) : "";
        } catch (Exception e) {
            return "";
        }
    }
    private String getLine2() {
        try {
            // Returns null, not "", for a missing or JSON-null Line2. getStateDisplay relies on
            // that null to fall back to StateDisplay.
            return getJSON().has(Consts.Line2) && !getJSON().isNull(Consts.Line2) ? getJSON().getString(Consts.Line2) : null;
        } catch (Exception e) {
            return null;
        }
    }
    public ExternalPayment getExternalPayment(){
        try{
            // Not cached: each call wraps the ExternalPayment object anew, and a missing or
            // non-object value gives null.
            return new ExternalPayment(getJSON().getJSONObject(Consts.ExternalPayment));
        }catch (Exception e){
            return null;
        }
    }
    public String getReceiptEmail() {
        try{
            // No has() check is needed because org.json's isNull also returns true for a missing
            // key, so a missing key and JSON null both give "".
            return !getJSON().isNull(Consts.ReceiptEmail) ? getJSON().getString(Consts.ReceiptEmail) : "";
        }catch (JSONException e){
            return "";
        }
    }
    public String getReceiptPhone() {
        try{
            // Uses the same missing-or-null rule as getReceiptEmail, returning "" in both cases.
            return !getJSON().isNull(Consts.ReceiptPhone) ? getJSON().getString(Consts.ReceiptPhone) : "";
        }catch (JSONException e){
            return "";
        }
    }

    public String getRRN(){
        try {
            return getJSON().has(Consts.RRN) && !getJSON().isNull(Consts.RRN) ? getJSON().getString(Consts.RRN) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Cached FiscalInfo wrapper. It stays null after a failed lookup, so later calls retry.
     */
    private FiscalInfo fiscalInfo;
    public FiscalInfo getFiscalInfo() {
        if(fiscalInfo == null){
            try {
                fiscalInfo = new FiscalInfo(getJSON().getJSONObject(Consts.FiscalInfo));
            }catch (Exception e){
                fiscalInfo = null;
            }
        }
        return fiscalInfo;
    }

    public List<Tax> getTaxes(){
        return getEntityList(Consts.Taxes, Tax.class);
    }
    public List<TaxContribution> getTaxContributions(){
        return getEntityList(Consts.TaxContributions, TaxContribution.class);
    }
    public TaxMode getTaxMode(){
        // -1 is passed as the fallback, so an absent TaxCalcMode falls outside the range check.
        // For example, 0 gives FOR_EACH and 1 gives FOR_TOTAL, while 2 or -1 give null.
        int value = getInt(Consts.TaxCalcMode, -1);
        return value >= 0 && value < TaxMode.values().length ? TaxMode.values()[value] : null;
    }
    public String getTaxSystemName(){
        return getString(Consts.TaxSystemName, "");
    }

    /**
     * Cache for getPurchases. It is filled only when AuxData contains a readable Purchases array.
     */
    private List<Purchase> purchases;
    public List<Purchase> getPurchases(){
        if(purchases != null){
            return purchases;
        }
        JSONArray array;
        // Each getAuxData() call reads the JSON again. A missing AuxData or Purchases leaves
        // purchases null without caching, so the next call checks again.
        if(getAuxData() != null && getAuxData().has("Purchases") && !getAuxData().isNull("Purchases")){
            try {
                if((array = getAuxData().getJSONArray("Purchases")) != null){
                    // Every element must be a JSON object. Otherwise getJSONObject throws, the
                    // partial list is dropped and the method returns null.
                    purchases = new ArrayList<Purchase>(array.length());
                    for (int i = 0; i < array.length(); ++i){
                        purchases.add(new Purchase(array.getJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                purchases = null;
            }
        }
        return purchases;
    }

}
