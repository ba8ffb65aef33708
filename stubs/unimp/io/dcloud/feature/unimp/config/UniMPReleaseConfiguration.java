// Stand-in for the DCloud uni mini-program SDK's UniMPReleaseConfiguration
// (io.dcloud.feature.unimp.config): the wgt package file to release.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
