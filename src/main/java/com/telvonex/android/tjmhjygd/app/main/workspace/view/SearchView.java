/*
 * Callbacks for the search screen: one each for hot keywords, AppLib search results, AppLib.App
 * search results, and a fetched app link.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.view;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink;
import com.prirevio.framework.base.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
    void onHotSearch(List<String> result);
    void onSearch(List<AppLib> result);
    void onSearch2(List<AppLib.App> result);
    void onAppLinkResult(AppLink result);
}
