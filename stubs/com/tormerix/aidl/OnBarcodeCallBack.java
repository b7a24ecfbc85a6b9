/*
 * Stand-in for the terminal system's AIDL callback com.tormerix.aidl.OnBarcodeCallBack (not served
 * by any registry): the two calls the scan receiver makes.
 */
package com.tormerix.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnBarcodeCallBack extends IInterface {
    void onFinish() throws RemoteException;

    void onScanResult(String result) throws RemoteException;
}
