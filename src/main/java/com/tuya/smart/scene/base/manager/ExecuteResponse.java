/*
 * Packs the result of executing an action into one byte array: a success flag byte, a big-endian
 * status code, then the original payload. Values are set through the int setters, and
 * getParseResponse concatenates the three byte forms in a fixed order.
 */
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.scene.util.ActionUtil;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ExecuteResponse {
    private byte success;
    private int statusCode;
    private byte[] originData;

    /**
     * The flag is held as a single byte; ActionUtil converts it to an array in big-endian order.
     */
    public byte[] getSuccess() {
        return ActionUtil.byte2bytes(success, ByteOrder.BIG_ENDIAN);
    }

    public void setSuccess(int success) {
        // The narrowing cast keeps only the low 8 bits, so 1 stays 1 but 257 also becomes 1.
        this.success = (byte) success;
    }

    public byte[] getStatusCode() {
        return ActionUtil.int2bytes(statusCode, ByteOrder.BIG_ENDIAN);
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public byte[] getOriginData() {
        return originData;
    }

    public void setOriginData(byte[] originData) {
        this.originData = originData;
    }

    /**
     * The order of the list decides the layout of the output: success bytes first, then the status
     * code bytes, then originData, all passed to ActionUtil.mergeByteList.
     */
    public byte[] getParseResponse() {
        List<byte[]> list = new ArrayList<>();
        list.add(getSuccess());
        list.add(getStatusCode());
        list.add(getOriginData());
        return ActionUtil.mergeByteList(list);
    }
}
