/*
 * Logout request body: a fixed system code plus the device identifier passed to the constructor.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

public class LogOutParam
{
	/**
	 * 系统id
	 */
	public String systemCode = "1042011";

	/**
	 * 设备号
	 */
	public String deviceImei;

	public LogOutParam(String deviceImei)
	{
		super();
		this.deviceImei = deviceImei;
	}
}
