/*
 * Gives one shared access point to the terminal's device binders and to flags saying which
 * optional platform APIs exist. init must run first. It records the context, copies platform, SDK
 * and app version data into GlobalTransData's vData, probes optional classes by reflection, builds
 * any missing binders and sets bInitDevice last. Each getter then checks the version gate and
 * bInitDevice, throwing AidlServiceException if either fails, and returns the cached binder or
 * builds it on first use. forceinit rebuilds every binder but leaves bInitDevice untouched.
 */
package com.tormerix.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.tormerix.base.application.BaseService;
import com.tormerix.exception.AidlServiceException;
import com.tormerix.interfaces.OnInitListener;
import com.tormerix.language.LanguageUtils;
import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.utils.AppTools;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.verify.DataVerify;
import com.pos.sdk.accessory.PosAccessoryManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Describe the API for the system interface
 *
 */
public class ServiceManager extends BaseService {
    private final static String TAG = "ServiceManager";

	/**
	 * Lazily created in getInstence; the constructor is private, so this is the only instance the
	 * class hands out.
	 */
	private static ServiceManager instence;
	
	/**
	 * Filled by init from getVersion(5). It stays empty if any earlier version read in that try
	 * block throws, because the empty catch skips the rest of the block.
	 */
	public String SDK_VERSION = "";


	/**
	 * Binder cache: each field is null until init, forceinit or its getter builds it, after which
	 * the getter returns the same object, so all callers share one binder per device.
	 */
	private BeeperBinder beep = null;
	private DeviceInfoBinder deviceinfo = null;
	private LEDBinder led = null;
	private PBOCBinder pboc = null;
	private PinpadBinder pinpad = null;
	private PrinterBinder printer = null;
	private ScanBinder scan = null;
	private CardBinder card = null;
	private GPSBinder gps = null;
	private SerialPortBinder serialPort = null;

	/**
	 * Changed only through setIsLibExist by outside code; init never touches it.
	 */
	private boolean isLibExist = false;

	private boolean isPrintLibExist = false;
	
	private boolean isCardReaderExist = false;
	
	/**
	 * These two flags, like isCardReaderExist, are overwritten by initApiInterface on every init,
	 * so a value set through a setter before init does not survive it.
	 */
	private boolean isPersistApiExist = false;
	private boolean ifGetSpNumApiExist = false;
	/**
	 * Whether to support overseas cards
	 */
	private boolean ifSupportOverseaCards = true;

	/**
	 * Public and defaulting to true; nothing in this class reads or writes it.
	 */
	public boolean ifEmvParamSetBySdk = true;
	
	/**
	 * Builds the instance on the first call and returns that same object on every later call.
	 */
	public @JavascriptInterface static ServiceManager getInstence(){
		if(instence == null)
			instence = new ServiceManager();
		return instence;
	}
	

	private ServiceManager() {
		
	}

	/**
	 * Gate checked by every getter. Only init sets it, after all binder constructors except GPS
	 * have returned; an exception from any of those leaves it false and the getters refusing
	 * service.
	 */
	private boolean bInitDevice = false;
	/**
	 * The order of steps matters: vData and the API flags are filled before the binders are built,
	 * and bInitDevice is set last. Calling init again replaces androidContext and repeats every
	 * step, but binders that already exist are kept, still built with the earlier context.
	 */
	public @JavascriptInterface void init(final Context context){
		// Stored in the inherited androidContext field, which every binder constructor below and
		// in the getters reads.
		this.androidContext = context;

		LanguageUtils.getInstanse().init(context);

		LogUtil.openLog();
		
		LogUtil.si(getClass(), "准备获取verifyData数据");
        LogUtil.si(getClass(), "Get ready to get the verifyData data");
		DataVerify.getInstance().init();
		
		DataCollecter.init();
		
		GlobalTransData.getInstance().init(context);
		
		// Each getVersion call is made again for the paired Chinese and English log lines, so each
		// value is queried twice. An exception from any call jumps to the empty catch, skipping
		// the remaining reads, SDK_VERSION and apVersion, and init continues.
		try {
			LogUtil.si(getClass(), "VERSION_TYPE_SP版本："+PosAccessoryManager.getDefault().getVersion(1));
            LogUtil.si(getClass(), "VERSION_TYPE_SP version："+PosAccessoryManager.getDefault().getVersion(1));

			LogUtil.si(getClass(), "VERSION_TYPE_AP版本："+PosAccessoryManager.getDefault().getVersion(3));
            LogUtil.si(getClass(), "VERSION_TYPE_AP version："+PosAccessoryManager.getDefault().getVersion(3));

			LogUtil.si(getClass(), "VERSION_TYPE_DSN版本："+PosAccessoryManager.getDefault().getVersion(7));
            LogUtil.si(getClass(), "VERSION_TYPE_DSN version："+PosAccessoryManager.getDefault().getVersion(7));

			LogUtil.si(getClass(), "VERSION_TYPE_DSN2版本："+PosAccessoryManager.getDefault().getVersion(8));
            LogUtil.si(getClass(), "VERSION_TYPE_DSN2 version："+PosAccessoryManager.getDefault().getVersion(8));

			LogUtil.si(getClass(), "VERSION_TYPE_HW版本："+PosAccessoryManager.getDefault().getVersion(4));
            LogUtil.si(getClass(), "VERSION_TYPE_HW version："+PosAccessoryManager.getDefault().getVersion(4));

			LogUtil.si(getClass(), "VERSION_TYPE_KERNEL版本："+PosAccessoryManager.getDefault().getVersion(9));
            LogUtil.si(getClass(), "VERSION_TYPE_KERNEL version："+PosAccessoryManager.getDefault().getVersion(9));

			LogUtil.si(getClass(), "VERSION_TYPE_MP版本："+PosAccessoryManager.getDefault().getVersion(2));
            LogUtil.si(getClass(), "VERSION_TYPE_MP version："+PosAccessoryManager.getDefault().getVersion(2));

			LogUtil.si(getClass(), "VERSION_TYPE_PSN版本："+PosAccessoryManager.getDefault().getVersion(6));
            LogUtil.si(getClass(), "VERSION_TYPE_PSN version："+PosAccessoryManager.getDefault().getVersion(6));

			SDK_VERSION = PosAccessoryManager.getDefault().getVersion(5);

			LogUtil.si(getClass(), "VERSION_TYPE_SDK版本：" + SDK_VERSION);
            LogUtil.si(getClass(), "VERSION_TYPE_SDK version：" + SDK_VERSION);

			// Plain string concatenation of two getVersion results, with no separator between
			// them.
			GlobalTransData.getInstance().vData.apVersion = PosAccessoryManager.getDefault().getVersion(3)+PosAccessoryManager.getDefault().getVersion(5);
			
			LogUtil.si(getClass(), "SDK版本：2.0.23.20181009");
            LogUtil.si(getClass(), "SDK version：2.0.23.20181009");
		} catch (Exception e) {
		}

		// Sets isPersistApiExist, isCardReaderExist and ifGetSpNumApiExist from reflection probes;
		// see initApiInterface.
		initApiInterface();
		
		//sdk版本
        GlobalTransData.getInstance().vData.sdkVersion = "2.0.23.20181009";
        PackageManager manager;
		// Reads this app's own package info. If the lookup throws NameNotFoundException, only the
		// stack trace is printed, and the appVersion, appName and appPackageName fields in vData
		// keep whatever they held before.
		try {
			manager = context.getPackageManager();
		PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		String appVersion = info.versionName; // 版本名

		GlobalTransData.getInstance().vData.appVersion = appVersion;
		// Loaded through the package manager, so this is the displayed label, which can differ
		// from the package name stored below.
		String appName = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
		GlobalTransData.getInstance().vData.appName = appName;
		String appPackageName = info.packageName; // 包名

		GlobalTransData.getInstance().vData.appPackageName = appPackageName;
		LogUtil.si(getClass(), "App版本：" + appVersion);
        LogUtil.si(getClass(), "App version：" + appVersion);

		LogUtil.si(getClass(), "App名称：" + appName);
        LogUtil.si(getClass(), "App name：" + appName);

		LogUtil.si(getClass(), "App包名：" + appPackageName);
        LogUtil.si(getClass(), "App package name：" + appPackageName);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
	}
			
		// getMethod only checks that setProperty(String, String) exists. If the class or method is
		// missing, or the real call fails, the catch writes the same key and value through
		// AppUtil.setProp, so one of the two paths attempts to publish the SDK version.
		try
		{
			Class dealCallServiceClass = Class.forName("com.pos.sdk.accessory.PosAccessoryManager");
			dealCallServiceClass.getMethod("setProperty", String.class, String.class);
			LogUtil.si(getClass(), "存在setProperty安全类接口");
            LogUtil.si(getClass(), "There is a setProperty security class interface");

			PosAccessoryManager.getDefault().setProperty("sys.pos.main_sdk_version", "2.0.23.20181009");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			LogUtil.si(getClass(), "不存在setProperty安全接口");
            LogUtil.si(getClass(), "There is no setProperty security interface");
			AppUtil.setProp("sys.pos.main_sdk_version", "2.0.23.20181009");
		}

		LogUtil.si(getClass(), "verifyData数据：" + GlobalTransData.getInstance().vData.toString());
        LogUtil.si(getClass(), "verifyData data：" + GlobalTransData.getInstance().vData.toString());
		
		{
			// Each binder is built only while its field is null, so a repeated init, or a getter
			// called earlier, leaves the existing object in place.
			if (beep == null) {
				beep = new BeeperBinder(androidContext);
			}
			if (deviceinfo == null) {
				deviceinfo = new DeviceInfoBinder(androidContext);
			}
			if (led == null) {
				led = new LEDBinder(androidContext);
			}
			if (pinpad == null) {
				pinpad = new PinpadBinder(androidContext);
			}
			if (printer == null) {
				printer = new PrinterBinder(androidContext);
			}
			if (pboc == null) {
				pboc = new PBOCBinder(androidContext);
			}
			if (scan == null) {
				scan = new ScanBinder(androidContext);
			}
			if (card == null) {
				card = new CardBinder(androidContext);
			}
			// GPS is the only binder whose constructor failure is caught here. gps then stays
			// null, init still completes, and getGPS later retries the construction.
			if (gps == null) {
				try {
					gps = new GPSBinder(androidContext);
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.si(getClass(), e.getMessage());
				}
			}
			if (serialPort == null) {
				serialPort = new SerialPortBinder(androidContext);
			}
		}
			// Reached only if no binder constructor other than GPS threw.
			bInitDevice = true;
			
			LogUtil.closeLog();
	}
	
	/**
	 * Every getter below opens with the same two checks: ifVersionPerfect first, then bInitDevice.
	 * Each failure is logged and thrown as AidlServiceException; only after both pass is the
	 * cached binder returned, or created with androidContext if it is still null.
	 */
	public @JavascriptInterface BeeperBinder getBeeper() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.se(ServiceManager.class, "getBeeper 版本异常");
            LogUtil.se(ServiceManager.class, "getBeeper version is abnormal");
			throw new AidlServiceException("service version is abnormal，Please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (beep != null) {
			return beep;
		}
		beep = new BeeperBinder(androidContext);
		return beep;
	}

	/**
	 * This binder is also the one synchSpTime reads and writes the SP clock through; the checks
	 * and caching match getBeeper.
	 */
	public @JavascriptInterface DeviceInfoBinder getDeviceinfo() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getDeviceinfo 版本异常");
            LogUtil.si(ServiceManager.class, "getDeviceinfo version is abnormal");
			throw new AidlServiceException("service version is abnormal，Please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		
		if (deviceinfo != null) {
			return deviceinfo;
		}
		deviceinfo = new DeviceInfoBinder(androidContext);
		return deviceinfo;
	}

	public @JavascriptInterface LEDBinder getLed() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getLed 版本异常");
            LogUtil.si(ServiceManager.class, "getLed version is abnormal");
			throw new AidlServiceException("service version is abnormal，Please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
			
		if (led != null) {
			return led;
		}
		led = new LEDBinder(androidContext);
		return led;
	}

	public @JavascriptInterface PBOCBinder getPboc() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getPboc 版本异常");
            LogUtil.si(ServiceManager.class, "getPboc version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (pboc != null) {
			return pboc;
		}
		pboc = new PBOCBinder(androidContext);
		return pboc;
	}

	public @JavascriptInterface PinpadBinder getPinpad() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getPinpad 版本异常");
            LogUtil.si(ServiceManager.class, "getPinpad version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (pinpad != null) {
			return pinpad;
		}
		pinpad = new PinpadBinder(androidContext);
		return pinpad;
	}

	public @JavascriptInterface PrinterBinder getPrinter() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getPrinter 版本异常");
            LogUtil.si(ServiceManager.class, "getPrinter version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (printer != null) {
			return printer;
		}
		printer = new PrinterBinder(androidContext);
		return printer;
	}

	public @JavascriptInterface ScanBinder getScan() throws Exception{
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getScan 版本异常");
            LogUtil.si(ServiceManager.class, "getScan version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (scan != null) {
			return scan;
		}
		scan = new ScanBinder(androidContext);
		return scan;
	}

	public @JavascriptInterface CardBinder getCard() throws Exception{
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getCard 版本异常");
            LogUtil.si(ServiceManager.class, "getCard version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (card != null) {
			return card;
		}
		card = new CardBinder(androidContext);
		return card;
	}

	/**
	 * The only getter whose binder can still be null after a successful init, because init
	 * swallows a GPS constructor failure; here the construction is tried again and any exception
	 * reaches the caller.
	 */
	public @JavascriptInterface GPSBinder getGPS() throws Exception{
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getGPS 版本异常");
            LogUtil.si(ServiceManager.class, "getGPS version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (gps != null) {
			return gps;
		}
		gps = new GPSBinder(androidContext);
		return gps;
	}

	public @JavascriptInterface SerialPortBinder getSerialPort() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, "getSerialPort 版本异常");
            LogUtil.si(ServiceManager.class, "getSerialPort version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		
		if(!bInitDevice)
		{
			LogUtil.se(ServiceManager.class, "ServiceManager未初始化!");
            LogUtil.se(ServiceManager.class, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}
		
		if (serialPort != null) {
			return serialPort;
		}
		serialPort = new SerialPortBinder(androidContext);
		return serialPort;
	}

	/**
	 * Parses the first three dot-separated parts of a version string into bytes.
	 */
	private byte[] getVersionCodes(String version) throws Exception {
		byte[] codes = new byte[3];
		LogUtil.si(ServiceManager.class, "getVersionCodes:" + version);
		LogUtil.si(ServiceManager.class, "getVersionCodes:version.split().length"
				+ version.split("\\.").length);
		String[] versionArrayStrings = version.split("\\.");
		LogUtil.si(ServiceManager.class,
				"getVersionCodes:versionArrayStrings.length"
						+ versionArrayStrings.length);
		if (versionArrayStrings.length < 3) {
			throw new AidlServiceException("Version number is abnormal");
		}
		for (int i = 0; i < versionArrayStrings.length; i++) {
			LogUtil.si(ServiceManager.class, "获取版本号字符串数组" + i + ": "
					+ versionArrayStrings[i]);
            LogUtil.si(ServiceManager.class, "Gets an array of version number strings" + i + ": "
					+ versionArrayStrings[i]);
		}
		// Byte.parseByte accepts only plain decimal from -128 to 127, so a part such as "200" or
		// "36_x" throws NumberFormatException out of this method.
		codes[0] = (byte) Byte.parseByte(versionArrayStrings[0]);
		codes[1] = (byte) Byte.parseByte(versionArrayStrings[1]);
		codes[2] = (byte) Byte.parseByte(versionArrayStrings[2]);

		for (int i = 0; i < codes.length; i++) {
			LogUtil.si(ServiceManager.class, "获取版本号byte数组" + i + ": " + codes[i]);
            LogUtil.si(ServiceManager.class, "Gets the version number byte array" + i + ": " + codes[i]);
		}

		return codes;
	}

	/**
	 * Unlike init, builds every binder anew even when one exists, and skips the version logging,
	 * API probes and vData. bInitDevice is not set, so if init has never run, the getters still
	 * throw. listener must be non-null, and onSucc is called even when the GPS binder failed.
	 */
	public @JavascriptInterface void forceinit(Context context, OnInitListener listener){
		this.androidContext = context;
		beep = new BeeperBinder(androidContext);
		deviceinfo = new DeviceInfoBinder(androidContext);
		led = new LEDBinder(androidContext);
		pinpad = new PinpadBinder(androidContext);
		printer = new PrinterBinder(androidContext);
		pboc = new PBOCBinder(androidContext);
		scan = new ScanBinder(androidContext);
		card = new CardBinder(androidContext);
		
		try {
			gps = new GPSBinder(context);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.si(getClass(), e.getMessage());
		}
		serialPort = new SerialPortBinder(androidContext);
		
		listener.onSucc();
	}
	
	/**
	 * Reads the SP clock through deviceinfo, so init or forceinit must have built that binder
	 * first; a null deviceinfo throws NullPointerException at the first read.
	 */
	@SuppressLint("SimpleDateFormat")
	private void synchSpTime() throws Exception{
		LogUtil.si(getClass(), "获取SP时间");
        LogUtil.si(getClass(), "Acquisition of SP time");
		byte[] spTime = deviceinfo.getSpTime();
		LogUtil.si(getClass(), "获取SP时间:"+ BCDHelper.hex2DebugHexString(spTime,spTime.length));
        LogUtil.si(getClass(), "Acquisition of SP time:"+ BCDHelper.hex2DebugHexString(spTime,spTime.length));
		// The pattern yields 14 digits, from the four-digit year down to seconds, which
		// stringToBcd then packs.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String sysTime = format.format(new Date(System.currentTimeMillis()));
		LogUtil.si(getClass(), "获取系统时间:"+sysTime);
        LogUtil.si(getClass(), "Acquisition system time:"+sysTime);
		byte[] sysBcd = BCDHelper.stringToBcd(sysTime, sysTime.length());
		// If stringToBcd packs two digits per byte, sysBcd holds century, year, month, day, hour,
		// minute and second at indexes 0 to 6. Comparing 5 bytes from index 1 with spTime from
		// index 0 then covers year through minute, so a difference in seconds alone causes no
		// write.
		if(!BCDHelper.memcmp(spTime,0,sysBcd,1,5))
		{
			LogUtil.si(getClass(), "sp时间与系统时间不匹配，同步！");
            LogUtil.si(getClass(), "Sp time does not match system time，synchronizing！");
			// Only the first five bytes of spTime are replaced; any later bytes read from the SP
			// are written back unchanged.
			System.arraycopy(sysBcd,1,spTime,0,5);
			deviceinfo.setSpTime(spTime);
		}
	}

	public void setIsLibExist(boolean isLibExist) {
		this.isLibExist = isLibExist;
	}
	
	public boolean getIsLibExist() {
		return isLibExist;
	}
	

	public void verifySelf(String filedataCode) {
	}

	/**
	 * Starts at 0 and only ever holds 0 or 1, because the setter filters every other value.
	 */
	private int VerifyFlag = 0;

	public int getVerifyFlag()
	{
		return VerifyFlag;
	}
	
	public void setVerifyFlag(int VerifyFlag)
	{
		// Any other value, for example 2 or -1, is ignored without error and the previous flag is
		// kept.
		if(VerifyFlag == 0 || VerifyFlag == 1)
			this.VerifyFlag = VerifyFlag;
	}
	
	public void verifyData(String filedataCode) {
	}

	public void verifyPrint(String filedataCode) {
	}

	public boolean isPrintLibExist() {
		return isPrintLibExist;
	}
	
	public void setPrintLibExist(boolean isPrintLibExist) {
		this.isPrintLibExist = isPrintLibExist;
	}

	public boolean isCardReaderExist() {
		return isCardReaderExist;
	}

	public void setCardReaderExist(boolean isCardReaderExist) {
		this.isCardReaderExist = isCardReaderExist;
	}
	
	public boolean isPersistApiExist() {
		return isPersistApiExist;
	}

	public void setPersistApiExist(boolean isPersistApiExist){
		this.isPersistApiExist = isPersistApiExist;
	}
	
	public boolean isGetSpNumApiExist() {
		return ifGetSpNumApiExist;
	}

	public void setGetSpNumApiExist(boolean ifGetSpNumApiExist){
		this.ifGetSpNumApiExist = ifGetSpNumApiExist;
	}
	
	/**
	 * Runs three independent probes, each in its own try block and each setting only its own flag,
	 * so one missing class does not affect the other results.
	 */
	private void initApiInterface(){
		//用于判断是否存在安全类接口
		try {
	        // Needs both the class and a PedSetKeyEntry(String, byte[]) method. If either is
	        // missing, or a SecurityException occurs, the flag is set false.
	        Class dealsCallServiceClass = Class.forName("com.pos.sdk.security.PosSecurityManager");
	        dealsCallServiceClass.getMethod("PedSetKeyEntry", String.class, byte[].class);
	        LogUtil.si(getClass(), "存在persist安全类接口");
            LogUtil.si(getClass(), "persist security class interface exist");
	        isPersistApiExist = true;
	    } catch (ClassNotFoundException e) {
	        e.printStackTrace();
	        LogUtil.si(getClass(), "不存在PosSecurityManager类");
            LogUtil.si(getClass(), "There is no PosSecurityManager class");
	        isPersistApiExist = false;
	    } catch (NoSuchMethodException e) {
	        e.printStackTrace();
	        LogUtil.si(getClass(), "不存在PedSetKeyEntry方法");
            LogUtil.si(getClass(), "There is no PedSetKeyEntry method");
	        isPersistApiExist = false;
	    } catch (SecurityException e){
	    	e.printStackTrace();
	        LogUtil.si(getClass(), "Trigger a SecurityException");
	        isPersistApiExist = false;
	    }
		// The flag is set true as soon as the class loads, but this catch takes any Exception, so
		// a failure in the SDK validation that follows also resets it to false.
		try {
            Class.forName("com.pos.sdk.cardreader.PosCardReaderManager");
            LogUtil.si(getClass(), "存在PosCardReaderManager类");
            LogUtil.si(getClass(), "PosCardReaderManager exist");
            isCardReaderExist = true;
			// The API level picks both the validation routine and the string passed to it; level
			// 22 and above use validateSdkVersionL.
			if(android.os.Build.VERSION.SDK_INT < 22){
				LogUtil.si(getClass(),"Build.VERSION.SDK_INT < 22");
				AppTools.validateSdkVersion("2.0.38_20171204");
			} else {
				LogUtil.si(getClass(),"Build.VERSION.SDK_INT >= 22");
				AppTools.validateSdkVersionL("2.1.36_20171110");
			}
        } catch (Exception e) {
            e.printStackTrace();
            isCardReaderExist = false;
            LogUtil.si(getClass(), "不存在PosCardReaderManager类");
            LogUtil.si(getClass(), "There is no PosCardReaderManager class");
        }
		try {
	        // Checks only that a no-argument getNumOfSpCount exists; the method is not called
	        // here.
	        Class dealsCallServiceClass = Class.forName("com.pos.sdk.servicemanager.PosServiceManager");
	        dealsCallServiceClass.getMethod("getNumOfSpCount");
	        LogUtil.si(getClass(), "getNumOfSpCount interface exist");
	        ifGetSpNumApiExist = true;
	    } catch (ClassNotFoundException e) {
	        e.printStackTrace();
	        LogUtil.si(getClass(), "There is no PosServiceManager class");
	        ifGetSpNumApiExist = false;
	    } catch (NoSuchMethodException e) {
	        e.printStackTrace();
	        LogUtil.si(getClass(), "There is no getNumOfSpCount method");
	        ifGetSpNumApiExist = false;
	    } catch (SecurityException e){
	    	e.printStackTrace();
	        LogUtil.si(getClass(), "Trigger a SecurityException");
	        ifGetSpNumApiExist = false;
	    }
		
	}
	
	public boolean isIfSupportOverseaCards() {
		return ifSupportOverseaCards;
	}

	/**
	 * Defaults to true and init never changes it, so it holds whatever a caller set last.
	 */
	public void setIfSupportOverseaCards(boolean ifSupportOverseaCards) {
		this.ifSupportOverseaCards = ifSupportOverseaCards;
	}
	
	
	/**
	 * Returns true unconditionally, so the version check at the top of each getter passes as
	 * written and only bInitDevice can make the getters throw.
	 */
	private boolean ifVersionPerfect()throws Exception {
		return true;
	}
}
