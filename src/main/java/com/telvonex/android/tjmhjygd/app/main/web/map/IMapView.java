/*
 * A view contract that declares nothing beyond BaseView.
 */
package com.telvonex.android.tjmhjygd.app.main.web.map;

import com.prirevio.framework.base.BaseView;

interface IMapView extends BaseView {

}
