// Stand-in for FlowCamera (com.hbzhou.open.flowcamera): a tap on one of the camera view's buttons.
package com.hbzhou.open.flowcamera.listener;

public interface ClickListener {
    void onClick();
}
