/*
 * Holds fixed action labels as string constants, so every place that records one of these actions
 * uses identical text.
 */
package com.telvonex.android.tjmhjygd.common.model;

public class EventTagBean {

  /**
   * 点击服务
   */
  public static final String Click_Service = "点击应用服务";

  /**
   * 更新应用
   */
  public static final String UPDATA_APP = "更新应用";

  public static final String outLogin = "退出登录";
  public static final String Login = "登录";

  /**
   * 本地项目切换
   * */
  public static final String Change_Project = "本地项目切换";

}
