/*
 * Exposes a POS printer to JavaScript and binder callers, and sends each print either straight to
 * the PosPrinter SDK or through PrintService, depending on GlobalTransData's special-font flag.
 * When the flag is set, a JSON job is split into AIDLPrintModel tasks. PrintModel turns each task
 * into text or image entries in the printer cache, and PosPrinter.print starts the job; when the
 * flag is clear, PrintJsonFactory and printParams feed PrintService instead. On the SDK path,
 * printer events arrive on mPrintEventListener, are mapped to numeric error codes and are
 * forwarded through printerListener to the OnPrinterListener last stored in printer_callback. The
 * constructor opens printer 0 and registers a receiver that reopens it when the underlying service
 * reconnects, while setPrintStepEnable turns key-press paper feed off while a job runs and back on
 * when the SDK reports the end or an error.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.GlobalDef;
import com.tormerix.define.PrinterInfo;
import com.tormerix.log.LogUtil;
import com.tormerix.models.AIDLPrintModel;
import com.tormerix.models.AIDLPrintTaskManager;
import com.tormerix.printService.PrintJsonFactory;
import com.tormerix.printService.PrintParams;
import com.tormerix.printService.PrintService;
import com.tormerix.utils.FileOperate;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.SaveBitmap;
import com.tormerix.verify.DataVerify;
import com.pos.sdk.printer.PosPrintStateInfo;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one open PosPrinter handle shared by every method. Many methods dereference mPosPrinter
 * without a null check, so they rely on the constructor, selectPosPrinter or the reconnect
 * receiver having opened a printer first.
 */
public class PrinterBinder extends BaseService {
    private static String TAG = "AIDLPrinterService";

    /**
     * Codes handed to onError: -40002 for no paper, -40003 for overheat, and -40005 for invalid
     * print JSON or an unmapped printer state. The battery case uses the literal -40006.
     */
    public final static int PRINTER_ERROR_NO_PAPER = -40002;
    public final static int PRINTER_ERROR_OVER_HEAT = -40003;
    public final static int PRINTER_ERROR_OTHER = -40005;
    /**
     * Replaced by print, printNoFeed, beginPrint and refreshCallBack, so whichever of these ran
     * last receives every later SDK event, including events from a job started earlier.
     */
    private OnPrinterListener printer_callback = null;
    /**
     * Cached description of the current printer: built lazily from printer 0 by
     * getPrinterInfoForNow and overwritten by selectPosPrinter.
     */
    private PrinterInfo mPrinterInfo = null;
    /**
     * Formatting state used only on the PrintService path. setParameters and setLineSpace write
     * its format, alignment and line space; getParameters, addText and addBitMap read them.
     */
    private PrintParams printParams = new PrintParams(1, 0, 10);

    //定义打印回调接口
    private interface PrinterListener {
        /**
         * Internal event contract between the SDK listener and the caller's OnPrinterListener;
         * onError receives one of the PRINTER_ERROR_ codes or -40006.
         */
        public void onStart();

        public void onFinish();

        public void onError(int arg0, String arg1);
    }

    //打印回调
    private PrinterListener printerListener = new PrinterListener() {
        // Each callback reads printer_callback at call time, so a listener swapped in by
        // refreshCallBack gets the remaining events of a running job; with no listener the event
        // is dropped without logging.
        @Override
        public void onStart() {
            if (printer_callback != null) {
                LogUtil.si(getClass(), "printerListener.onStart");
                printer_callback.onStart();
            }
        }

        @Override
        public void onFinish() {
            if (printer_callback != null) {
                LogUtil.si(getClass(), "printerListener.onFinish");
                printer_callback.onFinish();
            }
        }

        @Override
        public void onError(int error, String message) {
            if (printer_callback != null) {
                LogUtil.si(getClass(), "printerListener.onError:" + error + ":" + message);
                printer_callback.onError(error, message);
            }
        }
    };

    /**
     * 打印机状态查询
     */
    private class PrintStatus {
        /**
         * Reads the SDK print state into mStatus on each isBusy call. getErrorCode and getErrorMsg
         * report the value from the last isBusy, so before the first call they return 0 and "An
         * unknown error".
         */
        private PosPrintStateInfo statInfo = null;
        private int mStatus = 0;

        public int getErrorCode() {
            return mStatus;
        }

        public String getErrorMsg() {
            return getPrinterErrorDetail(mStatus);
        }

        public boolean isBusy() {
            statInfo = new PosPrintStateInfo();
            mPosPrinter.getPrintStateInfo(statInfo);
            mStatus = statInfo.mState;
            // States 0 and 1 count as idle; any other value, such as 3 ("Printing") or 4 ("Printer
            // needs paper"), is reported as busy, so out-of-paper and overheat also read as busy.
            if (mStatus != 1 && mStatus != 0) {
                LogUtil.si(getClass(), "打印机正忙! mStatus = " + mStatus + " details = " + getPrinterErrorDetail(mStatus));
                LogUtil.si(getClass(), "The printer is busy! mStatus = " + mStatus + " details = " + getPrinterErrorDetail(mStatus));
                return true;
            }
            return false;
        }

        /**
         * Maps states 2 to 5 to text; every other value, including the idle states 0 and 1, falls
         * to "An unknown error".
         */
        public String getPrinterErrorDetail(int status) {
            String details = "";
            switch (status) {
                case 4:
                    details = "Printer needs paper";
                    break;

                case 5:
                    details = "Printer overheat";
                    break;

                case 2:
                    details = "It's typesetting";
                    break;

                case 3:
                    details = "Printing";
                    break;

                default:
                    details = "An unknown error";
                    break;
            }
            return details;
        }
    }

    /**
     * Field initializers, including mPosPrinter = null and myReceiver, run before this body even
     * though they are declared further down. The null check therefore passes on every new
     * instance, and the receiver object already exists when it is registered.
     */
    public PrinterBinder(Context base) {
        this.androidContext = base;

        if (mPosPrinter == null) {
            printerNum = PosPrinter.getNumberOfPrinters();
            if (printerNum > 0) {
                LogUtil.si(getClass(), "打印机数量为:" + printerNum);
                LogUtil.si(getClass(), "The number of printers is:" + printerNum);
                // 使用默认打印机就是 index 0
                PosPrinterInfo info = new PosPrinterInfo();
                PosPrinter.getPrinterInfo(0, info);
                // The X pixel width is only logged, and only when it differs from 1048575; the
                // value has no other effect.
                if (info.mPixelX != 1048575) {
                    LogUtil.si(getClass(), "获取打印机X轴像素点长度为" + info.mPixelX);
                    LogUtil.si(getClass(), "Get the printer X axis pixel point length " + info.mPixelX);
                }
                // With zero printers this line is skipped and mPosPrinter stays null until
                // selectPosPrinter or the reconnect receiver opens one.
                mPosPrinter = PosPrinter.open(0);
            } else {
                LogUtil.se(getClass(), "无打印机！请检查设备！");
                LogUtil.se(getClass(), "No printer!Please check the equipment!");
            }
        }

        //注册底层服务重连广播监听
        IntentFilter localIntentFilter = new IntentFilter();
        // Each new PrinterBinder registers its own receiver on base; on every reconnect broadcast
        // it reopens printer 0.
        localIntentFilter.addAction("com.pos.action.RECONNECT_POS_SERVICE");
        base.registerReceiver(myReceiver, localIntentFilter);
    }

    /**
     * Builds the info from printer 0 only on the first call and returns that same object
     * afterwards; once selectPosPrinter has filled mPrinterInfo, this returns the selected
     * printer's data instead.
     */
    public PrinterInfo getPrinterInfoForNow() {
        if (mPrinterInfo == null) {
            mPrinterInfo = new PrinterInfo();
            PosPrinterInfo info = new PosPrinterInfo();
            PosPrinter.getPrinterInfo(0, info);
            mPrinterInfo.setType(info.mType);
            mPrinterInfo.setName(info.mName);
            mPrinterInfo.setMac(info.mAddress);
            mPrinterInfo.setId(0);
        }
        return mPrinterInfo;
    }

    //获取打印机数量
    public int getPrinterNum() {
        // Queries the SDK on each call without updating printerNum, so the bound used by
        // selectPosPrinter is not refreshed here.
        return PosPrinter.getNumberOfPrinters();
    }

    //获取打印机信息
    public List<PrinterInfo> getPrinterInfo() {
        // Returns null rather than an empty list when no printer is found, and refreshes
        // printerNum as a side effect. For example, with 2 printers the list holds ids 0 and 1,
        // and selectPosPrinter then accepts indexes up to 1.
        List<PrinterInfo> printerInfos = new ArrayList<PrinterInfo>();
        printerNum = PosPrinter.getNumberOfPrinters();
        if (printerNum > 0) {
            LogUtil.si(getClass(), "getNumberOfPrinters numOfPrinter= " + printerNum);
            for (int i = 0; i < printerNum; i++) {
                PosPrinterInfo info = new PosPrinterInfo();
                PrinterInfo pi = new PrinterInfo();
                PosPrinter.getPrinterInfo(i, info);
                LogUtil.si(getClass(), "i = " + i + ", info= " + info.toString());
                pi.setType(info.mType);
                pi.setName(info.mName);
                pi.setMac(info.mAddress);
                pi.setId(i);
                printerInfos.add(pi);
            }
        } else {
            return null;
        }
        return printerInfos;
    }

    //指定当前使用的打印机
    public boolean selectPosPrinter(int index) {
        // The bound comes from printerNum as last set by the constructor or getPrinterInfo; with
        // printerNum 2, index 2 is rejected because 2 > 1.
        if (index > printerNum - 1) {
            LogUtil.se(getClass(), "选择打印机索引溢出，设备打印机数目为" + printerNum + "选择索引不能大于" + (printerNum - 1) + "选择索引" + index);
            LogUtil.se(getClass(), "Select printer index overflow，the number of equipment printers is " + printerNum + "select the index cannot be greater than " + (printerNum - 1) + "choose the index " + index);
            return false;
        }
        // The current handle is released before the new one is opened, so if the open fails no
        // handle exists until the fallback below opens printer 0.
        if (mPosPrinter != null) {
            LogUtil.si(getClass(), "release PosPrinter!");
            mPosPrinter.release();
            mPosPrinter = null;
        }

        LogUtil.si(getClass(), "selectPosPrinter [" + index + "]");
        mPosPrinter = PosPrinter.open(index);
        if (mPrinterInfo == null) {
            mPrinterInfo = new PrinterInfo();
        }
        PosPrinterInfo info = new PosPrinterInfo();
        if (mPosPrinter != null) {
            PosPrinter.getPrinterInfo(index, info);
            mPrinterInfo.setType(info.mType);
            mPrinterInfo.setName(info.mName);
            mPrinterInfo.setMac(info.mAddress);
            mPrinterInfo.setId(index);
        } else {
            // Falls back to printer 0 when the requested index cannot be opened. It returns false
            // even though a handle now exists, and mPrinterInfo then describes printer 0.
            mPosPrinter = PosPrinter.open(0);
            PosPrinter.getPrinterInfo(0, info);
            mPrinterInfo.setType(info.mType);
            mPrinterInfo.setName(info.mName);
            mPrinterInfo.setMac(info.mAddress);
            mPrinterInfo.setId(0);
            return false;
        }
        return true;
    }

    //打印函数1
    @JavascriptInterface
    public void print(final String json,final Bitmap[] bitmap,final OnPrinterListener listener) throws Exception {
        // Returns at once; the job runs on a new thread and results arrive only through listener.
        // Holding the AIDLPrintTaskManager class lock makes concurrent print and printNoFeed jobs
        // run one after another, since the task list and the bitmap index are shared.
        new Thread(new Runnable() {
            @Override
            public void run() {
              synchronized (AIDLPrintTaskManager.class) {
                //打印报文入库
                GlobalTransData.getInstance().vData.printStr = json;
                //入库
                ServiceManager.getInstence().verifyPrint(GlobalTransData.getInstance().vData.toPString());
                // The raw JSON is first stored in vData and the serialized record is passed to
                // verifyPrint. Key-press paper feed is then switched off for the job; the SDK's
                // finish or error events, or a JSON error, switch it back on.
                setPrintStepEnable(false);
                printer_callback = listener;
                try {
                    // With the special-font flag clear, the whole job goes to PrintService, which
                    // is given the callback directly. The return still runs the finally block, so
                    // the task list is cleared and index is reset.
                    if (!GlobalTransData.getInstance().getSpecialFont()) {
                        PrintJsonFactory pf = new PrintJsonFactory(json, bitmap);
                        pf.AddToPrintService(printParams);
                        PrintService.getInstance().print(printer_callback);
                        return;
                    }
                    // Expects a top-level "spos" array, for example {"spos":[{...},{...}]}, which
                    // yields two tasks numbered 0 and 1. A missing key or non-JSON text throws
                    // JSONException, which reports PRINTER_ERROR_OTHER and re-enables key feed.
                    Jpaser = new JSONObject(json);
                    LogUtil.si(getClass(), "-------获取打印单元数据------");
                    LogUtil.si(getClass(), "-------Gets the print cell data------");
                    // spos
                    JSONArray jarray = Jpaser.getJSONArray("spos");
                    for (int index = 0; index < jarray.length(); index++) {
                        LogUtil.si(getClass(), "获取第" + (index + 1) + "JSON数据");
                        LogUtil.si(getClass(), "Get the " + (index + 1) + " JSON data");
                        // Each array element is cast to JSONObject and wrapped together with its
                        // position in the array.
                        AIDLPrintTaskManager.addTask(new AIDLPrintModel(
                                (JSONObject) jarray.opt(index), index));
                    }
                    // Cleaning the cache first drops anything left from an earlier job or from
                    // addText and addBitMap calls, so only this JSON's entries print. The listener
                    // is registered on every job, so a handle reopened by the receiver still
                    // reports to mPrintEventListener.
                    LogUtil.si(getClass(), "-------开始打印数据------");
                    LogUtil.si(getClass(), "-------Start printing data------");
                    //打印机先清空打印缓存
                    mPosPrinter.cleanCache();
                    //设置打印监听回调
                    mPosPrinter.setOnEventListener(mPrintEventListener);
                    //开始组织打印数据
                    for (int i = 0; i < AIDLPrintTaskManager.getTaskSize(); i++) {
                        // Tasks are added in array order, so the printout follows the "spos"
                        // order, and image tasks take entries from the bitmap array in the order
                        // they appear.
                        LogUtil.si(getClass(), "组织第" + (i + 1) + "条打印数据");
                        LogUtil.si(getClass(), "Organizing the " + (i + 1) + " print data");
                        AIDLPrintModel model = AIDLPrintTaskManager.getTask(i);
                        PrintModel(model, bitmap);
                    }

                    //打印数据添加完毕清空任务队列
                    AIDLPrintTaskManager.clearTask();
                    //添加完数据 标志清空图片次数计数
                    index = 0;
                    // Resets the bitmap cursor so the next job starts from bitmap[0]; the finally
                    // block repeats the reset to cover the error path.
                    LogUtil.si(getClass(), "-------onStart()------");
                    // onStart fires only after the cache is built and before print, so a job that
                    // fails on its JSON never sends onStart.
                    printerListener.onStart();
                    LogUtil.si(getClass(), "-------组织feedline------");
                    LogUtil.si(getClass(), "-------Organization feedline------");
                    // The bottom feed is three newlines plus feedlineNum more; feedlineNum 2 gives
                    // five newlines, and 0 or a negative value gives three.
                    feedline = "\n\n\n";
                    for (int i = 0; i < feedlineNum; i++) {
                        feedline += "\n";
                    }
                    mPosPrinter.addTextToCurCache(feedline);
                    // Completion and printer errors arrive later through mPrintEventListener, not
                    // as a result of this call.
                    LogUtil.si(getClass(), "-------Print()------");
                    //开始走打印
                    mPosPrinter.print();

                } catch (JSONException e) {
                    e.printStackTrace();
                    setPrintStepEnable(true);
                    printerListener.onError(PRINTER_ERROR_OTHER, "Invalid print data");
                } finally {
                    AIDLPrintTaskManager.clearTask();
                    index = 0;
                }
              }
            }
        }).start();
    }

    //打印函数2
    @JavascriptInterface
    public void printNoFeed(final String json,final Bitmap[] bitmap,final OnPrinterListener listener) throws Exception {
        // Same flow as print, but no trailing newlines are added to the cache, so feedlineNum has
        // no effect on this path.
        new Thread(new Runnable() {
            @Override
            public void run() {
              synchronized (AIDLPrintTaskManager.class) {
                //打印报文入库
                GlobalTransData.getInstance().vData.printStr = json;
                //入库
                ServiceManager.getInstence().verifyPrint(GlobalTransData.getInstance().vData.toPString());

                setPrintStepEnable(false);
                printer_callback = listener;
                try {
                    if (!GlobalTransData.getInstance().getSpecialFont()) {
                        PrintJsonFactory pf = new PrintJsonFactory(json, bitmap);
                        pf.AddToPrintService(printParams);
                        PrintService.getInstance().print(printer_callback);
                        return;
                    }
                    Jpaser = new JSONObject(json);
                    LogUtil.si(getClass(), "-------获取打印单元数据------");
                    LogUtil.si(getClass(), "-------Gets the print cell data------");
                    // spos
                    JSONArray jarray = Jpaser.getJSONArray("spos");
                    for (int index = 0; index < jarray.length(); index++) {
                        LogUtil.si(getClass(), "获取第" + (index + 1) + "JSON数据");
                        LogUtil.si(getClass(), "Get the " + (index + 1) + " JSON data");
                        AIDLPrintTaskManager.addTask(new AIDLPrintModel(
                                (JSONObject) jarray.opt(index), index));
                    }
                    LogUtil.si(getClass(), "-------开始打印数据------");
                    LogUtil.si(getClass(), "-------Start printing data------");
                    //打印机先清空打印缓存
                    mPosPrinter.cleanCache();
                    //设置打印监听回调
                    mPosPrinter.setOnEventListener(mPrintEventListener);
                    //开始组织打印数据
                    for (int i = 0; i < AIDLPrintTaskManager.getTaskSize(); i++) {
                        LogUtil.si(getClass(), "组织第" + (i + 1) + "条打印数据");
                        LogUtil.si(getClass(), "Organizing the " + (i + 1) + " print data");
                        AIDLPrintModel model = AIDLPrintTaskManager.getTask(i);
                        PrintModel(model, bitmap);
                    }

                    //打印数据添加完毕清空任务队列
                    AIDLPrintTaskManager.clearTask();
                    //添加完数据 标志清空图片次数计数
                    index = 0;
                    LogUtil.si(getClass(), "-------onStart()------");
                    printerListener.onStart();
                    LogUtil.si(getClass(), "-------Print()------");
                    //开始走打印
                    mPosPrinter.print();

                } catch (JSONException e) {
                    e.printStackTrace();
                    setPrintStepEnable(true);
                    printerListener.onError(PRINTER_ERROR_OTHER, "Invalid print data");
                } finally {
                    AIDLPrintTaskManager.clearTask();
                    index = 0;
                }
              }
            }
        }).start();
    }


    //设置底部需要进纸的行数
    @JavascriptInterface
    public void printBottomFeedLine(int num) throws Exception {
        // Only stored here; it is read when print builds its feed string, not by printNoFeed or
        // beginPrint.
        feedlineNum = num;

    }

    //组织打印数据
    @JavascriptInterface
    public void PrintModel(AIDLPrintModel model, Bitmap[] bitmapplus) {
        // Adds one task to the SDK cache: content type 1 is text, 2 is a bitmap from the array, 3
        // is a barcode image path and 4 is a QR image path, and any other type adds nothing. The
        // parameters are edited and pushed back with setParameters before each add, so font
        // settings left by one task stay in force for later tasks unless they are set again.
        PosPrinter.Parameters parameters = mPosPrinter.getParameters();
        PosPrintStateInfo mPosPrintStateInfo = new PosPrintStateInfo();
        //PrintType 1 表示text; 2 表示jpg;3 表示barcode;4 表示qrcode
        switch (model.getContentType()) {
            //PrintType 1 表示text;
            case 1:
                LogUtil.si(getClass(), "-------增加文本打印数据------");
                LogUtil.si(getClass(), "-------Add text print data------");
                LogUtil.si(getClass(), "-------设置字体大小:" + model.getSize());
                LogUtil.si(getClass(), "-------Set font size:" + model.getSize());
                parameters.setFontSize(model.getSize());
                // The height reported to DataVerify is size × 4/3 in integer math: size 24 reports
                // 32, and size 20 reports 26 because 80/3 truncates.
                DataVerify.getInstance().verifyPrint(model.getSize() * 4 / 3);
                LogUtil.si(getClass(), "-------增加文本打印数据1------");
                LogUtil.si(getClass(), "-------Add text print data1------");
                LogUtil.si(getClass(), "加粗 = " + model.getBold());
                LogUtil.si(getClass(), "bold = " + model.getBold());
                LogUtil.si(getClass(), "斜体 = " + model.getItalic());
                LogUtil.si(getClass(), "italics= " + model.getItalic());
                // Effect codes are 3 for bold italic, 1 for bold, 2 for italic and 0 for normal;
                // setParameters treats 1 and 3 as bold when it picks a format.
                if (model.getBold() && model.getItalic()) {
                    LogUtil.si(getClass(), "加粗斜体 ");
                    LogUtil.si(getClass(), "Bold italic ");
                    parameters.setFontEffet(3);
                } else if (model.getBold() && !model.getItalic()) {
                    LogUtil.si(getClass(), "加粗");
                    LogUtil.si(getClass(), "bold");
                    parameters.setFontEffet(1);
                } else if (model.getItalic() && !model.getBold()) {
                    LogUtil.si(getClass(), "斜体");
                    LogUtil.si(getClass(), "italic");
                    parameters.setFontEffet(2);
                } else {
                    LogUtil.si(getClass(), "正常");
                    LogUtil.si(getClass(), "normal");
                    parameters.setFontEffet(0);
                }
                //按位置对齐 5 左 6 居中 7 右
                switch (model.getPosition()) {
                    // Positions 5, 6 and 7 map to SDK alignment 0, 1 and 2; text with any other
                    // position prints left-aligned.
                    case 5:
                        parameters.setPrintAlign(0);
                        mPosPrinter.setParameters(parameters);
                        //打印左对齐文本
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), "left");
                        break;
                    case 6:
                        parameters.setPrintAlign(1);
                        mPosPrinter.setParameters(parameters);
                        //打印居中文本
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), "center");
                        break;
                    case 7:
                        parameters.setPrintAlign(2);
                        mPosPrinter.setParameters(parameters);
                        //打印右对齐文本
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), "right");
                        break;
                    default:
                        parameters.setPrintAlign(0);
                        mPosPrinter.setParameters(parameters);
                        //打印左对齐文本
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), "left");
                        break;
                }
                break;
            //PrintType 2 表示jpg;
            case 2:
                LogUtil.si(getClass(), "-------增加JPG图片数据------");
                LogUtil.si(getClass(), "-------Add JPG image data------");
                // index is advanced before use, so the first image task takes bitmap[0] and the
                // second takes bitmap[1]. When the array is null, exhausted or holds null at that
                // slot, the task adds nothing and index does not move.
                if (bitmapplus != null && index < bitmapplus.length && bitmapplus[index] != null) {
                    index++;
                    // getFixedBitmap returns a width that is a multiple of 8, which lets the width
                    // check below pass for these images.
                    Bitmap emptyBitmap = getFixedBitmap(bitmapplus[index - 1]);
                    int bmpwidth = emptyBitmap.getWidth();

                    DataVerify.getInstance().verifyPrint(emptyBitmap.getHeight() * 4 / 3);
                    SaveBitmap saveBitmap = new SaveBitmap();
                    // The scaled image is written to a file, and the SDK receives a path built
                    // from the same counter, so the second image becomes .../jpg2.bmp. jpg_url is
                    // static and is rewritten before each use.
                    saveBitmap.saveBmp(emptyBitmap, "jpg" + index + ".bmp");
                    jpg_url = "/sdcard/com.android.cuppos_aidl/sign/sign/jpg" + index + ".bmp";
                    LogUtil.si(getClass(), "路径:" + jpg_url + " 宽度为:" + bmpwidth);
                    // Images whose width is not a multiple of 8, and image tasks whose position is
                    // not 5, 6 or 7, add nothing; this differs from text, which defaults to left.
                    LogUtil.si(getClass(), "path:" + jpg_url + " width is:" + bmpwidth);
                    //宽度为8的倍数打印
                    if (bmpwidth % 8 == 0) {
                        //按位置对齐 5 左 6 居中 7 右
                        switch (model.getPosition()) {
                            case 5:
                                parameters.setPrintAlign(0);
                                mPosPrinter.setParameters(parameters);
                                //打印左对齐图片
                                mPosPrinter.addBmpToCurCache(jpg_url);
                                break;
                            case 6:
                                parameters.setPrintAlign(1);
                                mPosPrinter.setParameters(parameters);
                                //打印居中图片
                                mPosPrinter.addBmpToCurCache(jpg_url);
                                break;
                            case 7:
                                parameters.setPrintAlign(2);
                                mPosPrinter.setParameters(parameters);
                                //打印右对齐图片
                                mPosPrinter.addBmpToCurCache(jpg_url);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            //PrintType 3 表示barcode;
            case 3:
                LogUtil.si(getClass(), "-------增加一维码图片数据------");
                LogUtil.si(getClass(), "-------Add one-dimensional image data------");
                LogUtil.si(getClass(), "路径:" + model.getContent() + " 宽度为:" + model.getSize());
                LogUtil.si(getClass(), "path:" + model.getContent() + " width is:" + model.getSize());
                // For barcodes the content is an image path; the height estimate uses getHeight,
                // while the width check uses getSize. A size of 384 passes, while 380 is skipped
                // without any report.
                DataVerify.getInstance().verifyPrint(model.getHeight() * 4 / 3);
                int bmpwidth = model.getSize();
                //宽度为8的倍数打印
                if (bmpwidth % 8 == 0) {
                    //按位置对齐 5 左 6 居中 7 右
                    switch (model.getPosition()) {
                        case 5:
                            parameters.setPrintAlign(0);
                            mPosPrinter.setParameters(parameters);
                            //打印左对齐图片
                            mPosPrinter.addBmpToCurCache(model.getContent());
                            break;
                        case 6:
                            parameters.setPrintAlign(1);
                            mPosPrinter.setParameters(parameters);
                            //打印居中图片
                            mPosPrinter.addBmpToCurCache(model.getContent());
                            break;
                        case 7:
                            parameters.setPrintAlign(2);
                            mPosPrinter.setParameters(parameters);
                            //打印右对齐图片
                            mPosPrinter.addBmpToCurCache(model.getContent());
                            break;
                        default:
                            break;
                    }
                }
                break;
            //PrintType 4 表示qrcode;
            case 4:
                LogUtil.si(getClass(), "-------增加二维码图片数据------");
                LogUtil.si(getClass(), "-------Add two-dimensional image data------");
                LogUtil.si(getClass(), "路径:" + model.getContent() + " 宽度为:" + model.getSize());
                LogUtil.si(getClass(), "path:" + model.getContent() + " width is:" + model.getSize());
                // Unlike the barcode case, both the height estimate and the width check here use
                // size.
                DataVerify.getInstance().verifyPrint(model.getSize() * 4 / 3);
                // This reuses the bmpwidth declared in the barcode case, which Java allows because
                // all cases of a switch share one block scope.
                bmpwidth = model.getSize();
                //宽度为8的倍数打印
                if (bmpwidth % 8 == 0) {
                    //按位置对齐 5 左 6 居中 7 右
                    switch (model.getPosition()) {
                        case 5:
                            parameters.setPrintAlign(0);
                            mPosPrinter.setParameters(parameters);
                            //打印左对齐图片
                            mPosPrinter.addBmpToCurCache(model.getContent());
                            break;
                        case 6:
                            parameters.setPrintAlign(1);
                            mPosPrinter.setParameters(parameters);
                            //打印居中图片
                            mPosPrinter.addBmpToCurCache(model.getContent());
                            break;
                        case 7:
                            parameters.setPrintAlign(2);
                            mPosPrinter.setParameters(parameters);
                            //打印右对齐图片
                            mPosPrinter.addBmpToCurCache(model.getContent());
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        LogUtil.si(getClass(), "添加数据成功");
        LogUtil.si(getClass(), "Add data success");
    }


    //	缩放bitmap的大小：
    @JavascriptInterface
    public Bitmap getFixedBitmap(Bitmap bmp) {
        // Caps the width at GlobalDef.ScreenSize without scaling the height, then forces the width
        // to a multiple of 8 and stretches the image to the result instead of cropping it. For
        // example, 390×200 becomes 384×194 and 5×5 becomes 8×8.
        LogUtil.si(getClass(), "getFixedBitmap");
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int newWidth = width;
        int newHeight = height;
        LogUtil.si(getClass(), "原来width = " + width + " 原来height = " + height);
        LogUtil.si(getClass(), "The original width = " + width + " The original height = " + height);
        if (width > GlobalDef.ScreenSize)
            newWidth = GlobalDef.ScreenSize;
        int fix = newWidth % 8;
        if (fix != 0) {
            // Width 8 never reaches this test because its remainder is 0, so the else branch only
            // handles widths 1 to 7.
            if (newWidth > 8) {
                //宽度减到8的倍数，高度减去相同的值
                fix = newWidth % 8;
                LogUtil.si(getClass(), "宽度大于8 缩放fix = " + fix);
                LogUtil.si(getClass(), "The width is greater than 8 to scale fix = " + fix);
                // The height loses the same number of pixels as the width but never drops below 1;
                // a 12×3 image becomes 8×1.
                newWidth = newWidth - fix;
                newHeight = Math.max(1, newHeight - fix);
            } else {
                LogUtil.se(getClass(), "图片宽度小于8，请确认图片是否存在异常");
                LogUtil.se(getClass(), "The image width is less than 8，please confirm whether the picture is abnormal");
                fix = 8 - fix;
                LogUtil.si(getClass(), "宽度小于8 扩大fix = " + fix);
                LogUtil.si(getClass(), "Width less than 8 expands fix = " + fix);
                // Small images grow by the same amount in both directions, so a 6×10 image becomes
                // 8×12.
                newWidth = newWidth + fix;
                newHeight = newHeight + fix;
            }
        }
        LogUtil.si(getClass(), "width = " + newWidth);
        LogUtil.si(getClass(), "height = " + newHeight);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);
        return resizedBitmap;
    }

    /**
     * Unlike setPrintGray and setLineSpace, this ignores the special-font flag and always writes
     * to the SDK parameters.
     */
    @JavascriptInterface
    //设置字体大小
    public void setFontSize(int fontSize) throws Exception {
        PosPrinter.Parameters parameters = mPosPrinter.getParameters();
        parameters.setFontSize(fontSize);
        mPosPrinter.setParameters(parameters);

    }

    /**
     * When the print library exists, a name containing simsun or songti clears the special-font
     * flag and returns, which moves later jobs onto the PrintService path. Any other name, or any
     * name when the library is missing, is loaded from /system/fonts/ and sets the flag so that
     * jobs go straight to the SDK.
     */
    @JavascriptInterface
    //设置打印字体
    public void setPrintFont(String fontPath) throws Exception {
        if (ServiceManager.getInstence().isPrintLibExist()) {
            if (fontPath == "simsun.ttc" || fontPath.contains("simsun") || fontPath.contains("songti")) {
                GlobalTransData.getInstance().setSpecialFont(false);
                return;
            }
        }
        // The check runs before the name is joined to the directory, so a name such as ../x throws
        // IllegalArgumentException and leaves the parameters and the flag unchanged.
        checkFontName(fontPath);
        PosPrinter.Parameters parameters = mPosPrinter.getParameters();
        parameters.setFontName("/system/fonts/" + fontPath);
        mPosPrinter.setParameters(parameters);
        GlobalTransData.getInstance().setSpecialFont(true);
    }

    /**
     * Makes the same path choice as setPrintFont, but the named font is first copied by
     * FileOperate.copyFileToSD into /sdcard/fonts/ under the same name and is loaded from there.
     */
    @JavascriptInterface
    //assets下的字体
    public void setPrintFontByAsserts(String fontPath) throws Exception {
        if (ServiceManager.getInstence().isPrintLibExist()) {
            if (fontPath == "simsun.ttc" || fontPath.contains("simsun") || fontPath.contains("songti")) {
                GlobalTransData.getInstance().setSpecialFont(false);
                return;
            }
        }
        checkFontName(fontPath);
        FileOperate.copyFileToSD(androidContext, fontPath, "/sdcard/fonts/", fontPath);
        PosPrinter.Parameters parameters = mPosPrinter.getParameters();
        parameters.setFontName("/sdcard/fonts/" + fontPath);
        mPosPrinter.setParameters(parameters);
        GlobalTransData.getInstance().setSpecialFont(true);
    }


    /**
     * Splits on both / and \ and rejects any segment equal to "..": "a/../b" and "x\.." fail,
     * while "font..ttf" passes because its dots are not a whole segment.
     */
    private static void checkFontName(String fontPath) {
        for (String part : fontPath.split("[/\\\\]")) {
            if (part.equals("..")) {
                throw new IllegalArgumentException("Invalid font name: " + fontPath);
            }
        }
    }

    /**
     * 1 allows paper feed from the key and 0 blocks it. print and printNoFeed switch it off when
     * they start, and mPrintEventListener switches it back on at finish or error.
     */
    private void setPrintStepEnable(boolean enable) {
        PosPrinter.Parameters parameters = mPosPrinter.getParameters();
        //开关按键进纸
        if (enable) {
            parameters.setPrintStepByKeyStroke(1);
        } else {
            parameters.setPrintStepByKeyStroke(0);
        }
        mPosPrinter.setParameters(parameters);
    }

    /**
     * Routes by the special-font flag, to the SDK parameters when it is set and to PrintService
     * when it is clear, so the value lands only where the path active at call time stores it.
     */
    @JavascriptInterface
    //设置打印浓度
    public void setPrintGray(int gray) throws Exception {
        if (GlobalTransData.getInstance().getSpecialFont()) {
            PosPrinter.Parameters parameters = mPosPrinter.getParameters();
            parameters.setPrintGray(gray);
            mPosPrinter.setParameters(parameters);
        } else {
            PrintService.getInstance().setPrintGray(gray);
        }

    }

    /**
     * On the PrintService path the value goes into printParams and applies to text and images
     * added afterwards.
     */
    @JavascriptInterface
    //设置行间距
    public void setLineSpace(int linespace) throws Exception {
        if (GlobalTransData.getInstance().getSpecialFont()) {
            PosPrinter.Parameters parameters = mPosPrinter.getParameters();
            parameters.setLineSpace(linespace);
            mPosPrinter.setParameters(parameters);
        } else {
            printParams.setLinespace(linespace);
        }
    }

    //设置参数
    @JavascriptInterface
    public void setParameters(PosPrinter.Parameters mParam) throws Exception {
        // On the SDK path the object is applied as given; on the PrintService path it is reduced
        // to printParams fields.
        if (GlobalTransData.getInstance().getSpecialFont()) {
            mPosPrinter.setParameters(mParam);
        } else {
            // The format code comes from size and bold: 24 and up gives 2, 18 to 23 gives 1 and
            // smaller gives 0, and bold (effect 1 or 3) adds 10. Size 20 bold gives 11, and italic
            // alone counts as not bold.
            int format;
            if (mParam.getFontSize() >= 24) {
                if (mParam.getFontEffet() == 3 || mParam.getFontEffet() == 1) {
                    format = 12;
                } else {
                    format = 2;
                }
            } else if (mParam.getFontSize() >= 18) {
                if (mParam.getFontEffet() == 3 || mParam.getFontEffet() == 1) {
                    format = 11;
                } else {
                    format = 1;
                }
            } else {
                if (mParam.getFontEffet() == 3 || mParam.getFontEffet() == 1) {
                    format = 10;
                } else {
                    format = 0;
                }
            }
            printParams.setFormat(format);

            // Alignments outside 0 to 2 leave the previous printParams alignment unchanged.
            switch (mParam.getPrintAlign()) {
                case 0:
                    printParams.setAlign(0);
                    break;
                case 1:
                    printParams.setAlign(1);
                    break;
                case 2:
                    printParams.setAlign(2);
                    break;
                default:
                    break;
            }
            printParams.setLinespace(mParam.getLineSpace());
        }
    }

    /**
     * On the SDK path the printer's own parameters are returned; otherwise they are rebuilt from
     * printParams, the reverse of setParameters.
     */
    @JavascriptInterface
    //获取参数
    public PosPrinter.Parameters getParameters() throws Exception {
        if (GlobalTransData.getInstance().getSpecialFont()) {
            return mPosPrinter.getParameters();
        }
        PosPrinter.Parameters mPrintParam = mPosPrinter.getParameters();
        // Formats 0, 1 and 2 map to sizes 12, 18 and 24, and 10, 11 and 12 map to the same sizes
        // with effect 1. A round trip loses detail: size 20 italic is stored as format 1 and read
        // back as size 18, normal. Unknown formats read as 18 normal.
        switch (printParams.getFormat()) {
            case 0:
                mPrintParam.setFontSize(12);
                mPrintParam.setFontEffet(0);
                break;
            case 1:
                mPrintParam.setFontSize(18);
                mPrintParam.setFontEffet(0);
                break;
            case 2:
                mPrintParam.setFontSize(24);
                mPrintParam.setFontEffet(0);
                break;
            case 10:
                mPrintParam.setFontSize(12);
                mPrintParam.setFontEffet(1);
                break;
            case 11:
                mPrintParam.setFontSize(18);
                mPrintParam.setFontEffet(1);
                break;
            case 12:
                mPrintParam.setFontSize(24);
                mPrintParam.setFontEffet(1);
                break;
            default:
                mPrintParam.setFontSize(18);
                mPrintParam.setFontEffet(0);
                break;
        }
        switch (printParams.getAlign()) {
            case 0:
                mPrintParam.setPrintAlign(0);
                break;
            case 1:
                mPrintParam.setPrintAlign(1);
                break;
            case 2:
                mPrintParam.setPrintAlign(2);
                break;
            default:
                mPrintParam.setPrintAlign(0);
                break;
        }
        mPrintParam.setLineSpace(printParams.getLinespace());
        return mPrintParam;
    }

    /**
     * Only the SDK path also empties vData.printStr, which addText and addBitMap append to.
     */
    @JavascriptInterface
    //清空当前缓存
    public void cleanCache() {
        if (GlobalTransData.getInstance().getSpecialFont()) {
            mPosPrinter.cleanCache();
            GlobalTransData.getInstance().vData.printStr = "";
        } else {
            PrintService.getInstance().cleanCache();
        }
    }

    /**
     * Each call makes one height report, whatever the number of newlines in the text. On the SDK
     * path the text is also appended to vData.printStr.
     */
    @JavascriptInterface
    //添加文本
    public void addText(String text) {
        if (GlobalTransData.getInstance().getSpecialFont()) {
            mPosPrinter.addTextToCurCache(text);
            //存单笔打印报文
            GlobalTransData.getInstance().vData.printStr += text;
            try {
                // getParameters declares Exception, hence the catch; a failure skips only the
                // height report, because the text is already cached.
                int fontSize = getParameters().getFontSize();
                DataVerify.getInstance().verifyPrint(fontSize * 4 / 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PrintService.getInstance().addTextToCurCache(text, printParams);
            // The reported height is a fixed line height by format plus the line space: 16 for
            // formats 0 and 10, 24 for 1, 11 or unknown formats, and 32 for 2 and 12. Format 11
            // with line space 4 reports 28.
            switch (printParams.getFormat()) {
                case 0:
                case 10:
                    DataVerify.getInstance().verifyPrint(16 + printParams.getLinespace());
                    break;
                case 11:
                case 1:
                    DataVerify.getInstance().verifyPrint(24 + printParams.getLinespace());
                    break;
                case 12:
                case 2:
                    DataVerify.getInstance().verifyPrint(32 + printParams.getLinespace());
                    break;
                default:
                    DataVerify.getInstance().verifyPrint(24 + printParams.getLinespace());
                    break;
            }
        }
    }

    /**
     * Both paths report the decoded height in pixels without the 4/3 factor used for text.
     */
    @JavascriptInterface
    //添加图片
    public void addBitMap(String path) {
        if (GlobalTransData.getInstance().getSpecialFont()) {
            mPosPrinter.addBmpToCurCache(path);
            //存单笔打印报文
            GlobalTransData.getInstance().vData.printStr += path;
            // On the SDK path the path string is cached and appended to printStr even when the
            // file cannot be decoded; only the height report is skipped.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                DataVerify.getInstance().verifyPrint(bitmap.getHeight());
            }
        } else {
            // On the PrintService path a file that cannot be decoded is logged and nothing is
            // added.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                LogUtil.se(getClass(), "Cannot decode bitmap: " + path);
                return;
            }
            DataVerify.getInstance().verifyPrint(bitmap.getHeight());
            PrintService.getInstance().addBmpToCurCache(bitmap, printParams);
        }
    }

    /**
     * Runs on the calling thread and prints whatever addText and addBitMap placed in the cache. It
     * does not clean the cache, add feed lines or switch off key feed, but the SDK listener still
     * switches key feed on at the end.
     */
    @JavascriptInterface
    //开始打印
    public void beginPrint(OnPrinterListener printer_callback) {
        //入库
        ServiceManager.getInstence().verifyPrint(GlobalTransData.getInstance().vData.toPString());

        this.printer_callback = printer_callback;
        // On the SDK path onStart is sent before print, and the event listener is registered first
        // so that the job's events reach printerListener.
        if (GlobalTransData.getInstance().getSpecialFont()) {
            printerListener.onStart();
            mPosPrinter.setOnEventListener(mPrintEventListener);
            mPosPrinter.print();
        } else {
            PrintService.getInstance().print(this.printer_callback);
        }
    }

    /**
     * Calls the SDK directly and bypasses the special-font routing, the cache helpers and the
     * callbacks.
     */
    @JavascriptInterface
    //printText
    public void printText(String line) {
        mPosPrinter.printText(line);
    }

    /**
     * Feeds paper by value through setPrintCtrlFeed and discards its result; PrintStepI returns
     * that result instead.
     */
    @JavascriptInterface
    //进纸
    public void PrintStep(int value) throws Exception {
        mPosPrinter.setPrintCtrlFeed(value);
    }

    @JavascriptInterface
    //进纸返回
    public int PrintStepI(int step) throws Exception {
        return mPosPrinter.setPrintCtrlFeed(step);
    }

    /*
     * 进纸函数一
     */
    @JavascriptInterface
    public int PrintStepByBlackTag(int position, int type) {
        // The two- and three-argument overloads of setPrintCtrlFeed receive position, type and
        // length unchanged, and their result is returned.
        return mPosPrinter.setPrintCtrlFeed(position, type);
    }

    /*
     * 进纸函数2
     */
    @JavascriptInterface
    public int PrintStepByBlackTagMax(int position, int type, int Leng) {
        return mPosPrinter.setPrintCtrlFeed(position, type, Leng);
    }

    //纸张监测
    @JavascriptInterface
    public boolean queryIfHavePaper() {
        // Always reads printer 0, even after selectPosPrinter has chosen another; an mHavePaper of
        // zero or less means no paper.
        PosPrinterInfo mPosPrinterInfo = new PosPrinterInfo();
        PosPrinter.getPrinterInfo(0, mPosPrinterInfo);
        if (mPosPrinterInfo.mHavePaper <= 0)
            return false;
        else
            return true;

    }

    //刷新回调
    @JavascriptInterface
    public void refreshCallBack(OnPrinterListener printer_callback) {
        // On the SDK path the new listener gets the remaining events of a running job, because
        // printerListener reads printer_callback at each event; PrintService jobs were handed
        // their listener directly when they started.
        this.printer_callback = printer_callback;
    }

    //index 表示图片名
    private int index = 0;
    //底部进纸的行数
    private int feedlineNum = 0;

    /**
     * Static, so every instance shares it; PrintModel rewrites it with the per-image path before
     * each use.
     */
    private static String jpg_url = "/sdcard/com.android.cuppos_aidl/sign/sign/sign/sign/jpg.bmp";
    private static String bmp_url = "/sdcard/com.android.cuppos_aidl/sign/sign/sign/sign/bmp.bmp";

    /**
     * Holds the parsed form of the last special-font JSON job and is read only within that same
     * job.
     */
    private JSONObject Jpaser = null;
    //添加行键
    private String feedline = "";

    /**
     * Count from the last SDK query in the constructor or in getPrinterInfo; it bounds
     * selectPosPrinter.
     */
    private int printerNum = 0;

    /**
     * The single open printer handle: replaced by selectPosPrinter and by the reconnect receiver,
     * and null when no printer was found.
     */
    private PosPrinter mPosPrinter = null;

    //底层服务重连广播接收
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        // Reopens printer 0 into mPosPrinter, so a printer picked with selectPosPrinter is
        // replaced by printer 0 after a reconnect; when no printers are reported, the existing
        // handle is kept.
        public void onReceive(Context paramContext, Intent paramIntent) {

            LogUtil.se(getClass(), "底层service出现异常，重新初始化打印机实例");
            LogUtil.se(getClass(), "The underlying service has an exception，reinitializes the printer instance");

            if (PosPrinter.getNumberOfPrinters() > 0) {
                // 使用默认打印机就是 index 0
                PosPrinterInfo info = new PosPrinterInfo();
                PosPrinter.getPrinterInfo(0, info);
                if (info.mPixelX != 1048575) {
                    LogUtil.si(getClass(), "获取打印机X轴像素点长度为" + info.mPixelX);
                    LogUtil.si(getClass(), "Get the printer X axis pixel point length " + info.mPixelX);
                }
                mPosPrinter = PosPrinter.open(0);
            }
        }
    };

    //打印机状态回调接口
    PosPrinter.EventListener mPrintEventListener = new PosPrinter.EventListener() {
        // Each onError, including state 4 with an extra other than 8 (which sends nothing to the
        // caller), ends by re-enabling key feed.
        @Override
        public void onError(PosPrinter posPrinter, int state, int pos) {
            LogUtil.si(getClass(), "打印onError返回 status = " + state + " extra = " + pos);
            LogUtil.si(getClass(), "Print onError to return status = " + state + " extra = " + pos);
            // SDK states are mapped to caller codes: 1 is overheat (-40003), 2 is no paper
            // (-40002), 6 and 8 are -40006 battery, and 4 maps to -40006 only when extra is 8;
            // anything else becomes -40005.
            switch (state) {
                case 1:
                    printerListener.onError(PRINTER_ERROR_OVER_HEAT, "Printer overheat");
                    break;
                case 2:
                    printerListener.onError(PRINTER_ERROR_NO_PAPER, "Printer needs paper");
                    break;
                //extra 为8 表示找不到电池
                case 4:
                    if (pos == 8) {
                        printerListener.onError(-40006, "The battery doesn't exist");
                    }
                    break;
                case 6:
                case 8:
                    printerListener.onError(-40006, "The battery doesn't exist");
                    break;
                default:
                    printerListener.onError(PRINTER_ERROR_OTHER, "Other errors");
                    break;
            }
            LogUtil.si(getClass(), "finishBroadcast---");
            LogUtil.si(getClass(), "unregister");
            setPrintStepEnable(true);
        }

        @Override
        public void onInfo(PosPrinter posPrinter, int state, int pos) {
            // Ignores the event's own what and extra and re-reads the print state instead.
            PosPrintStateInfo mPosPrintStateInfo = new PosPrintStateInfo();
            mPosPrinter.getPrintStateInfo(mPosPrintStateInfo);
            // Only state 1 counts as done, firing onFinish and re-enabling key feed; an info event
            // in any other state changes nothing.
            int mPrintState = mPosPrintStateInfo.mState;
            LogUtil.si(getClass(), "打印onInfo返回 status = " + mPrintState + " what = " + state + " extra = " + pos);
            LogUtil.si(getClass(), "Print onInfo to return status = " + mPrintState + " what = " + state + " extra = " + pos);
            //状态为1 表示打印完成
            if (mPrintState == 1) {
                printerListener.onFinish();
                setPrintStepEnable(true);
            }
        }

        // Cursor updates are not used.
        @Override
        public void onCursorChanged(PosPrinter posPrinter, int left, int top, int right, int bottom) {
        }
    };

}
