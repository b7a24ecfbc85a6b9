/*
 * Drives a card reader through the BBDevice SDK over an audio jack, USB, serial or Bluetooth link,
 * and turns the SDK's callbacks into ReaderListener events for a payment flow. start() connects
 * over the link chosen by isSerial(), usbMode and isWireless(). Connection callbacks then ask for
 * device info, and that reply records NFC support and battery level and ends initialization with
 * onStopInit. requestInsertCard() picks a check-card or startEmv mode from the accept flags and
 * the device's abilities. Card results, amount and terminal-time requests, online processing and
 * transaction results then flow back to the listener. Almost every callback returns early while
 * isStopped or isPaused is set, and several steps run on short-lived threads that sleep before
 * calling the controller again.
 */
package ibox.pro.sdk.external.hardware.reader.bbpos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bbpos.bbdevice.BBDeviceController;
import com.bbpos.bbdevice.CAPK;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/**
 * One object is both the app-facing IReaderHandler and the SDK listener: the constructor registers
 * this instance with BBDeviceController, so commands go out through deviceController and every
 * device event comes back to the methods below.
 */
public abstract class AbstractBbposReader implements IReaderHandler, BBDeviceController.BBDeviceControllerListener {
	/**
	 * Used as the pinEntryTimeout of requestPin, passed as an int, and as the checkCardTimeout of
	 * every checkCard call, passed as a string.
	 */
	private static final int PIN_ENTRY_TIMEOUT = 120;
	/**
	 * Fixed at construction; it is true only when the caller asked for USB and isUSBSupported()
	 * agrees.
	 */
	protected final boolean usbMode;
	protected Context context;
	protected ReaderListener readerListener;
	protected BBDeviceController deviceController;
	/**
	 * Starts true so that the first start() runs the full setup. It is volatile because the worker
	 * threads started below read it after their sleeps.
	 */
	protected volatile boolean isStopped = true;
	protected volatile boolean isPaused;
	protected boolean acceptSwipe = true;
	protected boolean acceptEMV = true;
	protected boolean acceptNFC;
	protected boolean simpleOnConnected;
	/**
	 * The SDK transaction type chosen by setAmount; null when the payment type has no mapping or
	 * after stop/finalizeTransaction.
	 */
	protected BBDeviceController.TransactionType transactionType;
	/**
	 * A zero amount makes onRequestSetAmount cancel the amount step and report ZERO_TRAN_EMV
	 * instead of sending an amount.
	 */
	protected double mAmount = 0.0;
	protected int decimalsCount = 2;
	protected String mCurrency = null;
	protected String mCurrencyName = null;
	/**
	 * Filled by onReturnBatchData, handed to onEMVFinished, and cleared by each new chip
	 * transaction so that an old batch is not reported again.
	 */
	protected String mBatchData = null;
	/**
	 * Only the latest reconnect attempt is kept; a new one interrupts the previous thread first.
	 */
	protected Thread reconnectThread;
	protected Thread checkCardRetryThread;
	protected String config;
	protected String btAddress;
	/**
	 * Arms the next card event to start a transaction. start(), startChipTransaction and
	 * requestInsertCard set it; stop(), a transaction result, the NFC-not-supported path and the
	 * first generic onError clear it. It gates the startEmv on card insertion and the NOT_ICC and
	 * NO_CARD handling.
	 */
	protected boolean shouldStartTransaction;
	/**
	 * Set once card processing is under way (swipe, NOT_ICC, final confirm, app selection, online
	 * request, and amount or time requests when NFC is off). While it is set, requestInsertCard
	 * does nothing and pause on non-wireless links does not stop the reader.
	 */
	protected boolean emvTransactionStarted;
	protected Date transactionStartDate = new Date();
	/**
	 * Time of the last processed device-info reply; replies within 60 seconds of it are ignored.
	 */
	protected Date deviceInfoDate;
	/**
	 * Counts requestInsertCard calls since the last reset, capped at 5. Zero means no card request
	 * is pending, and the count scales the retry delay in onError.
	 */
	protected int waitingForCheckCard = 0;
	/**
	 * Backs isConnected(). It is written by the connection callbacks and onDeviceHere, so it
	 * reflects the last reported state rather than a live query.
	 */
	protected volatile boolean isDeviceHere;
	protected volatile boolean isWaiting4Pin;
	protected volatile boolean isWaiting4Card;
    protected boolean NFCSupported;
	/**
	 * Keeps connect() from being entered twice. It is cleared by the connect/disconnect callbacks,
	 * onDeviceHere, onError and onNoAudioDeviceDetected.
	 */
	private boolean isConnectionInProgress;

	/**
	 * Convenience constructor that never uses USB.
	 */
	protected AbstractBbposReader(Context context, ReaderListener readerListener, String config, String btAddress) {
		this(context, readerListener, config, btAddress, false);
	}

	/**
	 * The listener is stored and the shared SDK controller is obtained with this object as its
	 * listener before the link settings are kept. SDK debug logging follows
	 * PaymentController.DEBUG.
	 */
	protected AbstractBbposReader(Context context, ReaderListener readerListener, String config, String btAddress, boolean usbMode) {
		setListener(readerListener);
		this.context = context;
		this.deviceController = BBDeviceController.getInstance(this.context, this);
		BBDeviceController.setDebugLogEnabled(PaymentController.DEBUG);
		this.config = config;
		this.btAddress = btAddress;
		this.usbMode = isUSBSupported() && usbMode;
	}

	/**
	 * Does nothing if already stopped. Otherwise it resets every transaction and card-wait flag,
	 * drops the listener and closes the link.
	 */
	@Override
	public void stop() {
		if (isStopped)
			return;
		waitingForCheckCard = 0;
		isWaiting4Card = false;
		if (checkCardRetryThread != null) {
			checkCardRetryThread.interrupt();
			checkCardRetryThread = null;
		}
		NFCSupported = false;
		shouldStartTransaction = false;
		emvTransactionStarted = false;
		mAmount = 0.0;
		transactionType = null;
		decimalsCount = 2;
		mCurrency = null;
		mBatchData = null;
		// start() does not restore the listener, so setListener must be called again before a
		// restart for events to reach the app.
		readerListener = null;
		deviceInfoDate = null;
		// Set before disconnect() so that callbacks fired by the disconnect hit the isStopped
		// guards and are not forwarded.
		isStopped = true;
		disconnect();
		if(PaymentController.DEBUG) Log.d(getLogTag(), "Stopped!");
	}

	/**
	 * When already running, this only resumes a paused reader. Otherwise it resets the session
	 * flags and opens the link.
	 */
	@Override
	public void start() {
		if (!isStopped) {
			if (isPaused)
				resume();
			return;
		}
		isPaused = false;
		simpleOnConnected = false;
		shouldStartTransaction = true;
		waitingForCheckCard = 0;
		isWaiting4Card = false;
        NFCSupported = false;
		// connect() runs while isStopped is still true; the audio branch relies on that to call
		// startAudio on a fresh start, whereas a reconnect from resume only probes.
		connect();
		isStopped = false;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "Started!");
	}

	/**
	 * Tries serial first, then USB, then Bluetooth, and falls back to audio. Results arrive
	 * asynchronously through the SDK callbacks, which also clear isConnectionInProgress.
	 */
	private void connect() {
		if (isConnectionInProgress)
			return;
		isConnectionInProgress = true;
		if (isSerial()) {
			deviceController.startSerial();
		} else if (usbMode) {
			// An existing link is not reopened; asking for device info instead re-runs
			// initialization through onReturnDeviceInfo.
			if (isConnected())
				deviceController.getDeviceInfo();
			else
				deviceController.startUsb();
		} else if (isWireless()) {
			if (isConnected())
				deviceController.getDeviceInfo();
			else {
				// With a null or blank address nothing is started, and isConnectionInProgress
				// stays set until some callback clears it.
				if (btAddress != null && btAddress.trim().length() > 0) {
					if (BluetoothAdapter.getDefaultAdapter() != null) {
						BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btAddress);
						deviceController.connectBT(device);
					} else {
						// With no Bluetooth adapter the disconnect handler runs directly and
						// clears the connection flags. If the reader is already running, it also
						// notifies the listener and schedules a retry.
						onBTDisconnected();
					}
				}
			}
		} else {
			if (config != null) {
				// The stored auto-config profile is applied before audio starts so that the probe
				// uses it.
				deviceController.setAudioAutoConfig(config);
			}
			if (isStopped)
				deviceController.startAudio();
			deviceController.setDetectAudioDevicePlugged(true);
			// Asks the SDK whether a reader answers on the audio link; the answer arrives in
			// onDeviceHere.
			deviceController.isDeviceHere();
		}
	}

	/**
	 * Closes the link in the same order of preference as connect(). An IllegalStateException from
	 * the SDK is swallowed so that stop() always finishes.
	 */
	private void disconnect() {
		try {
			if (isSerial())
				deviceController.stopSerial();
			else if (usbMode)
				deviceController.stopUsb();
			else if (isWireless())
				deviceController.disconnectBT();
			else
				deviceController.stopAudio();
		} catch (IllegalStateException ignored) {}
	}

	/**
	 * Bluetooth readers keep their link and only cancel pending PIN entry, card wait and amount
	 * entry. Other links are stopped outright unless card processing has begun. After that stop,
	 * resume() does nothing and only start() reconnects.
	 */
	@Override
	public void pause() {
		if (isPaused || isStopped)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "Pause");
		isPaused = true;
		// Cleared so that the first device-info reply after resuming is not dropped by the
		// 60-second throttle.
		deviceInfoDate = null;
		if (isWireless()) {
			if (checkCardRetryThread != null) {
				checkCardRetryThread.interrupt();
				checkCardRetryThread = null;
			}
			waitingForCheckCard = 0;
			if (isConnected()) {
				if(PaymentController.DEBUG) Log.d(getLogTag(), "Cancelling checkpin");
				if (isWaiting4Pin) {
					deviceController.cancelPinEntry();
					isWaiting4Pin = false;
				}
				// An EMV transaction that has already begun is left to run, unless the reader is
				// multi-input, in which case the card wait and the amount entry are cancelled.
				boolean cancel = !emvTransactionStarted || isMultiInputSupported();
				if (cancel) {
					if (isWaiting4Card) {
						if(PaymentController.DEBUG)
							Log.d(getLogTag(), "Cancelling checkcard");
						deviceController.cancelCheckCard();
					}
					if (isMultiInputSupported()) {
						deviceController.cancelSetAmount();
					}
				}
			}
			// The card-wait flag is cleared even when no cancel was sent, so requestInsertCard can
			// ask again after resume.
			isWaiting4Card = false;
		} else {
			if (!emvTransactionStarted)
				stop();
		}
	}

	/**
	 * Bluetooth readers reconnect if the link dropped, or re-probe with isDeviceHere if it is
	 * still up. Other links reconnect only when no card processing is under way.
	 */
	@Override
	public void resume() {
		if (isStopped || !isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "Resume");
		isPaused = false;
		if (isWireless()) {
			// The retry counter restarts so that delays after resume begin from the shortest step.
			waitingForCheckCard = 0;
			if (!isConnected())
				connect();
			else
				deviceController.isDeviceHere();
		} else {
			if (!emvTransactionStarted)
				connect();
		}
	}

    /**
     * Default for non-serial readers; subclasses that talk over a serial port override this, which
     * switches connect, disconnect and the error handling to the serial calls.
     */
    protected boolean isSerial() {
        return false;
    }

    @Override
	public boolean isConnected() {
		return isDeviceHere;
	}

	@Override
	public void setAcceptSwipe(boolean accept) {
		acceptSwipe = accept;
	}

	@Override
	public void setAcceptEMV(boolean accept) {
		acceptEMV = accept;
	}

	@Override
	public void setAcceptNFC(boolean accept) {
		acceptNFC = accept;
	}

	@Override
	public void setCurrencyName(String mCurrencyName) {
		this.mCurrencyName = mCurrencyName;
	}

	@Override
	public void setListener(ReaderListener readerListener) {
		this.readerListener = readerListener;
	}

	/**
	 * Records the amount and mapped type, clears the previous batch data, stamps the start time
	 * and arms shouldStartTransaction. It sends nothing to the device; the card is asked for
	 * separately with requestInsertCard.
	 */
	private void startChipTransaction(ChipTransactionType transactionType, double amount, String currency, int countDecimals) {
		setAmount(transactionType, amount, currency, countDecimals);
		mBatchData = null;
		transactionStartDate = new Date();
		shouldStartTransaction = true;
	}

	@Override
	public void startEMVTransaction(ChipTransactionType transactionType, double amount, String currency, int countDecimals) {
		if(PaymentController.DEBUG) Log.d(getLogTag(), "startEMVTransaction " + transactionType);
		startChipTransaction(transactionType, amount, currency, countDecimals);
	}

	@Override
	public void startNFCTransaction(ChipTransactionType transactionType, double amount, String currency, int countDecimals) {
		if(PaymentController.DEBUG) Log.d(getLogTag(), "startNFCTransaction");
		startChipTransaction(transactionType, amount, currency, countDecimals);
	}

	@Override
	public void finalizeTransaction() {
		emvTransactionStarted = false;
		mAmount = 0.0;
		transactionType = null;
	}

	@Override
	public void startAutoConfig() {
		if (isStopped || isPaused || !isConnected())
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "startAutoConfig");
		if (isAutoConfigSupported())
			deviceController.startAudioAutoConfig();
		else
			if (readerListener != null)
				readerListener.onAutoConfigFinished(null, true);
	}

	@Override
	public boolean isNFCSupported() {
		return NFCSupported;
	}

	@Override
	public boolean requestSignForNFC() {
		return requestSignForEMV();
	}

	@Override
	public void setAmount(ChipTransactionType transactionType, double amount, String currency, int countDecimals) {
		if(PaymentController.DEBUG) Log.d(getLogTag(), "setAmount " + transactionType + " " + amount + ", " + currency + ", " + countDecimals);
		switch (transactionType) {
			case SALE:
				this.transactionType = BBDeviceController.TransactionType.GOODS;
				break;
			case CANCEL:
				if (this instanceof EMVSwipeHandler)
					this.transactionType = BBDeviceController.TransactionType.REFUND;
				else
					this.transactionType = BBDeviceController.TransactionType.VOID;
				break;
			case RETURN:
				this.transactionType = BBDeviceController.TransactionType.REFUND;
				break;
			default:
				this.transactionType = null;
				break;
		}
		this.mAmount = amount;
		this.mCurrency = currency;
		this.decimalsCount = countDecimals;
	}

    @Override
    public void configTerminal(Hashtable<String, String> terminalConfig) {
    }

    @Override
    public void configEMV(Hashtable<String, Object> appList) {
    }

    @Override
    public void configCAPK(Hashtable<String, Object> capkList) {
    }

	@Override
	public void onAudioAutoConfigProgressUpdate(double percentage) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onAutoConfigProgressUpdate " + percentage);
		if (readerListener != null)
			readerListener.onAutoConfigProgress(percentage);
	}

    /**
     * Auto-config is off by default; subclasses that return true get startAudioAutoConfig from
     * startAutoConfig.
     */
    protected boolean isAutoConfigSupported() {
        return false;
    }

	@Override
	public void onAudioAutoConfigCompleted(boolean isDefault, String mode) {
        if (isStopped || isPaused)
            return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onAutoConfigCompleted " + isDefault + ", " + mode);
		if (readerListener != null)
			readerListener.onAutoConfigFinished(mode, isDefault);
		if (isDefault) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (Exception ignored) {}
					deviceController.isDeviceHere();
				}
			}).start();
		}
	}

	@Override
	public void onAudioAutoConfigError(BBDeviceController.AudioAutoConfigError error) {
        if (isStopped || isPaused)
            return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onAutoConfigError " + error);
		if (readerListener != null)
			readerListener.onAutoConfigError();
	}

	@Override
	public void onWaitingForCard(BBDeviceController.CheckCardMode checkCardMode) {
		if (isStopped || isPaused) {
			if (isWireless())
				deviceController.cancelCheckCard();
			return;
		}
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onWaitingForCard " + checkCardMode);
		isWaiting4Card = true;
		if (checkCardRetryThread != null) {
			checkCardRetryThread.interrupt();
			checkCardRetryThread = null;
		}
		waitingForCheckCard = 0;
		if (readerListener != null)
			readerListener.onWaitingForCard();
	}

    @Override
    public final void onReturnCheckCardResult(BBDeviceController.CheckCardResult checkCardResult, Hashtable<String, String> decodeData) {
        if (isStopped || isPaused)
            return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnCheckCardResult : " + checkCardResult);
		isWaiting4Card = false;
		// The swipe payload is the KSN, then encTrack2, a ';' and encTrack1. For example, "K",
		// "T2" and "T1" give "KT2;T1"; a missing key appears as the text "null".
		if (checkCardResult == BBDeviceController.CheckCardResult.MSR) {
			// A swipe counts as a started transaction, which blocks further card requests until
			// the transaction ends.
			emvTransactionStarted = true;
			String ksn = decodeData.get("ksn");
			String encTrack2 = decodeData.get("encTrack2");
			String encTrack1 = decodeData.get("encTrack1");
			if (readerListener!=null) {
				readerListener.onCardSwiped(ksn + encTrack2 + ";" + encTrack1);
			}
		} else if (checkCardResult == BBDeviceController.CheckCardResult.TAP_CARD_DETECTED) {
            // A tap is ignored unless contactless is both accepted and reported as supported by
            // the last device-info reply.
            if (!acceptNFC || !isNFCSupported())
                return;
			if (readerListener != null) {
				readerListener.onNFCDetected();
			}
		} else if (checkCardResult == BBDeviceController.CheckCardResult.INSERTED_CARD) {
			// A chip card is refused when EMV is off: after a 500 ms pause on this callback's
			// thread the card is asked for again.
			if (!acceptEMV) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				requestInsertCard();
				return;
			}
			// EMV starts only when a transaction is armed. The terminal time is sent as twelve
			// digits, two each for year, month, day, hour, minute and second, in the default time
			// zone.
			if(shouldStartTransaction) {
				Hashtable<String, Object> optionsHashtable = new Hashtable<>();
				optionsHashtable.put("emvOption", BBDeviceController.EmvOption.START);
				optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.SWIPE_OR_INSERT);
				SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
				optionsHashtable.put("terminalTime", sdf.format(Calendar.getInstance().getTime()));
				deviceController.startEmv(optionsHashtable);
                if (readerListener != null)
                    readerListener.onEMVInserted();
			}
		} else if (checkCardResult == BBDeviceController.CheckCardResult.NOT_ICC && shouldStartTransaction) {
			if (!acceptEMV) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				requestInsertCard();
				return;
			}
			emvTransactionStarted = true;
			if (readerListener != null)
				readerListener.onEMVFinished(ReaderListener.TransactionResult.NOT_ICC, null);
		} else if (checkCardResult == BBDeviceController.CheckCardResult.NO_CARD && shouldStartTransaction) {
            if (readerListener != null)
                readerListener.onEvent(ReaderListener.ReaderEvent.CARD_TIMEOUT);
		} else {
			if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnCheckCardResult error: " + checkCardResult);
			if (checkCardResult == BBDeviceController.CheckCardResult.BAD_SWIPE) {
				if (readerListener != null)
					readerListener.onEvent(ReaderListener.ReaderEvent.BAD_SWIPE);
			}
			if (deviceController != null && isConnected()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ignored) {
				}
				requestInsertCard();
			}
		}
	}

	@Override
	public void onAudioDevicePlugged() {
		if (isStopped || isPaused || isWireless() || isSerial())
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onDevicePlugged");
		if (simpleOnConnected) {
			isConnectionInProgress = false;
			isDeviceHere = true;
			if (readerListener != null)
				readerListener.onConnectionChanged(true);
			if (readerListener != null)
				readerListener.onStartInit();
			deviceController.getDeviceInfo();
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (Exception ignored) {}
					deviceController.isDeviceHere();
				}
			}).start();
		}
	}

	@Override
	public void onAudioDeviceUnplugged() {
		if (isWireless() || usbMode || isSerial())
			return;
		isDeviceHere = false;
		isConnectionInProgress = false;
		emvTransactionStarted = false;
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onDeviceUnplugged");
		if (readerListener != null)
			readerListener.onConnectionChanged(false);
	}

	@Override
	public void onReturnCancelCheckCardResult(boolean isSuccess) {
		// The previous flag is captured before clearing so that the listener is told only when a
		// real card wait ended with a successful cancel.
		boolean wasWaiting = isWaiting4Card;
		if (isSuccess && isWaiting4Card)
			isWaiting4Card = false;
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnCancelCheckCardResult");
		if (readerListener != null && isSuccess && wasWaiting)
			readerListener.onWaitingForCardCanceled();
	}

    @Override
    public void onReturnEncryptPinResult(boolean isSuccess, Hashtable<String, String> result) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnEncryptPinResult");
	}

    @Override
    public void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> result) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnEncryptDataResult");
	}

	@Override
	public void onReturnDeviceInfo(Hashtable<String, String> decodeData) {
		if (isStopped || isPaused)
			return;
		if (deviceInfoDate != null && new Date().getTime() - deviceInfoDate.getTime() < 60 * 1000)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnDeviceInfo " + decodeData);
		deviceInfoDate = new Date();
		try {
            // Boolean.valueOf treats only "true", in any case, as true, so a missing or other
            // value leaves NFC unsupported.
            NFCSupported = decodeData.containsKey("isSupportedNfc") && Boolean.valueOf(decodeData.get("isSupportedNfc"));
		} catch (Exception ignored) {
			ignored.printStackTrace();
			NFCSupported = false;
		}
		int battery = 0;
		try {
			String batteryStr = decodeData.get("batteryPercentage");
			batteryStr = batteryStr == null ? "" : batteryStr;
			// The percent sign is stripped, so "85%" gives 85 and "9%" gives 9, which also raises
			// LOW_BATTERY. A missing value becomes "", whose parse failure is caught, so no
			// battery events are sent.
			battery = Integer.parseInt(batteryStr.replace("%", ""));
			if (readerListener != null) {
				readerListener.onBatteryStatus(battery);
				if (battery < 10)
					readerListener.onEvent(ReaderListener.ReaderEvent.LOW_BATTERY);
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
		// onStopInit ends the initialization that the connection callbacks began with onStartInit,
		// and is sent only while still connected.
		if (isConnected() && readerListener != null)
			readerListener.onStopInit(true);
	}

	@Override
	public void onError(BBDeviceController.Error errorState, String errorMessage) {
		isConnectionInProgress = false;
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onError: " + errorState.toString() + " | " + errorMessage);
		boolean waiting4CardPrev = isWaiting4Card;
		isWaiting4Card = false;
		// A busy or unavailable device with a card request pending retries after
		// waitingForCheckCard*100+300 ms: 400 ms on the first attempt, 800 ms at the cap of 5.
		// With none pending, device info is fetched, after a 500 ms wait on this thread when
		// connected and not waiting for a card.
		if (errorState == BBDeviceController.Error.DEVICE_BUSY || errorState == BBDeviceController.Error.CMD_NOT_AVAILABLE) {
			if (waitingForCheckCard>0) {
				checkCardRetryThread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							try {
								Thread.sleep(waitingForCheckCard*100 + 300);
							} catch (InterruptedException ignored) {
								return;
							}
							// The counter is checked again after the sleep, because
							// onWaitingForCard, pause or stop may have reset it to 0 meanwhile.
							if (waitingForCheckCard>0)
								requestInsertCard();
						} finally {
							// The field is cleared whether the retry ran, was skipped or was
							// interrupted.
							checkCardRetryThread = null;
						}
					}
				});
				checkCardRetryThread.start();
			} else {
				if (isConnected() && !waiting4CardPrev) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						return;
					}
				}
				deviceController.getDeviceInfo();
			}
			return;
		} else if (errorState == BBDeviceController.Error.TIMEOUT
				|| errorState == BBDeviceController.Error.COMM_LINK_UNINITIALIZED
				|| (errorState == BBDeviceController.Error.FAIL_TO_START_SERIAL && isSerial())) {

			// An uninitialised link counts as a lost connection and is reported as such before the
			// reconnect is scheduled.
			if (errorState == BBDeviceController.Error.COMM_LINK_UNINITIALIZED) {
				isDeviceHere = false;
				if (readerListener != null)
					readerListener.onConnectionChanged(false);
			}

			// Timeouts, uninitialised links and serial start failures retry connect() after 3 s,
			// but only for Bluetooth or serial readers that are still running and disconnected.
			if (reconnectThread != null)
				reconnectThread.interrupt();
			reconnectThread =  new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(3000);
						if (!isStopped && !isPaused && !isConnected() && (isWireless() || isSerial()))
							connect();
					} catch (InterruptedException ignored) {}
				}
			});
			reconnectThread.start();
			return;
		} else if (errorState == BBDeviceController.Error.FAIL_TO_START_BT
				|| errorState == BBDeviceController.Error.USB_DEVICE_NOT_FOUND
				|| errorState == BBDeviceController.Error.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE) {
			// Start failures and wrong-mode calls are handled on a new thread, which may close the
			// link and then reconnect after 500 ms.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						if (!isStopped) {
							if (errorState == BBDeviceController.Error.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE) {
								// These SDK messages mean the link is already open, so the reader
								// is treated as connected and initialization restarts through
								// device info instead of reconnecting.
								if (errorMessage.startsWith("Cannot connect bluetooth again")
										|| errorMessage.startsWith("Cannot start audio again")
										|| errorMessage.startsWith("Cannot start USB again")
										) {
									isDeviceHere = true;
									if (readerListener != null)
										readerListener.onStartInit();
									deviceController.getDeviceInfo();
									return;
								} else {
									disconnect();
								}
							} else {
								// For a failed start while still marked connected, the current
								// link is closed first so the reconnect below starts clean.
								if (isConnected()) {
									if (errorState == BBDeviceController.Error.FAIL_TO_START_BT)
										deviceController.disconnectBT();
									else if (usbMode)
										deviceController.stopUsb();
									else if (isSerial())
										deviceController.stopSerial();
									else
										deviceController.stopAudio();
								}
							}
						}
						Thread.sleep(500);
						// Also reached when the reader was stopped before the thread ran, so no
						// reconnect follows a stop.
						if (isStopped || isPaused)
							return;
						connect();
					} catch (Exception ignored) {
						ignored.printStackTrace();
					}
				}
			}).start();
			return;
		}
		// Other errors end an armed transaction once: shouldStartTransaction is consumed, so a
		// second error in a row does not report again.
		final boolean startNewTransaction;
		if (shouldStartTransaction) {
			shouldStartTransaction = false;
			startNewTransaction = true;
		} else
			startNewTransaction = false;
		if (startNewTransaction) {
			if(readerListener != null)
				readerListener.onError();
			// When card processing had begun, the SDK error is mapped to a TransactionResult on a
			// new thread and reported with the batch data. ERROR is the fallback for unmapped
			// errors.
			if (emvTransactionStarted)
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (isStopped || isPaused)
							return;
						ReaderListener.TransactionResult result = ReaderListener.TransactionResult.ERROR;
						if(errorState == BBDeviceController.Error.CMD_NOT_AVAILABLE) {
							result = ReaderListener.TransactionResult.CMD_NOT_AVAILABLE;
						} else if(errorState == BBDeviceController.Error.TIMEOUT) {
							result = ReaderListener.TransactionResult.TIMEOUT;
						} else if(errorState == BBDeviceController.Error.DEVICE_BUSY) {
							result = ReaderListener.TransactionResult.DEVICE_BUSY;
						} else if(errorState == BBDeviceController.Error.INPUT_OUT_OF_RANGE) {
							result = ReaderListener.TransactionResult.INPUT_OUT_OF_RANGE;
						} else if(errorState == BBDeviceController.Error.INPUT_INVALID_FORMAT) {
							result = ReaderListener.TransactionResult.INPUT_INVALID_FORMAT;
						} else if(errorState == BBDeviceController.Error.INPUT_INVALID) {
							result = ReaderListener.TransactionResult.INPUT_INVALID;
						} else if(errorState == BBDeviceController.Error.CASHBACK_NOT_SUPPORTED) {
							result = ReaderListener.TransactionResult.CASHBACK_NOT_SUPPORTED;
						} else if(errorState == BBDeviceController.Error.CRC_ERROR) {
							result = ReaderListener.TransactionResult.CRC_ERROR;
						} else if(errorState == BBDeviceController.Error.COMM_ERROR) {
							result = ReaderListener.TransactionResult.COMM_ERROR;
						}
						if (readerListener != null)
							readerListener.onEMVFinished(result, mBatchData);
					}
				}).start();
		}
		// On non-Bluetooth links the started flag is cleared and, after 500 ms, the card is asked
		// for again, unless the input was invalid, a transaction had begun or no card request was
		// pending.
		if (!isWireless()) {
			boolean wasEmvTransactionStarted = emvTransactionStarted;
			emvTransactionStarted = false;
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (errorState == BBDeviceController.Error.INPUT_INVALID
					|| wasEmvTransactionStarted
					|| waitingForCheckCard <=0)
				return;
			requestInsertCard();
		}
	}

    @Override
	public void requestInsertCard() {
		if (isStopped || isPaused || emvTransactionStarted || isWaiting4Card)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "requestInsertCard");
		shouldStartTransaction = true;
		waitingForCheckCard = Math.min(5, waitingForCheckCard + 1);
		if (deviceController != null) {
			// Bluetooth and serial readers get the command directly; audio and USB readers need a
			// live connection, and an unconnected audio reader is restarted instead.
			if (isWireless() || isSerial() || isConnected()) {
				// A pending PIN entry is cancelled before the card request is sent.
				if (isWaiting4Pin) {
					deviceController.cancelPinEntry();
					isWaiting4Pin = false;
				}
				boolean supportEMV = isEMVSupported() && acceptEMV;
				boolean supportNFC = isNFCSupported() && acceptNFC;
				Hashtable<String, Object> optionsHashtable;
				// Multi-input readers that can take chip or contactless pick a mode from the
				// swipe, chip and tap options. Modes that include tap go through startEmv with
				// START, while swipe-or-insert and insert-only go through checkCard with the
				// timeout. For example, swipe and chip without NFC gives SWIPE_OR_INSERT via
				// checkCard.
				if (isMultiInputSupported() && (supportEMV || supportNFC)) {
					optionsHashtable = new Hashtable<>();
					if (acceptSwipe) {
						if (supportEMV && supportNFC) {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.SWIPE_OR_INSERT_OR_TAP);
						} else if (supportNFC) {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.SWIPE_OR_TAP);
						} else if (supportEMV) {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.SWIPE_OR_INSERT);
							optionsHashtable.put("checkCardTimeout", String.valueOf(PIN_ENTRY_TIMEOUT));
							deviceController.checkCard(optionsHashtable);
							return;
						} else {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.SWIPE);
							optionsHashtable.put("checkCardTimeout", String.valueOf(PIN_ENTRY_TIMEOUT));
							deviceController.checkCard(optionsHashtable);
							return;
						}
					} else {
						if (supportEMV && supportNFC) {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.INSERT_OR_TAP);
						} else if (supportNFC) {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.TAP);
						} else if (supportEMV) {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.INSERT);
							optionsHashtable.put("checkCardTimeout", String.valueOf(PIN_ENTRY_TIMEOUT));
							deviceController.checkCard(optionsHashtable);
							return;
						} else {
							return;
						}
					}
					optionsHashtable.put("emvOption", BBDeviceController.EmvOption.START);
					deviceController.startEmv(optionsHashtable);
				} else {
					// Readers that are not multi-input use a tap-only startEmv when contactless is
					// accepted and chip is not usable. If the device reported no NFC, the request
					// ends with NFC_NOT_SUPPORTED and the counters are reset.
					if (acceptNFC && !supportEMV) {
						if (isNFCSupported()) {
							optionsHashtable = new Hashtable<>();
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.TAP);
							optionsHashtable.put("emvOption", BBDeviceController.EmvOption.START);
							deviceController.startEmv(optionsHashtable);
						} else {
							shouldStartTransaction = false;
							waitingForCheckCard = 0;
							if (readerListener != null)
								readerListener.onEMVFinished(ReaderListener.TransactionResult.NFC_NOT_SUPPORTED, null);
							return;
						}
					} else {
						// Otherwise checkCard waits for insert, swipe or both according to the
						// accept flags. With neither accepted, no command is sent, but the
						// transaction stays armed and the counter has already risen.
						optionsHashtable = new Hashtable<>();
						if (acceptEMV) {
							optionsHashtable.put("checkCardMode", acceptSwipe ? BBDeviceController.CheckCardMode.SWIPE_OR_INSERT : BBDeviceController.CheckCardMode.INSERT);
						} else if (acceptSwipe) {
							optionsHashtable.put("checkCardMode", BBDeviceController.CheckCardMode.SWIPE);
						} else {
							return;
						}
						optionsHashtable.put("checkCardTimeout", String.valueOf(PIN_ENTRY_TIMEOUT));
						deviceController.checkCard(optionsHashtable);
					}
				}
			} else if (!usbMode) {
				// An unconnected audio reader is stopped and, after 300 ms, started again with
				// plug detection and auto-config, then probed; the outcome comes back through the
				// plug and device-here callbacks.
				deviceController.stopAudio();
				try {
					Thread.sleep(300);
					deviceController.setDetectAudioDevicePlugged(true);
					if (config != null)
						deviceController.setAudioAutoConfig(config);
					deviceController.startAudio();
					deviceController.isDeviceHere();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

    @Override
	public void requestPin() {
		if(PaymentController.DEBUG) Log.d(getLogTag(), "requestPin");
		isWaiting4Pin = true;
		Hashtable<String, Object> params = new Hashtable<>(2);
		params.put("pinEntryTimeout", PIN_ENTRY_TIMEOUT);
		deviceController.startPinEntry(params);
	}

    @Override
	public void cancelRequestPin() {
		if(PaymentController.DEBUG) Log.d(getLogTag(), "cancelRequestPin");
		if (readerListener != null)
			readerListener.onStartInit();
		deviceController.getDeviceInfo();
	}

    protected abstract String getLogTag();

    @Override
    public void onUsbConnected() {
        if (!usbMode)
            return;
		isDeviceHere = true;
		isConnectionInProgress = false;
		if (isStopped || isPaused)
            return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onConnected");
		if (readerListener != null)
			readerListener.onConnectionChanged(true);
		if (readerListener != null)
			readerListener.onStartInit();
		if (deviceController != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						if (isStopped || isPaused)
							return;
						Thread.sleep(500);
						deviceController.getDeviceInfo();
					} catch (Exception ignored) {
						Log.e(getLogTag(), ignored.toString());
					}
				}
			}).start();
		}
	}

    @Override
    public void onUsbDisconnected() {
        if (!usbMode)
            return;
        isDeviceHere = false;
		isConnectionInProgress = false;
		emvTransactionStarted = false;
		if (isStopped || isPaused)
            return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onUsbDisconnected");
		if (readerListener != null)
            readerListener.onConnectionChanged(false);
    }

	@Override
	public void onSerialConnected() {
		if (!isSerial())
			return;
		isDeviceHere = true;
		isConnectionInProgress = false;
		if (isStopped || isPaused)
			return;
		Log.d(getLogTag(), "onConnected");
		if (readerListener != null)
			readerListener.onConnectionChanged(true);
		if (deviceController != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						if (isStopped || isPaused)
							return;
						Thread.sleep(500);
						deviceController.getDeviceInfo();
					} catch (Exception ignored) {
						Log.e(getLogTag(), ignored.toString());
					}
				}
			}).start();
		}
	}

	@Override
	public void onSerialDisconnected() {
		if (!isSerial())
			return;
		isDeviceHere = false;
		emvTransactionStarted = false;
		isConnectionInProgress = false;
		if (isStopped || isPaused)
			return;
		Log.i(getLogTag(), "onUsbDisconnected");
		if (readerListener != null)
			readerListener.onConnectionChanged(false);
	}

	@Override
	public void onBarcodeReaderConnected() {
	}

	@Override
	public void onBarcodeReaderDisconnected() {
	}

	@Override
	public void onBTConnected(BluetoothDevice bluetoothDevice) {
		if (!isWireless())
			return;
		isDeviceHere = true;
		isConnectionInProgress = false;
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onConnected");
		if (readerListener != null)
			readerListener.onConnectionChanged(true);
		if (readerListener != null)
			readerListener.onStartInit();
		if (deviceController != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						if (isStopped || isPaused)
							return;
						Thread.sleep(500);
						deviceController.getDeviceInfo();
					} catch (Exception ignored) {
						Log.e(getLogTag(), ignored.toString());
					}
				}
			}).start();
		}
	}

	@Override
	public void onBTDisconnected() {
		if (!isWireless())
			return;
		isDeviceHere = false;
		isConnectionInProgress = false;
		emvTransactionStarted = false;
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onBTDisconnected");
		if (readerListener != null)
			readerListener.onConnectionChanged(false);
		if (reconnectThread != null)
			reconnectThread.interrupt();
		reconnectThread =  new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
					if (!isStopped && !isPaused && !isConnected() && isWireless() && !isStopped)
						connect();
				} catch (InterruptedException ignored) { }
			}
		});
		reconnectThread.start();
	}

	@Override
	public void onBTReturnScanResults(List<BluetoothDevice> list) {
	}

	@Override
	public void onBTScanStopped() {
	}

	@Override
	public void onBTScanTimeout() {
	}

	@Override
	public void onDeviceHere(boolean b) {
		isDeviceHere = b;
		isConnectionInProgress = false;
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onDeviceHere " + b);
		if (readerListener != null)
			readerListener.onConnectionChanged(b);
		if (!emvTransactionStarted && deviceController != null && b) {
			if (readerListener != null)
				readerListener.onStartInit();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(500);
						if (isStopped || isPaused)
							return;
						deviceController.getDeviceInfo();
					} catch (Exception ex) {
						Log.e(getLogTag(), ex.toString());
					}
				}
			}).start();
		}
	}

	@Override
	public void onNoAudioDeviceDetected() {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onNoAudioDeviceDetected");
		if (!isWireless() && !usbMode) {
			isConnectionInProgress = false;
			emvTransactionStarted = false;
			isDeviceHere = false;
			if(readerListener != null)
				readerListener.onConnectionChanged(false);
		}
	}

	@Override
	public void onPrintDataEnd() {
	}

	@Override
	public void onRequestClearDisplay() {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestClearDisplay");
	}

	@Override
	public void onRequestDisplayAsterisk(int i) {
	}

	@Override
	public void onRequestDisplayText(BBDeviceController.DisplayText displayText) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestDisplayText: " + displayText);
	}

	@Override
	public void onRequestFinalConfirm() {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestFinalConfirm");
		emvTransactionStarted = true;
		deviceController.sendFinalConfirmResult(true);
	}

	@Override
	public void onRequestSelectApplication(final ArrayList<String> list) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestSelectApplication");
		emvTransactionStarted = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (readerListener != null) {
					int selectedIndex = readerListener.onSelectApplication(list);
					if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestSelectApplication result = " + selectedIndex);
					// 9999 means the application selection was canceled
					if (selectedIndex == 9999) {
						deviceController.cancelSelectApplication();
						if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestSelectApplication canceled!");
					} else {
						deviceController.selectApplication(selectedIndex);
						if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestSelectApplication selected!");
					}
				} else if(PaymentController.DEBUG)
					Log.d(getLogTag(), "onRequestSelectApplication readerListener = null!");
			}
		}).start();
	}

	@Override
	public void onRequestSetAmount() {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestSetAmount");
		if (mAmount != 0) {
			if (!acceptNFC)
				emvTransactionStarted = true;
			String currency = "";
			// Currency letters come from the currency name, trimmed and cut to three characters,
			// or else from the app's shared preference "currencyId". Each letter is upper-cased
			// and looked up with CurrencyCharacter.valueOf, so "abcd" gives A, B, C; a letter with
			// no such constant throws.
			if (mCurrencyName == null) {
				Context context = this.context;
				SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
				currency = prefs.getString("currencyId", "");
			} else {
				currency = mCurrencyName.trim();
				currency = currency.substring(0, Math.min(currency.length(), 3));
			}
			BBDeviceController.CurrencyCharacter[] currencyArr = null;
			if (!currency.equals("")) {
				currencyArr = new BBDeviceController.CurrencyCharacter[currency.length()];
				for (int i = 0; i < currency.length(); i++) {
					currencyArr[i] = BBDeviceController.CurrencyCharacter.valueOf(String.valueOf(currency.charAt(i)).toUpperCase());
				}
			}
			// With 2 decimals an amount of 12.5 becomes "12.50" with template "0.00". With 0
			// decimals it is truncated to "12" with template "0". Locale.US keeps '.' as the
			// separator.
			String mAmountString = String.format("%d", (long) mAmount);
			String mAmountTemplate = "0";
			if (decimalsCount > 0) {
				int amountLength = decimalsCount + 2;
				StringBuilder builder = new StringBuilder(amountLength);
				builder.append("0.");
				for (int i = 0; i < decimalsCount; i++)
					builder.append("0");
				mAmountTemplate = builder.toString();
				mAmountString = String.format(Locale.US, "%." + decimalsCount + "f", mAmount);
			}
			deviceController.setAmount(mAmountString, mAmountTemplate, mCurrency, transactionType, currencyArr);
		} else {
			deviceController.cancelSetAmount();
			if (readerListener != null)
				readerListener.onEMVFinished(ReaderListener.TransactionResult.ZERO_TRAN_EMV, null);
		}
	}

	@Override
	public void onRequestOnlineProcess(final String data) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestOnlineProcess : " + data);
		isWaiting4Card = false;
		boolean wasTransaction = emvTransactionStarted;
		emvTransactionStarted = true;
		if (!wasTransaction && acceptNFC && isNFCSupported() && readerListener != null) {
			readerListener.onNFCDetected();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					if (readerListener != null)
						result = readerListener.onProcessOnline(data);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				if (isStopped || isPaused)
					return;
				if (deviceController != null)
					deviceController.sendOnlineProcessResult(result);
			}
		}).start();
	}

	@Override
	public void onRequestPinEntry(BBDeviceController.PinEntrySource pinEntrySource) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestPinEntry");
		if (readerListener != null)
			readerListener.onPinRequest();
	}

	@Override
	public void onReturnPinEntryResult(BBDeviceController.PinEntryResult pinEntryResult, Hashtable<String, String> data) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnPinEntryResult(" + pinEntryResult + ")");
		boolean wasWaiting4Pin = isWaiting4Pin;
		isWaiting4Pin = false;
		if (readerListener != null && wasWaiting4Pin) {
			if (pinEntryResult == BBDeviceController.PinEntryResult.ENTERED)
				readerListener.onPinEntered(data.get("ksn") + data.get("epb"));
			else
				readerListener.onPinPadPressed(ReaderListener.PinPadKeyCode.KEY_CANCEL);
		}
	}

	@Override
	public void onRequestTerminalTime() {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onRequestTerminalTime");
		if (!acceptNFC)
			emvTransactionStarted = true;
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
		String terminalTime = sdf.format(Calendar.getInstance().getTime());
		deviceController.sendTerminalTime(terminalTime);
	}

    @Override
    public void onSessionError(BBDeviceController.SessionError error, String message) {
    }

    @Override
    public void onReturnPrintResult(BBDeviceController.PrintResult printResult) {
    }

    @Override
    public void onRequestPrintData(int index, boolean b) {
    }

    @Override
    public void onRequestDisplayLEDIndicator(BBDeviceController.ContactlessStatus status) {
    }

    @Override
    public void onRequestProduceAudioTone(BBDeviceController.ContactlessStatusTone status) {
    }

    @Override
    public void onRequestStartEmv() {
    }

    @Override
    public void onWaitingReprintOrPrintNext() {
    }

    @Override
    public void onPrintDataCancelled() {
    }

    @Override
    public void onBatteryLow(BBDeviceController.BatteryStatus batteryStatus) {
        if (isStopped || isPaused)
            return;
        if(PaymentController.DEBUG) Log.d(getLogTag(), "onBatteryLow");
        if (readerListener != null) {
            readerListener.onBatteryStatus(0);
            readerListener.onEvent(ReaderListener.ReaderEvent.LOW_BATTERY);
        }
    }

    @Override
    public void onDeviceReset() {
    }

    @Override
    public void onReturnEmvReport(String report) {
    }

    @Override
    public void onReturnEmvReportList(Hashtable<String, String> params) {
    }

    @Override
    public void onReturnUpdateTerminalSettingResult(BBDeviceController.TerminalSettingStatus terminalSettingStatus) {
    }

    @Override
    public void onReturnEmvCardNumber(boolean isSuccess, String cardNumber) {
    }

    @Override
    public void onReturnEmvCardDataResult(boolean isSuccess, String tlv) {
        if (isStopped || isPaused)
            return;
        if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnEmvCardDataResult");
    }

    @Override
    public void onReturnTransactionResult(final BBDeviceController.TransactionResult transactionResult) {
        if (isStopped || isPaused)
            return;
        if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnTransactionResult: " + transactionResult);
        ReaderListener.TransactionResult result = ReaderListener.TransactionResult.ERROR;
        if(transactionResult == BBDeviceController.TransactionResult.APPLICATION_BLOCKED) {
            result = ReaderListener.TransactionResult.APPLICATION_BLOCKED;
        } else if (transactionResult == BBDeviceController.TransactionResult.APPROVED) {
            result = ReaderListener.TransactionResult.APPROVED;
        } else if (transactionResult == BBDeviceController.TransactionResult.CANCELED_OR_TIMEOUT) {
			// A timeout while still waiting for a card, before the transaction starts, is only a
			// card timeout event. The card wait ends, and returning here keeps the pending
			// transaction flags so the card can be requested again.
			if (isWaiting4Card && !emvTransactionStarted && shouldStartTransaction) {
				isWaiting4Card = false;
                if (readerListener != null)
                    readerListener.onEvent(ReaderListener.ReaderEvent.CARD_TIMEOUT);
                return;
			} else {
				result = ReaderListener.TransactionResult.CANCEL;
			}
        } else if (transactionResult == BBDeviceController.TransactionResult.CAPK_FAIL) {
            result = ReaderListener.TransactionResult.CAPK_FAIL;
        } else if (transactionResult == BBDeviceController.TransactionResult.CARD_BLOCKED) {
            result = ReaderListener.TransactionResult.CARD_BLOCKED;
        } else if (transactionResult == BBDeviceController.TransactionResult.CARD_NOT_SUPPORTED) {
            result = ReaderListener.TransactionResult.CARD_NOT_SUPPORTED;
        } else if (transactionResult == BBDeviceController.TransactionResult.CONDITION_NOT_SATISFIED) {
            result = ReaderListener.TransactionResult.CONDITION_NOT_SATISFIED;
        } else if (transactionResult == BBDeviceController.TransactionResult.DECLINED) {
            result = ReaderListener.TransactionResult.DECLINED;
        } else if (transactionResult == BBDeviceController.TransactionResult.DEVICE_ERROR) {
            result = ReaderListener.TransactionResult.DEVICE_ERROR;
        } else if (transactionResult == BBDeviceController.TransactionResult.APPROVED) {
            result = ReaderListener.TransactionResult.APPROVED;
        } else if (transactionResult == BBDeviceController.TransactionResult.INVALID_ICC_DATA) {
            result = ReaderListener.TransactionResult.INVALID_ICC_DATA;
        } else if (transactionResult == BBDeviceController.TransactionResult.MISSING_MANDATORY_DATA) {
            result = ReaderListener.TransactionResult.MISSING_MANDATORY_DATA;
        } else if (transactionResult == BBDeviceController.TransactionResult.NO_EMV_APPS) {
            result = ReaderListener.TransactionResult.NO_EMV_APPS;
        } else if (transactionResult == BBDeviceController.TransactionResult.NOT_ICC) {
            result = ReaderListener.TransactionResult.NOT_ICC;
        } else if (transactionResult == BBDeviceController.TransactionResult.TERMINATED) {
            result = ReaderListener.TransactionResult.TERMINATED;
        } else if (transactionResult == BBDeviceController.TransactionResult.ICC_CARD_REMOVED) {
            result = ReaderListener.TransactionResult.ICC_CARD_REMOVED;
        } else if (transactionResult == BBDeviceController.TransactionResult.SELECT_APP_FAIL) {
            result = ReaderListener.TransactionResult.SELECT_APP_FAIL;
        } else if (transactionResult == BBDeviceController.TransactionResult.CARD_SCHEME_NOT_MATCHED) {
            result = ReaderListener.TransactionResult.CARD_SCHEME_NOT_MATCHED;
        }
		isWaiting4Card = false;
		shouldStartTransaction = false;
        if (readerListener != null)
            readerListener.onEMVFinished(result, mBatchData);
    }

    @Override
    public void onReturnBatchData(final String batchData) {
        if (isStopped || isPaused)
            return;
        if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnBatchData: " + batchData);
        this.mBatchData = batchData;
    }

	@Override
	public void onReturnApduResult(boolean isSuccess, Hashtable<String, Object> hashtable) {
		if (isStopped || isPaused)
			return;
		if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnApduResult");
	}

    @Override
    public void onReturnPowerOnIccResult(boolean isSuccess, String KSN, String ATR, int ATRLength) {
        if (isStopped || isPaused)
            return;
        if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnPowerOnIccResult");
    }

    @Override
    public void onReturnPowerOffIccResult(boolean isSuccess) {
        if (isStopped || isPaused)
            return;
        if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnPowerOffIccResult");
    }

    @Override
    public void onReturnReversalData(String tlvData) {
        if (isStopped || isPaused)
            return;
        if(PaymentController.DEBUG) Log.d(getLogTag(), "onReturnReversalData");
    }

    @Override
    public void onReturnUpdateWiFiSettingsResult(boolean isSuccess, Hashtable<String, BBDeviceController.TerminalSettingStatus> resultHashtable) {
    }

    @Override
    public void onReturnReadWiFiSettingsResult(boolean isSuccess, Hashtable<String, Object> resultHashtable) {
    }

    @Override
    public void onReturnUpdateCAPKResult(boolean isSuccess) {
    }

    @Override
    public void onReturnCAPKList(List<CAPK> capkList) {
    }

    @Override
    public void onReturnCAPKDetail(CAPK capk) {
    }

    @Override
    public void onReturnCAPKLocation(String capkLocation) {
    }

	@Override
	public void onPowerDown() {
	}

	@Override
	public void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> hashtable) {
	}

	@Override
	public void onReturnReadAIDResult(Hashtable<String, Object> hashtable)  {
	}

	@Override
	public void onSessionInitialized() {
	}

	@Override
	public void onReturnVasResult(BBDeviceController.VASResult vasResult, Hashtable<String, Object> hashtable) {
	}

	@Override
	public void onEnterStandbyMode() {
	}

	@Override
	public void onPowerButtonPressed() {
	}

	@Override
	public void onReturnAmount(Hashtable<String, String> hashtable) {
	}

	@Override
	public void onReturnPhoneNumber(BBDeviceController.PhoneEntryResult phoneEntryResult, String s) {
	}

	@Override
	public void onReturnInjectSessionKeyResult(boolean isSuccess, Hashtable<String, String> hashtable) {
	}

	@Override
	public void onReturnBarcode(String s) {
	}

	@Override
	public void onReturnAmountConfirmResult(boolean isSuccess) {
	}

	@Override
	public void onReturnEnableInputAmountResult(boolean isSuccess) {
	}

	@Override
	public void onReturnDisableInputAmountResult(boolean isSuccess) {
	}

	@Override
	public void onReturnEnableAccountSelectionResult(boolean isSuccess) {
	}

	@Override
	public void onReturnDisableAccountSelectionResult(boolean isSuccess) {
	}

	@Override
	public void onReturnControlLEDResult(boolean isSuccess, String s) {
	}

	@Override
	public void onReturnNfcDetectCardResult(BBDeviceController.NfcDetectCardResult nfcDetectCardResult, Hashtable<String, Object> hashtable) {
	}

	@Override
	public void onReturnUpdateAIDResult(Hashtable<String, BBDeviceController.TerminalSettingStatus> hashtable) {
	}

	@Override
	public void onReturnUpdateGprsSettingsResult(boolean isSuccess, Hashtable<String, BBDeviceController.TerminalSettingStatus> hashtable) {
	}

	@Override
	public void onReturnAccountSelectionResult(BBDeviceController.AccountSelectionResult accountSelectionResult, int i) {
	}

	@Override
	public void onReturnReadGprsSettingsResult(boolean isSuccess, Hashtable<String, Object> hashtable) {
	}

	@Override
	public void onReturnReadTerminalSettingResult(BBDeviceController.TerminalSettingStatus terminalSettingStatus, String s) {
	}

	/**
	 * Mifare, key injection, APDU and custom-parameter operations do nothing here, and
	 * getMifareStatusMsg returns null.
	 */
	@Override
	public void setCustomReaderParams(Hashtable<String, Object> params) {
	}

	@Override
	public void setMifareKeyValue(String s) {
	}

	@Override
	public void setMifareBlockaddr(String s) {
	}

	@Override
	public void setMifareLen(int i) {
	}

	@Override
	public String getMifareStatusMsg() {
		return null;
	}

	@Override
	public void injectKeys(Hashtable<String, String> params) {
	}

	@Override
	public void generateKeys() {
	}

	@Override
	public void resetConfig() {
	}

	@Override
	public void doMifareCard(String address, int keyType) {
	}

	@Override
	public void sendApduByNFC(String apdu, int slot) {
	}

	@Override
	public void powerOffNFC(int slot) {
	}

	@Override
	public void powerOnNFC(int slot, int vcc) {
	}
}
