package com.pos.sdk.cardreader;

import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;

/**
 * Client-side wrapper that tracks the open state itself and refuses calls made in the wrong state
 * before contacting the service.
 */
public class PosMagCardReader {
    private static final String TAG = "PosMagCardReader";

    /*
     * magnetic card data type
     */
    public static final int CARDREADER_DATA_TYPE_PLAIN   = 0x01;  //magnetic card plain data
    public static final int CARDREADER_DATA_TYPE_ENCRYPT = 0x02;  //magnetic card encrypt data

    /*
     * magnetic card trace index
     */
    public static final int CARDREADER_TRACE_INDEX_0  = 0x00;
    public static final int CARDREADER_TRACE_INDEX_1  = 0x01;
    public static final int CARDREADER_TRACE_INDEX_2  = 0x02;
    public static final int CARDREADER_TRACE_INDEX_3  = 0x03;

    /* private member */
    private IPosMagCardReaderImpl mCardReader;
    private boolean               mDeviceOpened;

    /**
     * A null binder leaves mCardReader null, and every public method then throws
     * NullPointerException instead of returning -1.
     */
    protected PosMagCardReader(IBinder localBinder) {
        mCardReader   = IPosMagCardReaderImpl.Stub.asInterface(localBinder);
        mDeviceOpened = false;
    }

    /**
     * This method is used to open magnetic card reader device, the trace data is plain.
     * 
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int open(){
        // -1 is sent unchanged for tracks and timeout. This class gives it no meaning of its own.
        return open(CARDREADER_DATA_TYPE_PLAIN, -1, -1);
    }

    /**
     * this method is use to open magnetic card reader device, the trace data is encrypted.
     * 
     * @param trackMask the track mask
     * @param timeOut the operator time out
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int open(int trackMask, int timeOut){
        return open(CARDREADER_DATA_TYPE_ENCRYPT, trackMask, timeOut);
    }

    /**
     * this method is use to open magnetic card reader device.
     *
     * @param dataType plain data or encrypted data
     * @param trackMask the track mask
     * @param timeOut the operator time out
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int open(int dataType, int trackMask, int timeOut) {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // A second open returns -1 without reaching the service. Close first to reopen, for
        // example to switch between plain and encrypted data.
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return result;
        }
        try {
            result = mCardReader.open(dataType, trackMask, timeOut);
            // Only 0 marks the device opened. If the remote call throws, result stays -1 and the
            // open flag is left as it was.
            if(0 == result) {
                mDeviceOpened = true;
            } else {
                mDeviceOpened = false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is use to detect is there a magnetic card swiped.
     * 
     * @return result
     * <ul>
     * <li>0,  there is card swiped;</li>
     * <li>1,  there is no card swiped;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int detect() {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // Every call after open is refused with -1, or null for the object-returning methods,
        // until open has succeeded.
        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * this method is use to get the card reader info.
     * 
     * @return {@link com.pos.sdk.cardreader.PosCardReaderInfo } card reader info
     */
    public PosCardReaderInfo getCardReaderInfo() {
        PosCardReaderInfo ret = null;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * this method is use to get the trace data from sdk.
     * 
     * @param trackIndex the trace index
     * @return trace data
     */
    public byte[] getTraceData(int trackIndex) {
        byte[] ret = null;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "getTraceData:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.getTraceData(trackIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * this method is use to close magnetic card reader device.
     * 
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int close() {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.close();
            // A non-zero close keeps the device marked opened, so close can be retried.
            if(0 == result) {
                mDeviceOpened = false;
            } else {
                mDeviceOpened = true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

}
