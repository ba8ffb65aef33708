// Stand-in for FlowCamera's FlowCameraListener (com.hbzhou.open.flowcamera): the results of a
// photo capture or a video recording.
package com.hbzhou.open.flowcamera.listener;

import java.io.File;

public interface FlowCameraListener {
    void captureSuccess(File file);

    void recordSuccess(File file);

    void onError(int videoCaptureError, String message, Throwable cause);
}
