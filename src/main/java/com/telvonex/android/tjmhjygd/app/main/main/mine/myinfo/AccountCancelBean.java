/*
 * Reply saying whether the account may be cancelled, with the names of links still blocking it.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

import java.util.List;

public class AccountCancelBean {

    /**
     * 是否可以进行注销，账号是否有未清理的关联，true：可以，false：不能
     */
    public boolean availableFlag;

    /**
     * 未清理关联列表
     */
    public List<String> createEnterpriseNameList;

}
