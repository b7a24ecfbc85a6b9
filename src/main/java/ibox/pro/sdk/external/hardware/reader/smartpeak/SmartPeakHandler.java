/*
 * Drives a payment terminal's built-in card reader through the ServiceManager SDK and turns its
 * callbacks into ReaderListener events. A single static instance comes from getInstance. The
 * caller configures it with configEMV, configCAPK and configTerminal, calls start, and records the
 * amount with startEMVTransaction or startNFCTransaction. requestInsertCard then opens the readers
 * and registers this object as the kernel's OnPBOCListener. The kernel reports progress through
 * callbacks such as onFindingCard, onConfirmCardInfo, onRequestInputPIN, onAARequestOnlineProcess
 * and onTransactionResult, which share the amount, the accepted-input flags, the PAN and the
 * nfcCard state kept in fields. PIN entry runs on the main thread through a PinPadDialog and
 * pinInputListener, and every OnPBOCListener callback does nothing while isStopped is true.
 */
package ibox.pro.sdk.external.hardware.reader.smartpeak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.tormerix.aidl.OnPBOCListener;
import com.tormerix.aidl.OnPinInputListener;
import com.tormerix.define.InputPBOCOnlineData;
import com.tormerix.define.OutputMagCardInfo;
import com.tormerix.define.OutputQPBOCResult;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.LoadParamManage;
import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;
import com.pos.sdk.emvcore.PosEmvParam;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;
import ibox.pro.sdk.external.hardware.reader.Utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.List;

public class SmartPeakHandler implements IReaderHandler, OnPBOCListener {
    private static final String LogTag = "SmartPeakHandler";
    /**
     * Fixed key values that initPinPad injects into the pinpad; each key after the protect key is
     * loaded together with the check value declared beside it.
     */
    private static final String defProtectKey = "11111111111111111111111111111111";
    private static final String defMainKey = "F40379AB9E0EC533F40379AB9E0EC533";
    private static final String defMainKeyKcv = "82E13665";
    private static final String defPinKey = "58D46F8C4CA35891C76595E92D499E0F";
    private static final String defPinKeyKcv = "B865B501";
    private static final String defMacKey = "58D46F8C4CA35891C76595E92D499E0F";
    private static final String defMacKeyKcv = "B865B501";
    private static final String defTDKey = "58D46F8C4CA35891C76595E92D499E0F";
    private static final String defTDKeyKcv = "B865B501";

    /**
     * Handler on the UI looper; PIN dialog work and pinpad events are posted here because Android
     * views may only be touched on the main thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Shared instance created lazily by getInstance and reused for the rest of the process.
     */
    private static SmartPeakHandler instance;
    private Context mContext;
    private ReaderListener readerListener;
    private boolean shouldStartTransaction;
    private ChipTransactionType chipTransactionType;
    /**
     * Number of minor-unit digits used to turn mAmount into the integer the kernel expects; it is
     * 2 until setAmount runs.
     */
    private int decimalsCount = 2;
    private double mAmount = 0;
    private String mCurrency;
    private String mCurrencyName;
    /**
     * Gates PIN confirmations and error reports; it is cleared by requestInsertCard, onError and
     * finalizeTransaction, and set by initChipTransaction, onStartPBOC and onTransactionResult.
     */
    private boolean emvTransactionStarted;
    private boolean onlinePin;
    /**
     * Card number stored by onConfirmCardInfo and passed to inputOnlinePin, so it must arrive
     * before an online PIN request.
     */
    private String mPAN;
    private String mBatchData;

    /**
     * Volatile because stop and start may run on a different thread from the one delivering the
     * kernel callbacks that read it.
     */
    private volatile boolean isStopped = true;
    /**
     * Set when the kernel asks for a PIN; stop reads it to decide whether cancelPinpad is needed.
     */
    private volatile boolean isWaiting4Pin;
    private volatile boolean isConnected;

    private int waitingForCheckCard = 0;
    private ServiceManager smartPeak;
    /**
     * Input types turned into the bit flags given to startTransfer; only swipe is on by default.
     */
    private boolean acceptSwipe = true;
    private boolean acceptEMV = false;
    private boolean acceptNFC = false;
    private PinPadDialog dlgPin;
    /**
     * Set when an accepted contactless card is detected; it switches onAARequestOnlineProcess to
     * the kernel-data path with a local decision, and lets result 64257 trigger online processing.
     */
    boolean nfcCard;

    /**
     * Writes only when PaymentController.DEBUG is on.
     */
    private static void Log(String s) {
        Log(s, null);
    }

    private static void Log(String s, Intent intent) {
        if (PaymentController.DEBUG)
            Log.d(LogTag, s);
    }

    private static void Log(Exception e) {
        if (PaymentController.DEBUG)
            Log.d(LogTag, "", e);
    }

    /**
     * Creates the instance under a class lock on first use; later calls return the existing object
     * and ignore their arguments, so a new listener must be set through setListener.
     */
    public static SmartPeakHandler getInstance(Context context, ReaderListener listener) {
        if (instance == null) {
            synchronized (SmartPeakHandler.class) {
                if (instance == null) {
                    instance = new SmartPeakHandler(context, listener);
                }
            }
        }

        return instance;
    }

    /**
     * Initialises the SDK with the application context rather than the given one, and tells the
     * kernel that its EMV parameters are not set by the SDK; a failure of that last step is
     * ignored.
     */
    private SmartPeakHandler(Context context, ReaderListener listener) {
        mContext = context;
        smartPeak = ServiceManager.getInstence();

        setListener(listener);

        Log("version " + smartPeak.SDK_VERSION);

        smartPeak.init(context.getApplicationContext());

        try {
            ServiceManager.getInstence().getPboc().setEmvParamSetBySdk(false);
        } catch (Exception e) {

        }
    }

    /**
     * Dropping dlgPin makes the next showPinDialog build a new dialog on the new context and
     * inject the pinpad keys again.
     */
    public void updateUIContext(Context context) {
        dlgPin = null;
        mContext = context;
    }

    /**
     * On the main thread it creates the dialog and loads the keys on first use, routes pinpad
     * events to pinInputListener, and starts online PIN entry with the stored PAN or offline
     * entry. It then resets the shown digit count to zero before showing the dialog.
     */
    private void showPinDialog() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dlgPin == null) {
                        dlgPin = new PinPadDialog(mContext);
                        initPinPad();
                    }
                    ServiceManager.getInstence().getPinpad().setPinpadMode(1);
                    ServiceManager.getInstence().getPinpad().setOnPinInputListener(pinInputListener);
                    // onlinePin holds the value from the latest onRequestInputPIN call.
                    if (onlinePin) {
                        ServiceManager.getInstence().getPinpad().inputOnlinePin(mPAN, new byte[]{0,6,12});
                    } else {
                        ServiceManager.getInstence().getPinpad().inputOfflinePin(new byte[]{4,6,12},60);
                    }
                    dlgPin.getPinPadView().setInput(0);
                    dlgPin.show();
                } catch (Exception e) {
                    Log(e);
                }
            }
        });
    }

    private void initPinPad() {
        try {
            // success depends on the protect-key load alone; the results of the later loads do not
            // change it.
            boolean success = ServiceManager.getInstence().getPinpad().loadProtectKey(defProtectKey) == true;
            // the remaining keys are loaded only once the protect key is in place
            if (success)
                ServiceManager.getInstence().getPinpad().loadMainKeyWithKcv(defMainKey, defMainKeyKcv);
            if (success)
                ServiceManager.getInstence().getPinpad().loadMacKey(defMacKey, defMacKeyKcv);
            if (success)
                ServiceManager.getInstence().getPinpad().loadPinKey(defPinKey, defPinKeyKcv);
            if (success)
                ServiceManager.getInstence().getPinpad().loadTDKey(defTDKey, defTDKeyKcv);

            // This message therefore reflects only the protect-key step.
            if (success)
                Log("Keys injected");
            else {
                Log("Error injecting keys");
            }
        } catch (Exception e) {
            Log(e);
        }
    }

    /**
     * Stores the amount and arms the flags that the card callbacks check; no hardware call happens
     * here, and the reader opens in requestInsertCard.
     */
    private void initChipTransaction(ChipTransactionType type, double amount, String currency, int decimals) {

        setAmount(type, amount, currency, decimals);

        mBatchData = null;
        shouldStartTransaction = true;
        emvTransactionStarted = true;
        nfcCard = false;
    }

    @Override
    public boolean isWireless() {
        return false;
    }

    /**
     * Swipe, chip and contactless can be enabled together through the flags built in
     * requestInsertCard.
     */
    @Override
    public boolean isMultiInputSupported() {
        return true;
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
    public boolean isUSBSupported() {
        return false;
    }

    @Override
    public boolean canDetectChip() {
        return true;
    }

    @Override
    public void cancelRequestPin() {
    }

    @Override
    public void sendApduByNFC(String apdu, int length) {

    }

    @Override
    public void powerOnNFC(int cardType, int type) {

    }

    @Override
    public void powerOffNFC(int ret) {

    }

    @Override
    public boolean requestSignForEMV() {
        return false;
    }

    @Override
    public boolean requestSignForSwipe() {
        return true;
    }

    /**
     * Defers to requestSignForEMV, so only swiped cards ask for a signature.
     */
    @Override
    public boolean requestSignForNFC() {
        return requestSignForEMV();
    }


    /**
     * Receives pinpad events from the SDK and posts each one to the main thread, where the dialog
     * is updated and the outcome is passed to the kernel and the ReaderListener.
     */
    private OnPinInputListener pinInputListener = new OnPinInputListener() {

        // Clears the waiting flag before closing the dialog, so a later stop does not cancel a PIN
        // entry that has already ended.
        void dismiss() {
            isWaiting4Pin = false;
            if (dlgPin != null)
                dlgPin.dismiss();
        }

        @Override
        public void onInput(final int len /* 总共输入多少个字符 */, final int keyCode/* 最后输入的字符*/) throws RemoteException {
            // len is the total number of digits entered, so the view redraws that many masked
            // positions; each key press is reported as KEY_NUM without the digit.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    Log("onPinInput " + len + " | " + keyCode);
                    if (dlgPin != null) {
                        dlgPin.getPinPadView().setInput(len);
                    }

                    if (readerListener != null)
                        readerListener.onPinPadPressed(ReaderListener.PinPadKeyCode.KEY_NUM);
                }
            });
        }
        @Override
        public void onError(int errCode) throws RemoteException {

            // An error closes the dialog but sends no event to the ReaderListener or the kernel.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    Log("OnPinError " + errCode);
                    isWaiting4Pin = false;

                    if (dlgPin != null)
                        dlgPin.dismiss();
                }
            });

        }

        @Override
        public void onConfirm(final byte[] data, final boolean isNonePin) throws RemoteException {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    Log("onPinConfirm " + isNonePin);
                    dismiss();

                    if (readerListener != null)
                        readerListener.onPinPadPressed(ReaderListener.PinPadKeyCode.KEY_OK);

                    // A real PIN block is forwarded and a no-PIN confirmation sends null. Either
                    // one goes to the kernel only while emvTransactionStarted is true, so a
                    // confirmation after onError or finalizeTransaction is dropped.
                    if (!isNonePin) {
                        if (emvTransactionStarted) {
                            try {
                                ServiceManager.getInstence().getPboc().comfirmPinpad(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {

                        if (emvTransactionStarted) {
                            try {
                                ServiceManager.getInstence().getPboc().comfirmPinpad(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onCancel() throws RemoteException {
            // Cancel closes the dialog and tells the listener; the kernel is not told from here.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    Log("onPinCancel");
                    dismiss();
                    if (readerListener != null)
                        readerListener.onPinPadPressed(ReaderListener.PinPadKeyCode.KEY_CANCEL);
                }
            });
        }

        @Override
        public void onPinpadShow(final byte[] p1000_layout) throws RemoteException {

            // The service supplies the key layout; the view applies it, and the layout the view
            // then holds is sent back to the pinpad.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    Log("onPinpadShow");
                    if (dlgPin != null) {
                        dlgPin.getPinPadView().setP1000LayoutKeys(p1000_layout);
                        try {
                            ServiceManager.getInstence().getPinpad().setPinpadLayout(dlgPin.getPinPadView().getP1000Layout());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    };

    /**
     * Each key of params is passed to updateRID; the values are not read. A failed RID is only
     * logged, so the listener gets true unless an exception is thrown.
     */
    @Override
    public void configCAPK(Hashtable<String, Object> params) {
        if (isStopped)
            return;

        Log("configCAPK");

        try {
            for (String rid : params.keySet()) {
                boolean success = ServiceManager.getInstence().getPboc().updateRID(0, rid);
                if (!success)
                    Log.i("capk", "Error: " + rid);
            }

            if (readerListener != null)
                readerListener.onCapkConfigFinished(true);
        } catch (Exception e) {
            Log(e);
            if (readerListener != null)
                readerListener.onCapkConfigFinished(false);
        }
    }

    @Override
    public void setListener(ReaderListener readerListener) {
        this.readerListener = readerListener;
    }

    @Override
    public void setAcceptSwipe(boolean accept) {
        this.acceptSwipe = accept;
    }

    @Override
    public void setAcceptEMV(boolean accept) {
        this.acceptEMV = accept;
    }

    @Override
    public void setAcceptNFC(boolean accept) {
        this.acceptNFC = accept;
    }

    @Override
    public void setAmount(ChipTransactionType type, double amount, String currency, int decimalsCount) {
        Log("setAmount " + type + " " + amount + ", " + currency + ", " + this.decimalsCount);
        this.mAmount = amount;
        this.mCurrency = currency;
        this.decimalsCount = decimalsCount;
        this.chipTransactionType = type;
    }

    @Override
    public void setCurrencyName(String currencyName) {
        this.mCurrencyName = currencyName;
    }

    /**
     * No asynchronous setup is needed, so onStartInit and onStopInit(true) are sent back to back.
     * acceptNFC is reset here, so setAcceptNFC must be called after start to allow contactless
     * cards, and a start while already running does nothing.
     */
    @Override
    public void start() {
        if (isStopped) {
            Log("start");

            this.acceptNFC = false;
            waitingForCheckCard = 0;
            shouldStartTransaction = true;

            isStopped = false;

            if (readerListener != null) {
                readerListener.onStartInit();
                readerListener.onStopInit(true);
            }
        }
    }

    /**
     * Cancels a pending PIN entry before stopping the transfer; each call has its own try block,
     * so a failure in one does not skip the other. isStopped is set last, and after that the
     * kernel callbacks are ignored.
     */
    @Override
    public void stop() {
        if (!isStopped) {
            Log("stop");

            if (isWaiting4Pin) {
                try {
                    smartPeak.getPboc().cancelPinpad();
                } catch (Exception e) {
                    Log(e);
                }
            }

            try {
                smartPeak.getPboc().stopTransfer();
            } catch (Exception e) {
                Log(e);
            }

            isStopped = true;
        }
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void pause() {
        stop();
    }

    /**
     * Counts as connected whenever the SDK returns a PBOC interface; an exception counts as
     * disconnected.
     */
    @Override
    public boolean isConnected() {
        try {
            return smartPeak.getPboc() != null;
        } catch (Exception e) {
            Log(e);
            return false;
        }
    }

    /**
     * Ignored before start; otherwise it only records the amount and type, and card reading begins
     * with requestInsertCard.
     */
    @Override
    public void startEMVTransaction(ChipTransactionType type, double amount, final String currency, int decimalsCount) {
        if (isStopped)
            return;

        Log("startEMVTransaction");

        initChipTransaction(type, amount, currency, decimalsCount);
    }

    /**
     * Same as startEMVTransaction; whether the card is contactless is known only once
     * onFindingCard fires.
     */
    @Override
    public void startNFCTransaction(ChipTransactionType type, double amount, final String currency, int decimalsCount) {
        if (isStopped)
            return;

        Log("startNFCTransaction");
        initChipTransaction(type, amount, currency, decimalsCount);
    }

    /**
     * Each key of params goes to updateAID. The first failure reports false and returns, so the
     * AIDs after it are not attempted.
     */
    @Override
    public void configEMV(Hashtable<String, Object> params) {
        if (isStopped)
            return;

        Log("configEMV");

        try {
            for (String aid : params.keySet()) {
                boolean success = ServiceManager.getInstence().getPboc().updateAID(0, aid);
                if (!success) {
                    if (readerListener != null)
                        readerListener.onEmvConfigFinished(false);
                    return;
                }
            }

            if (readerListener != null)
                readerListener.onEmvConfigFinished(true);
        } catch (Exception e) {
            Log(e);
            if (readerListener != null)
                readerListener.onEmvConfigFinished(false);
        }
    }

    /**
     * Reads the current terminal parameters, overwrites the fields whose EMV tag is present in
     * params, and writes them back in one call. Unlike the other config methods, it runs even
     * while stopped.
     */
    @Override
    public void configTerminal(Hashtable<String, String> params) {

        try {
            PosEmvParam para = ServiceManager.getInstence().getPboc().getPosTermPara();

            // Single-byte fields take the first decoded byte, and any further bytes are dropped.
            if (params.containsKey("9F35"))
                para.TerminalType = Utils.hexStringToByteArray(params.get("9F35"))[0];
            if (params.containsKey("5F36"))
                para.TransCurrExp = Utils.hexStringToByteArray(params.get("5F36"))[0];
            if (params.containsKey("9F3D"))
                para.ReferCurrExp = Utils.hexStringToByteArray(params.get("9F3D"))[0];
            if (params.containsKey("9F1A")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F1A"));
                // The hex value is copied into the start of a fixed array. A value longer than the
                // field throws, the exception is logged, and setPosTermPara is not reached, so
                // none of the changes apply.
                System.arraycopy(value, 0, para.CountryCode, 0, value.length);
            }
            // A shorter value fills only the leading bytes and leaves the rest of the field as the
            // kernel returned it.
            if (params.containsKey("9F33")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F33"));
                System.arraycopy(value, 0, para.Capability, 0, value.length);
            }
            if (params.containsKey("9F40")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F40"));
                System.arraycopy(value, 0, para.ExCapability, 0, value.length);
            }
            if (params.containsKey("9F4E")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F4E"));
                System.arraycopy(value, 0, para.MerchName, 0, value.length);
            }
            if (params.containsKey("9F15")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F15"));
                System.arraycopy(value, 0, para.MerchCateCode, 0, value.length);
            }
            if (params.containsKey("9F16")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F16"));
                System.arraycopy(value, 0, para.MerchId, 0, value.length);
            }
            if (params.containsKey("9F1C")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F1C"));
                System.arraycopy(value, 0, para.TermId, 0, value.length);
            }
            if (params.containsKey("9F3C")) {
                byte[] value = Utils.hexStringToByteArray(params.get("9F3C"));
                System.arraycopy(value, 0, para.ReferCurrCode, 0, value.length);
            }
            if (params.containsKey("5F2A")) {
                byte[] value = Utils.hexStringToByteArray(params.get("5F2A"));
                System.arraycopy(value, 0, para.TransCurrCode, 0, value.length);
            }

            ServiceManager.getInstence().getPboc().setPosTermPara(para);
        } catch (Exception e) {
            Log(e);
        }

    }

    /**
     * Deletes all stored terminal parameter files through LoadParamManage; nothing is reloaded
     * here.
     */
    @Override
    public void resetConfig() {
        LoadParamManage.getInstance().DeleteAllTerParamFile();
    }

    /**
     * Opens the readers for the recorded amount and registers this object for kernel callbacks. It
     * must follow startEMVTransaction or startNFCTransaction so that the amount, decimals and type
     * are current.
     */
    @Override
    public void requestInsertCard() {

        try {
            emvTransactionStarted = false;
            isWaiting4Pin = false;

            Intent intent = new Intent();
            // Amount in minor units: 12.345 with 2 decimals rounds half up to 12.35, whose
            // unscaled value is 1235. intValue keeps only the low 32 bits, so a value above
            // 2147483647 wraps.
            intent.putExtra("amount", BigDecimal.valueOf(mAmount).setScale(decimalsCount, RoundingMode.HALF_UP).unscaledValue().intValue());

            // bit mask of card readers to enable: swipe, chip, contactless
            int flags = 0;

            // Example: swipe and chip accepted with contactless off gives 0b011, which is 3.
            if (acceptSwipe)
                flags |= 0b0000_0001;
            if (acceptEMV)
                flags |= 0b0000_0010;
            if (acceptNFC)
                flags |= 0b0000_0100;

            intent.putExtra("use_device", flags);
            intent.putExtra("timeout", 30);

            // 262 starts a refund flow, 258 a normal one
            ServiceManager.getInstence().getPboc().startTransfer(
                    (chipTransactionType == ChipTransactionType.RETURN || chipTransactionType == ChipTransactionType.CANCEL) ? 262 : 258
                    , intent, this);

            // Reached only if startTransfer did not throw; a failure reports ERROR and a lost
            // connection instead.
            if (readerListener != null)
                readerListener.onWaitingForCard();

        } catch (Exception e) {
            Log(e);
            if (readerListener != null) {
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                readerListener.onConnectionChanged(false);
            }
        }
    }

    /**
     * Clearing the flag makes a later kernel error go unreported and a later PIN confirmation skip
     * the kernel.
     */
    @Override
    public void finalizeTransaction() {
        emvTransactionStarted = false;
    }

    @Override
    public void generateKeys() {

    }

    @Override
    public void doMifareCard(String charsetName, int action) {
    }

    @Override
    public void setCustomReaderParams(Hashtable<String, Object> params) {
    }

    @Override
    public void startAutoConfig() {

    }

    @Override
    public void requestPin() {

    }

    @Override
    public void setMifareKeyValue(String Value) {
    }

    @Override
    public void setMifareBlockaddr(String Blockaddr) {
    }

    @Override
    public void setMifareLen(int Len) {
    }

    @Override
    public String getMifareStatusMsg() {
        return null;
    }

    @Override
    public void injectKeys(Hashtable<String, String> keys) {
    }

    /**
     * Reports ERROR once per session: the flag is cleared first, so repeated errors are not
     * reported again until something sets it back.
     */
    @Override
    public void onError(Intent intent) throws RemoteException {
        if (isStopped)
            return;

        Log("onError", intent);

        if (emvTransactionStarted) {
            emvTransactionStarted = false;
            if (readerListener != null)
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
        }
    }

    /**
     * nfcCard is cleared on every detection and set again only for an accepted contactless card.
     * Card types other than the three handled are ignored.
     */
    @Override
    public void onFindingCard(int cardType, Intent intent) throws RemoteException {
        if (isStopped)
            return;

        Log("onFindingCard");
        nfcCard = false;
        if (readerListener != null) {
            // 258: swiped, 259: chip inserted, 260: contactless card
            switch (cardType) {
                case 258: {

                    // Swipe data is sent as track 2 and track 1 joined by a semicolon.
                    OutputMagCardInfo info = new OutputMagCardInfo(intent);
                    readerListener.onCardSwiped(info.getTrack(2) + ";" + info.getTrack(1));
                    break;
                }

                case 259: {
                    if (!acceptEMV) {
                        if (readerListener != null)
                            readerListener.onEMVFinished(ReaderListener.TransactionResult.EMV_NOT_ALLOWED, null);
                    } else {
                        // shouldStartTransaction is set by start and initChipTransaction; when it
                        // is false the insert is not reported.
                        if (shouldStartTransaction)
                            readerListener.onEMVInserted();
                    }
                    break;
                }

                case 260:
                    if (acceptNFC) {
                        nfcCard = true;
                        readerListener.onNFCDetected();
                    } else
                        readerListener.onEMVFinished(ReaderListener.TransactionResult.NFC_NOT_SUPPORTED, null);
            }
        }
    }

    @Override
    public void onStartPBOC() throws RemoteException {
        if (isStopped)
            return;

        Log("onStartPBOC");
        emvTransactionStarted = true;
    }

    /**
     * The listener picks an index from the list the kernel offered, and that index is passed back
     * to selectApplication; an exception ends the transaction with ERROR. Without a listener, no
     * selection is sent.
     */
    @Override
    public void onSelectApplication(List<String> apps) throws RemoteException {
        if (isStopped)
            return;

        Log("onSelectApplication");
        if (readerListener != null) {
            int index = readerListener.onSelectApplication(apps);
            try {
                smartPeak.getPboc().selectApplication(index);
            } catch (Exception e) {
                Log(e);
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
            }
        }
    }

    /**
     * Certificate confirmation is only logged; nothing is sent back to the kernel.
     */
    @Override
    public void onConfirmCertInfo(String certType /*离保卡持卡人证件类型*/, String certNo /*证件号码*/) throws RemoteException {
        if (isStopped)
            return;

        Log("onConfirmCertInfo");
    }

    /**
     * Keeps the PAN for a later online PIN request, then lets the kernel continue without showing
     * the card details to anyone.
     */
    @Override
    public void onConfirmCardInfo(Intent intent) throws RemoteException {
        if (isStopped)
            return;

        Log("onConfirmCardInfo", intent);
        Bundle bundle = intent.getExtras();
        mPAN = bundle.getString("PAN");

        try {
            smartPeak.getPboc().confirmCardInfo();
        } catch (Exception e) {
            Log(e);
            if (readerListener != null)
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
        }
    }

    /**
     * The kernel's flag is stored before the dialog is posted, because showPinDialog reads it
     * later on the main thread.
     */
    @Override
    public void onRequestInputPIN(boolean onlinePin, int kcv) throws RemoteException {
        if (isStopped)
            return;

        Log("onRequestInputPIN " + onlinePin + " " + kcv);
        this.onlinePin = onlinePin;
        isWaiting4Pin = true;
        showPinDialog();
    }

    /**
     * Builds card data as a hex TLV string, passes it to the listener's onProcessOnline, and reads
     * tag 8A from the TLV that comes back. For chip cards that result goes back to the kernel; for
     * contactless cards the outcome is decided here.
     */
    @Override
    public void onAARequestOnlineProcess(Intent intent) throws RemoteException {
        if (isStopped)
            return;

        Log("onAARequestOnlineProcess", intent);

        if (readerListener != null) {
            try {
                StringBuilder sData = new StringBuilder();
                // A contactless card supplies one ready kernel-data blob; a chip card is read from
                // the kernel one tag at a time.
                if (nfcCard) {
                    sData.append(Utils.byteArrayToHexString(new OutputQPBOCResult(intent).getKernelData()).replaceAll("\\s", "").trim());
                } else {

                    for (String sTag : Consts.EMV_TAGS) {
                        int tag = Integer.parseInt(sTag, 16);
                        byte[] tagData = ServiceManager.getInstence().getPboc().getEmvTlvData(tag);

                        if (tagData != null) {
                            if (tagData.length > 0) {
                                sData.append(sTag);
                                // Each present tag is written as tag, length, value in hex, so a
                                // 5-byte value under tag T gives T, then 05, then the value. A
                                // length of 200 becomes 00C8, because BigInteger.toByteArray adds
                                // a sign byte when the top bit is set. Absent and empty tags are
                                // skipped.
                                sData.append(Utils.byteArrayToHexString(BigInteger.valueOf(tagData.length).toByteArray()));
                                sData.append(Utils.byteArrayToHexString(tagData));
                            }
                        }
                    }
                }

                String response = readerListener.onProcessOnline(sData.toString().replaceAll("\\s", ""));

                InputPBOCOnlineData onlineData = new InputPBOCOnlineData();
                if (response != null) {
                    // Whitespace is removed and the text is lowercased before the hex is decoded
                    // into TLV bytes.
                    response = response.replaceAll("\\s", "").toLowerCase();
                    byte[] array = Utils.hexStringToByteArray(response);

                    BerTlvParser parser = new BerTlvParser();

                    BerTlvs tlvs = parser.parse(array);

                    if (tlvs != null) {
                        BerTag arpcTag = new BerTag(0x8a);
                        BerTlv arpc = tlvs.find(arpcTag);

                        if (arpc != null) {
                            // The 8A bytes become the response-code text, so the bytes 30 30 give
                            // "00".
                            onlineData.setResponseCode(new String(arpc.getBytesValue()));
                        }
                    }
                }

                // Contactless: the transaction ends here with APPROVED only when the response code
                // is 00, and with ERROR when the code differs or the response is null.
                if (nfcCard) {

                    if (response != null) {
                        response = response.replaceAll("\\s", "").toLowerCase();
                        byte[] array = Utils.hexStringToByteArray(response);
                        BerTlvParser parser = new BerTlvParser();

                        BerTlvs tlvs = parser.parse(array);
                        BerTag arpcTag = new BerTag(0x8a);
                        BerTlv arpc = tlvs.find(arpcTag);

                        if (arpc != null) {
                            // response code "00" means approved
                            if (arpc.getHexValue().equals("3030"))
                                readerListener.onEMVFinished(ReaderListener.TransactionResult.APPROVED, null);
                            else
                                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                        }
                    } else {
                        readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
                    }
                } else {
                    // Chip: the response code is handed back to the kernel, which carries on with
                    // the transaction; a null response sends an empty result.
                    smartPeak.getPboc().inputOnlineProcessResult(onlineData.getIntent());
                }
            } catch (Exception e) {
                Log(e);
                readerListener.onEMVFinished(ReaderListener.TransactionResult.ERROR, null);
            }
        }
    }

    /**
     * Maps the kernel's result codes 513 to 517 to approved, declined, cancelled, terminated and
     * error; any other code becomes ERROR.
     */
    @Override
    public void onTransactionResult(int result, Intent intent) throws RemoteException {
        if (isStopped)
            return;

        Log("onTransactionResult " + result, intent);

        // Setting the flag again means a following onError still reports to the listener.
        emvTransactionStarted = true;

        ReaderListener.TransactionResult transactionResult;
        switch (result) {
            case 513:
                transactionResult = ReaderListener.TransactionResult.APPROVED;
                break;
            case 514:
                transactionResult = ReaderListener.TransactionResult.DECLINED;
                break;
            case 515:
                transactionResult = ReaderListener.TransactionResult.CANCEL;
                break;
            case 516:
                transactionResult = ReaderListener.TransactionResult.TERMINATED;
                break;
            case 517:
                transactionResult = ReaderListener.TransactionResult.ERROR;
                break;
            // For a chip card, this case falls through to default and reports ERROR.
            case 64257:
                // contactless card needs online authorization
                if (nfcCard) {
                    // Returns without a report here, because the contactless path in
                    // onAARequestOnlineProcess sends the outcome itself.
                    onAARequestOnlineProcess(intent);
                    return;
                }
            default:
                transactionResult = ReaderListener.TransactionResult.ERROR;
                break;
        }

        if (readerListener != null)
            readerListener.onEMVFinished(transactionResult, null);
    }

    /**
     * Sends the same minor-unit amount as requestInsertCard: 10.5 with 2 decimals becomes 1050. A
     * failure is only logged.
     */
    @Override
    public void onRequestAmount() throws RemoteException {
        if (isStopped)
            return;

        Log("onRequestAmount");

        try {
            ServiceManager.getInstence().getPboc().setAmount(BigDecimal.valueOf(mAmount).setScale(decimalsCount, RoundingMode.HALF_UP).unscaledValue().intValue());
        } catch (Exception e) {
            Log(e);
        }
    }

    /**
     * The balance and offline-record callbacks are only logged.
     */
    @Override
    public void onReadECBalance(Intent intent) throws RemoteException {
        if (isStopped)
            return;

        Log("onReadECBalance", intent);

    }

    @Override
    public void onReadCardOfflineRecord(Intent intent) throws RemoteException {
        if (isStopped)
            return;

        Log("onReadCardOfflineRecord", intent);
    }

    /**
     * Confirms the signature at once with no UI, so the kernel can continue; a failure is only
     * printed.
     */
    @Override
    public void onRequestSinature() throws RemoteException {
        if (isStopped)
            return;

        Log("onRequestSinature");

        try {
            smartPeak.getPboc().comfirmSinature();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
