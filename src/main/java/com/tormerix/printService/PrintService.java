/*
 * Sends queued text and bitmaps to a printer accessory through one shared instance. Callers add
 * items, each with a deep copy of the print parameters. print() then starts a thread that pulls
 * chunks from the shared PrintStack and sends each one as a numbered package. Replies arrive on
 * the nested event listener, which counts them against the packages sent and reports finish or an
 * error to the OnPrinterListener, with ifcallback letting only one report through. cleanCache()
 * resets the stack, counters and flags between jobs. printText and printBmp skip the queue and
 * send 960-byte chunks directly.
 */
package com.tormerix.printService;

import android.graphics.Bitmap;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.BCDHelper;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.printer.PosPrinterInfo;
import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;

public class PrintService {
    /**
     * Created lazily on first getInstance call and never replaced afterwards.
     */
    private static PrintService instance;
    private PosAccessoryManager mPosAccessoryManager = PosAccessoryManager.getDefault();
    private PrintEventListener printEventListener = new PrintEventListener();
    private PosPrinterInfo posPrinterInfo = new PosPrinterInfo();

    int position = 0;
    /**
     * Set by the event listener on any error reply and cleared only by cleanCache, so a job that
     * failed blocks the next print loop until cleanCache runs.
     */
    volatile boolean exit = false;
    private PrintPrepareService service = null;
    private PrintParams printParams = null;
    private OnPrinterListener listener = null;
    private int printIndex = 0;
    volatile boolean printFinish = false;//判断打印是否结束的标志
    volatile boolean ifcallback = false;//控制打印结果回调仅被调用一次的标志
    /**
     * The listener and the fallback watcher in print() both compare this pair; completion is
     * reported only when they are equal and printFinish is set, or when replies stop arriving.
     */
    volatile int printTime = 0;//记录发一包打印数据printTime++
    volatile int callbacktime = 0;//记录接收到结果消息时callbacktime++
    /**
     * Sequence number restarted at 1 for each job and incremented after every send; being a byte,
     * it wraps from 127 to -128.
     */
    byte pkgNum = 0x01;

    private PrintService() {
        service = new PrintPrepareService();
        printParams = new PrintParams(1, 0, 10);
    }

    public static PrintService getInstance() {
        if (null == instance) {
            instance = new PrintService();
        }
        return instance;
    }

    /**
     * Also registers printEventListener again, which matters after setPrintGray has unregistered
     * it.
     */
    public void cleanCache() {
        service.clean();
        PrintStack.getInstance().clear();
        printTime = 0;
        callbacktime = 0;
        exit = false;
        printFinish = false;
        ifcallback = false;
        mPosAccessoryManager.registerListener(printEventListener);
    }

    public void setPrintGray(int gray) {
        // The gray value is split into a high and a low byte, for example 300 gives 1 and 44.
        byte[] grayparam = new byte[]{0x41, 0x02, (byte) (gray / 256), (byte) (gray % 256)};
        // While unregistered, replies to this command and any later ones reach no listener until
        // cleanCache or print registers it again.
        mPosAccessoryManager.unregisterListener(printEventListener);
        // Every send in this class picks between the same two paths: the indexed call aimed at the
        // last SP index when that API exists, otherwise the plain transmitRawCmd.
        if (ServiceManager.getInstence().isGetSpNumApiExist()) {
            mPosAccessoryManager.transmitRawCmdEx(PosServiceManager.getDefault().getNumOfSpCount() - 1, true, PrintCmd.getCmdGray((byte) 0x31, grayparam, (byte) 0x01), new PosByteArray());
        } else {
            mPosAccessoryManager.transmitRawCmd(true, PrintCmd.getCmdGray((byte) 0x31, grayparam, (byte) 0x01), new PosByteArray());
        }
    }

    /**
     * The object is stored by reference, so later changes to it affect the following adds; items
     * already added keep their own DeepClone copies.
     */
    public void setPrintParams(PrintParams printParams) {
        this.printParams = printParams;
    }

    public void addTextToCurCache(String text) {
        service.addText(text, printParams.DeepClone());
    }

    public void addBmpToCurCache(Bitmap bmp) {
        service.addBitmap(bmp, printParams.DeepClone());
    }

    public void addTextToCurCache(String text, PrintParams printParams) {
        service.addText(text, printParams.DeepClone());
    }

    public void addBmpToCurCache(Bitmap bmp, PrintParams printParams) {
        service.addBitmap(bmp, printParams.DeepClone());
    }

    /**
     * The listener is stored for the asynchronous callbacks, and onStart runs on the caller's
     * thread before doWork.
     */
    public void print(OnPrinterListener mlistener) {
        listener = mlistener;
        listener.onStart();
        service.doWork();
        mPosAccessoryManager.registerListener(printEventListener);
        pkgNum = 1;
        new Thread(new Runnable() {

            @Override
            public void run() {
                printIndex = 0;
                // The loop polls without sleeping; status 0 means fewer than 20 lines are buffered
                // and the stream is not yet marked finished, so it simply asks again.
                while (!exit) {
                    final PrintStatusBean printData = PrintStack.getInstance().getPrintData();
                    LogUtil.si(getClass(), "获取打印队列状态  " + printData.getStatus());
                    // A full chunk of 20 lines; printTime is counted before sending so that a
                    // quick reply is already matched against it.
                    if (printData.getStatus() == 1) {
                        printTime++;
                        if (ServiceManager.getInstence().isGetSpNumApiExist()) {
                            mPosAccessoryManager.transmitRawCmdEx(PosServiceManager.getDefault().getNumOfSpCount() - 1,
                                    false, PrintCmd.getCmd((byte) 0x32, printData.getData(), pkgNum), new PosByteArray());
                        } else {
                            mPosAccessoryManager.transmitRawCmd(false, PrintCmd.getCmd((byte) 0x32, printData.getData(), pkgNum), new PosByteArray());
                        }
                        pkgNum++;
                    } else if (printData.getStatus() == 2) {
                        if (printData.getData() != null) {
                            printTime++;

                            // Set before the last chunk goes out, so the reply to that chunk can
                            // already trigger onFinish in the listener.
                            printFinish = true;

                            // Fallback: report completion once the result callbacks stop arriving
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The watcher checks every 100 ms. It returns quietly once
                                    // every package has a reply, leaving the report to the
                                    // listener. If the reply count did not change over one
                                    // interval, it reports finish itself. For example, with
                                    // printTime 5 and callbacktime still 3 after 100 ms, it calls
                                    // onFinish.
                                    int tmpcallbacktime = callbacktime;
                                    while (true) {
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        if (callbacktime == printTime) {
                                            return;
                                        } else {
                                            if (callbacktime == tmpcallbacktime) {
                                                break;
                                            } else {
                                                tmpcallbacktime = callbacktime;
                                            }
                                        }
                                    }
                                    // Whichever of the listener or this watcher gets here first
                                    // reports, and the flag suppresses the other.
                                    if (!ifcallback) {
                                        ifcallback = true;
                                        listener.onFinish();
                                    }
                                }
                            }).start();
                            if (ServiceManager.getInstence().isGetSpNumApiExist()) {
                                mPosAccessoryManager.transmitRawCmdEx(PosServiceManager.getDefault().getNumOfSpCount() - 1,
                                        false, PrintCmd.getCmd((byte) 0x32, printData.getData(), pkgNum), new PosByteArray());
                            } else {
                                mPosAccessoryManager.transmitRawCmd(false, PrintCmd.getCmd((byte) 0x32, printData.getData(), pkgNum), new PosByteArray());
                            }
                            pkgNum++;
                            // The final chunk ends the sending thread; later results arrive only
                            // through the listener.
                            break;
                        } else {
                            break;
                        }
                    }
                }

            }
        }).start();
    }

    public void printText(String text, PrintParams printParams) {
        byte[] printRowData = DataCollecter.getTextPrintData(text, printParams);
        printRowData(printRowData);
    }

    public void printBmp(Bitmap bmp, PrintParams printParams) {
        byte[] printRowData = DataCollecter.getBmpPrintData(bmp, printParams);
        printRowData(printRowData);
    }


    /**
     * The data goes out in 960-byte chunks, which is 20 lines of 48 bytes. For example, 2000 bytes
     * gives (2000+959)/960 = 3 packages of 960, 960 and 80 bytes. Empty input sends nothing.
     * printTime is not counted here, so the finish logic in print() does not follow these sends.
     */
    private void printRowData(byte[] printRowData) {
        int pos = 0;
        int size = 960;
        int len = printRowData.length;

        int num = (len + size - 1) / size;
        pkgNum = 1;
        for (int i = 0; i < num; i++) {
            byte[] printData;
            if (i == num - 1) {
                printData = new byte[len - (num - 1) * size];
            } else {
                printData = new byte[size];
            }
            // pos stays 0, so the offset of each chunk is size*i.
            System.arraycopy(printRowData, pos + size * i, printData, 0, printData.length);
            if (ServiceManager.getInstence().isGetSpNumApiExist()) {
                mPosAccessoryManager.transmitRawCmdEx(PosServiceManager.getDefault().getNumOfSpCount() - 1,
                        false, PrintCmd.getCmd((byte) 0x32, printData, pkgNum), new PosByteArray());
            } else {
                mPosAccessoryManager.transmitRawCmd(false, PrintCmd.getCmd((byte) 0x32, printData, pkgNum), new PosByteArray());
            }
            pkgNum++;
        }
    }

    /**
     * Shares the outer instance's flags, counters and listener; callbacks arrive asynchronously
     * from the accessory manager.
     */
    public class PrintEventListener implements PosAccessoryManager.EventListener {
        @Override
        public void onError(PosAccessoryManager posAccessoryManager, int error, int error_desc) {
            LogUtil.si(getClass(), "onError " + error + " " + error_desc);
            // Stops the sending loop in print() and reports the error once as -40005.
            exit = true;
            if (!ifcallback) {
                ifcallback = true;
                listener.onError(-40005, "Other errors");
            }
        }

        @Override
        public void onInfo(PosAccessoryManager posAccessoryManager, int info, int info_desc) {
            LogUtil.si(getClass(), "onInfo " + info + " " + info_desc);
        }

        @Override
        public void onTransmitRawCmdRet(PosAccessoryManager posAccessoryManager, byte[] output_data) {
            LogUtil.si(getClass(), "onTransmitRawCmdRet " + BCDHelper.hex2DebugHexString(output_data, output_data.length));
            // Replies of one byte or less are only logged and not counted. Bytes 5 and 6 carry the
            // status, and since Java bytes are signed the codes noted beside the log lines appear
            // as -3, -89 and -90.
            if (output_data.length > 1) {
                callbacktime++;
                LogUtil.si(getClass(), "printTime " + printTime);
                LogUtil.si(getClass(), "callbacktime " + callbacktime);
                if (output_data[5] == 0 && output_data[6] == 0) {
                    // Finish is reported only after the last chunk has been sent and every counted
                    // package has a reply; with printTime 4, the fourth successful reply does it.
                    if (callbacktime == printTime && printFinish && !ifcallback) {
                        ifcallback = true;
                        listener.onFinish();
                    }
                } else if (output_data[5] == -3 && output_data[6] == -89 && !ifcallback) {
                    LogUtil.si(getClass(), "缺纸");//缺纸(0xFD 0xA7)
                    LogUtil.si(getClass(), "Paper deficiency");//缺纸(0xFD 0xA7)
                    exit = true;
                    ifcallback = true;
                    listener.onError(-40002, "Printer needs paper");
                } else if (output_data[5] == -3 && output_data[6] == -90 && !ifcallback) {
                    LogUtil.si(getClass(), "过热");//过热(0xFD 0xA6)
                    LogUtil.si(getClass(), "overheating");//过热(0xFD 0xA6)
                    exit = true;
                    ifcallback = true;
                    listener.onError(-40003, "The printer is overheating");
                } else {
                    // Any status other than success, paper or heat stops the sending loop and
                    // reports once.
                    if (!ifcallback) {
                        exit = true;
                        ifcallback = true;
                        listener.onError(-40005, "Other errors");
                    }
                }
            }
        }
    }
}
