/*
 * A presenter typed to IMapView that declares no members.
 */
package com.telvonex.android.tjmhjygd.app.main.web.map;

import com.telvonex.android.tjmhjygd.base.BasePresenter;

public class MapViewPresenter extends BasePresenter<IMapView> {
}
