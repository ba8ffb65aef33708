/*
 * Requests runtime permissions through PermissionX from an activity or a fragment; both overloads
 * wrap their host in a PermissionMediator and share one private request step, which answers with
 * one of the two callbacks.
 */
package com.hl.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

/** Requests [permissions]; [onGranted] gets the granted list when all are granted, else [onDenied] the denied list. */
fun reqPermissions(
    activity: FragmentActivity,
    vararg permissions: String,
    onDenied: (MutableList<String>) -> Unit,
    onGranted: (MutableList<String>) -> Unit
) {
    request(PermissionX.init(activity), permissions, onDenied, onGranted)
}

fun reqPermissions(
    fragment: Fragment,
    vararg permissions: String,
    onDenied: (MutableList<String>) -> Unit,
    onGranted: (MutableList<String>) -> Unit
) {
    request(PermissionX.init(fragment), permissions, onDenied, onGranted)
}

private fun request(
    mediator: PermissionMediator,
    permissions: Array<out String>,
    onDenied: (MutableList<String>) -> Unit,
    onGranted: (MutableList<String>) -> Unit
) {
    // On a partial grant only the denied list reaches onDenied; the granted part of that request
    // is not reported.
    mediator.permissions(*permissions).request { allGranted, grantedList, deniedList ->
        if (allGranted) onGranted(grantedList) else onDenied(deniedList)
    }
}
