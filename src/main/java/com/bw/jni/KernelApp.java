/*
 * Holds one process-wide kernel controller: a single IKernelFun shared with whichever
 * KernelDispatcher thread is current. startTrans needs initParams to have stored a request first,
 * and the request only runs once start has launched a dispatcher thread.
 */
package com.bw.jni;

import android.util.Log;

import com.bw.jni.entity.StartKernel;

public class KernelApp {
    private static final String TAG = "com.tormerix.fun.KernelApp";

    private static KernelApp mKernelApp = new KernelApp();

    private IKernelFun mFun;

    private KernelDispatcher dispatcher;

    private StartKernel kernel;

    private KernelApp() {
        mFun = new KernelFun();
        dispatcher = new KernelDispatcher(mFun);
    }

    public static KernelApp getKernelApp() {
        return mKernelApp;
    }

    public void setKernelView(IKernelView mKernelView) {
        mFun.setKernelView(mKernelView);
    }

    /**
     * A Thread can be started only once, so each call quits the current dispatcher and creates a
     * fresh one. The dispatcher built in the constructor is never started.
     */
    public void start() {
        quit();
        Log.e(TAG, "dispatcher \ufffd\ufffd\ufffd\ufffd");
        dispatcher = new KernelDispatcher(mFun);
        dispatcher.start();
    }


    public void clear() {
        mFun.KernelClear();
    }


    public void quit() {
        clear();
        dispatcher.quit();
    }

    //entrypoint callback
    public String callbackProcessEntryPoint(int subKernelType, byte[] pJniResult, int nMinorResult) {

        return dispatcher.CallbackProcessKernel(subKernelType, pJniResult, nMinorResult);
    }



    public void initParams(StartKernel request) {
        this.kernel = request;

        dispatcher.initParams(this.kernel);
    }


    public void startTrans() {
        try {
            Log.e(TAG, "startTrans mQueue.put ");
            // The queue holds one request, so put blocks while an earlier request is still waiting
            // to be taken. If initParams has not run, kernel is null and put throws
            // NullPointerException.
            dispatcher.mQueue.put(kernel);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public int cleanKernel() {
        return 0;
    }
}
