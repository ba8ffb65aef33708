// Stand-in for the DCloud uni mini-program SDK's DCSDKInitConfig (io.dcloud.feature.sdk): the
// settings the SDK is initialised with, collected by its Builder.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * build() passes the Builder to the private constructor, which copies each field as is: the item
 * list is the builder's own list object, and unset options stay false or null.
 */
public class DCSDKInitConfig {
    public final boolean capsule;
    public final String menuDefFontSize;
    public final String menuDefFontColor;
    public final String menuDefFontWeight;
    public final boolean enableBackground;
    public final boolean uniMPFromRecents;
    public final List<MenuActionSheetItem> menuActionSheetItems;

    private DCSDKInitConfig(Builder b) {
        capsule = b.capsule;
        menuDefFontSize = b.menuDefFontSize;
        menuDefFontColor = b.menuDefFontColor;
        menuDefFontWeight = b.menuDefFontWeight;
        enableBackground = b.enableBackground;
        uniMPFromRecents = b.uniMPFromRecents;
        menuActionSheetItems = b.menuActionSheetItems;
    }

    public static class Builder {
        private boolean capsule;
        private String menuDefFontSize;
        private String menuDefFontColor;
        private String menuDefFontWeight;
        private boolean enableBackground;
        private boolean uniMPFromRecents;
        private List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            this.menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            this.menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            this.menuDefFontWeight = weight;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            this.enableBackground = enable;
            return this;
        }

        public Builder setUniMPFromRecents(boolean fromRecents) {
            this.uniMPFromRecents = fromRecents;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            this.menuActionSheetItems = items;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
