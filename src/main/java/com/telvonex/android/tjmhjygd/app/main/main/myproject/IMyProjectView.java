/*
 * Callbacks the presenter uses to hand the loaded project list, and a completed project switch,
 * back to the screen.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject;

import com.prirevio.framework.base.BaseView;

import java.util.List;

public interface IMyProjectView extends BaseView {
    void successData(List<MyProjectEnt> data);

    void switchProjectSuccess(MyProjectEnt.ProjectListBean data);
}
