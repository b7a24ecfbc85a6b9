/*
 * Connects a payment SDK's generic card-reader interface to the built-in reader, PIN pad and
 * printer of one Android payment terminal, driven through UrovoDeviceController. Calls from the
 * SDK (start, requestInsertCard, startEMVTransaction, requestPin, printText) are turned into
 * device commands, and the controller answers later through the listener callbacks further down,
 * which are translated into ReaderListener events. Every command and callback checks the shared
 * isStopped flag, so nothing happens before start() or after stop(). A card transaction follows a
 * fixed order: amount and currency are stored first, then a detected card starts the EMV kernel,
 * and the kernel's requests for application choice, PIN and online authorisation are answered
 * until onTransResult reports the outcome once.
 */
package ibox.pro.sdk.external.hardware.reader.urovo;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.Log;

import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;
import com.urovo.i9000s.api.UrovoDeviceController;
import com.urovo.i9000s.api.UrovoDeviceControllerListener;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;
import ibox.pro.sdk.external.hardware.reader.Utils;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * Acts both as the SDK's reader handler and as the device controller's callback target. A single
 * instance owns the controller, and both the SDK calls and the device callbacks read and write the
 * same fields.
 */
public class UrovoHandler implements IReaderHandler, UrovoDeviceControllerListener {

    private static final String LogTag = "Urovo";

    /**
     * Lazily created singleton. Only the context and listener from the first getInstance call are
     * used to build it.
     */
    private static UrovoHandler instance;
    private UrovoDeviceController urovoDeviceController = null;
    /**
     * Volatile because the worker threads started for printing, application selection and online
     * processing read it while the SDK may replace it through setListener.
     */
    private volatile ReaderListener readerListener = null;
    /**
     * Number of minor-unit digits used when the amount is turned into an integer for the EMV
     * kernel.
     */
    private int decimalsCount = 2;
    private static final int PIN_ENTRY_TIMEOUT=120; // Timeout value for pin entry process.
    private double mAmount = 0;
    /**
     * Starts true, so every command and callback is ignored until start() has run; stop() sets it
     * again.
     */
    private volatile boolean isStopped = true;
    private int waitingForCheckCard = 0;
    /**
     * Set by start() and initChipTransaction(). A detected chip or contactless card starts the EMV
     * kernel only while it is true.
     */
    private boolean shouldStartTransaction;
    /**
     * Card interfaces offered to the device in requestInsertCard. Only swipe is enabled by
     * default.
     */
    private boolean acceptSwipe = true;
    private boolean acceptEMV = false;
    private boolean acceptNFC = false;
    private String mCurrency = null;
    private String mCurrencyName = null;
    private String mBatchData = null;
    private BerTlvParser berTlvParser = new BerTlvParser();
    private boolean emvTransactionStarted;
    /**
     * Becomes true in requestPin(). PIN pad results reach the listener only while it is true.
     */
    private volatile boolean isWaiting4Pin;
    /**
     * Makes sure the listener gets one onEMVFinished per transaction, whether it comes from the
     * online error path or from onTransResult. It is cleared when a transaction is prepared or a
     * card is detected.
     */
    private volatile boolean hasTransResult;

    /**
     * Double-checked locking around the static field. Later calls return the existing instance and
     * ignore their arguments, so a new listener has to be set with setListener.
     */
    public static UrovoHandler getInstance(Context context, ReaderListener listener) {
        if(instance == null) {
            synchronized(UrovoHandler.class) {
                if (instance == null) {
                    instance = new UrovoHandler(context, listener);
                }
            }
        }
        return instance;
    }

    /**
     * Registers this object as the controller's listener, so every device callback below arrives
     * on this instance.
     */
    private UrovoHandler(Context context, ReaderListener listener){
        urovoDeviceController = new UrovoDeviceController(context, this);
        setListener(listener);
    }

    /**
     * Stores amount and currency, clears any batch data and arms the next card detection to start
     * the kernel. Nothing is sent to the device here.
     */
    private void initChipTransaction(ChipTransactionType transactionType, double amount, String currency, int decimalCount)
    {
        setAmount(transactionType, amount, currency, decimalCount);
        mBatchData = null;
        shouldStartTransaction = true;
        emvTransactionStarted = true;
        hasTransResult = false;
    }

    protected final UrovoDeviceController getDeviceController() {
        return urovoDeviceController;
    }

    protected final boolean isStopped() {
        return isStopped;
    }

    /**
     * Lets printText wait for onReturnPrintResult, which stores its mapped result in printResult
     * and then notifies.
     */
    private final Object printerResponseMonitor = new Object();
    private PaymentController.PrintResult printResult;

    /**
     * Blocks the caller for up to 10 seconds while a worker thread sends the text to the printer.
     * The device answers through onReturnPrintResult. Whatever printResult holds when the wait
     * ends is returned, so with no callback the caller gets TIMEOUT.
     */
    public PaymentController.PrintResult printText(final String text, final Layout.Alignment alignment) {
        if (isStopped) {
            return PaymentController.PrintResult.PRINTER_ERROR;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "printText: " + text + " | " + alignment);
        }

        // Preset so that the value returned after a wait with no callback is TIMEOUT.
        printResult = PaymentController.PrintResult.TIMEOUT;
        // The worker is started while this monitor is held. onReturnPrintResult needs the same
        // monitor, so its notifyAll cannot run until wait() has released it, and the notification
        // cannot be lost before the wait begins.
        synchronized (printerResponseMonitor) {
                try {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (isStopped) {
                                return;
                            }

                            // ALIGN_NORMAL, and any other value, prints left-aligned.
                            // ALIGN_OPPOSITE becomes right alignment.
                            UrovoDeviceController.FrontalignType urovoAlignment = UrovoDeviceController.FrontalignType.ALIGN_LEFT;
                            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                                urovoAlignment = UrovoDeviceController.FrontalignType.ALIGN_CENTER;
                            } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                                urovoAlignment = UrovoDeviceController.FrontalignType.ALIGN_RIGHT;
                            }

                            Hashtable<String, Object> textParam = new Hashtable<>();
                            textParam.put("textString", text);
                            textParam.put("align", urovoAlignment);
                            textParam.put("isUnderline", "false");
                            textParam.put("fontsize", UrovoDeviceController.FrontSizeType.FONT_SIZE_MIDDLE);
                            textParam.put("isBoldFont", UrovoDeviceController.FrontBoldType.FONT_SIZE_0);

                            // printText only queues the text with its style. printExcute then
                            // triggers the actual print, which later produces onReturnPrintResult.
                            urovoDeviceController.printText(textParam);
                            urovoDeviceController.printExcute();
                        }
                    }).start();
                    // Waits at most 10000 ms. An interrupt is only logged, and the method returns
                    // the preset TIMEOUT unless a result has already been stored.
                    printerResponseMonitor.wait(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

        }

        return printResult;
    }

    /**
     * Only stores the values, which are read when a chip or contactless card is detected. The
     * transaction type is logged but not kept.
     */
    @Override
    public void setAmount(IReaderHandler.ChipTransactionType transactionType, double amount, String currencyCode, int decimalCount) {
        if (PaymentController.DEBUG) {
            Log.d(LogTag, "setAmount " + transactionType + " " + amount + ", " + currencyCode + ", " + decimalsCount);
        }

        mAmount = amount;
        mCurrency = currencyCode;
        decimalsCount = decimalCount;
    }

    @Override
    public void setListener(ReaderListener listener) {
        readerListener = listener;
    }

    @Override
    public void start() {
        if (isStopped) {
            acceptNFC = false;
            waitingForCheckCard = 0;
            shouldStartTransaction = true;
            isStopped = false;

            if (PaymentController.DEBUG) {
                Log.d(LogTag, "STARTED");
            }

            if (readerListener != null) {
                // Inform, control of CDR device has been taken
                boolean connected = isConnected();
                readerListener.onConnectionChanged(connected);
                if (connected) {
                    readerListener.onStartInit();

                    readerListener.onStopInit(true);
                }
            }
        }

    }

    @Override
    public void stop() {
        // Cancels any pending card check before setting the flag. From then on, callbacks and
        // commands return early.
        if (!isStopped) {
            urovoDeviceController.cancelCheckCard();

            isStopped = true;

            if (PaymentController.DEBUG) {
                Log.d(LogTag, "STOPPED");
            }
        }
    }

    @Override
    public boolean isConnected() {
        // True only when the platform's manufacturer and model strings match this terminal,
        // compared case-insensitively; the device itself is not asked.
        return Build.MANUFACTURER.equalsIgnoreCase("UBX") && Build.MODEL.equalsIgnoreCase("i9000S");
    }


    @Override
    public void startAutoConfig() {
        if (readerListener != null) {
            readerListener.onAutoConfigFinished(null, true);
        }
    }


    @Override
    public void requestPin() {
        if (isStopped) {
            return;
        }

        isWaiting4Pin = true;

        Hashtable<String, Object> inStartPinParameter = new Hashtable<>();
        inStartPinParameter.put("pinEntryTimeout", String.valueOf(PIN_ENTRY_TIMEOUT));
        inStartPinParameter.put("keyUsage", UrovoDeviceController.EncryptionKeyUsage.PIN);
        urovoDeviceController.startPinEntry(inStartPinParameter);
    }

    @Override
    public void requestInsertCard() {
        if (isStopped) {
            return;
        }

        // Sends the three accept flags as "true"/"false" strings. The device answers with
        // onFindMagCard, onSwipeCardFail, onFindICCard or onFindRFCard.
        Hashtable<String, Object> checkCardParams = new Hashtable<>();
        checkCardParams.put("supportMag", String.valueOf(acceptSwipe));
        checkCardParams.put("supportIC", String.valueOf(acceptEMV));
        checkCardParams.put("supportRF", String.valueOf(acceptNFC));
        checkCardParams.put("timeout", "30000");
        urovoDeviceController.checkCard(checkCardParams);

        if (readerListener != null) {
            readerListener.onWaitingForCard();
        }

    }

    @Override
    public boolean canDetectChip() {
        return true;
    }

    @Override
    public void startEMVTransaction(IReaderHandler.ChipTransactionType transactionType, double amount, String currencyCode, int decimalCount) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "StartEMVTransaction " + transactionType);
        }
        // Only prepares state. The kernel starts in onFindICCard when the card is inserted.
        initChipTransaction(transactionType, amount, currencyCode, decimalCount);
    }

    @Override
    public void startNFCTransaction(IReaderHandler.ChipTransactionType transactionType, double amount, String currencyCode, int decimalCount) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "startNFCTransaction " + transactionType);
        }
        // Same preparation as the chip path. The kernel starts in onFindRFCard.
        initChipTransaction(transactionType, amount, currencyCode, decimalCount);
    }

    @Override
    public void cancelRequestPin() {

    }

    @Override
    public void finalizeTransaction() {
        emvTransactionStarted = false;
    }

    @Override
    public void pause() {
        // Pausing and resuming are the same as stopping and starting, including the contactless
        // reset done in start().
        stop();
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public boolean isEMVSupported() {
        return true;
    }

    @Override
    public boolean isNFCSupported() {
        return true;
    }

    @Override
    public void setCurrencyName(String currencyName) {
        mCurrencyName = currencyName;
    }

    @Override
    public boolean isUSBSupported() {
        return false;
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

    @Override
    public boolean isPinInputSupported() {
        return true;
    }

    @Override
    public boolean requestSignForNFC() {
        // Uses the chip answer, so no signature is requested for contactless payments.
        return requestSignForEMV();
    }

    @Override
    public boolean requestSignForSwipe() {
        return true;
    }

    @Override
    public void generateKeys() {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "startInject");
        }

        // Generates the RSA key pair on the device and then asks for its public key, which arrives
        // in onReturnGetRsaPkResult.
        urovoDeviceController.generateRsaKey();
        urovoDeviceController.getRsaPK();
    }

    @Override
    public void injectKeys(Hashtable<String, String> params) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "injectSessionKey");
        }
        // The outcome arrives later through onReturnInjectSessionKeyResult.
        urovoDeviceController.injectSessionKey(params);
    }

    @Override
    public void configEMV(Hashtable<String, Object> aidList) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "configEMV");
        }
        // Any exception from updateAID is printed and reported to the listener as a failed
        // configuration, the same as a false return.
        boolean result = false;
        try {
            result = urovoDeviceController.updateAID(aidList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (readerListener != null) {
            readerListener.onEmvConfigFinished(result);
        }
    }

    @Override
    public void configCAPK(Hashtable<String, Object> capkList) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "configCAPK");
        }
        // Same handling as configEMV: an exception counts as false.
        boolean result = false;
        try {
            result = urovoDeviceController.updateCAPK(capkList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (readerListener != null) {
            readerListener.onCapkConfigFinished(result);
        }
    }

    @Override
    public void configTerminal(Hashtable<String, String> params) {

    }

    @Override
    public void resetConfig() {
        // Removes both the AID and CAPK lists for chip and contactless cards. Unlike the config
        // methods, it runs even while stopped.
        urovoDeviceController.clearAID("NfcCard");
        urovoDeviceController.clearAID("IcCard");
        urovoDeviceController.clearCapk("IcCard");
        urovoDeviceController.clearCapk("NfcCard");
    }

    @Override
    public String getMifareStatusMsg() {
        return null;
    }

    @Override
    public void powerOnNFC(int i, int i1) {

    }

    @Override
    public void powerOffNFC(int i) {

    }

    @Override
    public void sendApduByNFC(String s, int i) {

    }

    @Override
    public void doMifareCard(String s, int i) {

    }

    @Override
    public void setMifareLen(int i) {

    }

    @Override
    public void setMifareBlockaddr(String s) {

    }

    @Override
    public void setMifareKeyValue(String s) {

    }

    @Override
    public void setCustomReaderParams(Hashtable<String, Object> hashtable) {

    }

    @Override
    public boolean requestSignForEMV() {
        return false; // Never ask for signature
    }

    /**
     * <p>The key injection process has finished, update the UI.</p>
     * @param result True for success, False for fail.
     * @param msg Information of session key injection.
     */
    @Override
    public void onReturnInjectSessionKeyResult(boolean result, Hashtable<String, String> msg) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onReturnInjectSessionKeyResult " + result);
        }

        if (readerListener != null) {
            readerListener.onReturnInjectSessionKeyResult(result);
        }
    }

    /**
     * <p>Returns the RSA public key Information.</p>
     * @param result True for success, False for fail.
     * @param msg Msg response message will be obtained if result is True.
     */
    @Override
    public void onReturnGetRsaPkResult(boolean result, Hashtable<String, String> msg) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onReturnGetRsaPkResult " + result);
        }
        if (readerListener != null) {
            // Passes on only the "Pk" entry. A null message passes null to the listener.
            readerListener.onReturnGetRsaPkResult(result, msg == null ? null : msg.get("Pk"));
        }
    }

    /**
     * <p>Encrypt data by using a session PIN key interface returns the result.</p>
     * @param result True for success, False for fail.
     * @param msg Msg response message will be obtained if result is True.
     */
    @Override
    public void onReturnEncryptDataResult(boolean result, Hashtable<String, String> msg) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onReturnEncryptDataResult " + result);
        }
    }

    /**
     * <p>The printer returns the processing result information.</p>
     * @param result Print results.
     */
    @Override
    public void onReturnPrintResult(UrovoDeviceController.PrintResult result) {

        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onReturnPrintResult " + result);
        }

        // Runs under the monitor printText is waiting on. Busy, error and low-power results all
        // become PRINTER_ERROR. A result not listed leaves the preset TIMEOUT in place, but
        // notifyAll still wakes the waiting caller at once.
        synchronized (printerResponseMonitor) {
            if (result == UrovoDeviceController.PrintResult.SUCCESS) {
                printResult = PaymentController.PrintResult.SUCCESS;
            } else {
                switch (result) {
                    case NO_PAPER_OR_COVER_OPENED:
                        printResult = PaymentController.PrintResult.NO_PAPER;
                        break;
                    case ERROR_BUSY:
                        printResult = PaymentController.PrintResult.PRINTER_ERROR;
                        break;
                    case PRINTER_ERROR:
                        printResult = PaymentController.PrintResult.PRINTER_ERROR;
                        break;
                    case OVERHEAT:
                        printResult = PaymentController.PrintResult.OVERHEAT;
                        break;
                    case PRINTER_LOW_POWER:
                        printResult = PaymentController.PrintResult.PRINTER_ERROR;
                        break;
                }
            }

            printerResponseMonitor.notifyAll();
        }
    }

    /**
     * Callback method for barcode.
     * @param result True for success, False for fail.
     * @param info Information response message will be obtained if result is True.
     */
    @Override
    public void onReturnBarcode(boolean result, Hashtable<String, String> info) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onReturnBarcode " + result + ", " + info);
        }

        // Forwarded only when the message has a "barcode" entry, whatever the result flag says.
        if (readerListener != null && info != null && info.containsKey("barcode")) {
            readerListener.onScanned(String.valueOf(info.get("barcode")));
        }
    }


    @Override
    public void onReturnPinEntryResult(UrovoDeviceController.PinEntryResult result, Hashtable<String, String> msg) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onReturnPinEntryResult " + result);
        }

        // The encrypted PIN block is handed back to the device so the kernel can continue. The
        // listener gets KSN followed directly by the PIN block, as one string.
        if (result == UrovoDeviceController.PinEntryResult.ENTERED) {
            Hashtable<String, Object> cpIn = new Hashtable<>();
            cpIn.put("epb", msg.get("epb"));
            urovoDeviceController.importPin(cpIn);
            if (isWaiting4Pin && readerListener != null) {
                readerListener.onPinEntered(msg.get("ksn") + msg.get("epb"));
            }
        } else if (result == UrovoDeviceController.PinEntryResult.BYPASS) {
            // An empty import lets the kernel continue without a PIN, and the listener gets an
            // empty string.
            Hashtable<String, Object> cpIn = new Hashtable<>();
            urovoDeviceController.importPin(cpIn);
            if (isWaiting4Pin && readerListener != null) {
                readerListener.onPinEntered("");
            }
        } else if (result == UrovoDeviceController.PinEntryResult.CANCEL) {
            if (isWaiting4Pin && readerListener != null) {
                readerListener.onPinPadPressed(ReaderListener.PinPadKeyCode.KEY_CANCEL);
            }
        } else if (result == UrovoDeviceController.PinEntryResult.TIMEOUT) {
            if (isWaiting4Pin && readerListener != null) {
                readerListener.onPinTimeout();
            }
        }
    }

    @Override
    public void onFindMagCard(Hashtable<String, Object> info) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onFindMagCard");
        }
        emvTransactionStarted = true;
        if (readerListener != null) {
            // The swipe string is KSN, then encrypted track 2, then ";" and track 1 if track 1 is
            // present and not empty. For example KSN "AB", track 2 "CD" and track 1 "EF" give
            // "ABCD;EF". A missing KSN becomes the text "null".
            String encryptedData = String.valueOf(info.get("KSN"));

            String track2Data = info.containsKey("encTrack2") ? String.valueOf(info.get("encTrack2")) : null;
            String track1Data = info.containsKey("encTrack1") ? String.valueOf(info.get("encTrack1")) : null;

            if (readerListener != null) {
                readerListener.onCardSwiped(encryptedData + (track2Data == null ? "" : track2Data) + ((track1Data == null || track1Data.length() == 0) ? "" : (";" + track1Data)));
            }
        }
    }

    @Override
    public void onSwipeCardFail() {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onSwipeCardFail");
        }

        if (readerListener != null) {
            readerListener.onEvent(ReaderListener.ReaderEvent.BAD_SWIPE);
        }

        // Rearms the card check with the same accept flags, so the customer can try again.
        requestInsertCard();
    }

    @Override
    public void onFindICCard() {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onFindICCard");
        }

        // When chip cards are not accepted, the inserted card ends the transaction as not allowed
        // and the kernel is never started.
        if (!acceptEMV) {
            if (readerListener != null) {
                readerListener.onEMVFinished(ReaderListener.TransactionResult.EMV_NOT_ALLOWED, null);
            }
            return;
        }

        if (shouldStartTransaction) {
            if (readerListener != null) {
                readerListener.onEMVInserted();
            }

            hasTransResult = false;
            Hashtable<String, Object> emvInput;
            emvInput = new Hashtable<>();
            // Chip kernel input: card type, currency passed as the stored string, amount in minor
            // units, zero cashback, and the check-card timeout.
            emvInput.put("cardType",                    "IcCard");                               //卡类型
            emvInput.put("currencyCode",                mCurrency);                                //交易货币码
            // The amount is rounded half-up to decimalsCount digits and the unscaled integer is
            // used. For example 12.345 with 2 decimals becomes 12.35 and is sent as 1235.
            emvInput.put("Amount",                      java.math.BigDecimal.valueOf
                    (mAmount).setScale(decimalsCount,
                            RoundingMode.HALF_UP).unscaledValue().intValue());                   //交易金额
            emvInput.put("cashbackAmount",              "0");                                   //返现金额
            emvInput.put("checkCardTimeout",            "30");
            urovoDeviceController.processEmvKernel(emvInput);
        }
    }

    @Override
    public void onFindRFCard() {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onFindRFCard");
        }

        if (shouldStartTransaction) {
            if (readerListener != null) {
                readerListener.onNFCDetected();
            }

            hasTransResult = false;
            Hashtable<String, Object> emvInput = null;
            emvInput = new Hashtable<>();
            emvInput.put("cardType",                    "NfcCard");                              //卡类型
            emvInput.put("Amount",                      java.math.BigDecimal.valueOf
                    (mAmount).setScale(decimalsCount,
                            RoundingMode.HALF_UP).unscaledValue().intValue());                   //交易金额
            // The stored currency string is read as hexadecimal here, so "0643" becomes 0x643,
            // which is 1603. A value that is null or not hex makes this throw before the kernel
            // starts.
            emvInput.put("TransCurrCode",               Integer.parseInt(mCurrency, 16));        //交易货币代码
            emvInput.put("AountBack",                   0);                                      //返现金额
            emvInput.put("AccountType",                 1);                                      //账户类型
            emvInput.put("cashbackAmount",              "0");                                   //返现金额
            emvInput.put("checkCardTimeout",            "30");
            urovoDeviceController.processEmvKernel(emvInput);
        }
    }

    @Override
    public void onTimeout() {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onTimeout");
        }
    }

    @Override
    public void onCanceled() {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onCanceled");
        }
    }

    @Override
    public void requestTipsConfirm(Hashtable<String, Object> info) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "requestTipsConfirm " + info);
        }
    }

    @Override
    public void requestAidSelect(Hashtable<String, Object> info) {
        if (PaymentController.DEBUG) {
            Log.d(LogTag, "requestAidSelect " + info);
        }

        Log.i(LogTag, "requestAidSelect");
        // Logs every entry of the request at info level, even when debug logging is off.
        for (String key : info.keySet()) {
            Log.i(LogTag, key + " : " + info.get(key));
        }

        emvTransactionStarted = true;

        // The kernel gives the candidate applications as a String array under "aids"; they are
        // passed to the listener in that order.
        final List apps = Arrays.asList(((String[]) info.get("aids")));
        for (String app : (List<String>) apps) {
            Log.i(LogTag, app);
        }

        // onSelectApplication returns the choice synchronously, so it is called on a new thread
        // and the device callback returns straight away.
        new Thread(new Runnable(){
            @Override
            public void run() {
                if (readerListener != null) {
                    int emv_index = readerListener.onSelectApplication(apps);
                    if (PaymentController.DEBUG) {
                        Log.d(LogTag, "onRequestSelectEmvApp result = " + emv_index);
                    }

                    // A returned index of 9999 cancels the kernel instead of selecting an
                    // application.
                    if (emv_index == 9999) {
                        urovoDeviceController.abortEmvKernel();     //取消选择应用
                        if (PaymentController.DEBUG) {
                            Log.d(LogTag, "onRequestSelectEmvApp canceled");
                        }
                    } else {
                        // The listener's zero-based index is converted to the one-based index the
                        // device expects, so choice 0 is sent as 1.
                        urovoDeviceController.importAidSelectRes(emv_index + 1/*选择的应用索引，第一个则填1以此类推*/);
                        if (PaymentController.DEBUG) {
                            Log.d(LogTag, "onRequestSelectEmvApp selected");
                        }
                    }
                } else {
                    if (PaymentController.DEBUG) {
                        Log.d(LogTag, "onRequestSelectApplication readerListener = null");
                    }
                }
            }
        }).start();
    }

    @Override
    public void onConfirmCardInfo(Hashtable<String, Object> info) {

        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onConfirmCardInfo ");
        }

        // The card information is always accepted without asking the listener.
        urovoDeviceController.importConfirmCardInfoRes(true);
    }

    @Override
    public void requestImportPin(Hashtable<String, Object> info) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "requestImportPin ");
        }

        // A kernel request for PIN starts the PIN pad first and then tells the listener that a PIN
        // is being requested.
        requestPin();

        if (readerListener != null) {
            readerListener.onPinRequest();
        }
    }

    @Override
    public void requestUserAuth(Hashtable<String, Object> info) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "requestUserAuth ");
        }
    }

    @Override
    public void onRequestOnline(final Hashtable<String, Object> info) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onRequestOnline ");
        }
        emvTransactionStarted = true;

        // onProcessOnline returns the host response synchronously, so it runs on its own thread
        // and the kernel callback is not held up.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (isStopped) {
                        return;
                    }

                    String arpc = null;      // ARPC

                    // The data sent to the host is the KSN followed by the encrypted field 55
                    // data. Without info the listener gets null.
                    String bankData = info == null ? null : String.valueOf(info.get("strKsn")) + String.valueOf(info.get("strEnField55"));
                    String result = readerListener == null ? null : readerListener.onProcessOnline(bankData);
                    if (PaymentController.DEBUG) {
                        Log.d(LogTag, "RequestOnlineResult: " + result);
                    }

                    // An empty or missing host response ends the transaction as ERROR. Setting
                    // hasTransResult first stops a later onTransResult from reporting a second
                    // result.
                    if (result == null || result.trim().length() <= 0) {
                        hasTransResult = true;
                        if (readerListener != null) {
                            readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                        }
                    } else {
                        // The response is hex-encoded BER-TLV. Tag 8A's value is passed as arpc,
                        // and tag 91, when present, is rebuilt as a full TLV string.
                        BerTlvs tlvs = berTlvParser
                                .parse(Utils.hexStringToByteArray(result));

                        arpc = tlvs.find(new BerTag(0x8a)).getTextValue();
                        BerTlv scriptTlv = tlvs.find(new BerTag(0x91));

                        String scriptTlvStr = null;
                        if (scriptTlv != null) {
                            // The length byte is the hex of the value's byte count. For example an
                            // 8-byte value gives "91" + "08" + its 16 hex digits.
                            scriptTlvStr = "91"
                                    + Utils.byteArrayToHexString(
                                    BigInteger.valueOf(scriptTlv.getBytesValue().length).toByteArray())
                                    .trim().toString();
                            scriptTlvStr = scriptTlvStr + scriptTlv.getHexValue();
                        }
                        // Hands the host answer back to the kernel, which finishes with
                        // onTransResult.
                        urovoDeviceController.importOnlineResp(true, arpc, scriptTlvStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hasTransResult = true;
                    if (readerListener != null) {
                        readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                    }
                }
            }
        }).start();
    }


    /**
     * This callback method will be performed after EMV kernel process.
     *
     * @param info The information response message.
     */
    @Override
    public void onTransResult(Hashtable<String, Object> info) {
        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onTransResult " + info);
        }

        // Only the first result of a transaction is reported. The flag is set even when info has
        // no "result" entry, and in that case nothing is sent to the listener.
        if (readerListener != null && !hasTransResult) {
            hasTransResult = true;
            if (info != null && info.containsKey("result")) {
                String result = String.valueOf(info.get("result"));
                // The result text is compared case-insensitively: approval, abort and deny map to
                // APPROVED, CANCEL and DECLINED, and any other text maps to ERROR.
                if (result.equalsIgnoreCase("approval")) {//批准
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.APPROVED, null);
                } else if (result.equalsIgnoreCase("abort")) {//取消
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.CANCEL, null);
                } else if (result.equalsIgnoreCase("deny")) {//拒绝
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.DECLINED, null);
                } else {//错误
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                }
            }
        }
    }

    @Override
    public void onError(Hashtable<String, Object> info) {

        if (isStopped) {
            return;
        }

        if (PaymentController.DEBUG) {
            Log.d(LogTag, "onError " + info);
        }

        // The listener gets a general error without the details, which are only logged in debug
        // mode.
        if (readerListener != null) {
            readerListener.onError();
        }
    }
}
