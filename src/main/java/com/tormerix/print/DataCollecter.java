package com.tormerix.print;

import android.graphics.Bitmap;

import com.tormerix.log.LogUtil;
import com.tormerix.printService.PrintParams;
import com.tormerix.services.ServiceManager;
import com.tormerix.verify.DataVerify;

import java.io.UnsupportedEncodingException;

public class DataCollecter
{
	public static final int ST = 0;
	public static final int FS = 1;
	public static final int KT = 2;
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	public static final int ONELINE = 48;// 一行48个字节
	public static final int ONEPIXS = (ONELINE * 8);// 一行384个像素点
	public static final int ONETIME = 20;// 每次发20行
	public static final int FONT_16x16 = 0;// 16x16字体
	public static final int FONT_24x24 = 1;// 24x24字体
	public static final int FONT_32x32 = 2;// 32x32字体
	public static final int FONT_16x16_B = 10;// 16x16粗体
	public static final int FONT_24x24_B = 11;// 24x24粗体
	public static final int FONT_32x32_B = 12;// 32x32粗体

	public static final int ZOOM_1X1 = 0; // 1倍大小
	public static final int ZOOM_1X2 = 1; // 宽1倍大小，高2倍大小
	public static final int ZOOM_2X1 = 2; // 宽2倍大小，高1倍大小
	public static final int ZOOM_2X2 = 3; // 宽2倍大小，高2倍大小
	public static final int ZOOM_3X2 = 4; // 宽3倍大小，高2倍大小
	public static final int ZOOM_4X3 = 5; // 宽4倍大小，高3倍大小

	/**
	 * The catch takes any Throwable, so the class still loads without the library. The native
	 * methods then throw UnsatisfiedLinkError if they are called.
	 */
	static
	{
		try
		{
			System.loadLibrary("bw_printer_collecter");
			LogUtil.si(DataVerify.class, "Existing bw_printer_collecter library");
			ServiceManager.getInstence().setPrintLibExist(true);
		}
		catch (Throwable e)
		{
			LogUtil.si(DataVerify.class, "No bw_printer_collecter library");
			ServiceManager.getInstence().setPrintLibExist(false);
		}
	}

	public static void init()
	{
	};

	/**
	 * Returns null when the text or the params are null. Otherwise it returns the native layout
	 * for the text.
	 */
	public static byte[] getTextPrintData(String data, PrintParams params)
	{
		if (null == data || null == params) { return null; }
		byte[] dataTmp = null;

		try
		{
			dataTmp = data.getBytes("GB18030");
		} catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}
		LogUtil.se(DataCollecter.class, "Get ready to get the TEXT data！！！！");
		// The NoFeed native variant is chosen when the params ask for it. Both calls take the same
		// arguments, with getFontType passed as the last one.
		if (params.isNoFeed())
		{
			LogUtil.se(DataCollecter.class, "NoFeed！！！！");
			return GetPrintDataByFontTypeNoFeed(params.getFormat(), dataTmp, dataTmp.length, params.getLinespace(), params.getAlign(),
					params.getZoom(), params.getFontType());
		}
		return GetPrintDataByFontType(params.getFormat(), dataTmp, dataTmp.length, params.getLinespace(), params.getAlign(),
				params.getZoom(), params.getFontType());
	}

	/**
	 * Packs the bitmap one bit per pixel, with the most significant bit leftmost, into rows of 48
	 * bytes. The extra linespace rows at the bottom stay zero, so they print blank. Example: a
	 * 100-pixel-high image with linespace 4 gives a buffer of 48 × 104 = 4992 bytes.
	 */
	public static byte[] getBmpPrintData(Bitmap bitmap, PrintParams params)
	{
		byte[] data = null;
		data = new byte[ONELINE * (bitmap.getHeight() + params.getLinespace())];
		int px = 0;
		int gray = 0;
		int bit = 0;
		int byte_offset = 0;
		int align_offset = 0;
		int pixWidth = bitmap.getWidth();
		int pixHeight = bitmap.getHeight();
		LogUtil.si(DataCollecter.class, "pixwidth " + pixWidth);
		LogUtil.si(DataCollecter.class, "pixheight " + pixHeight);
		// Rounds the width up to whole bytes, so 300 pixels needs 38 bytes.
		int lineWidth = (pixWidth + 7) / 8;
		LogUtil.si(DataCollecter.class, "linewidth " + lineWidth);
		switch (params.getAlign())
		{
			case CENTER:
				// For a 38-byte-wide image, centring gives (48 − 38) / 2 = 5 bytes of left margin
				// and right alignment gives 10. For widths up to 384 pixels the offset stays
				// between 0 and 48 − lineWidth.
				align_offset = (ONELINE - lineWidth) / 2;
				break;
			case LEFT:
				align_offset = 0;
				break;
			case RIGHT:
				align_offset = ONELINE - lineWidth;
				break;
			default:
				align_offset = 0;
		}
		for (int row = 0; row < pixHeight; row++)
		{
			for (int line = 0; line < pixWidth; line++)
			{
				px = bitmap.getPixel(line, row);
				// Luminance uses weights of 30, 59 and 11 percent for red, green and blue, and
				// alpha is ignored. Pure red (255, 0, 0) gives 76, which is 95 or less, so it
				// prints black.
				gray = (((px & 0x00ff0000) >> 16) * 30 + ((px & 0x0000ff00) >> 8) * 59 + (px & 0x000000ff) * 11) / 100;
				if (gray <= 95)
				{
					bit = 1;
				}
				else
				{
					bit = 0;
				}
				// Pixel x = 10 lands in byte 1 of its row, with a shift of 7 − 2 = 5. Bits are
				// ORed in, so the buffer must start zeroed, which a new array always is.
				byte_offset = row * ONELINE + align_offset + (line / 8);
				data[byte_offset] |= (bit << (7 - line % 8));
			}
		}
		return data;
	}

	public static native byte[] GetPrintData(int fontSize, byte[] data, int dataLen, int fwline, int alignmode, int zoom_type);

	public static native byte[] GetBitmapPrintData(Bitmap bitmap, int alignMode, int linesWithFeedPaper);

	public static native byte[] GetPrintDataByFontType(int font_type, byte[] data, int data_len, int fwline, int align_mode, int zoom_type,
			int is_bold);

	public static native byte[] GetPrintDataByFontTypeNoFeed(int font_type, byte[] data, int data_len, int fwline, int align_mode, int zoom_type,
			int is_bold);
}
