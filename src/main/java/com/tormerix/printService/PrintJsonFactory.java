/*
 * Builds a print job from a JSON string. The constructor parses the string. AddToPrintService then
 * clears the PrintService cache, turns each element of the "spos" array into a PrintJsonBean, and
 * feeds the beans in order into that cache as text or bitmaps. For each element it sets the format
 * and alignment on the one shared PrintParams and calls DataVerify.verifyPrint with the element's
 * height before adding it. JPG elements take images from the supplied bitmaps array, in the order
 * they appear.
 */
package com.tormerix.printService;

import android.graphics.Bitmap;

import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.verify.DataVerify;
import com.tormerix.zxing.utils.QRUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintJsonFactory
{
	/**
	 * Null when the constructor's parse failed; AddToPrintService then only clears the cache.
	 */
	private JSONObject Jpaser = null;
	/**
	 * Used in order, one entry per jpg element, so it needs at least as many entries as there are
	 * jpg elements.
	 */
	private Bitmap[] bitmaps = null;
	/**
	 * Reset at the start of each run, so a repeated run starts again at the first bitmap.
	 */
	private int bitmapIndex = 0;
	private List<PrintJsonBean> printJsonBeans = null;

	/**
	 * 构造函数，输入解析内容
	 * @param content
	 * @param bitmaps
	 */
	public PrintJsonFactory(String content, Bitmap[] bitmaps)
	{
		try
		{
			// If parsing throws, bitmaps is never assigned and stays null.
			Jpaser = new JSONObject(content);
			this.bitmaps = bitmaps;
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 开始解析并将内容增加到数据缓存队列中
	 */
	public void AddToPrintService(PrintParams params)
	{
		// 清空缓存
		PrintService.getInstance().cleanCache();
		// This check comes after the cache is cleared, so invalid JSON still leaves the cache
		// empty.
		if (Jpaser == null)
		{
			return;
		}
		try
		{
			// A new list is built on every call, so beans from an earlier run are not added again.
			printJsonBeans = new ArrayList<PrintJsonBean>();
			//获取JSONSpos对象
			JSONArray spos = Jpaser.getJSONArray("spos");
			// 循环获取多个JSON数据，并将它们存入printJsonBeans中
			for (int i = 0; i < spos.length(); i++)
			{
				LogUtil.si(getClass(), "获取第"+(i+1)+"JSON数据");
				LogUtil.si(getClass(), "Get the " + (i+1) + " JSON data");
				// A JSONException from getJSONArray (for example, no "spos" key) stops the whole
				// run before any data is added.
				printJsonBeans.add(new PrintJsonBean((JSONObject) spos.opt(i)));
			}
			bitmapIndex = 0;
			for (int i = 0; i < printJsonBeans.size(); i++)
			{
				// The same params object is passed for every element and changed by each one. The
				// text format set for one element stays in place for later non-text elements.
				AddData(printJsonBeans.get(i), params);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 根据不同的打印内容类型增加内容
	 * @param printJsonBean 打印的内容
	 * @param params        打印所需的参数
	 */
	private void AddData(PrintJsonBean printJsonBean, PrintParams params)
	{
		switch (printJsonBean.getContentType())
		{
			case PrintJsonBean.CONTENTTYPE_UNKOWN:
			{
				LogUtil.si(getClass(), "-------增加未知打印数据------");
				LogUtil.si(getClass(), "-------Adding unknown print data------");
				break;
			}
			case PrintJsonBean.CONTENTTYPE_TXT:
			{
			 	// 将内容转化为打印所需格式的byte数据
				LogUtil.si(getClass(), "-------增加文本打印数据------");
				LogUtil.si(getClass(), "-------Add text print data------");
				// getSize returns 16, 24 or 36 for levels 1 to 3. The value 36 selects the 32x32
				// font. The default branch, used for 0 or other raw sizes, picks 24x24.
				switch (printJsonBean.getSize())
				{
					case PrintJsonBean.FONT_SIZE1:
					{
						if (printJsonBean.getBold())
						{
							params.setFormat(DataCollecter.FONT_16x16_B);
						}
						else
						{
							params.setFormat(DataCollecter.FONT_16x16);
						}
						// The value checked is line spacing plus glyph height. With a line spacing
						// of 4, this gives 20.
						DataVerify.getInstance().verifyPrint(params.getLinespace() + 16);
						break;
					}
					case PrintJsonBean.FONT_SIZE2:
					{
						if (printJsonBean.getBold())
						{
							params.setFormat(DataCollecter.FONT_24x24_B);
						}
						else
						{
							params.setFormat(DataCollecter.FONT_24x24);
						}
						DataVerify.getInstance().verifyPrint(params.getLinespace() + 24);
						break;
					}
					case PrintJsonBean.FONT_SIZE3:
					{
						if (printJsonBean.getBold())
						{
							params.setFormat(DataCollecter.FONT_32x32_B);
						}
						else
						{
							params.setFormat(DataCollecter.FONT_32x32);
						}
						DataVerify.getInstance().verifyPrint(params.getLinespace() + 32);
						break;
					}
					default:
					{
						if (printJsonBean.getBold())
						{
							params.setFormat(DataCollecter.FONT_24x24_B);
						}
						else
						{
							params.setFormat(DataCollecter.FONT_24x24);
						}
						DataVerify.getInstance().verifyPrint(params.getLinespace() + 24);
						break;
					}
				}
				// getPosition always returns LEFT, CENTER or RIGHT, so alignment is set for every
				// element.
				switch (printJsonBean.getPosition())
				{
					case PrintJsonBean.LEFT:
						params.setAlign(DataCollecter.LEFT);
						break;
					case PrintJsonBean.CENTER:
						params.setAlign(DataCollecter.CENTER);
						break;
					case PrintJsonBean.RIGHT:
						params.setAlign(DataCollecter.RIGHT);
						break;
				}
				PrintService.getInstance().addTextToCurCache(printJsonBean.getContent(), params);
				break;
			}
			case PrintJsonBean.CONTENTTYPE_EWM:
			{
				// 将内容转化为打印所需格式的byte数据
				LogUtil.si(getClass(), "-------增加二维码打印数据------");
				LogUtil.si(getClass(), "-------Adding two-dimensional print data------");
				switch (printJsonBean.getPosition())
				{
					case PrintJsonBean.LEFT:
						params.setAlign(DataCollecter.LEFT);
						break;
					case PrintJsonBean.CENTER:
						params.setAlign(DataCollecter.CENTER);
						break;
					case PrintJsonBean.RIGHT:
						params.setAlign(DataCollecter.RIGHT);
						break;
				}
				// The QR dimension from getSize is the value verified. Level 1 gives 118.
				DataVerify.getInstance().verifyPrint(printJsonBean.getSize());
				PrintService.getInstance().addBmpToCurCache(
						QRUtil.createQRCode(printJsonBean.getContent(), printJsonBean.getSize()), params);
				break;
			}
			case PrintJsonBean.CONTENTTYPE_YWM:
			{
				// 将内容转化为打印所需格式的byte数据
				LogUtil.si(getClass(), "-------增加一维码打印数据------");
				LogUtil.si(getClass(), "-------Adding one-dimensional print data------");
				switch (printJsonBean.getPosition())
				{
					case PrintJsonBean.LEFT:
						params.setAlign(DataCollecter.LEFT);
						break;
					case PrintJsonBean.CENTER:
						params.setAlign(DataCollecter.CENTER);
						break;
					case PrintJsonBean.RIGHT:
						params.setAlign(DataCollecter.RIGHT);
						break;
				}

				// For a barcode, the height is the value verified, and getSize supplies the width.
				DataVerify.getInstance().verifyPrint(printJsonBean.getHeight());
				PrintService.getInstance().addBmpToCurCache(
						QRUtil.getBarcodeBMP(printJsonBean.getContent(), printJsonBean.getSize(), printJsonBean.getHeight()), params);
				break;
			}
			case PrintJsonBean.CONTENTTYPE_JPG:
			{
				// 将内容转化为打印所需格式的byte数据
				LogUtil.si(getClass(), "-------增加JPG打印数据------");
				LogUtil.si(getClass(), "-------Adding JPG to print data------");
				switch (printJsonBean.getPosition())
				{
					case PrintJsonBean.LEFT:
						params.setAlign(DataCollecter.LEFT);
						break;
					case PrintJsonBean.CENTER:
						params.setAlign(DataCollecter.CENTER);
						break;
					case PrintJsonBean.RIGHT:
						params.setAlign(DataCollecter.RIGHT);
						break;
				}
				// The same bitmap is checked and then added. The index moves forward only after it
				// is added.
				DataVerify.getInstance().verifyPrint(bitmaps[bitmapIndex].getHeight());
				PrintService.getInstance().addBmpToCurCache(bitmaps[bitmapIndex++], params);
				break;
			}
		}
	}
}
