// Stand-in for JVerification's PreLoginListener (JiGuang one-key sign-in SDK, not served by any registry).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
