// Stand-in for RongCloud IMKit's MentionBlock (IM SDK, not served by any registry):
// one mention in a message being written; drafts keep them as a JSON array.
package io.rong.imkit.mention;

public class MentionBlock {
    public String userId;
    public String name;

    public MentionBlock(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }
}
