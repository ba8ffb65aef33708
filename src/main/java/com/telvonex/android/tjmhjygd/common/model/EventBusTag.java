package com.telvonex.android.tjmhjygd.common.model;

/**
 * Tags are matched by int value, so every constant, including those in JSBridge, must stay
 * distinct. 1007 and 10007 are separate tags.
 */
public interface EventBusTag {

  //webview跳转md后通知加载网页地址
  int WEBVIEW_SET_TITLE = 10002;
  //通知网页后退
  int WEBVIEW_BACK = 10003;
  //刷新用户信息
  int REFRESH_USER_INFO = 10004;
  //刷新完善资料后用户头像
  int UPDATE_PHONE = 10005;

  //刷新用户信息并且转换工作页面为首页，不要直接调用
  int CALL_REFRESH_USER_INFO = 10006;

  //切换团队关闭self 不要再调用
  int CHANGE_PROJECT = 10007;

  //首页工作页面刷新
  int REFRESH_WORK_SPACE = 1007;
  //修改使用应用的
  int CHANGE_USED_APP_NUM = 1008;
  //我的页面已加入应用数量要改变
  int CHANGE_OTHER_APP_NUM = 1009;
  //刷新全局团队管理引用
  int REFRESH_SWITCH_ENTERPRISE = 1010;
  //刷新群组管理
  int REFRESH_GROUP_MANAGER = 1011;
  //处理扫码H5信任域名列表
  int MESSAGE_FRAGMENT_SCAN_RESULT = 1012;
  //h5相关 应用管理页面数据发送 需要H5刷新
  int H5_APP_MANAGER_SAVE = 1013;
  //群组通知页面，行业管理页面
  int INDUSTRY_ADD_NOTICE = 1014;
  //主页我的页面tab切换
  int MAIN_MINE_TAB_SWITCH = 1015;

  //首页工作台app排序
  int REFRESH_WORK_SPACE_APP_SORT = 1016;
  //利用push刷新所有h5
  int REFRESH_ALL_H5 = 1017;
  //利用H5调用发送nativePush
  int RECEIVE_PUSH_TURN = 1018;

  //利用push跳转刷新页面(未登录)
  int RECEIVE_PUSH_LOGIN_TURN = 1019;

  //氚云轨迹请求定位权限
  int REQUEST_LOCATION_DATA = 1020;

  //开启全屏模式
  int OPEN_FULL_SCREEN = 1021;

  //关闭全屏模式
  int HIDE_FULL_SCREEN = 1022;


  /**
   * 创建企业成功的id章节
   * */
  //创建完企业后刷新企业列表
  int REFRESH_ENTERPRISE_LIST = 2006;

  //创建企业成功后刷新列表
  int CREATE_ENTERPRISE_SUCCESS = 2007;


  /**
   * Bridge tags use the 10100 range, apart from the top-level values.
   */
  interface JSBridge {
    /**
     * 刷新WebView
     */
    int REFRESH_WEB = 10100;
    /**
     * 保存图片
     */
    int SAVE_IMG = 10101;
    /**
     * 获取用户位置
     */
    int LOCATION = 10102;
    /**
     * 保存文件
     */
    int SAVE_FILE = 10103;
    /**
     * 支付结果
     */
    int PAY_RESULT = 10104;
    /**
     * 获取项目设备UUID
     */
    int GET_APP_UUID = 10105;
    /**
     * 回调项目设备UUID
     */
    int CALL_BACK_GET_APP_UUID = 10106;
    //回调 相关具体支持的业务操作
    int GET_APP_DETAIL = 10107;
    //app 获取到的具体业务处理操作 回调给H5
    int CALL_BACK_GET_APP_DETAIL = 10108;
    //h5监听是否已显示（从后台切换到前台）
    int ON_H5_SHOW = 10109;
    //h5要求N端关闭当前页面，跳转工作台
    int CLOSE_H5_TO_WORKSPACE = 10110;
    //h5调用跳转切换tab操作
    int H5_TO_SWITCH_TAB = 10111;

    //H5 将顶部数据发送N端
    int H5_SET_BASE_DATA = 10112;

    //H5 上传进度
    int H5_UPLOAD_PROGRESS = 10113;

    //H5_SHOW_NAVIGATION_BAR 主动显示导航栏
    int SHOW_NAVIGATION_BAR = 10114;
    //H5_HIDDEN_NAVIGATION_BAR 主动隐藏导航栏
    int HIDDEN_NAVIGATION_BAR = 10115;

    /**
     * 主动H5设置N端titleBar变量
     * */
    int SET_NAVIGATION_BAR = 10116;
  }

}
