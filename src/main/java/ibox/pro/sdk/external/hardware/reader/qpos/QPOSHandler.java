/*
 * Connects a Bluetooth card reader, driven through QPOSService, to the IReaderHandler interface
 * and turns the service's callbacks into ReaderListener events. start() registers this object as
 * the service listener and starts a delayed connect. The connected callback asks for device info,
 * which reports the battery level and ends init. requestInsertCard() picks a card trade mode from
 * the accept flags and starts a card check, and onDoTradeResult() routes swipe, chip and
 * contactless outcomes; a chip flow then goes through the amount, app selection, online
 * processing, batch data and transaction result callbacks. The volatile isStopped and isPaused
 * flags gate most callbacks so events are dropped while stopped or paused, and
 * waitingForCheckCard, shouldStartTransaction and emvTransactionStarted record where the card flow
 * stands and steer error and cancel handling.
 */
package ibox.pro.sdk.external.hardware.reader.qpos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.dspread.xpos.QPOSService;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class QPOSHandler implements IReaderHandler, QPOSService.QPOSServiceListener {

    /**
     * Service instance used by every device call. The no-argument constructor leaves it null, so a
     * subclass using that constructor must set it before start(), which calls it without a null
     * check.
     */
    protected QPOSService pos;
    protected String btAddress;
    /**
     * Volatile because background threads started by the connection, app selection and online
     * processing code read it while setListener() may replace it.
     */
    protected volatile ReaderListener readerListener = null;
    public static final String logTag = "QPOS";
    protected Context mContext;
    protected Handler handler;

    /**
     * Starts true, so callbacks are ignored until start() runs; stop() sets it again.
     */
    private volatile boolean isStopped = true;
    /**
     * While set, nearly every callback returns at once, and the delayed connect and retry threads
     * do nothing.
     */
    private volatile boolean isPaused;
    /**
     * Set by requestPin(). Cleared when the PIN result is forwarded, when a new card check
     * replaces the prompt, or on stop(). onReturnGetPinResult() forwards a result only while it is
     * set.
     */
    private volatile boolean isWaiting4Pin;
    /**
     * Keeps connect() from starting a second connection thread. It is cleared by the connected and
     * no-device callbacks, or by the worker itself when it finds the handler stopped or paused.
     */
    private volatile boolean isConnectionInProgress;
    /**
     * Counts outstanding card-check requests, capped at 5 by requestInsertCard(). Only whether it
     * is above zero matters: onError() then retries on DEVICE_RESET and reports CARD_TIMEOUT on
     * CMD_TIMEOUT. Any trade result sets it back to 0.
     */
    private int waitingForCheckCard = 0;
    /**
     * Together with acceptEMV and acceptNFC this picks the trade mode in requestInsertCard();
     * acceptEMV also decides whether a chip result becomes EMV_NOT_ALLOWED.
     */
    private boolean acceptSwipe = true;
    private boolean acceptEMV = false;
    private boolean acceptNFC = false;
    /**
     * Set only from the "NOTUP" custom reader parameter; it chooses the NOTUP variant of the
     * swipe-tap-insert mode.
     */
    private boolean notup = false;
    /**
     * Sent to the device with a leading "0", so a three-character code becomes four characters.
     */
    private String mCurrency = null;
    private String mCurrencyName = null;
    /**
     * Null whenever setAmount() received a null type or a type other than SALE, CANCEL or RETURN.
     * In that case null is also what gets passed to pos.setAmount().
     */
    private QPOSService.TransactionType transactionType;
    /**
     * TLV captured by onRequestBatchData() and attached to the next onEMVFinished from
     * onRequestTransactionResult(). It is cleared when each chip transaction starts and on stop().
     */
    private String mBatchData = null;
    private Date transactionStartDate = new Date();
    /**
     * Scale used to turn the amount into minor units in onRequestSetAmount().
     */
    private int decimalsCount = 2;
    private double mAmount = 0.0;
    private String mDisplayTextString = "";
    /**
     * True while a card flow is pending. It gates CARD_TIMEOUT on a NONE trade result,
     * onEMVInserted, and the generic error report in onError(), which clears it, so that report
     * fires at most once per flow.
     */
    private boolean shouldStartTransaction;
    /**
     * Set when a chip transaction is started or the device asks for app selection, online
     * processing or final confirmation; cleared by finalizeTransaction() and stop(). It decides
     * whether CANCEL ends an EMV flow or only a card wait, and whether errors also finish the EMV
     * flow.
     */
    private boolean emvTransactionStarted;

    /**
     * Leaves every field at its default, including a null pos, handler and context, for subclasses
     * that build the service themselves.
     */
    protected QPOSHandler() {

    }

    /**
     * Gets the service, hands it the context and starts a dedicated HandlerThread. That thread's
     * Looper backs the handler which start() passes to pos.initListener() for callback delivery.
     */
    public QPOSHandler(Context context, String address, ReaderListener readerListener) {
        pos = getService();
        pos.setContext(context);
        btAddress = address;
        mContext = context;
        HandlerThread thread = new HandlerThread("ServiceStartArguments");
        thread.start();
        handler = new Handler(thread.getLooper());
        setListener(readerListener);
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public void setListener(ReaderListener listener) {
        readerListener = listener;
    }

    /**
     * Overridable factory; this version asks for the Bluetooth communication mode.
     */
    protected QPOSService getService() {
        return QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH);
    }

    /**
     * Being synchronized, and checking isConnectionInProgress, means overlapping calls start at
     * most one worker. The worker takes connectionLock, waits 2 s and connects only if the handler
     * is still running. If it has been stopped or paused meanwhile, the worker clears the flag so
     * a later connect() is not blocked forever.
     */
    protected synchronized void connect() {
        if (!isConnectionInProgress) {
            Log.d(logTag, "Connect");
            isConnectionInProgress = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Shared with the disconnect() worker. If that worker took the lock first,
                    // this one waits out its 2 s before starting its own 2 s wait.
                    synchronized (connectionLock) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (!isStopped && !isPaused) {
                            // On this path isConnectionInProgress stays set until
                            // onRequestQposConnected(), onRequestNoQposDetected() or
                            // onRequestNoQposDetectedUnbond() clears it.
                            pos.connectBluetoothDevice(true, 25, 3, btAddress);
                        } else {
                            isConnectionInProgress = false;
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Drops the link at once, then starts a thread that holds connectionLock for 2 s. This keeps a
     * connect worker that reaches the lock afterwards from calling connectBluetoothDevice right
     * after the disconnect, as happens in onError()'s disconnect, sleep, connect sequence.
     */
    protected void disconnect() {
        pos.disconnectBT();
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (connectionLock) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Stores the amount, currency and scale for onRequestSetAmount() and maps the chip type to a
     * device type: SALE gives GOODS, CANCEL and RETURN give REFUND, anything else or null gives
     * null. start() and stop() call it with nulls to clear the previous transaction.
     */
    @Override
    public void setAmount(final ChipTransactionType type, final double amount, final String currency, final int decimalPlaces) {
        if (PaymentController.DEBUG) {
            Log.d(logTag, "setAmount " + type + " " + amount + ", " + currency + ", " + decimalPlaces);
        }

        mAmount = amount;
        mCurrency = currency;
        decimalsCount = decimalPlaces;

        if (type != null) {
            switch (type) {
                case SALE:
                    transactionType = QPOSService.TransactionType.GOODS;
                    break;
                case CANCEL:
                case RETURN:
                    transactionType = QPOSService.TransactionType.REFUND;
                    break;
                default:
                    transactionType = null;
                    break;
            }
        } else {
            transactionType = null;
        }
    }

    /**
     * A second start() while running only resumes a paused handler. Otherwise it clears the
     * amount, registers this object as listener on the dedicated handler, resets the card-flow
     * state and connects. isStopped is cleared before connect() because the worker checks it after
     * its 2 s delay.
     */
    @Override
    public void start() {
        if (!isStopped) {
            if (isPaused) {
                resume();
            }
            return;
        }
        setAmount(null, 0.0, null, 2);
        pos.initListener(handler, this);
        isPaused = false;
        acceptNFC = false;
        waitingForCheckCard = 0;
        shouldStartTransaction = true;
        isStopped = false;
        if (PaymentController.DEBUG) {
            Log.d(logTag, "Started");
        }
        connect();
    }

    /**
     * isStopped is set first so that callbacks set off by the reset and the disconnect below are
     * ignored. Calling stop() again does nothing.
     */
    @Override
    public void stop() {
        if (isStopped) {
            return;
        }
        isStopped = true;
        waitingForCheckCard = 0;
        acceptNFC = false;
        shouldStartTransaction = false;
        emvTransactionStarted = false;

        isWaiting4Pin = false;
        mBatchData = null;

        setAmount(null, 0.0, null, 2);
        // The reset is sent while the link is still up, because disconnect() drops it right after.
        pos.resetQPOS();

        disconnect();
        if (PaymentController.DEBUG) {
            Log.d(logTag, "Stopped");
        }
    }

    /**
     * isPaused is set before the device calls so that their callbacks are ignored. Pending PIN,
     * amount and app-selection prompts are cancelled; the device is reset only when a card check
     * or PIN entry is outstanding. With no link nothing is sent, and resume() reconnects.
     */
    @Override
    public void pause() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG) {
            Log.d(logTag, "Pause");
        }
        isPaused = true;
        if (isConnected()) {
            pos.cancelPin();
            pos.cancelSetAmount();
            pos.cancelSelectEmvApp();
            if (waitingForCheckCard > 0 || isWaiting4Pin) {
                pos.resetQPOS();
            }
        }
    }

    /**
     * The card-check count is cleared because pause() may have reset the device mid-check. With no
     * link it reconnects. Otherwise, unless a chip transaction is running, it asks for device info
     * again, and that replays the battery report and onStopInit to the listener.
     */
    @Override
    public void resume() {
        if (isStopped || !isPaused) {
            return;
        }
        if (PaymentController.DEBUG) {
            Log.d(logTag, "Resume");
        }
        isPaused = false;
        waitingForCheckCard = 0;
        if (!isConnected()) {
            connect();
        } else if (!emvTransactionStarted) {
            pos.getQposInfo();
        }
    }

    @Override
    public boolean isConnected() {
        return pos.isQposPresent();
    }

    /**
     * Each call counts one more pending check and re-arms shouldStartTransaction, but talks to the
     * device only when it is connected. Example: acceptNFC true, acceptSwipe false, acceptEMV true
     * gives SWIPE_TAP_INSERT_CARD, or its NOTUP variant; acceptNFC false with acceptEMV false
     * gives ONLY_SWIPE_CARD whatever acceptSwipe is.
     */
    @Override
    public void requestInsertCard() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG) {
            Log.d(logTag, "requestInsertCard");
        }
        // Pre-increment and then cap: three calls give 3, and the sixth and later calls stay at 5.
        waitingForCheckCard = Math.min(5, ++waitingForCheckCard);
        shouldStartTransaction = true;
        if (pos != null && isConnected()) {
            // A pending PIN prompt is cancelled before the new card check is sent.
            if (isWaiting4Pin) {
                pos.cancelPin();
                isWaiting4Pin = false;
            }

            QPOSService.CardTradeMode mode = null;
            if (acceptNFC) {
                if (acceptSwipe || acceptEMV) {
                    mode = notup ? QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD_NOTUP : QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD;
                } else {
                    mode = QPOSService.CardTradeMode.ONLY_TAP_CARD;
                }
            } else {
                if (!acceptEMV) {
                    mode = QPOSService.CardTradeMode.ONLY_SWIPE_CARD;
                } else {
                    mode = acceptSwipe ? QPOSService.CardTradeMode.SWIPE_INSERT_CARD : QPOSService.CardTradeMode.ONLY_INSERT_CARD;
                }
            }

            pos.setCardTradeMode(mode);
            pos.doCheckCard();
        }
    }

    /**
     * The device asks for the amount here after the EMV start. A stored amount of exactly 0.0
     * cancels the amount request and reports ZERO_TRAN_EMV with no batch data.
     */
    @Override
    public void onRequestSetAmount() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG) {
            Log.d(logTag, "onRequestSetAmount");
        }
        if (mAmount != 0.0) {
            // Converts to minor units: 10.5 with 2 decimals becomes 10.50, unscaled value 1050, so
            // "1050" is sent. new BigDecimal(double) keeps the exact binary value, so halves that
            // are not exact in binary may round down.
            String amount = String.format(Locale.ENGLISH, "%d", new BigDecimal(mAmount).setScale(decimalsCount, RoundingMode.HALF_UP).unscaledValue().longValue());
            // Cashback is sent as "0" and the currency code with a leading "0".
            pos.setAmount(amount, "0", "0" + mCurrency, transactionType);
        } else {
            pos.cancelSetAmount();
            if (readerListener != null) {
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ZERO_TRAN_EMV, null);
            }
        }
    }

    /**
     * Only records that a PIN is expected. The device starts PIN entry through onRequestSetPin(),
     * and the result comes through onReturnGetPinResult().
     */
    @Override
    public void requestPin() {
        if (isStopped || isPaused) {
            return;
        }
        isWaiting4Pin = true;
    }

    /**
     * Does nothing; pending PIN prompts are cancelled through pos.cancelPin() in pause() and
     * requestInsertCard().
     */
    @Override
    public void cancelRequestPin() {
    }

    @Override
    public boolean isPinInputSupported() {
        return false;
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
    public boolean isMultiInputSupported() {
        return true;
    }

    @Override
    public boolean isWireless() {
        return true;
    }

    @Override
    public boolean isUSBSupported() {
        return false;
    }

    /**
     * The contactless answer follows the chip answer, so neither asks for a signature, while
     * swipes do.
     */
    @Override
    public boolean requestSignForNFC() {
        return requestSignForEMV();
    }

    @Override
    public boolean requestSignForEMV() {
        return false;
    }

    @Override
    public boolean requestSignForSwipe() {
        return true;
    }

    @Override
    public boolean canDetectChip() {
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
    public void setCurrencyName(String currencyName) {
        mCurrencyName = currencyName;
    }

    @Override
    public void generateKeys() {

    }

    @Override
    public void injectKeys(Hashtable<String, String> keys) {
    }

    /**
     * Shared by the EMV and NFC starts. It stores the amount for the later amount request, drops
     * batch data left from an earlier transaction and sets emvTransactionStarted, so that CANCEL
     * and errors are reported as EMV results.
     */
    private void initChipTransaction(ChipTransactionType type, double amount, String currency, int decimalPlaces) {
        setAmount(type, amount, currency, decimalPlaces);
        mBatchData = null;
        transactionStartDate = new Date();
        shouldStartTransaction = true;
        emvTransactionStarted = true;
    }

    /**
     * initChipTransaction() must run before doEmvApp(), because the device then calls
     * onRequestSetAmount(), which reads the fields it sets.
     */
    @Override
    public void startEMVTransaction(ChipTransactionType type, double amount, String currency, int decimalPlaces) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG) {
            Log.d(logTag, "StartEMVTransaction " + type);
        }
        initChipTransaction(type, amount, currency, decimalPlaces);
        pos.doEmvApp(QPOSService.EmvOption.START);
    }

    /**
     * Sends no device command. It only prepares state, and the contactless outcome comes through
     * onDoTradeResult() from the card check started by requestInsertCard().
     */
    @Override
    public void startNFCTransaction(ChipTransactionType type, double amount, String currency, int decimalPlaces) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG) {
            Log.d(logTag, "StartNFCTransaction " + type);
        }
        initChipTransaction(type, amount, currency, decimalPlaces);
    }

    /**
     * start() and stop() both set acceptNFC back to false, so it must be set again after start()
     * for tap modes to be chosen.
     */
    @Override
    public void setAcceptNFC(boolean acceptNFC) {
        if (isNFCSupported()) {
            this.acceptNFC = acceptNFC;
        }
    }

    /**
     * Afterwards a CANCEL result is treated as a cancelled card wait, and resume() may query
     * device info again.
     */
    @Override
    public void finalizeTransaction() {
        emvTransactionStarted = false;
    }

    /**
     * No configuration is run here; the listener is told at once that it finished, with a null
     * result and true.
     */
    @Override
    public void startAutoConfig() {
        if (readerListener != null) {
            readerListener.onAutoConfigFinished(null, true);
        }
    }

    /**
     * Reads only "NOTUP". A null table, a missing Boolean value or a value of another type throws
     * inside the try, is logged, and leaves notup as it was.
     */
    @Override
    public void setCustomReaderParams(Hashtable<String, Object> params) {
        try {
            if (params.containsKey("NOTUP")) {
                notup = (boolean) params.get("NOTUP");
            }
        } catch (Exception ex) {
            Log.i(logTag, ex.toString());
        }
    }

    /**
     * Like the other Mifare and NFC power or APDU pass-throughs below, this does nothing when pos
     * is null.
     */
    @Override
    public void setMifareBlockaddr(String blockaddr) {
        if (pos != null) {
            pos.setBlockaddr(blockaddr);
        }
    }

    @Override
    public void setMifareKeyValue(String value) {
        if (pos != null) {
            pos.setKeyValue(value);
        }
    }

    @Override
    public void setMifareLen(int len) {
        if (pos != null) {
            pos.setMafireLen(len);
        }
    }

    @Override
    public void configEMV(Hashtable<String, Object> emvTags) {
    }

    @Override
    public void configTerminal(Hashtable<String, String> params) {
    }

    @Override
    public void configCAPK(Hashtable<String, Object> emvCAPK) {
    }

    @Override
    public void getMifareReadData(Hashtable<String, String> info) {
    }

    @Override
    public void getMifareFastReadData(Hashtable<String, String> info) {
    }

    @Override
    public void getMifareCardVersion(Hashtable<String, String> info) {
    }

    @Override
    public void verifyMifareULData(Hashtable<String, String> info) {
    }

    @Override
    public void writeMifareULData(String response) {
    }

    @Override
    public void resetConfig() {
    }

    @Override
    public void doMifareCard(String data, int type) {
        if (pos != null) {
            pos.doMifareCard(data, type);
        }
    }

    /**
     * Unlike its neighbours, it calls pos without a null check.
     */
    @Override
    public String getMifareStatusMsg() {
        return pos.getMifareStatusMsg();
    }

    @Override
    public void powerOnNFC(int powerType, int arg1) {
        if (pos != null) {
            pos.powerOnNFC(powerType, arg1);
        }
    }

    @Override
    public void powerOffNFC(int powerType) {
        if (pos != null) {
            pos.powerOffNFC(powerType);
        }
    }

    @Override
    public void sendApduByNFC(String apdu, int arg1) {
        if (pos != null) {
            pos.sendApduByNFC(apdu, arg1);
        }
    }

    /**
     * Like most device callbacks below, it is ignored while stopped or paused and otherwise only
     * logged when PaymentController.DEBUG is set.
     */
    @Override
    public void onLcdShowCustomDisplay(boolean issuccess) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onLcdShowCustomDisplay");
    }

    @Override
    public void onUpdatePosFirmwareResult(QPOSService.UpdateInformationResult result) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onUpdatePosFirmwareResult");
    }

    @Override
    public void onBluetoothBoardStateResult(boolean isBonded) {
    }

    /**
     * The Mifare result callbacks are forwarded without the stopped or paused check, so they reach
     * the listener even while paused.
     */
    @Override
    public void onSearchMifareCardResult(Hashtable<String, String> mifare) {
        if (readerListener != null) {
            readerListener.onSearchMifareCardResult(mifare);
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onSearchMifareCardResult");
    }

    @Override
    public void onReadMifareCardResult(Hashtable<String, String> arg0) {
        if (readerListener != null) {
            readerListener.onReadMifareCardResult(arg0);
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice arg0) {
    }

    @Override
    public void onWriteMifareCardResult(boolean arg0) {
        if (readerListener != null) {
            readerListener.onWriteMifareCardResult(arg0);
        }
    }

    @Override
    public void onOperateMifareCardResult(Hashtable<String, String> arg0) {
        if (readerListener != null) {
            readerListener.onOperateMifareCardResult(arg0);
        }
    }

    @Override
    public void onFinishMifareCardResult(boolean arg0) {
        if (readerListener != null) {
            readerListener.onFinishMifareCardResult(arg0);
        }
    }

    @Override
    public void onVerifyMifareCardResult(boolean arg0) {
        if (readerListener != null) {
            readerListener.onVerifyMifareCardResult(arg0);
        }
    }

    @Override
    public void transferMifareData(String arg0) {
        if (readerListener != null) {
            readerListener.onTransferMifareData(arg0);
        }
    }

    @Override
    public void onBatchReadMifareCardResult(String msg, Hashtable<String, List<String>> cardData) {
    }

    @Override
    public void onBatchWriteMifareCardResult(String msg, Hashtable<String, List<String>> cardData) {
    }

    @Override
    public void onRequestDeviceScanFinished() {
    }

    @Override
    public void onReturnReversalData(String reversalData) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnReversalData");
    }

    /**
     * The result is forwarded only once per requestPin(), because the flag is cleared before the
     * call. The listener receives pinKsn followed directly by pinBlock as one string.
     */
    @Override
    public void onReturnGetPinResult(Hashtable<String, String> result) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnGetPinResult");
        if (readerListener != null && isWaiting4Pin) {
            isWaiting4Pin = false;
            readerListener.onPinEntered(result.get("pinKsn") + result.get("pinBlock"));
        }
    }

    @Override
    public void onReturnPowerOnIccResult(boolean b, String arg1, String arg2, int arg3) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnPowerOnIccResult");
    }

    @Override
    public void onReturnPowerOffIccResult(boolean b) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnPowerOffIccResult");
    }

    @Override
    public void onReturnApduResult(boolean b, String s, int arg2) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnApduResult");
    }

    @Override
    public void onReturnSetSleepTimeResult(boolean b) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnSetSleepTimeResult");
    }

    @Override
    public void onGetCardNoResult(String s) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onGetCardNoResult");
    }

    @Override
    public void onRequestSignatureResult(byte[] arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestSignatureResult");
    }

    @Override
    public void onRequestCalculateMac(String s) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestCalculateMac");
    }

    @Override
    public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult updateInformationResult) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestUpdateWorkKeyResult");
    }

    @Override
    public void onReturnCustomConfigResult(boolean isSuccess, String result) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnCustomConfigResult");
    }

    /**
     * The device asks for PIN entry; the listener is told, and the PIN itself comes back in
     * onReturnGetPinResult().
     */
    @Override
    public void onRequestSetPin() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestSetPin");
        if (readerListener != null) {
            readerListener.onPinRequest();
        }
    }

    /**
     * The in-progress flag is cleared before the pause check, so a link made while paused still
     * lets a later connect() start a new worker.
     */
    @Override
    public void onRequestQposConnected() {
        isConnectionInProgress = false;
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestQposConnected");

        if (readerListener != null) {
            readerListener.onConnectionChanged(true);
        }

        if (readerListener != null) {
            readerListener.onStartInit();
        }

        // Waits 500 ms on a new thread, checks the state again because stop or pause may happen
        // during the wait, then asks for device info; onQposInfoResult() finishes the init.
        if (pos != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        if (isStopped || isPaused) {
                            return;
                        }
                        pos.getQposInfo();
                    } catch (Exception e) {
                        Log.e(logTag, e.toString());
                    }
                }
            }).start();
        }
    }

    /**
     * Only reports the loss. Reconnection comes from the no-device callbacks, resume(), or the
     * TIMEOUT and DEVICE_RESET handling in onError().
     */
    @Override
    public void onRequestQposDisconnected() {
        if (isStopped || isPaused) {
            return;
        }

        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestQposDisconnected");

        if (readerListener != null) {
            readerListener.onConnectionChanged(false);
        }
    }

    @Override
    public void onReturnSetMasterKeyResult(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnSetMasterKeyResult");
    }

    @Override
    public void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> map) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnBatchSendAPDUResult");
    }

    @Override
    public void onBluetoothBonding() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onBluetoothBonding");
    }

    @Override
    public void onBluetoothBonded() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onBluetoothBonded");
    }

    @Override
    public void onBluetoothBondFailed() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onBluetoothBondFailed");
    }

    @Override
    public void onBluetoothBondTimeout() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onBluetoothBondTimeout");
    }

    @Override
    public void onReturniccCashBack(Hashtable<String, String> result) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturniccCashBack");
    }

    @Override
    public void onQposIdResult(Hashtable<String, String> posIdTable) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onQposIdResult");
    }

    @Override
    public void onQposKsnResult(Hashtable<String, String> posIdTable) {
    }

    /**
     * Answers the device's time request with local time formatted as 14 digits, year to second.
     */
    @Override
    public void onRequestTime() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestTime");
        String terminalTime = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        pos.sendTime(terminalTime);
    }

    @Override
    public void onRequestDisplay(QPOSService.Display arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestDisplay : " + arg0);
    }

    /**
     * Marks the chip flow as started, then asks the listener for a choice on a new thread, because
     * onSelectApplication() returns its answer directly. Any index other than the cancel value is
     * passed unchanged to selectEmvApp(). With no listener the device gets no answer.
     */
    @Override
    public void onRequestSelectEmvApp(final ArrayList<String> apps) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestSelectEmvApp");

        emvTransactionStarted = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (readerListener != null) {
                    int appNumber = readerListener.onSelectApplication(apps);
                    if (PaymentController.DEBUG)
                        Log.d(logTag, "onRequestSelectEmvApp result = " + appNumber);

                    // 9999 means the application selection was cancelled
                    if (appNumber == 9999) {
                        pos.cancelSelectEmvApp();
                        if (PaymentController.DEBUG)
                            Log.d(logTag, "onRequestSelectEmvApp canceled");
                    } else {
                        pos.selectEmvApp(appNumber);
                        if (PaymentController.DEBUG)
                            Log.d(logTag, "onRequestSelectEmvApp selected");
                    }
                } else {
                    if (PaymentController.DEBUG)
                        Log.d(logTag, "onRequestSelectApplication readerListener = null");
                }
            }
        }).start();
    }

    @Override
    public void onWaitingforData(String arg0) {
    }

    /**
     * Example: "85%" loses its sign and gives 85. A missing value becomes "", which fails to parse
     * and skips the battery report. A value below 10, such as 9, also raises LOW_BATTERY.
     */
    @Override
    public void onQposInfoResult(Hashtable<String, String> posInfoData) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onQposInfoResult");

        try {
            int batteryPercent = Integer.parseInt((posInfoData.get("batteryPercentage") == null ? "" : posInfoData.get("batteryPercentage")).replace("%", ""));
            if (readerListener != null) {
                readerListener.onBatteryStatus(batteryPercent);
                if (batteryPercent < 10) {
                    readerListener.onEvent(ReaderListener.ReaderEvent.LOW_BATTERY);
                }
            }
        } catch (NumberFormatException ignore) {
        }

        // Init ends only when the link is still present; otherwise the listener gets no
        // onStopInit.
        if (isConnected()) {
            if (readerListener != null) {
                readerListener.onStopInit(true);
            }
        }
    }

    @Override
    public void onRequestWaitingUser() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestWaitingUser");
        if (readerListener != null) {
            readerListener.onWaitingForCard();
        }
    }

    @Override
    public void onEmvICCExceptionData(String arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onEmvICCExceptionData");
    }

    @Override
    public void onQposGenerateSessionKeysResult(Hashtable<String, String> values) {
    }

    @Override
    public void onReturnUpdateIPEKResult(boolean isSuccess) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnUpdateIPEKResult");
    }

    @Override
    public void onReturnUpdateEMVRIDResult(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnUpdateEMVRIDResult");
    }

    @Override
    public void onReturnUpdateEMVResult(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnUpdateEMVResult");
    }

    /**
     * Marks the chip flow as started and asks the listener on a new thread. The result is always
     * sent back to the device, and it is null when there is no listener or the listener threw.
     */
    @Override
    public void onRequestOnlineProcess(final String tlv) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestOnlineProcess");
        emvTransactionStarted = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    if (readerListener != null) {
                        result = readerListener.onProcessOnline(tlv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pos.sendOnlineProcessResult(result);
            }
        }).start();
    }

    /**
     * Turns the device's final result into onEMVFinished with any batch data captured so far.
     * Results without a case below produce no listener call.
     */
    @Override
    public void onRequestTransactionResult(QPOSService.TransactionResult arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestTransactionResult : " + arg0);
        // A CANCEL before any chip flow means the card wait was cancelled. The early return keeps
        // shouldStartTransaction set, so a later error can still be reported.
        if (!emvTransactionStarted && arg0 == QPOSService.TransactionResult.CANCEL) {
            if (readerListener != null) {
                readerListener.onWaitingForCardCanceled();
            }
            return;
        }
        // Cleared so that an error after the final result does not also raise the generic onError
        // report.
        shouldStartTransaction = false;
        if (readerListener != null) {
            switch (arg0) {
                case APPROVED:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.APPROVED, mBatchData);
                    break;
                case TERMINATED:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.TERMINATED, mBatchData);
                    break;
                case DECLINED:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.DECLINED, mBatchData);
                    break;
                case CANCEL:
                    if (emvTransactionStarted) {
                        readerListener.onEMVFinished(ReaderListener.TransactionResult.CANCEL, mBatchData);
                    } else {
                        readerListener.onWaitingForCardCanceled();
                    }
                    break;
                case CAPK_FAIL:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.CAPK_FAIL, mBatchData);
                    break;
                case NOT_ICC:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.NOT_ICC, mBatchData);
                    break;
                case SELECT_APP_FAIL:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.SELECT_APP_FAIL, mBatchData);
                    break;
                case DEVICE_ERROR:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.DEVICE_ERROR, mBatchData);
                    break;
                case CARD_NOT_SUPPORTED:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.CARD_NOT_SUPPORTED, mBatchData);
                    break;
                case MISSING_MANDATORY_DATA:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.MISSING_MANDATORY_DATA, mBatchData);
                    break;
                // Several device results fold into one listener result: this maps to CARD_BLOCKED,
                // and NFC_TERMINATED and FALLBACK below both map to TERMINATED.
                case CARD_BLOCKED_OR_NO_EMV_APPS:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.CARD_BLOCKED, mBatchData);
                    break;
                case INVALID_ICC_DATA:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.INVALID_ICC_DATA, mBatchData);
                    break;
                case NFC_TERMINATED:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.TERMINATED, mBatchData);
                    break;
                case FALLBACK:
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.TERMINATED, mBatchData);
                    break;
            }
        }
    }

    @Override
    public void onRequestTransactionLog(String arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestTransactionLog");
    }

    /**
     * The stored TLV is attached only to a transaction result that arrives after it; the next chip
     * transaction start clears it.
     */
    @Override
    public void onRequestBatchData(String tlv) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestBatchData");
        mBatchData = tlv;
    }

    @Override
    public void onQposIsCardExist(boolean cardIsExist) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onQposIsCardExists");
    }

    @Override
    public void onSetBuzzerResult(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onSetBuzzerResult");
    }

    @Override
    public void onSetBuzzerTimeResult(boolean arg0) {
    }

    @Override
    public void onSetBuzzerStatusResult(boolean arg0) {
    }

    @Override
    public void onGetBuzzerStatusResult(String arg0) {
    }

    @Override
    public void onGetInputAmountResult(boolean arg0, String arg1) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onGetInputAmountResult");
    }

    @Override
    public void onReturnDownloadRsaPublicKey(HashMap<String, String> map) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnDownloadRsaPublicKey");
    }

    @Override
    public void onGetPosComm(int mod, String amount, String posid) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onGetPosComm");
    }

    @Override
    public void onUpdateMasterKeyResult(boolean arg0, Hashtable<String, String> arg1) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onUpdateMasterKeyResult");
    }

    @Override
    public void onPinKey_TDES_Result(String arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onPinKey_TDES_Result");
    }

    @Override
    public void onSetParamsResult(boolean arg0, Hashtable<String, Object> arg1) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onSetParamsResult");
    }

    @Override
    public void onReturnNFCApduResult(boolean arg0, String arg1, int arg2) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnNFCApduResult");
        if (readerListener != null) {
            readerListener.onReturnNFCApduResult(arg0, arg1, arg2);
        }
    }

    @Override
    public void onReturnPowerOnNFCResult(boolean arg0, String arg1, String arg2, int arg3) {
        if (isStopped || isPaused) {
            return;
        }
        if (readerListener != null) {
            readerListener.onReturnPowerOnNFCResult(arg0);
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnPowerOnNFCResult");
    }

    @Override
    public void onReturnPowerOffNFCResult(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (readerListener != null) {
            readerListener.onReturnPowerOffNFCResult(arg0);
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReturnPowerOffNFCResult");
    }

    @Override
    public void onCbcMacResult(String arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onCbcMacResult");
    }

    @Override
    public void onReadBusinessCardResult(boolean arg0, String arg1) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onReadBusinessCardResult");
    }

    @Override
    public void onWriteBusinessCardResult(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onWriteBusinessCardResult");
    }

    @Override
    public void onConfirmAmountResult(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onConfirmAmountResult");
    }

    @Override
    public void onSetManagementKey(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onSetManagementKey");
    }

    @Override
    public void onSetSleepModeTime(boolean arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onSetSleepModeTime");
    }

    @Override
    public void onGetSleepModeTime(String arg0) {
    }

    @Override
    public void onGetShutDownTime(String arg0) {
    }

    @Override
    public void onAddKey(boolean arg0) {
    }

    @Override
    public void onEncryptData(String arg0) {
    }

    @Override
    public void onQposDoGetTradeLog(String arg0, String arg1) {
    }

    @Override
    public void onQposDoGetTradeLogNum(String arg0) {
    }

    @Override
    public void onQposDoSetRsaPublicKey(boolean arg0) {
    }

    @Override
    public void onQposDoTradeLog(boolean arg0) {
    }

    @Override
    public void onRequestUpdateKey(String arg0) {
    }

    @Override
    public void onReturnRSAResult(String arg0) {
    }

    /**
     * Always tells the device that the server is connected.
     */
    @Override
    public void onRequestIsServerConnected() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestIsServerConnected");
        pos.isServerConnected(true);
    }

    /**
     * Confirms automatically with no listener involved, and marks the chip flow as started.
     */
    @Override
    public void onRequestFinalConfirm() {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestFinalConfirm");
        emvTransactionStarted = true;
        pos.finalConfirm(true);
    }

    @Override
    public void onReturnGetEMVListResult(String arg0) {
    }

    @Override
    public void onReturnGetQuickEmvResult(boolean arg0) {
    }

    /**
     * Handles the error kinds in order: DEVICE_RESET, CMD_TIMEOUT, TIMEOUT and INPUT_INVALID each
     * may return early. Anything left falls through to the generic report at the end. The 500 ms
     * sleeps block the thread that delivered the callback.
     */
    @Override
    public void onError(QPOSService.Error arg0) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onError: " + arg0.toString());

        // With a pending card check, a live link and no chip flow, the check is sent again after
        // 500 ms, which bumps the capped count again. Without a pending check, the link is cycled
        // instead. A pending check with no link or an active chip flow falls through to the
        // generic report.
        if (arg0 == QPOSService.Error.DEVICE_RESET) {
            if (waitingForCheckCard > 0) {
                if (isConnected() && !emvTransactionStarted) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    requestInsertCard();
                    return;
                }
            } else if (!isStopped && !isPaused) {
                disconnect();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connect();
                return;
            }
        }

        // The count is zeroed in every case. CARD_TIMEOUT is reported only outside a chip flow;
        // inside one the error falls through to the generic report.
        if (arg0 == QPOSService.Error.CMD_TIMEOUT) {
            if (waitingForCheckCard > 0) {
                waitingForCheckCard = 0;
                if (!emvTransactionStarted) {
                    if (readerListener != null) {
                        readerListener.onEvent(ReaderListener.ReaderEvent.CARD_TIMEOUT);
                    }
                    return;
                }
            }
        }

        // A link timeout while running is answered by disconnecting and reconnecting; connect()
        // itself waits another 2 s before dialling.
        if (arg0 == QPOSService.Error.TIMEOUT) {
            if (!isStopped && !isPaused) {
                disconnect();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connect();
                return;
            }
        }

        // Reported as a zero-amount result, the same outcome as a zero amount in
        // onRequestSetAmount().
        if (arg0 == QPOSService.Error.INPUT_INVALID) {
            if (readerListener != null) {
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ZERO_TRAN_EMV, null);
            }
            return;
        }

        // Reports onError at most once per flow, since the flag is cleared here; inside a chip
        // flow the EMV flow is also finished with ERROR.
        if (shouldStartTransaction) {
            shouldStartTransaction = false;
            if (readerListener != null) {
                readerListener.onError();
                if (emvTransactionStarted) {
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                }
            }
        }
    }

    /**
     * Used only by the connect() and disconnect() workers to order their 2 s waits.
     */
    private final Object connectionLock = new Object();

    /**
     * The in-progress flag is cleared before the pause check, so a later connect() can proceed.
     * While running, it reports the link as down and retries after 2.5 s if still not connected;
     * with connect()'s own 2 s wait, attempts repeat about every 4.5 s until one succeeds or the
     * handler is stopped or paused.
     */
    @Override
    public void onRequestNoQposDetected() {
        isConnectionInProgress = false;
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestNoQposDetected");

        if (readerListener != null) {
            readerListener.onConnectionChanged(false);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (!isStopped && !isPaused) {
                    if (!isConnected()) {
                        connect();
                    }
                }
            }
        }).start();
    }

    /**
     * Same handling as onRequestNoQposDetected(): report the link as down, then retry after 2.5 s
     * while running and still not connected.
     */
    @Override
    public void onRequestNoQposDetectedUnbond() {
        isConnectionInProgress = false;
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onRequestNoQposDetectedUnbond");

        if (readerListener != null) {
            readerListener.onConnectionChanged(false);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (!isStopped && !isPaused) {
                    if (!isConnected()) {
                        connect();
                    }
                }
            }
        }).start();
    }

    /**
     * Any result ends the pending card check, so the count is zeroed first. NONE is a card timeout
     * only while a flow is pending. A chip result is refused when EMV is not accepted, and
     * BAD_SWIPE reports the event and at once starts a new card check.
     */
    @Override
    public final void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {
        if (isStopped || isPaused) {
            return;
        }
        if (PaymentController.DEBUG)
            Log.d(logTag, "onDoTradeResult: " + result.toString());

        waitingForCheckCard = 0;

        if (result == QPOSService.DoTradeResult.NONE) {
            if (shouldStartTransaction) {
                if (readerListener != null) {
                    readerListener.onEvent(ReaderListener.ReaderEvent.CARD_TIMEOUT);
                }
            }
        } else if (result == QPOSService.DoTradeResult.ICC) {
            if (!acceptEMV) {
                if (readerListener != null) {
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.EMV_NOT_ALLOWED, null);
                }
            } else {
                // Reports the inserted card only while a flow is pending; the EMV transaction
                // itself is started through startEMVTransaction().
                if (shouldStartTransaction && readerListener != null) {
                    readerListener.onEMVInserted();
                }
            }
        } else if (result == QPOSService.DoTradeResult.BAD_SWIPE) {
            if (readerListener != null) {
                readerListener.onEvent(ReaderListener.ReaderEvent.BAD_SWIPE);
            }
            requestInsertCard();
        } else if (result == QPOSService.DoTradeResult.NOT_ICC) {
            if (!acceptEMV) {
                if (readerListener != null) {
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.EMV_NOT_ALLOWED, null);
                }
            } else {
                if (readerListener != null) {
                    readerListener.onEMVFinished(ReaderListener.TransactionResult.NOT_ICC, null);
                }
            }
        } else if (result == QPOSService.DoTradeResult.MCR) {

            String encTrack1 = null;
            String encTrack2 = null;
            String trackksn = null;

            // Only the FF format and the final branch set the values that are sent on.
            String formatID = decodeData.get("formatID");
            // The FF format and the last branch fill encTrack1 and encTrack2; FF comes with no KSN.
            // The first formats leave them null.
            if (formatID.equals("31") || formatID.equals("40") || formatID.equals("37") || formatID.equals("17") || formatID.equals("11") || formatID.equals("10")) {
                String maskedPAN = decodeData.get("maskedPAN");
                String expiryDate = decodeData.get("expiryDate");
                String cardHolderName = decodeData.get("cardholderName");
                String serviceCode = decodeData.get("serviceCode");
                String trackblock = decodeData.get("trackblock");
                String psamId = decodeData.get("psamId");
                String posId = decodeData.get("posId");
                String pinBlock = decodeData.get("pinblock");
                String macBlock = decodeData.get("macblock");
                String activateCode = decodeData.get("activateCode");
                String trackRandomNumber = decodeData.get("trackRandomNumber");

            } else if (formatID.equals("FF")) {
                String type = decodeData.get("type");
                encTrack1 = decodeData.get("encTrack1");
                encTrack2 = decodeData.get("encTrack2");
                trackksn = "";
                String encTrack3_out = decodeData.get("encTrack3");
            } else {
                String maskedPAN = decodeData.get("maskedPAN");
                String expiryDate = decodeData.get("expiryDate");
                String cardholderName = decodeData.get("cardholderName");
                String serviceCode = decodeData.get("serviceCode");
                String track1Length = decodeData.get("track1Length");
                String track2Length = decodeData.get("track2Length");
                String track3Length = decodeData.get("track3Length");
                String encTracks = decodeData.get("encTracks");
                encTrack1 = decodeData.get("encTrack1");
                encTrack2 = decodeData.get("encTrack2");
                trackksn = decodeData.get("trackksn");
                String encTrack3 = decodeData.get("encTrack3");
                String partialTrack = decodeData.get("partialTrack");
                String pinKsn = decodeData.get("pinKsn");
                trackksn = decodeData.get("trackksn");
                String pinBlock = decodeData.get("pinBlock");
                String encPAN = decodeData.get("encPAN");
                String trackRandomNumber = decodeData.get("trackRandomNumber");
                String pinRandomNumber = decodeData.get("pinRandomNumber");
            }

            String response = "";
            // The swipe is sent as KSN, then track 2, a semicolon and track 1. Example: KSN "K",
            // track 2 "B" and track 1 "A" give "KB;A"; for FF the KSN is "", giving "B;A".
            response += trackksn + encTrack2 + ";" +encTrack1;

            if (readerListener != null) {
                readerListener.onCardSwiped(response);
            }
        } else if (result == QPOSService.DoTradeResult.NFC_ONLINE) {
            if (readerListener != null) {
                readerListener.onNFCDetected();
            }

            // Read synchronously on the callback thread. A null result means no approved or
            // declined outcome is reported for this tap.
            Hashtable<String, String> nfcLog = pos.getNFCBatchData();
            if (nfcLog != null) {
                for (String key : nfcLog.keySet()) {
                    if (PaymentController.DEBUG)
                        Log.d(logTag, key);
                }

                final String tlv = nfcLog.get("tlv");
                // Online processing runs on a new thread because onProcessOnline() returns its
                // answer directly. Either outcome passes the contactless TLV as the batch data.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String hexResp = null;
                            if (readerListener != null) {
                                hexResp = readerListener.onProcessOnline(tlv);
                            }
                            // tag 8A (authorisation response code) equal to "00"
                            if (hexResp != null && hexResp.toUpperCase().startsWith("8A023030")) {
                                readerListener.onEMVFinished(ReaderListener.TransactionResult.APPROVED, tlv);
                            } else {
                                readerListener.onEMVFinished(ReaderListener.TransactionResult.DECLINED, tlv);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

        } else if (result == QPOSService.DoTradeResult.NFC_OFFLINE) {
            // Offline and declined contactless results are both reported as DECLINED with no batch
            // data.
            readerListener.onEMVFinished(ReaderListener.TransactionResult.DECLINED, null);
        } else if (result == QPOSService.DoTradeResult.NFC_DECLINED) {
            readerListener.onEMVFinished(ReaderListener.TransactionResult.DECLINED, null);
        }
    }

}
