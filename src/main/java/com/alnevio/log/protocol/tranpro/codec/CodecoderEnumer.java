/*
 * Encoding methods for packet bodies, each mapped to the one-byte id that PacketEncoder writes
 * into the header.
 */
package com.alnevio.log.protocol.tranpro.codec;

/**
 * 编码方式枚举
 */
public enum CodecoderEnumer {

    BIT_MIXUP((byte) 0x00);

    private byte _id;

    private CodecoderEnumer(byte id) {
        this._id = id;
    }

    public final byte getId() {
        return _id;
    }
}
