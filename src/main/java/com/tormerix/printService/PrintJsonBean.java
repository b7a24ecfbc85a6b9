/*
 * Holds one element of a print JSON description and maps its raw fields to printer values. The
 * constructor reads each key in its own try block, so a missing or wrongly typed key leaves that
 * field at null or 0 and parsing goes on. The getters translate values: content-type becomes a
 * type code, the size level becomes a font pixel size or a barcode or QR dimension, and the
 * position suffix becomes an alignment code. Helper methods write barcode and QR images to files
 * at fixed paths.
 */
package com.tormerix.printService;

import com.tormerix.log.LogUtil;
import com.tormerix.zxing.utils.QRUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *	解析后的JSON数据对象
 */
public class PrintJsonBean 
{
	/* 居左 */
	public static final int LEFT = 5;
	/* 居中 */
	public static final int CENTER = 6;
	/* 居右 */
	public static final int RIGHT = 7;
	/* 未知位置 */
	public static final int POSITION_UNKOWN = 8;
	/* 未知类型 */
	public static final int CONTENTTYPE_UNKOWN = 0;
	/* 文本 */
	public static final int CONTENTTYPE_TXT = 1;
	/* JPG */
	public static final int CONTENTTYPE_JPG = 2;
	/* 一维码 */
	public static final int CONTENTTYPE_YWM = 3;
	/* 二维码 */
	public static final int CONTENTTYPE_EWM = 4;
	
	
	/* 字体尺寸1 */
	public static final int FONT_SIZE1 = 16;
	/* 字体尺寸2 */
	public static final int FONT_SIZE2 = 24;
	/* 字体尺寸3 */
	public static final int FONT_SIZE3 = 36;
	// 一维码尺寸
    public static final int ONE_SIZE = 128;
	// 一维码高度
	public static final int ONE_HEIGHT = 70;
	// 二维码尺寸
    public static final int ONE_SIZE2 = 118;
    // 一维码级别尺寸
    public static final int ONE_LELVEL_SIZE = 38;
    // 一维码级别高度
    public static final int ONE_LELVEL_HEIGHT = 20;
	/**
	 * getContentType and getSize call equals on this field, so a bean is only usable when
	 * "content-type" was present.
	 */
	private String content_type;
	private int size;
	private String content;
	/**
	 * Stays null when "position" is absent; getPosition treats null as LEFT.
	 */
	private String position;
	private int offset;
	private int bold;
	private int italic;
	/**
	 * For one-dimension elements this holds pixels, not the level, because the constructor remaps
	 * it.
	 */
	private int height;
	
	/**
	 * 构造函数，将JSON数据根据JSON结构分解
	 * 成不同的参数和内容值
	 * @param jsonObject
	 */
	public PrintJsonBean(JSONObject jsonObject)
	{
		try
		{
			content_type = jsonObject.getString("content-type");
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		try
		{
			// Left 0 when "size" is absent: text then falls back to the 24x24 font, codes to level 1.
			size = jsonObject.getInt("size");
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		try
		{
			this.content = jsonObject.getString("content");
			LogUtil.si(this.getClass(), "获取的content为 = " + content);
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		try
		{
			this.position = jsonObject.getString("position");
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		try
		{
			this.offset = jsonObject.getInt("offset");
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		try
		{
			this.bold = jsonObject.getInt("bold");
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		try
		{
			this.italic = jsonObject.getInt("italic");
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		try
		{
			this.height = jsonObject.getInt("height");
			// This depends on content_type having been read first. Level 2 becomes 90 pixels. If
			// "height" is absent, the remap is skipped and height stays 0.
			if("one-dimension".equals(this.content_type))
			{
				height = getBMPheight(this.height);
			}
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		LogUtil.si(getClass(), "content_type:"+content_type);
		LogUtil.si(getClass(), "size:"+size);
		LogUtil.si(getClass(), "content:"+content);
		LogUtil.si(getClass(), "position:"+position);
		LogUtil.si(getClass(), "offset:"+offset);
		LogUtil.si(getClass(), "bold:"+bold);
		LogUtil.si(getClass(), "height:"+height);
	}
	
	/**
	 * 返回content的类型
	 * @return content类型
	 */
	public int getContentType()
	{
		// Exact, case-sensitive matches only. Any other string maps to CONTENTTYPE_UNKOWN.
		if(this.content_type.equals("txt"))
		{
			return CONTENTTYPE_TXT;
		}
		else if(this.content_type.equals("jpg"))
		{
			return CONTENTTYPE_JPG;
		}
		else if(this.content_type.equals("one-dimension"))
		{
			return CONTENTTYPE_YWM;
		}
		else if(this.content_type.equals("two-dimension"))
		{
			return CONTENTTYPE_EWM;
		}
		else 
		{
			return CONTENTTYPE_UNKOWN;
		}
	}
	
	/**
	 * 依据内容不同有不同的size参数
	 * @return
	 */
	public int  getSize()
	{
		// Text levels 1, 2 and 3 map to 16, 24 and 36. Any other value passes through unchanged,
		// so a raw size of 24 still matches FONT_SIZE2 in the factory.
		if(this.content_type.equals("txt"))
		{
			if(this.size==1)
			{
				return FONT_SIZE1;
			}
			else if(this.size==2)
			{
				return FONT_SIZE2;
			}
			else if(this.size==3)
			{
				return FONT_SIZE3;
			}else
				return this.size;
		}
		else if(this.content_type.equals("one-dimension"))
		{
			// Barcode width by level: level 2 gives 256.
			return  getBMPsize(this.size);
		}
		else if(this.content_type.equals("two-dimension"))
		{
			// QR dimension by level: level 3 gives 118 + 2 × 38 = 194.
			return getBMPsize2(this.size);
		}else
		return this.size;
	}
	
	/**
	 * 获取content（包括字符串或者URL路径）
	 * @return
	 */
	public String getContent()
	{
		return this.content;
	}
	
	/**
	 * 获取打印内容位置
	 * @return
	 */
	public int getPosition()
	{
		// Matching uses endsWith, so any prefix before left, center or right is accepted. Null and
		// unmatched values fall back to LEFT.
		if(this.position == null || this.position.endsWith("left"))
		{
			return this.LEFT;
		}
		else if(this.position.endsWith("center"))
		{
			return this.CENTER;
		}
		else if(this.position.endsWith("right"))
		{
			return this.RIGHT;
		}else
		return this.LEFT;
	}
	
	/**
	 * 获取offset值
	 * @return
	 */
	public int getOffset()
	{
		return this.offset;
	}
	
	/**
	 * 是否加粗
	 * @return
	 */
	public boolean getBold()
	{
		// Only the exact value 1 counts as bold; 2 or any other value is not bold.
		if(this.bold == 1)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 是否斜体
	 * @return
	 */
	public boolean getItalic()
	{
		if(this.italic == 1)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 获取content高度
	 * @return
	 */
	public int getHeight()
	{
		// Only an explicit -1 gives the default of 50. A missing "height" leaves 0, which is
		// returned as is.
		if(this.height == -1 )
		{
			return 50;
		}
		return this.height;
		
	}
	
	/**
	 * 获取一维码URL
	 * @param content 待生成内容
	 * @return
	 */
	public String getYWMUrlPath(String content, int size, int width2, int count)
	{
		// The returned path ends with the same name that is passed to QRUtil. The path is returned
		// even when writing throws IOException.
		String  pathname = "/sdcard/com.android.cuppos_aidl/sign/sign/ywm"+count+".bmp";
		File file = new File(pathname);
		try
		{
			QRUtil.getBarcodeWriteFile(content, size, width2, "ywm"+count+".bmp");
		}catch (IOException e)
		{
			e.printStackTrace();
		}
		return pathname;
	}
	
	/**
	 * 获取二维码URL
	 * @param content 待生成内容
	 * @return
	 */
	public String getEWMUrlPath(String content, int size, int count)
	{
		// Same pattern as the barcode method, using the ewm prefix and the QR writer.
		String  pathname = "/sdcard/com.android.cuppos_aidl/sign/sign/ewm"+count+".bmp";
		File file = new File(pathname);
		try
		{
			QRUtil.getRQWriteFile(content, size, "ewm"+count+".bmp");
		}catch (IOException e)
		{
			e.printStackTrace();
		}
		return pathname;
	}
	
	/**
	 * jpg图片的暂时路径
	 * @param content JPG地址
	 * @return
	 */
	public String getJPGUrlPath(String content)
	{
		// Returns the same fixed path whatever the argument is.
		return "/sdcard/com.android.cuppos_aidl/sign/sign/jpg.bmp";
	}
	
	/**
	 * Levels 1, 2 and 3 give 70, 90 and 110 pixels. Any other level gives 70.
	 */
	public int getBMPheight(int content)
	{
		switch(content)
		{
			case 1:
				return this.ONE_HEIGHT;
			case 2:
				return this.ONE_HEIGHT + 20;
			case 3:
				return this.ONE_HEIGHT + 40;
		}
		return this.ONE_HEIGHT;
	}
	
	/**
	 * Levels 1, 2 and 3 give 128, 256 and 384 pixels. Level 3 equals the full printer row width.
	 * Any other level gives 128.
	 */
	public int getBMPsize(int content)
	{
		switch(content)
		{
			case 1:
				return this.ONE_SIZE* 1;
			case 2:
				return this.ONE_SIZE* 2;
			case 3:
				return this.ONE_SIZE* 3;
		}
		return this.ONE_SIZE * 1;
	}
	
	/**
	 * Levels 1 to 8 give 118 + (level − 1) × 38, so level 8 reaches 384, the full row width. Any
	 * other level gives 118.
	 */
	public int getBMPsize2(int content)
	{
		switch(content)
		{
			case 1:
				return this.ONE_SIZE2 * 1;
			case 2:
				return this.ONE_SIZE2 * 1 + 1* 38;
			case 3:
				return this.ONE_SIZE2 * 1 +2 * 38;
			case 4:
				return this.ONE_SIZE2 * 1 + 3* 38;
			case 5:
				return this.ONE_SIZE2 * 1 +4 * 38;
			case 6:
				return this.ONE_SIZE2 * 1 + 5* 38;
			case 7:
				return this.ONE_SIZE2 * 1 + 6 * 38;
			case 8:
				return this.ONE_SIZE2 * 1 + 7* 38;
		}
		return this.ONE_SIZE2 * 1;
	}
}
