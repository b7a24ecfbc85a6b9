/*
 * Queues text and bitmap items, each with its own params. doWork converts the items on a
 * background thread, in the order they were added, into printer row bytes. It pushes each result
 * onto PrintStack with its row count and pushes a null entry after the last item.
 */
package com.tormerix.printService;

import android.graphics.Bitmap;

import com.tormerix.print.DataCollecter;

import java.util.ArrayList;
import java.util.List;

public class PrintPrepareService
{
	/**
	 * clean empties this list, and doWork reads it from another thread.
	 */
	private List<PrintDataBean> printData = null;
	
	/**
	 * 构造函数，实例打印数据List缓存
	 */
	public PrintPrepareService()
	{
		printData = new ArrayList<PrintDataBean>();
	}
	
	/**
	 * 添加文本数据
	 * @param data 文本数据
	 * @param printParams 打印数据参数
	 */
	public void addText(String data, PrintParams printParams)
	{
		printData.add(new PrintDataBean(data, printParams));
	}
	
	/**
	 * 添加bitmap数据
	 * @param bmp bitmap数据
	 * @param printParams 打印数据参数
	 */
	public void addBitmap(Bitmap bmp, PrintParams printParams)
	{
		printData.add(new PrintDataBean(bmp, printParams));
	}
	
	/**
	 * 清理List缓存
	 */
	public void clean()
	{
		printData.clear();
	}
	
	/**
	 * 做好准备工作，开始打印数据压入任务中
	 */
	public void doWork()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				for (int i = 0; i < printData.size(); i++)
				{
					PrintDataBean printDataBean = printData.get(i);
					// Items that are neither String nor Bitmap are skipped without error.
					if (printDataBean.getData() instanceof String)
					{
						byte[] data = DataCollecter.getTextPrintData((String) printDataBean.getData(), printDataBean.getParams());
						// The row count is the byte length divided by 48. For example, 4992 bytes
						// gives 104 rows.
						PrintStack.getInstance().add(new PrintStackBean(data, (data.length / DataCollecter.ONELINE)));
					}
					else if (printDataBean.getData() instanceof Bitmap)
					{
						byte[] data = DataCollecter.getBmpPrintData((Bitmap) printDataBean.getData(), printDataBean.getParams());
						PrintStack.getInstance().add(new PrintStackBean(data, (data.length / DataCollecter.ONELINE)));
					}
				}
				// The null entry marks the end of this batch on the stack.
				PrintStack.getInstance().add(null);
			}
		}).start();
	}
}
