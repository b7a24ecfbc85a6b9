/*
 * Stand-in for the Atol driver interface ru.atol.drivers10.fptr.IFptr (not served by any
 * registry): only the members the app calls. Actions return 0 or, on error, -1 with errorCode().
 */
package ru.atol.drivers10.fptr;

import java.util.Date;

public interface IFptr {
    void setParam(int paramId, long value);
    void setParam(int paramId, int value);
    void setParam(int paramId, double value);
    void setParam(int paramId, boolean value);
    void setParam(int paramId, String value);
    void setParam(int paramId, byte[] value);
    void setNonPrintableParam(int paramId, byte[] value);
    long getParamInt(int paramId);
    String getParamString(int paramId);
    boolean getParamBool(int paramId);
    double getParamDouble(int paramId);
    Date getParamDateTime(int paramId);
    byte[] getParamByteArray(int paramId);
    void setSingleSetting(String key, String value);
    int applySingleSettings();
    int open();
    void destroy();
    boolean isOpened();
    int errorCode();
    String errorDescription();
    int queryData();
    int fnQueryData();
    int utilFormTlv();
    int operatorLogin();
    int openShift();
    int cashIncome();
    int openReceipt();
    int registration();
    int payment();
    int closeReceipt();
    int cancelReceipt();
    int checkDocumentClosed();
    int report();
    int printText();
    int beep();
    int clearMarkingCodeValidationResult();
    int beginMarkingCodeValidation();
    int getMarkingCodeValidationStatus();
    int cancelMarkingCodeValidation();
    int acceptMarkingCode();
}
