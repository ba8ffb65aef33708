/*
 * Lets the user choose, separately for patrol routes and for device checks, whether only Wi-Fi may
 * be used, and stores each choice as a boolean in shared preferences. Each list shows two options.
 * Row 0 means true (Wi-Fi only) and row 1 means false. A missing key reads as false, so row 1 is
 * marked by default.
 */
package com.telvonex.android.tjmhjygd.app.main.main.setting

import android.os.Bundle
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.databinding.FragmentOfflineSettingBinding
import com.prirevio.framework.utils.android.SharedPreferencesUtils

class OffLineSettingFragment: BaseFragment<FragmentOfflineSettingBinding>() {

    companion object {
        //标记巡检路线，是否符合WIFI网络
        val PATROL_ONLY_WIFI = "patrol_only_wifi"

        //标记检测设备，是否符合WIFI网络
        val DEVICE_ONLY_WIFI = "device_only_wifi"
    }
    override fun FragmentOfflineSettingBinding.onViewCreated(savedInstanceState: Bundle?) {

        //巡检路线-设置
        val patrolList = listOf("仅WIFI", "WIFI和移动网络")
        // context!! throws if the fragment is not attached to a context.
        val patrolAdapter = OffLineSettingAdapter(context!!, patrolList)
         with(revPatrol) {
            setAdapter(patrolAdapter)
        }
        val spPatrolFlag = SharedPreferencesUtils.getInstance().get(PATROL_ONLY_WIFI, false) as Boolean
        // A stored true marks row 0 and a stored false marks row 1; for example, a first run with
        // nothing saved marks row 1.
        patrolAdapter.checkPoi = if (!spPatrolFlag) 1 else 0
        // A click moves the mark and saves true only for row 0.
        patrolAdapter.setOnItemClickListner { v, position, data ->
            patrolAdapter.checkPoi = position
            SharedPreferencesUtils.getInstance().set(PATROL_ONLY_WIFI, position == 0)
        }


        //检测设备-设置
        val deviceList = listOf("仅WIFI", "WIFI和移动网络")
        val deviceAdapter = OffLineSettingAdapter(context!!, deviceList)
        with(revDevice) {
            setAdapter(deviceAdapter)
        }

        val spDeviceFlag = SharedPreferencesUtils.getInstance().get(DEVICE_ONLY_WIFI, false) as Boolean
        // Uses the same mapping as the patrol list, but under its own key, so the two settings are
        // independent.
        deviceAdapter.checkPoi = if (!spDeviceFlag) 1 else 0

        deviceAdapter.setOnItemClickListner { v, position, data ->
            deviceAdapter.checkPoi = position
            SharedPreferencesUtils.getInstance().set(DEVICE_ONLY_WIFI, position == 0)
        }
    }
}
