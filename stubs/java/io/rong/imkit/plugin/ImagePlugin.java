// Stand-in for RongCloud IMKit's ImagePlugin (IM SDK, not served by any registry): see UnavailablePlugin.
package io.rong.imkit.plugin;

public class ImagePlugin extends UnavailablePlugin {
    public ImagePlugin() {
        super("图片", 0xFF4CAF50);
    }
}
