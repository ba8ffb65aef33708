// Stand-in for Tencent COS's TransferState (com.tencent.cos.xml.transfer): the state of an upload
// or download that a transfer listener is told about.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
