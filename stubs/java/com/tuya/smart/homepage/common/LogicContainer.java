// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.common;

import java.util.Set;

/** Keeps the names of the blocks to run at start; a block that has done its work removes itself. */
public class LogicContainer {
    private final Set<String> autoStart = new java.util.LinkedHashSet<>();

    public void addToAutoStart(String name) {
        autoStart.add(name);
    }

    public void removeFromAutoStart(String name) {
        autoStart.remove(name);
    }

    public Set<String> getAutoStart() {
        return autoStart;
    }
}
