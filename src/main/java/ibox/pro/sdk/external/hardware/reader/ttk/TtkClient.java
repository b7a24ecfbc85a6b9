/*
 * Runs a TCP client that talks to a payment terminal server using BER-TLV messages, each framed
 * with a two-byte big-endian length prefix. A connect thread opens the socket and hands it to a
 * communication thread. That thread waits until a request exists, then reads and reassembles
 * framed responses and passes each one back through a shared monitor. The public operations
 * (settings/authorisation, sale, void, settlement) build a request, block in submit until a
 * response arrives or the wait times out, and check the echoed operation code, POS ID and ERN
 * before reporting success. setTransactionData must be called before sale or void_, because those
 * two read the stored transaction fields.
 */
package ibox.pro.sdk.external.hardware.reader.ttk;

import android.content.Context;
import android.util.Log;

import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;
import com.payneteasy.tlv.HexUtil;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.ISettings;
import ibox.pro.sdk.external.hardware.reader.ITtkReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;
import ibox.pro.sdk.external.hardware.reader.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang.ArrayUtils;

/**
 * One process-wide instance, created by getInstance. Connection state lives in connectThread and
 * its nested communicationThread; isConnected reports true only once both exist and the socket is
 * connected.
 */
public class TtkClient implements ITtkReaderHandler {
    public static final String LogTag = "Ttk.Client";
    /**
     * Set once under the class lock in getInstance; later calls return it unchanged and ignore
     * their arguments.
     */
    private static TtkClient instance;
    /**
     * Formats the current time as 14 digits; requests send it with addHex, so each digit pair
     * becomes one byte and the timestamp occupies 7 bytes.
     */
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    private Context context;
    private ReaderListener readerListener;
    private ConnectThread connectThread;
    /**
     * Shared by ConnectThread.run, waitForOpen and CommunicationThread.run: waitForOpen waits on
     * it and the communication thread calls notifyAll on it once it starts.
     */
    private final Object connectMonitor = new Object();
    /**
     * Guards the request/response handoff between write (caller side) and the communication
     * thread's read loop; both fields are read and written only inside blocks on this monitor.
     */
    private final Object IOMonitor = new Object();

    private Settings settings;
    /**
     * When false, the connect and communication threads skip the onConnectionChanged(true),
     * onStartInit and onStopInit callbacks; setSettings clears it during its own restart and the
     * finally block always sets it back.
     */
    private volatile boolean notifyStopInit = true;

    /**
     * Transaction fields filled by setTransactionData and read by sale and void_; if amount is
     * still null, those calls throw inside their try, which is caught and turned into a failed
     * result.
     */
    private String posID;
    private int ern;
    private String transactionID;
    private BigDecimal amount;
    private String currencyCode;
    private String description;

    /**
     * Double-checked creation: the inner null check stops two threads that both passed the outer
     * check from each building an instance.
     */
    public static TtkClient getInstance(Context context, ReaderListener readerListener) {
        if(instance == null) {
            synchronized (TtkClient.class) {
                if(instance == null)
                    instance = new TtkClient(context, readerListener);
            }
        }
        return instance;
    }

    private TtkClient(Context context, ReaderListener readerListener) {
        this.context = context;
        this.readerListener = readerListener;
        this.settings = new Settings();
    }

    private void log(String message) {
        if(PaymentController.DEBUG)
            Log.d(LogTag, message);
    }

    /**
     * подключаема клиента к серверу, если он не подключен
     * @param address адрес сервера (IP или DNS name)
     * @param port номер порта
     */
    private void start(String address, int port) {
        // An existing live connection is kept as is, even if address or port differ; setSettings
        // calls stop() first when host or port change, so a new connection can be made.
        if(!isConnected()) {
            log("start " + address + ":" + port);
            // A thread that exists but is not connected (still connecting or failed) is closed and
            // interrupted before it is replaced. Its own failure path then sees it is no longer
            // current and does not stop the new one.
            if (connectThread != null)
                connectThread.stopClient();

            connectThread = new ConnectThread(address, port);
            connectThread.start();
        }
    }

    /**
     * Подключаем клиента к текущему серверу (если не подключены)
     */
    @Override
    public synchronized void start() {
        start(settings.getHost(), settings.getPort());
    }

    /**
     * Отключаем клиента от сервера
     */
    @Override
    public synchronized void stop() {
        // Also clears readerListener, so no further callbacks fire until setListener is called;
        // setSettings saves and restores the listener around its call for this reason.
        if(connectThread != null) {
            log("stop");
            readerListener = null;
            connectThread.stopClient();   // отключаем сокет
            if (connectThread.communicationThread != null)
                connectThread.communicationThread.interrupt();   // отключаем обмен
            connectThread = null;
        }
    }

    @Override
    public boolean isConnected() {
        // A socket that is connected but has no communication thread yet counts as not connected,
        // so submit returns null until the read loop has been created.
        return connectThread != null && connectThread.communicationThread != null && connectThread.clientSocket != null && connectThread.clientSocket.isConnected();
    }

    @Override
    public void setListener(ReaderListener readerListener) {
        this.readerListener = readerListener;
    }

    @Override
    public boolean setSettings(ISettings settings) {
        boolean result = false;
        try {
            // The instanceof test also rejects null, so only this package's Settings type is
            // accepted.
            if (settings == null || !(settings instanceof Settings)) {
                log("invalid settings");
                return false;
            }
            log("apply settings");
            Settings newSettings = (Settings) settings;
            // Equal settings return true at once, with no authorisation round trip and no
            // connection check.
            if (!this.settings.equals(newSettings)) {   // изменились настройки TTK
                // A restart is needed when offline or when host or port changed. String.valueOf
                // maps a null host to "null", so two null hosts compare equal and do not throw.
                boolean restartNeeded = !isConnected() || this.settings.getPort() != newSettings.getPort() || !String.valueOf(this.settings.getHost()).equals(String.valueOf(newSettings.getHost()));
                if (restartNeeded) {
                    // stop() clears readerListener, so it is copied first and put back afterwards.
                    // notifyStopInit is cleared so the reconnect started here does not fire the
                    // init callbacks.
                    ReaderListener listener = readerListener;
                    stop();
                    readerListener = listener;
                    notifyStopInit = false;
                    start(newSettings.getHost(), newSettings.getPort());
                }
            } else
                return true;
            // Blocks for up to about 3 seconds for the new connection; if it is still not ready,
            // the method returns false and the old settings stay in force.
            if (!isConnected())
                if(!waitForOpen())
                    return false;
            // Authorisation request: operation SRV, tag 26 = 45, the credentials joined as
            // "email:password" under the AUTHORISATION tag, the new POS ID and a fixed ERN of 999.
            // The reply must echo these values.
            BerTlvs response = submit(new BerTlvBuilder()
                    .addText(new BerTag(1), Operation.SERVICE.getCode())
                    .addHex(new BerTag(26), "45")
                    .addText(new BerTag(Consts.Communication.Request.Tag.AUTHORISATION[0], Consts.Communication.Request.Tag.AUTHORISATION[1]), newSettings.getEmail() + ":" + newSettings.getPassword())
                    .addText(new BerTag(2), newSettings.getPosID())
                    .addText(new BerTag(3), String.valueOf(999))
                    .addBytes(new BerTag(8), new byte[]{-62, 0})
                    .addHex(new BerTag(30), DATE_TIME_FORMAT.format(Calendar.getInstance().getTime()))
            );
            if (response != null) {   // проверяем ответ на запрос
                // Success needs all four reply tags present and matching: SRV, the new POS ID, ERN
                // "999", and tag 161 equal to "Y" (case-insensitive). A reply missing any of them
                // tears the connection down; a null reply (timeout or I/O error) only returns
                // false.
                BerTlv operation = response.find(new TtkTag(129));
                BerTlv posId = response.find(new TtkTag(130));
                BerTlv ern = response.find(new TtkTag(131));
                BerTlv authorisation = response.find(new TtkTag(161));
                if (operation != null && posId != null && ern != null && authorisation != null)
                    result = (Operation.SERVICE.getCode().equalsIgnoreCase(operation.getTextValue()) && newSettings.getPosID().equalsIgnoreCase(posId.getTextValue()) && String.valueOf(999).equalsIgnoreCase(ern.getTextValue()) && authorisation.getTextValue().equalsIgnoreCase("Y"));
                else
                    stop();
            }
            // Settings are adopted only after the server accepts them, so a rejected change leaves
            // getSettings returning the previous values, even if the socket now points to the new
            // host.
            if (result)
                this.settings = newSettings;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early returns above, so later reconnects fire
            // their callbacks again.
            notifyStopInit = true;
        }
        return result;
    }

    @Override
    public ISettings getSettings() {
        return settings;
    }

    @Override
    public void setTransactionData(String posID, int ern, String transactionID, BigDecimal amount, String currencyCode, String description) {
        log("setTransactionData "+posID+", "+ern+", "+transactionID+", "+amount+", "+currencyCode+", "+description);
        // Only stores the values, nothing is sent; they stay in effect for every following sale or
        // void_ until replaced.
        this.posID = posID;
        this.ern = ern;
        this.transactionID = transactionID;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.description = description;
    }

    @Override
    public PaymentOperationResult sale() {
        try {
            // When offline, nothing is sent and the method falls through to a plain failed result
            // with no error message.
            if (isConnected()) {
                log("sale "+amount);
                // The amount is sent as its unscaled digits, so its scale decides the value: 12.34
                // (scale 2) is sent as "1234", but 12.3 (scale 1) is sent as "123". The
                // description tag is always present and empty when description is null.
                BerTlvs response = submit(new BerTlvBuilder()
                        .addText(new BerTag(1), Operation.TR_PURCHASE.getCode())
                        .addText(new BerTag(2), posID)
                        .addText(new BerTag(3), String.valueOf(ern))
                        .addText(new BerTag(4), amount.unscaledValue().toString())
                        .addText(new BerTag(27), currencyCode)
                        .addBytes(new BerTag(8), new byte[]{-62, 0})
                        .addText(new BerTag(13), description != null ? description : "")
                        .addHex(new BerTag(30), DATE_TIME_FORMAT.format(Calendar.getInstance().getTime()))
                );

                if (response != null) {   // проверяем ответ на запрос
                    BerTlv operation = response.find(new TtkTag(129));
                    BerTlv posId = response.find(new TtkTag(130));
                    BerTlv ern = response.find(new TtkTag(131));
                    BerTlv authorisation = response.find(new TtkTag(161));
                    // A reply whose operation code, POS ID or ERN does not echo this request (or a
                    // null reply) gives a failure with no message. Only a matching reply is
                    // checked for approval "Y" in tag 161; then the RRN comes from tag 152,
                    // otherwise the error text comes from tags 155/160.
                    if (operation != null && posId != null && ern != null && Operation.TR_PURCHASE.getCode().equalsIgnoreCase(operation.getTextValue()) && this.posID.equalsIgnoreCase(posId.getTextValue()) && String.valueOf(this.ern).equalsIgnoreCase(ern.getTextValue()))
                        if(authorisation != null && authorisation.getTextValue().equalsIgnoreCase("Y"))
                            return (PaymentOperationResult) new PaymentOperationResult().setRrn(getRrn(response)).setSuccess(true);
                        else
                            return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false).setErrorMsg(getErrorMessage(response));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false);
    }

    @Override
    public PaymentOperationResult void_() {
        try {
            if (isConnected()) {
                log("void "+ transactionID+"; "+amount);
                // Same as sale, with operation VOI and the original transactionID added under tag
                // 24. String.valueOf turns a null posID into the text "null" here, where sale
                // would pass the null to addText instead.
                BerTlvs response = submit(new BerTlvBuilder()
                        .addText(new BerTag(1), Operation.TR_VOID.getCode())
                        .addText(new BerTag(2), String.valueOf(posID))
                        .addText(new BerTag(3), String.valueOf(ern))
                        .addText(new BerTag(24), transactionID)
                        .addText(new BerTag(4), amount.unscaledValue().toString())
                        .addText(new BerTag(27), currencyCode)
                        .addBytes(new BerTag(8), new byte[]{-62, 0})
                        .addText(new BerTag(13), description != null ? description : "")
                        .addHex(new BerTag(30), DATE_TIME_FORMAT.format(Calendar.getInstance().getTime()))
                );

                if (response != null) {   // проверяем ответ на запрос
                    BerTlv operation = response.find(new TtkTag(129));
                    BerTlv posId = response.find(new TtkTag(130));
                    BerTlv ern = response.find(new TtkTag(131));
                    BerTlv authorisation = response.find(new TtkTag(161));
                    // Matching and the success/failure split work as in sale, but the echoed
                    // operation code must be VOI.
                    if (operation != null && posId != null && ern != null && Operation.TR_VOID.getCode().equalsIgnoreCase(operation.getTextValue()) && this.posID.equalsIgnoreCase(posId.getTextValue()) && String.valueOf(this.ern).equalsIgnoreCase(ern.getTextValue()))
                        if(authorisation != null && authorisation.getTextValue().equalsIgnoreCase("Y"))
                            return (PaymentOperationResult) new PaymentOperationResult().setRrn(getRrn(response)).setSuccess(true);
                        else
                            return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false).setErrorMsg(getErrorMessage(response));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false);
    }

    @Override
    public PaymentOperationResult refund() {
        return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false);
    }

    @Override
    public Result settlement(String posId) {
        try {
            if (isConnected()) {
                log("settlement");
                // Settlement uses the posId argument, not the stored field, with operation SRV,
                // tag 26 = 32 and a fixed ERN of 998. The reply must echo all three with approval
                // "Y".
                BerTlvs response = submit(new BerTlvBuilder()
                        .addText(new BerTag(1), Operation.SERVICE.getCode())
                        .addHex(new BerTag(26), "32")
                        .addText(new BerTag(3), String.valueOf(998))
                        .addText(new BerTag(2), posId)
                        .addBytes(new BerTag(8), new byte[]{-62, 0})
                        .addHex(new BerTag(30), DATE_TIME_FORMAT.format(Calendar.getInstance().getTime()))
                );
                if (response != null) {   // проверяем ответ на запрос
                    BerTlv operation = response.find(new TtkTag(129));
                    BerTlv posIdTemp = response.find(new TtkTag(130));
                    BerTlv ern = response.find(new TtkTag(131));
                    BerTlv authorisation = response.find(new TtkTag(161));
                    // Unlike sale and void_, a reply missing one of the four tags still returns an
                    // error message, taken from tags 155/160.
                    if (operation != null && posIdTemp != null && ern != null && authorisation != null) {
                        boolean result = Operation.SERVICE.getCode().equalsIgnoreCase(operation.getTextValue()) && posId.equalsIgnoreCase(posIdTemp.getTextValue()) && String.valueOf(998).equalsIgnoreCase(ern.getTextValue()) && authorisation.getTextValue().equalsIgnoreCase("Y");
                        Result settlementResult = new Result().setSuccess(result);
                        if(result)
                            return settlementResult;
                        else
                            return settlementResult.setErrorMsg(getErrorMessage(response));
                    } else
                        return new Result().setSuccess(false).setErrorMsg(getErrorMessage(response));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Result().setSuccess(false);
    }


    /**
     * Entering the monitor may itself block while ConnectThread.run holds it during its connect
     * (up to its 3 s timeout). If the connection is still not ready after that, it waits up to 3
     * more seconds for the communication thread's notifyAll, then reports the current state.
     */
    private boolean waitForOpen() {
        synchronized (connectMonitor) {
            if (connectThread != null && !isConnected())
                try {
                    connectMonitor.wait(3000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return isConnected();
        }
    }


    /**
     * Операция полной отправки запроса и получения ответа на него
     * @param request - запрос на сервер
     * @return response - ответ сервера
     */
    private BerTlvs submit(BerTlvBuilder request) {
        log("submit "+request);
        // Returns null when offline, so callers treat "not connected" the same as "no reply";
        // otherwise it blocks in write for up to 60 seconds.
        return isConnected() ? connectThread.communicationThread.write(request) : null;
    }

    /**
     * Собираем текст ошибки из ответа сервера (код и сообщение в cp1251)
     */
    private String getErrorMessage(BerTlvs response) {
        // Tag 155 holds the error code as text and tag 160 the message bytes, decoded as cp1251;
        // if decoding fails, the message is treated as absent.
        BerTlv errorTag = response.find(new TtkTag(155));
        String error = errorTag != null ? errorTag.getTextValue() : null;
        String message = null;
        BerTlv messageTag = response.find(new TtkTag(160));
        if (messageTag != null) {
            byte[] bytes = messageTag.getBytesValue();
            if (bytes != null && bytes.length > 0)
                try {
                    message = Charset.forName("cp1251").decode(ByteBuffer.wrap(bytes)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        // Either part may be missing: with both it returns "code message" joined by one space,
        // with one it returns that one alone, and with neither it returns null.
        if (error == null)
            return message;
        if (message == null)
            return error;
        return error + " " + message;
    }

    private String getRrn(BerTlvs response) {
        // Tag 152 carries the RRN; it is null when the reply has no such tag.
        BerTlv rrn = response.find(new TtkTag(152));
        return rrn != null ? rrn.getTextValue() : null;
    }

    /**
     * Three-letter operation codes sent in tag 1 and compared against the echoed tag 129. The
     * financial flag marks the transaction kinds (purchase, refund, void, journal, RDN) apart from
     * the control ones.
     */
    private enum Operation {
        TR_PURCHASE("PUR", true),
        TR_REFUND("REF", true),
        TR_VOID("VOI", true),
        JOURNAL("JRN", true),
        RDN("RDN", true),
        SERVICE("SRV", false),
        INFORM("INF", false),
        DIALOG("DLG", false),
        ABORT("ABR", false);

        private String code;
        private boolean financial;

        Operation(String code, boolean financial) {
            this.code = code;
            this.financial = financial;
        }

        public String getCode() {
            return code;
        }

        public boolean isFinancial() {
            return financial;
        }

        /**
         * Matches case-sensitively and returns null for an unknown code, while reply checks
         * elsewhere use equalsIgnoreCase.
         */
        public static Operation FromCode(String code) {
            for (Operation operation : values())
                if (operation.getCode().equals(code))
                    return operation;
            return null;
        }
    }

    /**
     * ------------------------------------------------------------------------------------------------------------------------
     * Communication classes
     * ------------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Класс подключения клиента к серверу
     */
    private class ConnectThread extends Thread {
        private final String host;
        private final int port;
        private Socket clientSocket;
        private CommunicationThread communicationThread;

        public ConnectThread(String address, int port) {
            this.host = address;
            this.port = port;
        }

        /**
         * Holds connectMonitor for the whole connect, so waitForOpen cannot enter until this
         * attempt has succeeded or failed.
         */
        public void run() {
            synchronized (connectMonitor) {
                try {   // подключаемся к серверу
                    log("open socket "+host+":"+port);
                    clientSocket = new Socket();
                    // The 3 s read timeout keeps later input.read calls from blocking forever; the
                    // communication loop catches the timeout and reads again.
                    clientSocket.setSoTimeout(3000);
                    clientSocket.connect(new InetSocketAddress(host, port), 3000);
                    // stopClient interrupts this thread; if that happened during connect, the new
                    // socket is closed and no communication thread is started, so a replaced
                    // attempt leaves nothing running.
                    if (isInterrupted()) {   // подключение уже отменено
                        clientSocket.close();
                        return;
                    }
                    log("socket ok");
                    // The listener is informed before the communication thread exists, so at this
                    // point isConnected still returns false.
                    if (readerListener != null && notifyStopInit) {
                        readerListener.onConnectionChanged(true);
                        readerListener.onStartInit();
                    }
                    communicationThread = new CommunicationThread(clientSocket);
                    communicationThread.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (readerListener != null)
                        readerListener.onConnectionChanged(false);
                    // Takes the client lock, which start() and stop() use, and stops only if this
                    // thread is still the current one, so a failed old attempt never tears down a
                    // newer connection.
                    synchronized (TtkClient.this) {
                        if (connectThread == this)
                            stop();
                    }
                }
            }
        }

        /**
         * Отключаемся от сервера
         */
        public void stopClient() {
            try {
                // Interrupting first lets run() detect the cancel; closing the socket ends any
                // connect or read in progress with an IOException.
                interrupt();
                if(clientSocket != null)
                    clientSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Класс обмена данными между клиентом и сервером
     */
    private class CommunicationThread extends Thread {
        /**
         * Owned by this thread once created; the read loop and write both use these streams, and
         * the exception path ends by calling stop(), which closes the socket.
         */
        private Socket clientSocket;
        private InputStream input;
        private OutputStream output;
        private TtkTlvParser ttkTlvParser = new TtkTlvParser();
        private BerTlvBuilder request;
        /**
         * request and response form the handoff: write sets request and clears response, and the
         * loop publishes each parsed reply into response under IOMonitor.
         */
        private BerTlvs response;


        public CommunicationThread(Socket clientSocket) throws IOException {
            this.clientSocket = clientSocket;
            this.input = this.clientSocket.getInputStream();
            this.output = this.clientSocket.getOutputStream();
        }

        public void run() {
            log("communication started");
            // Wakes waitForOpen now that isConnected can return true.
            synchronized (connectMonitor) {
                connectMonitor.notifyAll();
            }
            if(readerListener != null && notifyStopInit)
                readerListener.onStopInit(true);
            int length;
            byte[] buffer = new byte[1024];
            Message responseMessage = null;
            byte[] remainingBytes = null;

            try {
                // stop() interrupts this thread, but that is only checked between messages; during
                // a read, the socket being closed ends the loop instead.
                while (!Thread.currentThread().isInterrupted()) {
                    // Sleeps until a first request exists. request is set to null again only in
                    // the error path, so after the first write the loop keeps reading without
                    // waiting here.
                    synchronized (IOMonitor) {
                        while (request == null)   // пока нет запроса на отправку, находимся в режиме ожидания
                            IOMonitor.wait();
                    }
                    // Each 3 s read timeout is retried without limit, so this only exits on data,
                    // end of stream or another I/O error.
                    while (true) {
                        try {
                            length = input.read(buffer);
                            break;
                        } catch (SocketTimeoutException e) {
                            // данных пока нет, продолжаем ожидание
                        }
                    }
                    // A negative count means the server closed the stream; throwing sends control
                    // to the error path, which reports the disconnect and stops the client.
                    if (length < 0)
                        throw new IOException("connection closed");
                    if (length > 0) {
                        byte[] data = ArrayUtils.subarray(buffer, 0, length);
                        log("<< "+new String(data)+" ["+Utils.byteArrayToHexString(data).trim()+"]");
                        // Bytes left over from the previous frame go into the new Message first,
                        // so their order is kept. Anything still beyond that frame stays in
                        // remainingBytes.
                        if (responseMessage == null) {  // начинаем формировать новое сообщение
                            responseMessage = new Message();
                            if (remainingBytes != null)   // возвращаем байты из прошлого сообщения в новое
                                remainingBytes = responseMessage.put(remainingBytes);
                        }

                        // Overflow from the new data is appended after any leftovers already held.
                        // Example: a 5-byte body needs 7 bytes in all, so if 10 bytes arrive, 3
                        // are returned here and held for the next message.
                        byte[] tempRemainingBytes = responseMessage.put(data);
                        if (tempRemainingBytes != null && tempRemainingBytes.length > 0)
                            if (remainingBytes == null)
                                remainingBytes = tempRemainingBytes;
                            else
                                remainingBytes = ArrayUtils.addAll(remainingBytes, tempRemainingBytes);
                        // A finished frame is parsed without its length prefix and published under
                        // IOMonitor, which wakes write. If the frame is still incomplete, the loop
                        // sleeps 50 ms before reading again.
                        if (responseMessage.isFinished()) {   // текущее сообщение закончено
                            BerTlvs tlvResponse = ttkTlvParser.parse(responseMessage.getContent());
                            synchronized (IOMonitor) {
                                response = tlvResponse;
                                IOMonitor.notifyAll();
                                responseMessage = null;
                            }
                        } else
                            Thread.sleep(50);
                    }
                }
            } catch (Exception e) {
                // On any failure, the pending request and response are cleared and write is woken,
                // so a waiting caller gets null right away instead of waiting out its 60 s.
                synchronized (IOMonitor) {
                    e.printStackTrace();
                    if(readerListener != null)
                        readerListener.onConnectionChanged(false);
                    request = null;
                    response = null;
                    IOMonitor.notifyAll();
                    stop();
                }
            }
        }

        /**
         * Отправка сообщения клиенту и получение ответа от него
         *
         * @param request - запрос на сервер
         * @return response - ответ сервера
         */
        public BerTlvs write(BerTlvBuilder request) {
            // The whole send-and-wait runs under IOMonitor, so only one request is in flight at a
            // time. wait releases the monitor so the reader thread can store the reply.
            synchronized (IOMonitor) {
                try {
                    // response is cleared before sending, so a reply left over from an earlier
                    // call cannot be returned for this one.
                    this.request = request;
                    this.response = null;
                    byte[] message = buildRequest(request);
                    log(">> "+new String(message)+" ["+Utils.byteArrayToHexString(message).trim()+"]");
                    output.write(message);   // отсылаем запрос
                    IOMonitor.notifyAll();
                    // If the reply has already arrived, there is no wait. Otherwise, after 60 s
                    // with no reply, response is still null and null is returned.
                    if (response == null)
                        IOMonitor.wait(60000L);
                    return response;   // возвращаем ответ
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        private byte[] buildRequest(BerTlvBuilder request) {
            byte[] tlv = request.buildArray();
            // Frames the TLV with a two-byte big-endian length: a 20-byte TLV is sent as 0x00 0x14
            // followed by the 20 bytes. The short cast keeps only the low 16 bits of the length.
            byte[] data = ByteBuffer.allocate(tlv.length + 2).order(ByteOrder.BIG_ENDIAN).putShort((short) tlv.length).put(tlv).array();
            return data;
        }
    }

    /**
     * Класс для работы с сообщениями
     */
    private class Message {
        /**
         * Holds the received bytes including the two-byte length prefix, so a complete message is
         * length + 2 bytes long.
         */
        byte[] content;
        /**
         * -1 means the length is not known yet; it is decoded once at least two bytes have
         * arrived.
         */
        int length = -1;

        /**
         * Добавление в сообщение новых байт
         *
         * @param bytes - пришедшие байты из сети
         * @return излишние байты, которые не входят в данное сообщение
         */
        byte[] put(byte[] bytes) {
            byte[] extraBytes = null;
            if (!isFinished()) {
                content = ArrayUtils.addAll(content, bytes);
                // The prefix may arrive split across reads, so the length is decoded only once two
                // bytes are present. Bytes 0x00 0x05 give a length of 5.
                if (length == -1 && content != null && content.length > 1)   // определяем длину сообщения
                    length = decodeLength(Utils.byteArrayToHexString(ArrayUtils.subarray(content, 0, 2)));
                // Anything past length + 2 belongs to the next frame: it is cut off and returned
                // to the caller, and content is trimmed to exactly one frame.
                if (length >= 0 && content.length > length + 2) {  // теперь мы знаем длину сообщения и сообщение превысило допустимую длину
                    extraBytes = ArrayUtils.subarray(content, length + 2, content.length);
                    content = ArrayUtils.subarray(content, 0, length + 2);   // корректируем до допустимой длины
                }
            }
            return extraBytes;
        }

        /**
         * Декодируем длину сообщения в длину
         * @param hex - двухбайтное hex value длины
         * @return число с длиной сообщения
         */
        int decodeLength(String hex) {
            byte[] value = HexUtil.parseHex(hex);
            // The two bytes are read as a signed big-endian short.
            return ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN).getShort();
        }

        /**
         * Сообщение уже получено в полном объеме
         *
         * @return true - да, false - нет
         */
        boolean isFinished() {
            // True only when exactly the prefix plus length body bytes are held; put trims any
            // excess, so the count never goes past that.
            return content != null && content.length - 2 == length;
        }

        /**
         * Получаем содержимое сообщения, без учета длины и байтов с длиной
         *
         * @return содержимое сообщения
         */
        byte[] getContent() {
            // Strips the two prefix bytes; returns null while the frame is incomplete.
            return isFinished() ? ArrayUtils.subarray(content, 2, content.length) : null;
        }
    }
}
