/*
 * Shows a camera preview with a moving scan line and sends each barcode that DecoderLibrary
 * reports as a broadcast with action BarcodeResultAction, carrying the text in the extra code.
 * onCreateView initialises the decode engine, gets the shared DecoderLibrary, registers this
 * fragment as its callback and attaches its preview. onResume starts preview and decoding, onPause
 * stops both and closes the camera, and onHiddenChanged only toggles decoding. If DecoderLibrary
 * could not be obtained, every camera method returns early and no preview is shown.
 */
package com.tormerix.zxing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.MResource;
import com.tormerix.zxing.utils.BeepManager;
import com.imagealgorithmlab.barcode.DecodeEngine;
import com.imagealgorithmlab.barcode.camera.DecoderLibrary;

public class MipcaFragmentCaptrue extends Fragment implements DecoderLibrary.DecoderLibraryCallBack {

    private View mainView = null;
    private FrameLayout fl_preview;
    private ImageView img_scan_line;
    private DecoderLibrary mDecodeLibrary;
    private View cameraPreview;
    private BeepManager beepManager;

    /**
     * The fragment must be attached, because getActivity() is used without a check. The intent
     * names no component, so receivers registered for this action string get the code.
     */
    private void sendBroadcast(String s) {
        LogUtil.si(this.getClass(), "发送广播BarcodeResultAction");
        LogUtil.si(this.getClass(), "Send the broadcast BarcodeResultAction");
        Intent intent = new Intent("BarcodeResultAction");
        intent.putExtra("code", s);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.si(this.getClass(), "----------------onCreateView-----------------");
        // The layout and view ids are looked up by name through MResource. Inflating with a null
        // parent means the layout root's layout parameters are not applied.
        mainView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "activity_zbar"), null);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        beepManager = new BeepManager(getActivity());

        // This must run before initCamera, which adds the preview to fl_preview and animates
        // img_scan_line.
        initViews();

        String lic = "YOUR_DECODE_ENGINE_LICENSE";
        DecodeEngine.init(getActivity(), lic);
        LogUtil.si(this.getClass(), "----------------DecodeEngine.init-----------------");

        // A failure here is only logged, and mDecodeLibrary stays null.
        try {
            mDecodeLibrary = DecoderLibrary.sharedObject(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.si(this.getClass(), "----------------DecoderLibrary.sharedObject-----------------");

        initCamera();
        return mainView;
    }

    private void initCamera() {
        LogUtil.si(this.getClass(), "----------------initCamera-----------------");
        if (mDecodeLibrary == null) return;
        mDecodeLibrary.setCallback(this);
        cameraPreview = mDecodeLibrary.getCameraPreview();
        if (cameraPreview != null)
            LogUtil.si(this.getClass(), "cameraPreview:hashcode " + cameraPreview.hashCode());
        fl_preview.addView(cameraPreview);
        // The scan line keeps its x position and moves from the top down to 0.8 of the parent's
        // height over 3000 ms. A repeat count of -1 repeats it forever, and REVERSE sends it back
        // up, so one down-and-up cycle takes 6000 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.8f);
        animation.setDuration(3000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        img_scan_line.startAnimation(animation);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.si(this.getClass(), "----------------onPause-----------------");
        // Decoding stops before the preview, and both stop before the camera is closed.
        // closeCamera repeats both stop calls, so it also works when called on its own.
        stopScanning();
        closeCamera();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.si(this.getClass(), "----------------onHiddenChanged-----------------");
        LogUtil.si(this.getClass(), "hidden = " + hidden);
        if (mDecodeLibrary == null) return;
        // Hiding the fragment only pauses decoding; the camera preview keeps running.
        if (hidden) {
            // 当隐藏时调用的代码
            mDecodeLibrary.stopDecoding();
        } else {
            // 显示时调用的代码
            mDecodeLibrary.startDecoding();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.si(this.getClass(), "----------------onResume-----------------");
        startScanning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.si(this.getClass(), "----------------onDestroyView-----------------");
        beepManager.close();
        // A View can have only one parent. Removing the preview here lets a later onCreateView add
        // the same preview view to a new container if the library returns it again.
        fl_preview.removeView(cameraPreview);
    }

    private void initViews() {
        LogUtil.si(this.getClass(), "----------------initViews-----------------");
        fl_preview = (FrameLayout) mainView.findViewById(MResource.getIdByName(getActivity(), "id", "capture_preview"));
        img_scan_line = (ImageView) mainView.findViewById(MResource.getIdByName(getActivity(), "id", "capture_scan_line"));
    }

    /**
     * The preview starts before decoding; stopScanning undoes the two steps in reverse order.
     */
    void startScanning() {
        LogUtil.si(this.getClass(), "----------------startScanning-----------------");
        if (mDecodeLibrary == null) return;
        mDecodeLibrary.startCameraPreview();
        mDecodeLibrary.startDecoding();
    }

    void stopScanning() {
        LogUtil.si(this.getClass(), "----------------stopScanning-----------------");
        if (mDecodeLibrary == null) return;
        mDecodeLibrary.stopDecoding();
        mDecodeLibrary.stopCameraPreview();
    }

    @SuppressLint("NewApi")
    public void closeCamera() {
        LogUtil.si(this.getClass(), "----------------closeCamera-----------------");
        if (mDecodeLibrary == null) return;
        mDecodeLibrary.stopDecoding();
        mDecodeLibrary.stopCameraPreview();
        mDecodeLibrary.closeCamera();

    }

    @Override
    public void receivedDecodedData(String result) {
        LogUtil.se(this.getClass(), "扫码结果为:" + result);
        LogUtil.se(this.getClass(), "Scan result is:" + result);
        beepManager.playBeepSoundAndVibrate();
        sendBroadcast(result);
    }
}
