/*
 * Opens login-related pages through UrlRouter: each helper packs its arguments in a Bundle, builds
 * a request for a route name and executes it at once. Several helpers target the same
 * "completeInformation" route and differ only in the "viewType" number they pass.
 */
package com.tuya.smart.login.base

import android.content.Context
import android.os.Bundle
import com.tuya.smart.api.router.UrlRouter

class FlutterRoute {
    companion object {
        /**
         * Same route string as ROUTE_COMPLETE_INFO; bindRoute sends viewType 3 to it,
         * completeInfoRoute 1 and bindForVasRoute 7.
         */
        const val ACTIVITY_BIND_PHONE_OR_EMAIL = "completeInformation"
        const val ROUTE_LOGIN = "login"

        const val ROUTE_COMPLETE_INFO = "completeInformation"

        const val ROUTE_REGISTER = "registernew"

        const val ROUTE_VERIFY_CODE = "modifyPasswordVerify"


        /**
         * 验证码
         */
        fun validateCode(
            context: Context,
            countryCode: String,
            account: String,
            viewType: Int
        ) {
            // Opens the verification-code page with the country code, account and viewType given
            // by the caller.
            val param = Bundle()
            param.putString("countryCode", countryCode)
            param.putString("account", account)
            param.putInt("viewType", viewType)
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ROUTE_VERIFY_CODE, param
                )
            )
        }

        fun bindRoute(context: Context, isMobile: Boolean, phoneOrEmail: String) {
            val param = Bundle()
            // The account goes under "mobile" or "email" depending on isMobile, never both.
            if (isMobile) {
                param.putString("mobile", phoneOrEmail)
            } else {
                param.putString("email", phoneOrEmail)
            }
            param.putInt("viewType", 3)
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ACTIVITY_BIND_PHONE_OR_EMAIL, param
                )
            )
        }

        fun completeInfoRoute(context: Context) {
            val param = Bundle()
            param.putInt("viewType", 1)
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ROUTE_COMPLETE_INFO, param
                )
            )
        }

        /**
         * The login and register routes are built without a Bundle.
         */
        fun loginRoute(context: Context) {
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ROUTE_LOGIN
                )
            )
        }

        fun registerRoute(context: Context) {
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ROUTE_REGISTER
                )
            )
        }

        fun bindForVasRoute(context: Context) {
            val bundle = Bundle()
            bundle.putString("mobile", "")
            bundle.putInt("viewType", 7)
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    context, ROUTE_COMPLETE_INFO, bundle
                )
            )
        }
    }

}
