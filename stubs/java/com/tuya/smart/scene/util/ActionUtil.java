// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.List;

public final class ActionUtil {
    public static byte[] byte2bytes(byte value, ByteOrder order) {
        return new byte[]{value};
    }

    public static byte[] short2bytes(short value, ByteOrder order) {
        return ByteBuffer.allocate(2).order(order).putShort(value).array();
    }

    public static byte[] int2bytes(int value, ByteOrder order) {
        return ByteBuffer.allocate(4).order(order).putInt(value).array();
    }

    public static byte[] getBytes(String text, Charset charset) {
        return text == null ? new byte[0] : text.getBytes(charset);
    }

    public static byte[] mergeByteList(List<byte[]> parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part == null ? 0 : part.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(size);
        for (byte[] part : parts) {
            if (part != null) {
                buffer.put(part);
            }
        }
        return buffer.array();
    }
}
