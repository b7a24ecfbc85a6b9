/*
 * Wraps a native payment kernel library behind static Java methods. The static initializer loads
 * the library and tells ServiceManager that overseas cards are supported only if loading
 * succeeded. Most public methods pass a byte buffer and its length straight to a private native
 * function and return the native int result unchanged. InitialCapkList instead clears the native
 * CAPK store and adds entries one at a time. CallbackProcessEntryPoint hands a kernel result to
 * the KernelApp singleton, which routes it to its current dispatcher.
 */
package com.bw.jni;

import com.tormerix.services.ServiceManager;
import com.bw.jni.entity.CapkKernel;

import java.util.List;

public class BwKernel {
    static {
        try {
            // Catching Throwable covers the UnsatisfiedLinkError raised when the library cannot be
            // loaded, so class initialisation still completes. The support flag is set to true
            // only after the library has loaded; the catch sets it to false.
            System.loadLibrary("BW_POS_Kernel_v1.0");
            ServiceManager.getInstence().setIfSupportOverseaCards(true);
        } catch (Throwable e) {
            ServiceManager.getInstence().setIfSupportOverseaCards(false);
        }
    }

    /**
     * Receives the built StartKernel request bytes. KernelDispatcher.initParams calls this before
     * it sets any other parameter.
     */
    public static int InitialEntryPoint(int nInLen, byte[] pCStartPara) {
        return InitialEntryFun(nInLen, pCStartPara);
    }

    public static int InitialKernelConfig(int nInLen, byte[] pKernelConfig) {
        return InitialKernelConfigFun(nInLen, pKernelConfig);
    }

    public static int InitialTerminalInfo(int nInLen, byte[] pTerminalInfo) {
        return InitialTerminalInfoFun(nInLen, pTerminalInfo);
    }

    public static int InitialQvsdcParameter(int nInLen, byte[] pVsdcParameter) {
        return InitialQvsdcParameterFun(nInLen, pVsdcParameter);
    }

    public static int InitialQpbocParameter(int nInLen, byte[] pQpbocParameter) {
        return InitialQpbocParameterFun(nInLen, pQpbocParameter);
    }

    public static int InitialAmexParameter(int nInLen, byte[] pAmexParameter) {
        return InitialAmexParameterFun(nInLen, pAmexParameter);
    }

    public static int InitialMastrtParameter(int nInLen, byte[] pMastrtParameter) {
        return InitialMastrtParameterFun(nInLen, pMastrtParameter);
    }

    public static int InitialAidList(int nInLen, byte[] pAidList) {
        return InitialAidListFun(nInLen, pAidList);
    }

    /**
     * Clears every CAPK in the native kernel, then builds and adds each entry in list order. The
     * first non-zero native result stops the loop and returns -1, and entries added before it stay
     * added. An empty list only clears the store and returns 0.
     */
    public static int InitialCapkList(List<CapkKernel> capkList) {
        ClearCapkFun();
        int result = 0;

        for (CapkKernel capk : capkList) {
            byte[] capkbt = capk.build();
            result = AddCapkFun(capkbt.length, capkbt);
            if (result != 0) {
                return -1;
            }
        }

        return result;
    }

    public static int InitialExceptionFiles(int nInLen, byte[] pExceptionFiles) {
        return InitialExceptionFilesFun(nInLen, pExceptionFiles);
    }

    public static int InitialIssuerPublicRevocation(int nInLen, byte[] pRevocationListFile) {
        return InitialPublicRevocationFun(nInLen, pRevocationListFile);
    }

    public static int StartKernel(int nIntNumLen, byte[] pbtContactPriority, byte[] pJniResult) {
        return StartKernelFun(nIntNumLen, pbtContactPriority, pJniResult);
    }

    public static int CleanKernel(int nKeepCardDataFlag, byte[] pnOnlineFlag, byte[] PJniResult) {
        return CleanKernelFun(nKeepCardDataFlag, pnOnlineFlag, PJniResult);
    }

    /**
     * This overload calls the native GetVersion with the given buffer and returns its result; it
     * never reaches CleanKernelFun.
     */
    public static int CleanKernel(byte[] LenthandData) {
        return GetVersion(LenthandData);
    }


    /**
     * Routes a kernel result through KernelApp, its current KernelDispatcher and that dispatcher's
     * IKernelFun, and returns whatever string the IKernelFun produces.
     */
    public static String CallbackProcessEntryPoint(int subKernelType, byte[] pJniResult, int nMinorResult) {
        return KernelApp.getKernelApp().callbackProcessEntryPoint(subKernelType, pJniResult, nMinorResult);
    }

    //初始化函数

    private static native int InitialEntryFun(int nInLen, byte[] pCStartPara);

    /**
     * 设置Kernel配置
     */
    private static native int InitialKernelConfigFun(int nKernelConfigLen, byte[] pbtKernelConfig);

    /**
     * 设置Terminal信息
     */
    private static native int InitialTerminalInfoFun(int nTerminalInfoLen, byte[] pbtTerminalInfo);

    private static native int InitialQvsdcParameterFun(int nVsdcParameterLen, byte[] pbtVsdcParameter);

    private static native int InitialQpbocParameterFun(int nQpbocParameterLen, byte[] pbtQpbocParameter);

    private static native int InitialAmexParameterFun(int nAmexParameterLen, byte[] pbtAmexParameter);

    private static native int InitialMastrtParameterFun(int nMasterCardLen, byte[] pbtMastrtParameter);

    private static native int InitialAidListFun(int nAidListLen, byte[] pbtAidList);

    //capk参数需要循环添加，添加前清空CAPK
    private static native int AddCapkFun(int nCapkListLen, byte[] pbtCapkList);

    private static native int ClearCapkFun();

    private static native int InitialExceptionFilesFun(int nExceptionFilesLen, byte[] pbtExceptionFiles);

    private static native int InitialPublicRevocationFun(int nRevocationListFileLen, byte[] pbtRevocationListFile);


    private static native int StartKernelFun(int nIntNumLen, byte[] pbtContactPriority, byte[] pJniResult);

    private static native int CleanKernelFun(int nIntNumLen, byte[] pnOnlineFlag, byte[] PJniResult);

    private static native int GetVersion(byte[] LenthandData);

    public static int KernelCustomized(byte kernel, byte[] customData, int customDataLen) {
        return -1;
    }

}
