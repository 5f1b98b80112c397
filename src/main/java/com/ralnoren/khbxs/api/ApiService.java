/*
 * Declares a backend's REST endpoints for accounts, conferences, contacts, groups, live streams,
 * devices, plans and payments as a Retrofit service interface with no code of its own. Retrofit
 * turns each annotated method into one request. A token argument becomes the User-Token header,
 * @Field arguments become a form-encoded body, @Query arguments become the query string, and @Path
 * arguments fill the braces in the path. Each method returns an rx Observable that emits the
 * converted response bean, or a raw ResponseBody for the streamed .ini download. The interface
 * holds no state, so any order between calls is up to callers and the server.
 */
package com.ralnoren.khbxs.api;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.adaptation.GetAdapBean;
import com.ralnoren.khbxs.bean.common.CidBean;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.ConfListBean;
import com.ralnoren.khbxs.bean.common.DefaultConfConfigBean;
import com.ralnoren.khbxs.bean.common.ImageBean;
import com.ralnoren.khbxs.bean.common.KefuBean;
import com.ralnoren.khbxs.bean.common.ListBean;
import com.ralnoren.khbxs.bean.common.LiveBean;
import com.ralnoren.khbxs.bean.common.LoginDataBean;
import com.ralnoren.khbxs.bean.common.PictureList;
import com.ralnoren.khbxs.bean.common.ServerListBean;
import com.ralnoren.khbxs.bean.common.TokenBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.bean.contact.DepartmentCreateBean;
import com.ralnoren.khbxs.bean.contact.H323DeviceBean;
import com.ralnoren.khbxs.bean.contact.ItemListBean;
import com.ralnoren.khbxs.bean.contact.ListUserBean;
import com.ralnoren.khbxs.bean.contact.LocalContactListBean;
import com.ralnoren.khbxs.bean.contact.OrganizationalStructureBean;
import com.ralnoren.khbxs.bean.contact.TitleListBean;
import com.ralnoren.khbxs.bean.find.FeaturedBannerBean;
import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;
import com.ralnoren.khbxs.bean.find.GetAdListBean;
import com.ralnoren.khbxs.bean.group.ConfGroupListBean;
import com.ralnoren.khbxs.bean.group.ConfGroupListUserBean;
import com.ralnoren.khbxs.bean.live.LiveDetailsBean;
import com.ralnoren.khbxs.bean.live.LiveListBean;
import com.ralnoren.khbxs.bean.pay.BasePlanListDetail;
import com.ralnoren.khbxs.bean.pay.OrderListBean;
import com.ralnoren.khbxs.bean.pay.PayBackInfoBean;
import com.ralnoren.khbxs.bean.pay.PayInfoBean;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.bean.pay.PlanOrderDetail;
import com.ralnoren.khbxs.bean.pay.PrePayInfo;
import com.ralnoren.khbxs.bean.pay.VipPayBackInfo;
import com.ralnoren.khbxs.ui.home.bean.IsJoinMeeting;
import com.ralnoren.khbxs.ui.home.bean.SubmitResultBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

public interface ApiService {

    //账户API

    /**
     * 通过静态密钥 用户登陆
     *
     * @param kind     类型
     * @param email    邮箱
     * @param mobile   手机号
     * @param password 密码
     * @param oemId    oemId
     * @return LoginDataBean
     */
    @POST("/api/account/login2/static/")
    @FormUrlEncoded
    Observable<LoginDataBean> login(@Field("kind") int kind,
                                    @Field("email") String email,
                                    @Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("OEM_ID") String oemId);

    /**
     * 通过手机验证码登陆
     *
     * @param kind     类型
     * @param email    邮箱
     * @param mobile   手机号
     * @param password 验证码
     * @return TokenBean
     */
    @POST("/api/account/login2/static/")
    @FormUrlEncoded
    Observable<TokenBean> loginByValidation(@Field("kind") int kind,
                                            @Field("email") String email,
                                            @Field("mobile") String mobile,
                                            @Field("password") String password);

    /**
     * 退出登陆
     *
     * @return BaseBean
     */
    @POST("/api/account/logout2/")
    Observable<BaseBean> logout(@Header("User-Token") String token);


    /**
     * 获取验证码
     *
     * @return BaseBean
     */
    @POST("/api/account/validate/mobile/")
    @FormUrlEncoded
    Observable<BaseBean> sendValidate(@Field("mobile") String mobile, @Field("sign") String sign, @Field("lable") String lable);

    /**
     * 注册
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/account/register/")
    Observable<BaseBean> register(@Field("kind") int kind,
                                  @Field("email") String email,
                                  @Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("validation") String validation,
                                  @Field("source") int source,
                                  @Field("OEM_ID") String OEMid);

    /**
     * 找回密码
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/account/recover/")
    Observable<BaseBean> recoverPassword(@Field("kind") int kind,
                                         @Field("email") String email,
                                         @Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("validation") String validation,
                                         @Field("OEM_ID") String OEMid);

    /**
     * 绑定邮箱
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/account/security/email/")
    Observable<BaseBean> setEmail(@Header("User-Token") String token, @Field("email") String email);

    /**
     * 修改密码
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/account/security/password/")
    Observable<BaseBean> setPassword(
            @Header("User-Token") String token,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword);

    /**
     * 获取用户信息
     *
     * @return UserInfoBean
     */
    @GET("/api/account/self/")
    Observable<UserInfoBean> getUserInfo(@Header("User-Token") String token);


    /**
     * 编辑用户信息
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/account/update/")
    Observable<BaseBean> setUserInfo(@Header("User-Token") String token,
                                     @Field("nickname") String nickname,
                                     @Field("qq") String qq,
                                     @Field("address") String address,
                                     @Field("website") String website,
                                     @Field("position") String position);

    /**
     * 修改公司名称
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/account/update/company_name/")
    Observable<BaseBean> updateCompanyName(@Header("User-Token") String token,
                                           @Field("company_name") String companyName);

    /**
     * 新增账号
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/user/create/")
    Observable<BaseBean> addMember(@Header("User-Token") String token,
                                   @Field("kind") int kind,
                                   @Field("nickname") String nickname,
                                   @Field("mobile") String phoneNumber,
                                   @Field("password") String password,
                                   @Field("OEM_ID") String OEM_ID);


    /**
     * 上传用户头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/api/account/face/edit/")
    Observable<ImageBean> upLoadImgs(@Header("User-Token") String token, @Part MultipartBody.Part file);

    /**
     * 获取已创建的会议列表
     *
     * @return
     */
    @GET("/api/conf/{local}/")
    Observable<ConfListBean> getConfList(@Header("User-Token") String token,
                                         @Path("local") String local,
                                         @Query("start") int start,
                                         @Query("limit") int limit,
                                         @Query("status") int status, @Query("sign") String sign);

    /**
     * 获取视频服务器列表
     *
     * @return
     */
    @GET("/api/address/video/")
    Observable<ServerListBean> getVideoServerList();

    /**
     * 获取服务器列表
     *
     * @param token
     * @return ServerListBean
     */
    @GET("/api/address/list/")
    Observable<ServerListBean> getServerList(@Header("User-Token") String token);

    /**
     * 创建会议
     *
     * @param token
     * @param name
     * @param startTime
     * @param stopTime
     * @param normalPassword
     * @param mainPassword
     * @param hostVideo
     * @param memberVideo
     * @param beforeHost
     * @param userOnly
     * @param publicConf
     * @param liveConf
     * @param bannerContent
     * @param bannerColor
     * @param bannerSize
     * @param bannerBackground
     * @param repeat
     * @param maxMember
     * @param clearPassword
     * @param detail
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("/api/conf/create/")
    Observable<CidBean> createConfInfo(
            @Header("User-Token") String token,
            @Field("name") String name,
            @Field("start_time") String startTime,
            @Field("stop_time") String stopTime,
            @Field("normal_password") String normalPassword,
            @Field("main_password") String mainPassword,
            @Field("host_video") String hostVideo,
            @Field("member_video") String memberVideo,
            @Field("before_host") String beforeHost,
            @Field("user_only") String userOnly,
            @Field("public_conf") String publicConf,
            @Field("live_conf") String liveConf,
            @Field("banner_content") String bannerContent,
            @Field("banner_color") String bannerColor,
            @Field("banner_size") String bannerSize,
            @Field("banner_background") String bannerBackground,
            @Field("repeat") int repeat,
            @Field("max_member") int maxMember,
            @Field("clear_password") int clearPassword,
            @Field("detail") String detail,
            @Field("sign") String sign);

    /**
     * 获取会议信息
     *
     * @param cid
     * @param token
     * @return
     */
    @GET("/api/conf/{cid}/detail/")
    Observable<ConfBean> getConfInfo(@Header("User-Token") String token,
                                     @Path("cid") String cid);

    /**
     * 编辑会议
     *
     * @param token
     * @param cid
     * @param name
     * @param startTime
     * @param stopTime
     * @param normalPassword
     * @param mainPassword
     * @param hostVideo
     * @param memberVideo
     * @param beforeHost
     * @param userOnly
     * @param publicConf
     * @param liveConf
     * @param bannerContent
     * @param bannerColor
     * @param bannerSize
     * @param bannerBackground
     * @param repeat
     * @param clearPassword
     * @param detail
     * @return
     */
    @FormUrlEncoded
    @POST("/api/conf/{cid}/edit/")
    Observable<BaseBean> editConfInfo(
            @Header("User-Token") String token,
            @Path("cid") String cid,
            @Field("name") String name,
            @Field("start_time") String startTime,
            @Field("stop_time") String stopTime,
            @Field("normal_password") String normalPassword,
            @Field("main_password") String mainPassword,
            @Field("host_video") String hostVideo,
            @Field("member_video") String memberVideo,
            @Field("before_host") String beforeHost,
            @Field("user_only") String userOnly,
            @Field("public_conf") String publicConf,
            @Field("live_conf") String liveConf,
            @Field("banner_content") String bannerContent,
            @Field("banner_color") String bannerColor,
            @Field("banner_size") String bannerSize,
            @Field("banner_background") String bannerBackground,
            @Field("repeat") int repeat,
            @Field("clear_password") int clearPassword,
            @Field("detail") String detail);

    /**
     * 删除会议
     *
     * @param cid
     * @return
     */
    @DELETE("/api/conf/{cid}/delete/")
    Observable<BaseBean> deleteConf(@Header("User-Token") String token,
                                    @Path("cid") String cid);

    /**
     * 获取通讯录列表(本地通讯录)
     *
     * @param token
     * @return
     */
    @GET("api/addressbook/list/")
    Observable<LocalContactListBean> getLocalContact(@Header("User-Token") String token);

    /**
     * 更新通讯录列表
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("api/addressbook/update/")
    Observable<BaseBean> updateLocalContact(@Header("User-Token") String token,
                                            @Field("arr") String arr);

    /**
     * 获取联系人列表
     *
     * @param token
     * @param start
     * @param limit
     * @return
     */
    @GET("/api/contractor/list/")
    Observable<ListUserBean> getContactList(
            @Header("User-Token") String token,
            @Query("start") int start,
            @Query("limit") int limit);

    /**
     * 增加联系人
     *
     * @param token
     * @param kind
     * @param mobile
     * @param email
     * @param uid
     * @param OEM_ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/contractor/add/")
    Observable<BaseBean> addContact(@Header("User-Token") String token,
                                    @Field("kind") String kind,
                                    @Field("mobile") String mobile,
                                    @Field("email") String email,
                                    @Field("uid") String uid,
                                    @Field("OEM_ID") String OEM_ID
    );

    /**
     * 删除联系人
     *
     * @param token
     * @param kind
     * @param mobile
     * @param email
     * @param uid
     * @param OEM_ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/contractor/delete/")
    Observable<BaseBean> deleteContact(@Header("User-Token") String token,
                                       @Field("kind") String kind,
                                       @Field("mobile") String mobile,
                                       @Field("email") String email,
                                       @Field("uid") String uid,
                                       @Field("OEM_ID") String OEM_ID
    );

    /**
     * 获取部门列表
     *
     * @param token
     * @param start
     * @param limit
     * @param detail
     * @return
     */
    @GET("/api/department/list/")
    Observable<TitleListBean> getDepartmentList(
            @Header("User-Token") String token,
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("detail") int detail);

    /**
     * 创建部门
     *
     * @param token
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("/api/department/create/")
    Observable<DepartmentCreateBean> createDepartment(
            @Header("User-Token") String token,
            @Field("name") String name);

    /**
     * 获取部门人员列表
     *
     * @param token
     * @return
     */
    @GET("/api/user/list/")
    Observable<ListUserBean> getDepartmentAllUser(@Header("User-Token") String token);

    /**
     * 获取私人成员和部门列表用于分享
     *
     * @param token
     * @return
     */
    @GET("/api/contractor/all/")
    Observable<ListUserBean> getPrivateAndDepartmentList(@Header("User-Token") String token);


    /**
     * 获取账户绑定信息
     *
     * @return ConfBean
     */
    @GET("api/account/conf/info/")
    Observable<ConfBean> getSelfConfInfo(@Header("User-Token") String token);

    /**
     * 修改账户绑定信息
     *
     * @return ConfBean
     */
    @FormUrlEncoded
    @POST("api/account/conf/edit/")
    Observable<ConfBean> editSelfConfInfo(
            @Header("User-Token") String token,
            @Field("name") String name,
            @Field("normal_password") String normalPassword,
            @Field("main_password") String mainPassword,
            @Field("host_video") String hostVideo,
            @Field("member_video") String memberVideo,
            @Field("before_host") String beforeHost,
            @Field("user_only") String userOnly,
            @Field("public_conf") String publicConf,
            @Field("live_conf") String liveConf,
            @Field("clear_password") int clearPassword);

    /**
     * 个人客服获取接口
     *
     * @return KefuBean
     */
    @GET("/api/conf/self/conf")
    Observable<KefuBean> getSelfKefuInfo(
            @Header("User-Token") String token, @Query("sign") String sign);

    /**
     * 查询会议个人设置
     *
     * @return DefaultConfConfigBean
     */
    @GET("/api/account/conf/option/get/")
    Observable<DefaultConfConfigBean> getDefaultConfConfig(@Header("User-Token") String token);

    /**
     * 修改会议个人设置
     *
     * @return BaseBean
     */
    @FormUrlEncoded
    @POST("/api/account/conf/option/edit/")
    Observable<BaseBean> editDefaultConfConfig(@Header("User-Token") String token,
                                               @Field("audio_auto_link") String audioAutoLink,
                                               @Field("auto_silence") String autoSilence,
                                               @Field("auto_camera_on") String autoCameraOn,
                                               @Field("show_conf_duration") String show_conf_duration,
                                               @Field("beauty_camera") String beautyCamera);


    /**
     * 获取首页轮播图片
     *
     * @return PictureList
     */
    @GET("api/carousel/首页/carousel/list/")
    Observable<PictureList> getConfPictureList(@Header("User-Token") String token);

    /**
     * 获取种子服务器列表
     *
     * @param token
     * @return ServerListBean
     */
    @GET("/api/address/seeding/")
    Observable<ServerListBean> getSeddingServerList(@Header("User-Token") String token);

    /**
     * 获取广告轮播列表
     *
     * @param token
     * @return GetAdListBean
     */
    @GET("api/advertise/search/")
    Observable<GetAdListBean> getAdList(@Header("User-Token") String token);

    //群组

    /**
     * 获取群组列表（未加入的）
     *
     * @param token
     * @return
     */
    @GET("/api/group/available/")
    Observable<ConfGroupListBean> getConfGroupListUnjoined(@Header("User-Token") String token,
                                                           @Query("start") int start,
                                                           @Query("limit") int limit
    );

    /**
     * 获取群组列表（包括创建和加入的）
     *
     * @param token
     * @return
     */
    @GET("/api/group/joint/")
    Observable<ConfGroupListBean> getConfGroupListJoined(@Header("User-Token") String token,
                                                         @Query("start") int start,
                                                         @Query("limit") int limit,
                                                         @Query("kind") int kind
    );

    /*
     * 获取群组列表
     *
     * @param token
     * @return
     */
    @GET("/api/group/joint/")
    Observable<ConfGroupListBean> getConfGroupList(@Header("User-Token") String token,
                                                   @Query("start") int start,
                                                   @Query("limit") int limit
    );

    /**
     * 加入群组
     *
     * @param token
     * @return
     */
    @POST("/api/group/{gid}/member/join/")
    Observable<BaseBean> joinConfgroup(@Header("User-Token") String token,
                                       @Path("gid") long gid
    );

    /**
     * 退出群组
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/quit/")
    Observable<BaseBean> quitConfgroup(@Header("User-Token") String token,
                                       @Path("gid") long gid,
                                       @Field("uid") String uid
    );

    /**
     * 创建群组
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/group/create/")
    Observable<BaseBean> createConfgroup(@Header("User-Token") String token,
                                         @Field("name") String name,
                                         @Field("kind") String kind,
                                         @Field("members") String members
    );

    /**
     * 编辑群名称
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/edit/")
    Observable<BaseBean> editConfgroup(@Header("User-Token") String token,
                                       @Path("gid") long gid,
                                       @Field("name") String name
    );

    /**
     * 删除群组
     *
     * @param token
     * @return
     */
    @DELETE("/api/group/{gid}/delete/")
    Observable<BaseBean> deleteConfgroup(@Header("User-Token") String token,
                                         @Path("gid") long gid
    );

    /**
     * 从群组中删除人员
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/remove/")
    Observable<BaseBean> removeFromConfgroup(@Header("User-Token") String token,
                                             @Path("gid") long gid,
                                             @Field("dels") String dels
    );

    /**
     * 向群组中添加人员
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/append/")
    Observable<BaseBean> appendFromConfgroup(@Header("User-Token") String token,
                                             @Path("gid") long gid,
                                             @Field("adds") String adds
    );

    /**
     * 获取群用户列表
     *
     * @param token
     * @return
     */
    @GET("/api/group/{gid}/member/list/")
    Observable<ConfGroupListUserBean> getConfGroupUserList(@Header("User-Token") String token,
                                                           @Path("gid") long gid
    );

    @FormUrlEncoded
    @POST("api/admin/contact/submit/")
    Observable<SubmitResultBean> submitInfo(@Header("User-Token") String token,
                                            @Field("name") String name,
                                            @Field("email") String email,
                                            @Field("mobile") String mobile,
                                            @Field("company") String company,
                                            @Field("kind") int kind,
                                            @Field("demand") String demand
    );

    /**
     * Pages through group concerns using the start and limit query values. Both are ints, so both
     * always appear in the URL: start 20 with limit 10 yields "?start=20&limit=10" in that order.
     * The reply shares the ItemListBean type with getContractorConcernList, so a change to that
     * bean affects both lists.
     */
    @GET("/api/group/concern/list/")
    Observable<ItemListBean> getGroupConcernList(@Header("User-Token") String token,
                                                 @Query("start") int start, @Query("limit") int limit);

    /**
     * Adds a contact concern using the kind, mobile and OEM_ID form fields. Unlike addContact, it
     * posts no email or uid. The reply is typed only as BaseBean, so no concern list is mapped
     * from it; getContractorConcernList is the call that returns that list.
     */
    @FormUrlEncoded
    @POST("/api/contractor/concern/add/")
    Observable<BaseBean> addContractorConcern(@Header("User-Token") String token,
                                              @Field("kind") int kind,
                                              @Field("mobile") String mobile,
                                              @Field("OEM_ID") String OEM_ID
    );

    /**
     * Sends the same kind, mobile and OEM_ID form keys as addContractorConcern, and only the path
     * differs. Any change to how a contact is identified in these two requests therefore has to be
     * made in both methods.
     */
    @FormUrlEncoded
    @POST("/api/contractor/concern/remove/")
    Observable<BaseBean> removeContractorConcern(@Header("User-Token") String token,
                                                 @Field("kind") int kind,
                                                 @Field("mobile") String mobile,
                                                 @Field("OEM_ID") String OEM_ID
    );

    @POST("/api/group/{gid}/concern/add/")
    Observable<BaseBean> addGroupConcern(@Header("User-Token") String token,
                                         @Path("gid") String gid);

    /**
     * Contractor counterpart of getGroupConcernList, with the same start and limit paging and the
     * same ItemListBean result but a different path. Both values are ints and always sent, so
     * paging cannot be left out of this call. For the first ten entries a caller passes start 0
     * and limit 10.
     */
    @GET("/api/contractor/concern/list/")
    Observable<ItemListBean> getContractorConcernList(@Header("User-Token") String token,
                                                      @Query("start") int start, @Query("limit") int limit);

    /**
     * Counterpart of addGroupConcern with the same shape: an empty POST body, a String gid in the
     * path and a BaseBean reply. Retrofit does not allow null path values, so a null gid makes it
     * throw IllegalArgumentException. That error appears when the request is built, before
     * anything is sent to the server.
     */
    @POST("/api/group/{gid}/concern/remove/")
    Observable<BaseBean> removeGroupConcern(@Header("User-Token") String token,
                                            @Path("gid") String gid);

    /**
     * Edits the caller's own live room. It posts only name, normal_password and main_password,
     * with live_id substituted into the path. It hits the same "live/{id}/edit/" route shape as
     * editLive, but this path is host-absolute while editLive's is relative to the base URL. Its
     * reply maps to LiveBean rather than LiveDetailsBean. Null password arguments are left out of
     * the body rather than sent as empty strings.
     */
    @FormUrlEncoded
    @POST("/api/live/{live_id}/edit/")
    Observable<LiveBean> editSelfLiveInfo(@Header("User-Token") String token,
                                          @Path("live_id") String liveID,
                                          @Field("name") String name,
                                          @Field("normal_password") String normalPassword,
                                          @Field("main_password") String mainPassword
    );

    /**
     * Fetches the account's live settings as a LiveBean, the same type editSelfLiveInfo returns,
     * so both replies share one model. No live id is passed, only the token header. The relative
     * path resolves under the base URL.
     */
    @GET("api/account/live/info/")
    Observable<LiveBean> getSelfLiveInfo(@Header("User-Token") String token);

    /**
     * Returns the device list as ListBean<H323DeviceBean>. Retrofit reads the method's generic
     * return type, so the converter receives the full parameterized type and can build
     * H323DeviceBean items. Dropping the type argument would leave the converter without an
     * element type for the list.
     */
    @GET("api/device/list/")
    Observable<ListBean<H323DeviceBean>> getH323DeviceList(@Header("User-Token") String token);

    /**
     * Registers a device using the device_name and ip form fields. The ip travels as plain text
     * and nothing here checks its format, so an empty or malformed address reaches the server as
     * given. The reply holds no device object; getH323DeviceList is the call that returns the
     * stored list.
     */
    @FormUrlEncoded
    @POST("api/device/add/")
    Observable<BaseBean> addH323Device(@Header("User-Token") String token,
                                       @Field("device_name") String device_name,
                                       @Field("ip") String ip
    );

    /**
     * Fetches a test live list. This method and getAllLiveList both map to LiveListBean and take
     * only the token, differing just by path. getLiveList, by contrast, adds local, start, limit
     * and status.
     */
    @GET("api/live/testlist/")
    Observable<LiveListBean> gettestLiveList(@Header("User-Token") String token);

    /**
     * Fetches the full live list in one response with no start, limit or status values, so its
     * size is bounded only by what the server returns. Because the path is relative, it resolves
     * under the base URL's path.
     */
    @GET("api/live/alllist/")
    Observable<LiveListBean> getAllLiveList(@Header("User-Token") String token);

    /**
     * Reads the same department route as getDepartmentList, but relative to the base URL and with
     * no start, limit or detail query, and maps the reply into OrganizationalStructureBean. When
     * the base URL has no path of its own, the two resolve to the same address. A base URL such as
     * one ending in "/x/" would send this one to "/x/api/department/list/" instead.
     */
    @GET("api/department/list/")
    Observable<OrganizationalStructureBean> getOrganizationalStructureList(@Header
                                                                                   ("User-Token") String token);

    /**
     * Fetches plan offers with a sign query next to the token, and maps the reply to PlanListBean.
     * Sign is a plain String argument that nothing in this interface computes, so the caller has
     * to supply it ready-made.
     */
    @GET("/api/payplan/info/")
    Observable<PlanListBean> getPlanList(@Header
                                                 ("User-Token") String token, @Query("sign") String sign);

    /**
     * Claims a free plan by posting its serial and a sign as form fields. The annotation is split
     * across two lines but still names the User-Token header. The path is relative, unlike
     * getPlanList's host-absolute "/api/payplan/info/".
     */
    @FormUrlEncoded
    @POST("api/payplan/pay_free_plan/")
    Observable<BaseBean> buyFreePlan(@Header
                                             ("User-Token") String token,
                                     @Field("serial") String serial,
                                     @Field("sign") String sign);

    /**
     * 验证手机号
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/api/account/available/mobile/")
    Observable<TokenBean> availableMobile(@Field("mobile") String mobile,
                                          @Field("sign") String sign,
                                          @Field("OEM_ID") String OEM_ID);

    /**
     * 确认手机号
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/api/account/confirm/mobile/")
    Observable<TokenBean> confirmMobile(@Field("mobile") String mobile,
                                        @Field("validation") String validation,
                                        @Field("sign") String sign);

    /**
     * 管理员助理列表接口
     *
     * @param token
     * @param identity
     * @return
     */
    @FormUrlEncoded
    @POST("api/identity/user/list/")
    Observable<ListUserBean> getAdministrativeAssistantList(
            @Header("User-Token") String token,
            @Field("identity") String identity);

    /**
     * 获取订单列表
     */
    @GET("/api/payplan/myplan/")
    Observable<OrderListBean> getOrderList(@Header("User-Token") String token);

    /**
     * 获取当前方案类型
     */
    @GET("/api/payplan/myplan/info/")
    Observable<OrderListBean> getCurrentOrder(@Header("User-Token") String token, @Query("sign") String sign);

    /**
     * 获取章独立详情列表
     */
    @GET("api/planning/list/detail/")
    Observable<BasePlanListDetail> getPlanningListDetail(@Header("User-Token") String token);

    /**
     * 获取章独立详情订单详情
     *
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("api/planning/confirmOrder/detail/")
    Observable<PlanOrderDetail> getPlanningOrderDetail(@Header("User-Token") String token, @Field("type") String type);

    /**
     * 获取微信支付信息
     */
    @FormUrlEncoded
    @POST("api/wechatpay/wechart/APP/Pay/?")
    Observable<PayInfoBean> getWeChatPayInfo(@Header("User-Token") String token,
                                             @Field("goods_list") String goods_list,
                                             @Field("sign") String sign,
                                             @Query("pay_type") String pay_type);

    @GET("update/shellversion.ini")
    @Streaming
    Observable<ResponseBody> getCheckVersion(@Header("User-Token") String token);

    /**
     * First of two getPayBackInfo overloads: this GET takes only the token and maps to
     * VipPayBackInfo. Java picks the overload by argument count, and Retrofit builds each one from
     * its own annotations. The two therefore share a name but not a route, HTTP method or reply
     * type.
     */
    @GET("api/wechatpay/GetPayInfo/")
    Observable<VipPayBackInfo> getPayBackInfo(@Header
                                                      ("User-Token") String token);

    /**
     * Second getPayBackInfo overload, selected by passing a second String. It form-posts
     * out_trade_no to the confirm route and returns PayBackInfoBean. The key out_trade_no is
     * exactly what the server receives, so renaming it changes the request.
     */
    @FormUrlEncoded
    @POST("api/wechatpay/wechat/Pay/confirm/")
    Observable<PayBackInfoBean> getPayBackInfo(@Header
                                                       ("User-Token") String token, @Field("out_trade_no") String out_trade_no);

    /**
     * Requests a prepay record on the Alipay route by posting body, detail, total_fee and
     * product_id. Both numbers are ints, so they are always sent as decimal text; for example
     * total_fee 100 becomes "total_fee=100". The unit of the amount is not fixed by this code.
     * Returns PrePayInfo, the same type as the WeChat overload below.
     */
    @FormUrlEncoded
    @POST("api/alipay/CeratePay/")
    Observable<PrePayInfo> getAlipayInfo(@Header
                                                 ("User-Token") String token,
                                         @Field("body") String body,
                                         @Field("detail") String detail,
                                         @Field("total_fee") int total_fee,
                                         @Field("product_id") int product_id
    );

    /**
     * Overload of getWeChatPayInfo with the same four fields and PrePayInfo reply as
     * getAlipayInfo, but a different route. The other getWeChatPayInfo takes four Strings, ending
     * in a pay_type query, and returns PayInfoBean. Java chooses by argument list, so five
     * arguments ending in two ints select this one.
     */
    @FormUrlEncoded
    @POST("api/wechatpay/cientCeratePay/")
    Observable<PrePayInfo> getWeChatPayInfo(@Header
                                                    ("User-Token") String token,
                                            @Field("body") String body,
                                            @Field("detail") String detail,
                                            @Field("total_fee") int total_fee,
                                            @Field("product_id") int product_id
    );

    /**
     * Sends the type and sign query values with the token and maps the reply to IsJoinMeeting.
     * Retrofit drops null query values from the URL, so passing null for type yields a request
     * carrying only sign.
     */
    @GET("api/payplan/LoginConfCount/")
    Observable<IsJoinMeeting> getIsJoinMeeting(@Header
                                                       ("User-Token") String token, @Query("type") String type, @Query("sign") String sign);

    /**
     * Posts device and app descriptors as form fields: platform, platform version, device name,
     * model, serial number, app name, app version and publisher. The reply maps to GetAdapBean.
     * The keys mix casing, such as DeviceName beside platformVersion, and are sent exactly as
     * written, so changing their case changes the keys the server receives.
     */
    @FormUrlEncoded
    @POST("api/facilty/info/")
    Observable<GetAdapBean> getAdap(@Header("User-Token") String token,
                                    @Field("platform") String platform,
                                    @Field("platformVersion") String platformVersion,
                                    @Field("DeviceName") String DeviceName,
                                    @Field("DeviceModel") String DeviceModel,
                                    @Field("DeviceSerialNum") String DeviceSerialNum,
                                    @Field("AppName") String AppName,
                                    @Field("AppVersion") String AppVersion,
                                    @Field("publisher") String publisher);

    /**
     * Fetches the carousel list under the discover path segment as a PictureList.
     * getConfPictureList and getFindViewList return the same type, so all three replies share one
     * model.
     */
    @GET("api/carousel/discover/carousel/list/")
    Observable<PictureList> getFindPictureList(@Header("User-Token") String token);

    /**
     * Same shape as getFindPictureList but with the DiscoverList segment. Only the path tells the
     * two apart, so swapping the path strings would swap which list each caller receives.
     */
    @GET("api/carousel/DiscoverList/carousel/list/")
    Observable<PictureList> getFindViewList(@Header("User-Token") String token);

    //获取商城商品
    @GET("api/goods/goodshop/")
    Observable<UserShopGoodBean> getShopGoodList(@Header("User-Token") String token,
                                                 @Query("source") int source
    );

    //获取用户有权限的商品
    @GET("api/goods/goods_list/")
    Observable<UserShopListBean> getGoodsLsit(@Header("User-Token") String token,
                                              @Query("sign") String sign,
                                              @Query("source") int source
    );

    //获取商品列表
    @GET("api/shop/shop_list/")
    Observable<UserShopListBean> getShopList(@Header("User-Token") String token,
                                             @Query("source") int source
    );

    //首页推荐图片
    @GET("api/carousel/93094375855/carousel/list/")
    Observable<FeaturedBannerBean> getFeaturedBannerList(@Header("User-Token") String token);

    //获取章节付费广告列表
    @GET("api/advertiseposil/advertposil/")
    Observable<FeaturedDetailsBean> getFeaturedDetailsList(@Header("User-Token") String token);

    // 模糊云商品搜索
    @GET("api/goods/search/")
    Observable<UserShopListBean> getSearchShopList(@Header("User-Token") String token,
                                                   @Query("vague") String vague,
                                                   @Query("dist") String dist
    );

    /**
     * 创建直播
     *
     * @param token
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/create/")
    Observable<BaseBean> createLive(@Header("User-Token") String token,
                                    @FieldMap Map<String, String> map
    );

    /**
     * 获取直播列表
     * 本地直播列表
     *
     * @param token
     * @return
     */
    @GET("/api/live/{local}/")
    Observable<LiveListBean> getLiveList(@Header("User-Token") String token,
                                         @Path("local") String local,
                                         @Query("start") int start,
                                         @Query("limit") int limit,
                                         @Query("status") int status);

    /**
     * 获取直播详情
     *
     * @param token
     * @param liveId
     * @return
     */
    @GET("api/live/{liveId}/detail/")
    Observable<LiveDetailsBean> getLiveDetails(@Header("User-Token") String token,
                                               @Path("liveId") String liveId);

    /**
     * 编辑直播
     *
     * @param token
     * @param liveId
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/{liveId}/edit/")
    Observable<LiveDetailsBean> editLive(@Header("User-Token") String token,
                                         @Path("liveId") String liveId,
                                         @FieldMap Map<String, String> map);


    /**
     * 删除直播
     *
     * @param token
     * @param liveId
     * @return
     */
    @DELETE("api/live/{liveId}/delete/")
    Observable<BaseBean> deleteLive(@Header("User-Token") String token,
                                    @Path("liveId") String liveId);

}
