/*
 * One-shot receiver: on a broadcast it reads the "code" extra, unregisters itself and forwards the
 * result to the barcode callback. A null or empty result calls onFinish, any other result calls
 * onScanResult. A RemoteException from the callback is printed and not passed on.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.tormerix.aidl.OnBarcodeCallBack;
import com.tormerix.log.LogUtil;

public class BarcodeBroadcastReceiver extends BroadcastReceiver {
	private OnBarcodeCallBack barcode_callback = null;
	private BarcodeBroadcastReceiver receiver = null;
	private Context mContext;

	public BarcodeBroadcastReceiver(OnBarcodeCallBack barcode_callback,
			Context context) {
		this.barcode_callback = barcode_callback;
		this.mContext = context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Barcode result
		LogUtil.si(getClass(), "进入BarcodeBroadcastReceiver");
		LogUtil.si(getClass(), "Enter the BarcodeBroadcastReceiver");
		LogUtil.si(getClass(), "接收广播BarcodeResultAction");
		LogUtil.si(getClass(), "Receive broadcast BarcodeResultAction");
		String result = intent.getStringExtra("code");
		LogUtil.si(getClass(), result);
		// mContext must be the context the receiver was registered on; otherwise Android throws
		// IllegalArgumentException before the callback runs.
		mContext.unregisterReceiver(this);
		try {
			if (result == null || result.equals("")) {
				LogUtil.si(getClass(), "onFinish");
				barcode_callback.onFinish();

			} else {
				LogUtil.si(getClass(), "回调扫描结果给上层");
				LogUtil.si(getClass(), "The callback results are given to the upper class");
				barcode_callback.onScanResult(result);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

}
