/*
 * Buffers print items as rows of 48-byte lines and hands them out to the sending loop in chunks.
 * add() counts items and lines, and a null item marks the end of input. Before that mark,
 * getPrintData returns only full 20-line chunks. After it, it returns the remainder with status 2.
 * The nowIndex and nowLine cursors advance across calls, so clear() must run before a new job.
 */
package com.tormerix.printService;

import com.tormerix.log.LogUtil;

import java.util.ArrayList;

public class PrintStack extends ArrayList<PrintStackBean> {
	private static PrintStack instance;
	private int nowIndex = 0;
	private int nowLine = 0;
	private int totalIndex = 0;
	private int totalLine = 0;
	private int usedLine = 0;

	byte[] PrintReady = null;
	int ReadyLine = 0;
	boolean TransmitFinish = false;

	private PrintStack() {
	}

	public static PrintStack getInstance() {
		if (null == instance) {
			instance = new PrintStack();
		}
		return instance;
	}

	@Override
	public void clear() {
		super.clear();
		nowIndex = 0;
		nowLine = 0;
		totalIndex = 0;
		usedLine = 0;
		totalLine = 0;
		TransmitFinish = false;
	}

	@Override
	public boolean add(PrintStackBean object) {
		if (object == null) {
			TransmitFinish = true;
		} else {
			totalIndex++;
			totalLine += object.getLine();
		}
		return super.add(object);
	}

	public PrintStatusBean getPrintData() {
		if (!TransmitFinish) {
			// With 35 lines total and 20 already used, only 15 remain, so status 0 is returned
			// until more lines or the end mark arrive.
			if (totalLine - usedLine >= 20 && size() >= 1) {
				// 有数据可以发送
				ReadyLine = 20;
				CopyData(ReadyLine);
				return new PrintStatusBean(PrintReady, 1);
			} else {
				// 没有数据可以发送
				return new PrintStatusBean(null, 0);
			}
		} else {
			// For example, 45 lines after the end mark are returned as 20 and 20 with status 1,
			// then 5 with status 2.
			if (totalLine - usedLine <= 20) {
				// 有数据可以发送
				ReadyLine = totalLine - usedLine;
				CopyData(ReadyLine);
				return new PrintStatusBean(PrintReady, 2);
			} else {
				// 有数据可以发送
				ReadyLine = 20;
				CopyData(ReadyLine);
				return new PrintStatusBean(PrintReady, 1);
			}
		}

	}

	private void CopyData(int ReadyLine) {
		PrintReady = new byte[(ReadyLine) * 48];
		int num = 0;
		while (ReadyLine > 0) {
			PrintStackBean data;
			LogUtil.si(getClass(), "nowIndex " + nowIndex);
			LogUtil.si(getClass(), "nowLine " + nowLine);
			data = get(nowIndex);
			int hasLine = data.getLine() - nowLine;
			// Items that are used up, or have no lines, are skipped by moving the cursor to the
			// next item.
			if (hasLine == 0) {
				LogUtil.si(getClass(), "leftLine == 0 ");
				nowIndex++;
				nowLine = 0;
				continue;
			} else if (hasLine >= ReadyLine - num) {
				System.arraycopy(data.getData(), nowLine * 48, PrintReady,
						num * 48 + 0, (ReadyLine - num) * 48);
				usedLine += ReadyLine - num;
				nowLine += ReadyLine - num;
				break;
			} else if (hasLine < ReadyLine - num) {
				System.arraycopy(data.getData(), nowLine * 48, PrintReady,
						num * 48 + 0, hasLine * 48);
				usedLine += hasLine;
				num += hasLine;
				// The index never moves past the last counted item.
				if (nowIndex < totalIndex - 1)
					nowIndex++;
				nowLine = 0;
			}
		}
	}
}
