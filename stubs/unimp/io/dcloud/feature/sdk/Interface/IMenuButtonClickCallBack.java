// Stand-in for the DCloud uni mini-program SDK (io.dcloud.feature.sdk.Interface): told which
// capsule menu item was tapped in which mini-program.
package io.dcloud.feature.sdk.Interface;

public interface IMenuButtonClickCallBack {
    void onClick(String appid, String id);
}
