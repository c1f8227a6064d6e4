/*
 * Declares the IMessage manager through the TuyaOptimusService annotation; nothing is set up in
 * init, and both getters return constants.
 */
package com.tuya.smart.bizbundle.message;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

/**
 * MessageSDK
 */
@TuyaOptimusService(IMessage.class)
public class MessageSDK extends AbstractOptimusManager implements IMessage {
    public long identifier_2() {
        return 33L;
    }

    /**
     * Empty body, so no state depends on this call.
     */
    @Override
    public void init(Context builder) {
    }
    @Override
    public String version() {
        return "3.32.5-8";
    }
}
