/*
 * Shows a PC app's name as the toolbar title and its route in a text view, both read from the
 * fragment arguments. A missing argument or Bundle leaves both views set to null.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace

import android.os.Bundle

import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.databinding.FragmentPcAppBinding

class PcAppFragment : BaseFragment<FragmentPcAppBinding>() {

    companion object {
        /**
         * Callers must put the name and route under these keys when building the arguments Bundle.
         */
        const val PC_APP_NAME_KEY = "pc_app_name_key"
        const val PC_APP_ROUTE = "pc_app_route"
    }

    override fun FragmentPcAppBinding.onViewCreated(savedInstanceState: Bundle?) {
        val name = arguments?.getString(PC_APP_NAME_KEY)
        val route = arguments?.getString(PC_APP_ROUTE)
        uikitToolbar.title = name
        tvRoute.text = route
    }
}
