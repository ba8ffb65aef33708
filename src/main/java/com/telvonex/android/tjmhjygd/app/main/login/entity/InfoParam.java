/*
 * Profile fields (birthday, head image, name and sex) posted by EVPIPresenter.onInfoCommit.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class InfoParam implements Serializable {

    public String userBirthday;
    public String userHeadImg;
    public String userName;
    public String userSex;
}
