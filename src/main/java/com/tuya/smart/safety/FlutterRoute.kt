/*
 * Companion helpers that each build a Bundle and navigate through UrlRouter to a named page, with
 * the constants used as route names.
 */
package com.tuya.smart.safety

import android.content.Context
import android.os.Bundle

import com.tuya.smart.api.router.UrlRouter

class FlutterRoute {

    companion object {
        /**
         * These four strings are the route names passed to UrlRouter.makeBuilder, so changing one
         * changes which page opens.
         */
        const val ROUTE_VERIFY_CODE = "modifyPasswordVerify"
        const val ROUTE_CHANGE_PASSWORD_ACCOUNT_VERIFY = "modifyPassword"
        const val ACTIVITY_CHANGE_PHONE_EMAIL = "change_phone_email"
        const val ACTIVITY_BIND_PHONE_OR_EMAIL = "completeInformation"

         /**
          * viewType is fixed at 2 here, unlike validateCode, which takes it from the caller.
          */
         fun changePasswordRoute(context: Context) {
            val bundle = Bundle()
            bundle.putInt("viewType", 2)
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ROUTE_CHANGE_PASSWORD_ACCOUNT_VERIFY, bundle
                )
            )
        }

         /**
          * Both cases use the same route; only changeType differs, "mobile" when isMobile is true
          * and "email" otherwise.
          */
         fun changeBindRoute(context: Context, isMobile: Boolean) {
            val bundle = Bundle()
            if (isMobile) {
                bundle.putString("changeType", "mobile")
            } else {
                bundle.putString("changeType", "email")
            }
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ACTIVITY_CHANGE_PHONE_EMAIL, bundle
                )
            )
        }

         /**
          * The arguments pass through unchecked, so the target page receives exactly the country
          * code, account and viewType given.
          */
         fun validateCode(context: Context, countryCode: String, account: String, viewType: Int) {
            val bundle = Bundle()
            bundle.putString("countryCode", countryCode)
            bundle.putString("account", account)
            bundle.putInt("viewType", viewType)
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context,
                    ROUTE_VERIFY_CODE,
                    bundle
                )
            )
        }

         /**
          * The value lands under "mobile" or "email" depending on isMobile, so the target finds
          * only one of the two keys.
          */
         fun bindRoute(context: Context, isMobile: Boolean, phoneOrEmail: String) {
            val bundle = Bundle()
            if (isMobile) {
                bundle.putString("mobile", phoneOrEmail)
            } else {
                bundle.putString("email", phoneOrEmail)
            }
            bundle.putInt("viewType", 3) //3：绑定邮箱或手机号
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context,
                    ACTIVITY_BIND_PHONE_OR_EMAIL,
                    bundle
                )
            )
        }
    }
}
