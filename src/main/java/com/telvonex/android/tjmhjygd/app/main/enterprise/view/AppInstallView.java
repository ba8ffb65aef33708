/*
 * Declares the callback through which a presenter hands a user screen its list of suggested apps.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.view;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserView;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.SuggestApp;

import java.util.List;

public interface AppInstallView extends BaseUserView {
    void onSuggestApp(List<SuggestApp> suggestApps);
}
