// Stand-in for JVerification's JVerifyUIConfig (JiGuang one-key sign-in SDK, not served by any registry).
// The settings of the carrier's auth page. This stand-in shows no auth page, so the builder takes them and
// keeps none.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * The builder's setters return the same builder and drop every argument, and build gives a config
 * with no fields, so a config passed to JVerificationInterface.setCustomUIWithConfig shapes
 * nothing, unlike the real SDK, which lays out its auth page from these settings.
 */
public class JVerifyUIConfig {

    /** Called when a custom view is clicked on the auth page. */
    public interface CustomViewClickListener {
        void onClicked(Context context, View view);
    }

    public static class Builder {
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return this;
        }

        public Builder setPrivacyText(String beforeText, String afterFirst, String afterSecond, String endText) {
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(Number size) {
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganTextSize(int size) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        /**
         * The view is never placed and the listener is never called in this stub, unlike the real
         * SDK, which adds the view to its auth page and reports clicks on it.
         */
        public Builder addCustomView(View view, boolean finishOnClick, CustomViewClickListener listener) {
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
