/*
 * Callback interface through which a reader driver reports to the app. It covers initialization
 * and connection, card insert, swipe and NFC detection, and auto-config and EMV/CAPK config
 * progress. It also covers battery and PIN events, Mifare and NFC APDU results, barcode scans and
 * the final EMV result. Only onProcessOnline and onSelectApplication return a value to the driver;
 * every other callback is a notification. TransactionResult, ReaderEvent and PinPadKeyCode give
 * the typed values carried by onEMVFinished, onEvent and onPinPadPressed.
 */
package ibox.pro.sdk.external.hardware.reader;

import java.util.Hashtable;
import java.util.List;

public interface ReaderListener {

    void onStartInit();

    void onStopInit(boolean connected);

    void onEMVInserted();

    void onCardSwiped(String decData);

    void onAutoConfigProgress(double progress);

    void onAutoConfigFinished(String config, boolean isDefault);

    void onAutoConfigError();

    void onEmvConfigFinished(boolean isSuccess);

    void onCapkConfigFinished(boolean isSuccess);

    void onBatteryStatus(int batteryLevel);

    void onEMVFinished(TransactionResult result, String tlv);

    void onWaitingForCard();

    void onWaitingForCardCanceled();

    void onFinishMifareCardResult(boolean isSuccess);

    void onVerifyMifareCardResult(boolean isSuccess);

    void onReadMifareCardResult(Hashtable<String, String> cardData);

    void onWriteMifareCardResult(boolean isSuccess);

    void onOperateMifareCardResult(Hashtable<String, String> decodeData);

    void onSearchMifareCardResult(Hashtable<String, String> decodeData);

    void onError();

    void onPinRequest();

    void onPinEntered(String ksn);

    void onReturnPowerOffNFCResult(boolean isSuccess);

    void onReturnPowerOnNFCResult(boolean isSuccess);

    void onReturnNFCApduResult(boolean isSuccess, String apduResp, int apduRetLen);

    void onTransferMifareData(String apduResponse);

    void onEvent(ReaderEvent event);

    void onReturnGetRsaPkResult(boolean isSuccess, String clearTextRsaKey);

    void onReturnInjectSessionKeyResult(boolean isSuccess);

    /**
     * Receives a TLV string and must return a string that the driver uses to continue the EMV
     * flow.
     */
    String onProcessOnline(String tlv);

    void onScanned(String barcodeData);

    void onNFCDetected();

    void onConnectionChanged(boolean isConnected);

    /**
     * The returned int goes back to the driver as the answer to the list of applications offered.
     */
    int onSelectApplication(List<String> applications);

    void onPinPadPressed(PinPadKeyCode code);

    void onPinTimeout();

    /**
     * Outcome codes paired with the integers used by the driver. The two negative codes are marked
     * special and have no device counterpart. fromInt maps 33 to CANCEL and returns null for any
     * unlisted value, such as 0.
     */
    enum TransactionResult {
        NFC_NOT_SUPPORTED(-2), //special value
        EMV_NOT_ALLOWED(-1), //special value
        ERROR(20),
        APPROVED(1),
        TERMINATED(30),
        DECLINED(31),
        CONDITION_NOT_SATISFIED(32),
        CANCEL(33),
        CAPK_FAIL(34),
        NOT_ICC(35),
        MISSING_MANDATORY_DATA(36),
        INVALID_ICC_DATA(37),
        NO_EMV_APPS(38),
        CARD_BLOCKED(39),
        APPLICATION_BLOCKED(40),
        DEVICE_ERROR(41),
        CARD_NOT_SUPPORTED(42),
        SELECT_APP_FAIL(43),
        CMD_NOT_AVAILABLE(2001),
        TIMEOUT(2002),
        DEVICE_RESET(2003),
        DEVICE_BUSY(2004),
        INPUT_OUT_OF_RANGE(2005),
        INPUT_INVALID_FORMAT(2006),
        INPUT_ZERO_VALUES(2007),
        INPUT_INVALID(2008),
        CASHBACK_NOT_SUPPORTED(2009),
        CRC_ERROR(2010),
        COMM_ERROR(2011),
        ZERO_TRAN_EMV(2012),
        CARD_SCHEME_NOT_MATCHED(2013),
        ICC_CARD_REMOVED(2014);

        private int mValue;

        TransactionResult(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public static TransactionResult fromInt(int value) {
            for (TransactionResult v : values())
                if (v.getValue() == value)
                    return v;
            return null;
        }
    }

    /**
     * Values delivered through onEvent.
     */
    enum ReaderEvent {
        BAD_SWIPE,
        LOW_BATTERY,
        CARD_TIMEOUT
    }

    /**
     * Values delivered through onPinPadPressed.
     */
    enum PinPadKeyCode {
        KEY_NUM,
        KEY_CANCEL,
        KEY_OK
    }
}
