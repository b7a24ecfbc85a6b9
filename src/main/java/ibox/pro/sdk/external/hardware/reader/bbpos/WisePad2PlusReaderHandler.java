/*
 * Adds text printing to the WisePad 2 handler. printText renders the text into a bitmap with
 * BitmapReceiptBuilder, starts a print job on the device controller, and blocks on
 * printerResponseMonitor until a callback stores printerResponse or the handler stops. Control
 * passes from startPrint to onRequestPrintData, which sends the bitmap wrapped in printer
 * commands, and then to onReturnPrintResult or onError, which set the result and wake the waiter.
 * The isOnPrint flag, true only while printText runs, lets these callbacks through while the
 * reader is paused and routes errors into the print result instead of the base error handling.
 */
package ibox.pro.sdk.external.hardware.reader.bbpos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;

import com.bbpos.bbdevice.BBDeviceController;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class WisePad2PlusReaderHandler extends WisePad2ReaderHandler {

    private static final String LogTag = "Wisepad2_PLUS";
    private static WisePad2PlusReaderHandler instance;

    /**
     * Volatile so that the thread blocked in printText sees a value written by a callback.
     * printText resets it to null before each job.
     */
    private volatile PaymentController.PrintResult printerResponse;
    /**
     * One builder is reused and reset at the start of each printText call.
     */
    private BitmapReceiptBuilder textBuilder = new BitmapReceiptBuilder();
    private Object printerResponseMonitor = new Object();

    private volatile boolean isOnPrint = false;

    @Override
    protected String getLogTag() {
        return LogTag;
    }

    private final TextPaint plainPaint = new TextPaint();

    public WisePad2PlusReaderHandler(Context context, String tag, ReaderListener listener) {
        super(context, tag, listener, false);

        // Every printText call uses a monospace font at size 18 with the builder's 384-pixel wrap
        // width.
        plainPaint.setTypeface(Typeface.MONOSPACE);
        plainPaint.setTextSize(18f);
    }

    @Override
    public boolean isUSBSupported() {
        return false;
    }

    @Override
    public void onError(BBDeviceController.Error error, String s) {
        // Callbacks are ignored once the handler is stopped. While paused, they are handled only
        // during a print.
        if (!isStopped && (!isPaused || isOnPrint)) {
            if (isOnPrint) {
                if (PaymentController.DEBUG) Log.d(getLogTag(), "onError:" + error);
                synchronized (printerResponseMonitor) {
                    // A TIMEOUT error becomes PrintResult.TIMEOUT, and any other error becomes
                    // PRINTER_ERROR. notifyAll wakes the loop in printText.
                    printerResponse = error == BBDeviceController.Error.TIMEOUT ? PaymentController.PrintResult.TIMEOUT : PaymentController.PrintResult.PRINTER_ERROR;
                    printerResponseMonitor.notifyAll();
                }
            } else
                super.onError(error, s);
        }
    }

    @Override
    public void onWaitingReprintOrPrintNext() {
        if (!isStopped && !isPaused)
            super.onWaitingReprintOrPrintNext();
    }

    @Override
    public void onReturnPrintResult(BBDeviceController.PrintResult printResult) {
        // Same gate as onError: drop when stopped, or when paused and not printing.
        if (!isStopped && !(isPaused && !isOnPrint)) {
            if (PaymentController.DEBUG)
                Log.d(getLogTag(), "onReturnPrinterResult (" + printResult.toString() + ")");
            if (isOnPrint) {
                synchronized (printerResponseMonitor) {
                    // Only SUCCESS and OVERHEAT keep their own result; every other device result
                    // becomes PRINTER_ERROR.
                    if (printResult == BBDeviceController.PrintResult.SUCCESS)
                        printerResponse = PaymentController.PrintResult.SUCCESS;
                    else switch (printResult) {
                        case OVERHEAT:
                            printerResponse = PaymentController.PrintResult.OVERHEAT;
                            break;
                        default:
                            printerResponse = PaymentController.PrintResult.PRINTER_ERROR;
                            break;
                    }
                    printerResponseMonitor.notifyAll();
                }
            }
        }
    }

    @Override
    public void onRequestPrintData(int i, boolean b) {
        if (!isStopped && !(isPaused && !isOnPrint)) {
            super.onRequestPrintData(i, b);
            if (PaymentController.DEBUG)
                Log.d(getLogTag(), "onRequestPrintData " + i + ", " + b);

            // Data is sent only when the flag argument is false and a printText call is waiting.
            // The job is one stream: init, power on, the rendered bitmap as an image command, then
            // power off.
            if (!b && isOnPrint) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try {
                    buffer.write(KeyWord.INIT);
                    buffer.write(KeyWord.POWER_ON);
                    buffer.write(BBDeviceController.getImageCommand(textBuilder.getBitmap(),100));
                    buffer.write(KeyWord.POWER_OFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent even if a write above threw, so the stream may hold only the commands
                // written before the failure.
                deviceController.sendPrintData(buffer.toByteArray());
            }
        }
    }

    @Override
    public void onPrintDataEnd() {
        if (!isStopped && !(isPaused && !isOnPrint)) {
            if (PaymentController.DEBUG)
                Log.d(getLogTag(), "onPrintDataEnd");
        }

    }

    @Override
    public void onPrintDataCancelled() {
        if (!isStopped && !(isPaused && !isOnPrint)) {
            if (PaymentController.DEBUG)
                Log.d(getLogTag(), "onPrintDataCancelled");
        }

    }

    /**
     * Blocking call that returns the printer's verdict. It fails at once with PRINTER_ERROR if the
     * handler is already stopped.
     */
    public PaymentController.PrintResult printText(String text, Layout.Alignment alignment) {
        if (isStopped)
            return PaymentController.PrintResult.PRINTER_ERROR;
        if (PaymentController.DEBUG)
            Log.d(getLogTag(), "printText: " + text + " | " + alignment);

        textBuilder.reset();
        textBuilder.addText(text, alignment, plainPaint);

        // Cleared before isOnPrint is set and the job starts, so a result from an earlier job
        // cannot be returned.
        printerResponse = null;
        isOnPrint = true;
        deviceController.startPrint(1, 120);

        synchronized (printerResponseMonitor) {
            // Waits in one-second slices so a stop is noticed even without a notify. The loop has
            // no overall time limit of its own; it ends only on a response, a stop or an
            // interrupt.
            while (printerResponse == null && !isStopped) {
                try {
                    printerResponseMonitor.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // On interrupt the loop ends; if no result has arrived yet, the method returns
                    // PRINTER_ERROR.
                    break;
                }
            }
        }
        // After this, late print callbacks and errors fall back to the ordinary paused/stopped
        // handling.
        isOnPrint = false;
        return printerResponse == null ? PaymentController.PrintResult.PRINTER_ERROR : printerResponse;
    }

    /**
     * Raw printer command sequences; onRequestPrintData uses INIT, POWER_ON and POWER_OFF.
     */
    private static class KeyWord {
        public static byte[] INIT = {0x1b, 0x40};
        public static byte[] POWER_ON = {0x1b, 0x3d, 0x01};
        public static byte[] POWER_OFF = {0x1b, 0x3d, 0x02};
        public static byte[] NEW_LINE = {0x0a};
        public static byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};
        public static byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};
        public static byte[] ALIGN_RIGHT = {0x1b, 0x61, 0x02};
        public static byte[] EMPHASIZE_ON = {0x1b, 0x45, 0x01};
        public static byte[] EMPHASIZE_OFF = {0x1b, 0x45, 0x00};
        public static byte[] FONT_5X8 = {0x1b, 0x4d, 0x00};
        public static byte[] FONT_5X12 = {0x1b, 0x4d, 0x01};
        public static byte[] FONT_8X12 = {0x1b, 0x4d, 0x02};
        public static byte[] FONT_10X18 = {0x1b, 0x4d, 0x03};
        public static byte[] FONT_SIZE_0 = {0x1d, 0x21, 0};
        public static byte[] FONT_SIZE_1 = {0x1d, 0x21, 0x11};
        public static byte[] CHAR_SPACING_0 = {0x1b, 0x20, 0x00};
        public static byte[] CHAR_SPACING_1 = {0x1b, 0x20, 0x01};
        public static byte[] TAB = {0x48, 0x54};
        public static byte[] SET_TABS = {0x1B, 0x44};
    }

    /**
     * Stacks text layouts and images top to bottom into one bitmap 384 pixels wide. totalHeight is
     * kept equal to the sum of the added item heights, so getBitmap can size the canvas before
     * drawing.
     */
    private static class BitmapReceiptBuilder {

        public enum TextAlignment {
            ALIGN_NORMAL, ALIGN_CENTER, ALIGN_OPPOSITE
        }

        protected static int totalWidth = 384;

        protected int totalHeight = 0;

        protected enum Type {
            Text,
            Image
        }

        private class Data {
            public Type type;
            public Bitmap image;
            public StaticLayout textLayout;
        }

        protected ArrayList<Data> dataList;

        public BitmapReceiptBuilder() {
            reset();
        }

        /**
         * Drops all queued items and zeroes the height so that the next bitmap starts empty.
         */
        public void reset() {
            dataList = new ArrayList<>();
            totalHeight = 0;
        }

        /**
         * Decodes base64 with NO_WRAP and then the image bytes. A decode result of null would fail
         * when addImage reads its height.
         */
        public void addImage(String base64ImgTxt) {
            byte[] data = Base64.decode(base64ImgTxt, Base64.NO_WRAP);
            addImage(BitmapFactory.decodeByteArray(data, 0, data.length));
        }

        public void addImage(Bitmap img) {
            Data data = new Data();
            data.type = Type.Image;
            data.image = img;
            dataList.add(data);
            totalHeight += img.getHeight();
        }

        class TextProperties {
            public String typeFace;
            public int textSize;

            public TextProperties(String typeFace, int textSize) {
                this.typeFace = typeFace;
                this.textSize = textSize;
            }
        }

        /**
         * Builds a fresh paint from a typeface family name and size, and maps the builder's own
         * alignment enum one to one onto Layout.Alignment.
         */
        public void addText(String text, TextAlignment alignment, TextProperties properties) {
            TextPaint plainPaint = new TextPaint();

            plainPaint.setTypeface(Typeface.create(properties.typeFace, Typeface.NORMAL));

            plainPaint.setTextSize(properties.textSize);

            Layout.Alignment layAlignment = Layout.Alignment.ALIGN_NORMAL;

            if (alignment.equals(TextAlignment.ALIGN_NORMAL))
                layAlignment = Layout.Alignment.ALIGN_NORMAL;
            else if (alignment.equals(TextAlignment.ALIGN_CENTER))
                layAlignment = Layout.Alignment.ALIGN_CENTER;
            else if (alignment.equals(TextAlignment.ALIGN_OPPOSITE))
                layAlignment = Layout.Alignment.ALIGN_OPPOSITE;

            addText(text, layAlignment, plainPaint);
        }

        public void addText(String text, Layout.Alignment alignment, TextPaint textPaint) {
            Data data = new Data();
            data.type = Type.Text;
            // Wraps the text at totalWidth with line spacing multiplier 1.0, extra spacing 1.0 and
            // no font padding. The laid-out height is added to totalHeight.
            data.textLayout = new StaticLayout(text, textPaint, totalWidth, alignment, 1.0f, 1.0f, false);
            dataList.add(data);
            totalHeight += data.textLayout.getHeight();
        }

        public Bitmap getBitmap() {

            // Android rejects a zero height, so calling this on an empty builder throws
            // IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);

            Canvas cs = new Canvas(bitmap);
            // cursorHeight holds only the height of the item just drawn. The canvas translation
            // accumulates, so a 40-pixel text block followed by a 100-pixel image draws the text
            // at y 0 and the image at y 40.
            int cursorHeight = 0;
            for (Data data : dataList) {
                if (data.type.equals(Type.Text)) {
                    data.textLayout.draw(cs);
                    cursorHeight = data.textLayout.getHeight();
                } else if (data.type.equals(Type.Image)) {
                    // Images are drawn unscaled at the left edge; an image wider than 384 pixels
                    // is clipped.
                    cs.drawBitmap(data.image, 0, 0, (Paint) null);
                    cursorHeight = data.image.getHeight();
                }

                cs.translate(0, cursorHeight);
            }

            return bitmap;
        }
    }
}
