// Stand-in for the DCloud uni mini-program SDK's IUniMP (io.dcloud.feature.sdk.Interface): a
// mini-program that was opened.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    boolean closeUniMP();

    boolean hideUniMP();
}
