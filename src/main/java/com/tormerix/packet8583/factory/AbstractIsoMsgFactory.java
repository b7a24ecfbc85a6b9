/*
 * Converts between an IsoPackage field layout and ISO 8583 bytes. pack deep-clones the package and
 * builds a 64- or 128-bit bitmap from the checked numeric field ids. It stores that map in the
 * clone's "bitmap" field and passes the clone to merge, which writes each checked field's length
 * prefix and value in package order. unpack walks the same layout over a received message: it
 * reads fields that are not application data unconditionally, and after the "bitmap" field it
 * reads each application-data field only if that field's bit is set. subByte reads one field and
 * returns the bytes it consumed, which unpack adds to a running offset, and checkRange guards
 * every read.
 */
package com.tormerix.packet8583.factory;

import com.tormerix.log.LogUtil;
import com.tormerix.packet8583.model.BitMap;
import com.tormerix.packet8583.model.IsoField;
import com.tormerix.packet8583.model.IsoPackage;
import com.tormerix.packet8583.model.IsoType;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.EncodeUtil;
import com.tormerix.utils.SimpleUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only msgLength; the packing and unpacking logic is shared here, and the class
 * holds no fields, so nothing carries over between calls.
 */
public abstract class AbstractIsoMsgFactory {
	protected AbstractIsoMsgFactory() {
	}

	protected abstract byte[] msgLength(int msgLength);

	/**
	 * Pack the Iso package
	 * 
	 * @param isoPackage
	 *            Iso package to be packed
	 * @return byte[] After being ISO8583 packaged
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public byte[] pack(IsoPackage isoPackage) throws IOException, ClassNotFoundException {
		// Works on a deep clone so the caller's package keeps its bit64 flag and bitmap value;
		// only the clone is changed and merged.
		IsoPackage clone = isoPackage.deepClone();
		List<Integer> ids = new ArrayList<Integer>(isoPackage.getCheckedSize());
		for (IsoField isoField : clone) {
			// Only checked fields with numeric ids get a bitmap bit; the "bitmap" field and other
			// non-numeric ids are left out.
			if (isoField != null && isoField.isChecked() && SimpleUtil.isNumeric(isoField.getId())) {
				int id = Integer.valueOf(isoField.getId());
				// IF THERE IS ONE ID > 64, THEN USE 128 BITMAP.
				if (clone.isBit64() && id > 64) {
					clone.setBit64(false);
					ids.add(1);
				}
			    
				ids.add(id);
			}
		}

		// The size follows the flag as it stands after the loop, so a package already set to 128
		// bits keeps a 128-bit map even when every id is 64 or less.
		BitMap bitMap = clone.isBit64() ? new BitMap(64) : new BitMap(128);

		// Add bitmap bits for these ids
		byte[] bitmap = bitMap.addBits(ids);
		// The layout must hold a field with id "bitmap"; its bytes are replaced so merge writes
		// the new map in that field's position.
		clone.getIsoField("bitmap").setByteValue(bitmap);

		return merge(clone);
	}

	/**
	 * Pack the Iso package
	 * 
	 * @param isoPackage
	 *            Iso package to be packed
	 * @return byte[] After being ISO8583 packaged
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public byte[] pack(IsoPackage isoPackage, String start, String end) throws IOException, ClassNotFoundException {
		// Same bitmap steps as pack(IsoPackage), so the bitmap reflects every checked field even
		// though merge(clone, start, end) writes only the fields from start to end.
		IsoPackage clone = isoPackage.deepClone();
		List<Integer> ids = new ArrayList<Integer>(isoPackage.getCheckedSize());
		for (IsoField isoField : clone) {
			if (isoField != null && isoField.isChecked() && SimpleUtil.isNumeric(isoField.getId())) {
				int id = Integer.valueOf(isoField.getId());
				
				// IF THERE IS ONE ID > 64, THEN USE 128 BITMAP.
				if (clone.isBit64() && id > 64) {
					clone.setBit64(false);
					ids.add(1);
				}
				ids.add(id);
			}
		}

		BitMap bitMap = clone.isBit64() ? new BitMap(64) : new BitMap(128);

		// Add bitmap bits for these ids
		byte[] bitmap = bitMap.addBits(ids);
		clone.getIsoField("bitmap").setByteValue(bitmap);

		return merge(clone, start, end);
	}

	/**
	 * Unpack the package
	 * 
	 * @param resMsg
	 *            Response message
	 * @param isoPackage
	 *            Iso package
	 * @throws Exception
	 */
	public void unpack(byte[] resMsg, IsoPackage isoPackage) throws Exception {
		// A null or empty layout is rejected up front, because only the layout says which bytes
		// belong to which field.
		if (isoPackage == null || isoPackage.size() == 0) {
			throw new IllegalArgumentException("Configuration is empty，Please check if IsoPackage is empty");
		}

		// Running read offset into resMsg; each subByte call returns the bytes it consumed and
		// they are added here, so the layout must list fields in wire order.
		int fieldStartLen = 0;
		BitMap bitmap = null;

		boolean isHasBitmap = false;// Is there a bitmap
		// Fields are filled in place: subByte sets each read field's byte value and, for variable
		// types, its length, so afterwards the passed package holds the parsed message.
		for (IsoField isoField : isoPackage) {
			LogUtil.si(getClass(), isoField.getId() + "解包数据为:" + isoField.toString() + "\n");
			LogUtil.si(getClass(), isoField.getId() + "Unpack data is:" + isoField.toString() + "\n");
			// Application-data fields met before the bitmap has been read are skipped without
			// consuming any bytes.
			if (isoField.isAppData()) {
				if (isHasBitmap) {
					// Integer.valueOf throws NumberFormatException, so every application-data
					// field after the bitmap needs a numeric id.
					int index = Integer.valueOf(isoField.getId());
					if (index == 1) {// Ignore bitmap bit id 1
						continue;
					}
					// Example: field id 3 is looked up with getBit(2); if that bit is 0 the field
					// is not read and the offset does not move.
					index = index - 1;// The bit position in the bitmap is id - 1
					if (bitmap.getBit(index) == 1) {
						fieldStartLen += subByte(resMsg, fieldStartLen, isoField);
					}
				}
			} else {
				// Non-application-data fields, such as headers and the bitmap itself, are read
				// whatever the bitmap says.
				fieldStartLen += subByte(resMsg, fieldStartLen, isoField);
				if (isoField.getId().equalsIgnoreCase("bitmap")) {
					LogUtil.si(getClass(), "获取到Bitmap数据");
					LogUtil.si(getClass(), "Get the Bitmap data.");
					isHasBitmap = true;
					byte[] byteValue = isoField.getByteValue();
					// Later application-data fields are tested against this map, so the bitmap
					// field has to come before them in the layout.
					bitmap = BitMap.addBits(byteValue);
				}
			}
		}
		LogUtil.si(getClass(), "解包完pack数据为:" + isoPackage.toString());
		LogUtil.si(getClass(), "Unpack the pack data for:" + isoPackage.toString());
	}

	/**
	 * Extract byte array from 8583 data package
	 * 
	 * @param targetData
	 *            Target data packet
	 * @param fieldStartLen
	 *            Extracted start index
	 * @param isoField
	 *            Field that receives the extracted data
	 * @return Number of bytes consumed, including any length prefix
	 * @throws UnsupportedEncodingException
	 */
	
	private int subByte(byte[] targetData, int fieldStartLen, IsoField isoField)
			throws UnsupportedEncodingException {
		int fieldLength = 0; // Field length
		byte[] fieldData = null; // Extracting field data
		int llvarLen = 0;
		
		// Each case sets fieldLength to the total bytes consumed, prefix plus data, and sets
		// fieldData to the value bytes only.
		switch (isoField.getIsoType()) {
		case BINARY:
		case CHAR:
		case NUMERIC:
			// Fixed length: the length is the field's configured length
			fieldLength = isoField.getLength();
			// Checking the range before each arraycopy turns a short message into an
			// IllegalArgumentException that names the offset and length, instead of an index
			// error.
			checkRange(targetData, fieldStartLen, fieldLength);
			fieldData = new byte[isoField.getLength()];
			LogUtil.si(getClass(), isoField.getId());
			System.arraycopy(targetData, fieldStartLen, fieldData, 0, fieldLength);
			break;

		case LLVAR:
		case LLBINARY:
			// Read field data length
			byte[] llvar = new byte[1];
			checkRange(targetData, fieldStartLen, llvar.length);
			System.arraycopy(targetData, fieldStartLen, llvar, 0, llvar.length);
			LogUtil.si(getClass(), "llvarLen:" + llvar[0]);
			
			llvarLen = 0;
			// With length type "hex", the prefix byte is read unsigned, so 0xC8 gives 200, not
			// -56. Otherwise the text EncodeUtil.hex makes of the prefix is parsed as a decimal
			// integer, which throws NumberFormatException on non-digits.
			if(isoField.getLengthType().trim().equals("hex"))
				llvarLen = llvar[0] & 0xFF;
			else
				llvarLen = Integer.valueOf(EncodeUtil.hex(llvar));
			
			LogUtil.si(getClass(), "field.setLength():" + llvarLen);
			// Stores the length read from the wire; merge later writes its prefix from getLength.
			isoField.setLength(llvarLen);
			checkRange(targetData, fieldStartLen + 1, llvarLen);

			// Subsequent field data
			fieldLength = llvarLen + 1;
			fieldData = new byte[llvarLen];
			System.arraycopy(targetData, fieldStartLen + 1, fieldData, 0, llvarLen);
			break;

		case LLLVAR:

			// Read field data length
			byte[] lllvar = new byte[2];
			checkRange(targetData, fieldStartLen, lllvar.length);
			System.arraycopy(targetData, fieldStartLen, lllvar, 0, lllvar.length);
			
			llvarLen = 0;
			// A two-byte hex prefix is read as high byte times 255 plus low byte, the inverse of
			// merge's /255 and %255 split; bytes 0x01 0x02 give 257.
			if(isoField.getLengthType().trim().equals("hex"))
				llvarLen = (lllvar[0] & 0xFF) * 255 + (lllvar[1] & 0xFF);
			else
				llvarLen = Integer.valueOf(EncodeUtil.hex(lllvar));
			isoField.setLength(llvarLen);
			checkRange(targetData, fieldStartLen + 2, llvarLen);

			// Subsequent field data
			fieldLength = llvarLen + 2;
			fieldData = new byte[llvarLen];
			System.arraycopy(targetData, fieldStartLen + 2, fieldData, 0, llvarLen);
			break;

		case LLVAR_NUMERIC:
			// Read field data length
			byte[] numLlvar = new byte[1];
			checkRange(targetData, fieldStartLen, numLlvar.length);
			System.arraycopy(targetData, fieldStartLen, numLlvar, 0, numLlvar.length);

			llvarLen = 0;
			// The prefix counts digits, two per byte, so the byte count rounds up: 5 digits give
			// 5/2 + 5%2 = 3 data bytes, and 4 digits give 2.
			if(isoField.getLengthType().trim().equals("hex"))
				llvarLen = numLlvar[0] / 2 + numLlvar[0] % 2; // Even 2, odd to get more 1
			else
				llvarLen = Integer.valueOf(EncodeUtil.hex(numLlvar)) / 2 + Integer.valueOf(EncodeUtil.hex(numLlvar)) % 2; // Even 2, odd to get more 1
			
			// The digit count, not the byte count, is stored as the field length, and merge writes
			// that value back as the prefix.
			isoField.setLength(isoField.getLengthType().trim().equals("hex") ? numLlvar[0] & 0xFF : Integer.valueOf(EncodeUtil.hex(numLlvar)));
			checkRange(targetData, fieldStartLen + 1, llvarLen);

			// Subsequent field data
			fieldLength = llvarLen + 1;
			fieldData = new byte[llvarLen];
			System.arraycopy(targetData, fieldStartLen + 1, fieldData, 0, llvarLen);

			break;
		case LLLVAR_NUMERIC:
			// Read field data length
			byte[] numlllvar = new byte[2];
			checkRange(targetData, fieldStartLen, numlllvar.length);
			System.arraycopy(targetData, fieldStartLen, numlllvar, 0, numlllvar.length);

			llvarLen = 0;
			// The same rounding applies to the two-byte prefix: bytes 0x00 0x0B give 11 digits, so
			// 6 data bytes and 8 bytes consumed.
			if(isoField.getLengthType().trim().equals("hex"))
				llvarLen = ((numlllvar[0] & 0xFF) * 255 + (numlllvar[1] & 0xFF)) / 2 + ((numlllvar[0] & 0xFF) * 255 + (numlllvar[1] & 0xFF)) % 2; // Even 2, odd to get more 1
			else
				llvarLen = Integer.valueOf(EncodeUtil.hex(numlllvar)) / 2 + Integer.valueOf(EncodeUtil.hex(numlllvar))% 2; // Even 2, odd to get more 1
			
			isoField.setLength(isoField.getLengthType().trim().equals("hex") ? (numlllvar[0] & 0xFF) * 255 + (numlllvar[1] & 0xFF) : Integer.valueOf(EncodeUtil.hex(numlllvar)));
			checkRange(targetData, fieldStartLen + 2, llvarLen);

			// Subsequent field data
			fieldLength = llvarLen + 2;
			fieldData = new byte[llvarLen];
			System.arraycopy(targetData, fieldStartLen + 2, fieldData, 0, llvarLen);

			break;
		case LLTRACK://Variable length magnetic track, one length byte
			// Read field data length
			byte[] tracklenByte = new byte[1];
			checkRange(targetData, fieldStartLen, tracklenByte.length);
			System.arraycopy(targetData, fieldStartLen, tracklenByte, 0,
					tracklenByte.length);

			llvarLen = 0;
			// Unlike the numeric types, the track prefix is taken directly as the data byte count
			// and stored as the length unchanged.
			if(isoField.getLengthType().trim().equals("hex"))
				llvarLen = tracklenByte[0] & 0xFF;
			else
				llvarLen = Integer.valueOf(EncodeUtil.hex(tracklenByte));
			
			isoField.setLength(llvarLen);

			// Subsequent field data
			fieldLength = llvarLen + 1;
			checkRange(targetData, fieldStartLen + 1, llvarLen);
			fieldData = new byte[llvarLen];
			System.arraycopy(targetData, fieldStartLen + 1, fieldData, 0,
					llvarLen);
			break;
		case LLLTRACK://Variable length magnetic track, two length bytes
			// Read field data length
			byte[] trcklenByte = new byte[2];
			checkRange(targetData, fieldStartLen, trcklenByte.length);
			System.arraycopy(targetData, fieldStartLen, trcklenByte, 0,
					trcklenByte.length);

			llvarLen = 0;
			if(isoField.getLengthType().trim().equals("hex"))
				llvarLen = (trcklenByte[0] & 0xFF) * 255 + (trcklenByte[1] & 0xFF);
			else
				llvarLen = Integer.valueOf(EncodeUtil.hex(trcklenByte));
			
			isoField.setLength(llvarLen);

			// Subsequent field data
			fieldLength = llvarLen + 2;
			checkRange(targetData, fieldStartLen + 2, llvarLen);
			fieldData = new byte[llvarLen];
			System.arraycopy(targetData, fieldStartLen + 2, fieldData, 0,
					llvarLen);
			break;
		case LLLBINARY://Variable length binary, two length bytes
			// Read field data length
			byte[] llllvar = new byte[2];
			checkRange(targetData, fieldStartLen, llllvar.length);
			System.arraycopy(targetData, fieldStartLen, llllvar, 0, llllvar.length);
			
			llvarLen = 0;
			if(isoField.getLengthType().trim().equals("hex"))
				llvarLen = (llllvar[0] & 0xFF) * 255 + (llllvar[1] & 0xFF);
			else
				llvarLen = Integer.valueOf(EncodeUtil.hex(llllvar));
			
			isoField.setLength(llvarLen);

			// Subsequent field data
			fieldLength = llvarLen + 2;
			checkRange(targetData, fieldStartLen + 2, llvarLen);
			fieldData = new byte[llvarLen];
			System.arraycopy(targetData, fieldStartLen + 2, fieldData, 0, llvarLen);
			break;
		case BITMAPCHILD:
			try {
				// The child field consumes its own bytes and reports how many. An exception stops
				// the unpack.
				fieldLength = isoField.unpackChild(targetData, fieldStartLen);
			} catch (Exception e) {
				// Wrapping keeps the child's exception as the cause while giving unpack's caller
				// an IllegalArgumentException that names the field.
				throw new IllegalArgumentException("Child field " + isoField.getId() + " could not be unpacked", e);
			}
			break;
		default:
			break;
		}

		// A child field stores its own data and fieldData is still null here, so the value copy
		// and hex log are skipped for it.
		if(isoField.getIsoType()!= IsoType.BITMAPCHILD){
			isoField.setByteValue(fieldData);
			LogUtil.si(getClass(), "subByte:"
					+ BCDHelper.hex2DebugHexString(fieldData, fieldData.length) + "\n" + isoField.toString());
		}
			
		return fieldLength;
	}

	/**
	 * Rejects negative values and any range that runs past the end. Comparing length with
	 * data.length - offset avoids the overflow that offset + length could cause. Example: with 10
	 * bytes, offset 8 and length 3 fail since 3 > 2, while offset 10 with length 0 passes.
	 */
	private static void checkRange(byte[] data, int offset, int length) {
		if (length < 0 || offset < 0 || offset > data.length || length > data.length - offset) {
			throw new IllegalArgumentException("Field length " + length + " at offset " + offset
					+ " exceeds message length " + data.length);
		}
	}

	/**
	 * Merge Package
	 * 
	 * @param isoPackage
	 *            Iso package to be merged
	 * @return Merged data of all checked fields
	 * @throws IOException 
	 */
	public byte[] merge(IsoPackage isoPackage) throws IOException {
		// 300 is only the starting capacity; the stream grows as needed.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(300);
		LogUtil.si(getClass(), "merge(IsoPackage isoPackage)\n");
		for (IsoField field : isoPackage) {
			// Unchecked fields write neither prefix nor value, so a reader stays aligned only if
			// the bitmap marks exactly the checked fields.
			if (field.isChecked()) {
				LogUtil.si(getClass(), "组包：" + field.toString());

				byte[] llLen = null;
				byte[] lllLen = null;
				// The length of the domain
				switch (field.getIsoType()) {
				case LLVAR:
				case LLVAR_NUMERIC:
				case LLBINARY:
				    llLen = new byte[1];

					// In hex mode the length is cast to a single byte; otherwise EncodeUtil.bcd is
					// asked for a one-byte encoding.
					if(field.getLengthType().trim().equals("hex"))
						llLen[0] = (byte) field.getLength();
				    else{
				    	LogUtil.si(getClass(), "field.getLength():" + field.getLength() + "\n");
				    	llLen = EncodeUtil.bcd(field.getLength(), 1);
					}
					
					bos.write(llLen);
					LogUtil.si(getClass(), "LL设置包长度:" + EncodeUtil.hex(llLen) + "\n");
					LogUtil.si(getClass(), "LL Length of the package:" + EncodeUtil.hex(llLen) + "\n");
					break;

				case LLLVAR:
				case LLLVAR_NUMERIC:
				case LLLBINARY:
					lllLen = new byte[2];
					// Example: length 257 splits into 257/255 = 1 and 257%255 = 2, matching the
					// *255 read in subByte.
					if(field.getLengthType().trim().equals("hex"))
					{
						lllLen[0] = (byte) (field.getLength() / 255);
					    lllLen[1] = (byte) (field.getLength() % 255);
					}				    
					else
					lllLen = EncodeUtil.bcd(field.getLength(), 2);
					bos.write(lllLen);
					LogUtil.si(getClass(), "LLL设置包长度:" + EncodeUtil.hex(lllLen) + "\n");
					LogUtil.si(getClass(), "LLL Length of the package:" + EncodeUtil.hex(lllLen) + "\n");
					break;
				case LLTRACK:
					byte[] trackllLen = new byte[1];
					// Track prefixes carry half the stored length, rounded up: a length of 37
					// writes 19.
					if(field.getLengthType().trim().equals("hex"))
				    	trackllLen[0] = (byte) ((field.getLength() + 1) / 2);
					else{
						trackllLen = EncodeUtil.bcd((field.getLength() + 1) / 2, 1);
					}
					bos.write(trackllLen);
					LogUtil.si(getClass(), "2磁道设置包长度:" + EncodeUtil.hex(trackllLen)+ "\n");
					LogUtil.si(getClass(), "Length of the track2 setting:" + EncodeUtil.hex(trackllLen) + "\n");
					break;
				case LLLTRACK:
					lllLen = new byte[2];
					if(field.getLengthType().trim().equals("hex"))
					{
						lllLen[0] = (byte) ((field.getLength() + 1) / 2 / 255);
						lllLen[1] = (byte) ((field.getLength() + 1) / 2 % 255);
					}	
					else
						lllLen = EncodeUtil.bcd((field.getLength() + 1) / 2, 2);
					
					bos.write(lllLen);
					LogUtil.si(getClass(), "3磁道打包设置包长度:" + EncodeUtil.hex(lllLen) + "\n");
					LogUtil.si(getClass(), "Package length of track3 package:" + EncodeUtil.hex(lllLen)+"\n");
					break;
				case BITMAPCHILD:
					try {
						// The bytes from packChild stand in for the field's value, so the value
						// write below is skipped for this type.
						bos.write(field.packChild());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}

				LogUtil.si(getClass(), "设置数据:" + EncodeUtil.hex(field.getByteValue()) + "\n");
				if(field.getIsoType()!= IsoType.BITMAPCHILD){
					LogUtil.si(getClass(), "Set the data:" + EncodeUtil.hex(field.getByteValue()) + "\n");
					// Setting package data
					bos.write(field.getByteValue());
				}
			} else {
				continue;
			}
		}

		// The returned array is a copy of the stream's bytes.
		byte[] orignData = bos.toByteArray();

		byte[] lenData = new byte[orignData.length];
		System.arraycopy(orignData, 0, lenData, 0, orignData.length);
		return lenData;
	}

	/**
	 * Merge Package, only the checked fields from start to end
	 * 
	 * @param isoPackage
	 *            Iso package to be merged
	 * @return Merged data of the selected fields
	 * @throws IOException 
	 */
	public byte[] merge(IsoPackage isoPackage, String start, String end) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream(300);
		LogUtil.si(getClass(), "merge(IsoPackage isoPackage, String start, String end)\n");
		LogUtil.si(getClass(), "start = " + start + " end = " + end + "\n");
		// Ids from start to end inclusive, in package order; a field outside this list is skipped
		// even when it is checked.
		List<String> macList = getMacList(isoPackage, start, end);
		for(int i = 0; i<macList.size(); i++)
		{
			LogUtil.si(getClass(), "第" + (i+1) + "个key = " + macList.get(i) + "\n");
			LogUtil.si(getClass(), "The " + (i+1) + " key = " + macList.get(i) + "\n");
		}
		for (IsoField field : isoPackage) {
			if (field.isChecked()&& macList.contains(field.getId())) {
				LogUtil.si(getClass(), "是需要打包的key:" + field.getId() + "\n");
				LogUtil.si(getClass(), "It's the key that needs to be packaged:" + field.getId() + "\n");
				byte[] llLen = null;
				byte[] lllLen = null;

				// The length of the domain
				switch (field.getIsoType()) {
				case LLVAR:
				case LLVAR_NUMERIC:
				case LLBINARY:
					llLen = new byte[1];

					if(field.getLengthType().trim().equals("hex"))
						llLen[0] = (byte) field.getLength();
				    else
				    	llLen = EncodeUtil.bcd(field.getLength(), 1);

					bos.write(llLen);
					break;

				case LLLVAR:
				case LLLVAR_NUMERIC:
				case LLLBINARY:
					lllLen = new byte[2];
					if(field.getLengthType().trim().equals("hex"))
					{
						lllLen[0] = (byte) (field.getLength() / 255);
					    lllLen[1] = (byte) (field.getLength() % 255);
					}				    
					else
					lllLen = EncodeUtil.bcd(field.getLength(), 2);
					
					bos.write(lllLen);
					break;
				case LLTRACK:
					byte[] trackllLen = new byte[1];
					if(field.getLengthType().trim().equals("hex"))
				    	trackllLen[0] = (byte) ((field.getLength() + 1) / 2);
					else{
						trackllLen = EncodeUtil.bcd((field.getLength() + 1) / 2, 1);
					}
					bos.write(trackllLen);
					LogUtil.si(getClass(), "2磁道设置包长度:" + EncodeUtil.hex(trackllLen) + "\n");
					LogUtil.si(getClass(), "Length of the track2 setting:" + EncodeUtil.hex(trackllLen)+ "\n");
					break;
				case LLLTRACK:
					lllLen = new byte[2];
					if(field.getLengthType().trim().equals("hex"))
					{
						lllLen[0] = (byte) ((field.getLength() + 1) / 2 / 255);
						lllLen[1] = (byte) ((field.getLength() + 1) / 2 % 255);
					}	
					else
						lllLen = EncodeUtil.bcd((field.getLength() + 1) / 2, 2);
					
					bos.write(lllLen);
					LogUtil.si(getClass(), "3磁道打包设置包长度:" + EncodeUtil.hex(lllLen) + "\n");
					LogUtil.si(getClass(), "Package length of track3 package:" + EncodeUtil.hex(lllLen)+ "\n");
					break;
				case BITMAPCHILD:
					try {
						bos.write(field.packChild());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}

				if (field.getIsoType()!= IsoType.BITMAPCHILD) {
					LogUtil.si(getClass(), field.getId() + ":" + EncodeUtil.hex(field.getByteValue()));
					bos.write(field.getByteValue());
				}

			} else {
				LogUtil.si(getClass(), "不是需要打包的key:" + field.getId() +"\n");
				LogUtil.si(getClass(), "Not the key that needs to be packaged:" + field.getId() +"\n");
				continue;
			}
		}

		byte[] orignData = bos.toByteArray();
		byte[] lenData = new byte[orignData.length];
		System.arraycopy(orignData, 0, lenData, 0, orignData.length);
		return lenData;
	}
	
	/**
	 * Collects ids in list order, from the first field whose id equals start through the next
	 * field whose id equals end. If start is absent the list is empty and merge writes nothing. If
	 * end is never reached the list runs to the last field.
	 */
	private List<String> getMacList(IsoPackage isoPackage, String start, String end)
	{
		List<String> macList = new ArrayList<String>();
		boolean startFlag = false;
		for(int i=0; i<isoPackage.size(); i++){
			if(isoPackage.get(i).getId().equals(start))
			{
				macList.add(isoPackage.get(i).getId());
				startFlag = true;
			}
			else
			{
				if(startFlag)
				{
					macList.add(isoPackage.get(i).getId());
					// A field whose id matches start is taken by the first branch, so when start
					// and end are the same id the scan does not stop there and continues to the
					// last field.
					if(isoPackage.get(i).getId().equals(end))
						return macList;
				}
			}
		}
		
		return macList;
	}

	/**
	 * Sets the bitmap on the given package itself rather than a clone. Unlike pack, it counts
	 * every numeric-id field whether checked or not, and it clears bit64 on that package when an
	 * id exceeds 64.
	 */
	public void addBitmap(IsoPackage isoPackage) throws UnsupportedEncodingException {

		List<Integer> ids = new ArrayList<Integer>(isoPackage.getCheckedSize());
		for (IsoField isoField : isoPackage) {
			if (SimpleUtil.isNumeric(isoField.getId())) {
				int id = Integer.valueOf(isoField.getId());
				// IF THERE IS ONE ID > 64, THEN USE 128 BITMAP.
				if (isoPackage.isBit64() && id > 64) {
					isoPackage.setBit64(false);
					ids.add(1); // bitmap2 id
				}
				ids.add(id);
			}
		}

		BitMap bitMap = isoPackage.isBit64() ? new BitMap(64) : new BitMap(128);

		// Add bitmap bits for these ids
		byte[] bitmap = bitMap.addBits(ids);

		isoPackage.getIsoField("bitmap").setByteValue(bitmap);
	}
}
