// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.api.start;

public abstract class AbstractPipeLineRunnable implements Runnable {
}
