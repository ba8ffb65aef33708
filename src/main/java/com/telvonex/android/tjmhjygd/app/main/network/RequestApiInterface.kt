/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, and Retrofit generates the
 * implementation at runtime. Each method maps to one request. Relative paths resolve against the
 * Retrofit base URL, while @Url arguments and absolute paths replace it. @Body, @Query, @Path,
 * @Header and @Part arguments fill in the request. Two calling styles sit side by side: methods
 * returning an RxJava Observable<BaseResponse<T>> send their request only when subscribed, and
 * suspend methods returning PublicResp<T> run inside a coroutine. Several endpoints are declared
 * once in each style, so a change to a path or parameter has to be made in both declarations.
 */
package com.telvonex.android.tjmhjygd.app.main.network

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.AreaTree
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Category
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.CreateParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel1
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel1Param
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel2
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel2Param
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.JoinInviteParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.JoinScanParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCount
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCountParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.RecommendAppParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.RemApp
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.SuggestApp
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.SwitchECParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.UserQrcode
import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam
import com.telvonex.android.tjmhjygd.app.main.login.entity.CodeLoginParam
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode
import com.telvonex.android.tjmhjygd.app.main.login.entity.InfoParam
import com.telvonex.android.tjmhjygd.app.main.login.entity.LoginResult
import com.telvonex.android.tjmhjygd.app.main.login.entity.PwdLoginParam
import com.telvonex.android.tjmhjygd.app.main.login.entity.PwdSetParam
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam
import com.telvonex.android.tjmhjygd.app.main.main.PostUMParam
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.AccountCancelBean
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.EditUserInfoParam
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.UserShortInfo
import com.telvonex.android.tjmhjygd.app.main.main.myproject.MyProjectEnt
import com.telvonex.android.tjmhjygd.app.main.network.bean.AppSortParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData
import com.telvonex.android.tjmhjygd.app.main.network.bean.CheckUpdateParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.GroupSortParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeNotice
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeTodoCount
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeTodoCountParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.InformationRecommend
import com.telvonex.android.tjmhjygd.app.main.network.bean.ModifyPwdParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckInfo
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginSignature
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginToken
import com.telvonex.android.tjmhjygd.app.main.network.bean.PreferredSolutionList
import com.telvonex.android.tjmhjygd.app.main.network.bean.RemoveAppFromGroupParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.Version
import com.telvonex.android.tjmhjygd.app.main.network.bean.WeatherInfo
import com.telvonex.android.tjmhjygd.app.main.pay.entity.OrderInfo
import com.telvonex.android.tjmhjygd.app.main.pay.entity.OrderInfoParam
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayInfo
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayInfoParam
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayMode
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayModeParam
import com.telvonex.android.tjmhjygd.app.main.scan.entity.PCLoginParam
import com.telvonex.android.tjmhjygd.app.main.scan.entity.ScanResult
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppAddParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppTodoCount
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppTodoCountParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.DoneToReadParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.GroupInfoParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListEntity
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageGroupParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageTypeListEntity
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.UsedAppParam
import com.hl.arch.api.PublicResp
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The Observable-returning methods only work if the Retrofit instance has an RxJava 3 call adapter
 * registered; the suspend methods need no adapter. Bodies are decoded by the Retrofit instance's
 * converter, except where the return type is ResponseBody, which hands back the raw bytes.
 */
interface RequestApiInterface {

    /**
     * 密码登录
     * @param param
     */
    @POST("api/v1/auth/auth/login_mobile_password")
    fun toPwdLogin(@Body param: PwdLoginParam): Observable<BaseResponse<LoginResult>>

    /**
     * 验证码登录
     * @param param
     */
    @POST("api/v1/auth/auth/login_mobile_code")
    fun toCodeLogin(@Body param: CodeLoginParam): Observable<BaseResponse<LoginResult>>

    /**
     * 验证码
     */
    @GET("api/v1/auth/auth/identify_code")
    fun getImageCode(): Observable<BaseResponse<ImageCode>>

    /**
     * 登录验证码
     * @param param
     */
    @POST("api/v1/auth/auth/login_message_code")
    fun getLoginSmsCode(@Body param: SmsCodeParam): Observable<BaseResponse<Any>>

    /**
     * 注册验证码
     * @param param
     */
    @POST("api/v1/auth/auth/register_message_code")
    fun getRegisterSmsCode(@Body param: SmsCodeParam): Observable<BaseResponse<Any>>

    /**
     * 找回密码验证码
     * @param param
     */
    @POST("api/v1/auth/auth/reset_password_message_code")
    fun getFindPwdSmsCode(@Body param: SmsCodeParam): Observable<BaseResponse<Any>>

    /**
     * 注册验证码校验
     * @param param
     */
    @POST("api/v1/auth/auth/verify_register_sms_code")
    fun checkRegisterSmsCode(@Body param: CheckParam): Observable<BaseResponse<Any>>

    /**
     * 找回密码验证码校验
     * @param param
     */
    @POST("api/v1/auth/auth/verify_reset_sms_code")
    fun checkFindPwdSmsCode(@Body param: CheckParam): Observable<BaseResponse<Any>>

    /**
     * 注册
     * @param param
     */
    @POST("api/v1/auth/auth/register_submit")
    fun toRegister(@Body param: PwdSetParam): Observable<BaseResponse<Any>>

    /**
     * 重置密码
     * @param param
     */
    @POST("api/v1/auth/auth/reset_password")
    fun toResetPwd(@Body param: PwdSetParam): Observable<BaseResponse<Any>>

    /**
     * 获取本人信息
     */
    @GET("api/v1/auth/users/get_current_user")
    fun getUserInfo(): Observable<BaseResponse<UserInfo>>

    /**
     * 获取个人二维码
     * @param userUuid 用户uuid
     */
    @GET("api/v1/auth/users/get_person_qrcode")
    fun getUserQrcode(@Query("userUuid") userUuid: String): Observable<BaseResponse<UserQrcode>>

    /**
     * 补充信息提交
     * @param param
     */
    @POST("api/v1/auth/users/completeInfo")
    fun onInfoCommit(@Body param: InfoParam): Observable<BaseResponse<Any>>

    /**
     * 企业列表查询
     */
    @GET("api/v1/enterprise/enterprise/list")
    fun onEnterpriseList(): Observable<BaseResponse<EnterpriseList>>

    /**
     * 修改默认企业
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/defaultFlag")
    fun setDefaultEnterprise(@Body param: EnterpriseIntoParam): Observable<BaseResponse<Any>>

    /**
     * 修改旧手机验证码
     * @param param
     */
    @POST("api/v1/auth/auth/update_mobile_old_message_code")
    fun getUpdateMobileSmsCode(@Body param: SmsCodeParam): Observable<BaseResponse<Any>>

    /**
     * 获取推荐应用
     */
    @GET("api/v1/enterprise/enterprise/suggest_app")
    fun onSuggestApp(): Observable<BaseResponse<List<SuggestApp>>>

    /**
     * 归属企业
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/into")
    fun intoEnterprise(@Body param: EnterpriseIntoParam): Observable<BaseResponse<Any>>

    /**
     * 切换归属企业
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/switch")
    fun switchEnterprise(@Body param: SwitchECParam): Observable<BaseResponse<Any>>

    /**
     * 创建企业
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/create_enterprise")
    fun toCreateEnterprise(@Body param: CreateParam): Observable<BaseResponse<Any>>

    /**
     * 加入企业
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/join")
    fun toJoinEnterprise(@Body param: JoinInviteParam): Observable<BaseResponse<Any>>

    /**
     * 扫码加入企业
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/scan_enterprise_qrcode")
    fun toScanJoinEnterprise(@Body param: JoinScanParam): Observable<BaseResponse<Any>>

    /**
     * 行业分类查询
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/industry_classify_list")
    fun getLevel1Classify(@Body param: IndustryLevel1Param): Observable<BaseResponse<List<IndustryLevel1>>>

    /**
     * 二级行业分类查询
     * @param param
     */
    @POST("api/v1/enterprise/enterprise/industry_secondary_classify_list")
    fun getLevel2Classify(@Body param: IndustryLevel2Param): Observable<BaseResponse<List<IndustryLevel2>>>

    /**
     * 推荐应用数查询
     * @param param
     */
    @POST("api/v1/application/getRecommendApp")
    fun getRecommendApp(@Body param: RecommendAppParam): Observable<BaseResponse<RemApp>>

    /**
     * 企业分类查询
     */
    @GET("api/v1/enterprise/enterprise/get_enterprise_category")
    fun getCategory(): Observable<BaseResponse<List<Category>>>

    /**
     * 获取企业详细信息
     * @param enterpriseUuid 企业uuid
     */
    @GET("api/v1/enterprise/enterprise/get_enterprise_detail")
    fun getScanEnterpriseInfo(@Query("enterpriseUuid") enterpriseUuid: String): Observable<BaseResponse<EnterpriseInto>>

    /**
     * 获取新手机验证码
     * @param param
     */
    @POST("api/v1/application/user/my/update_mobile_new_message_code")
    fun getNewSmsCode(@Body param: SmsCodeParam): Observable<BaseResponse<Any>>

    /**
     * 获取原手机验证码
     * @param param
     */
    @POST("api/v1/application/user/my/update_mobile_old_message_code")
    fun getOldSmsCode(@Body param: SmsCodeParam): Observable<BaseResponse<Any>>

    /**
     * 旧手机号码校验
     * @param param
     */
    @POST("api/v1/application/user/my/verify_update_mobile_old_sms_code")
    fun checkOldPhone(@Body param: CheckParam): Observable<BaseResponse<Any>>

    /**
     * 手机号码更新
     * @param param
     */
    @POST("api/v1/application/user/my/update_mobile")
    fun updateNewPhone(@Body param: CheckParam): Observable<BaseResponse<Any>>

    /**
     * 个人信息
     */
    @GET("api/v1/application/user/my/info")
    fun getUserShortInfo(): Observable<BaseResponse<UserShortInfo>>

    /**
     * 修改个人信息
     * @param param
     */
    @POST("api/v1/application/user/my/edit")
    fun editUserInfo(@Body param: EditUserInfoParam): Observable<BaseResponse<Any>>


    /**
     * 推送表单提交
     * @param param
     */
    @POST("api/v1/common-app/app/userDevice/ymDeviceToken")
    fun requestUMInfo(@Body param: PostUMParam): Observable<BaseResponse<Any>>

    /**
     * 扫码结果请求
     * @param path 扫码得到的请求路径
     * @param deviceImei 设备唯一编号
     */
    @GET("{path}")
    fun onScanRequest(@Path("path", encoded = true) path: String?,@Query("deviceImei") deviceImei: String?): Observable<BaseResponse<ScanResult?>>

    /**
     * pc端扫码登录
     * @param param
     */
    @POST("api/v1/auth/users/scan_qrcode_submit")
    fun onScanPcLogin(@Body param: PCLoginParam): Observable<BaseResponse<Any>>

    /**
     * Loads the app library that the group methods below work on. The group code passed to them
     * identifies one group from these results.
     */
    @GET("api/v1/application/work_table/app_library/list")
    fun onAppList(): Observable<BaseResponse<List<AppLib>>>

    /**
     * Creates a group from a name alone, sent as a query parameter on a GET. The response body
     * carries no typed data, so callers must reload the list to see the new group.
     */
    @GET("api/v1/application/work_table/app_library/create_group_app")
    fun onCreateAppGroup(@Query("appGroupName") appGroupName: String): Observable<BaseResponse<Any>>

    /**
     * Returns the apps inside the group identified by appGroupCode. The next method takes the same
     * key and returns apps outside that group.
     */
    @GET("api/v1/application/work_table/app_library/query_self_group_app")
    fun onQueryCurrentGroupAppInfo(@Query("appGroupCode") appGroupCode: String): Observable<BaseResponse<List<AppLib>>>

    /**
     * The counterpart of onQueryCurrentGroupAppInfo for the same group code, listing the apps that
     * can still be added to the group.
     */
    @GET("api/v1/application/work_table/app_library/query_other_group_app")
    fun onQueryOtherGroupAppInfo(@Query("appGroupCode") appGroupCode: String): Observable<BaseResponse<List<AppLib>>>

    /**
     * 获取常用应用简要信息
     */
    @GET("api/v1/application/work_table/app_library/favorite_list")
    fun onUsedApp(): Observable<BaseResponse<List<AppLib>>>

    /**
     * 添加应用到自定义分组
     * @param param 组/应用参数
     */
    @POST("api/v1/application/work_table/app_library/add_self_app")
    fun onGroupAddApp(@Body param: AppAddParam): Observable<BaseResponse<Any>>

    /**
     * Sends the edited group fields as a JSON-style body through the converter. This differs from
     * onCreateAppGroup, which passes only a name in the query.
     */
    @POST("api/v1/application/work_table/app_library/update_group_app")
    fun onUpdateAppGroupInfo(@Body param: GroupInfoParam): Observable<BaseResponse<Any>>

    /**
     * Takes the app and group to detach from RemoveAppFromGroupParam. The response is untyped, so
     * success can be judged only from the BaseResponse envelope.
     */
    @POST("api/v1/application/work_table/app_library/app_remove")
    fun onRemoveAppFromGroup(@Body param: RemoveAppFromGroupParam): Observable<BaseResponse<Any>>

    /**
     * Deletes a group through a GET carrying its code in the query. Retrofit does not stop
     * repeated calls, so a second call for the same code reaches the server again.
     */
    @GET("api/v1/application/work_table/app_library/delete_app_group")
    fun onDeleteCurrentGroup(@Query("appGroupCode") appGroupCode: String): Observable<BaseResponse<Any>>

    // 更新应用排序
    @POST("api/v1/application/work_table/app_library/app_sort")
    fun doAppSort(@Body param: AppSortParam): Observable<BaseResponse<Any>>

    //更新分组排序
    @POST("api/v1/application/work_table/app_library/group_sort")
    fun doGroupSort(@Body param: GroupSortParam): Observable<BaseResponse<Any>>

    /**
     * Shares its path with onSearch2. This version decodes each result as a whole AppLib, while
     * onSearch2 decodes the same payload as AppLib.App items.
     */
    @GET("api/v1/application/work_table/app_library/search")
    fun onSearch(@Query("searchParam") searchParam: String): Observable<BaseResponse<List<AppLib>>>

    /**
     * Takes no arguments and returns plain strings, which callers can feed back into onSearch as
     * the searchParam.
     */
    @GET("api/v1/application/work_table/app_library/query_search_param")
    fun onHotSearch(): Observable<BaseResponse<List<String>>>

    /**
     * The suspend methods from here on return the PublicResp wrapper directly. When a call fails
     * at the network level, or a non-2xx status arrives, Retrofit throws in the calling coroutine
     * instead of returning a value.
     */
    @GET("api/v1/publish/a/notice/index/query_notice_list")
    suspend fun getHomeNotice(): PublicResp<List<HomeNotice>>

    /**
     * The bannerNo query selects which banner set the server returns. Every item of the list
     * belongs to that one number.
     */
    @GET("api/v1/operator/business/banner/detail_by_no")
    suspend fun getBannerList(@Query("bannerNo") bannerNo: String): PublicResp<List<BannerData>>

    /**
     * Feeds the information recommendation section of the home screen. It takes no parameters, so
     * the result depends only on the request headers and session.
     */
    @GET("api/v1/publish/index/news/news_index_list")
    suspend fun getHomeInformationRecommend(): PublicResp<List<InformationRecommend>>

    /**
     * Unlike its neighbours, this call wraps a PreferredSolutionList object rather than a List, so
     * the list lives inside that entity.
     */
    @GET("api/v1/operator/index/optimal_scheme")
    suspend fun getHomePreferredSolution(): PublicResp<PreferredSolutionList>

    /**
     * Uses the same favorite_list path as onUsedApp, which returns the same List<AppLib> through
     * an Observable. This is the coroutine version of that call.
     */
    @GET("api/v1/application/work_table/app_library/favorite_list")
    suspend fun getHomeBusiness(): PublicResp<List<AppLib>>

    /**
     * The coroutine twin of getJumpAppLink, posting the same AppLinkParam to the same path.
     */
    @POST("api/v1/application/get_jump_link")
    suspend fun getHomeBusinessJumpLink(@Body param: AppLinkParam): PublicResp<AppLink>

    //首页待办数据统计
    @POST("api/v1/server-group/message/app/homePageCount")
    suspend fun getHomeTodoCount(@Body param: HomeTodoCountParam): PublicResp<HomeTodoCount>

    /**
     * Same endpoint as onSearch, but the converter maps each element to the nested AppLib.App
     * type. Choose by the shape the caller expects.
     */
    @GET("api/v1/application/work_table/app_library/search")
    fun onSearch2(@Query("searchParam") searchParam: String): Observable<BaseResponse<List<AppLib.App>>>

    @POST("api/v1/application/work_table/app_library/save_favorite_list")
    fun onSaveEditorApp(@Body param: @JvmSuppressWildcards List<UsedAppParam>): Observable<BaseResponse<Any>>

    /**
     * Posts MessageGroupParam and receives one entry per message type. The detail call below pages
     * through the messages of a selected type.
     */
    @POST("api/v1/server-group/message/app/messageGroup")
    fun getMessageTypeList(@Body param: MessageGroupParam): Observable<BaseResponse<List<MessageTypeListEntity>>>

    /**
     * Returns a single MessageDetailListEntity rather than a List, so any paging data travels
     * inside that entity.
     */
    @POST("api/v1/server-group/message/app/todoPageList")
    fun getMessageDetailList(@Body param: MessageDetailListParam): Observable<BaseResponse<MessageDetailListEntity>>

    /**
     * Marks finished items as read on the same server-group service as the message list calls.
     */
    @POST("api/v1/server-group/message/doneToRead")
    fun doneToRead(@Body param: DoneToReadParam): Observable<BaseResponse<Any>>

    /**
     * Runs on the im service prefix rather than server-group. It returns a list of MessageCount
     * entries for the keys given in MessageCountParam.
     */
    @POST("api/v1/im/im/a/query/message_unread_num")
    fun getMessageCount(@Body param: MessageCountParam): Observable<BaseResponse<List<MessageCount>>>

    /**
     * Every query argument is nullable, and Retrofit leaves out any query parameter whose value is
     * null. Passing null therefore drops that key from the URL instead of sending an empty value.
     */
    @GET("open/oauth2/business/v1/create_authorize_code")
    fun getAuthorizeCode(
        @Query("nonce") nonce: String?,
        @Query("curTime") curTime: Long?,
        @Query("signature") signature: String?,
        @Query("appKey") appKey: String?,
        @Query("redirectUri") redirectUri: String?,
    ): Observable<BaseResponse<String>>

    /**
     * The Observable counterpart of getHomeBusinessJumpLink, posting an identical body to an
     * identical path.
     */
    @POST("api/v1/application/get_jump_link")
    fun getJumpAppLink(@Body param: AppLinkParam): Observable<BaseResponse<AppLink>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * segment in the base URL, unlike the relative paths elsewhere. The default argument lets
     * Kotlin callers omit the body and still send a freshly built AppTodoCountParam.
     */
    @POST("/api/v1/server-group/message/pc/todoAppGroup")
    fun getAppTodoCount(@Body param: AppTodoCountParam = AppTodoCountParam()): Observable<BaseResponse<List<AppTodoCount>>>

    /**
     * Shares its path and body type with the suspend checkAppUpdate. Only the calling style
     * differs.
     */
    @POST("api/v1/common-app/version/checkUpdate")
    fun getAppUpdate(@Body param: CheckUpdateParam): Observable<BaseResponse<Version>>

    /**
     * The suspend twin of getAppUpdate, returning Version inside PublicResp.
     */
    @POST("api/v1/common-app/version/checkUpdate")
    suspend fun checkAppUpdate(@Body param: CheckUpdateParam): PublicResp<Version>

    /**
     * The Observable twin of getAuthCode. redirectUri defaults to an empty string. Retrofit drops
     * only null values, so the key is still appended with an empty value. curTime is a String here
     * but a Long? in getAuthorizeCode.
     */
    @GET("api/v1/oauth2-auth/oauth/create_authorize_code/v2")
    fun getAuthCode1(
        @Query("appKey") appKey: String,
        @Query("nonce") nonce: String,
        @Query("curTime") curTime: String,
        @Query("signature") signature: String,
        @Query("redirectUri") redirectUri: String = ""
    ): Observable<BaseResponse<String>>

    /**
     * Same v2 endpoint and defaults as getAuthCode1, for coroutine callers.
     */
    @GET("api/v1/oauth2-auth/oauth/create_authorize_code/v2")
    suspend fun getAuthCode(
        @Query("appKey") appKey: String,
        @Query("nonce") nonce: String,
        @Query("curTime") curTime: String,
        @Query("signature") signature: String,
        @Query("redirectUri") redirectUri: String = ""
    ): PublicResp<String>


    /**
     * The first of three calls in the password change flow, which requests the SMS code. The
     * interface does not link the three calls, so their order is up to the caller.
     */
    @POST("api/v1/auth/auth/change_password_message_code")
    suspend fun getModifyPwdSmsCode(@Body param: SmsCodeParam): PublicResp<Any>

    /**
     * Checks the SMS code with the same CheckParam type that the registration and reset checks
     * use.
     */
    @POST("api/v1/auth/auth/verify_change_password_message_code")
    suspend fun verifyModifyPwdSmsCode(@Body param: CheckParam): PublicResp<Any>

    /**
     * Submits the new password in ModifyPwdParam. The server decides whether a verified code is
     * required; nothing here enforces it.
     */
    @POST("api/v1/auth/auth/change_password")
    suspend fun modifyPwd(@Body param: ModifyPwdParam): PublicResp<Any>

    @GET
    @Headers("Content-type:application/json;charset=UTF-8")
    fun getProject(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("keyWord") keyWord: String,
        ): Observable<BaseResponse<List<MyProjectEnt>>>


    /**
     * Built like getProject: the full URL and token come from the caller. The chosen project id
     * travels as the busProjectId query parameter.
     */
    @GET
    @Headers("Content-type:application/json;charset=UTF-8")
    fun switchProject(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("busProjectId") busProjectId: String,
    ): Observable<BaseResponse<Any>>

    /**
     * Sits under api/pay rather than api/v1 like the other order endpoints. It returns the
     * available channels as a list of PayMode.
     */
    @POST("api/pay/pay/queryPayChannel")
    fun queryPayMode(@Body param: PayModeParam): Observable<BaseResponse<List<PayMode>>>

    /**
     * Fetches order details for the cashier screen from the parameters in OrderInfoParam.
     */
    @POST("api/v1/order/common/cashierDesk/queryPayOrderInfo")
    fun getOrderInfo(@Body param: OrderInfoParam): Observable<BaseResponse<OrderInfo>>

    /**
     * Asks the server to place a unified pay order. It returns PayInfo, which callers hand to the
     * payment step.
     */
    @POST("api/v1/order/common/pay/unifiedPayOrder")
    fun getPayInfo(@Body param: PayInfoParam): Observable<BaseResponse<PayInfo>>

    /**
     * 产品添加
     * @param appUuid 应用uuid
     */
    @GET("api/v1/application/install_app/scan_app_qr_code")
    fun scanAddApp(@Query("appUuid") appUuid: String?): Observable<BaseResponse<Any>>


    /**
     * 获取公钥
     */
    @GET("api/v1/auth/auth/public_key")
    fun getPublicKey(): Observable<BaseResponse<String>>

    /**
     * Same endpoint as getPublicKey, for coroutine callers. Both return the key as a plain String
     * inside their wrapper.
     */
    @GET("api/v1/auth/auth/public_key")
    suspend fun getRsaPublicKey(): PublicResp<String>



    /**
     * Returns the area tree in one response, with no paging or parent argument, so callers receive
     * the whole hierarchy at once.
     */
    @GET("api/v1/auth/sysconfig/get_system_area")
    fun getAreaTree(): Observable<BaseResponse<List<AreaTree>>>

    @Streaming
    @GET
    fun downLoadFile(@Url fileUrl: String): Observable<ResponseBody>

    /**
     * Returns an AccountCancelBean describing whether cancellation can go ahead. The interface
     * does not enforce calling it before accountCancelSubmit.
     */
    @GET("api/v1/auth/account_cancel/submit_check")
    suspend fun accountCancelCheck(): PublicResp<AccountCancelBean>

    /**
     * Submits the account cancellation with no parameters, so the server identifies the account
     * from the session.
     */
    @GET("api/v1/auth/account_cancel/submit")
    suspend fun accountCancelSubmit(): PublicResp<Any>

    @HTTP(method = "DELETE", path = "api/v1/auth/auth/logout", hasBody = true)
    fun logout(
        @Query("deviceImei") deviceImei: String,
        @Query("registrationId") registrationId: String,
        @Query("appCode") appCode: String,
        @Query("systemCode") systemCode: String,
    ): Observable<BaseResponse<Any>>

    /**
     * The coroutine twin of logout, with the same method, path and four query parameters.
     */
    @HTTP(method = "DELETE", path = "api/v1/auth/auth/logout", hasBody = true)
    suspend fun loginOut(
        @Query("deviceImei") deviceImei: String,
        @Query("registrationId") registrationId: String,
        @Query("appCode") appCode: String,
        @Query("systemCode") systemCode: String,
    ): PublicResp<Any>


    /**
     * 查询天气信息
     */
    @GET("https://devapi.qweather.com/v7/weather/now")
    suspend fun getLocateNowWeather(
        @Query("location") location: String,
        @Query("key") key: String = "YOUR_QWEATHER_API_KEY"
    ): WeatherInfo

    /**
     * 文件上传
     * @param description 描述
     * @param file 文件
     */
    @Multipart
    @POST("api/v1/file_manage/file/upload")
    fun uploadFile(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<ResponseBody>

    /**
     * A GET variant of the second-level industry lookup on the operator service. It takes id and
     * classifyName in the query, whereas getLevel2Classify posts IndustryLevel2Param.
     */
    @GET("api/v1/operator/center/get_industry_secondary_classifys")
    fun getLevel2Classify2(
        @Query("id") id: String,
        @Query("classifyName") classifyName: String,
    ): Observable<BaseResponse<List<IndustryLevel2>>>


    /**
     *  获取插件内部接口获取令牌的新校验码
     */
    @GET("api/datasync/auth/getSignature/{businessCode}")
    fun getSignature1(@Path("businessCode") businessCode: String): Observable<BaseResponse<PluginSignature>>

    @GET("api/datasync/auth/getSignature/{businessCode}")
    suspend fun getSignature(@Path("businessCode") businessCode: String): PublicResp<PluginSignature>

    /**
     * 插件数据服务接口公共方法(插件内部接口获取鉴权码) 用于插件接口交互令牌
     */
    @GET("api/datasync/auth/getAppToken")
    fun getPluginToken1(
        @Query("code") authCode: String,
        @Query("businessCode") businessCode: String,
        @Query("systemType") systemType: Int = 2
    ): Observable<BaseResponse<PluginToken>>

    /**
     * The Kotlin parameter authCode is sent under the query name code, so renaming the parameter
     * does not change the request. systemType is sent as 2 unless the caller supplies another
     * value.
     */
    @GET("api/datasync/auth/getAppToken")
    suspend fun getPluginToken(
        @Query("code") authCode: String,
        @Query("businessCode") businessCode: String,
        @Query("systemType") systemType: Int = 2
    ): PublicResp<PluginToken>

    /**
     * 插件是否更新
     */
    @POST("api/v1/common-app/app/application/checkUpdate")
    fun checkPluginsUpdate(
        @Body param: PluginCheckParam
    ): Observable<BaseResponse<PluginCheckInfo>>

}
