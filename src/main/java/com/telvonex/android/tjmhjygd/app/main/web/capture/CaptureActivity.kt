/*
 * Hosts a camera screen whose video length limit comes from the launching intent's
 * "video_max_duration" extra, defaulting to 60. initView sets up the one FlowCameraView and routes
 * its results. A recorded video file goes back to the caller, while a captured photo or the left
 * button just closes the screen. Errors are toasted and logged, and the screen stays open.
 */
package com.telvonex.android.tjmhjygd.app.main.web.capture

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.base.BaseActivity
import com.telvonex.android.tjmhjygd.utils.ToastUtils
import com.hbzhou.open.flowcamera.FlowCameraView
import com.hbzhou.open.flowcamera.listener.FlowCameraListener
import com.hbzhou.open.flowcamera.util.LogUtil
import java.io.File

class CaptureActivity : BaseActivity<CapturePresenter>(),
    ICaptureView {
    companion object {
        val EXTRA_RESULT = "select_result"
        /**
         * Passed to setResult instead of a standard result code, so callers must compare the
         * returned code with this value to get a recording.
         */
        val RESULT_CODE = 19901027
    }

    var maxDuration: Int = 60

    override fun createPresenter(): CapturePresenter {
        return CapturePresenter()
    }

    override fun getData(intent: Intent): Boolean {
        // A missing extra gives 60, the same as the field default.
        maxDuration = intent.getIntExtra("video_max_duration", 60)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_h5_capture
    }

    override fun initView() {
        findViewById<FlowCameraView>(R.id.flowCamera).setBindToLifecycle(this as LifecycleOwner)
        // capture mode flag understood by FlowCameraView
        findViewById<FlowCameraView>(R.id.flowCamera).setCaptureMode(258)
        // maxDuration must already hold the intent's value here, so getData has to run before
        // initView.
        findViewById<FlowCameraView>(R.id.flowCamera).setRecordVideoMaxTime(maxDuration)
        findViewById<FlowCameraView>(R.id.flowCamera).setFlowCameraListener(object : FlowCameraListener {
            override fun captureSuccess(file: File) {
                finish()
            }

            override fun recordSuccess(file: File) {
                val intent = Intent()
                // File is Serializable, so the caller reads it back from EXTRA_RESULT as a
                // serializable extra.
                intent.putExtra(EXTRA_RESULT, file)
                setResult(RESULT_CODE, intent)
                finish()
            }

            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                ToastUtils.showShort(message)
                LogUtil.e("$videoCaptureError----$message---$cause")
            }
        })
        findViewById<FlowCameraView>(R.id.flowCamera).setLeftClickListener {
            finish()
        }
    }

    override fun execute() {
    }
}
