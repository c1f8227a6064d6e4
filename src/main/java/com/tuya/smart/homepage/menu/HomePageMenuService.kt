package com.tuya.smart.homepage.menu

import android.content.Context

import androidx.fragment.app.Fragment

import com.tuya.smart.homepage.menu.api.AbsHomePageMenuService
import com.tuya.smart.homepage.menu.api.HomePageMenuApi

/**
 * Creates a new HomePageMenuPlugin on each obtain call, with or without a fragment for the menu
 * view.
 */
class HomePageMenuService : AbsHomePageMenuService() {
    override fun obtain(context: Context): HomePageMenuApi {
        return HomePageMenuPlugin(context, null)
    }

    override fun obtain(fragment: Fragment): HomePageMenuApi {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        return HomePageMenuPlugin(fragment.requireContext(), fragment)
    }
}
