/*
 * Forwards PBOC transaction events to a single remote OnPBOCListener. A caller picks an event by
 * an int code from 0 to 12 and passes up to two payload objects whose types depend on that code.
 * notifyResult checks that a listener is set and that the code is in range, then starts a new
 * thread that casts the payloads and calls the matching listener method. initCallBack must run
 * before any event is sent, or events are logged and dropped. Codes onError, onFindingCard and
 * onTransactionResult call AppUtil.TransEnd before the listener is called.
 */
package com.tormerix.pboc;

import android.content.Intent;
import android.os.RemoteException;

import com.tormerix.aidl.OnPBOCListener;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppUtil;

import java.util.List;

/**
 * PBOC交易进程间回调数据维护类
 */
public class PbocCallbackHandler {

    // 交易过程信息回调处理相应的函数如下
    /**
     * pboc交易错误
     * 输入一个Intent对象
     */
    public static final int onError = 0;
    /**
     * 发现IC卡
     * 输入一个Integer对象和一个Intent对象
     */
    public static final int onFindingCard = 1;
    /**
     * pboc交易开始
     */
    public static final int onStartPBOC = 2;
    /**
     * 选择应用程序
     * 输入一个List对象
     */
    public static final int onSelectApplication = 3;
    /**
     * 确认CA证书
     * 输入两个string对象
     */
    public static final int onConfirmCertInfo = 4;
    /**
     * 确认卡片信息
     * 一个intent对象
     */
    public static final int onConfirmCardInfo = 5;
    /**
     * 请求输入keypad输入PIN码
     * 输入Boolean对象和Integer对象
     */
    public static final int onRequestInputPIN = 6;
    /**
     * 请求联机过程
     * 输入一个intent对象
     */
    public static final int onAARequestOnlineProcess = 7;
    /**
     * 交易结果
     * 输入两个数据对象，分别是交易结果int（对应交易的返回值）和intent对象（记录交易的部分信息）
     */
    public static final int onTransactionResult = 8;
    /**
     * 请求输入金额
     */
    public static final int onRequestAmount = 9;
    /**
     * 读取电子现金余额
     */
    public static final int onReadECBalance = 10;
    /**
     * 存放卡片离线明细数据
     */
    public static final int onReadCardOfflineRecord = 11;
    /**
     * 请求签名
     */
    public static final int onRequestSinature = 12;

    /**
     * Shared instance, created on the first getInstence call, so every caller reads and writes the
     * same listener field.
     */
    private static PbocCallbackHandler instence = null;

    /**
     * Returns the shared handler and creates it on first use.
     */
    public static PbocCallbackHandler getInstence() {
        if (instence == null) {
            instence = new PbocCallbackHandler();
        }
        return instence;
    }


    /**
     * Null until initCallBack runs. A later initCallBack replaces the listener for every event
     * sent after it.
     */
    private OnPBOCListener pboc_callback = null;

    /**
     * Passing null here makes every later notifyResult call log an error and return.
     */
    public void initCallBack(OnPBOCListener listener) {
        pboc_callback = listener;
    }

    /**
     * Use this for codes without a payload (onStartPBOC, onRequestAmount, onRequestSinature); both
     * payloads are passed as null.
     */
    public void notifyResult(final int type) {
        notifyResult(type, null, null);
    }

    /**
     * Use this for one-payload codes; the second payload is passed as null.
     */
    public void notifyResult(int type, Object object1) {
        notifyResult(type, object1, null);
    }

    /**
     * 不同交易结果
     * 输入PBOC过程中需要的一些信息
     * @param type    交易类型
     * @param object1 需要根据交易类型而改变
     * @param object2 需要根据交易类型而改变
     */
    public void notifyResult(final int type, final Object object1, final Object object2) {
        LogUtil.si(getClass(), "notifyResult:type = " + type);
        // With no listener the event is dropped, not queued, so events sent before initCallBack
        // are lost.
        if (pboc_callback == null) {
            /* 致命原因：回调接口监听为空 */
            LogUtil.se(getClass(), new Exception("notifyResult 回调监听为空，报错"));
            LogUtil.se(getClass(), new Exception("notifyResult callback listener is null，an error"));
            return;
        }
        // The check depends on the codes running without gaps from onError (0) to
        // onRequestSinature (12), so 13 and -1 are both rejected. A new code above 12 also needs
        // this bound raised.
        if (type > onRequestSinature || type < onError) {
            LogUtil.se(getClass(), new Exception("notifyResult the type error，an error"));
            return;
        }
        // 新线程处理回调
        new Thread(new Runnable() {
            // Each event runs on its own thread, so notifyResult returns at once and two events
            // sent back to back have no guaranteed order of delivery.
            public void run() {
                /* 根据id调相应的回调 */
                try {
                    // Payloads must have the types listed for each code. A wrong type throws
                    // ClassCastException, which the RemoteException handler below does not catch.
                    switch (type) {
                        /* 交易错误 */
                        case onError:
                            /* 调用交易结束 */
                            AppUtil.TransEnd();
                            // TransEnd runs before the listener, so the transaction is already
                            // closed when the listener is called.
                            pboc_callback.onError((Intent) object1);
                            break;
                        /* 读卡监听 */
                        case onFindingCard:
                            /* 调用交易结束 */
                            AppUtil.TransEnd();
                            // object1 is cast to Integer and object2 to Intent.
                            pboc_callback.onFindingCard((Integer) object1, (Intent) object2);
                            break;
                        /* pboc开始 */
                        case onStartPBOC:
                            pboc_callback.onStartPBOC();
                            break;
                        /* 选择应用程序 */
                        case onSelectApplication:
                            // The raw List is passed on with no check of its element type.
                            pboc_callback.onSelectApplication((List) object1);
                            break;
                        /* 确认CA证书信息 */
                        case onConfirmCertInfo:
                            pboc_callback.onConfirmCertInfo((String) object1, (String) object2);
                            break;
                        /* 确认发卡行信息 */
                        case onConfirmCardInfo:
                            pboc_callback.onConfirmCardInfo((Intent) object1);
                            break;
                        /* 请求输入密码 */
                        case onRequestInputPIN:
                            pboc_callback.onRequestInputPIN((Boolean) object1, (Integer) object2);
                            break;
                        /* 联机请求 */
                        case onAARequestOnlineProcess:
                            pboc_callback.onAARequestOnlineProcess((Intent) object1);
                            break;
                        /* 交易完成 */
                        case onTransactionResult:
                            /* 调用交易结束 */
                            AppUtil.TransEnd();
                            pboc_callback.onTransactionResult((Integer) object1, (Intent) object2);
                            break;
                        /* 请求输入金额 */
                        case onRequestAmount:
                            pboc_callback.onRequestAmount();
                            break;
                        /* 读电子现金余额 */
                        case onReadECBalance:
                            pboc_callback.onReadECBalance((Intent) object1);
                            break;
                        /* 读取离线记录 */
                        case onReadCardOfflineRecord:
                            pboc_callback.onReadCardOfflineRecord((Intent) object1);
                            break;
                        /* 请求输入签名 */
                        case onRequestSinature:
                            pboc_callback.onRequestSinature();
                            break;
                        // Cannot be reached, because the range check above only lets codes 0 to 12
                        // through.
                        default:
                            break;
                    }
                } catch (RemoteException e) {
                    // A failed remote call is only printed, so that event is lost with no retry.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
