// Stand-in for RongCloud IMKit's IExtensionModule (IM SDK, not served by any registry):
// a module that adds plugins to the conversation screen's "+" panel.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
