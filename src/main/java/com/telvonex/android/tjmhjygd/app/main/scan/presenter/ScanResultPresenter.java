/*
 * Presenter with no members, using the raw BasePresenter type with no view type.
 */
package com.telvonex.android.tjmhjygd.app.main.scan.presenter;

import com.telvonex.android.tjmhjygd.base.BasePresenter;

public class ScanResultPresenter extends BasePresenter{
}
