/*
 * Runs a terminal's built-in payment service as an IReaderHandler. start binds the service, and
 * the connection callback caches the read-card, security, EMV and PIN pad handles and loads keys.
 * requestInsertCard then arms a card check for the accepted card types. A detected card goes to
 * the listener: swiped track data at once, chip and contactless cards through the EMV kernel,
 * whose callbacks open the PIN pad and finally pass tag data to the listener for online processing
 * and import the host's reply. The amount, currency and type stored by setAmount are read only
 * when the card check is armed, and the service callbacks check isStopped so they go quiet after
 * stop.
 */
package ibox.pro.sdk.external.hardware.reader.sunmi;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidl.bean.CardInfo;
import com.sunmi.pay.hardware.aidl.bean.EmvTermParam;
import com.sunmi.pay.hardware.aidl.bean.PinPadConfig;
import com.sunmi.pay.hardware.aidl.bean.TransData;
import com.sunmi.pay.hardware.aidl.emv.EMVListener;
import com.sunmi.pay.hardware.aidl.emv.EMVOpt;
import com.sunmi.pay.hardware.aidl.pinpad.PinPadListener;
import com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt;
import com.sunmi.pay.hardware.aidl.readcard.ReadCardCallback;
import com.sunmi.pay.hardware.aidl.readcard.ReadCardOpt;
import com.sunmi.pay.hardware.aidl.security.SecurityOpt;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;
import ibox.pro.sdk.external.hardware.reader.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONObject;

import sunmi.paylib.SunmiPayKernel;

public class SunmiHandler implements IReaderHandler {
    public static final String LogTag = "SunmiHandler";
    /**
     * Created lazily by getInstance; later getInstance calls return it unchanged and ignore their
     * context and listener arguments.
     */
    private static SunmiHandler instance;
    private ReaderListener readerListener = null;

    /**
     * Hex string of the batch data filled in by the last host-response import; initChipTransaction
     * clears it.
     */
    private String mBatchData;
    private String mCurrency;
    private String mCurrencyName;
    /**
     * Amount in major units; requestInsertCard scales it by decimalsCount into a minor-unit
     * string.
     */
    private double mAmount = 0.0;
    private int decimalsCount = 2;

    /**
     * Swipe is accepted by default while chip and contactless start off; start also clears
     * acceptNFC on every run.
     */
    private boolean acceptSwipe = true;
    private boolean acceptEMV;
    private boolean acceptNFC;

    private SunmiPayKernel mSunmiPayKernel;
    private Context mContext;
    private ReadCardOpt mReadCardOpt;
    private SecurityOpt mSecurityOpt;
    private EMVOpt mEMVOpt;
    private PinPadOpt mPinPadOpt;
    /**
     * Card number of the last detected card; showPinPad builds the PIN pad's PAN block from it.
     */
    private String mPAN;
    /**
     * PIN type of the last PIN pad request, passed back with every importPinInputStatus call.
     */
    private int pinType;

    /**
     * Logs under a fixed tag, and only when PaymentController.DEBUG is on.
     */
    private static void Log(String info) {
        if (PaymentController.DEBUG) {
            Log.d("SunmiHandler", info);
        }
    }

    private boolean emvTransactionStarted;
    /**
     * Volatile so that writes from start and stop are seen by the service callbacks, which run on
     * other threads.
     */
    private volatile boolean isStopped = true;
    private volatile boolean isConnected;
    private volatile boolean isWaiting4Pin;
    /**
     * Lets onCardDetected hand an inserted chip card to the EMV kernel; start and
     * initChipTransaction set it and nothing in this class clears it.
     */
    private boolean shouldStartTransaction;
    /**
     * Transaction type code sent with the transaction data: "00" for sale, "32" for cancel or
     * return, null for anything else.
     */
    private String mTransactionType;

    /**
     * Reset to zero on each start.
     */
    private int waitingForCheckCard = 0;

    /**
     * Saves five keys into the security module in a fixed order and logs only the five result
     * codes, which are not checked. The first call saves the plain source value and the other four
     * save the second key value, each with its own index arguments. The 14 in the last call is the
     * same number showPinPad passes as the PIN key index. A RemoteException is printed, not
     * rethrown.
     */
    private static void InitSecretKey(SecurityOpt mSecurityOpt) throws RemoteException {
        try {
            byte[] src = Utils.hexStringToByteArray("11111111111111111111111111111111");
            byte[] key2 = Utils.hexStringToByteArray("F40379AB9E0EC533F40379AB9E0EC533");
            byte[] cv = Utils.hexStringToByteArray("82E13665B4624DF5");

            int save_result = mSecurityOpt.saveKey(1, src, cv, 1, 1, 10, false);

            int save_result2 = mSecurityOpt.saveKey(2, key2, cv, 10, 1, 11, true);

            int save_result3 = mSecurityOpt.saveKey(5, key2, cv, 11, 1, 12, true);

            int save_result4 = mSecurityOpt.saveKey(4, key2, cv, 11, 1, 13, true);

            int save_result5 = mSecurityOpt.saveKey(3, key2, cv, 11, 1, 14, true);

            String str = "InitSecretKey " + save_result + "." + save_result2 + "." + save_result3 + "." + save_result4 + "." + save_result5;
            Log(str);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //-Singleton ----------------------------
    public static SunmiHandler getInstance(Context context, ReaderListener readerListener) {
        // The null test is repeated inside the lock so two threads calling this at once still
        // create only one instance.
        if (instance == null) {
            synchronized (SunmiHandler.class) {
                if (instance == null)
                    instance = new SunmiHandler(context, readerListener);
            }
        }
        return instance;
    }

    /**
     * Only stores the context and listener and takes the kernel singleton; the service itself is
     * bound later, by start.
     */
    private SunmiHandler(Context context, ReaderListener listener) {
        mContext = context;
        setListener(listener);
        mSunmiPayKernel = SunmiPayKernel.getInstance();
    }

    /**
     * A failed service call is reported to the listener as a lost connection.
     */
    private void handleRemoteException(RemoteException e) {
        Log(e.toString());
        if (readerListener != null) {
            readerListener.onConnectionChanged(false);
        }
    }

    /**
     * Returns the 12 characters just before the last (check) digit as ASCII bytes; for a 16-digit
     * PAN, len is 16 and substring(3, 15) keeps digits 4 to 15. The PAN needs at least 13
     * characters, or substring throws.
     */
    private byte[] getPanBlock(final String pan) {
        int len = pan.length();
        final String str = pan.substring(len - 12 - 1, len - 1);
        try {
            return str.getBytes("US-ASCII");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets up the pad with a 30-second timeout, fixed key order, key index 14 and 0 to 6 digits.
     * getPanBlock runs before the try, so a null or too short mPAN throws out of this method.
     * isWaiting4Pin becomes true only once initPinPad returns; if initPinPad fails, the
     * transaction ends with ERROR.
     */
    private void showPinPad(int type) {
        pinType = type;
        PinPadConfig pinPadConfig = new PinPadConfig();
        pinPadConfig.setPinPadType(0);
        pinPadConfig.setPinType(pinType);
        pinPadConfig.setTimeout(30 * 1000);
        pinPadConfig.setOrderNumKey(false);
        pinPadConfig.setPinKeyIndex(14);
        pinPadConfig.setMaxInput(6);
        pinPadConfig.setMinInput(0);
        pinPadConfig.setPan(getPanBlock(mPAN));

        try {
            mPinPadOpt.initPinPad(pinPadConfig, mPinPadListener);
            isWaiting4Pin = true;
        } catch (Exception e) {
            Log(e.toString());
            if (readerListener != null)
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
        }
    }

    @Override
    public boolean requestSignForNFC() {
        // Contactless follows the chip answer, so no signature is asked for either.
        return requestSignForEMV();
    }

    @Override
    public void setListener(ReaderListener listener) {
        this.readerListener = listener;
    }

    @Override
    public void setAcceptSwipe(boolean acceptSwipe) {
        this.acceptSwipe = acceptSwipe;
    }

    @Override
    public void setAcceptEMV(boolean acceptEMV) {
        this.acceptEMV = acceptEMV;
    }

    @Override
    public void setAcceptNFC(boolean acceptNFC) {
        this.acceptNFC = acceptNFC;
    }

    /**
     * Only stores the values; nothing goes to the reader until requestInsertCard builds the
     * transaction data. SALE maps to "00", CANCEL and RETURN share "32", and any other type or
     * null leaves the type code null.
     */
    @Override
    public void setAmount(final IReaderHandler.ChipTransactionType type, final double amount, final String currency, final int decimalsCount) {

        Log("setAmount " + type + " " + amount + ", " + currency + ", " + this.decimalsCount);

        this.mAmount = amount;
        this.mCurrency = currency;
        this.decimalsCount = decimalsCount;

        if (type != null) {
            switch (type) {
                case SALE:
                    mTransactionType = "00";
                    break;
                case CANCEL:
                case RETURN:
                    mTransactionType = "32";
                    break;
                default:
                    mTransactionType = null;
            }
        } else {
            mTransactionType = null;
        }
    }

    @Override
    public void setCurrencyName(String currencyName) {
        this.mCurrencyName = currencyName;
    }

    @Override
    public void start() {
        // Does nothing while already running. acceptNFC is cleared here, so contactless must be
        // enabled again after every start. Binding is asynchronous and finishes in onConnected.
        if (isStopped) {
            Log("start");
            acceptNFC = false;
            waitingForCheckCard = 0;
            shouldStartTransaction = true;
            isStopped = false;
            mSunmiPayKernel.connectPayService(mContext, mConnCallback);
        }
    }

    @Override
    public void stop() {
        // A failure while cancelling the card check is only printed; the service is still unbound
        // and isStopped is set, so any late callbacks return early.
        if (!isStopped) {
            Log("stop");
            try {
                mSunmiPayKernel.mReadCardOpt.cancelCheckCard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mSunmiPayKernel.unbindPayService(mContext);
            isStopped = true;
        }
    }

    @Override
    public void resume() {
        // Resume and pause are plain aliases for start and stop.
        start();
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public boolean canDetectChip() {
        return true;
    }

    @Override
    public boolean isEMVSupported() {
        return true;
    }

    @Override
    public void requestInsertCard() {
        // Needs onConnected to have run first, because mReadCardOpt is only set there.
        if (isStopped) return;
        try {
            Log("requestInsertCard");
            emvTransactionStarted = false;
            isWaiting4Pin = false;
            TransData transData = new TransData();
            // For example, 12.345 with two decimals rounds HALF_UP to 12.35, whose unscaled value
            // gives the string "1235".
            transData.amount = BigDecimal.valueOf(mAmount).setScale(decimalsCount, RoundingMode.HALF_UP).unscaledValue().toString();
            transData.transType = mTransactionType;
            mReadCardOpt.initTransData(transData);

            // The flag values of the accepted card types are added into one mask; with swipe and
            // chip on, the mask is MAGNETIC + IC.
            int supportCardType = 0;
            if (acceptSwipe) {
                supportCardType += AidlConstants.CardType.MAGNETIC.getValue();
            }
            if (acceptEMV) {
                supportCardType += AidlConstants.CardType.IC.getValue();
            }
            if (acceptNFC) {
                supportCardType += AidlConstants.CardType.NFC.getValue();
            }
            mReadCardOpt.checkBankCard(supportCardType, mReadCardCallback, 60);
            // The listener hears about the wait only after checkBankCard has accepted the request.
            if (readerListener != null)
                readerListener.onWaitingForCard();
        } catch (RemoteException e) {
            // Unlike the other service failures, this one reports both a failed transaction and a
            // lost connection.
            Log(e.toString());
            if (readerListener != null) {
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                readerListener.onConnectionChanged(false);
            }
        }
    }

    /**
     * Stores the amount and clears old batch data but starts no processing; the kernel is run from
     * onCardDetected when a card is seen.
     */
    private void initChipTransaction(final ChipTransactionType transactionType, final double amount, final String currency, final int decimalsCount) {
        setAmount(transactionType, amount, currency, decimalsCount);
        mBatchData = null;
        shouldStartTransaction = true;
        emvTransactionStarted = true;
    }

    @Override
    public void startEMVTransaction(ChipTransactionType transactionType, double amount, String currency, int decimalsCount) {
        if (isStopped) return;
        Log("startEMVTransaction");
        initChipTransaction(transactionType, amount, currency, decimalsCount);
    }

    @Override
    public void startNFCTransaction(ChipTransactionType transactionType, double amount, String currency, int decimalsCount) {
        if (isStopped) return;
        Log("startNFCTransaction");
        initChipTransaction(transactionType, amount, currency, decimalsCount);
    }

    @Override
    public void cancelRequestPin() {

    }

    @Override
    public void finalizeTransaction() {
        emvTransactionStarted = false;
    }

    @Override
    public void requestPin() {
        if (isStopped) return;
        Log("requestPin");
        // Always asks for PIN type 0, while onRequestShowPinPad passes on the type the kernel
        // gives.
        showPinPad(0);
    }

    @Override
    public void configEMV(Hashtable<String, Object> hashtable) {
        if (isStopped) return;
        Log("configEMV");
        try {
            // Only the table's keys are used, each as one AID entry; the values are ignored.
            // syncParam runs only when the insert returns 0, and the listener gets true only if
            // both return 0.
            ArrayList<String> aidList = new ArrayList<>(hashtable.keySet());
            int ret = mEMVOpt.insertAID(aidList);
            if (ret == 0) ret = mEMVOpt.syncParam();
            if (readerListener != null)
                readerListener.onEmvConfigFinished(ret == 0);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    @Override
    public void configCAPK(Hashtable<String, Object> hashtable) {
        if (isStopped) return;
        Log("configCAPK");
        try {
            // Works like configEMV, with the keys taken as CAPK entries.
            ArrayList<String> capkList = new ArrayList<>(hashtable.keySet());
            int ret = mEMVOpt.insertCAPK(capkList);
            if (ret == 0) ret = mEMVOpt.syncParam();
            if (readerListener != null)
                readerListener.onCapkConfigFinished(ret == 0);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    @Override
    public void resetConfig() {
        // Has no isStopped check; a failure is reported as a lost connection.
        try {
            mEMVOpt.updateAID(1, "");
            mEMVOpt.updateCAPK(1, "");
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    @Override
    public void startAutoConfig() {

    }

    @Override
    public void sendApduByNFC(String data, int timeout) {

    }

    @Override
    public void powerOnNFC(int slot, int voltage) {

    }

    @Override
    public void powerOffNFC(int slot) {

    }

    @Override
    public boolean requestSignForSwipe() {
        return true;
    }

    @Override
    public boolean requestSignForEMV() {
        return false;
    }

    @Override
    public void setCustomReaderParams(Hashtable<String, Object> hashtable) {

    }

    @Override
    public void generateKeys() {

    }

    @Override
    public void injectKeys(Hashtable<String, String> hashtable) {

    }

    @Override
    public boolean isPinInputSupported() {
        return true;
    }

    @Override
    public boolean isWireless() {
        return false;
    }

    @Override
    public boolean isMultiInputSupported() {
        return true;
    }

    @Override
    public boolean isNFCSupported() {
        return true;
    }

    @Override
    public boolean isUSBSupported() {
        return false;
    }

    @Override
    public void doMifareCard(String FuncId, int Block_No) {

    }

    @Override
    public String getMifareStatusMsg() {
        return null;
    }

    @Override
    public void setMifareKeyValue(String mifareKeyValue) {

    }

    @Override
    public void setMifareLen(int i) {

    }

    @Override
    public void setMifareBlockaddr(String blockaddr) {

    }

    /**
     * Forwards the service's bind and unbind events to onConnected and onDisconnected.
     */
    private final SunmiPayKernel.ConnCallback mConnCallback = new SunmiPayKernel.ConnCallback() {
        @Override
        public void onServiceConnected() {
            onConnected();
        }

        @Override
        public void onServiceDisconnected() {
            onDisconnected();
        }

    };

    private void onConnected() {
        // isConnected is updated before the isStopped check, so it still reflects the binding if
        // stop ran while binding was in progress.
        isConnected = true;
        if (isStopped) return;

        Log("onConnected");

        if (readerListener != null) {
            readerListener.onConnectionChanged(true);
            readerListener.onStartInit();
        }

        try {
            // The operation handles are cached only once the service is bound; calls that use them
            // before this point find them null.
            mReadCardOpt = mSunmiPayKernel.mReadCardOpt;
            mSecurityOpt = mSunmiPayKernel.mSecurityOpt;
            mEMVOpt = mSunmiPayKernel.mEMVOpt;
            mPinPadOpt = mSunmiPayKernel.mPinPadOpt;

            InitSecretKey(mSunmiPayKernel.mSecurityOpt);

            // Writes an empty JSON object as the "Reserved" system parameter; a failure here is
            // only logged and setup still reports success.
            try {
                JSONObject object = new JSONObject();
                mSunmiPayKernel.mBasicOpt.setSysParam("Reserved", object.toString());

            } catch (Exception e) {
                Log(e.toString());
                e.printStackTrace();
            }
            readerListener.onStopInit(true);
        } catch (Exception e) {
            Log(e.toString());
            if (readerListener != null)
                readerListener.onStopInit(false);
        }
    }

    private void onDisconnected() {
        // As in onConnected, the flag is updated even after stop, while the listener is told only
        // while running.
        isConnected = false;
        if (isStopped) return;

        Log("onDisconnected");
        if (readerListener != null) {
            readerListener.onConnectionChanged(false);
        }
    }

    /**
     * Service callback that moves each card-check event onto the handler's own methods.
     */
    private final ReadCardCallback mReadCardCallback = new ReadCardCallback.Stub() {
        @Override
        public void onCardDetected(CardInfo cardInfo) throws RemoteException {
            SunmiHandler.this.onCardDetected(cardInfo);
        }

        @Override
        public void onError(int i, String s) throws RemoteException {
            SunmiHandler.this.onCheckCardError(i, s);
        }

        @Override
        public void onStartCheckCard() throws RemoteException {
            SunmiHandler.this.onStartCheckCard();
        }
    };

    /**
     * The card number is stored before the listener check, so the PIN pad can use it. An empty or
     * null track2 counts as a bad swipe and the check is armed again; otherwise the listener gets
     * track2, ";" and track1 joined, with a null track1 written as "null". A chip card is refused
     * with EMV_NOT_ALLOWED when chip is off, and is processed only while shouldStartTransaction is
     * set. A contactless card goes straight into the EMV kernel without either check.
     */
    private void onCardDetected(CardInfo cardInfo) {
        if (isStopped) return;

        Log("onCardDetected " + cardInfo.cardType);
        mPAN = cardInfo.cardNo;

        if (readerListener != null) {
            if (cardInfo.cardType == AidlConstants.CardType.MAGNETIC.getValue()) {
                if (cardInfo.track2 == null || cardInfo.track2.equals("")) {
                    readerListener.onEvent(ReaderListener.ReaderEvent.BAD_SWIPE);
                    requestInsertCard();
                } else {
                    readerListener.onCardSwiped(cardInfo.track2 + ";" + cardInfo.track1);
                }
            } else if (cardInfo.cardType == AidlConstants.CardType.IC.getValue()) {
                if (!acceptEMV) {
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.EMV_NOT_ALLOWED, null);
                } else if (shouldStartTransaction) {
                    readerListener.onEMVInserted();
                    try {
                        mEMVOpt.transactProcess(mEMVListener);
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } else if (cardInfo.cardType == AidlConstants.CardType.NFC.getValue()) {
                readerListener.onNFCDetected();
                try {
                    mEMVOpt.transactProcess(mEMVListener);
                } catch (RemoteException e) {
                    handleRemoteException(e);
                }
            }
        }
    }

    private void onStartCheckCard() {
        // Marks the chip transaction as started when the service reports the check has begun.
        if (isStopped) return;
        Log("onStartCheckCard");
        emvTransactionStarted = true;
    }

    /**
     * The code is negated before matching: -30005 becomes 30005 and is reported as a card timeout.
     * Codes -30006 to -30012 count as a bad swipe and re-arm the card check. Any other code ends
     * the transaction with ERROR.
     */
    private void onCheckCardError(int code, String msg) {
        if (isStopped) return;

        Log("onCheckCardError (" + code + ") " + msg);
        emvTransactionStarted = false;
        if (readerListener != null) {
            switch (code * -1) {
                case 30005:
                    readerListener.onEvent(ReaderListener.ReaderEvent.CARD_TIMEOUT);
                    break;
                case 30006:
                case 30007:
                case 30008:
                case 30009:
                case 30010:
                case 30011:
                case 30012:
                    readerListener.onEvent(ReaderListener.ReaderEvent.BAD_SWIPE);
                    requestInsertCard();
                    break;
                default:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
            }
        }
    }

    /**
     * Service callback for the EMV kernel; offline approval is received but not acted on.
     */
    private final EMVListener mEMVListener = new EMVListener.Stub() {
        @Override
        public void onError(int code) throws RemoteException {
            SunmiHandler.this.onEMVError(code);
        }

        @Override
        public void onProcessEnd() throws RemoteException {
            SunmiHandler.this.onEMVProcessEnd();
        }

        @Override
        public void requestShowPinPad(int type) throws RemoteException {
            SunmiHandler.this.onRequestShowPinPad(type);
        }

        @Override
        public void offlineApproval() throws RemoteException {

        }
    };

    /**
     * The listener hears about the PIN request before the pad is shown; the kernel's PIN type is
     * kept in pinType for the status reported afterwards.
     */
    private void onRequestShowPinPad(int type) {
        if (isStopped) return;

        Log("onRequestShowPinPad");
        if (readerListener != null)
            readerListener.onPinRequest();
        showPinPad(type);
    }

    /**
     * Reads the tags listed in Consts.EMV_TAGS into a 2048-byte buffer; h is the number of bytes
     * written, and a negative h is only logged, with no listener call.
     */
    private void onEMVProcessEnd() {
        if (isStopped) return;
        Log("onEMVProcessEnd");
        emvTransactionStarted = true;
        byte[] tempData = new byte[2048];
        try {
            int h = mEMVOpt.readKernelData(Consts.EMV_TAGS, tempData);
            if (h >= 0) {
                byte[] emvTags = new byte[h];
                System.arraycopy(tempData, 0, emvTags, 0, h);
                if (readerListener != null) {
                    final String hexTags = Utils.byteArrayToHexString(emvTags).replaceAll("\\s", "").toLowerCase();
                    // Runs synchronously, so this callback waits until the listener returns the
                    // host reply as a hex TLV string, or null for no reply, which ends the
                    // transaction with ERROR.
                    String hostResponse = readerListener.onProcessOnline(hexTags);
                    // 2 stands for a reply without a usable 8A tag; for example, an 8A value of
                    // "3031" gives 1.
                    int authResp = 2;
                    if (hostResponse != null) {
                        byte[] raw = Utils.hexStringToByteArray(hostResponse.replaceAll("\\s", "").toLowerCase());
                        BerTlvParser parser = new BerTlvParser();
                        BerTlvs tlvs = parser.parse(raw);
                        // tag 8A: authorisation response code ("00" approved, "01" declined)
                        BerTlv tlv = tlvs.find(new BerTag(0x8A));
                        if (tlv != null) {
                            if (tlv.getHexValue().equals("3030")) {
                                authResp = 0;
                            } else if (tlv.getHexValue().equals("3031")) {
                                authResp = 1;
                            }
                        }
                        byte[] batchData = new byte[512];
                        // The kernel's return code decides the result first; only when fromInt
                        // finds no match for it does authResp pick the result, so a 0 there gives
                        // APPROVED.
                        int ret = mEMVOpt.importResponseData(authResp, raw, raw.length, batchData);

                        ReaderListener.TransactionResult result = ReaderListener.TransactionResult.fromInt(ret);
                        if (result == null) {
                            if (authResp == 0)
                                result = ReaderListener.TransactionResult.APPROVED;
                            else if (authResp == 1)
                                result = ReaderListener.TransactionResult.DECLINED;
                            else
                                result = ReaderListener.TransactionResult.ERROR;
                        }
                        // The whole 512-byte buffer is encoded, however much of it the import
                        // filled, and the result is kept in mBatchData.
                        mBatchData = Utils.byteArrayToHexString(batchData).replaceAll("\\s", "").toLowerCase();
                        if (readerListener != null)
                            readerListener.onEMVFinished(result, mBatchData);
                    } else {
                        if (readerListener != null)
                            readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                    }
                }
            } else {
                Log("no tags");
            }
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    private void onEMVError(int code) {
        // Any EMV kernel error code becomes a plain ERROR result; the code itself is only logged.
        if (isStopped) return;
        Log("onEMVError (" + code + ")");
        emvTransactionStarted = false;
        if (readerListener != null)
            readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
    }

    /**
     * Service callback for PIN pad events, moving each one onto the handler's own methods.
     */
    private final PinPadListener mPinPadListener = new PinPadListener.Stub() {

        @Override
        public void onPinLength(int i) throws RemoteException {
            SunmiHandler.this.onPinLength(i);
        }

        @Override
        public void onConfirm(int i, byte[] bytes) throws RemoteException {
            onPinPadConfirm(i, bytes);
        }

        @Override
        public void onCancel() throws RemoteException {
            onPinPadCancel();
        }

        @Override
        public void onError(int i) throws RemoteException {
            onPinPadError(i);
        }
    };

    /**
     * Each change in PIN length is reported as one KEY_NUM press; the length itself is only
     * logged.
     */
    private void onPinLength(int i) {
        if (isStopped) return;
        Log("onPinLength " + i);
        if (readerListener != null)
            readerListener.onPinPadPressed(ReaderListener.PinPadKeyCode.KEY_NUM);
    }


    /**
     * The status goes back to the kernel before the listener is told: 2 when no PIN block came
     * back, 0 when one did.
     */
    private void onPinPadConfirm(int i, byte[] bytes) {
        if (isStopped) return;
        Log("onPinPadConfirm");
        isWaiting4Pin = false;
        try {
            if (bytes == null)
                mEMVOpt.importPinInputStatus(pinType, 2);
            else
                mEMVOpt.importPinInputStatus(pinType, 0);

            if (readerListener != null)
                readerListener.onPinEntered(Utils.byteArrayToHexString(bytes).replaceAll("\\s", "").toLowerCase());
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Tells the kernel the input was cancelled (status 1), then reports a KEY_CANCEL press.
     */
    private void onPinPadCancel() {
        if (isStopped) return;
        Log("onPinPadCancel");
        isWaiting4Pin = false;
        try {
            mEMVOpt.importPinInputStatus(pinType, 1);
            if (readerListener != null)
                readerListener.onPinPadPressed(ReaderListener.PinPadKeyCode.KEY_CANCEL);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Tells the kernel the input failed (status 3); a timeout goes to onPinTimeout and any other
     * error ends the transaction with ERROR.
     */
    private void onPinPadError(int i) {
        if (isStopped) return;
        Log("onPinPadError " + i);
        isWaiting4Pin = false;
        try {
            mEMVOpt.importPinInputStatus(pinType, 3);
            if (readerListener != null) {
                // -60001: PIN input timed out
                if (i == -60001)
                    readerListener.onPinTimeout();
                else
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
            }
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Copies only the tags 9F35, 9F1A, 9F33, 9F40 and 9F66 found in the config; 9F66 goes into the
     * TTQ field and missing tags keep EmvTermParam's defaults. The syncParam result is not checked
     * and no listener is told; any exception, including one from a null config, is only logged.
     */
    @Override
    public void configTerminal(Hashtable<String, String> config) {
        try {
            EmvTermParam param = new EmvTermParam();
            if (config.containsKey("9F35"))
                param.tag9F35 = config.get("9F35").toString();
            if (config.containsKey("9F1A"))
                param.tag9F1A = config.get("9F1A").toString();
            if (config.containsKey("9F33"))
                param.tag9F33 = config.get("9F33").toString();
            if (config.containsKey("9F40"))
                param.tag9F40 = config.get("9F40").toString();
            if (config.containsKey("9F66"))
                param.TTQ = config.get("9F66").toString();
            mEMVOpt.setTerminalParam(param);
            mEMVOpt.syncParam();

        } catch (Exception e) {
            Log(e.toString());
        }
    }
}
