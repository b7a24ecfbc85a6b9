package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

/**
 * Client-side wrapper for the memory card service. It keeps a local open flag and a default card
 * type. The short overloads of read, write, verify, update and pac send that type as their mode
 * argument.
 */
public class PosMemoryCardReader {
    private static final String TAG = "PosMemoryCardReader";

    /*
     * memory card type
     */
    public static final int MEMORY_CARD_TYPE_UNKNOW    = 0x00;  //unknow type memory card
    /**
     * These values go to the service unchanged as card type or mode, so they must stay in step
     * with the codes it expects.
     */
    public static final int MEMORY_CARD_TYPE_AT88SC101 = 0x01;  //AT88SC101 4C~40C memory card
    public static final int MEMORY_CARD_TYPE_AT88SC102 = 0x02;  //AT88SC102 408B~4K memory card
    public static final int MEMORY_CARD_TYPE_AT88SC1604= 0x03;  //AT88SC1604 12KB memory card
    public static final int MEMORY_CARD_TYPE_AT88SC153 = 0x04;  //AT88SC153 2K memory card
    public static final int MEMORY_CARD_TYPE_AT88SC1608= 0x05;  //AT88SC1608 16K memory card
    public static final int MEMORY_CARD_TYPE_SLE4428   = 0x06;  //SLE4428 memory card
    public static final int MEMORY_CARD_TYPE_SLE4442   = 0x07;  //SLE4442 memory card
    public static final int MEMORY_CARD_TYPE_AT24C01   = 0x10;  //AT24C01 128B memory card
    public static final int MEMORY_CARD_TYPE_AT24C02   = 0x11;  //AT24C02 256B memory card
    public static final int MEMORY_CARD_TYPE_AT24C04   = 0x12;  //AT24C04 512B memory card
    public static final int MEMORY_CARD_TYPE_AT24C08   = 0x13;  //AT24C08 1K memory card
    public static final int MEMORY_CARD_TYPE_AT24C16   = 0x14;  //AT24C16 2K memory card
    public static final int MEMORY_CARD_TYPE_AT24C32   = 0x15;  //AT24C32 4K memory card
    public static final int MEMORY_CARD_TYPE_AT24C64   = 0x16;  //AT24C64 8K memory card
    public static final int MEMORY_CARD_TYPE_AT24C128  = 0x17;  //AT24C128 16K memory card
    public static final int MEMORY_CARD_TYPE_AT24C256  = 0x18;  //AT24C256 32K memory card
    public static final int MEMORY_CARD_TYPE_AT24C512  = 0x19;  //AT24C512 64K memory card

    /* private member */
    private IPosMemoryCardReaderImpl mCardReader;
    /**
     * One token per instance. The very same object is passed to open and to close, so both calls
     * present the same identity to the service.
     */
    private IBinder                  mCb;
    private boolean                  mDeviceOpened;
    private int                      mCardType;

    protected PosMemoryCardReader(IBinder localBinder) {
        mCardReader   = IPosMemoryCardReaderImpl.Stub.asInterface(localBinder);
        // This stays the default until setCardType or a successful open changes it. For example,
        // right after construction verify(data) sends mode 0x07.
        mCardType     = MEMORY_CARD_TYPE_SLE4442;
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * this method is used to get the card reader support card type.
     * 
     * @return support card type
     */
    public int getSupportCardType() {
        // Needs no open device. Returns -1 if the remote call fails.
        int ret = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        try {
            ret = mCardReader.getSupportCardType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * this method is used to check the specified card type if support.
     * 
     * @param cardType the specify card type
     * @return result
     */
    public boolean isSupportCardType(int cardType) {
        // Needs no open device. A failed remote call also returns false, so it cannot be told
        // apart from an unsupported type.
        boolean ret = false;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        try {
            ret = mCardReader.isSupportCardType(cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * this method is used to set card type.
     * 
     * @param cardType {@link #MEMORY_CARD_TYPE_UNKNOW},  unknow memory card type<br>
     *                 {@link #MEMORY_CARD_TYPE_AT88SC101},   AT88SC101 4C~40C memory card type<br>
     *                 {@link #MEMORY_CARD_TYPE_AT88SC102},   AT88SC102 408B~4K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT88SC1604},  AT88SC1604 12KB memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT88SC153},   AT88SC153 2K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT88SC1608},  AT88SC1608 16K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_SLE4428},     SLE4428 memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_SLE4442},     SLE4442 memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C01},     AT24C01 128B memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C02},     AT24C02 256B memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C04},     AT24C04 512B memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C08},     AT24C08 1K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C16},     AT24C16 2K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C32},     AT24C32 4K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C64},     AT24C64 8K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C128},    AT24C128 16K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C256},    AT24C256 32K memory card<br>
     *                 {@link #MEMORY_CARD_TYPE_AT24C512},    AT24C512 64K memory card<br>
     *                                                        default is {@link #MEMORY_CARD_TYPE_SLE4442}.
     */
    public synchronized void setCardType(int cardType) {
        // Only the local default changes; nothing reaches the service. For example, after
        // setCardType(MEMORY_CARD_TYPE_AT24C02), open() sends card type 0x11 and read(0, 16, buf)
        // sends mode 0x11. While the device is open, later short-form calls use the new value, and
        // a later successful open overwrites it again.
        mCardType = cardType;
    }

    /**
     * this method is used to open memory card reader device, it will power up the card at the same time.
     * 
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int open() {
        // atr is null here and is forwarded as null.
        return open(mCardType, null);
    }

    /**
     * this method is used to open memory card reader device, it will power up the card at the same time.
     * 
     * @param atr PosByteArray contain atr info
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int open(PosByteArray atr) {
        return open(mCardType, atr);
    }

    /**
     * this method is used to open memory card reader device, it will power up the card at the same time.
     * 
     * @param cardType the card type
     * @param atr PosByteArray contain atr info
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int open(int cardType, PosByteArray atr) {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // A second open returns -1 without reaching the service. Close first to switch card type.
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return result;
        }

        // If the remote call throws, result stays -1 and neither the open flag nor the card type
        // changes.
        try {
            result = mCardReader.open(cardType, atr, mCb);
            if(0 == result) {
                mDeviceOpened = true;
                // The type is recorded only on success, so a failed open leaves the previous
                // default in place.
                mCardType = cardType;
            } else {
                mDeviceOpened = false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is used to close memory card reader device, it will powr down the card at the same time.
     * 
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int close() {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return result;
        }

        try {
            // Same token as the one sent in open.
            result = mCardReader.close(mCb);
            // Only 0 clears the open flag. Any other result keeps it set so close can be retried.
            if(0 == result) {
                mDeviceOpened = false;
            } else {
                mDeviceOpened = true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is used to read memory card. if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     * or {@link com.pos.sdk.cardreader.PosMemoryCardReader#MEMORY_CARD_TYPE_SLE4428},this method
     * read password zone or protection zone.else if the card is {@link #MEMORY_CARD_TYPE_AT88SC101}
     * or {@link #MEMORY_CARD_TYPE_AT88SC102} or {@link #MEMORY_CARD_TYPE_AT88SC1604}
     * or {@link #MEMORY_CARD_TYPE_AT88SC153} or {@link #MEMORY_CARD_TYPE_AT88SC1608},
     * this message read ID zone or application zone.
     * 
     * @param address the address to read data, if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     *                or {@link com.pos.sdk.cardreader.PosMemoryCardReader#MEMORY_CARD_TYPE_SLE4428}
     *                then the address is 0~3 indicates read password data, 4~255 indicates read
     *                protection data.
     *                otherwise the address about
     *                {@link #MEMORY_CARD_TYPE_AT88SC101} is 0~31;
     *                {@link #MEMORY_CARD_TYPE_AT88SC102} is 0~255;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1604} is 0~191;
     *                {@link #MEMORY_CARD_TYPE_AT88SC153} is 0~11;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1608} is 0~255;
     * @param len read data len, 0~255
     * @param data PosByteArray to contain the data.
     * @return <pre>
     * 0 in high byte means that successful,
     * N in low byte means that the number of error elements in data comparison, is not 0 in some situations.
     * if the call is failed then return -1;
     * the following is a comparison of the various cases.>
     * 
     *  Type          mode       return 0        return N(low 8 bits)        return -1
     *  SLE4428       0xC0       read success    Push operation is done,     Read fails
     *                                           but comparison fails.
     *  SLE4428   ohterwise      read success    Push operation is failed,               
     *                                           and comparison fails
     * SLE4442       0xC1         read success    Push operation is done,     Read fails
     *                                           but comparison fails
     * SLE4442       0xC2         read success    Push operation is done,     Read fails
     *                                           comparison OK
     * AT88SC1604    0xC0         read success    Return is always 0          Read fails
     * AT88SC102     0xC0         read success    Return is always 0          Read fails
     * AT88SC101     0xC0         read success    Return is always 0          Read fails
     * AT88SC153     0xC0         read success    Return is always 0          Read fails
     * AT88SC1608    0xC0         read success    Return is always 0          Read fails
     * <pre>
     */
    public int read(int address, int len, PosByteArray data) {
        // Uses the current default type as mode, with page, loadKeyMode and sectionNo all 0.
        return read(mCardType, 0, address, len, 0, 0, data);
    }

    /**
     * this method is used to read memory card. if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     * or {@link #MEMORY_CARD_TYPE_SLE4428}, this method read password zone or protection zone.
     * else if the card is {@link #MEMORY_CARD_TYPE_AT88SC101}
     * or {@link #MEMORY_CARD_TYPE_AT88SC102} or {@link #MEMORY_CARD_TYPE_AT88SC1604}
     * or {@link #MEMORY_CARD_TYPE_AT88SC153} or {@link #MEMORY_CARD_TYPE_AT88SC1608},
     * this message read ID zone or application zone.
     * 
     * @param address the address to read data. 
     *                if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     *                or {@link #MEMORY_CARD_TYPE_SLE4428}
     *                then:
     *                <p>-{@link #MEMORY_CARD_TYPE_SLE4428} 
     *                <p> address value 0, read all security area.</p>
     *                when mode is 0xC1:<p>
     *                all security code.250~255</p>
     *                when mode is 0xC2:<p>
     *                all card error counter.1~3;<br>
     *                address read through verify counter.</p>
     *                <p>-{@link #MEMORY_CARD_TYPE_SLE4442}</p>
     *                <p>when mode is 0xC1:
     *                <p>Read password zone, 0~3 valid</p></p>
     *                <p>when mode is 0xC2:
     *                <p>Read password zone, 0~3 valid</p></p>
     *                
     *                the address about
     *                {@link #MEMORY_CARD_TYPE_AT88SC101} is 0~31;
     *                {@link #MEMORY_CARD_TYPE_AT88SC102} is 0~255;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1604} is 0~191;
     *                {@link #MEMORY_CARD_TYPE_AT88SC153} is 0~11;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1608} is 0~255;
     * @param len read data len, 0~255
     * @param data PosByteArray to contain the data.
     * @return <pre>
     * 0 in high byte means that successful,
     * N in low byte means that the number of error elements in data comparison, is not 0 in some situations.
     * if the call is failed then return -1;
     * the following is a comparison of the various cases:
     *  Type          mode       return 0        return N(low 8 bits)        return -1
     *  SLE4428       0xC0       read success    Push operation is done,     Read fails
     *                                           but comparison fails.
     *  SLE4428   ohterwise      read success    Push operation is failed,               
     *                                           and comparison fails
     * SLE4442       0xC1         read success    Push operation is done,     Read fails
     *                                           but comparison fails
     * SLE4442       0xC2         read success    Push operation is done,     Read fails
     *                                           comparison OK
     * AT88SC1604    0xC0         read success    Return is always 0          Read fails
     * AT88SC102     0xC0         read success    Return is always 0          Read fails
     * AT88SC101     0xC0         read success    Return is always 0          Read fails
     * AT88SC153     0xC0         read success    Return is always 0          Read fails
     * AT88SC1608    0xC0         read success    Return is always 0          Read fails
     * <pre>
     */
    public int read(int mode, int address, int len, PosByteArray data) {
        // Only mode is chosen by the caller. Page, loadKeyMode and sectionNo are 0.
        return read(mode, 0, address, len, 0, 0, data);
    }

    /**
     * Full form. Returns -1 when the device is not opened or the remote call fails. Otherwise the
     * service's value is returned untouched, so decoding it as described above is left to the
     * caller. Under that layout, 0x0003 means success with 3 differing elements in the comparison.
     */
    public int read(int mode, int page, int address, int len, int loadKeyMode, int sectionNo, PosByteArray data) {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "read:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.read(mode, page, address, len, loadKeyMode, sectionNo, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is used to write memory card. if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     * or {@link #MEMORY_CARD_TYPE_AT88SC1604}, this method write password zone or protection zone.
     * else if the card is {@link #MEMORY_CARD_TYPE_AT88SC101}
     * or {@link #MEMORY_CARD_TYPE_AT88SC102} or {@link #MEMORY_CARD_TYPE_AT88SC1604}
     * or {@link #MEMORY_CARD_TYPE_AT88SC153} or {@link #MEMORY_CARD_TYPE_AT88SC1608}, 
     * this message write ID zone or application zone;
     * 
     * @param address the address to write data, if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     *                 then the address is 0~3 indicates write password data, 4~1023 indicates write 
     *                 protection data.otherwise the address about
     *                {@link #MEMORY_CARD_TYPE_AT88SC101} is 0~31;
     *                {@link #MEMORY_CARD_TYPE_AT88SC102} is 0~255;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1604} is 0~191;
     *                {@link #MEMORY_CARD_TYPE_AT88SC153} is 0~11;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1608} is 0~255;
     * @param data PosByteArray to contain the data, the len of data will be write.
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int write(int address, byte[] data) {
        // Uses the current default type as mode, with page, loadKeyMode and sectionNo all 0. No
        // length is sent separately; the array carries it.
        return write(mCardType, 0, address, 0, 0, data);
    }

    /**
     * this method is used to write memory card. if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     * or {@link #MEMORY_CARD_TYPE_SLE4428}, this method write password zone or protection zone.
     * else if the card is {@link #MEMORY_CARD_TYPE_AT88SC101}
     * or {@link #MEMORY_CARD_TYPE_AT88SC102} or {@link #MEMORY_CARD_TYPE_AT88SC1604}
     * or {@link #MEMORY_CARD_TYPE_AT88SC153} or {@link #MEMORY_CARD_TYPE_AT88SC1608}, 
     * this message write ID zone or application zone;
     * 
     * @param address the address to write data, if the card is {@link #MEMORY_CARD_TYPE_SLE4442}
     *                 then the address is 0~3 indicates write password data, 4~1023 indicates write 
     *                 protection data.otherwise the address about
     *                {@link #MEMORY_CARD_TYPE_AT88SC101} is 0~31;
     *                {@link #MEMORY_CARD_TYPE_AT88SC102} is 0~255;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1604} is 0~191;
     *                {@link #MEMORY_CARD_TYPE_AT88SC153} is 0~11;
     *                {@link #MEMORY_CARD_TYPE_AT88SC1608} is 0~255;
     * @param data PosByteArray to contain the data, the len of data will be write.
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int write(int mode, int address, byte[] data) {
        // Same defaults as the overload above, except that the caller chooses mode.
        return write(mode, 0, address, 0, 0, data);
    }

    /**
     * Full form. Returns -1 when the device is not opened or the remote call fails. Other values
     * come straight from the service.
     */
    public int write(int mode, int page, int address, int loadKeyMode, int sectionNo, byte[] data) {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "write:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.write(mode, page, address, loadKeyMode, sectionNo, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is only used to SLE4442 memory card used. it check the password.
     * 
     * @param data PosByteArray of password:
     *             <ul><li>the length of data is 3</li>
     *             <li>{@link com.pos.sdk.cardreader.PosMemoryCardReader#MEMORY_CARD_TYPE_SLE4442}
     *             the 3 elements is {0xff, 0xff, 0xff}</li>
     *             <li>{@link com.pos.sdk.cardreader.PosMemoryCardReader#MEMORY_CARD_TYPE_SLE4428}
     *             the 3 elements is {0xffff, 0xffff, 0xffff}</li></ul>
     * @return one of following:
     * <ul>
     * <li> 0, successful;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int verify(byte[] data) {
        // Sends the current default type as mode, with page, mask and loadKeyMode 0.
        return verify(mCardType, data);
    }

    /**
     * this method is only used to SLE44X2 memory card used. it check the password.
     *
     * @param mode: {@link #MEMORY_CARD_TYPE_UNKNOW}: unknow memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC101}: AT88SC101 4C~40C memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC102}: AT88SC102 408B~4K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC1604}: AT88SC1604 12K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC153}: AT88SC153 2K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC1608}: AT88SC1608 16K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_SLE4428}: SLE4428 memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_SLE4442}: SLE4442 memory card.<br>       
     * @param data PosByteArray of password:
     *             <ul><li>the length of data is 3</li>
     *             <li>{@link com.pos.sdk.cardreader.PosMemoryCardReader#MEMORY_CARD_TYPE_SLE4442}
     *             the 3 elements is {0xff, 0xff, 0xff}</li>
     *             <li>{@link com.pos.sdk.cardreader.PosMemoryCardReader#MEMORY_CARD_TYPE_SLE4428}
     *             the 3 elements is {0xffff, 0xffff, 0xffff}</li></ul>
     * @return one of following:
     * <ul>
     * <li> 0, successful;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int verify(int mode, byte[] data) {
        return verify(mode, 0, 0, 0, data);
    }

    /**
     * Full form. Returns -1 when the device is not opened or the remote call fails. data is sent
     * as given, with no check of its length here.
     */
    public int verify(int mode, int page, int mask, int loadKeyMode, byte[] data) {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "verify:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.verify(mode, page, mask, loadKeyMode, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is only used to SLE44X2 memory card used. it update the password.
     * 
     * @param data PosByteArray the new password.
     * @return one of following:
     * <ul>
     * <li> 0, successful;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int update(byte[] data) {
        // Sends the current default type as mode, with page, mask and loadKeyMode 0.
        return update(mCardType, data);
    }

    /**
     * this method is only used to SLE44X2 memory card used. it update the password.
     *
     * @param mode: {@link #MEMORY_CARD_TYPE_UNKNOW}: unknow memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC101}: AT88SC101 4C~40C memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC102}: AT88SC102 408B~4K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC1604}: AT88SC1604 12K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC153}: AT88SC153 2K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC1608}: AT88SC1608 16K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_SLE4428}: SLE4428 memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_SLE4442}: SLE4442 memory card.<br>       
     * @param data PosByteArray the new password.
     * @return one of following:
     * <ul>
     * <li> 0, successful;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int update(int mode, byte[] data) {
        return update(mode, 0, 0, 0, data);
    }

    /**
     * Full form with the same rules as verify. It returns -1 when the device is not opened or on
     * remote failure, and sends data without a length check.
     */
    public int update(int mode, int page, int mask, int loadKeyMode, byte[] data) {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "update:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.update(mode, page, mask, loadKeyMode, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is only used to AT88SC105/102/12845C/1604 memory card used. 
     * it pac check the password.
     * 
     * @param data PosByteArray the password,three elements 
     *             pac1,pac2,pac3, password is 3 bytes.
     * @return one of following:
     * <ul>
     * <li> 0, successful;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int pac(PosByteArray data) {
        // Same as pac(mCardType, data): page, mask and loadKeyMode are 0.
        return pac(mCardType, 0, 0, 0, data);
    }

    /**
     * this method is only used to AT88SC105/102/12845C/1604 memory card used. 
     * it pac check the password.
     *
     * @param mode: {@link #MEMORY_CARD_TYPE_UNKNOW}: unknow memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC101}: AT88SC101 4C~40C memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC102}: AT88SC102 408B~4K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC1604}: AT88SC1604 12K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC153}: AT88SC153 2K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_AT88SC1608}: AT88SC1608 16K memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_SLE4428}: SLE4428 memory card;<br>
     *              {@link #MEMORY_CARD_TYPE_SLE4442}: SLE4442 memory card.<br>        
     * @param data PosByteArray the password,three elements 
     *             pac1,pac2,pac3, password is 3 bytes.
     * @return one of following:
     * <ul>
     * <li> 0, successful;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int pac(int mode, PosByteArray data) {
        return pac(mode, 0, 0, 0, data);
    }

    /**
     * Full form. Unlike verify and update, the password travels in a PosByteArray. Returns -1 when
     * the device is not opened or on remote failure.
     */
    public int pac(int mode, int page, int mask, int loadKeyMode, PosByteArray data) {
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "pac:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.pac(mode, page, mask, loadKeyMode, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is used to check the memory card if still present.
     * 
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int status() {
        // Unlike the other card calls, this makes no open check, so the service is asked even
        // while this wrapper holds the device closed. It returns -1 here only when the remote call
        // fails.
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        try {
            result = mCardReader.status();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * this method is used to transmit raw command.
     * 
     * @param cmd the raw command to be transmited.
     * @param resp PosByteArray the response
     * @return result
     * <ul>
     * <li>0,  success;</li>
     * <li>-1, failed;</li>
     * </ul>
     */
    public int transmitRawCmd(byte[] cmd, PosByteArray resp) {
        // Requires an open device. cmd is sent as given, and only the service interprets it.
        // Returns -1 when the device is not opened or on remote failure.
        int result = -1;
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return result;
        }

        try {
            result = mCardReader.transmitRawCmd(cmd, resp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return  result;
    }

}
