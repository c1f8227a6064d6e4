// Stand-in for JVerification's VerifyListener (JiGuang one-key sign-in SDK, not served by any registry).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /** content is the login token on success, else a message; operator names the carrier. */
    void onResult(int code, String content, String operator);
}
