/*
 * Wraps the POS SDK card manager so callers can open card channels, detect cards and exchange
 * commands with contact, contactless, ID, memory and M1 cards. The constructor reads default
 * values for RF register 0x27 from the accessory manager. Those defaults are written back whenever
 * a detection finishes. Callback-style methods register one shared EventListener and store the
 * caller's OnDetectListener in a field; the listener removes itself on the first result and
 * forwards that result. Return-style methods call detectCard with a timeout of 0 and return its
 * code. Open methods first call removeCard to unregister the listener and close all channels,
 * except those ending in NotCloseOtherCard; nowCardString holds a label of the last chosen channel
 * and is read only by log lines.
 */
package com.tormerix.services;

import android.content.Context;
import android.os.Bundle;

import com.tormerix.base.application.BaseService;
import com.tormerix.interfaces.OnApduCmdListener;
import com.tormerix.interfaces.OnDetectListener;
import com.tormerix.interfaces.OnViccTransmitListener;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppTools;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDHelper;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardInfo;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 刷卡服务实现类
 */

public class CardBinder extends BaseService {

	// 当前的类型
    private String nowCardString = "";
    // 刷卡服务类
    private PosCardManager cardManager = PosCardManager.getDefault();
    /**
     * Accessory manager used only to read and write RF registers: once in the constructor, and
     * again each time setRFRegister restores the defaults or a method writes fixed register
     * values.
     */
    private PosAccessoryManager security = PosAccessoryManager.getDefault();

    /**
     * The caller's callback for the detection in progress. Every callback-style open method
     * overwrites it, so a detection event reaches only the most recently supplied listener. It
     * stays null until the first such call.
     */
    private OnDetectListener callbacklistener = null;

    /**
     * Result of the last isCardInster() call; that method is the only place that writes it.
     */
    private boolean isCardInster = false;
    // RF寄存器 A默认值
    private int DefaultRfRegisterA = 0xF8;
    // RF寄存器 B默认值
    private int DefaultRfRegisterB = 0xF8;

    /**
     * Runs two independent try blocks, so a failure reading the RF registers does not stop the
     * detect-optimization setup, and neither failure aborts construction.
     */
    public CardBinder(Context context){
        this.androidContext = context;
        try {
            PosByteArray genRsp = new PosByteArray();// 返回获取的rf寄存器内容
            // Passing null asks for the register dump. The reply in genRsp is a nested TLV list:
            // outer objects whose values are themselves TLV lists.
            int ret = security.getRFRegister(null, genRsp);
            LogUtil.se(getClass(), "ret = " + ret);
            LogUtil.se(getClass(), "genRsp = " + BCDHelper.hex2DebugHexString(genRsp.buffer, genRsp.len));
            if(ret == 0 && genRsp.buffer != null) {
                // The outer loop walks the top-level TLV objects and parses each value as an inner
                // list; both loops stop when isValidObject() turns false after nextObject().
                PosTlv found_1 = new PosTlv(genRsp.buffer);
                while (found_1.isValidObject()) {
                    PosTlv found_2 = new PosTlv(found_1.getData());
                    while (found_2.isValidObject()) {
                        int tag = found_2.getTag();
                        // Tag 0x3d is 61 and tag 0x3e is 62, the same register groups that
                        // setRFRegister later writes (61 takes value A, 62 takes value B). Any
                        // other tag is skipped.
                        if (tag == 0x3d || tag == 0x3e) {
                            byte[] data = found_2.getData();
                            switch (tag) {
                                case 0x3d:
                                    // The value is scanned as (register, value) byte pairs, and
                                    // the pair whose first byte is 0x27 supplies the default.
                                    // Example: data {0x26,0x80,0x27,0x90}: n=0 does not match, n=2
                                    // matches, so DefaultRfRegisterA = 0x90 = 144. With an odd
                                    // length ending in 0x27, data[n+1] throws, and the catch below
                                    // keeps whatever values were already set.
                                    for (int n = 0; n < data.length; n += 2) {
                                        if ((data[n]&0xff) == 0x27) {
                                            DefaultRfRegisterA = data[n + 1]&0xff;
                                            LogUtil.se(getClass(), "DefaultRfRegisterA " + DefaultRfRegisterA);
                                        }
                                    }
                                    break;
                                case 0x3e:
                                    // Same pair scan as for tag 0x3d, but the matching value goes
                                    // to DefaultRfRegisterB, later written to group 62.
                                    for (int n = 0; n < data.length; n += 2) {
                                        if ((data[n]&0xff) == 0x27) {
                                            DefaultRfRegisterB = data[n + 1]&0xff;
                                            LogUtil.se(getClass(), "DefaultRfRegisterB " + DefaultRfRegisterB);
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Advancing is needed in both loops; without nextObject() the same object
                        // stays valid and the loop never ends.
                        found_2.nextObject();
                    }
                    found_1.nextObject();
                }
            }

        } catch (Exception ex) {
            // Any exception from the SDK call or the TLV walk lands here. Each default keeps
            // either 0xF8 or a value already parsed before the failure.
            LogUtil.se(getClass(), "RF寄存器获取异常，使用默认值");
            LogUtil.se(getClass(), "The RF register takes exception and USES the default value");
        }

        try {
            // Reflection acts only as an existence probe. Class.forName or getMethod throws when
            // the SDK's Parameters class lacks PiccCardSetDetectOptimization, so the direct call
            // below runs only when the method is present. The Method object itself is never
            // invoked.
            Class c= Class.forName("com.pos.sdk.card.PosCardManager$Parameters");
            Method m = c.getMethod("PiccCardSetDetectOptimization",boolean.class);
            LogUtil.si(getClass(), "存在PiccCardSetDetectOptimization安全类接口");
            // Parameters are changed by read-modify-write: fetch the current set, flip one option,
            // then hand the whole set back with setParameters.
            PosCardManager.Parameters params = cardManager.getParameters();
            params.PiccCardSetDetectOptimization(true);
            cardManager.setParameters(params);
        } catch (Exception e) {
            // A missing optimization interface is not fatal; the stack trace and a log line are
            // the only effects.
            e.printStackTrace();
            LogUtil.si(getClass(), "不存在PiccCardSetDetectOptimization接口");
        }
    }


    // 监听接口
    private PosCardManager.EventListener listener = new PosCardManager.EventListener(){
        // Listener shared by every callback-style detection. onCardDetected and onError each run
        // the same steps in order: restore the RF register defaults, unregister, then notify
        // callbacklistener. This makes one registration yield at most one outcome.
        @Override
        public void onCardDetected(PosCardManager posCardManager, int i) {
            // Writes the constructor-read defaults back to register 0x27 of groups 61 and 62,
            // whatever the detection changed. Group 63, written by the DESFire and ID card paths,
            // is not touched here.
            setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);
            LogUtil.si(getClass(), "onCardDetected =  "+i);
            cardManager.unregisterListener(listener);
            LogUtil.si(getClass(), "返回寻卡结果" );
            LogUtil.si(getClass(), "Return find card results" );
            // The SDK's detection value i is passed through unchanged as the success code.
            callbacklistener.onSuccess(i);
        }

        // The first code i picks the message and is forwarded as the error code; the second code
        // i1 is only logged.
        @Override
        public void onError(PosCardManager posCardManager, int i, int i1) {
            setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);
            LogUtil.si(getClass(), "onError =  " + i+" "+i1);
            cardManager.unregisterListener(listener);

            // Example: onError(.., 1, x) gives onError(1, "Find card timeout"); onError(.., 3, x)
            // gives onError(3, "Find card error").
            if(i == 1)
                callbacklistener.onError(i,"Find card timeout");
            else
                callbacklistener.onError(i,"Find card error");
        }

        @Override
        public void onInfo(PosCardManager posCardManager, int i, int i1) {
            // Info events only log. The listener stays registered, so the detection goes on to a
            // later onCardDetected or onError.
            LogUtil.si(getClass(), "onInfo =  "+i+" "+i1);

        }
    };

    /**
     * 打开psam1并寻卡方法
     * @param timeout 超时时间设置
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsamAndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openPsamAndDetect");
        // removeCard unregisters the listener and closes all channels. It has to come before
        // registerListener, because it would otherwise remove the registration just made.
        removeCard();
        cardManager.registerListener(listener);
        // The callback is stored before detectCard starts, so an event raised right away finds it
        // already set.
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam1卡
        // Slot 1 paired with open type 3 selects the psam1 contact slot. The open result is only
        // logged; detection goes ahead even if it failed.
        map.putInt("icccard-slot", 1);
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        // The caller's timeout is passed to the SDK, and the result arrives later through the
        // listener rather than through this return value.
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening" + iRet);
        nowCardString = "psam1";

        // A nonzero return means no detection is running. The listener is dropped so it does not
        // linger, and the caller's callback is not invoked in this case.
        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开psam1并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsamAndDetect() {
        LogUtil.si(getClass(), "openPsamAndDetect");
        // Return-style variant: no listener is registered and no callback stored, so the caller
        // learns only the detectCard code returned below.
        removeCard();

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam1卡
        map.putInt("icccard-slot", 1);
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        // The timeout passed is 0 rather than a caller value; the returned code is the only
        // outcome reported.
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam1";
        // With no listener to restore the registers after detection, this variant writes the
        // defaults back itself right after detectCard.
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开psam2并寻卡方法
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsam2AndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openPsam2AndDetect");
        // Same sequence as the psam1 callback variant; only the slot number (2) and the
        // nowCardString label differ.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam2卡
        map.putInt("icccard-slot", 2);
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening  " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam2";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开psam2并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsam2AndDetect() {
        LogUtil.si(getClass(), "openPsam2AndDetect");
        // Return-style psam2 variant: slot 2, timeout 0, registers restored inline, detectCard
        // code returned.
        removeCard();

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam2卡
        map.putInt("icccard-slot", 2);
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam2";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }
    
    /**
     * 打开psam1，波特率38400并寻卡方法
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsamAndDetectBy38400(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openPsamAndDetectBy38400");
        // Same as openPsamAndDetect with a baud rate entry added to the open bundle. The label
        // "psam138400" records both the slot and the rate.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam1卡
        map.putInt("icccard-slot", 1);
        map.putInt("icccard-baudrate", 19);//19 对应 38400bps
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam138400";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开psam1，波特率38400并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsamAndDetectBy38400() {
        LogUtil.si(getClass(), "openPsamAndDetectBy38400");
        // Return-style psam1 detection at the higher baud rate; it differs from
        // openPsamAndDetect() only in the baud rate entry and the label.
        removeCard();

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam1卡
        map.putInt("icccard-slot", 1);
        map.putInt("icccard-baudrate", 19);//19 对应 38400bps
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam138400";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开psam2，波特率38400并寻卡方法
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsam2AndDetectBy38400(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openPsam2AndDetectBy38400");
        // psam2 counterpart of the 38400 callback variant; label "psam238400".
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam2卡
        map.putInt("icccard-slot", 2);
        map.putInt("icccard-baudrate", 19);//19 对应 38400bps
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam238400";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开psam2，波特率38400并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsam2AndDetectBy38400() {
        LogUtil.si(getClass(), "openPsam2AndDetectBy38400");
        // Return-style psam2 detection at the higher baud rate.
        removeCard();

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式psam2卡
        map.putInt("icccard-slot", 2);
        map.putInt("icccard-baudrate", 19);//19 对应 38400bps
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam238400";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开M1卡并寻卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openM1AndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openM1AndDetect");
        // M1 detection opens type 11 with an empty bundle. The same bundle object then gets
        // picccard-mode 109 and is reused for detectCard, so open sees no keys and detect sees
        // one.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        // The open result is logged but not checked.
        int ret = cardManager.open(11, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        map.putInt("picccard-mode", 109);
        int iRet = cardManager.detectCard(map, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开M1卡并寻卡
     */
    @android.webkit.JavascriptInterface
    public int openM1AndDetect() {
        LogUtil.si(getClass(), "openM1AndDetect");
        removeCard();

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        // The return-style form passes null instead of an empty bundle to open. The separate
        // bundle built above is used only for detectCard.
        int ret = cardManager.open(11, null);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        map.putInt("picccard-mode", 109);
        int iRet = cardManager.detectCard(map, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开M1_DESFire卡并寻卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openM1DesfireAndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openM1AndDetect");
        // DESFire detection opens type 3 without a slot entry, then writes a fixed value to
        // register group 63. Contactless mode is given as the string "m", not an integer.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        int ret = cardManager.open(3, map);
        // The write happens between open and detectCard. The restore done by the listener or
        // setRFRegister covers only groups 61 and 62, so this group 63 value stays in place
        // afterwards.
        security.setRFRegister(63, 0, 0x08);			// 设置RF寄存器
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        map.putString("picccard-mode", "m");
        int iRet = cardManager.detectCard(map, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        // The label is "M1", the same one the plain M1 methods use.
        nowCardString = "M1";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开M1_DESFire卡并寻卡
     */
    @android.webkit.JavascriptInterface
    public int openM1DesfireAndDetect() {
        LogUtil.si(getClass(), "openM1AndDetect");
        removeCard();

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        int ret = cardManager.open(3, null);
        // Return-style DESFire variant: open(3, null), group 63 write, detect with timeout 0, then
        // groups 61 and 62 restored.
        security.setRFRegister(63, 0, 0x08);			// 设置RF寄存器

        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        map.putString("picccard-mode", "m");
        int iRet = cardManager.detectCard(map, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开CPU卡以及各种非接卡并寻卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openCPUAndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openCPUAndDetect");
        // Opens contact slot 0 and detects with picccard-mode "a,b,m", so the detect bundle covers
        // contact and several contactless modes in one call.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式ic卡
        map.putInt("icccard-slot", 0);
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        // Here the mode is a comma-separated string, unlike the integer modes (0, 109) used by the
        // psam and M1 methods.
        detectmap.putString("picccard-mode", "a,b,m");
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "cpu";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开CPU卡以及各种非接卡并寻卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openAllAndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openCPUAndDetect");
        // Opens type 7 with an empty bundle and detects with contactless mode "a,b,m" only; no
        // icccard-reset-after-detect key is set. The label is the same "cpu" as openCPUAndDetect.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        int ret = cardManager.open(7, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putString("picccard-mode", "a,b,m");
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "cpu";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开CPU卡以及各种非接卡并寻卡
     */
    @android.webkit.JavascriptInterface
    public int openCPUAndDetect() {
        LogUtil.si(getClass(), "openCPUAndDetect2");
        // Return-style CPU variant. Unlike the other return-style methods, it leaves nowCardString
        // unchanged and logs nothing after detectCard.
        removeCard();


        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式ic卡
        map.putInt("icccard-slot", 0);
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putString("picccard-mode", "a,b,m");
        int iRet = cardManager.detectCard(detectmap, 0);
        // Registers are restored before the code is returned, as in the other return-style
        // methods.
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开身份证通道并寻卡方法
     */
    @android.webkit.JavascriptInterface
    public void openIDCardAndDetect(final int timeout, OnDetectListener listener) {
        LogUtil.si(getClass(), "openIDCardAndDetect");
        // The listener parameter is the caller's OnDetectListener and shadows the shared field.
        // Nothing is registered with the card manager; every result is reported by direct calls on
        // this thread. The method blocks until success, failure or timeout.
        removeCard();
        int ret = -1;
        Bundle params = new Bundle();
        Bundle map = new Bundle();
        map.putInt("picccard-mode", 1);
        // Opens type 2 with an empty bundle. On failure the caller gets onError(-1, ...) with the
        // SDK code appended to the message, and no commands are sent.
        ret = cardManager.open(2, params);
        if(ret != 0){
            listener.onError(-1,"The read card module opens failure！"+ ret);
            return ;
        }
        // Fixed RF register writes on groups 62 and 63. The later restore puts group 62's register
        // 0x27 back to its default; the other two writes stay.
        security.setRFRegister(62, 0x26, 0x80);
        security.setRFRegister(62, 0x27, 0x00);
        security.setRFRegister(63, 0x00, 0x100);

        PosByteArray newBuffer = new PosByteArray();
        // First of three fixed commands. stringToBcd's second argument equals the hex string's
        // length in digits (66 here, then 10, 22 and 14 below), giving half that many bytes.
        byte cmd1[] = BCDHelper.stringToBcd("610400019E10620400019E106301026601096704000002006801356901206A0101", 66);
        LogUtil.si(getClass(), "第一条指令为 " +BCDHelper.hex2DebugHexString(cmd1,cmd1.length)) ;
        LogUtil.si(getClass(), "The first instruction is " +BCDHelper.hex2DebugHexString(cmd1,cmd1.length));
        // The same newBuffer is reused as the reply buffer for every later command, so after each
        // call it holds only the latest reply.
        ret = cardManager.PiccCardTransmitCmd(cmd1,newBuffer);
        LogUtil.si(getClass(), "第一条指令值" + ret) ;
        LogUtil.si(getClass(), "The first instruction value " + ret);
        LogUtil.si(getClass(), "第一条指令返回长度 "+ newBuffer.len);
        LogUtil.si(getClass(), "The first instruction returns the length " + newBuffer.len);
        LogUtil.si(getClass(), "第一条指令返回 "+BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));
        LogUtil.si(getClass(), "The first directive returns " + BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));

        if(ret == 0){
               long time = System.currentTimeMillis();
               // Polls the second command back to back until it returns 0 or AppTools.isTimeout
               // reports that timeout has elapsed since time. Each failed attempt repeats the
               // whole step.
               while(true) {
                   byte cmd2[] = BCDHelper.stringToBcd("6403050000", 10);
                   ret = cardManager.PiccCardTransmitCmd(cmd2, newBuffer);
                   LogUtil.si(getClass(), "第二条指令值" + ret) ;
                   LogUtil.si(getClass(), "The second instruction value " + ret);
                   LogUtil.si(getClass(), "The second instruction returns " + BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));
                   if(ret == 0){
                       byte cmd3[] = BCDHelper.stringToBcd("64091D0000000000080108", 22);
                       ret = cardManager.PiccCardTransmitCmd(cmd3, newBuffer);
                       LogUtil.si(getClass(), "第三条指令值" + ret) ;
                       LogUtil.si(getClass(), "The third instruction value " + ret);
                       LogUtil.si(getClass(), "第三条指令返回 "+BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));
                       LogUtil.si(getClass(), "The third instruction returns " + BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));
                       // onSuccess(2) is called only when the third command also returns 0. If it
                       // fails, the loop still breaks and the caller receives neither onSuccess
                       // nor onError.
                       if(ret == 0){
                           listener.onSuccess(2);
                       }
                       break;
                   }else if(AppTools.isTimeout(time, timeout)) {
                       LogUtil.si(getClass(), "searchCard brgin timeout:");
                       // A timeout is reported as code -4, separate from the -1 used for open or
                       // first-command failures.
                       listener.onError(-4,"Identity card finder time out!");
                       break;
                   }
               }
        }else{
            listener.onError(-1,"Identity card search failed!"+ ret);
        }

    }

    /**
     * 打开身份证通道并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openIDCardAndDetect() {
        LogUtil.si(getClass(), "openIDCardAndDetect");
        // Return-style ID card setup: it runs only the open, the register writes and the first
        // command. The polling steps are left to DetectIdCard, which must be called afterwards.
        removeCard();
        int ret = -1;
        Bundle params = new Bundle();
        Bundle map = new Bundle();
        map.putInt("picccard-mode", 1);
        ret = cardManager.open(2, params);
        if(ret != 0){
            // An open failure gives -1 regardless of the SDK's code; otherwise the first command's
            // code is returned.
            return  -1;
        }
        security.setRFRegister(62, 0x26, 0x80);
        security.setRFRegister(62, 0x27, 0x00);
        security.setRFRegister(63, 0x00, 0x100);

        PosByteArray newBuffer = new PosByteArray();
        byte cmd1[] = BCDHelper.stringToBcd("610400019E10620400019E106301026601096704000002006801356901206A0101", 66);
        LogUtil.si(getClass(), "第一条指令为 " +BCDHelper.hex2DebugHexString(cmd1,cmd1.length)) ;
        LogUtil.si(getClass(), "The first instruction is  " +BCDHelper.hex2DebugHexString(cmd1,cmd1.length));
        ret = cardManager.PiccCardTransmitCmd(cmd1,newBuffer);
        LogUtil.si(getClass(), "第一条指令值" + ret) ;
        LogUtil.si(getClass(), "The first instruction value is " + ret);
        LogUtil.si(getClass(), "第一条指令返回长度 "+ newBuffer.len);
        LogUtil.si(getClass(), "The first instruction returns the length " + newBuffer.len);
        LogUtil.si(getClass(), "第一条指令返回 "+BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));
        LogUtil.si(getClass(), "The first instruction to return " + BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));

        return ret;
    }

    /**
     * 寻卡接口， 需先执行openIDCardAndDetect，再调用此方法，否则返回错误
     */
    @android.webkit.JavascriptInterface
    public int DetectIdCard(){
        // Tries the second and third ID card commands once each, with no retry loop. It returns 2
        // (the same code the callback form passes to onSuccess) only when both return 0; any
        // failure code is replaced by -1.
        LogUtil.si(getClass(), "DetectIdCard");
        int ret = -1;
        PosByteArray newBuffer = new PosByteArray();

        byte cmd2[] = BCDHelper.stringToBcd("6403050000", 10);
        ret = cardManager.PiccCardTransmitCmd(cmd2,newBuffer);
        LogUtil.si(getClass(), "第二条指令值" + ret) ;
        LogUtil.si(getClass(), "The second instruction value " + ret);
        LogUtil.si(getClass(), "The second instruction returns " + BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));

        if(ret == 0){
            byte cmd3[] = BCDHelper.stringToBcd("64091D0000000000080108", 22);
            ret = cardManager.PiccCardTransmitCmd(cmd3, newBuffer);
            LogUtil.si(getClass(), "第三条指令值" + ret) ;
            LogUtil.si(getClass(), "The third instruction value " + ret);
            LogUtil.si(getClass(), "第三条指令返回 "+BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));
            LogUtil.si(getClass(), "The third instruction returns " + BCDHelper.bcdToString(newBuffer.buffer,0,newBuffer.len));

            if(ret == 0){
               return 2;
            }
        }
        return -1;
    }

    /**
     * 获取身份证UID
     */
    public byte[] getIdCardUid(){

        // Sends one fixed command. On success it returns newBuffer.buffer as it is, without
        // cutting it to newBuffer.len; on failure it returns null.
        PosByteArray newBuffer = new PosByteArray();

        byte cmd2[] = BCDHelper.stringToBcd("64050036000008",14);
        if(cardManager.PiccCardTransmitCmd(cmd2,newBuffer) == 0)
            return newBuffer.buffer;
        return null;
    }

    /**
     * 打开磁条卡通道并寻M1卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openM1_MagAndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openM1_MagAndDetect");
        // Opens type 6 with magcard-fetch-data-type 1, then detects with a fresh bundle holding
        // picccard-mode 109 (the M1 mode). The open options therefore do not carry into
        // detectCard.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        map.putInt("magcard-fetch-data-type", 1);
        int ret = cardManager.open(6, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        map = new Bundle();
        map.putInt("picccard-mode", 109);
        int iRet = cardManager.detectCard(map, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1mag";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开磁条卡通道并寻M1卡
     */
    @android.webkit.JavascriptInterface
    public int openM1_MagAndDetect() {
        LogUtil.si(getClass(), "openM1_MagAndDetect");
        // Return-style M1 plus magnetic stripe variant; label "M1mag".
        removeCard();


        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        map.putInt("magcard-fetch-data-type", 1);
        int ret = cardManager.open(6, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        map = new Bundle();
        map.putInt("picccard-mode", 109);
        int iRet = cardManager.detectCard(map, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1mag";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }
    
    /**
     * 尝试打开psam1而不关闭其他卡片通道并寻卡方法
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsamAndDetectNotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // NotCloseOtherCard variants skip removeCard and open, so channels opened earlier stay as
        // they are. The detect options match those of the psam2 and 38400 variants; only the
        // nowCardString label differs among the four.
        LogUtil.si(getClass(), "openPsamAndDetectNotCloseOtherCard");
        // Without a prior removeCard, a listener left registered by an earlier detection is
        // registered again here.
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam1";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 尝试打开psam1而不关闭其他卡片通道并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsamAndDetectNotCloseOtherCard() {
        // Return-style form: detect with timeout 0, label "psam1", registers restored, code
        // returned.
        LogUtil.si(getClass(), "openPsamAndDetectNotCloseOtherCard");

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam1";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 尝试打开psam2而不关闭其他卡片通道并寻卡方法
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsam2AndDetectNotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // Same detect options as openPsamAndDetectNotCloseOtherCard; only the label "psam2"
        // differs.
        LogUtil.si(getClass(), "openPsam2AndDetectNotCloseOtherCard");
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam2";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 尝试打开psam2而不关闭其他卡片通道并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsam2AndDetectNotCloseOtherCard() {
        // Return-style counterpart; label "psam2".
        LogUtil.si(getClass(), "openPsam2AndDetectNotCloseOtherCard");

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam2";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 尝试打开psam1，波特率38400而不关闭其他卡片通道并寻卡方法
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsamAndDetectBy38400NotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // No baud rate entry is passed here, because nothing is opened; the "38400" part is
        // recorded only in the label "psam138400".
        LogUtil.si(getClass(), "openPsamAndDetectBy38400NotCloseOtherCard");
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam138400";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 尝试打开psam1，波特率38400而不关闭其他卡片通道并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsamAndDetectBy38400NotCloseOtherCard() {
        // Return-style counterpart; label "psam138400".
        LogUtil.si(getClass(), "openPsamAndDetectBy38400NotCloseOtherCard");

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam138400";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 尝试打开psam2，波特率38400而不关闭其他卡片通道并寻卡方法
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openPsam2AndDetectBy38400NotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // As above for psam2; the label "psam238400" is the only difference.
        LogUtil.si(getClass(), "openPsam2AndDetectBy38400NotCloseOtherCard");
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam238400";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 尝试打开psam2，波特率38400而不关闭其他卡片通道并寻卡方法
     * @return
     */
    @android.webkit.JavascriptInterface
    public int openPsam2AndDetectBy38400NotCloseOtherCard() {
        // Return-style counterpart; label "psam238400".
        LogUtil.si(getClass(), "openPsam2AndDetectBy38400NotCloseOtherCard");

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "psam238400";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开M1卡而不关闭其他卡片通道并寻卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openM1AndDetectNotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // Unlike the other NotCloseOtherCard methods, this one calls open(3) with an empty bundle
        // before detecting, and its result is neither logged nor checked.
        LogUtil.si(getClass(), "openM1AndDetectNotCloseOtherCard");
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        cardManager.open(3, map);

        // 进行寻卡
        map = new Bundle();
        map.putInt("picccard-mode", 109);
        int iRet = cardManager.detectCard(map, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开M1卡而不关闭其他卡片通道并寻卡
     */
    @android.webkit.JavascriptInterface
    public int openM1AndDetectNotCloseOtherCard() {
        // The return-style form does not call open, and it adds icccard-reset-after-detect 0 to
        // the M1 mode 109, which the callback form leaves out.
        LogUtil.si(getClass(), "openM1AndDetectNotCloseOtherCard");

        // 进行寻卡
        Bundle map = new Bundle();
        map.putInt("picccard-mode", 109);
        map.putInt("icccard-reset-after-detect", 0);
        int iRet = cardManager.detectCard(map, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 打开CPU卡而不关闭其他卡片通道并寻卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openIccAndDetectNotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // The detect bundle holds only icccard-reset-after-detect, with no contactless mode entry;
        // label "cpu".
        LogUtil.si(getClass(), "openIccAndDetectNotCloseOtherCard");
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 进行寻卡
        Bundle map = new Bundle();
        map.putInt("icccard-reset-after-detect", 0);
        int iRet = cardManager.detectCard(map, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "cpu";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开CPU卡而不关闭其他卡片通道并寻卡
     */
    @android.webkit.JavascriptInterface
    public int openIccAndDetectNotCloseOtherCard() {
        // Return-style counterpart with timeout 0.
        LogUtil.si(getClass(), "openIccAndDetectNotCloseOtherCard");

        // 进行寻卡
        Bundle map = new Bundle();
        map.putInt("icccard-reset-after-detect", 0);
        int iRet = cardManager.detectCard(map, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "cpu";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

        /**
         * 打开非接卡而不关闭其他卡片通道并寻卡
         * @param timeout
         * @param callbacklistener
         */
    @android.webkit.JavascriptInterface
    public void openPiccAndDetectNotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // Detects with picccard-mode 0 only. The label stays "cpu", the same one used for contact
        // detection.
        LogUtil.si(getClass(), "openPiccAndDetectNotCloseOtherCard");
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 进行寻卡
        Bundle map = new Bundle();
        map.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(map, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "cpu";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 打开非接卡而不关闭其他卡片通道并寻卡
     */
    @android.webkit.JavascriptInterface
    public int openPiccAndDetectNotCloseOtherCard() {
        // Return-style counterpart with timeout 0.
        LogUtil.si(getClass(), "openPiccAndDetectNotCloseOtherCard");

        // 进行寻卡
        Bundle map = new Bundle();
        map.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(map, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "cpu";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }

    /**
     * 不关闭其他卡片通道寻M1卡（磁条卡模式）
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openM1_MagAndDetectNotCloseOtherCard(final int timeout, OnDetectListener callbacklistener) {
        // Detects with M1 mode 109 and label "M1mag", without the magnetic stripe open that
        // openM1_MagAndDetect performs.
        LogUtil.si(getClass(), "openM1_MagAndDetectNotCloseOtherCard");
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;
        // 进行寻卡
        Bundle map = new Bundle();
        map.putInt("picccard-mode", 109);
        int iRet = cardManager.detectCard(map, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1mag";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }

    /**
     * 不关闭其他卡片通道寻M1卡（磁条卡模式）
     */
    @android.webkit.JavascriptInterface
    public int openM1_MagAndDetectNotCloseOtherCard() {
        // Return-style counterpart with timeout 0.
        LogUtil.si(getClass(), "openM1_MagAndDetectNotCloseOtherCard");

        // 进行寻卡
        Bundle map = new Bundle();
        map.putInt("picccard-mode", 109);
        int iRet = cardManager.detectCard(map, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "M1mag";
        setRFRegister(DefaultRfRegisterA, DefaultRfRegisterB);

        return iRet;
    }
    
    /**
     * 选择磁条卡通道，成功返回true
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean selectMag(){
    	// The select methods call switchCard with a fixed channel code (4 here; 3, 0, 1 and 2
    	// below). nowCardString changes only when switchCard returns 0, so a failed switch leaves
    	// the previous label.
    	LogUtil.si(getClass(), "selectMag");
    	Bundle params = new Bundle();
    	int iRet = cardManager.switchCard(4, params);
    	if(iRet != 0)
    		return false;
    	
    	nowCardString = "mag";
    	return true;
    }
    
    /**
     * 选择非接卡通道，成功返回true
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean selectPicc(){
    	LogUtil.si(getClass(), "selectPicc");
	   	Bundle params = new Bundle();
	   	// Channel code 3; label "cpupicc".
	   	int iRet = cardManager.switchCard(3, params);
	   	if(iRet != 0)
	   		return false;
	   	
	   	nowCardString = "cpupicc";
	   	return true;
    }
    
    /**
     * 选择CPU卡通道，成功返回true
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean selectCpu(){
    	LogUtil.si(getClass(), "selectCpu");
	   	Bundle params = new Bundle();
	   	// Channel code 0, the same slot number openCPUAndDetect opens; label "cpu".
	   	int iRet = cardManager.switchCard(0, params);
	   	if(iRet != 0)
	   		return false;
	   	
	   	nowCardString = "cpu";
	   	return true;
    }
    
    /**
     * 选择psam1通道，成功返回true
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean selectPsam(){
    	LogUtil.si(getClass(), "selectPsam");
    	Bundle params = new Bundle();
    	// Channel code 1, matching icccard-slot 1 used when opening psam1.
    	int iRet = cardManager.switchCard(1, params);
    	if(iRet != 0)
    		return false;
    	
    	nowCardString = "psam1";
    	return true;
    }
    
    /**
     * 选择psam1通道，波特率38400，成功返回true
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean selectPsamBy38400(){
    	LogUtil.si(getClass(), "selectPsamBy38400");
    	Bundle params = new Bundle();
    	// Same switch as selectPsam, plus the baud rate value 19 used by the 38400 open methods.
    	params.putInt("icccard-baudrate", 19);
    	int iRet = cardManager.switchCard(1, params);
    	if(iRet != 0)
    		return false;
    	
    	nowCardString = "psam138400";
    	return true;
    }
    
    /**
     * 选择psam2通道，成功返回true
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean selectPsam2(){
    	LogUtil.si(getClass(), "selectPsam2");
		Bundle params = new Bundle();
		// Channel code 2, matching icccard-slot 2 used when opening psam2.
		int iRet = cardManager.switchCard(2, params);
		if(iRet != 0)
			return false;
		
		nowCardString = "psam2";
		return true;
    }
    
    /**
     * 选择psam2通道，波特率38400，成功返回true
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean selectPsam2By38400(){
    	LogUtil.si(getClass(), "selectPsam2By38400");
		Bundle params = new Bundle();
		// psam2 switch with baud rate value 19; label "psam238400".
		params.putInt("icccard-baudrate", 19);
		int iRet = cardManager.switchCard(2, params);
		if(iRet != 0)
			return false;
		
		nowCardString = "psam238400";
		return true;
    }


    /**
     * ic卡发送apdu指令
     * @param cmd
     * @param mListener
     */
    @android.webkit.JavascriptInterface
    public void transmitApduToCard(byte[] cmd, OnApduCmdListener mListener) {
        // A null cmd throws NullPointerException at cmd.length before anything is sent. On
        // success, the listener gets the whole apdu holder and the raw buffer of resp_data.
        // onError receives no code, so the SDK's failure value is visible only in the log.
        PosByteArray apdu = new PosByteArray();
        PosByteArray resp_data = new PosByteArray();
        LogUtil.si(getClass(), ">>>>  apdu with " + nowCardString);
        int ret = cardManager.transmitApduToCard(cmd, cmd.length, apdu, resp_data);
        LogUtil.si(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0){
            mListener.onSuccess(apdu,resp_data.buffer);
        }else{
            mListener.onError();
        }
    }

    /**
     * ic卡发送apdu指令
     * @param cmd
     */
    @android.webkit.JavascriptInterface
    public com.tormerix.define.ApduResult transmitApduToCard(byte[] cmd) {
        // The same transmit as the callback form. Both output holders are wrapped in an
        // ApduResult; null is returned on any nonzero code.
        PosByteArray apdu = new PosByteArray();
        PosByteArray resp_data = new PosByteArray();
        LogUtil.si(getClass(), ">>>>  apdu with " + nowCardString);
        int ret = cardManager.transmitApduToCard(cmd, cmd.length, apdu, resp_data);
        LogUtil.si(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0){
            return new com.tormerix.define.ApduResult(apdu,resp_data);
        }
        return null;
    }

    // 发送EMVGETDATA指令
    public byte[] EmvGetData(int tag) {
        // Builds a four-byte command from 0x80, 0xCA and the tag's high and low bytes; bits above
        // 16 are dropped by the byte casts. Example: tag 0x1234 gives {0x80,0xCA,0x12,0x34}, and a
        // one-byte tag such as 0x42 gives {0x80,0xCA,0x00,0x42}.
        byte[] cmdbuf = {(byte) 0x80, (byte) 0xCA, (byte) (tag >> 8), (byte) tag};
        LogUtil.se(getClass(), "[EmvGetData]:cmdbuf " + BCDHelper.hex2DebugHexString(cmdbuf, cmdbuf.length));

        com.tormerix.define.ApduResult apduResult = transmitApduToCard(cmdbuf);
        if (apduResult != null) {
            LogUtil.se(getClass(), "[EmvGetData]:apduResult " + BCDHelper.hex2DebugHexString(apduResult.getRep().buffer, apduResult.getRep().len));
            // Bytes 0 and 1 of the reply are skipped and byte 2 is read as the value length, so
            // replies shorter than 3 bytes yield null.
            if (apduResult.getRep().len < 3) {
                return null;
            }
            int tag_len = apduResult.getRep().buffer[2] & 0xff;
            // Checks that the stated length fits. Example: rep len 7 with buffer[2]=4 gives 3+4=7,
            // so four bytes from index 3 are copied; buffer[2]=5 gives 8 > 7, so null is returned.
            if (3 + tag_len > apduResult.getRep().len) {
                return null;
            }
            byte[] ucResponseData = new byte[tag_len];
            System.arraycopy(apduResult.getRep().buffer, 3, ucResponseData, 0, tag_len);
            return ucResponseData;
        }
        return null;
    }

    /**
     * 获取当前寻到的卡信息
     * @param cardinfo
     * @return
     */
    @android.webkit.JavascriptInterface
    public int getCardInfoList(List<PosCardInfo> cardinfo){
        // Direct pass-through; the SDK fills the caller's list and its return code is returned
        // unchanged.
        return cardManager.getCardInfoList(cardinfo);
    }

    /**
     * 获取当前寻到的卡信息
     * @param index
     * @param cardinfo
     * @return
     */
    @android.webkit.JavascriptInterface
    public int getCardInfo(int index,PosCardInfo cardinfo){
        // Direct pass-through for a single entry chosen by index.
        return cardManager.getCardInfo(index,cardinfo);
    }


    /**
     * 获取身份证信息
     * @param sIDCardInfo
     * @return
     */
    @android.webkit.JavascriptInterface
    public int getIdCardInfo(PosByteArray sIDCardInfo){
        // Direct pass-through of the ID card information call into the caller's holder.
        return cardManager.SidCardGetSidInfo(sIDCardInfo);
    }

    /**
     * 身份证发送指令
     * @param cmd
     * @param mListener
     */
    @android.webkit.JavascriptInterface
    public void transmitApduToIdCard(byte[] cmd, OnApduCmdListener mListener) {
        // ID card command via SidCardTransmitCmd. The listener receives null as its second
        // argument because this channel has no separate response-data holder.
        PosByteArray apdu = new PosByteArray();
        LogUtil.si(getClass(), ">>>>  apdu with " + nowCardString);
        int ret = cardManager.SidCardTransmitCmd(cmd, apdu);
        LogUtil.si(getClass(), "transmitApduToIdCard = " + ret);
        if (ret == 0){
            mListener.onSuccess(apdu,null);
        }else{
            mListener.onError();
        }
    }

    /**
     * 身份证发送指令
     * @param cmd
     */
    @android.webkit.JavascriptInterface
    public PosByteArray transmitApduToIdCard(byte[] cmd) {
        // Return form: the reply holder on code 0, null otherwise.
        PosByteArray apdu = new PosByteArray();
        LogUtil.si(getClass(), ">>>>  apdu with " + nowCardString);
        int ret = cardManager.SidCardTransmitCmd(cmd, apdu);
        LogUtil.si(getClass(), "transmitApduToIdCard = " + ret);
        if (ret == 0){
            return apdu;
        }
        return null;
    }

    /**
     * M1卡密钥认证
     * @param uKeyType 密码类型 KEY_A / KEY_B
     * @param uBlock 需要认证的块号
     * @param uKey 认证密钥
     * @param uUID 卡片序列号
     * @return
     */
    @android.webkit.JavascriptInterface
    public int M1CardKeyAuth(int uKeyType, int uBlock, byte[] uKey, byte[] uUID){
        // Thin wrappers over the SDK's M1 calls; arguments and return codes pass through
        // unchanged.
        return cardManager.M1CardKeyAuth(uKeyType,uBlock,uKey,uUID);
    }


    /**
     * M1卡 读块
     * Read m1 Card Block
     * @param uBlockNumber 需要读取的块地址
     * @param sBlockValue value
     * @return
     */
    @android.webkit.JavascriptInterface
    public int M1CardReadBlock(int uBlockNumber,PosByteArray sBlockValue){
        // The SDK writes the block contents into the caller's sBlockValue.
        return cardManager.M1CardReadBlock(uBlockNumber,sBlockValue);
    }

    /**
     * M1卡 写块
     * WriteCardBlock
     * @param uBlockNumber 需要写入的块地址
     * @param sBlockValue value
     * @return
     */
    @android.webkit.JavascriptInterface
    public int M1CardWriteBlock(int uBlockNumber,byte[] sBlockValue){
        return cardManager.M1CardWriteBlock(uBlockNumber,sBlockValue);
    }

    /**
     * M1卡值块操作
     * @param mode 操作类型
     * @param uTargetBlock 块地址
     * @param uSourceBlockNumber 源块地址
     * @param uBlockValue 值
     * @return
     */
    @android.webkit.JavascriptInterface
    public int M1CardOperateBlock(int mode,int uTargetBlock, int uSourceBlockNumber, int uBlockValue){
        // mode, both block numbers and the value go straight to the SDK.
        return cardManager.M1CardOperateBlock(mode,uTargetBlock,uSourceBlockNumber,uBlockValue);
    }
    
    /**
     *  打开 VICC 非接，ISO15693标准
     *
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openVicc(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openVicc");
        // Opens type 2, the same code openIDCardAndDetect uses, and registers the listener, but
        // never calls detectCard. The listener remains registered until a later removeCard or
        // until it receives a detection or error event.
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        int ret = cardManager.open(2, map);
        LogUtil.si(getClass(), "open VICC " + ret);

        nowCardString = "Iso15693";
    }

    /**
     *  VICC 非接，ISO15693标准 发送指令
     */
    @android.webkit.JavascriptInterface
    public void DetectISO15963CardAndTransmit(final int flags, byte[] cmd, OnViccTransmitListener callbacklistener){
        // flags and cmd go straight to ViccCardTransmitCmd; only a 0 return reaches onSuccess.
        PosByteArray adpu = new PosByteArray();
        int ret = cardManager.ViccCardTransmitCmd(flags, cmd, adpu);
        LogUtil.si(getClass(), "DetectISO15963CardAndTransmit = " + ret);
        if (ret == 0){
            callbacklistener.onSuccess(adpu);
        }else{
            callbacklistener.onError();
        }
    }
    
    /**
     * 打开存储器卡(AT24Cxx/SLE44xx)并寻卡
     * @param timeout
     * @param callbacklistener
     */
    @android.webkit.JavascriptInterface
    public void openMemoryAndDetect(final int timeout, OnDetectListener callbacklistener) {
        LogUtil.si(getClass(), "openMemoryAndDetect");
        // Opens type 8 and detects with an empty bundle, so no slot or mode options are given;
        // label "Memory".
        removeCard();
        cardManager.registerListener(listener);
        this.callbacklistener = callbacklistener;

        // 打开对应我的卡片通道
        Bundle map = new Bundle();
        int ret = cardManager.open(8, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        int iRet = cardManager.detectCard(detectmap, timeout);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "Memory";

        if (iRet != 0){
            cardManager.unregisterListener(listener);
        }
    }
    
    /**
     * Memory card（AT24Cxx/SLE44xx）发送apdu指令
     * @param cmd
     * @param mListener
     */
    @android.webkit.JavascriptInterface
    public void transmitApduToMemoryCard(byte[] cmd, OnApduCmdListener mListener) {
        // Memory card command. As with ID cards, the second onSuccess argument is null.
        PosByteArray apdu = new PosByteArray();
        LogUtil.si(getClass(), ">>>>  apdu with " + nowCardString);
        int ret = cardManager.MemoryCardTransmitCmd(cmd, apdu);
        LogUtil.si(getClass(), "transmitApduToMemoryCard = " + ret);
        if (ret == 0){
            mListener.onSuccess(apdu,null);
        }else{
            mListener.onError();
        }
    }

    /**
     * Memory card（AT24Cxx/SLE44xx）发送apdu指令
     * @param cmd
     */
    @android.webkit.JavascriptInterface
    public PosByteArray transmitApduToMemoryCard(byte[] cmd) {
        // Return form: the reply holder on code 0, null otherwise.
        PosByteArray apdu = new PosByteArray();
        LogUtil.si(getClass(), ">>>>  apdu with " + nowCardString);
        int ret = cardManager.MemoryCardTransmitCmd(cmd, apdu);
        LogUtil.si(getClass(), "transmitApduToMemoryCard = " + ret);
        if (ret == 0){
            return apdu;
        }
        return null;
    }

    /**
     * 校验4442卡密码
     * @param cmd 密码数据
     * @return
     * @throws Exception
     */
    @android.webkit.JavascriptInterface
    public boolean VerifyMemory4442(byte[] cmd) throws Exception {
        LogUtil.si(getClass(), "VerifyMemory4442 :" + BCDHelper.hex2DebugHexString(cmd, cmd.length));

        // Builds a TLV request in a 1024-byte scratch buffer. Each TLVAppend call writes at offset
        // len_buf and returns the new total, which is passed as the next offset. The 4442 methods
        // share tag 0x10=7, and tag 0x11 selects the operation: 4 here, 5 update, 2 read, 3 write,
        // 6 query.
        PosByteArray apdu = new PosByteArray();
        byte[] buf = new byte[1024];
        int len_buf = 0;
        /*密码验证command*/
        len_buf = AppUtil.TLVAppend((short)0x10,new byte[]{7},0,buf, 0,1);
        len_buf = AppUtil.TLVAppend((short)0x11,new byte[]{4},0,buf, len_buf,1);
        byte[] instrData = new byte[cmd.length];
        // The password bytes are copied before being appended as tag 0x17, the data tag also used
        // by writeMemory4442.
        System.arraycopy(cmd, 0, instrData, 0, cmd.length);
        len_buf = AppUtil.TLVAppend((short)0x17, instrData,0, buf, len_buf, instrData.length);

        LogUtil.si(getClass(), ">>>>  cmd " + BCDHelper.hex2DebugHexString(buf, len_buf));
        // The request is trimmed to len_buf bytes so the SDK receives only the encoded TLVs, not
        // the rest of the 1024-byte scratch buffer.
        byte[] real_buf = new byte[len_buf];
        System.arraycopy(buf, 0, real_buf, 0, len_buf);

        // Only the return code decides the result; the reply in apdu is not examined.
        int ret = cardManager.MemoryCardTransmitCmd(real_buf, apdu);
        LogUtil.si(getClass(), "MemoryCardTransmitCmd = " + ret);
        if( ret == 0) return true;
        else return false;
    }

    /**
     * 修改4442卡密码
     * @param cmd 新密码数据
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean updateMemory4442(byte[] cmd) {
        LogUtil.si(getClass(), "updateMemory4442 :" + BCDHelper.hex2DebugHexString(cmd, cmd.length));

        // Same layout as VerifyMemory4442 with operation 5. The new password bytes go in tag 0x17.
        PosByteArray apdu = new PosByteArray();
        byte[] buf = new byte[1024];
        int len_buf = 0;
        /*修改密码区command*/
        len_buf = AppUtil.TLVAppend((short)0x10,new byte[]{(byte)0x07},0,buf, 0,1);
        len_buf = AppUtil.TLVAppend((short)0x11,new byte[]{5},0,buf, len_buf,1);
        byte[] instrData = new byte[cmd.length];
        System.arraycopy(cmd, 0, instrData, 0, cmd.length);
        len_buf = AppUtil.TLVAppend((short)0x17, instrData,0, buf, len_buf, instrData.length);

        LogUtil.si(getClass(), ">>>>  cmd " + BCDHelper.hex2DebugHexString(buf, len_buf));
        byte[] real_buf = new byte[len_buf];
        System.arraycopy(buf, 0, real_buf, 0, len_buf);

        int ret = cardManager.MemoryCardTransmitCmd(real_buf, apdu);
        LogUtil.si(getClass(), "MemoryCardTransmitCmd = " + ret);
        if( ret == 0) return true;
        else return false;
    }

    /**
     * 读数据 不能超过256
     * read
     * @param mOffset
     * @param mLen
     * @param base
     * @return
     */
    @android.webkit.JavascriptInterface
    public byte[] readMemory4442(int mOffset,int mLen,int base){
        LogUtil.si(getClass(), "readMemory4442  readoffset:" + mOffset + " len:" + mLen + " area:" + base);
        // Lengths of 256 or more are refused with null, so mLen fits in the single byte written to
        // tag 0x16 (at most 255).
        if(mLen >= 256){
            LogUtil.si(getClass(), "ReadMemory4442 error，Read the data length can't more than 256 bytes");
            return null;
        }

        PosByteArray apdu = new PosByteArray();

        byte[] buf = new byte[1024];
        int len_buf = 0;
        len_buf = AppUtil.TLVAppend((short)0x10,new byte[]{(byte)0x07},0,buf, 0,1);
        len_buf = AppUtil.TLVAppend((short)0x11,new byte[]{(byte)0x02},0,buf, len_buf,1);
        // The area goes in tag 0x12 and the offset in tag 0x15, each cast to one byte. Values
        // above 255 wrap: offset 300 is sent as 44.
        len_buf = AppUtil.TLVAppend((short)0x12,new byte[]{(byte)base},0,buf, len_buf,1);
        len_buf = AppUtil.TLVAppend((short)0x15,new byte[]{(byte)mOffset},0,buf, len_buf,1);
        len_buf = AppUtil.TLVAppend((short)0x16,new byte[]{(byte)mLen},0,buf, len_buf,1);

        LogUtil.si(getClass(), ">>>>  cmd " + BCDHelper.hex2DebugHexString(buf, len_buf));
        byte[] real_buf = new byte[len_buf];
        System.arraycopy(buf, 0, real_buf, 0, len_buf);
        int ret = cardManager.MemoryCardTransmitCmd(real_buf, apdu);
        LogUtil.si(getClass(), "MemoryCardTransmitCmd = " + ret);
        if (ret == 0){
            // The whole reply buffer is returned without cutting it to apdu.len.
            return apdu.buffer;
        }
        return null;
    }

    /**
     * 写数据， 不能超过256字节
     * @param mOffset
     * @param mdata
     * @param base
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean writeMemory4442(int mOffset,byte[] mdata,int base){
        LogUtil.si(getClass(), "writeMemory4442  writeoffset:" + mOffset + " area:" + base + " writedata:" +  BCDHelper.hex2DebugHexString(mdata, mdata.length));

        // Data of 256 bytes or more returns false before anything is sent. No length tag is added;
        // the length is carried by the 0x17 data itself.
        if(mdata.length >= 256){
            LogUtil.si(getClass(), "readMemory4442出错，写数据长度不能超过256字节");
            LogUtil.si(getClass(), "readMemory4442 error，Write data length can't more than 256 bytes");
            return false;
        }

        PosByteArray apdu = new PosByteArray();
        byte[] buf = new byte[1024];
        int len_buf = 0;
        len_buf = AppUtil.TLVAppend((short)0x10,new byte[]{(byte)0x07},0,buf, 0,1);
        len_buf = AppUtil.TLVAppend((short)0x11,new byte[]{(byte)0x3},0,buf, len_buf,1);
        len_buf = AppUtil.TLVAppend((short)0x12,new byte[]{(byte)base},0,buf, len_buf,1);
        // As in readMemory4442, the offset is cast to a single byte, so values above 255 wrap
        // around.
        len_buf = AppUtil.TLVAppend((short)0x15,new byte[]{(byte)mOffset},0,buf, len_buf,1);
        byte[] instrData = new byte[mdata.length];
        System.arraycopy(mdata, 0, instrData, 0, mdata.length);
        len_buf = AppUtil.TLVAppend((short)0x17, instrData,0, buf, len_buf, instrData.length);

        LogUtil.si(getClass(), ">>>>  cmd " + BCDHelper.hex2DebugHexString(buf, len_buf));
        byte[] real_buf = new byte[len_buf];
        System.arraycopy(buf, 0, real_buf, 0, len_buf);
        int ret = cardManager.MemoryCardTransmitCmd(real_buf, apdu);
        LogUtil.si(getClass(), "MemoryCardTransmitCmd = " + ret);
        if (ret == 0){
            return true;
        }
        return false;
    }

    /**
     * 查询密码剩余次数
     * @return
     */
    @android.webkit.JavascriptInterface
    public int pacMemory4442(){
        LogUtil.si(getClass(), "pacMemory4442:");

        PosByteArray apdu = new PosByteArray();

        byte[] buf = new byte[1024];
        int len_buf = 0;
        len_buf = AppUtil.TLVAppend((short)0x10,new byte[]{(byte)0x07},0,buf, 0,1);
        // The query has only the two header tags (0x10 and 0x11=6), with no area, offset or data.
        len_buf = AppUtil.TLVAppend((short)0x11,new byte[]{(byte)0x6},0,buf, len_buf,1);
        LogUtil.si(getClass(), ">>>>  cmd " + BCDHelper.hex2DebugHexString(buf, len_buf));
        byte[] real_buf = new byte[len_buf];
        System.arraycopy(buf, 0, real_buf, 0, len_buf);
        int ret = cardManager.MemoryCardTransmitCmd(real_buf, apdu);
        LogUtil.si(getClass(), "MemoryCardTransmitCmd = " + ret);
        if (ret == 0){
            // The first reply byte is returned as a signed byte. Values 0x80 to 0xFF come back
            // negative: 0xFF yields -1, the same value as a failed transmit.
            return apdu.buffer[0];
        }
        return -1;
    }

    /**
     * 设置apdu超时时间的指令
     * @return
     */
    @android.webkit.JavascriptInterface
    private PosByteArray setApduTime(){
        // Sends a fixed five-byte command over the ID card channel and returns the reply holder on
        // code 0, otherwise null.
        LogUtil.si(getClass(), "setApduTime:");

        PosByteArray apdu = new PosByteArray();

        // 0x67 0x03 0x1F 0xFE 0x00
        byte[] buf = new byte[]{(byte)0x67,(byte)0x03,(byte)0x1F,(byte)0xFE,(byte)0x00};
        LogUtil.si(getClass(), ">>>>  cmd " + BCDHelper.hex2DebugHexString(buf, buf.length));
        int ret = cardManager.SidCardTransmitCmd(buf, apdu);
        LogUtil.si(getClass(), "SidCardTransmitCmd = " + ret);
        if (ret == 0){
            return apdu;
        }
        return null;
    }

    /**
     * resetCard
     * @return
     */
    @android.webkit.JavascriptInterface
    public int resetCard(){
        // Direct pass-through; returns the SDK's reset code.
        return cardManager.resetCard();
    }
    
    /**
     * 关闭所有通道
     * @return
     */
    @android.webkit.JavascriptInterface
    public int removeCard(){
       // Unregistering first stops a pending detection from calling back after its channel is
       // closed. The returned code is close()'s; callers that run it as a setup step ignore it.
       cardManager.unregisterListener(listener);
       return cardManager.close();
    }

    /**
     * 是否有卡插入
     * @return
     */
    @android.webkit.JavascriptInterface
    public boolean isCardInster(){
        LogUtil.si(getClass(), "isCardInster");


        // Probes for a card by closing everything, opening contact slot 0 and running a detect
        // with timeout 0. The channel is left open with label "cpu", and the RF registers are not
        // restored as they are in the return-style open methods.
        removeCard();
        // 打开对应我的卡片通道
        Bundle map = new Bundle();//打开接触式ic卡
        map.putInt("icccard-slot", 0);
        int ret = cardManager.open(3, map);
        LogUtil.si(getClass(), "open卡片监听 " + ret);
        LogUtil.si(getClass(), "Open card listening " + ret);

        // 进行寻卡
        Bundle detectmap = new Bundle();
        detectmap.putInt("icccard-reset-after-detect", 0);
        detectmap.putInt("picccard-mode", 0);
        int iRet = cardManager.detectCard(detectmap, 0);
        LogUtil.si(getClass(), "detectCard卡片监听 " + iRet);
        LogUtil.si(getClass(), "DetectCard card listening " + iRet);
        nowCardString = "cpu";

        // Only a code of 1 or more counts as inserted. Example: 1 gives true, while 0 and any
        // negative code give false.
        if(iRet >= 1){
            isCardInster = true;
        }else{
            isCardInster = false;
        }

        return isCardInster;
    }

    /**
     * 设置RF寄存器，在打开非接和非接寻卡后使用
     * @param RegA
     * @param RegB
     */
    @android.webkit.JavascriptInterface
    public void setRFRegister(int RegA,int RegB){
        // Writes register 0x27 of group 61 to RegA and of group 62 to RegB. These are the same
        // register and groups (tags 0x3d/0x3e) that the constructor reads its defaults from.
        security.setRFRegister(61, 0x27,RegA);
        security.setRFRegister(62, 0x27,RegB);
    }

    /**
     * 设置刷卡对象
     * @param servers
     */
    @android.webkit.JavascriptInterface
    public void setParams(PosCardManager.Parameters servers){
        // Passes straight to the SDK; pairs with getParams for the same read-modify-write the
        // constructor does.
        cardManager.setParameters(servers);
    }

    /**
     * 获取刷卡对象
     * @return
     */
    @android.webkit.JavascriptInterface
    public PosCardManager.Parameters getParams(){
       // Returns the SDK's current parameter object as is; changes to it take effect through
       // setParams.
       return  cardManager.getParameters();
    }


}
