/*
 * Models one ISO 8583-style message field: its configured type, length, alignment and
 * length-prefix encoding, its text value and wire bytes, and optional child fields that form a
 * nested bitmap. setValue runs format to pad, trim or measure the text and then encodes it to
 * bytes, while setByteValue decodes bytes back into text. packChild writes a bitmap of the checked
 * children followed by each checked child's length prefix and bytes, recursing into BITMAPCHILD
 * children. unpackChild reads that layout back, setting each child's length before its bytes. The
 * checked flag decides what gets packed, and clear resets it so the structure can be reused.
 */
package com.tormerix.packet8583.model;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDASCII;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.EncodeUtil;
import com.tormerix.utils.SimpleUtil;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IsoField implements Serializable {
	/**
	 * String keys named after the field's configurable properties.
	 */
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String LENGTH = "length";
	public static final String ALIGN = "align";
	public static final String LENGTHTYPE = "lengthType";
	public static final String FILL = "fill";

	private String id;
	private String type;
	/**
	 * For fixed types this is the configured size in bytes; for variable types format and
	 * unpackChild overwrite it with the measured size (GBK bytes, digits or bytes, by type), which
	 * packChild then writes as the prefix.
	 */
	private int length = 0;
	private String align = "";
	/**
	 * Either "hex" for raw binary length prefixes or anything else for BCD prefixes; every
	 * comparison trims it first.
	 */
	private String lengthType = "bcd";
	private String fill = "0";
	private String value;// For internal use, always stored as a string
	/**
	 * Wire form of value; setValue and setByteValue keep the two in step.
	 */
	private byte[] byteValue;
	private IsoType isoType;

	private IsoPackageChild child;
	private boolean hasChild = false;
	/**
	 * Set by setValue and setByteValue and cleared by clear; packChild only writes fields for
	 * which isChecked is true.
	 */
	private boolean checked = false; // need send

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getFill() {
		return fill;
	}

	public void setFill(String fill) {
		this.fill = fill;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Parses type lazily and caches it, so a later setType does not change the result; a type
	 * string that is not an IsoType constant makes Enum.valueOf throw IllegalArgumentException.
	 */
	public IsoType getIsoType() {
		if (isoType == null)
			isoType = IsoType.valueOf(type);
		return isoType;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Reports true if this field, any child or any grandchild is checked, so a parent with only
	 * nested values set is still packed.
	 */
	public boolean isChecked() {
		LogUtil.si(this.getClass(), "获取" + id + "的isChecked = " + checked + "\n");
		LogUtil.si(this.getClass(), "Get " + id + " isChecked = " + checked + "\n");
		if (hasChild) {
			for (IsoField isoField : child) {
				if (isoField.ifHasChild()) {
					for (IsoField field2 : isoField.getChild()) {
						if (field2.isChecked()) {
							return true;
						}
					}
				}
				// The recursive call also reaches fields deeper than grandchildren, since each
				// child applies this same rule.
				if (isoField.isChecked()) {
					return true;
				}
			}
		}
		return checked;
	}

	public byte[] getByteValue() {
		return byteValue;
	}

	// Field packaging has subdomains
	public byte[] packChild() throws Exception {
		if (hasChild) {
			ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
			// Build the child bitmap from the checked numeric ids
			List<Integer> bits = new ArrayList<Integer>(child.getCheckedSize());
			for (IsoField field : child) {
				if (field.isChecked() && SimpleUtil.isNumeric(field.getId()))
					bits.add(Integer.valueOf(Integer.valueOf(field.getId())));
			}
			BitMap bitMap = new BitMap(child.size());
			byte[] fullMap = bitMap.addBits(bits);
			// Keeps just enough bitmap bytes for the child count, rounding up: 10 children give
			// 10/8 + 1 = 2 bytes.
			byte[] mapBytes = new byte[child.size() / 8
					+ ((child.size() % 8 > 0) ? 1 : 0)];
			System.arraycopy(fullMap, 0, mapBytes, 0, mapBytes.length);
			os.write(mapBytes);

			for (IsoField field : child) {
				if (field.isChecked()) {
					byte[] fieldLength;
					switch (field.getIsoType()) {
					case LLVAR:
					case LLVAR_NUMERIC:
					case LLBINARY:
						fieldLength = new byte[1];
						// A hex prefix is the length as one raw byte; otherwise it is BCD-encoded
						// into one byte.
						if (field.getLengthType().trim().equals("hex")) {
							fieldLength[0] = (byte) field.getLength();
						} else {
							fieldLength = EncodeUtil.bcd(
									field.getLength(), 1);
						}
						os.write(fieldLength);
						break;
					case LLLVAR:
					case LLLVAR_NUMERIC:
					case LLLBINARY:
						fieldLength = new byte[2];
						if (field.getLengthType().trim().equals("hex")) {
							// The two-byte hex prefix splits the length as quotient and remainder
							// of 255, the same split unpackChild multiplies back: 300 becomes 1
							// and 45, and 1 * 255 + 45 = 300.
							fieldLength[0] = (byte) (field.getLength() / 255);
							fieldLength[1] = (byte) (field.getLength() % 255);
						} else {
							fieldLength = EncodeUtil.bcd(
									field.getLength(), 2);
						}
						os.write(fieldLength);
						break;
					case LLTRACK:
						fieldLength = new byte[1];
						if (field.getLengthType().trim().equals("hex")) {
							// Track data is written as BCD, so the prefix is the digit count
							// halved and rounded up: 37 digits give a prefix of 19.
							fieldLength[0] = (byte) ((field.getLength() + 1) / 2);
						} else {
							fieldLength = EncodeUtil.bcd(
									(field.getLength() + 1) / 2, 1);
						}
						os.write(fieldLength);
						LogUtil.si(this.getClass(), "2磁道设置包长度:"
								+ EncodeUtil.hex(fieldLength) + "\n");
						LogUtil.si(this.getClass(), "Length of the track2 setting:"
								+ EncodeUtil.hex(fieldLength) + "\n");
						break;
					case LLLTRACK:
						fieldLength = new byte[2];
						if (field.getLengthType().trim().equals("hex")) {
							fieldLength[0] = (byte) ((field.getLength() + 1) / 2 / 255);
							fieldLength[1] = (byte) ((field.getLength() + 1) / 2 % 255);
						} else {
							fieldLength = EncodeUtil.bcd(
									(field.getLength() + 1) / 2, 2);
						}
						os.write(fieldLength);
						LogUtil.si(this.getClass(), "3磁道打包设置包长度:"
								+ EncodeUtil.hex(fieldLength) + "\n");
						LogUtil.si(this.getClass(), "Package length of track3 package:"
								+ EncodeUtil.hex(fieldLength) + "\n");
						break;
					// A nested bitmap child is packed recursively in place of a value. If it
					// throws, the trace is printed and the error is passed on.
					case BITMAPCHILD:
						try {
							os.write(field.packChild());
						} catch (Exception e) {
							e.printStackTrace();
							throw e;
						}
						break;
					default:
						break;
					}
					LogUtil.si(this.getClass(), field.getId() + ":"
							+ EncodeUtil.hex(field.getByteValue()));
					// A BITMAPCHILD's bytes were already written by its recursive packChild, so
					// only other types append byteValue here.
					if (field.getIsoType() != IsoType.BITMAPCHILD)
						os.write(field.getByteValue());

				} else {
					LogUtil.si(getClass(), ("不是需要打包的key:"
							+ field.getId() + "\n"));
					LogUtil.si(getClass(), ("Not the key that needs to be packaged:"
							+ field.getId() + "\n"));
				}
			}
			return os.toByteArray();
		}

		return null;

	}

	/**
	 * Reads a child bitmap starting at offset, whose size in bytes is this.length, then decodes
	 * each child whose bit is set, in child order, and returns how many bytes were consumed from
	 * offset so a parent can advance past them. Without children it just returns the configured
	 * length.
	 */
	public int unpackChild(byte[] byteValue, int offset) throws Exception {
		LogUtil.e(getClass(), "uppackChild >>>>");
		if (hasChild) {
			LogUtil.e(getClass(), "uppackChild >>>>haschild");
			// adjust counts bytes consumed from offset; every read below uses offset + adjust.
			int adjust = 0;
			int adjusted = offset;
			int length = this.length;
			checkRange(byteValue, adjusted, length, id);
			byte[] copy = new byte[length];
			System.arraycopy(byteValue, adjusted, copy, 0, length);
			LogUtil.e(getClass(), "uppackChild >>>>bitmap  " + BCDHelper.bcdToString(copy, 0, this.length));
			BitMap bitMap = new BitMap(copy);
			adjust += this.length;//length已从上级获取，下同
			LogUtil.e(getClass(), "uppackChild >>>>position " + adjust);
			for (IsoField field : child) {
				// Child ids must parse as integers here or Integer.valueOf throws
				// NumberFormatException; bit numbers are 1-based, hence index - 1.
				int index = Integer.valueOf(field.getId());
				LogUtil.e(getClass(), "uppackChild >>>>index " + index);
				if (bitMap.getBit(index - 1) == 1) {
					LogUtil.e(getClass(), "uppackChild >>>>hasbit");
					byte[] subByte = null;
					int subLength;
					byte[] llvarLen;
					switch (field.getIsoType()) {
					case LLVAR:
					case LLBINARY:
						llvarLen = new byte[1];
						checkRange(byteValue, adjusted + adjust, 1, field.getId());
						llvarLen[0] = byteValue[adjusted + adjust];

						LogUtil.si(this.getClass(), "llvarLen:" + llvarLen[0]);
						if (field.getLengthType().trim().equals("hex")) {
							// Each child's length is set before setByteValue is called further
							// down, because the numeric cases there compare the decoded digits
							// against this length.
							field.setLength(llvarLen[0] & 0xFF);
						} else {
							// For BCD prefixes the prefix's hex text is parsed as a decimal
							// number, so BCD digits are read directly as the length.
							field.setLength(Integer.valueOf(EncodeUtil.hex(llvarLen)));
						}

						LogUtil.si(this.getClass(), "field.setLength():" + field.getLength());
						subLength = field.getLength();
						checkRange(byteValue, adjusted + adjust + 1, subLength, field.getId());
						subByte = new byte[subLength];
						System.arraycopy(byteValue, adjusted + adjust + 1,
								subByte, 0, subLength);
						adjust += 1 + subLength;
						break;
					case LLLVAR:
					case LLLBINARY:
						llvarLen = new byte[2];
						checkRange(byteValue, adjusted + adjust, 2, field.getId());
						llvarLen[0] = byteValue[adjusted + adjust];
						llvarLen[1] = byteValue[adjusted + adjust + 1];
						if (field.getLengthType().trim().equals("hex")) {
							field.setLength((llvarLen[0] & 0xFF) * 255 + (llvarLen[1] & 0xFF));
						} else {
							field.setLength(Integer.valueOf(EncodeUtil.hex(llvarLen)));
						}
						subLength = field.getLength();
						checkRange(byteValue, adjusted + adjust + 2, subLength, field.getId());
						subByte = new byte[subLength];
						System.arraycopy(byteValue, adjusted + adjust + 2,
								subByte, 0, subLength);
						adjust += 2 + subLength;
						break;
					case LLVAR_NUMERIC:
						llvarLen = new byte[1];
						checkRange(byteValue, adjusted + adjust, 1, field.getId());
						llvarLen[0] = byteValue[adjusted + adjust];
						if (field.getLengthType().trim().equals("hex")) {
							// The prefix counts digits, but two BCD digits share a byte, so the
							// byte count rounds up: 19 digits read 19 / 2 + 19 % 2 = 10 bytes.
							subLength = (llvarLen[0] & 0xFF) / 2 + ((llvarLen[0] & 0xFF) % 2);
						} else {
							subLength = Integer
									.valueOf(EncodeUtil.hex(llvarLen))
									/ 2
									+ Integer.valueOf(EncodeUtil
											.hex(llvarLen)) % 2;
						}
						// The stored length stays the digit count, not the byte count, so
						// setByteValue can detect and strip a pad nibble.
						field.setLength(field.getLengthType().trim().equals("hex") ? (llvarLen[0] & 0xFF)
								: Integer.valueOf(EncodeUtil.hex(llvarLen)));
						checkRange(byteValue, adjusted + adjust + 1, subLength, field.getId());
						subByte = new byte[subLength];
						System.arraycopy(byteValue, adjusted + adjust + 1,
								subByte, 0, subLength);
						adjust += 1 + subLength;
						break;
					case LLLVAR_NUMERIC:
						llvarLen = new byte[2];
						checkRange(byteValue, adjusted + adjust, 2, field.getId());
						llvarLen[0] = byteValue[adjusted + adjust];
						llvarLen[1] = byteValue[adjusted + adjust + 1];
						if (field.getLengthType().trim().equals("hex")) {
							int digits = (llvarLen[0] & 0xFF) * 255 + (llvarLen[1] & 0xFF);
							subLength = digits / 2 + digits % 2;
						} else {
							subLength = Integer
									.valueOf(EncodeUtil.hex(llvarLen))
									/ 2
									+ Integer.valueOf(EncodeUtil
											.hex(llvarLen)) % 2;
						}
						// Same digit count as in the hex branch above, rebuilt from the two prefix
						// bytes with the 255 multiplier that packChild's split uses.
						field.setLength(field.getLengthType().trim().equals("hex") ? (llvarLen[0] & 0xFF) * 255 + (llvarLen[1] & 0xFF)
								: Integer.valueOf(EncodeUtil.hex(llvarLen)));
						checkRange(byteValue, adjusted + adjust + 2, subLength, field.getId());
						subByte = new byte[subLength];
						System.arraycopy(byteValue, adjusted + adjust + 2,
								subByte, 0, subLength);
						adjust += 2 + subLength;
						break;
					case LLTRACK:
						llvarLen = new byte[1];
						checkRange(byteValue, adjusted + adjust, 1, field.getId());
						// Unlike the numeric cases, the track prefix is taken as a byte count and
						// copied as is.
						llvarLen[0] = byteValue[adjusted + adjust];
						if (field.getLengthType().trim().equals("hex")) {
							field.setLength(llvarLen[0] & 0xFF);
						} else {
							field.setLength(Integer.valueOf(EncodeUtil.hex(llvarLen)));
						}
						subLength = field.getLength();
						checkRange(byteValue, adjusted + adjust + 1, subLength, field.getId());
						subByte = new byte[subLength];
						System.arraycopy(byteValue, adjusted + adjust + 1,
								subByte, 0, subLength);
						adjust += 1 + subLength;
						break;
					case LLLTRACK:
						llvarLen = new byte[2];
						checkRange(byteValue, adjusted + adjust, 2, field.getId());
						llvarLen[0] = byteValue[adjusted + adjust];
						llvarLen[1] = byteValue[adjusted + adjust + 1];
						if (field.getLengthType().trim().equals("hex")) {
							field.setLength((llvarLen[0] & 0xFF) * 255 + (llvarLen[1] & 0xFF));
						} else {
							field.setLength(Integer.valueOf(EncodeUtil.hex(llvarLen)));
						}
						subLength = field.getLength();
						checkRange(byteValue, adjusted + adjust + 2, subLength, field.getId());
						subByte = new byte[subLength];
						System.arraycopy(byteValue, adjusted + adjust + 2,
								subByte, 0, subLength);
						adjust += 2 + subLength;
						break;

					case BINARY:
					case CHAR:
					case NUMERIC:

						// Fixed types take their configured length in bytes with no prefix.
						checkRange(byteValue, adjusted + adjust, field.getLength(), field.getId());
						subByte = new byte[field.getLength()];
						LogUtil.si(getClass(),field.getId());
						System.arraycopy(byteValue, adjusted + adjust, subByte, 0,
								field.getLength());
						adjust += field.getLength();
						break;
					// A nested bitmap child reports its own consumed count, which moves adjust
					// past it. If it throws, the trace is printed and the error is passed on.
					case BITMAPCHILD:
						try {
							// The nested child is read from the current position, and its returned
							// consumed count moves adjust past its bitmap and fields.
							adjust += field.unpackChild(byteValue, adjusted
									+ adjust);
						} catch (Exception e) {
							e.printStackTrace();
							throw e;
						}
						break;
					default:
						break;
					}
					// setByteValue marks the child checked and decodes it; BITMAPCHILD children
					// have no byte value of their own.
					if (field.getIsoType() != IsoType.BITMAPCHILD) {
						field.setByteValue(subByte);
						LogUtil.si(this.getClass(), "subByte:"
								+ BCDHelper.hex2DebugHexString(subByte,
										subByte.length) + "\n"
								+ field.toString());
					}
					LogUtil.e(getClass(), "uppackChild >>>>position " + adjust);
				}
			}
			LogUtil.e(getClass(), "uppackChild >>>>position end " + adjust);
			return adjust;
		} else {
			LogUtil.e(getClass(), "uppackChild >>>>length end " + length);
			return length;
		}

	}

	/**
	 * The bound is written as offset > data.length - count rather than offset + count >
	 * data.length, so a large count cannot overflow int and slip past. With 10 bytes, offset 8 and
	 * count 3, 8 > 7 and it throws.
	 */
	private static void checkRange(byte[] data, int offset, int count, String fieldId) throws Exception {
		if (data == null || count < 0 || offset < 0 || offset > data.length - count) {
			throw new Exception("Field " + fieldId + " length " + count
					+ " exceeds message data at offset " + offset);
		}
	}

	/**
	 * Drops trailing characters until the GBK encoding fits, so a two-byte character is never
	 * split; with a limit of 3, "AB中" (4 bytes) becomes "AB".
	 */
	private static String truncateGbk(String s, int maxBytes) throws UnsupportedEncodingException {
		while (s.length() > 0 && s.getBytes("GBK").length > maxBytes)
			s = s.substring(0, s.length() - 1);
		return s;
	}

	/**
	 * Decodes wire bytes into value by type and marks the field checked; any type with no case
	 * here, such as BITMAPCHILD, leaves it unchecked while still storing the bytes.
	 */
	public void setByteValue(byte[] value) throws UnsupportedEncodingException {
		byteValue = value;
		checked = true;
		switch (getIsoType()) {
		case BINARY:
			this.value = EncodeUtil.binary(value);
			break;
		case CHAR:
			this.value = new String(value, "GBK");
			break;
		case NUMERIC:
			this.value = EncodeUtil.hex(value);
			break;
		case LLBINARY:
			this.value = EncodeUtil.binary(value);
			break;
		case LLVAR:
			this.value = new String(value, "GBK");
			break;
		case LLVAR_NUMERIC:
			this.value = EncodeUtil.hex(value);
			// BCD decoding gives an even digit count, so an odd digit count leaves one pad nibble;
			// for length 3 and bytes 12 30, left align drops the last digit of "1230" to give
			// "123", and right align drops the first of "0123".
			if (this.value.length() == length + 1) {
				if (align.equals("left")) {
					this.value = this.value.substring(0, this.value.length() - 1);
				} else {
					this.value = this.value.substring(1, this.value.length());
				}
			}
			break;
		case LLLBINARY:
			this.value = EncodeUtil.binary(value);
			break;
		case LLLVAR:
			this.value = new String(value, "GBK");
			break;
		case LLLVAR_NUMERIC:
			this.value = EncodeUtil.hex(value);
			if (this.value.length() == length + 1) {
				if (align.equals("left")) {
					this.value = this.value.substring(0, this.value.length() - 1);
				} else {
					this.value = this.value.substring(1, this.value.length());
				}
			}
			break;
		case LLTRACK:
			this.value = EncodeUtil.hex(value);
			break;
		case LLLTRACK:
			this.value = EncodeUtil.hex(value);
			break;
		default:
			checked = false;
			break;
		}
	}

	/**
	 * format must run before encoding because it pads or trims this.value and updates this.length;
	 * the numeric types then encode the padded digits as BCD.
	 */
	public void setValue(String value) throws UnsupportedEncodingException {
		this.checked = true;
		this.value = value;
		LogUtil.si(this.getClass(), "before format id = " + id + " value = " + value
				+ " length = " + length);
		format(this.value, length);
		LogUtil.si(this.getClass(), "after format id = " + id + " value = " + value + " length = "
				+ length);
		// If format left no value, byteValue is left as it was.
		if (this.value != null)
			switch (getIsoType()) {
			case BINARY:
				byteValue = EncodeUtil.binary(this.value);
				break;
			case CHAR:
				byteValue = this.value.getBytes("GBK");
				break;
			case NUMERIC:
				byteValue = BCDASCII.fromASCIIToBCD(this.value, 0, this.value.length(), true);
				break;
			case LLBINARY:
				byteValue = EncodeUtil.binary(this.value);
				break;
			case LLVAR:
				byteValue = this.value.getBytes("GBK");
				break;
			case LLVAR_NUMERIC:
				byteValue = BCDASCII.fromASCIIToBCD(this.value, 0, this.value.length(), true);
				break;
			case LLLBINARY:
				byteValue = EncodeUtil.binary(this.value);
				break;
			case LLLVAR:
				byteValue = this.value.getBytes("GBK");
				break;
			case LLLVAR_NUMERIC:
				byteValue = BCDASCII.fromASCIIToBCD(this.value, 0, this.value.length(), true);
				break;
			case LLTRACK:
				byteValue = BCDASCII.fromASCIIToBCD(this.value, 0, this.value.length(), true);
				break;
			case LLLTRACK:
				byteValue = BCDASCII.fromASCIIToBCD(this.value, 0, this.value.length(), true);
				break;
			default:
				checked = false;
				break;
			}
		LogUtil.si(this.getClass(), "id = " + id + " value = " + EncodeUtil.hex(byteValue));
	}

	/**
	 * Only this.value and this.length are changed; the value parameter is used just for the CHAR
	 * byte check, and length gives the target size for fixed types.
	 */
	public void format(String value, int length)
			throws UnsupportedEncodingException {
		if (isoType == null)
			isoType = IsoType.valueOf(type);
		switch (isoType) {
		case BINARY:
			LogUtil.si(this.getClass(), "format ------- binary");
			LogUtil.si(this.getClass(), "this.value.length() = " + this.value.length());
			// BINARY values are bit strings with length in bytes, so they are padded with "0" or
			// cut to length * 8 characters: length 2 and "101" give 16 characters.
			if (this.value.length() < this.length * 8) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, (length * 8) - this.value.length(), "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, (length * 8) - this.value.length(), "0");
				}
			} else if (this.value.length() > this.length * 8) {
				this.value = this.value.substring(0, this.length * 8);
			}
			break;
		case CHAR:
			if (value.getBytes("GBK").length > length)
				this.value = truncateGbk(this.value, length);

			// After trimming, a shorter value is padded with spaces; align "right" uses
			// addBlankLeft and any other align uses addBlankRight.
			if (this.value.getBytes("GBK").length < length) {
				// Padding is counted in GBK bytes, as is the check above. With
				// length 4, "中A" is 2 characters and 3 bytes, so one space is added to reach 4
				// bytes.
				if (align.equals("right"))
					this.value = EncodeUtil.addBlankLeft(this.value, this.length
							- this.value.getBytes("GBK").length, " ");
				else
					this.value = EncodeUtil.addBlankRight(this.value,
							this.length - this.value.getBytes("GBK").length, " ");
			}
			// Length is reset to the final byte count, which only differs from the configured
			// length if padding could not reach it exactly.
			this.length = this.value.getBytes("GBK").length;
			break;
		case NUMERIC:
			// NUMERIC values are BCD digits with length in bytes, so more than length * 2 digits
			// throws; length 3 and "1234" are padded to six digits with two zeros.
			if (this.value.length() > length * 2) {
				throw new IllegalArgumentException("Data fields "
						+ this.id
						+ "outlength，A value of:"
						+ this.value
						+ "，the convention length is"
						+ length);
			} else {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, (length * 2)
							- this.value.length(), "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, (length * 2)
							- this.value.length(), "0");
				}
			}
			break;
		case LLBINARY:
			// Length becomes the byte count rounded up, and the bit string is padded to a whole
			// byte: 10 bits give (10 + 7) / 8 = 2 bytes and 16 characters.
			this.length = (this.value.length() + 7) / 8;
			LogUtil.si(this.getClass(), "format ------- lllbinary");
			LogUtil.si(this.getClass(), "this.value.length() = " + this.value.length());
			LogUtil.si(this.getClass(), "this.length = " + this.length);
			if (this.value.length() % 8 != 0) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 8 - this.value.length() % 8, "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, 8 - this.value.length() % 8, "0");
				}
			}
			break;
		case LLVAR:
			this.length = this.value.getBytes("GBK").length;
			break;
		case LLVAR_NUMERIC:
			// Length records the digit count before padding, so "123" keeps length 3 while the
			// value becomes "1230" or "0123" by align.
			this.length = this.value.length();
			if (this.value.length() % 2 == 1) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 1, "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, 1, "0");
				}
			}
			break;
		case LLLBINARY:
			this.length = (this.value.length() + 7) / 8;
			LogUtil.si(this.getClass(), "format ------- lllbinary");
			LogUtil.si(this.getClass(), "this.value.length() = " + this.value.length());
			LogUtil.si(this.getClass(), "this.length = " + this.length);
			if (this.value.length() % 8 != 0) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 8 - this.value.length() % 8, "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, 8 - this.value.length() % 8, "0");
				}
			}
			break;
		case LLLVAR:
			this.length = this.value.getBytes("GBK").length;
			break;
		case LLLVAR_NUMERIC:
			this.length = this.value.length();
			if (this.value.length() % 2 == 1) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 1, "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, 1, "0");
				}
			}
			break;
		case LLTRACK:
			// Track length is the digit count before padding; packChild halves it for the prefix.
			this.length = this.value.length();
			if (this.value.length() % 2 == 1) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 1, "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, 1, "0");
				}
			}
			break;
		case LLLTRACK:
			this.length = this.value.length();
			if (this.value.length() % 2 == 1) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 1, "0");
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, 1, "0");
				}
			}
			break;
		default:
			throw new IllegalArgumentException("Parameter types that are not supported："
					+ isoType);

		}

	}

	@Override
	public String toString() {
		return "IsoField [id=" + id + ", type=" + type + ", length=" + length
				+ ", align=" + align + ", lengthType=" + lengthType + ", fill="
				+ fill + ", value=" + value + ", byteValue="
				+ Arrays.toString(byteValue) + ", isoType=" + isoType
				+ ", child=" + child + ", hasChild=" + hasChild + ", checked="
				+ checked + "]";
	}

	public boolean isAppData() {
		return SimpleUtil.isNumeric(id);
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getLengthType() {
		return lengthType;
	}

	public void setLengthType(String lengthType) {
		this.lengthType = lengthType;
	}

	public void addChild(IsoField field) {
		if (child == null)
			child = new IsoPackageChild();
		child.add(field);
		hasChild = true;
	}

	public IsoPackageChild getChild() {
		return child;
	}

	public boolean ifHasChild() {
		return hasChild;
	}

	/**
	 * Resets the value, bytes and checked flag on this field and, recursively, on every
	 * descendant; children of variable types also get length 0, while fixed types keep their
	 * configured length. This field's own length is not reset.
	 */
	public void clear() {
		this.value = null;
		this.byteValue = null;
		this.checked = false;

		if (child != null) {
			for (IsoField isoField : child) {
				isoField.clear();
				switch (isoField.getIsoType()) {
                    case LLVAR:
                    case LLLVAR:
                    case LLVAR_NUMERIC:
                    case LLLVAR_NUMERIC:
                    case LLBINARY:
                    case LLLBINARY:
                    case LLTRACK:
                    case LLLTRACK:
                        isoField.setLength(0);
                        break;
				}
			}
		}
	}
}
