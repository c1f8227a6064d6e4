// Stand-in for RongCloud IMKit's RongMentionManager (IM SDK, not served by any registry):
// puts a mention into the input of the conversation screen on show.
package io.rong.imkit.mention;

import io.rong.imkit.RongExtension;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private RongExtension current;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The conversation screen's input registers itself while shown (null when none is). */
    public void setCurrentExtension(RongExtension extension) {
        current = extension;
    }

    public RongExtension getCurrentExtension() {
        return current;
    }

    public void mentionMember(UserInfo userInfo) {
        if (current != null && userInfo != null) {
            current.insertMention(userInfo);
        }
    }
}
