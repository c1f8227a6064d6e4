// Stand-in for RongCloud IMKit's FilePlugin (IM SDK, not served by any registry): see UnavailablePlugin.
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.UnavailablePlugin;

public class FilePlugin extends UnavailablePlugin {
    public FilePlugin() {
        super("文件", 0xFFFF9800);
    }
}
