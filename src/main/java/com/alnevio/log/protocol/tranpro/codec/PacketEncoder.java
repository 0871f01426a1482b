/*
 * Builds a framed packet from a body. It mixes the body bytes with a seed made from the body's CRC
 * plus a random 16-bit value, then writes prefix, version, total length, codec id, a check value,
 * the CRC seed and the mixed body through BlockWriter. One CRC32 and one Random are kept per
 * instance and reused on every call, and checksum resets the CRC before each use.
 */
package com.alnevio.log.protocol.tranpro.codec;

import com.alnevio.log.protocol.writer.BlockWriter;
import com.alnevio.log.protocol.bytes.ByteUtils;
import com.alnevio.log.protocol.bytes.ProtocolConstants;

import java.io.IOException;
import java.util.Random;
import java.util.zip.CRC32;

/**
 * 将数据体进行加密，并产生一个新的byte数组
 *
 */
public final class PacketEncoder {

    /**
     * 用于加密数据的编码方式
     */
    private CodecoderEnumer codecType = CodecoderEnumer.BIT_MIXUP;

    /**
     * 要使用的32位CRC效验
     */
    private CRC32 crc32 = null;

    /**
     * 随机数生成器，用于数据加密的随机密匙生成.
     */
    private Random random = null;

    public PacketEncoder() {
        this.crc32 = new CRC32();
        this.random = new Random();
    }

    public final byte[] encode(byte[] body) throws IOException {
        // Total length is header plus body, computed as a long so the Integer.MAX_VALUE check
        // happens before the int casts below.
        long totalLength = ProtocolConstants.HEADER_SIZE + body.length;
        if (totalLength >= Integer.MAX_VALUE) {
            throw new RuntimeException("Only " + Integer.MAX_VALUE + " bytes allowed to process!");
        }
        byte[] seedSegment = new byte[2];
        // Two random bytes become a signed short; the 0xFFFF masks below turn it into a value in
        // 0..65535.
        random.nextBytes(seedSegment);
        Short randomSeed = ByteUtils.toShort(seedSegment);
        // The seed is the CRC of the unmixed body and is written to the header unchanged after the
        // check value.
        long seed = checksum(body);
        // Mixes the body in place, so the caller's array holds the mixed bytes afterwards and the
        // next checksum sees the mixed data.
        mixBytes(seed + (0x0000FFFF & randomSeed), body);
        // Check value: the low 24 bits of the mixed body's CRC, XORed with the random 16-bit
        // value.
        long contentCheck2 = (0x0000000000FFFFFF & checksum(body)) ^ (randomSeed & 0x0000FFFF);
        BlockWriter blkWriter = new BlockWriter((int) totalLength);
        blkWriter.writeBytes(ProtocolConstants.PREFIX);
        blkWriter.writeBytes(ProtocolConstants.VERSION);
        blkWriter.writeInt((int) totalLength);
        blkWriter.writeByte(this.codecType.getId());
        blkWriter.writeShort((short) (0x000000000001FFFF & contentCheck2));
        blkWriter.writeBytes(ByteUtils.toBytes(seed));
        blkWriter.writeBytes(body);
        return blkWriter.toByteArray();
    }

    /**
     * 计算数据效验checksum。
     *
     * @param bodyBytes 原始字节数组
     * @return 校验的值
     */
    private long checksum(final byte[] bodyBytes) {
        this.crc32.reset();
        this.crc32.update(bodyBytes);
        return this.crc32.getValue();
    }

    /**
     * 按种子对每个字节做异或混淆，种子随混淆后的字节不断累加
     *
     * @param lSeed     初始种子
     * @param bodyBytes 要原地混淆的字节数组
     */
    private static void mixBytes(final long lSeed, final byte[] bodyBytes) {
        long seed = lSeed;
        for (int i = 0, l = bodyBytes.length; i < l; i++) {
            // Example: seed 10 gives key 10 % 8 + 1 = 3, so byte 0x05 becomes 0x06 and the seed
            // grows to 16; the next key is then 16 % 8 + 1 = 1.
            bodyBytes[i] = (byte) ((seed % 8 + 1) ^ bodyBytes[i]);
            seed = seed + bodyBytes[i];
        }
    }

}
