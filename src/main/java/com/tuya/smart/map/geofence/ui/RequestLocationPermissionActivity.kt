/*
 * Runs the location permission flow and reports back whether location can be used.
 * permissionRequest compares fine, coarse and, from Android 10, background permission and asks for
 * what is missing. The dialog's answer returns through onRequestPermissionsResult, which either
 * loops back or hands off to requestPermissionResult. Once permissions pass, requestLocation
 * checks that GPS is on and otherwise offers the system settings, whose return through
 * onActivityResult runs that check again. The isBackPress flag turns each prompt into an immediate
 * finish with false, and finishActivityLogic sends the outcome to the caller and leaves.
 */
package com.tuya.smart.map.geofence.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tuya.smart.map.geofence.R
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.ToastUtil
import com.syteno.stencil.base.activity.BaseActivity
import com.syteno.stencil.utils.BaseActivityUtils

class RequestLocationPermissionActivity : BaseActivity() {

    companion object {
        /**
         * Fine/coarse requests (and, before Android 11, background too) use this code; the
         * separate Android 11+ background request uses the next one, so the result handler can
         * tell them apart.
         */
        private const val REQUEST_CODE_LOCATION = 1540
        private const val REQUEST_CODE_BACKGROUND_LOCATION = 1541
        /**
         * Result extra key holding true only when the GPS provider was found enabled.
         */
        private const val IS_PERMISSIONS_GRANT = "location_permission_granted"
        private const val TAG = "RequestLocationPermissionActivity"
        /**
         * Result code used when the starting intent has no "result_code" extra; the same code is
         * set for both outcomes, and the extra tells them apart.
         */
        private const val DEFAULT_RESULT_CODE = 0x1001
        private const val RESULT_CODE_NAME = "result_code"
    }

    override fun getPageName(): String {
        return TAG
    }

    /**
     * True after the user leaves by back press or the back arrow: every step that would prompt
     * finishes with false instead, while already granted permissions and an enabled GPS still
     * finish with true.
     */
    private var isBackPress = false
    private var resultCode = DEFAULT_RESULT_CODE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_permission)
        if (intent != null) {
            resultCode = intent.getIntExtra(RESULT_CODE_NAME, DEFAULT_RESULT_CODE)
        }
        initView()
    }

    private fun initView() {
        // The settings button clears isBackPress so the flow may show prompts again.
        findViewById<TextView>(R.id.ivSetting).setOnClickListener {
            isBackPress = false
            permissionRequest()
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            isBackPress = true
            permissionRequest()
        }
    }

    /**
     * super is not called; back runs the permission check in no-prompt mode, so the screen closes
     * only through finishActivityLogic.
     */
    override fun onBackPressed() {
        isBackPress = true
        permissionRequest()
    }

    /**
     * Returns the outcome under IS_PERMISSIONS_GRANT with the caller's result code, then leaves
     * through BaseActivityUtils.back.
     */
    private fun finishActivityLogic(isPermissionsGrant: Boolean) {
        val intent = Intent()
        intent.putExtra(IS_PERMISSIONS_GRANT, isPermissionsGrant)
        setResult(resultCode, intent)
        BaseActivityUtils.back(this@RequestLocationPermissionActivity, 4)
    }

    private fun permissionRequest() {
        // Runtime permissions start at Android 6.0; on older versions this method takes no action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // For android 6.0 above
            val foregroundLocation = ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocation = ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION)
            // Background location exists as a separate permission only from Android 10, so earlier
            // it counts as granted and never blocks the checks below.
            val backgroundLocation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // for android 10 above
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                } else PackageManager.PERMISSION_GRANTED // PERMISSION_GRANTED = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // for android 11 above
                // foreground&coarse location, if both been granted, request background location.
                // Request foreground&coarse location first if they were not granted.
                if (foregroundLocation == PackageManager.PERMISSION_GRANTED &&
                    coarseLocation == PackageManager.PERMISSION_GRANTED
                ) {
                    if (backgroundLocation != PackageManager.PERMISSION_GRANTED) { // request background permission
                        // Example on Android 11: fine and coarse are granted but background is
                        // missing; the settings button asks for background alone with code 1541,
                        // while back finishes with false.
                        if (!isBackPress) {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), REQUEST_CODE_BACKGROUND_LOCATION)
                        } else {
                            finishActivityLogic(false)
                        }
                    } else {
                        requestLocation()
                    }
                } else {
                    if (!isBackPress) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            REQUEST_CODE_LOCATION
                        )
                    } else {
                        finishActivityLogic(false)
                    }
                }
            } else {
                // Before Android 11, one request covers everything, background included on Android
                // 10, whenever any of the three is missing.
                if (foregroundLocation != PackageManager.PERMISSION_GRANTED ||
                    coarseLocation != PackageManager.PERMISSION_GRANTED ||
                    backgroundLocation != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!isBackPress) {
                        ActivityCompat.requestPermissions(
                            this,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                )
                            else arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            REQUEST_CODE_LOCATION
                        )
                    } else {
                        finishActivityLogic(false)
                    }
                } else {
                    requestLocation()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Below Android 11 the answer goes straight to requestPermissionResult; from 11 the
            // live permission state is read again instead of relying on grantResults alone.
            REQUEST_CODE_LOCATION ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val foregroundLocation = ContextCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_FINE_LOCATION)
                        val coarseLocation = ContextCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        val backgroundLocation = ContextCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        // Both fine and coarse are needed to move on. Without background,
                        // permissionRequest runs again and may show the next prompt.
                        if (foregroundLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED) {
                            if (backgroundLocation == PackageManager.PERMISSION_GRANTED) {
                                requestPermissionResult(permissions, grantResults)
                            } else {
                                permissionRequest()
                            }
                        } else {
                            // Example: choosing approximate location grants coarse but not fine;
                            // grantResults[0] is then the denied fine result, so the loop in
                            // requestPermissionResult reports it.
                            requestPermissionResult(permissions, grantResults)
                        }
                    } else {
                        requestPermissionResult(permissions, grantResults)
                    }
                }
            // This code is only used from Android 11, so older versions ignore it.
            REQUEST_CODE_BACKGROUND_LOCATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestPermissionResult(permissions, grantResults)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Request Permission Result
     * @param permissions permissions
     * @param grantResults grant results
     */
    private fun requestPermissionResult(permissions: Array<String>, grantResults: IntArray) {
        // Only the first result decides. An empty array, which a cancelled request returns, leaves
        // the screen open.
        if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            requestLocation()
        } else {
            // Reports only the first denied permission: if the system would still show its dialog
            // next time, a toast is enough; otherwise the system dialog is blocked, so a dialog
            // offering the app settings page is shown.
            var i = 0
            while (i < grantResults.size) {
                if ((grantResults[i] == PackageManager.PERMISSION_DENIED)) {
                    if (this.shouldShowRequestPermissionRationale(
                            permissions[i]
                        )
                    ) {
                        ToastUtil.shortToast(
                            this,
                            R.string.ty_request_location_permission_fail
                        )
                    } else {
                        showNoLocationPermission()
                    }
                    break
                }
                i++
            }
        }
    }

    /**
     * Confirm opens this app's details page in system settings with request code 223; on return,
     * onActivityResult calls requestLocation. Cancel only closes the dialog and leaves this screen
     * open.
     */
    private fun showNoLocationPermission() {
        val appName = getAppName(this)
        FamilyDialogUtils.showConfirmAndCancelDialog(
            this,
            getString(R.string.ty_gprs_locate),
            getString(R.string.ty_request_fail_to_open, appName),
            getString(R.string.ty_confirm),
            getString(R.string.ty_cancel),
            object : BooleanConfirmAndCancelListener {
                override fun onConfirm(data: Any): Boolean {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(intent, 223)
                    return true
                }

                override fun onCancel(data: Any): Boolean {
                    return true
                }
            })
    }

    /**
     * request Location
     */
    private fun requestLocation() {
        // Only the GPS provider counts; location that another provider could give does not let the
        // flow finish with true.
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            finishActivityLogic(true)
        } else {
            if (!isBackPress) {
                showGpsOpenTip()
            } else {
                finishActivityLogic(false)
            }
        }
    }

    /**
     * Jump to GPS Setting Activity And Open GPS
     */
    private fun showGpsOpenTip() {
        // Same dialog shape as showNoLocationPermission, but confirm opens the location source
        // settings, reusing request code 223.
        val appName = getAppName(this)
        FamilyDialogUtils.showConfirmAndCancelDialog(
            this,
            getString(R.string.location_permission_title),
            getString(R.string.location_permission_detail_android, appName),
            getString(R.string.ty_confirm),
            getString(R.string.ty_cancel),
            object : BooleanConfirmAndCancelListener {
                override fun onConfirm(data: Any): Boolean {
                    val openGPSIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(openGPSIntent, 223)
                    return true
                }

                override fun onCancel(data: Any): Boolean {
                    return true
                }
            })
    }

    /**
     * Both settings screens return with 223, so either one re-runs the GPS check. The resultCode
     * parameter shadows the field of the same name, which keeps the caller's code for
     * finishActivityLogic.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 223) {
            requestLocation()
        }
    }

    /**
     * Reads the app's label through its string resource id; on any exception the name stays empty
     * and the dialogs show their text without it.
     */
    private fun getAppName(context: Context): String {
        var appName = ""
        try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                context.packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            appName = context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return appName
    }
}
