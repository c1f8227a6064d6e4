// Stand-in for JVerification's AuthPageEventListener (JiGuang one-key sign-in SDK, not served by any registry).
// This stand-in shows no auth page, so it sends no page events.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
