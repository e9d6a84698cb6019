/*
 * Declares the Retrofit contract for the app's HTTP backend: each abstract method describes one
 * endpoint, and Retrofit builds a proxy that turns a call into a request. All methods except
 * getGeoAddress return an RxJava 1 Observable of the raw OkHttp ResponseBody, so callers parse the
 * response themselves. getGeoAddress gets a GeoLocationBean through a converter. Parameters go out
 * as a converter-serialized @Body, @QueryMap query strings, @Path segments, @FieldMap form fields
 * or multipart parts. Paths without a leading slash resolve under the base URL's path. Paths
 * starting with '/' replace that path and resolve from the host root.
 */
package com.cyreto.compass.petapp.api;

import com.cyreto.compass.petapp.bean.GeoLocationBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit.create(ApiService.class) implements this interface as a dynamic proxy. Unless
 * validateEagerly is set on the builder, Retrofit checks a method's annotations the first time
 * that method is called, so an invalid combination fails with IllegalArgumentException at that
 * point. Each returned Observable is cold: every subscription clones the call and sends its own
 * request. A non-2xx status reaches subscribers as an HttpException through onError. A 2xx reply
 * that carries an application-level error arrives as a normal body. Overloaded names are allowed
 * because Retrofit parses each Method separately.
 */
public interface ApiService {

    @Multipart
    @POST("picUpload")
    Observable<ResponseBody> uploadImageMulti(@Part List<MultipartBody.Part> files);

    /**
     * This overload targets sys/oss/upload_more. The query map puts extra parameters in the URL,
     * while the files travel as parts, so those parameters are never multipart fields. For
     * example, {type=a} gives sys/oss/upload_more?type=a. A null key or value in the map makes
     * Retrofit throw IllegalArgumentException when the request is built on subscription, and it
     * reaches the subscriber through onError.
     */
    @Multipart
    @POST("sys/oss/upload_more")
    Observable<ResponseBody> uploadImageMulti(
            @QueryMap Map<String, String> params, @Part List<MultipartBody.Part> files);

    /**
     * Uses the same endpoint and query handling as the list overload, but with exactly one part.
     * The server receives the same request shape as a one-element list. A null part is skipped
     * instead of added, which leaves the multipart body empty, and building it then fails with
     * IllegalStateException.
     */
    @Multipart
    @POST("sys/oss/upload_more")
    Observable<ResponseBody> uploadImageSingle(
            @QueryMap Map<String, String> params, @Part MultipartBody.Part body);

    /**
     * The leading slash makes the path host-rooted: any path in the base URL is dropped, so a base
     * of /app/ still posts to /api/v1/user/user/update/head. The request carries only the single
     * part, so nothing in this signature says which user is updated.
     */
    @Multipart
    @POST("/api/v1/user/user/update/head")
    Observable<ResponseBody> uploadUserHeader(
            @Part MultipartBody.Part body);

    /**
     * Same request shape as uploadUserHeader, with one MultipartBody.Part. Only the host-rooted
     * enterprise path differs, so the URL alone decides which record the server updates.
     */
    @Multipart
    @POST("/api/v1/user/enterprise/update/head")
    Observable<ResponseBody> uploadCompanyHeader(
            @Part MultipartBody.Part body);

    /**
     * Sends a reply as multipart so text and files can share one request. Text values must also be
     * wrapped as MultipartBody.Part entries in the list, for example with
     * MultipartBody.Part.createFormData(name, value). Parts appear in the body in list order.
     */
    @Multipart
    @POST("/api/v1/bbs/reply/save")
    Observable<ResponseBody> requestPostReply(
            @Part List<MultipartBody.Part> files);

    /**
     * Sends params as an application/x-www-form-urlencoded body to the relative path v2/, under
     * whatever base path the owning Retrofit instance uses. Each map entry becomes a URL-encoded
     * name=value pair, e.g. {lat=1.5} gives lat=1.5. This is the only method whose response is
     * converted, to GeoLocationBean, so a converter factory that can read that type is required. A
     * body the converter cannot map reaches the subscriber through onError.
     */
    @FormUrlEncoded
    @POST("v2/")
    Observable<GeoLocationBean> getGeoAddress(@FieldMap Map<String, String> params);

    @POST("baj_api/s/api")
    Observable<ResponseBody> post(@Body Object params);

    //账号登录
    @POST("userinfo/login")
    Observable<ResponseBody> requestLogin(@Body Object params);

    //账号注册
    @POST("userinfo/register")
    Observable<ResponseBody> requestRegister(@Body Object params);

    //注册
    @POST("user/registerSave")
    Observable<ResponseBody> requestRegisterNew(@Body Object params);

    //找回密码
    @POST("userinfo/updataPass")
    Observable<ResponseBody> requestForgetPsd(@Body Object params);

    //忘记密码
    @POST("forget")
    Observable<ResponseBody> requestForgetPwd(@Body Object params);

    //设置密码
    @POST("userinfo/upPassword")
    Observable<ResponseBody> requestPsdSetting(@Body Object params);

    //退出登录
    @POST("user/updateLastLoginInfo")
    Observable<ResponseBody> requestLogout(@Body Object params);

    //发送验证码
    @POST("userinfo/sendSMS")
    Observable<ResponseBody> requestCode(@Body Object params);

    //查询用户信息
    @GET("userinfo/getUserInfo")
    Observable<ResponseBody> requestMineInfo(@QueryMap Map<String, Object> params);

    //我的信息
    @GET("myUser/myInfo")
    Observable<ResponseBody> requestMine(@QueryMap Map<String, Object> params);

    //服务商信息
    @GET("userinfo/getServerInfo")
    Observable<ResponseBody> requestMineShop(@QueryMap Map<String, Object> params);

    //我的消息-未读数量
    @POST("usertipsinfo/user")
    Observable<ResponseBody> requestMsgCountUnread(@Body Object params);

    //我的消息-查询用户未读的消息数量
    @POST("usertipsinfo/count")
    Observable<ResponseBody> requestMsgCountAllUnread(@Body Object params);

    //我的消息-动态消息
    @POST("userdynamicnotify/list")
    Observable<ResponseBody> requestMsgDongTaiList(@Body Object params);

    //我的消息-粉丝消息
    @POST("followinfo/user")
    Observable<ResponseBody> requestMsgFocusList(@Body Object params);

    //我的消息-系统消息
    @POST("sysnoteinfo/list")
    Observable<ResponseBody> requestSysMsgList(@Body Object params);

    //消息列表
    @POST("info/list")
    Observable<ResponseBody> requestMsgList(@Body Object params);

    //消息详情
    @GET("/api/v1/notice/get")
    Observable<ResponseBody> requestMsgDetail(@QueryMap Map<String, String> params);

    //消息未读数量
    @GET("info/unReadCount")
    Observable<ResponseBody> requestMsgUnreadCount(@QueryMap Map<String, String> params);

    //消息已读
    @POST("info/update")
    Observable<ResponseBody> requestMessageRead(@Body Object params);

    //我的留言-新增
    @POST("usernoteinfo/save")
    Observable<ResponseBody> requestNoteAdd(@Body Map<String, Object> params);

    //签到
    @POST("usersignininfo/save")
    Observable<ResponseBody> requestSign(@Body Object params);

    //查询轮播图
    @POST("bannerinfo/list")
    Observable<ResponseBody> requestBannerList(@Body Object params);

    //查询启动页
    @POST("startupinfo/list")
    Observable<ResponseBody> requestSplash(@Body Object params);

    //默认好友-查询用户列表
    @POST("user/queryTjUserList")
    Observable<ResponseBody> requestUserList(@Body Object params);


    //用户动态-发动态
    @POST("community/save")
    Observable<ResponseBody> requestStatePublish(@Body Object params);

    //用户动态-查询我的动态
    @POST("myUser/myCommunityList")
    Observable<ResponseBody> requestStateMineList(@Body Object params);

    //用户动态-查询动态列表
    @POST("community/list")
    Observable<ResponseBody> requestStateList(@Body Object params);

    //用户动态-关注的动态
    @POST("find/followList")
    Observable<ResponseBody> requestStateFocusList(@Body Object params);

    //用户动态-查询动态详情
    @GET("community/info/{id}")
    Observable<ResponseBody> requestStateDetail(@Path("id") String id);


    //点赞
    @POST("likes/saveLikes")
    Observable<ResponseBody> requestZan(@Body Object params);

    //取消点赞
    @POST("likes/deleteLikes")
    Observable<ResponseBody> requestZanCancel(@Body Object params);


    //我的收藏-查询我的收藏列表
    @POST("myUser/myCollectList")
    Observable<ResponseBody> requestFavList(@Body Object params);

    //我的关注-查询我的关注列表
    @POST("myUser/myFollowList")
    Observable<ResponseBody> requestMineFocusList(@Body Object params);

    //我的评价-查询评价列表
    @POST("evaluate/list")
    Observable<ResponseBody> requestCommentList(@Body Object params);

    //评论-子评论列表
    @POST("commentinfo/subList")
    Observable<ResponseBody> requestCommentChildList(@Body Object params);

    //评论-删除
    @POST("commentinfo/delete")
    Observable<ResponseBody> requestCommentDelete(@Body Object params);


    //我的服务商-添加服务商信息
    @POST("service/saveService")
    Observable<ResponseBody> requestFuwushangAdd(@Body Object params);

    //商家入驻
    @POST("service/savePutInfo")
    Observable<ResponseBody> requestShangJoin(@Body Object params);


    //我的认养-编辑认养信息
    @POST("adopt/save")
    Observable<ResponseBody> requestYangAdd(@Body Object params);

    //我的认养-认养宠物，生成认养订单
    @POST("adopt/saveAdoptOrder")
    Observable<ResponseBody> requestYangApply(@Body Object params);

    //我的认养-查询认养详情
    @GET("adopt/info/{id}")
    Observable<ResponseBody> requestYangDetail(@Path("id") String id);


    //我的认养-确认领养成功
    @POST("myUser/successLy")
    Observable<ResponseBody> requestYangSure(@Body Object params);

    //押金申诉
    @POST("adopt/amountAppeal")
    Observable<ResponseBody> requestYajinApply(@Body Object params);

    /**
     * Saves a feedback entry at feedback/save. Like the other Object-bodied calls, the field names
     * on the wire come from how the converter serializes params, so a Map and a bean with matching
     * properties produce the same request.
     */
    @POST("feedback/save")
    Observable<ResponseBody> requestYangFeedback(@Body Object params);

    @POST("feedback/queryListByAdoptInfo")
    Observable<ResponseBody> requestFeedbackList(@Body Object params);

    //我的认养-查询我的认养列表
    @POST("myUser/myAdoptOrderList")
    Observable<ResponseBody> requestYangMineList(@Body Object params);

    //我的认养-查询认养列表
    @POST("adopt/list")
    Observable<ResponseBody> requestYangList(@Body Object params);

    //我的认养-查询我的发布列表
    @POST("myUser/myAdoptList")
    Observable<ResponseBody> requestYangMinePublishList(@Body Object params);


    //我的订单-订单列表
    @POST("goodsAppOrders/myGoodsOrderList")
    Observable<ResponseBody> requestOrderList(@Body Object params);

    //商品列表
    @POST("goodsApp/queryPage")
    Observable<ResponseBody> requestGoodsList(@Body Object params);

    //订单中心-查询商品详情
    @GET("commodity/complaintInfo/{id}")
    Observable<ResponseBody> requestGoodsDetail(@Path("id") String id);

    //秒杀商品列表
    @POST("commodity/complaintSeckillList")
    Observable<ResponseBody> requestGoodsMiaoList(@Body Object params);

    //秒杀商品详情
    @GET("commodity/complaintSeckillInfo/{id}")
    Observable<ResponseBody> requestGoodsMiaoshaDetail(@Path("id") String id);

    //拼团商品列表
    @POST("commodity/complaintCollageList")
    Observable<ResponseBody> requestGoodsPinList(@Body Object params);

    //拼团商品详情
    @GET("commodity/complaintCollageInfo/{id}")
    Observable<ResponseBody> requestGoodsPinDetail(@Path("id") String id);

    //拼团详情
    @POST("tggroup/queryTgGroupInfoByTgGroupId")
    Observable<ResponseBody> requestPinDetail(@Body Object params);

    //拼团列表
    @POST("sku/queryPtGroup")
    Observable<ResponseBody> requestPingGroup(@Body Object params);

    //拼团用户列表
    @POST("sku/queryPtGroupInfo")
    Observable<ResponseBody> requestPingUserList(@Body Object params);


    //订单中心-订单提交
    @POST("goodsAppOrders/saveGoodsOrder")
    Observable<ResponseBody> requestOrderAdd(@Body Object params);

    //订单中心-订单取消
    @POST("goodsAppOrders/cancelGoodsOrder")
    Observable<ResponseBody> requestOrderCancel(@Body Object params);

    //订单中心-订单删除
    @POST("goodsAppOrders/deleteGoodsOrder")
    Observable<ResponseBody> requestOrderDelete(@Body Object params);

    //订单中心-订单详情
    @POST("goodsAppOrders/myGoodsOrderInfo")
    Observable<ResponseBody> requestOrderDetail(@Body Object params);

    //订单中心-预支付
    @POST("goodsAppOrders/prepayGoodsOrder")
    Observable<ResponseBody> requestOrderPre(@Body Object params);

    //订单中心-重新支付
    @POST("goodsAppOrders/getPayGoodsOrder")
    Observable<ResponseBody> requestOrderRePay(@Body Object params);

    //订单中心-订单物流
    @POST("nsepress100/info")
    Observable<ResponseBody> requestOrderWuliu(@Body Object params);

    //订单中心-退款
    @POST("goodsAppOrders/sqReturnGoodsOrder")
    Observable<ResponseBody> requestOrderTui(@Body Object params);

    //订单中心-确定订单
    @POST("goodsAppOrders/confirmGoodsOrder")
    Observable<ResponseBody> requestOrderSure(@Body Object params);

    //订单费用列表
    @POST("order/queryOrderList")
    Observable<ResponseBody> requestFeeList(@Body Object params);

    //运费价格
    @GET("transprice/info/{id}")
    Observable<ResponseBody> requestFeePrice(@Path("id") String id);


    //保存简历
    @POST("/api/v1/resume/save")
    Observable<ResponseBody> requestAddResume(@Body Map<String, Object> params);

    /**
     * Multipart overload of requestEditResume, sharing the host-rooted update path with the
     * map-bodied version below. Use it when files go with the edit. The compiler picks the
     * overload from the argument type: a List of parts selects this one, a Map selects the other.
     */
    @Multipart
    @POST("/api/v1/resume/update")
    Observable<ResponseBody> requestEditResume(@Part List<MultipartBody.Part> files);

    @POST("/api/v1/resume/update")
    Observable<ResponseBody> requestEditResume(@Body Map<String, Object> params);

    //发布职位
    @POST("/api/v1/job/save")
    Observable<ResponseBody> requestAddJob(@Body Map<String, String> params);

    //投递职位
    @POST("/api/v1/relation/save")
    Observable<ResponseBody> requestJobSend(@Body Map<String, String> params);

    //参与动态
    @POST("spaceinfo/answer")
    Observable<ResponseBody> requestQuestionList(@Body Object params);

    //动态详情
    @POST("spaceinfo/info")
    Observable<ResponseBody> requestDongTaiDetail(@Body Object params);

    /**
     * Reads from spaceinfo/recommend using the same Object-body POST convention as
     * requestQuestionList and requestDongTaiDetail. All three share the spaceinfo prefix, so a
     * change to that prefix on the server touches all three.
     */
    @POST("spaceinfo/recommend")
    Observable<ResponseBody> requestRecommendList(@Body Object params);

    //标签列表
    @POST("sku/querySkuAttribute")
    Observable<ResponseBody> requestProductTagList(@Body Object params);

    //地址列表
    @GET("useraddress/list")
    Observable<ResponseBody> requestAddressList(@QueryMap Map<String, Object> params);

    //地址编辑
    @POST("useraddress/update")
    Observable<ResponseBody> requestAddressEdit(@Body Object params);

    //地址删除
    @POST("useraddress/delete")
    Observable<ResponseBody> requestAddressDelete(@Body Object params);

    //地址新增
    @POST("useraddress/save")
    Observable<ResponseBody> requestAddressAdd(@Body Object params);

    //获取默认地址
    @GET("useraddress/defaultAddress")
    Observable<ResponseBody> requestAddressDefault(@QueryMap Map<String, Object> params);

    //更新用户信息
    @POST("userinfo/updateUser")
    Observable<ResponseBody> requestUpdateUserInfo(@Body Object params);

    //验证码登录
    @POST("userinfo/loginCode")
    Observable<ResponseBody> requestLoginCode(@Body Object params);

    //岗位列表
    @POST("user/getPostList")
    Observable<ResponseBody> requestGangweiList(@Body Object params);

    //我的宠物-列表
    @POST("petinfo/list")
    Observable<ResponseBody> requestMinePetList(@Body Object params);

    //我的宠物-添加
    @POST("petinfo/addPet")
    Observable<ResponseBody> requestPetAdd(@Body Object params);
    //我的宠物-编辑
    @POST("petinfo/updatePet")
    Observable<ResponseBody> requestPetEdit(@Body Object params);

    //宠物列表
    @POST("myUser/queryListByUser")
    Observable<ResponseBody> requestPetList(@Body Object params);

    //二级商品分类
    @GET("twotype/twoType/{oneTypeId}")
    Observable<ResponseBody> requestTypeTwoList(@Path("oneTypeId") String oneTypeId);

    //一级商品分类
    @GET("onetype/oneTypeList")
    Observable<ResponseBody> requestTypeOneList(@QueryMap Map<String, Object> params);

    //商城分类
    @GET("commodity/commodityTwotype")
    Observable<ResponseBody> requestShopTypeOneList(@QueryMap Map<String, Object> params);



    /**
     * Posts an arbitrary body to bbtinfo/save. The raw body comes back unparsed, so the caller
     * must read any application-level success flag from it; only a non-2xx status turns into
     * onError.
     */
    @POST("bbtinfo/save")
    Observable<ResponseBody> requestBangBangTang(@Body Object params);



    //投票
    @POST("uservoteinfoclick/save")
    Observable<ResponseBody> requestVote(@Body Object params);
    //投票-详情
    @POST("uservoteinfo/info")
    Observable<ResponseBody> requestVoteDetail(@Body Object params);

    //投票明细列表
    @POST("uservoteinfodetail/list")
    Observable<ResponseBody> requestVoteInfoList(@Body Object params);


    //第三方登录-微信登录接口
    @POST("userinfo/wxLogin")
    Observable<ResponseBody> requestLoginWx(@Body Object params);

    //第三方登录-绑定微信
    @POST("userinfo/bindWxLogin")
    Observable<ResponseBody> requestBind(@Body Object params);

    //第三方登录-获取验证码接口
    @POST("api/login/out/bind/sendCode")
    Observable<ResponseBody> requestCodeThrid(@Body Object params);
    //我的账户
    @POST("my/account")
    Observable<ResponseBody> requestAccount(@Body Object params);

    //编辑个人信息
    @POST("user/updateUserBaserInfo")
    Observable<ResponseBody> requestEditInfo(@Body Object params);

    //意见反馈
    @POST("kf/saveLy")
    Observable<ResponseBody> requestFeedback(@Body Object params);

    //更换手机号
    @POST("user/changePhone")
    Observable<ResponseBody> requestChangePhone(@Body Object params);
    //abountus
    @GET("aboutus/info")
    Observable<ResponseBody> requestAbountUs(@QueryMap Map<String, Object> params);

    //支付宝支付参数
    @POST("aliPay/getAliPayInfo")
    Observable<ResponseBody> requestPayParams(@Body Object params);

    /**
     * Sibling of requestPayParams on a different route. Both take an arbitrary body and return the
     * unparsed response, so the caller must know which route it called before reading fields from
     * the reply.
     */
    @POST("wxpay/getPreReqParamsModel")
    Observable<ResponseBody> requestWeixinPayParams(@Body Object params);

    //添加关注
    @POST("follow/saveFollow")
    Observable<ResponseBody> requestFocus(@Body Object params);

    //取消关注
    @POST("follow/deleteFollow")
    Observable<ResponseBody> requestFocusCancel(@Body Object params);

    //添加收藏
    @POST("collect/addCollect")
    Observable<ResponseBody> requestFav(@Body Object params);

    //取消收藏
    @POST("collect/delCollect/")
    Observable<ResponseBody> requestFavCancel(@Body Object params);

    /**
     * Reads collection entries through a POST with a converter body. It is a different route from
     * requestFavList (myUser/myCollectList), so the two can return different shapes.
     */
    @POST("my/collection")
    Observable<ResponseBody> requestCollection(@Body Object params);

    @POST("space/collect")
    Observable<ResponseBody> requestAddCollection(@QueryMap Map<String, String> params);

    /**
     * Saves an evaluation. It shares the evaluate/ prefix with requestCommentList, which reads
     * from evaluate/list.
     */
    @POST("evaluate/save")
    Observable<ResponseBody> requestCommentAdd(@Body Object params);

    //删除信息
    @POST("myUser/deleteMyFb")
    Observable<ResponseBody> requestDelete(@Body Object params);

    //我的-我的家宠
    @POST("myUser/myGivePetsList")
    Observable<ResponseBody> requestMineJiList(@Body Object params);

    //我的-我的寄养发布
    @POST("myUser/myFosterList")
    Observable<ResponseBody> requestJiMinePublishList(@Body Object params);

    //寄养-列表
    @POST("foster/list")
    Observable<ResponseBody> requestJiList(@Body Object params);

    //寄养-详情
    @GET("foster/info/{id}")
    Observable<ResponseBody> requestJiDetail(@Path("id") String id);

    //寄养-发布
    @POST("foster/save")
    Observable<ResponseBody> requestJiAdd(@Body Object params);

    //房屋记录列表
    @POST("agentBook/list")
    Observable<ResponseBody> requestHouseRecordList(@QueryMap Map<String, String> params);

    //查询我的预约
    @POST("my/appointment")
    Observable<ResponseBody> requestAppointment(@QueryMap Map<String, String> map);

    //预约
    @POST("space/appointment")
    Observable<ResponseBody> requestAppoint(@Body Object params);

    //预约消息
    @POST("my/appointmentMsg")
    Observable<ResponseBody> requestAppointmentMsg(@QueryMap Map<String, String> map);

    //初始化搜索条件
    @POST("space/initSearchOption")
    Observable<ResponseBody> requestInitSearchOption(@QueryMap Map<String, String> map);

    //验证码
    @POST("api/user/updateTel/sendNewCode")
    Observable<ResponseBody> requestNewCode(@Body Object params);

    //验证码
    @POST("api/user/updateTel/sendOldCode")
    Observable<ResponseBody> requestOldCode(@Body Object params);

    //修改手机号
    @POST("userinfo/editPhone")
    Observable<ResponseBody> requestUpdatePhone(@Body Object params);

    //修改登录密码
    @FormUrlEncoded
    @POST("/api/v1/user/update/password")
    Observable<ResponseBody> requestChangePwd(@FieldMap Map<String, String> map);

    //喵喵币充值
    @POST("api/wallet/recharge/fund")
    Observable<ResponseBody> requestOrderCreate(@Body Object params);

    //预付款充值
    @POST("api/wallet/recharge/balance")
    Observable<ResponseBody> requestReCharge(@Body Object params);

    //购买虚拟商品
    @POST("skuOrder/saveXnOrder")
    Observable<ResponseBody> requestBuyXuni(@Body Object params);

    //领取礼包
    @POST("skuOrder/saveLbOrder")
    Observable<ResponseBody> requestGetGift(@Body Object params);

    //订单评价
    @POST("api/comment/save")
    Observable<ResponseBody> requestOrderScore(@Body Object params);

    //查询轨迹
    @POST("cap/getAllLocation")
    Observable<ResponseBody> requestPeopleLocationList(@Body Object params);

    //批次列表
    @POST("cap/getSerialHead")
    Observable<ResponseBody> requestPiciList(@Body Object params);

    //我的预约
    @POST("my/appointmentAgent")
    Observable<ResponseBody> requestAppointmentAgent(@QueryMap Map<String, String> map);

    //我的设备列表
    @POST("device/companyDevice")
    Observable<ResponseBody> requestCompanyDevice(@QueryMap Map<String, String> map);

    //专业人员陪同记录
    @POST("device/agentEntranceRecord")
    Observable<ResponseBody> requestMineDoor(@QueryMap Map<String, String> map);

    //普通义工进馆记录
    @POST("device/memberEntranceRecord")
    Observable<ResponseBody> requestMineDoorMember(@QueryMap Map<String, String> map);

    //获取轨迹信息
    @POST("cap/getRailList")
    Observable<ResponseBody> requestRailDetail(@Body Object params);

    //企业登录
    @FormUrlEncoded
    @POST("/api/v1/login/enterprise/login")
    Observable<ResponseBody> requestBusinessLogin(@FieldMap Map<String, String> map);

    //读取公告中心消息
    @POST("my/readAnnouncement")
    Observable<ResponseBody> requestReadAnnoucement(@QueryMap Map<String, String> map);

    //公告中心
    @POST("my/announcement")
    Observable<ResponseBody> requestAnnouncement(@QueryMap Map<String, String> map);

    //移除公告中心消息
    @POST("my/removeAnnouncement")
    Observable<ResponseBody> requestRemoveAnnouncement(@QueryMap Map<String, String> map);

    //经纪人认证
    @POST("agent/agentCertification")
    Observable<ResponseBody> requestAgentCertification(@Body Object params);

    //经纪人信息
    @POST("agent/agentInfo")
    Observable<ResponseBody> requestAgentInfo(@QueryMap Map<String, String> map);

    //经纪人分享
    @POST("my/agentShare")
    Observable<ResponseBody> requestAgentShare(@Body Object params);

    //企业认证
    @POST("user/companyCertification")
    Observable<ResponseBody> requestCompanyCertification(@Body Object params);

    //联系客服接口
    @POST("userinfo/queryKfList")
    Observable<ResponseBody> requestKefuList(@Body Object params);

    //黑名单添加
    @POST("black/save")
    Observable<ResponseBody> requestBlackAdd(@Body Object params);

    //黑名单删除
    @POST("black/delete")
    Observable<ResponseBody> requestBlackDelete(@Body Object params);

    //拉黑
    @POST("blacklistinfo/save")
    Observable<ResponseBody> requestAddBlack(@Body Object params);

    //移出黑名单
    @POST("blacklistinfo/delete")
    Observable<ResponseBody> requestRemoveBlack(@Body Object params);

    //服务列表
    @POST("myUser/queryServiceList")
    Observable<ResponseBody> requestGpsList(@Body Object params);

    //用户信息
    @POST("myUser/userInfo")
    Observable<ResponseBody> requestUserInfo(@Body Object params);

    //选定
    @POST("myUser/selectLyUser")
    Observable<ResponseBody> requestXuanding(@Body Object params);

    //获取代办任务
    @POST("backLog/getBackLogList")
    Observable<ResponseBody> requestCheckList(@Body Object params);

    //日常检查-新增
    @FormUrlEncoded
    @POST("inspect/saveDailyInspect")
    Observable<ResponseBody> requestCheckAdd(@FieldMap Map<String, Object> params);

    /**
     * The neighbouring inspectTrack calls send form fields; this one sends a converter-serialized
     * body. The same map would therefore reach the server in a different encoding and
     * Content-Type, so moving a call between the two styles changes what the server has to parse.
     */
    @POST("inspect/updateInspectIsZd")
    Observable<ResponseBody> requestCheckChangeState(@Body Object params);

    /**
     * Form-encoded with Object values. Retrofit's string conversion falls back to toString unless
     * a converter factory supplies a string converter, so Integer 3 is sent as 3 and a List of 1
     * and 2 as [1, 2]. A null value throws IllegalArgumentException instead of being skipped, so
     * callers must remove absent keys first.
     */
    @FormUrlEncoded
    @POST("inspectTrack/closeInspect")
    Observable<ResponseBody> requestCheckClose(@FieldMap Map<String, Object> params);

    /**
     * Follows the same form-field rules as requestCheckClose; only the inspectTrack action in the
     * path differs. An empty map still produces a POST with an empty form body.
     */
    @FormUrlEncoded
    @POST("inspectTrack/feedbackInspect")
    Observable<ResponseBody> requestCheckFeedback(@FieldMap Map<String, Object> params);

    /**
     * Another inspectTrack step posted as form fields. Each call is independent, so any required
     * order between the close, feedback, notice and verification steps is not enforced by this
     * interface.
     */
    @FormUrlEncoded
    @POST("inspectTrack/zgfscsInspect")
    Observable<ResponseBody> requestCheckFive(@FieldMap Map<String, Object> params);

    /**
     * Form-field notice step. Like its siblings it takes Map<String, Object>, so numeric ids can
     * be passed without converting them to strings first; toString is applied when the request is
     * built.
     */
    @FormUrlEncoded
    @POST("inspectTrack/noticeInspect")
    Observable<ResponseBody> requestCheckNotice(@FieldMap Map<String, Object> params);

    /**
     * Verification step in the inspectTrack group. The URL comes only from the annotation, so
     * renaming the method leaves the request unchanged.
     */
    @FormUrlEncoded
    @POST("inspectTrack/verificationInspect")
    Observable<ResponseBody> requestCheckVerty(@FieldMap Map<String, Object> params);

    /**
     * Reads inspection statistics through a POST with the filter in the body. The raw body is
     * returned, so callers parse the figures themselves.
     */
    @POST("inspect/queryInspectStatistics")
    Observable<ResponseBody> requestCheckReportDetail(@Body Object params);

    /**
     * Reads a combined list of inspections and reports. The signature has no query parameters, so
     * any paging or filter fields must be inside params.
     */
    @POST("inspect/queryInspectAndReportList")
    Observable<ResponseBody> requestCheckReportList(@Body Object params);

    /**
     * Reads workshop pass-rate figures. The path segment statistsics is part of the route as
     * written and is shared by the other statistics calls in this interface, so it must stay
     * character-for-character the same.
     */
    @POST("statistsics/getThreeWorkShopPassRadio")
    Observable<ResponseBody> requestStatisChejian(@Body Object params);

    //车间列表
    @POST("workshop/getWorkShopList")
    Observable<ResponseBody> requestChejianList(@Body Object params);

    /**
     * Team-level counterpart of requestStatisChejian on the same statistsics prefix. Both take an
     * arbitrary Object body, so one filter object can be posted to either.
     */
    @POST("statistsics/getThreeWorkShopTeamPassRadio")
    Observable<ResponseBody> requestStatisBanzu(@Body Object params);

    //构件列表
    @POST("inspectionSubmission/getComponentList")
    Observable<ResponseBody> requestGoujianList(@Body Object params);

    //工序列表
    @POST("formCollect/getProcessList")
    Observable<ResponseBody> requestGongxuTotalList(@Body Object params);

    //项目工序列表
    @POST("project/getProcessListByProject")
    Observable<ResponseBody> requesGongxuList(@Body Object params);

    /**
     * Reads a list under inspectionSubmission. Like requestZhijianGoujianList and requestToolList
     * below, it is a read sent as a POST with its criteria in the body.
     */
    @POST("inspectionSubmission/getProcessAffirmList")
    Observable<ResponseBody> requestZijianList(@Body Object params);

    /**
     * Reads a component list from getQualityTestingComponentList. This is a different route from
     * requestGoujianList, which calls getComponentList on the same prefix.
     */
    @POST("inspectionSubmission/getQualityTestingComponentList")
    Observable<ResponseBody> requestZhijianGoujianList(@Body Object params);

    /**
     * Reads an instrument list under inspectionSubmission. requestDeviceList calls a route with
     * the same final segment under checkInstrument, a different prefix, so the two methods cannot
     * be swapped.
     */
    @POST("inspectionSubmission/getInstrumentList")
    Observable<ResponseBody> requestToolList(@Body Object params);

    /**
     * Six methods post to inspectionSubmission/saveInspSubmInfo: this one, requestZhijianSubmit,
     * requestZhijianTypeChange, requestBuhegeSubmit, requestShengchanSure and
     * requestZonggongXietiao. For the same params they send identical requests, so only the fields
     * inside params tell the server which step is being saved.
     */
    @POST("inspectionSubmission/saveInspSubmInfo")
    Observable<ResponseBody> requestGongyiSure(@Body Object params);

    /**
     * Posts to the shared saveInspSubmInfo route. The path is repeated in each annotation, so
     * editing it here changes only this method's request, not the other five.
     */
    @POST("inspectionSubmission/saveInspSubmInfo")
    Observable<ResponseBody> requestZhijianSubmit(@Body Object params);

    /**
     * Also targets saveInspSubmInfo. Its path and HTTP method match requestGongyiSure exactly, so
     * what makes this a type change has to come from the fields in params.
     */
    @POST("inspectionSubmission/saveInspSubmInfo")
    Observable<ResponseBody> requestZhijianTypeChange(@Body Object params);

    //焊缝列表
    @POST("formCollect/getWeldingByComponentId")
    Observable<ResponseBody> requestHanfenDetailList(@Body Object params);

    //质量汇总
    @POST("formCollect/getQualityCollect")
    Observable<ResponseBody> requestQualityList(@Body Object params);

    //焊缝详情
    @POST("formCollect/getWeldingInfoByComponentId")
    Observable<ResponseBody> requestHanfenDetail(@Body Object params);

    //组件信息
    @POST("formCollect/getComponentBylevelId")
    Observable<ResponseBody> requestGoujianDetail(@Body Object params);

    //部门id回显
    @POST("userbalanceinfo/list")
    Observable<ResponseBody> requestBumenList(@Body Object params);

    //计划时间前一次合格率
    @POST("statistsics/getFirstPassRatioBeforPlanTime")
    Observable<ResponseBody> requestRatioHegeFrist(@Body Object params);

    //不合格构件列表
    @POST("statistsics/getNoPassComponent")
    Observable<ResponseBody> requestGoujianBuhegeList(@Body Object params);

    //一次合格率
    @POST("statistsics/getFirstPassRatio")
    Observable<ResponseBody> requestRatioHege(@Body Object params);

    //不合格工序占比
    @POST("statistsics/getUnqualifiedProcessRatio")
    Observable<ResponseBody> requestStatisBuhege(@Body Object params);

    //一次不合格率
    @POST("statistsics/getFirstNoPassRatio")
    Observable<ResponseBody> requestRatioBuhege(@Body Object params);

    /**
     * Reads team progress under statistsics. It pairs with requestProgressChejian, which calls the
     * workshop-level route with the same body style.
     */
    @POST("statistsics/getTeamProgress")
    Observable<ResponseBody> requestProgressBanzu(@Body Object params);

    /**
     * Reads workshop progress. It differs from requestProgressBanzu only in the route, so one
     * params object can feed both.
     */
    @POST("statistsics/getWorkShopProgress")
    Observable<ResponseBody> requestProgressChejian(@Body Object params);

    //不合格工序报表
    @POST("statistsics/getUnqualifiedProcessReport")
    Observable<ResponseBody> requestReport(@Body Object params);

    /**
     * Updates a setting through userset/updateUserLxSet with the values in the body. The caller
     * must check the raw reply for an application-level result, since only non-2xx statuses become
     * errors.
     */
    @POST("userset/updateUserLxSet")
    Observable<ResponseBody> requestSetJYPhone(@Body Object params);

    /**
     * Posts settings to userset/updateUserSettingInfo, a separate route from requestSetJYPhone.
     * Each method sends only what its caller puts in params.
     */
    @POST("userset/updateUserSettingInfo")
    Observable<ResponseBody> requestSetPush(@Body Object params);

    /**
     * Host-rooted save for company news. The map is serialized whole as the body with string
     * values, so any nested data must already be encoded into a string by the caller.
     */
    @POST("/api/v1/company/news/save")
    Observable<ResponseBody> requestAddState(@Body Map<String, String> params);

    /**
     * Relative GET; the map becomes query parameters in the map's iteration order. For example,
     * {page=1, size=20} gives api/brand/list?page=1&size=20 under the base path.
     */
    @GET("api/brand/list")
    Observable<ResponseBody> requestCarBrand(@QueryMap Map<String, String> params);

    /**
     * Creates a season record at the host-rooted v1 route. Map<String, Object> lets numbers and
     * nested values reach the converter as they are, not as text.
     */
    @POST("/api/v1/data/season/save")
    Observable<ResponseBody> requestAddDataSeason(@Body Map<String, Object> params);

    /**
     * Submits season data with a string-only body. Its host-rooted path sits under /api/data, not
     * /api/v1/data, so it resolves to a different path from the save and update calls around it.
     */
    @POST("/api/data/season/submit")
    Observable<ResponseBody> requestApplyDataSeason(@Body Map<String, String> map);

    /**
     * Updates a season record with the same body type as requestAddDataSeason, so one piece of
     * map-building code can feed both calls.
     */
    @POST("/api/v1/data/season/update")
    Observable<ResponseBody> requestEditDataSeason(@Body Map<String, Object> params);

    /**
     * Year counterpart of requestAddDataSeason at the host-rooted /api/v1/data/year route, with
     * the same Map<String, Object> body.
     */
    @POST("/api/v1/data/year/save")
    Observable<ResponseBody> requestAddDataYear(@Body Map<String, Object> params);

    /**
     * Submits year data as a GET, so the map goes into the query string and no body is sent. A
     * null value throws when the request is built. Like the season submit, the path is rooted
     * under /api/data, not /api/v1/data.
     */
    @GET("/api/data/year/submit")
    Observable<ResponseBody> requestApplyDataYear(@QueryMap Map<String, String> map);

    /**
     * Year record update with a body-serialized Map<String, Object>, matching the save call under
     * /api/v1/data/year.
     */
    @POST("/api/v1/data/year/update")
    Observable<ResponseBody> requestEditDataYear(@Body Map<String, Object> params);

    /**
     * Unlike the season and year saves, the month save takes Map<String, String>. Every value must
     * already be text, so a number is passed as "12", not 12.
     */
    @POST("/api/v1/data/month/save")
    Observable<ResponseBody> requestAddDataMonth(@Body Map<String, String> map);

    /**
     * Month submit is a GET with query parameters, and its path includes /api/v1. For example,
     * {id=5} gives /api/v1/data/month/submit?id=5.
     */
    @GET("/api/v1/data/month/submit")
    Observable<ResponseBody> requestApplyDataMonth(@QueryMap Map<String, String> map);

    /**
     * Month update with a string-only body, using the same map type as requestAddDataMonth.
     */
    @POST("/api/v1/data/month/update")
    Observable<ResponseBody> requestEditDataMonth(@Body Map<String, String> map);
    //教练详情
    @GET("coachinfo/info/{id}")
    Observable<ResponseBody> requestPeopleDetail(@Path("id") String id);

    //新闻详情
    @GET("information/info/{id}")
    Observable<ResponseBody> requestNewsDetail(@Path("id") String id);

    //新闻列表
    @POST("information/list")
    Observable<ResponseBody> requestNewsList(@Body Object params);

    //公告发布
    @POST("noticeinfo/save")
    Observable<ResponseBody> requestCreateNotice(@Body Object params);

    //公告删除
    @POST("noticeinfo/delete")
    Observable<ResponseBody> requestGonggaoDelete(@Body Object params);

    //校验验证码
    @POST("userinfo/checkVstatus")
    Observable<ResponseBody> requestCheckCode(@Body Object params);

    //报告详情
    @POST("unqualifiedTable/getUnqualifiedTableInfo")
    Observable<ResponseBody> requestNopassDetail(@Body Object params);

    //报告列表
    @POST("unqualifiedTable/getUnqualifiedTableList")
    Observable<ResponseBody> requestNopassList(@Body Object params);

    //我的-质检反馈-详情
    @POST("inspectReport/queryUserInspectReprotInfo")
    Observable<ResponseBody> requestReportDetail(@Body Object params);

    //我的-质检反馈-添加
    @POST("inspectReport/saveInspectReprot")
    Observable<ResponseBody> requestReportAdd(@Body Object params);

    //不合格提交
    @POST("inspectionSubmission/saveInspSubmInfo")
    Observable<ResponseBody> requestBuhegeSubmit(@Body Object params);

    //扫码结果
    @POST("component/getComponentQualityTestingInfo")
    Observable<ResponseBody> requestScanResult(@Body Object params);

    //扫码绑定
    @POST("userinfo/subordinate")
    Observable<ResponseBody> requestScanBind(@Body Object params);

    //投诉举报
    @POST("service/report")
    Observable<ResponseBody> requestTousuAdd(@Body Object params);

    //投稿
    @POST("contribute/save")
    Observable<ResponseBody> requestTougaoAdd(@Body Object params);

    //立即竞拍（出价）
    @POST("api/auction/bidding")
    Observable<ResponseBody> requestBidding(@Body Object params);

    //确认收货
    @GET("api/order/confirmReceive")
    Observable<ResponseBody> requestShouhuo(@QueryMap Map<String, String> params);

    //商家列表
    @POST("business/queryBusinessList")
    Observable<ResponseBody> requestShopList(@Body Object params);

    //商家信息
    @POST("business/getBusinessInfo")
    Observable<ResponseBody> requestShoperInfo(@Body Object params);

    //培训-保存学习时长
    @POST("traMat/saveTraMatLearnTime")
    Observable<ResponseBody> requestLearnTimeSave(@Body Object params);

    //考试-更新考试状态
    @POST("exam/updateExamStatus")
    Observable<ResponseBody> requestExamStart(@Body Object params);

    //设备 - 设备列表
    @POST("checkInstrument/getInstrumentList")
    Observable<ResponseBody> requestDeviceList(@Body Object params);

    //设备 - 设备详情
    @POST("checkInstrument/getInstrumentById")
    Observable<ResponseBody> requestDeviceDetail(@Body Object params);

    /**
     * Posts to the shared saveInspSubmInfo route, like requestGongyiSure. The step being saved is
     * carried only by params.
     */
    @POST("inspectionSubmission/saveInspSubmInfo")
    Observable<ResponseBody> requestShengchanSure(@Body Object params);

    /**
     * Also posts to saveInspSubmInfo, sending the same request as the other five for the same
     * params. Keep the body fields that identify this step when changing the caller.
     */
    @POST("inspectionSubmission/saveInspSubmInfo")
    Observable<ResponseBody> requestZonggongXietiao(@Body Object params);

    //帖子详情
    @GET("/api/v1/bbs/get")
    Observable<ResponseBody> requestPostDetail(@QueryMap Map<String, String> map);

    //培训 - 企业分类接口
    @POST("traClass/queryTraClass")
    Observable<ResponseBody> requestWorkList(@Body Object params);

    //培训 - 人员列表接口
    @POST("personnelClass/queryPersonnelClass")
    Observable<ResponseBody> requestTrainPeopleList(@Body Object params);

    //培训 - 列表
    @POST("train/list")
    Observable<ResponseBody> requestTrainList(@Body Object params);

    //培训 - 详情
    @GET("train/info/{id}")
    Observable<ResponseBody> requestTrainDetail(@Path("id") String id);

    //培训 - 新增
    @POST("train/save")
    Observable<ResponseBody> requestTrainAdd(@Body Object params);


    //课程列表
    @POST("coursesetting/list")
    Observable<ResponseBody> requestCourseList(@Body Object params);

    //课程报名 - 科目类型
    @POST("coachclass/queryCoachSubjectType")
    Observable<ResponseBody> requestClassJoinList(@Body Object params);

    //课时价格
    @POST("coachclass/coachClassTimeList")
    Observable<ResponseBody> requestCoachPrice(@Body Object params);

    //课程上下架
    @POST("coachclass/downOrUpCoachClass")
    Observable<ResponseBody> requestTeachDown(@Body Object params);

    //我的课程预约
    @POST("userclassinfo/list")
    Observable<ResponseBody> requestCourseYuyueList(@Body Object params);

    //我的课程预约 - 取消预约
    @POST("coachclasstime/cancelCoachClassTime")
    Observable<ResponseBody> requestCourseCancel(@Body Object params);

    //申请课程
    @POST("userclassinfo/saveUserClassInfo")
    Observable<ResponseBody> requestCourseApply(@Body Object params);

    //接车
    @POST("userclassinfo/saveIsJcar")
    Observable<ResponseBody> requestCourseJieche(@Body Object params);

    //完成课程
    @POST("userclassinfo/updateUserClassInfoState")
    Observable<ResponseBody> requestCourseFinish(@Body Object params);

    //申请课程取消
    @POST("userclassinfo/cancelUserClassInfo")
    Observable<ResponseBody> requestCourseApplyCancel(@Body Object params);

    //学期列表
    @POST("termsetting/list")
    Observable<ResponseBody> requestTermList(@Body Object params);

    //学期新增
    @POST("termsetting/save")
    Observable<ResponseBody> requestAddTerm(@Body Object params);

    //学期删除
    @POST("termsetting/delete")
    Observable<ResponseBody> requestDeleteTerm(@Body Object params);

    //设置当前学期
    @POST("termsetting/update")
    Observable<ResponseBody> requestSetTermCurrent(@Body Object params);

    //当前学期
    @POST("termsetting/queryCurrentTerm")
    Observable<ResponseBody> requestTermCurrent(@Body Object params);

    //周设置
    @POST("weeksetting/update")
    Observable<ResponseBody> requestWeekSetting(@Body Object params);

    //优惠券弹框列表
    @POST("coupon/userFristCouponlist")
    Observable<ResponseBody> requestCouponPopList(@Body Object params);

    //添加购物车
    @POST("goodsApp/saveGoodsCar")
    Observable<ResponseBody> requestCartAdd(@Body Object params);

    //购物车数量
    @POST("goodsApp/queryCarCount")
    Observable<ResponseBody> requestCartCount(@Body Map<String, Object> params);

    //编辑购物车商品数量或者删除
    @POST("goodsApp/saveGoodsCar")
    Observable<ResponseBody> requestCartCountEdit(@Body Object params);

    //删除购物车商品
    @POST("goodsApp/removeGoodsCar")
    Observable<ResponseBody> requestCartDelete(@Body Object params);

    //购物车列表
    @POST("goodsApp/queryCarPage")
    Observable<ResponseBody> requestCartList(@Body Object params);

    //商品详情
    @GET("goodsApp/queryPage/{id}")
    Observable<ResponseBody> requestGoodsDetailNew(@Path("id") String id);

    //判断是否设置了 支付密码
    @GET("service/isPaymentPassword")
    Observable<ResponseBody> requestIfPsdSet(@QueryMap Map<String, Object> map);

    //省市区列表
    @POST("provincecityarea/queryList")
    Observable<ResponseBody> requestCityList(@Body Object params);

    //根据type的值 获取学历、未毕业院校、专业、操作等下拉框的内容
    @POST("sysdict/getListByType")
    Observable<ResponseBody> requestDictSystemList(@Body Object params);

    //城市合伙人 - 城市合伙人查询接口
    @GET("/api/v1/news/partner/detail")
    Observable<ResponseBody> requestCityFriendDetail(@QueryMap Map<String, String> params);

    //广告图
    @POST("startPic")
    Observable<ResponseBody> requestStartPic(@QueryMap Map<String, String> map);

    //我的 - 设置支付密码接口
    @POST("userbalance/upPayPassword")
    Observable<ResponseBody> requestPayPsdSetting(@Body Object params);

    //我的 - 我的余额
    @POST("userbalance/info")
    Observable<ResponseBody> requestMineMoney(@Body Object params);

    //我的 - 我的余额-校验验证码
    @POST("userbalance/checkResetPayPasswordVstatus")
    Observable<ResponseBody> requestCodePayPsdCheck(@Body Object params);

    /**
     * Shares userbalance/checkResetPayPasswordVstatus and the Object body type with
     * requestCodePayPsdCheck, so the two methods send identical requests for the same params.
     */
    @POST("userbalance/checkResetPayPasswordVstatus")
    Observable<ResponseBody> requestCheckPayCode(@Body Object params);

    //我的 - 我的余额-重置密码
    @POST("userbalance/resetPayPassword")
    Observable<ResponseBody> requestPayPsdReSet(@Body Object params);

    /**
     * Posts to userbalanceinfo/list, the same route and body type as requestBumenList. Both
     * methods send identical requests for identical params, so only the fields in params separate
     * what each caller gets back.
     */
    @POST("userbalanceinfo/list")
    Observable<ResponseBody> requestBillList(@Body Object params);

    //可提现金额
    @POST("cashout/queryUserCashOutEd")
    Observable<ResponseBody> requestGetMoneyMax(@Body Object params);

    //提现
    @POST("cashout/save")
    Observable<ResponseBody> requestTixian(@Body Object params);

    //提现记录
    @POST("user/queryCashOutList")
    Observable<ResponseBody> requestTixianList(@Body Object params);

    //优惠券列表
    @POST("coupon/couponList")
    Observable<ResponseBody> requestCouponList(@Body Object params);

    //优惠券领取
    @POST("couponinfo/receiveCoupon")
    Observable<ResponseBody> requestCouponLingqu(@Body Object params);

    //我的优惠券
    @POST("coupon/userCouponlist")
    Observable<ResponseBody> requestMineCouponList(@Body Object params);

    //订单申诉
    @POST("coachclassorder/updateOrderAppeal")
    Observable<ResponseBody> requestOrderShensu(@Body Object params);

    //优惠券购买
    @POST("couponorder/saveCouponOrder")
    Observable<ResponseBody> requestCouponBuy(@Body Object params);

    //发票新增
    @POST("invoice/save")
    Observable<ResponseBody> requestTicketAdd(@Body Object params);

    //发票详情
    @GET("myUser/invoiceInfo/{id}")
    Observable<ResponseBody> requestTicketDetail(@Path("id") String id);

    //我的发票列表
    @POST("myUser/myInvoiceList")
    Observable<ResponseBody> requestTicketList(@Body Object params);

    //阿里视频上传凭证
    @POST("upload/createUploadVideo")
    Observable<ResponseBody> requestAliVod(@Body Object params);

    //视频认证
    @POST("vedioauthinfo/save")
    Observable<ResponseBody> requestAuthVideo(@Body Object params);

    //七牛上传token
    @POST("sys/oss/queryQnToken")
    Observable<ResponseBody> requestQiniuToken(@Body Object params);

    //字典列表
    @POST("type/list")
    Observable<ResponseBody> requestDictList(@Body Object params);

    //圈子-创建
    @POST("circleinfo/save")
    Observable<ResponseBody> requestCreateCircle(@Body Object params);

    //圈子-解散
    @POST("circleinfo/dissolution")
    Observable<ResponseBody> requestCircleDelete(@Body Object params);

    //圈子-关注
    @POST("circleinfo/gz")
    Observable<ResponseBody> requestCircleFocus(@Body Object params);

    //圈子-申请加入
    @POST("circleapplyinfo/save")
    Observable<ResponseBody> requestCircleApply(@Body Object params);

    //圈子-申请状态
    @POST("circleapplyinfo/status")
    Observable<ResponseBody> requestApplyNoCount(@Body Object params);

    //圈子-审核申请
    @POST("circleapplyinfo/update")
    Observable<ResponseBody> requestApplyStatus(@Body Object params);

    //圈子-添加成员
    @POST("circleuserinfo/save")
    Observable<ResponseBody> requestChatAddPeople(@Body Object params);

    //圈子-删除成员
    @POST("circleuserinfo/delete")
    Observable<ResponseBody> requestCircleMemberDelete(@Body Object params);

    //圈子-设置管理员
    @POST("circleuserinfo/setGly")
    Observable<ResponseBody> requestSetManage(@Body Object params);

    //圈子-转让
    @POST("circleuserinfo/transfer")
    Observable<ResponseBody> requestTransferCircle(@Body Object params);

    //好友-添加
    @POST("hy/saveHy")
    Observable<ResponseBody> requestFriendAdd(@Body Object params);

    //好友-删除
    @POST("hy/deleteHy")
    Observable<ResponseBody> requestFriendDelete(@Body Object params);

    //好友-列表
    @POST("hy/queryHyList")
    Observable<ResponseBody> requestFriendList(@Body Object params);

    //好友-更新
    @POST("hy/updateHy")
    Observable<ResponseBody> requestFriendUpdate(@Body Object params);

    //项目列表
    @POST("project/getProjectList")
    Observable<ResponseBody> requestProjectList(@Body Object params);

    //项目详情
    @POST("project/getProjectInfo")
    Observable<ResponseBody> requestProjectDetail(@Body Object params);

    //项目房源列表
    @POST("project/spaces")
    Observable<ResponseBody> requestProjectHouseList(@Body Object params);

    //项目楼栋列表
    @POST("project/buildings")
    Observable<ResponseBody> requestProjectBuildingList(@QueryMap Map<String, String> map);

    //项目楼栋信息
    @POST("project/buildingInfo")
    Observable<ResponseBody> requestProjectBuildingInfo(@QueryMap Map<String, String> map);

    //项目信息
    @POST("project/info")
    Observable<ResponseBody> requestBuildInfo(@QueryMap Map<String, String> map);

    //任务列表
    @POST("asigningTask/getTaskList")
    Observable<ResponseBody> requestTaskList(@Body Object params);

    //任务详情
    @POST("asigningTask/getTaskInfoById")
    Observable<ResponseBody> requestTaskDetail(@Body Object params);

    //新增单个任务
    @POST("asigningTask/saveAssigningTask")
    Observable<ResponseBody> requestTaskAddSingle(@Body Object params);

    //批量任务信息
    @POST("asigningTask/assigningBatchTaskById")
    Observable<ResponseBody> requestTaskMuitlInfo(@Body Object params);

    //申请业务员
    @POST("user/updateUserYwy")
    Observable<ResponseBody> requestApply(@Body Object params);

    //保存用户照片
    @POST("user/saveUserPhoto")
    Observable<ResponseBody> requestPhoteAdd(@Body Object params);

    //保存经纬度
    @POST("user/saveJW")
    Observable<ResponseBody> requestRemarkAdd(@Body Object params);

    //实名校验
    @POST("user/verificationMe")
    Observable<ResponseBody> requestVerificationMe(@Body Object params);

    //浏览量统计
    @POST("clickinfo/save")
    Observable<ResponseBody> requestViewCount(@Body Object params);

    //热门搜索
    @POST("search/rank")
    Observable<ResponseBody> requestSearchRank();

    //版本更新
    @GET("appversion/getVersion")
    Observable<ResponseBody> requestUpdate();
}
