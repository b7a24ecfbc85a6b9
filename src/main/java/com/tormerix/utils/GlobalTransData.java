/*
 * Holds process-wide terminal state as a lazily created singleton, with a few settings persisted
 * in the private "global_data" SharedPreferences file. init(Context) must run before any getter or
 * setter, because it opens the preferences handle and editor that all of them use. It also builds
 * the parameter objects and two 65-slot field arrays. Each setter commits at once, so the matching
 * getter sees the new value right away.
 */
package com.tormerix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormerix.define.CurrTranParam;
import com.tormerix.define.FieldInfo;
import com.tormerix.define.TermParam;
import com.tormerix.define.TranParam;
import com.tormerix.log.LogUtil;
import com.tormerix.services.ServiceManager;
import com.tormerix.verify.verifyData;

public class GlobalTransData {
    public Context mContext;
    public long ScanTimeout = 60;
    public int SearchCardTimeout = 60;
    public String spVersion = "";
    public boolean ifQSupport = true;


    private static final String TAG = "GlobalTransData";
    private static GlobalTransData instance;
    private static final String PREFERENCES = "global_data";
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;
    private static final String BATCH_NO = "batch_no";
    private static final String TRACE_NO = "trace_no";
    private static final String MERCHANT_NAME = "merchant_name";
    private static final String MERCHANT_ID = "merchant_id";
    private static final String TERMINAL_ID = "terminal_id";
    private static final String KSNPARAM = "ksn_param";
    private static final String TPDU = "TPDU";
    private static final String AIDINIT = "aid_init";
    private static final String CAPKINIT = "capk_init";
    private static final String PINPADMODE = "pinpad_mode";
    private static final String SETFONT = "setfont";
    private static final String RFCOUNT = "rfcount";

    public verifyData vData = null;


    public boolean DetectM1 = false;

    public boolean ifEMV_LOAD_SPEC = false;
    public boolean ifEMV_LOAD_UNSPEC = false;

    public int PowerKeyCount = 0;

    public CurrTranParam mCurrTran;
    /**
     * The private constructor forces callers through getInstance(), so everything shares one
     * object.
     */
    private GlobalTransData() {
    }
    public TermParam mTerm;
    public TranParam mTran;
    public FieldInfo[] mSendField;
    public FieldInfo[] mRecvField;


    public int CardType;


    /**
     * Every call rebuilds mCurrTran, mTerm, mTran, both field arrays and vData, so a second call
     * throws away anything stored in them. Persisted preference values are kept.
     */
    public void init(Context context) {
        if(instance == null){
            instance = new GlobalTransData();
        }
        this.mContext = context;
        mPrefs = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
        mCurrTran = new CurrTranParam(mContext);

        mTerm = new TermParam(mContext);
        mTran = new TranParam(mContext);
        mSendField = new FieldInfo[65];
        mRecvField = new FieldInfo[65];
        // Each slot of both arrays gets its own FieldInfo, so callers can index from 0 to 64
        // without null checks; mSendField.length bounds the loop for both arrays because they are
        // the same size.
        for (int i = 0; i < mSendField.length; i++) {
            mSendField[i] = new FieldInfo();
            mRecvField[i] = new FieldInfo();
        }

        mCurrTran.setAmt(null);
        vData = new verifyData();
    }

    /**
     * Creates the instance on first call; later calls return the same object.
     */
    public static GlobalTransData getInstance() {
        if(instance == null){
            instance = new GlobalTransData();
        }
        return instance;
    }









    public void setKsn(String ksn) {
        mEditor.putString(KSNPARAM, ksn);
        // commit() writes synchronously, so the value is on disk before the setter returns.
        mEditor.commit();
    }

    public String getKsn() {
        // Returns the 32-character default shown here when no KSN has been stored.
        return mPrefs.getString(KSNPARAM, "11111111111111111111111111111111");
    }



    public void setAidInit(boolean init) {
        mEditor.putBoolean(AIDINIT, init);
        mEditor.commit();
    }

    public boolean getAidInit() {
        return mPrefs.getBoolean(AIDINIT, false);
    }

    public void setCapkInit(boolean init) {
        mEditor.putBoolean(CAPKINIT, init);
        mEditor.commit();
    }

    public boolean getCapkInit() {
        return mPrefs.getBoolean(CAPKINIT, false);
    }

    public void setPinpadMode(int mode) {
        mEditor.putInt(PINPADMODE, mode);
        mEditor.commit();
    }

    public int getPinpadMode() {
        // Pin pad mode reads as 1 until a mode has been saved.
        return mPrefs.getInt(PINPADMODE, 1);
    }

    public void setSpecialFont(boolean flag) {
        mEditor.putBoolean(SETFONT, flag);
        mEditor.commit();
    }

    public boolean getSpecialFont() {

        // When the print library is absent the stored flag is ignored and true is always returned.
        // Otherwise the saved flag is returned, false by default.
        if (ServiceManager.getInstence().isPrintLibExist()) {
            LogUtil.si(getClass(), "打印so存在");
            LogUtil.si(getClass(), "Print so exists");
            return mPrefs.getBoolean(SETFONT, false);
        } else {
            return true;
        }

    }

    public void setRfCount(int count) {
        mEditor.putInt(RFCOUNT, count);
        mEditor.commit();
    }
    public int getRfcount() {
        // RF count reads as 1 until a value has been saved.
        return mPrefs.getInt(RFCOUNT, 1);
    }

}
