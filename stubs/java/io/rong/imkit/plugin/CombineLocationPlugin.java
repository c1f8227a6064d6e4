// Stand-in for RongCloud IMKit's CombineLocationPlugin (IM SDK, not served by any registry): see UnavailablePlugin.
package io.rong.imkit.plugin;

public class CombineLocationPlugin extends UnavailablePlugin {
    public CombineLocationPlugin() {
        super("位置", 0xFF2196F3);
    }
}
