/*
 * A base dialog fragment that exposes replaceable dismiss and cancel listeners. Each lifecycle and
 * visibility override calls the superclass first, then reports the change to Sensors Data fragment
 * tracking.
 */
package com.hl.uikit

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

abstract class BasicDialogFragment : DialogFragment() {

    /**
     * The listener defaults to a no-op lambda, so it can be invoked without a null check; assign
     * it before the dialog closes for it to run.
     */
    var onDismissListener: ((DialogInterface) -> Unit) = {}

    var onCancelListener: ((DialogInterface) -> Unit) = {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after DialogFragment's own dismiss handling.
        onDismissListener.invoke(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The listener runs after DialogFragment's own cancel handling.
        onCancelListener.invoke(dialog)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
