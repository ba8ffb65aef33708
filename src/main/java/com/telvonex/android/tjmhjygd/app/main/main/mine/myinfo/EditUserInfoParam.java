/*
 * Request body sent to edit the profile; MyInfoActivity fills only the head image field.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

import java.io.Serializable;

public class EditUserInfoParam implements Serializable
{
	/**
	 * 用户名称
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
}
