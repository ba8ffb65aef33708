// Stand-in for the DCloud uni mini-program SDK's MenuActionSheetItem (io.dcloud.feature.sdk): one
// item of the capsule menu, a title and the id reported when it is tapped.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
