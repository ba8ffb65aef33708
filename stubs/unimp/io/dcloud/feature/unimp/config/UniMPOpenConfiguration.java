// Stand-in for the DCloud uni mini-program SDK's UniMPOpenConfiguration
// (io.dcloud.feature.unimp.config): the page a mini-program opens on.
package io.dcloud.feature.unimp.config;

public class UniMPOpenConfiguration {
    public String path;
}
