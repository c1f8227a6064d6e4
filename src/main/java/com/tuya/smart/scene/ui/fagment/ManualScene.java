/*
 * Holds one manual scene's id and name as strings and returns them as encoded bytes: the id in
 * US-ASCII with a one-byte length, the name in UTF-16LE with a two-byte length, both big-endian.
 */
package com.tuya.smart.scene.ui.fagment;

import com.tuya.smart.scene.util.ActionUtil;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class ManualScene {
    private String id;
    private String name;

    public byte[] getId() {
        return ActionUtil.getBytes(id, StandardCharsets.US_ASCII);
    }

    public byte[] getIdSize() {
        // The cast keeps only the low 8 bits of the length, so a 300-byte id would report 44.
        return ActionUtil.byte2bytes((byte) (getId().length), ByteOrder.BIG_ENDIAN);
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getName() {
        return ActionUtil.getBytes(name, StandardCharsets.UTF_16LE);
    }

    public byte[] getNameSize() {
        // A 3-character name encodes to 6 bytes in UTF-16LE, so this field carries 6.
        return ActionUtil.short2bytes((short) (getName().length), ByteOrder.BIG_ENDIAN);
    }

    public void setName(String name) {
        this.name = name;
    }


}
