/*
 * Serialises a BlockHead plus a body into one byte array laid out as a 2-byte prefix, a 1-byte
 * version, a 4-byte big-endian total length, a 1-byte item count, a tag/length/value item for each
 * non-null header field, and then the body unchanged. Values are encoded before anything is
 * written, so the header size is known when the array is allocated; the tag list and value list
 * stay matched by index.
 */
package com.alnevio.log.protocol.capkgpro;

import com.alnevio.log.protocol.bytes.ByteUtils;
import com.alnevio.log.protocol.bytes.ProtocolConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 事件信息收集编码
 * 
 */
public final class BlockHeadEncoder {

	/**
	 * 编码
	 * 
	 * @param head
	 * @param body
	 * @return
	 */
	public static byte[] encode(BlockHead head, byte[] body) {
		// Body must be non-null; besides being copied at the end, its length feeds the total
		// length field.
		int bodyLength = body.length;
		List<BlockHeadItemEnumer> itemEnumerList = new ArrayList<BlockHeadItemEnumer>();
		List<byte[]> itemValueList = new ArrayList<byte[]>();
		// Fixed part: 2 prefix + 1 version + 4 length + 1 count = 8 bytes.
		int headerSize = ProtocolConstants.PREFIX_LENGTH + ProtocolConstants.VERSION_LENGTH + 4 + 1;
		byte[] prefix = ProtocolConstants.PREFIX;
		byte[] version = ProtocolConstants.VERSION;

		// Fields are checked in a fixed order, which is also their order in the output.
		if (head.getSn() != null) {
			byte[] valueBytes = ByteUtils.toBytes(head.getSn());
			itemEnumerList.add(BlockHeadItemEnumer.SN);
			itemValueList.add(valueBytes);
		}
		if (head.getDevKey() != null) {
			byte[] valueBytes = ByteUtils.toBytes(head.getDevKey());
			itemEnumerList.add(BlockHeadItemEnumer.DEV_KEY);
			itemValueList.add(valueBytes);
		}
		if (head.getChannel() != null) {
			byte[] valueBytes = ByteUtils.toBytes(head.getChannel());
			itemEnumerList.add(BlockHeadItemEnumer.CHANNEL);
			itemValueList.add(valueBytes);
		}
		if (head.getPlat() != null) {
			byte[] valueBytes = ByteUtils.toBytes(head.getPlat());
			itemEnumerList.add(BlockHeadItemEnumer.PLAT);
			itemValueList.add(valueBytes);
		}
		if (head.getBigAppId() != null) {
			byte[] valueBytes = ByteUtils.toBytes(head.getBigAppId());
			itemEnumerList.add(BlockHeadItemEnumer.BIG_APP_ID);
			itemValueList.add(valueBytes);
		}
		if (head.getLogVer() != null) {
			byte[] valueBytes = ByteUtils.toBytes((long) Double.doubleToLongBits(head.getLogVer()));
			itemEnumerList.add(BlockHeadItemEnumer.LOG_VER);
			itemValueList.add(valueBytes);
		}
		if (head.getStartTs() != null) {
			byte[] valueBytes = ByteUtils.toBytes(head.getStartTs());
			itemEnumerList.add(BlockHeadItemEnumer.START_TS);
			itemValueList.add(valueBytes);
		}
		if (head.getEndTs() != null) {
			byte[] valueBytes = ByteUtils.toBytes(head.getEndTs());
			itemEnumerList.add(BlockHeadItemEnumer.END_TS);
			itemValueList.add(valueBytes);
		}

		for (byte[] value : itemValueList) {
			headerSize += value.length;
		}

		// Each item adds 3 bytes of overhead, 1 tag and 2 length; with only plat set the header is
		// 8 + 4 + 3 = 15.
		headerSize = headerSize + itemEnumerList.size() * 3;

		byte[] header = new byte[headerSize];

		ByteUtils.copyBytes(prefix, header, prefix.length, 0);

		ByteUtils.copyBytes(version, header, version.length, prefix.length + 0);

		// The length covers the whole packet, so a 15-byte header with a 10-byte body stores 25.
		byte[] lengthBytes = ByteUtils.toBytes(headerSize + bodyLength);

		ByteUtils.copyBytes(lengthBytes, header, 4, prefix.length + version.length + 0);

		// There are eight fields at most, so the count fits in one byte.
		byte itemSize = (byte) itemEnumerList.size();
		byte[] itemSizeBytes = { itemSize };
		ByteUtils.copyBytes(itemSizeBytes, header, 1, prefix.length + version.length + 4 + 0);

		int itemOffset = prefix.length + version.length + 4 + 1;
		for (int i = 0; i < itemEnumerList.size(); i++) {
			BlockHeadItemEnumer tag = itemEnumerList.get(i);

			int tagInt = tag.getId();
			byte[] tagBytes = { (byte) tagInt };
			ByteUtils.copyBytes(tagBytes, header, 1, itemOffset + 0);

			byte[] value = itemValueList.get(i);

			short valueLen = (short) value.length;

			byte[] valueLengthBytes = ByteUtils.toBytes(valueLen);

			// Now past the tag byte: the length goes here and the value starts 2 bytes later.
			itemOffset++;

			ByteUtils.copyBytes(valueLengthBytes, header, 2, itemOffset + 0);

			ByteUtils.copyBytes(value, header, value.length, itemOffset + 2);

			// Skips past the length and value to the next item's tag.
			itemOffset = itemOffset + 2 + value.length;
		}

		byte[] resultArray = new byte[header.length + body.length];

		ByteUtils.copyBytes(header, resultArray, header.length, 0);

		ByteUtils.copyBytes(body, resultArray, body.length, header.length + 0);

		return resultArray;
	}
}
