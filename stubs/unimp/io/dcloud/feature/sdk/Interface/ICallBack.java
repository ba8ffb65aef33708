// Stand-in for the DCloud uni mini-program SDK (io.dcloud.feature.sdk.Interface): the result of
// releasing a wgt package (code 1 is success).
package io.dcloud.feature.sdk.Interface;

public interface ICallBack {
    void onCallBack(int code, Object pArgs);
}
