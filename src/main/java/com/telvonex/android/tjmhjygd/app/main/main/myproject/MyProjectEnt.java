/*
 * An organization entry from the project-list response, holding its name and projects, plus an
 * isOpen flag set on the client when it contains the current project.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject;

import java.util.List;

public class MyProjectEnt {
    /**
     * projectList : [{"projectName":"1111111","busProjectId":"1"}]
     * organName : 1111111111111111
     */

    public String organName;
    public List<ProjectListBean> projectList;
    // 是否打开过
    public boolean isOpen;

    public static class ProjectListBean {
        /**
         * projectName : 1111111
         * busProjectId : 1
         */

        public String projectName;
        public String busProjectId;
    }
}
