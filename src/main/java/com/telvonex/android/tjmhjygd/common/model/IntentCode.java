/*
 * Keeps the keys for Intent extras in one place, so the code that puts an extra and the code that
 * reads it use the same string. Most values are lowercase words joined by underscores. A few use
 * camelCase, and the nested interfaces group keys used by messages and by the web bridge.
 */
package com.telvonex.android.tjmhjygd.common.model;

public class IntentCode {

  /**
   * 通用类全局
   */
  public static final String POSITION = "position";
  /**
   * Project id and name are passed together when opening a screen for a given project.
   */
  public static final String PROJECT_ID = "project_id";

  public static final String PROJECT_NAME = "project_name";

  public static final String WEBVIEW_TITLE = "webview_title";

  public static final String ACTIVITY_MODEL = "activity_model";
  public static final String WEBVIEW_HIDDEN_TITLE = "webview_hidden_title";

  /**
   * Keys read by the web view screen: the page address, whether it is a picture or album flow, the
   * album item count and the page type.
   */
  public static final String WEBVIEW_URL = "webview_url";
  public static final String IS_PIC = "is_pic";
  public static final String IS_ABLUM = "is_ablum";
  public static final String ABLUM_COUNT = "ablum_count";
  public static final String WEBVIEW_TYPE = "webview_type";
  public static final String USER_INPUT_MOBILE = "user_input_mobile";

  /**
   * mine 业务区
   * */
  public static final String MINE_EDIT_PHONE_OLD = "mine_edit_phone_old";
  /**
   * The mine editing screens read these to prefill a name and to tell name editing from other
   * edits.
   */
  public static final String MINE_EDIT_NAME_VALUE = "mine_edit_name_value";
  public static final String MINE_IS_EDIT_NAME = "mine_is_edit_name";

  /**
   * 二维码判断类型 跟 webview页面调用拍照页面 不同角度使用
   * */
  public static final String Service_Code = "service_code";

  /**
   * 微信参数约定
   * */
  public static final String BUSINESS_TOKEN = "business_token";

  /**
   * Unlike most keys these are camelCase, so readers must use these constants or the exact same
   * strings.
   */
  public static final String SMS_CODE = "smsCode";

  public static final String IMAGE_CODE = "imgCode";

  public static final String IMAGE_UUID = "imgUuid";

  /**
   * Address text plus longitude and latitude for a picked map location, passed as three separate
   * extras.
   */
  public static final String MAP_ADDRESS = "map_address";

  public static final String MAP_LNG = "map_lng";

  public static final String MAP_LAT = "map_lat";



  public static final String IMAGE_LIST = "img_list";

  /**
   * Interface fields are implicitly public static final, so these behave like the constants above,
   * grouped by feature.
   */
  public interface MESSAGE {
    String TITLE = "title";
    String ID = "id";
  }

  public interface BRIDGE {
    /**
     * Extra carrying the longest video length allowed for a recording requested through the web
     * bridge.
     */
    String VIDEO_MAX_DURATION = "video_max_duration";
  }


}
