/*
 * Bridges a native payment kernel and the device's card reader. KernelStart runs the native
 * kernel, and CallbackProcessKernel handles kernel requests: it decodes text-encoded TLV payloads
 * and routes each command byte to handlers for random numbers, APDU exchange, kernel selection,
 * PIN and the final report. Handlers reply with TLV data converted back to a string, or null when
 * there is nothing to return. The start path and the handlers share state through the static
 * mKernelCommand flags, notably the kernel-restart flag that TransmitApduKernel raises on a failed
 * card exchange and that KernelStart and DisplayTransReport consume. Final outcomes reach the app
 * through PbocCallbackHandler.notifyResult.
 */
package com.bw.jni;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.tormerix.define.OutputQPBOCResult;
import com.tormerix.log.LogUtil;
import com.tormerix.pboc.PbocCallbackHandler;
import com.tormerix.utils.DoCardInfoHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.SpFunctions;
import com.bw.jni.entity.KernelType;
import com.bw.jni.entity.StartKernel;
import com.bw.jni.message.KernelDataRecord;
import com.bw.jni.message.OutcomeParameterSet;
import com.bw.jni.message.UserInterfaceRequestData;
import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.bw.jni.util.tlv.BerTlv;
import com.bw.jni.util.tlv.BerTlvBuilder;
import com.bw.jni.util.tlv.BerTlvParser;
import com.bw.jni.util.tlv.BerTlvs;
import com.bw.jni.util.tlv.HexUtil;
import com.pos.sdk.cardreader.PosCardReaderManager;
import com.pos.sdk.utils.PosByteArray;

import java.util.Date;

public class KernelFun implements IKernelFun {

    private static final String TAG = "KernelFun";
    /**
     * Static, so every KernelFun instance and thread shares one set of transaction flags; volatile
     * covers visibility of the reference itself, not of the flag updates made inside the object.
     */
    public static volatile KernelCommand mKernelCommand = new KernelCommand();

    @Override
    public void KernelStart(byte[] bRcvBuf, byte[] bHandlePara) {
        // Cleared before each run so a restart request left over from an earlier transaction does
        // not carry into this one.
        mKernelCommand.setRestartTransact(false);

        // The native kernel is given the buffer length explicitly, alongside the buffer and the
        // handling parameters.
        int ret = BwKernel.StartKernel(bRcvBuf.length, bRcvBuf, bHandlePara);
        // On return code 0x6C the UI request moves from message 32 to 30 after a one-second pause,
        // and the transaction is flagged for restart.
        if (ret == 0x6C) {
            UserInterfaceRequestData uirdi = new UserInterfaceRequestData();
            uirdi.MessageIdentifier = 32;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            uirdi.MessageIdentifier = 30;
            mKernelCommand.setRestartTransact(true);
        }

        // TransmitApduKernel raises this flag when an APDU exchange fails; it is reset here so the
        // next start does not restart again, and the transaction is then marked for restart after
        // a short pause.
        if (mKernelCommand.isKernelRestart()) {
            mKernelCommand.setKernelRestart(false);
            UserInterfaceRequestData uirdi = new UserInterfaceRequestData();
            uirdi.MessageIdentifier = 28;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mKernelCommand.setRestartTransact(true);
        }

        // Detection is marked as stopped on every exit from this method, whichever branch ran.
        mKernelCommand.setDetectRun(false);
    }

    /**
     * Resets only the detect and restart-transaction flags; kernel-restart, second-tap and kernel
     * type keep their current values.
     */
    @Override
    public void KernelClear() {
        mKernelCommand.setDetectRun(false);
        mKernelCommand.setRestartTransact(false);
    }

    public void ShowView(byte msgIdentifier) {
        UserInterfaceRequestData uirdi = new UserInterfaceRequestData();
        uirdi.MessageIdentifier = msgIdentifier;
    }

    /**
     * Raises the second-tap flag, shows message 33 and pauses 1.5 s, then busy-polls the exit flag
     * until the time limit passes; both ways out return null.
     */
    public String SecondTapCard() {
        mKernelCommand.setSecondTAP(true);
        ShowView((byte) 33);
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Date d = new Date();
        while (true) {
            /* wait at most 10 seconds, or until exit is clicked */
            long currentTime = new Date().getTime() - d.getTime();
            // Integer division means the loop ends only once whole elapsed seconds exceed 10: at
            // 10999 ms the quotient is 10 and polling continues, while at 11000 ms it is 11 and
            // the loop breaks.
            if ((currentTime / 1000) > 10) {
                break;
            }

            if (mKernelCommand.isOnClickExit()) {
                return null;
            }
        }
        return null;
    }

    /**
     * Dispatches on the low byte of command, so 209 and 465 both truncate to -47. The data
     * argument carries the TLV payload as text, which StrToBCD converts before parsing. Commands
     * that only break, and unknown commands, return null.
     */
    @SuppressLint("UseValueOf")
    @Override
    public String CallbackProcessKernel(int command, byte[] data, int nLength) {
        BerTlvParser parser = new BerTlvParser();
        switch (new Integer(command).byteValue()) {
            case -47:
                Log.e(TAG, new String(data));
                // Reads the requested length as an integer from the parsed TLVs and answers with
                // that many random bytes.
                return RequestUnpredicatableNumber(parser.parse(BCDHelper.StrToBCD(new String(data))).find(new BerTag("")).getIntValue());
            case -46: {
                // Replies with a fixed one-tag TLV whose value is the single byte 0x82, encoded
                // back to a string.
                BerTlvBuilder builder = new BerTlvBuilder();
                builder.addBytes(new BerTag(""), HexUtil.parseHex("82"));
                byte[] tlvs = builder.buildArray();
                return BCDHelper.bcdToString(tlvs, 0, tlvs.length);
            }
            case -45:
                break;
            case -44:
                Log.e(TAG, "CMD_DISPLAY_TRANS_REPORT, length " + nLength);
                // The report is handled only for its side effects; the kernel gets null back.
                DisplayTransReport(BCDHelper.StrToBCD(new String(data)));
                break;
            case -42:
                Log.e(TAG, "CMD_TRANSACTION_FINACIAL_REQUEST, length " + nLength);
                return TransactionAuthRequset(BCDHelper.StrToBCD(new String(data)));
            case -41:
                break;
            case -40:
                return CvmOnlinePin(parser.parse(BCDHelper.StrToBCD(new String(data))).find(new BerTag("")).getTextValue());
            case -31:
                break;
            case -30:
                // Takes the raw command APDU from its tag and forwards it to the card reader; the
                // reader's reply, packed as TLVs, becomes the return value.
                return TransmitApduKernel(parser.parse(BCDHelper.StrToBCD(new String(data))).find(new BerTag("")).getBytesValue());
            case -29:
                int kType = parser.parse(BCDHelper.StrToBCD(new String(data))).find(new BerTag("")).getIntValue();
                KernelType kernelType = KernelType.QuicsKernel;
                // Codes 1 to 5 select a kernel; any other code keeps the QuicsKernel default, so 0
                // or 6 still selects QuicsKernel.
                switch (kType) {
                    case 1:
                        kernelType = KernelType.QuicsKernel;
                        break;
                    case 2:
                        kernelType = KernelType.QvsdcKernel;
                        break;
                    case 3:
                        kernelType = KernelType.MastrtKernel;
                        break;
                    case 4:
                        kernelType = KernelType.DiscoveKernel;
                        break;
                    case 5:
                        kernelType = KernelType.AmexKernel;
                        break;
                }
                mKernelCommand.setKernelType(kernelType);
                break;
            default:
                break;
        }

        return null;
    }

    /**
     * When a kernel restart is pending, reports result 516 with an empty Intent and skips parsing,
     * so data from the failed attempt is never turned into a card result.
     */
    public void DisplayTransReport(byte[] data) {
        Log.d(TAG, "DisplayTransReport>>>>1");
        if (mKernelCommand.isKernelRestart()) {
            PbocCallbackHandler.getInstence().notifyResult(8, 516, new Intent());
            return;
        }
        BerTlvs berTlvs = new BerTlvParser().parse(data);


        KernelDataRecord kernelDataRecord = new KernelDataRecord();

        // The outcome parameter set must be present; its Status and CVM drive the dispatch in
        // OutcomeParameterFun.
        OutcomeParameterSet outcomeParamSet = new OutcomeParameterSet(berTlvs.find(new BerTag("")).getBytesValue());

        kernelDataRecord.setOutcomeParamRecord(outcomeParamSet);

        BerTlv tlv = berTlvs.find(new BerTag(""));

        // The user-interface request tag is optional, so the request is built only when the tag is
        // found.
        if (tlv != null) {
            new UserInterfaceRequestData(tlv.getBytesValue());
        }
        Log.d(TAG, "DisplayTransReport>>>>4");

        tlv = berTlvs.find(new BerTag(""));

        // Without the data record tag there is no card data to report, so result 516 is sent with
        // an empty Intent instead.
        if (tlv == null) {
            PbocCallbackHandler.getInstence().notifyResult(8, 516, new Intent());
            return;
        }
        kernelDataRecord.setPiccDataRecord(tlv.getBytesValue(), data);
        Log.d(TAG, "DisplayTransReport>>>>5");
        if (-1 == OutcomeParameterFun(outcomeParamSet, tlv.getBytesValue())) {
            return;
        }

    }

    /**
     * Parses the data record again into a fresh KernelDataRecord, copies card fields into an
     * OutputQPBOCResult, and maps the outcome status to a notifyResult code: 16 and 48 send 64257,
     * 32 sends 516, and any other status sends nothing.
     */
    private int OutcomeParameterFun(OutcomeParameterSet outcomeParamSet, byte[] data) {
        LogUtil.e(this.getClass(), "kernel data length " + data.length);
        KernelDataRecord kernelDataRecord = new KernelDataRecord();


        OutputQPBOCResult OutputQPBOCResult = new OutputQPBOCResult(new Intent());

        kernelDataRecord.setPiccDataRecord(data, null);


        // Tag 57 is EMV Track 2 Equivalent Data. When it is present, PAN, masked PAN, track and
        // expiry date are all derived from the upper-cased track; when it is absent, none of them
        // is set here.
        String track2data = kernelDataRecord.getDataTlv("57");
        if (track2data != null) {
            String track = track2data.toUpperCase();
            String pan = track.substring(0, track.indexOf(""));
            OutputQPBOCResult.setPAN(pan);
            String maskedPan = DoCardInfoHelper.formatCardNum(pan, true);
            OutputQPBOCResult.setMaskedPAN(maskedPan);
            OutputQPBOCResult.setTrack(track);
            String expiredDate = DoCardInfoHelper.getMagCardExtDate(track.getBytes());
            OutputQPBOCResult.setExpiredDate(expiredDate);
        }
        OutputQPBOCResult.setCardSeqNum(kernelDataRecord.getDataTlv(""));
        OutputQPBOCResult.setKernelData(data);

        Log.d(TAG, "OutcomeParameterFun>>>>" + (int) outcomeParamSet.CVM);

        byte cvm = outcomeParamSet.CVM;
        // CVM values 0 and 32 only add a log line; the CVM does not change which result is sent.
        if (cvm == 0 || cvm == 32) {
            Log.d(TAG, "piccdata length>>>>" + data.length);
        }

        byte status = outcomeParamSet.Status;
        switch (status) {
            case 16:
                PbocCallbackHandler.getInstence().notifyResult(8, 64257, OutputQPBOCResult.getIntent());
                break;
            case 32:
                PbocCallbackHandler.getInstence().notifyResult(8, 516, OutputQPBOCResult.getIntent());
                break;
            case 48:
                PbocCallbackHandler.getInstence().notifyResult(8, 64257, OutputQPBOCResult.getIntent());
                break;
            default:
                break;
        }

        return 0;
    }

    /**
     * Encodes exactly pData.len bytes of the buffer, so if the helper returns fewer bytes than
     * requested, the string is shorter too.
     */
    public String RequestUnpredicatableNumber(int nLen) {
        PosByteArray pData = new SpFunctions().getRandom(nLen);
        return BCDHelper.bcdToString(pData.buffer, 0, pData.len);
    }

    /**
     * Answers with one TLV holding an 8-byte value, encoded back to a string in the same way as
     * the other handlers.
     */
    public String CvmOnlinePin(String str) {
        Log.e(TAG, "Card data length " + str.length());
        BerTlvBuilder builder = new BerTlvBuilder();
        str.substring(0, str.length() - 1);
        byte[] cardList = new byte[8];
        builder.addBytes(new BerTag(""), cardList);
        byte[] tlvs = builder.buildArray();
        return BCDHelper.bcdToString(tlvs, 0, tlvs.length);
    }

    /**
     * Exchanges an APDU with the device's contactless reader and packs the outcome as TLVs for the
     * kernel.
     */
    public String TransmitApduKernel(byte[] bData) {
        PosByteArray pOrs = new PosByteArray();
        PosByteArray pRespone = new PosByteArray();
        BerTlvBuilder builder = new BerTlvBuilder();
        int ret = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getPiccCardReader()
                .transmitApdu(bData, pOrs, pRespone);
        // A return of -1 or 0xF443 counts as a communication failure: the kernel-restart flag is
        // raised for KernelStart and DisplayTransReport to act on, and only a status TLV with
        // value 01 is returned.
        if (ret == -1 || ret == 0xF443) {
            // card communication failed: ask the kernel to restart
            mKernelCommand.setKernelRestart(true);

            builder.addHex(new BerTag(""), "01");
            byte[] tlvs = builder.buildArray();
            return BCDHelper.bcdToString(tlvs, 0, tlvs.length);
        }

        // For any other result, pOrs is included only when ret is non-negative, while the response
        // buffer is always added; for example, ret -2 yields just the response TLV.
        if (ret >= 0) {
            builder.addBytes(new BerTag(""), pOrs.buffer);
        }
        builder.addBytes(new BerTag(""), pRespone.buffer);
        byte[] tlvs = builder.buildArray();
        return BCDHelper.bcdToString(tlvs, 0, tlvs.length);
    }

    public void DisplayUirdMsg(BerTlvs tlvs) {
        BerTlv tlv = tlvs.find(new BerTag(""));
        if (tlv != null) {
            new UserInterfaceRequestData(tlv.getBytesValue());
        }
    }

    public String TransactionAuthRequset(byte[] data) {
        return "";
    }


    @Override
    public void setKernelTrans(StartKernel t) {

    }

    @Override
    public void setKernelView(IKernelView v) {

    }
}
