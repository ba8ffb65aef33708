// Stand-in for the DCloud uni mini-program SDK (io.dcloud.feature.sdk.Interface): told when the
// SDK has been initialised.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPInitCallBack {
    void onInitFinished(boolean success);
}
