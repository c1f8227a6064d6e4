/*
 * Callback pair reporting, per request code, which permissions were granted and which were denied.
 */
package com.garvoto.homestead.base;

import java.util.List;

public interface MyPermissionListener {
    void onPermissionGranted(int requestCode, List<String> list);

    void onPermissionDenied(int requestCode, List<String> list);
}
