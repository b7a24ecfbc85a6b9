/*
 * Runs kernel transactions on a background thread. The thread takes StartKernel requests from a
 * blocking queue one at a time and hands each, with a fresh result buffer, to the shared
 * IKernelFun. initParams runs on the caller's thread and pushes the request, the stored parameter
 * sets and a default MasterCard set into the native kernel through BwKernel. quit ends the loop by
 * setting a flag and interrupting the thread.
 */
package com.bw.jni;

import android.os.Process;
import android.util.Log;

import com.bw.jni.entity.CapkListKernel;
import com.bw.jni.entity.ExceptionFileListKernel;
import com.bw.jni.entity.MastrtParameter;
import com.bw.jni.entity.RevocationIPKListKernel;
import com.bw.jni.entity.StartKernel;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * A thread that runs kernel transactions taken from the queue
 */
public class KernelDispatcher extends Thread {
    private static final String TAG = "KernelDispatcher";
    public final BlockingQueue<StartKernel> mQueue;
    /**
     * Static, so it is shared by every dispatcher instance. It is set true just before and false
     * just after each StartKernel call.
     */
    public static volatile boolean mTransactionProgress;
    private IKernelView mKernelView;
    private IKernelFun mKernelFun;
    /**
     * Volatile so that run, waiting on another thread, sees the flag quit sets when take is
     * interrupted.
     */
    private volatile boolean mQuit = false;


    public KernelDispatcher(BlockingQueue<StartKernel> queue, IKernelFun fun, IKernelView mPayWaveView) {
        mQueue = queue;
        this.mKernelFun = fun;
        this.mKernelView = mPayWaveView;
        if (null != mPayWaveView) {
            mKernelFun.setKernelView(mKernelView);
        }
    }

    /**
     * With capacity 1, at most one request can wait while another runs.
     */
    public KernelDispatcher(IKernelFun fun) {
        this(new ArrayBlockingQueue<StartKernel>(1), fun, null);
    }

    public String CallbackProcessKernel(int subKernelType, byte[] pJniResult, int nMinorResult) {
        return mKernelFun.CallbackProcessKernel(subKernelType, pJniResult, nMinorResult);
    }

    public void setPayWaveView(IKernelView mKernelView) {
        this.mKernelView = mKernelView;
        if (null != mKernelFun) {
            mKernelFun.setKernelView(this.mKernelView);
        }
    }

    public void quit() {
        // The flag must be set before the interrupt; otherwise run could handle the interrupt
        // while mQuit is still false and keep looping.
        mQuit = true;
        interrupt();
        mKernelFun.KernelClear();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            StartKernel request;
            try {
                request = mQueue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit only retries take. If the interrupt lands while a
                // transaction runs and the interrupt status is still set, the next take throws at
                // once and the thread exits then.
                if (mQuit) {
                    return;
                }
                continue;
            }

            try {

                if (null != request) {

                    // Each request gets a new 1024-byte buffer, so every transaction starts with
                    // zeroed result space.
                    byte[] pJniResult = new byte[1024];

                    mTransactionProgress = true;
                    StartKernel(request, pJniResult);
                    mTransactionProgress = false;

                } else {
                    Log.e(TAG, "request == null");
                }


            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Exception");
            }
        }
    }


    public void initParams(StartKernel request) {

        ILoadParam param = new LoadParam();

        // The request reaches the IKernelFun before any native setup. Return codes from the
        // BwKernel calls below are ignored, so a failed step does not stop the sequence.
        mKernelFun.setKernelTrans(request);
        byte[] pKernelSet = request.build();
        BwKernel.InitialEntryPoint(pKernelSet.length, pKernelSet);

        //设置Jni的TerminalInfo参数
        pKernelSet = param.getTerminalInfo().build();
        BwKernel.InitialTerminalInfo(pKernelSet.length, pKernelSet);

        //kernel config
        pKernelSet = param.getConfigKernel().build();
        BwKernel.InitialKernelConfig(pKernelSet.length, pKernelSet);

        //setQpbocParamSet
        pKernelSet = param.getQuicsParameter().build();
        BwKernel.InitialQpbocParameter(pKernelSet.length, pKernelSet);

        //setQvsdcParamSet
        pKernelSet = param.getQvsdcParameter().build();
        BwKernel.InitialQvsdcParameter(pKernelSet.length, pKernelSet);

        //setAmexParamSet
        pKernelSet = param.getAmexParameter().build();
        BwKernel.InitialAmexParameter(pKernelSet.length, pKernelSet);

        //setMasterCardParamSet
        pKernelSet = new MastrtParameter().build();
        // The MasterCard set comes from a default-constructed MastrtParameter, not from the stored
        // parameters.
        BwKernel.InitialMastrtParameter(pKernelSet.length, pKernelSet);

        //aid
        pKernelSet = param.getAidLoadParam().build();
        BwKernel.InitialAidList(pKernelSet.length, pKernelSet);

        //capk
        CapkListKernel list = param.getCapkLoadParam();
        // Empty CAPK, exception and revocation lists are skipped, so the native kernel gets no
        // call for that set and keeps what it held from an earlier call.
        if (list.all().size() != 0) {
            BwKernel.InitialCapkList(list.all());
        }

        //exp
        ExceptionFileListKernel expList = param.getExceptionFileLoadParam();
        if (expList.all().size() != 0) {
            pKernelSet = expList.build();
            BwKernel.InitialExceptionFiles(pKernelSet.length, pKernelSet);
        }

        //rki
        RevocationIPKListKernel rkiList = param.getRevocationIPKLoadParam();
        if (rkiList.all().size() != 0) {
            pKernelSet = rkiList.build();
            BwKernel.InitialIssuerPublicRevocation(pKernelSet.length, pKernelSet);
        }
    }

    private int StartKernel(StartKernel request, byte[] out) {
        // The result of KernelStart is not used and this method always returns 0. out is passed
        // along as the result buffer.
        mKernelFun.KernelStart(request.build(), out);
        return 0;
    }
}
