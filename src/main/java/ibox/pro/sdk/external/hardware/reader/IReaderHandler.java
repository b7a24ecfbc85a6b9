/*
 * Declares the contract a card-reader driver implements. It covers capability queries, the
 * start/stop/pause/resume lifecycle, and configuration of EMV, terminal, CAPK parameters and keys.
 * It also covers NFC power and APDU exchange, Mifare settings, and starting sale, cancel or return
 * transactions. Almost every operation returns void, so outcomes reach the caller through the
 * ReaderListener registered with setListener.
 */
package ibox.pro.sdk.external.hardware.reader;

import java.util.Hashtable;

public interface IReaderHandler {

    /**
     * Kind of operation passed to setAmount and the two start*Transaction methods.
     */
    enum ChipTransactionType {
        SALE,
        CANCEL,
        RETURN
    }

    boolean isWireless();

    boolean isEMVSupported();

    boolean isPinInputSupported();

    boolean isMultiInputSupported();

    boolean isUSBSupported();

    boolean requestSignForEMV();

    boolean requestSignForSwipe();

    boolean requestSignForNFC();

    boolean isNFCSupported();

    boolean canDetectChip();

    boolean isConnected();

    void start();

    void stop();

    void pause();

    void resume();

    void requestInsertCard();

    void setAcceptEMV(boolean accept);

    void setAcceptSwipe(boolean accept);

    void setAcceptNFC(boolean accept);

    void requestPin();

    void startAutoConfig();

    void configEMV(final Hashtable<String, Object> emvConfig);

    void configTerminal(final Hashtable<String, String> terminalConfig);

    void setCurrencyName(String currencyName);

    void configCAPK(final Hashtable<String, Object> capkConfig);

    void generateKeys();

    void doMifareCard(String pubKey, int algorithm);

    void finalizeTransaction();

    void injectKeys(Hashtable<String, String> keys);

    void powerOnNFC(int cardExistSlot, int cardVoltage);

    void sendApduByNFC(String data, int cardExistSlot);

    void powerOffNFC(int cardExistSlot);

    void setMifareLen(int mifareType);

    void setMifareKeyValue(String pinKey);

    void setMifareBlockaddr(String BlockAddr);

    /**
     * The only Mifare member that returns a value directly instead of through a listener callback.
     */
    String getMifareStatusMsg();

    void setCustomReaderParams(Hashtable<String, Object> readerParams);

    void cancelRequestPin();

    void resetConfig();

    void setListener(ReaderListener listener);

    /**
     * setAmount, startEMVTransaction and startNFCTransaction share one signature: transaction
     * type, amount, currency name and a decimals count.
     */
    void setAmount(ChipTransactionType type, double amount, String currency, int decimals);

    void startEMVTransaction(ChipTransactionType type, double amount, String currency, int decimals);

    void startNFCTransaction(ChipTransactionType type, double amount, String currency, int decimals);

    class Consts {
        /**
         * EMV tag identifiers written as uppercase hex strings of two or four digits.
         */
        public static final String[] EMV_TAGS = new String[]{
                "DF02", "5F34", "9F06", "FF30", "FF31", "95", "9B", "9F36",
                "9F26", "9F27", "DF31", "5A", "57", "5F24", "9F1A", "9F03",
                "9F33", "9F10", "9F37", "9C", "9A", "9F02", "5F2A", "82",
                "9F34", "9F35", "9F1E", "84", "4F", "9F09", "9F41", "9F63", "5F20"
        };

        /**
         * Default for the decimals argument of the amount and transaction methods.
         */
        public static final int DEF_DECIMALS_COUNT = 2;
    }
}
