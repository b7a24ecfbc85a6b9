/*
 * Declares how kernel parameter sets are read from storage and saved to it, and how the four
 * list-type sets are deleted. It also fixes the external-storage file path used for each set.
 */
package com.bw.jni;

import android.os.Environment;

import com.bw.jni.entity.AidListKernel;
import com.bw.jni.entity.AmexParameter;
import com.bw.jni.entity.CapkListKernel;
import com.bw.jni.entity.ConfigKernel;
import com.bw.jni.entity.ExceptionFileListKernel;
import com.bw.jni.entity.QuicsParameter;
import com.bw.jni.entity.QvsdcParameter;
import com.bw.jni.entity.RevocationIPKListKernel;
import com.bw.jni.entity.TerminalInfoKernel;

public interface ILoadParam {

    /**
     * Each path is built once, when the interface is initialised, by appending a file name to the
     * string form of the external storage directory. Later changes to that directory are not
     * picked up.
     */
    String AID_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/aid.dat";
    String CAPK_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/capk.dat";
    String PKI_REVO_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/rki.dat";
    String EXP_FILE_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/exp.dat";
    String TERMINAL_INFO_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/terminal.dat";
    String CONFIG_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/config.dat";
    String QVSDC_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/qvsdc.dat";
    String QUICS_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/quics.dat";
    String AMEX_FILE_PATH_NAME = Environment.getExternalStorageDirectory() + "/amex.dat";

    /**
     * KernelDispatcher.initParams calls build() or all() directly on what these getters return,
     * with no null check. Implementations must therefore not return null, and all() on the list
     * results must not return null either.
     */
    TerminalInfoKernel getTerminalInfo();

    ConfigKernel getConfigKernel();

    QvsdcParameter getQvsdcParameter();

    QuicsParameter getQuicsParameter();

    AmexParameter getAmexParameter();

    ExceptionFileListKernel getExceptionFileLoadParam();

    CapkListKernel getCapkLoadParam();

    AidListKernel getAidLoadParam();

    RevocationIPKListKernel getRevocationIPKLoadParam();


    int SaveTerminalInfo(TerminalInfoKernel param);

    int SaveConfigKernel(ConfigKernel param);

    int SaveQvsdcParam(QvsdcParameter param);

    int SaveQuicsParam(QuicsParameter param);

    int SaveAmexParam(AmexParameter param);

    int SaveExceptionFileLoadParam(ExceptionFileListKernel param);

    int SaveCapkLoadParam(CapkListKernel param);

    int SaveAidLoadParam(AidListKernel param);

    int SaveRevocationIPKLoadParam(RevocationIPKListKernel param);


    int DeleteExceptionFileParam();

    int DeleteCapkLoadParam();

    int DeleteAidLoadParam();

    int DeleteRevocationIPKLoadParam();
}
