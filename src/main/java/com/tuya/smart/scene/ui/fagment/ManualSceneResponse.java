/*
 * Assembles a manual-scene reply into one byte array: getParseResponse collects the encoded
 * success flag, code, refresh flag and signature, then for each ManualScene its id length, id,
 * name length and name, and merges them in that order with ActionUtil.mergeByteList. Fields are
 * stored as set and encoded only when read.
 */
package com.tuya.smart.scene.ui.fagment;

import com.tuya.smart.scene.util.ActionUtil;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ManualSceneResponse {
    private byte success;
    private int code;
    private byte refresh;
    private int signature;
    private List<ManualScene> sceneList;

    public byte[] getSuccess() {
        return ActionUtil.byte2bytes(success, ByteOrder.BIG_ENDIAN);
    }

    /**
     * Narrows the int to a byte, keeping the low 8 bits, so 1 stays 1 and 256 becomes 0.
     */
    public void setSuccess(int success) {
        this.success = (byte) success;
    }

    public byte[] getCode() {
        return ActionUtil.int2bytes(code, ByteOrder.BIG_ENDIAN);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public byte[] getRefresh() {
        return ActionUtil.byte2bytes(refresh, ByteOrder.BIG_ENDIAN);
    }

    /**
     * Same narrowing as setSuccess.
     */
    public void setRefresh(int refresh) {
        this.refresh = (byte) refresh;
    }

    public byte[] getSignature() {
        return ActionUtil.int2bytes(signature, ByteOrder.BIG_ENDIAN);
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public List<ManualScene> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<ManualScene> sceneList) {
        this.sceneList = sceneList;
    }

    public byte[] getParseResponse() {
        List<byte[]> bytes = new ArrayList<byte[]>();

        bytes.add(getSuccess());
        bytes.add(getCode());
        bytes.add(getRefresh());
        bytes.add(getSignature());

        // With a null or empty scene list only the four header fields are written.
        if (getSceneList() != null) {
            for (ManualScene scene : getSceneList()) {
                // Each length goes just before its bytes so the variable-length id and name can be
                // split apart again; a reader must expect this exact order.
                bytes.add(scene.getIdSize());
                bytes.add(scene.getId());
                bytes.add(scene.getNameSize());
                bytes.add(scene.getName());
            }
        }
        return ActionUtil.mergeByteList(bytes);
    }

}
