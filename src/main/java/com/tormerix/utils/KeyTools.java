/*
 * Stores and reads key material and per-key owner lists as named entries in PosSecurityManager's
 * key store, where a result of 0 means success. Each entry name is built from an index and a
 * key-type code: index 3 with type 2 gives "3TMK.key", and its owner list is "owner3TMK.key".
 * String overloads turn text into GBK bytes and hand off to byte overloads, which check the SDK
 * version and persist API before using the store. The class also writes comma-separated upload
 * records and deletes key entries by name suffix. It creates a 16-byte random ENCKEY entry only
 * when the store holds no key files yet.
 */
package com.tormerix.utils;

import com.tormerix.log.LogUtil;
import com.tormerix.services.ServiceManager;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class KeyTools {
    private static final String TLKFILESUFFIX = "TLK.key";
    private static final String TMKFILESUFFIX = "TMK.key";
    private static final String TPKFILESUFFIX = "TPK.key";
    private static final String TAKFILESUFFIX = "TAK.key";
    private static final String TDKFILESUFFIX = "TDK.key";
    private static final String TEKFILESUFFIX = "TEK.key";
    private static final String RSAPUBFILESUFFIX = "RSAPUB.key";
    private static final String RSAPRIFILESUFFIX = "RSAPRI.key";
    private static final String SNKFILESUFFIX = "SNK.key";

    private static final String UPLOADFILESUFFIX = ".UPLOAD";
    private static final String ENCKEY = "ENCKEY.key";

    /**
     * Used only by createEncKey to draw random bytes.
     */
    private static SpFunctions spdev = new SpFunctions();


    private static PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();

    /**
     * Rejects null keys and keys shorter than 16 characters, then saves the GBK bytes. The byte
     * overload checks the length again on the encoded bytes. An encoding failure is logged and
     * returns false.
     */
    public static boolean SaveKey(int keyid, int keyType, String key) throws Exception {

        if (key == null || key.length() < 16) {
            LogUtil.si(KeyTools.class, "SaveKey[key data exception，null or not a multiple of 8]");
            return false;
        }


        try {
            return SaveKey(keyid, keyType, key.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds one line of six comma-separated fields: version, level, key id, key index, key and
     * algorithm. For example, version 2, level 1, keyid 5, keyindex 0, key K and algorithm 2 give
     * "V2,TLK,5,,K,SM4". The line is stored under a timestamp-based name ending in ".UPLOAD". An
     * unsupported version, level or algorithm throws an Exception rather than returning false; the
     * key check happens before these.
     */
    public static boolean SaveUploadKeyFile(int version, int level, int keyid, int keyindex, String key, int algorithm) throws Exception {
        if (key == null || key.length() < 16) {
            LogUtil.si(KeyTools.class, "SaveKey[key data exception，null or not a multiple of 8]");
            return false;
        }

        String fileName = Timestamp.GetTimesTamp() + UPLOADFILESUFFIX;
        String line = "";

        switch(version)
        {
            case 1:
                line+="V1,";
                break;
            case 2:
                line+="V2,";
                break;
            case 3:
                line+="V3,";
                break;
            default:
                throw new Exception("version not support!");
        }

        switch (level){
            case 1:
                line+="TLK,";
                break;
            case 2:
                line+="TMK,";
                break;
            default:
                throw new Exception("keytype not support!");
        }

        // A key id or index of zero or less leaves its field empty but keeps the comma, so the
        // record always has six positions.
        if(keyid>0)
            line+=keyid+",";
        else
            line+=",";
        if(keyindex>0)
            line+=keyindex+",";
        else
            line+=",";


        line+=key+",";

        switch (algorithm){
            case 1:
                line+="3DES";
                break;
            case 2:
                line+="SM4";
                break;
            default:
                throw new Exception("alg not support!");
        }

        // This record is encoded as UTF-8, while the key and owner methods use GBK.
        byte[] content = line.getBytes("UTF-8");
        return mPosSecManager.PedSetKeyEntry(fileName, content) == 0;



    }
    /**
     * Runs the SDK and API checks first, then works out the entry name, then rejects null keys or
     * keys under 16 bytes. The key passes through encyptKey before being written, and the method
     * returns true only on a store result of 0.
     */
    public static boolean SaveKey(int index, int type, byte[] key) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(ServiceManager.getInstence().isPersistApiExist());
        LogUtil.si(KeyTools.class, "SaveKey>>>>>>>");
        String saveFileName = getFileName(index, type);
        if (key == null) {
            LogUtil.si(KeyTools.class, "SaveKey[key == null]");
        } else {
            int len = key.length;
            LogUtil.si(KeyTools.class, "SaveKey[key.length] " + len);
        }
        LogUtil.si(KeyTools.class, "key ");

        if (key == null || key.length < 16) {
            LogUtil.si(KeyTools.class, "SaveKey[key data exception，null or less than 16]");
            return false;
        }
        LogUtil.si(KeyTools.class, "SaveKey[prepare encrypted data]");
        byte[] cipherText = encyptKey(key);
        return mPosSecManager.PedSetKeyEntry(saveFileName, cipherText) == 0;
    }

    /**
     * Returns null when the entry is missing, the read fails, or GBK decoding fails.
     */
    public static String GetKeyString(int index, int type) throws Exception {

        byte[] key = GetKeyBytes(index, type);

        if (key != null) {
            try {
                return new String(key, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Reads the entry named by getFileName. A nonzero store result gives null; otherwise the
     * buffer is passed through decyptKey, the counterpart of encyptKey used in SaveKey.
     */
    public static byte[] GetKeyBytes(int index, int type) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(ServiceManager.getInstence().isPersistApiExist());
        String getFileName = getFileName(index, type);
        PosByteArray output = new PosByteArray();
        int key = mPosSecManager.PedGetKeyEntry(getFileName, output);
        LogUtil.si(KeyTools.class, "get key successful");

        if (key == 0) {
            return decyptKey(output.buffer);
        } else {
            return null;
        }

    }

    /**
     * Flattens the list with StringListConvert.ListToString and saves it through the String
     * overload; GetKeyOwnerStringList reverses this.
     */
    public static boolean SaveKeyOwner(int index, int type, List<Object> ownerlist) throws Exception {
        if (ownerlist == null) {
            LogUtil.si(KeyTools.class, "SaveKeyOwner[Key owner data exception，is null]");
            return false;
        }
        LogUtil.si(KeyTools.class, "The owner list is " + ownerlist.toString());
        String str = StringListConvert.ListToString(ownerlist);
        return SaveKeyOwner(index, type, str);
    }

    public static boolean SaveKeyOwner(int index, int type, String ownerStr) throws Exception {
        if (ownerStr == null) {
            LogUtil.si(KeyTools.class, "SaveKeyOwner[key owner data exception，is null]");
            return false;
        }

        try {
            return SaveKeyOwner(index, type, ownerStr.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Owner bytes are written as given, under the "owner"-prefixed name, so they never overwrite
     * the key entry with the same index and type.
     */
    public static boolean SaveKeyOwner(int index, int type, byte[] ownerByte) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(ServiceManager.getInstence().isPersistApiExist());
        String saveFileName = getOwnerFileName(index, type);

        if (ownerByte == null) {
            LogUtil.si(KeyTools.class, "SaveKeyOwner[key owner data exception，is null]");
            return false;
        }

        return mPosSecManager.PedSetKeyEntry(saveFileName, ownerByte) == 0;
    }

    /**
     * Returns null when no owner entry exists; otherwise StringToList rebuilds the list saved by
     * SaveKeyOwner.
     */
    public static List<Object> GetKeyOwnerStringList(int index, int type) throws Exception {
        String str = GetKeyOwnerString(index, type);
        LogUtil.si(KeyTools.class, "data list is " + str);
        return str == null ? null : StringListConvert.StringToList(str);

    }

    public static String GetKeyOwnerString(int index, int type) throws Exception {
        byte[] ownerString = GetKeyOwnerBytes(index, type);

        if (ownerString != null) {
            try {
                return new String(ownerString, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Unlike GetKeyBytes, the stored bytes are returned unchanged, with no decyptKey step.
     */
    public static byte[] GetKeyOwnerBytes(int index, int type) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(ServiceManager.getInstence().isPersistApiExist());
        String getFileName = getOwnerFileName(index, type);
        PosByteArray output = new PosByteArray();
        int key = mPosSecManager.PedGetKeyEntry(getFileName, output);
        if (key == 0) {
            return output.buffer;
        } else {
            return null;
        }

    }

    /**
     * Maps type codes to suffixes: 1 TLK, 2 TMK, 3 TPK, 4 TAK, 5 TDK, 6 TEK, 16 SNK, 17 RSAPUB, 18
     * RSAPRI. For example, index 7 with type 4 gives "7TAK.key". Any other type is logged and
     * falls back to "<index>.key".
     */
    public static String getFileName(int index, int type) {

        String keyFileName = index + "";
        String newkeyFileName = null;

        switch (type) {
            case 1:
                newkeyFileName = keyFileName + TLKFILESUFFIX;
                break;
            case 2:
                newkeyFileName = keyFileName + TMKFILESUFFIX;
                break;
            case 3:
                newkeyFileName = keyFileName + TPKFILESUFFIX;
                break;
            case 4:
                newkeyFileName = keyFileName + TAKFILESUFFIX;
                break;
            case 5:
                newkeyFileName = keyFileName + TDKFILESUFFIX;
                break;
            case 6:
                newkeyFileName = keyFileName + TEKFILESUFFIX;
                break;
            case 16:
                newkeyFileName = keyFileName + SNKFILESUFFIX;
                break;
            case 17:
                newkeyFileName = keyFileName + RSAPUBFILESUFFIX;
                break;
            case 18:
                newkeyFileName = keyFileName + RSAPRIFILESUFFIX;
                break;
            default:
                LogUtil.si(KeyTools.class, "getFileName[Pass in the exception KeyType]");
                newkeyFileName = keyFileName + ".key";
                break;

        }

        LogUtil.si(KeyTools.class, "getFileName >>>>>" + newkeyFileName);

        return newkeyFileName;
    }

    /**
     * Uses the same type-to-suffix table as getFileName with "owner" in front, so the two switches
     * must be changed together.
     */
    public static String getOwnerFileName(int index, int type) {

        String keyFileName = "owner" + index;
        String newkeyFileName = null;

        switch (type) {
            case 1:
                newkeyFileName = keyFileName + TLKFILESUFFIX;
                break;
            case 2:
                newkeyFileName = keyFileName + TMKFILESUFFIX;
                break;
            case 3:
                newkeyFileName = keyFileName + TPKFILESUFFIX;
                break;
            case 4:
                newkeyFileName = keyFileName + TAKFILESUFFIX;
                break;
            case 5:
                newkeyFileName = keyFileName + TDKFILESUFFIX;
                break;
            case 6:
                newkeyFileName = keyFileName + TEKFILESUFFIX;
                break;
            case 16:
                newkeyFileName = keyFileName + SNKFILESUFFIX;
                break;
            case 17:
                newkeyFileName = keyFileName + RSAPUBFILESUFFIX;
                break;
            case 18:
                newkeyFileName = keyFileName + RSAPRIFILESUFFIX;
                break;
            default:
                LogUtil.si(KeyTools.class, "getOwnerFileName[Pass in the exception KeyType]");
                newkeyFileName = keyFileName + ".key";
                break;

        }
        LogUtil.si(KeyTools.class, "getOwnerFileName >>>>>" + newkeyFileName);
        return newkeyFileName;
    }

    /**
     * Lists every entry with an empty filter and deletes those that ifNeedDelete selects. Owner
     * entries such as "owner3TMK.key" are deleted too, because they contain a matching suffix.
     * ENCKEY, SNK entries and "<index>.key" fallback names do not match, so they survive.
     */
    public static void deleteAllPersistFiles() throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(ServiceManager.getInstence().isPersistApiExist());
        LogUtil.si(KeyTools.class, "----deleteAllPersistFiles----");
        String[] allFiles = mPosSecManager.PedListKeyEntry("");

        if (allFiles != null) {
            LogUtil.si(KeyTools.class, "needDeleteFiles.length" + allFiles.length);
            for (String fillName : allFiles) {
                LogUtil.si(KeyTools.class, "deleteAllPersistFiles[" + fillName + "]");
                if (ifNeedDelete(fillName)) {
                    LogUtil.si(KeyTools.class, "Execute delete");
                    mPosSecManager.PedDeleteKeyEntry(fillName);
                }
            }

        } else {
            LogUtil.si(KeyTools.class, "needDeleteFiles为null");
        }
    }

    /**
     * Uses substring matching, so any name that contains one of these suffixes is selected. The
     * order of the checks does not change the result.
     */
    private static boolean ifNeedDelete(String fillName) {
        boolean flag = false;

        if (fillName.contains(TLKFILESUFFIX)) {
            flag = true;
        } else if (fillName.contains(TMKFILESUFFIX)) {
            flag = true;
        } else if (fillName.contains(TAKFILESUFFIX)) {
            flag = true;
        } else if (fillName.contains(TDKFILESUFFIX)) {
            flag = true;
        } else if (fillName.contains(TEKFILESUFFIX)) {
            flag = true;
        } else if (fillName.contains(TPKFILESUFFIX)) {
            flag = true;
        } else if (fillName.contains(UPLOADFILESUFFIX)) {
            flag = true;
        }else if (fillName.contains(RSAPUBFILESUFFIX)) {
            flag = true;
        }else if (fillName.contains(RSAPRIFILESUFFIX)) {
            flag = true;
        }

        return flag;
    }

    /**
     * Does nothing when ENCKEY already exists. Otherwise it creates ENCKEY only if the store has
     * no entry that ifNeedDelete would select, so it never adds a protection key beside existing
     * key files.
     */
    public static void createEncFile() throws Exception {
        LogUtil.si(KeyTools.class, "createEncFile");
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(ServiceManager.getInstence().isPersistApiExist());
        PosByteArray posByteArray = new PosByteArray();

        int result = mPosSecManager.PedGetKeyEntry(ENCKEY, posByteArray);
        // Both conditions must hold: an ENCKEY entry that reads back with a length other than 16
        // is treated as missing and goes through the create path.
        if (result == 0 && posByteArray.len == 16) {
            LogUtil.si(KeyTools.class, "ENCKEY files already exist");
        } else {

            boolean ifCreate = true;
            String[] allFiles = mPosSecManager.PedListKeyEntry("");

            if (allFiles != null) {
                LogUtil.si(KeyTools.class, "allFiles.length" + allFiles.length);
                for (String fillName : allFiles) {
                    LogUtil.si(KeyTools.class, "deleteAllPersistFiles[" + fillName + "]");
                    // The scan keeps going after a match, but a single match is enough to block
                    // creation.
                    if (ifNeedDelete(fillName)) {
                        LogUtil.si(KeyTools.class, "There are key files in use,the terminal does not create a security key before the format");
                        ifCreate = false;
                    }
                }

            }


            if (ifCreate) {

                createEncKey();

            }

        }

    }

    /**
     * Failures throw an Exception instead of returning false, so they reach createEncFile's
     * caller.
     */
    private static void createEncKey() throws Exception {

        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(ServiceManager.getInstence().isPersistApiExist());
        LogUtil.si(KeyTools.class, "createEncKey");

        // Draws 16 random bytes. A null buffer, or a length other than 16, is rejected before
        // anything is written.
        PosByteArray keyBuf = spdev.getRandom(16);
        LogUtil.si(KeyTools.class, "The protection key is successfully generated");
        if (keyBuf == null || keyBuf.len != 16) {

            LogUtil.si(KeyTools.class, "Failed to protect key generation");
            throw new Exception("Failed to protect key generation");
        }
        if (mPosSecManager.PedSetKeyEntry(ENCKEY, keyBuf.buffer) != 0) {

            LogUtil.si(KeyTools.class, "Failed to protect key load");
            throw new Exception("Failed to protect key load");
        }

        LogUtil.si(KeyTools.class, "Protect the key load successfully!!!");

    }

    private static byte[] decyptKey(byte[] key) throws Exception {

        return key;

    }

    private static byte[] encyptKey(byte[] key) throws Exception {

        return key;

    }

}
