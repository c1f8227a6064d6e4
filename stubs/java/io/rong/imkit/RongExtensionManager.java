// Stand-in for RongCloud IMKit's RongExtensionManager (IM SDK, not served by any registry):
// the registered extension modules whose plugins the conversation screen offers.
package io.rong.imkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private boolean defaultRegistered;

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** RongIM.init registers the default module once. */
    synchronized void registerDefault() {
        if (!defaultRegistered) {
            defaultRegistered = true;
            modules.add(new DefaultExtensionModule());
        }
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
