package com.hl.tencentcloud.cos

import com.tencent.cos.xml.transfer.TransferState

/**
 * Progress and outcome of a COS transfer; called on the main thread.
 */
interface TransferListener {
    /** Percent done, 0..100. */
    fun onTransferProgress(progress: Int)

    fun onTransferFail(message: String?)

    fun onTransferSuccess(accessUrl: String)

    fun onTransState(transferState: TransferState)
}
