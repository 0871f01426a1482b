/*
 * Collects big-endian ints, shorts, single bytes and byte arrays in an in-memory buffer that may
 * never exceed the capacity set at construction. Each write checks the remaining room first and
 * throws IOException rather than growing past the limit. toByteArray returns everything written so
 * far.
 */
package com.alnevio.log.protocol.writer;

import com.alnevio.log.protocol.bytes.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 
 * 写文件块
 * 
 */
public final class BlockWriter {
    /** 字节输出流 **/
    private ByteArrayOutputStream buffer;
    /** 容量 **/
    private final int capacity;

    /**
     * @param capacity 容量
     */
    public BlockWriter(int capacity) {
        // The capacity is also the stream's initial size; only checkAvailable enforces the limit.
        buffer = new ByteArrayOutputStream(capacity);
        this.capacity = capacity;
    }

    /**
     * 4-int类型数据写入
     * 
     * @param data
     * @throws IOException
     */
    public final void writeInt(int data) throws IOException {
        int size = 4;
        // The check comes before the write, so a rejected write leaves the buffer unchanged.
        checkAvailable(size);
        buffer.write(ByteUtils.toBytes(data));
    }

    /**
     * 2-short型数据写入
     * 
     * @param data
     * @throws IOException
     */
    public final void writeShort(short data) throws IOException {
        int size = 2;
        checkAvailable(size);
        buffer.write(ByteUtils.toBytes(data));
    }

    /**
     * 1-byte型数据写入
     * 
     * @param data
     * @throws IOException
     */
    public final void writeByte(byte data) throws IOException {
        int size = 1;
        checkAvailable(size);
        buffer.write(new byte[] { data });
    }

    /**
     * 字节数组写入
     * 
     * @param bytes
     * @throws IOException
     */
    public final void writeBytes(byte[] bytes) throws IOException {
        int size = bytes.length;
        checkAvailable(size);
        buffer.write(bytes);
    }

    /**
     * 检查可用容量
     * 
     * @param size
     * @throws IOException
     */
    private void checkAvailable(int size) throws IOException {
        // E.g. with capacity 10 and 8 bytes written, writeShort passes (8+2=10) but writeInt fails
        // (8+4=12).
        if ((size < 0) || (buffer.size() + size) > capacity) {
            throw new IOException("No enough bytes left or size is negative: size=" + size);
        }
    }

    /**
     * 将此输出流的数据全部写入新分配的 byte 数组。
     * 
     * @return 已写入的字节数组
     */
    public final byte[] toByteArray() {
        // ByteArrayOutputStream returns a copy, so later writes do not alter an array already
        // handed out.
        return buffer.toByteArray();
    }
}
