/*
 * A presenter that adds no behaviour; ViewPageImgActivity creates it.
 */
package com.telvonex.android.tjmhjygd.app.main.web.image;

import com.telvonex.android.tjmhjygd.base.BasePresenter;

public class ViewPageImgPresenter extends BasePresenter {
}
