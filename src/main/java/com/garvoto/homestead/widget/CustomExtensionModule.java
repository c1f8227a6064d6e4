/*
 * Supplies the Rong IM chat input panel with its plugin set and wraps the stock image, location
 * and file plugins in a permission gate. Each wrapped onClick asks AppUtils.checkPermissions about
 * one of the two static permission arrays. On true it goes straight to the stock click through
 * baseClick. Otherwise it opens a PopupHelper notice whose OK button runs the same stock click and
 * whose other two buttons only show a refusal message. The image and file plugins share one array,
 * and the location plugin has its own.
 */
package com.garvoto.homestead.widget;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.base.BasePopupWindow;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.Arrays;
import java.util.List;

public class CustomExtensionModule extends DefaultExtensionModule {

    /**
     * Checked before both the file and the image plugins start their stock flow, so adding a
     * permission here changes both.
     */
    public static final String[] PERMISSIONS_FILE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checked only by the location plugin; besides the two location permissions it also lists
     * network state and phone state.
     */
    public static final String[] PERMISSIONS_LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE
            , Manifest.permission.READ_PHONE_STATE
    };

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The same four plugins come back for every conversation type, in this order: the three
        // stock ones and the group-buy item picker. Arrays.asList gives a fixed-size list, so
        // adding or removing entries throws UnsupportedOperationException.
        return Arrays.asList(new IPluginModule[]{new CustomImagePlugin()
                , new CustomLocationPlugin()
                , new CustomFilePlugin()
                , new MakeGroupPlugin()
        });
    }

    private void addPluginModules(List<IPluginModule> pluginModules) {

    }

    public static class CustomFilePlugin extends FilePlugin {

        @Override
        public void onClick(final Fragment currentFragment, final RongExtension extension) {
            // The check is made again on each click, so a grant made between clicks takes effect
            // on the next tap.
            if (AppUtils.checkPermissions(currentFragment.getContext(), PERMISSIONS_FILE)) {
                baseClick(currentFragment, extension);
            } else {
                PopupHelper.noticePermission(currentFragment.getActivity()
                        , "要发送文件，需要您授权程序读取文件。"
                        , new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                // OK proceeds to the stock file click exactly as the granted
                                // branch does; this callback does not check the permissions again
                                // first.
                                baseClick(currentFragment, extension);
                            }

                            @Override
                            public void onNo() {
                                // No and Cancel are handled the same way: a notice is shown and
                                // the stock click never runs.
                                PopupHelper.noticeBox(currentFragment.getActivity()
                                        , "您拒绝授权，程序无法为您发送文件。");
                            }

                            @Override
                            public void onCancel() {
                                PopupHelper.noticeBox(currentFragment.getActivity()
                                        , "您拒绝授权，程序无法为您发送文件。");
                            }
                        });
            }
        }

        /**
         * Calls FilePlugin.onClick directly, bypassing the check in the override above; the
         * anonymous popup callback reaches the stock behaviour through this method.
         */
        public void baseClick(Fragment currentFragment, RongExtension extension) {
            super.onClick(currentFragment, extension);
        }
    }

    public static class CustomLocationPlugin extends CombineLocationPlugin {
        @Override
        public void onClick(final Fragment currentFragment, final RongExtension extension) {
            // Same gate as the file plugin, but checked against the four-entry location array
            // before the combined location plugin's own click runs.
            if (AppUtils.checkPermissions(currentFragment.getContext(), PERMISSIONS_LOCATION)) {
                baseClick(currentFragment, extension);
            } else {
                PopupHelper.noticePermission(currentFragment.getActivity()
                        , "为了获取位置，需要您授权程序读取您的设备信息以及位置信息。"
                        , new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                baseClick(currentFragment, extension);
                            }

                            @Override
                            public void onNo() {
                                PopupHelper.noticeBox(currentFragment.getActivity()
                                        , "您拒绝授权，程序无法发送或共享位置。");
                            }

                            @Override
                            public void onCancel() {
                                PopupHelper.noticeBox(currentFragment.getActivity()
                                        , "您拒绝授权，程序无法发送或共享位置。");
                            }
                        });
            }
        }

        /**
         * Runs CombineLocationPlugin.onClick without the permission gate, for both the granted
         * branch and the popup's OK.
         */
        public void baseClick(Fragment currentFragment, RongExtension extension) {
            super.onClick(currentFragment, extension);
        }
    }

    public static class CustomImagePlugin extends ImagePlugin {
        @Override
        public void onClick(final Fragment currentFragment, final RongExtension extension) {
            // Images are gated by the same storage array as files, not by a separate media
            // permission.
            if (AppUtils.checkPermissions(currentFragment.getContext(), PERMISSIONS_FILE)) {
                baseClick(currentFragment, extension);
            } else {
                PopupHelper.noticePermission(currentFragment.getActivity()
                        , "要发送图片，需要您授权程序读取相册和文件。"
                        , new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                baseClick(currentFragment, extension);
                            }

                            @Override
                            public void onNo() {
                                PopupHelper.noticeBox(currentFragment.getActivity()
                                        , "您拒绝授权，程序无法为您发送图片。");
                            }

                            @Override
                            public void onCancel() {
                                PopupHelper.noticeBox(currentFragment.getActivity()
                                        , "您拒绝授权，程序无法为您发送图片。");
                            }
                        });
            }
        }

        /**
         * Runs ImagePlugin.onClick without the gate, for the granted branch and the popup's OK
         * alike.
         */
        public void baseClick(Fragment currentFragment, RongExtension extension) {
            super.onClick(currentFragment, extension);
        }
    }
}
