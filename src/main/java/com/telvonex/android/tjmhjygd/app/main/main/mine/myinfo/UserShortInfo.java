/*
 * Short profile returned by the server and shown on the profile screen.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

import java.io.Serializable;

public class UserShortInfo implements Serializable
{
	/**
	 * 用户id
	 */
	public String userUuid;
	/**
	 * 手机号
	 */
	public String userMobile;
	/**
	 * 用户名
	 */
	public String userName;
	/**
	 * 用户头像
	 */
	public String userHeadImg;
	/**
	 * 用户性别
	 */
	public String userSex;
	/**
	 * 用户出生日期
	 */
	public String userBirthday;

	/**
	 * Null when sex is unset; "1" gives true, and any other value, even empty, gives false.
	 */
	public Boolean isGentleman(){
		if (userSex == null){
			return null;
		}
		return userSex.equals("1") ? true : false;
	}
}
