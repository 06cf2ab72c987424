package club.zenvotor.yiguan.data.net;

import club.zenvotor.im.protos.CommandGroup;
import club.zenvotor.yiguan.data.net.model.Album;
import club.zenvotor.yiguan.data.net.model.AlbumCategory;
import club.zenvotor.yiguan.data.net.model.AlbumCountByPeer;
import club.zenvotor.yiguan.data.net.model.AlbumTagCategory;
import club.zenvotor.yiguan.data.net.model.AliPayResult;
import club.zenvotor.yiguan.data.net.model.AudioChannelToken;
import club.zenvotor.yiguan.data.net.model.AudioLiveConnectInfo;
import club.zenvotor.yiguan.data.net.model.AudioLiveEnd;
import club.zenvotor.yiguan.data.net.model.AudioLiveGift;
import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank;
import club.zenvotor.yiguan.data.net.model.AudioLiveLastInfo;
import club.zenvotor.yiguan.data.net.model.AudioLiveRanking;
import club.zenvotor.yiguan.data.net.model.AudioLiveRankingAll;
import club.zenvotor.yiguan.data.net.model.AudioLiveRoom;
import club.zenvotor.yiguan.data.net.model.AudioLiveRoomItem;
import club.zenvotor.yiguan.data.net.model.Banner;
import club.zenvotor.yiguan.data.net.model.BootModel;
import club.zenvotor.yiguan.data.net.model.ChargeChoice;
import club.zenvotor.yiguan.data.net.model.ChargeStatus;
import club.zenvotor.yiguan.data.net.model.ChatCensor;
import club.zenvotor.yiguan.data.net.model.ChatRoom;
import club.zenvotor.yiguan.data.net.model.ChatRoomItem;
import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate;
import club.zenvotor.yiguan.data.net.model.CheckContractSignedResponse;
import club.zenvotor.yiguan.data.net.model.Comment;
import club.zenvotor.yiguan.data.net.model.Diary;
import club.zenvotor.yiguan.data.net.model.EmotionTagGroup;
import club.zenvotor.yiguan.data.net.model.FansBadge;
import club.zenvotor.yiguan.data.net.model.FansBadgeDetail;
import club.zenvotor.yiguan.data.net.model.FlashCard;
import club.zenvotor.yiguan.data.net.model.FlashChatMyStatus;
import club.zenvotor.yiguan.data.net.model.FollowInfo;
import club.zenvotor.yiguan.data.net.model.FollowingCheck;
import club.zenvotor.yiguan.data.net.model.Group;
import club.zenvotor.yiguan.data.net.model.GroupInviteCode;
import club.zenvotor.yiguan.data.net.model.BelvinorUpgrade;
import club.zenvotor.yiguan.data.net.model.ImageInfo;
import club.zenvotor.yiguan.data.net.model.LetterModel;
import club.zenvotor.yiguan.data.net.model.LiveApplyConnect;
import club.zenvotor.yiguan.data.net.model.LiveConnectPermissionState;
import club.zenvotor.yiguan.data.net.model.LiveRelateMoods;
import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect;
import club.zenvotor.yiguan.data.net.model.MainModel;
import club.zenvotor.yiguan.data.net.model.MatchUserInfo;
import club.zenvotor.yiguan.data.net.model.MemberBean;
import club.zenvotor.yiguan.data.net.model.MemberInfo;
import club.zenvotor.yiguan.data.net.model.MessageInfo;
import club.zenvotor.yiguan.data.net.model.Mood;
import club.zenvotor.yiguan.data.net.model.NetworkMusic;
import club.zenvotor.yiguan.data.net.model.NewMsg;
import club.zenvotor.yiguan.data.net.model.NotifyMessage;
import club.zenvotor.yiguan.data.net.model.OwnedFansBadgeItem;
import club.zenvotor.yiguan.data.net.model.PayResult;
import club.zenvotor.yiguan.data.net.model.Photo;
import club.zenvotor.yiguan.data.net.model.ProductData;
import club.zenvotor.yiguan.data.net.model.RealUser;
import club.zenvotor.yiguan.data.net.model.Session;
import club.zenvotor.yiguan.data.net.model.SessionListModel;
import club.zenvotor.yiguan.data.net.model.SetBadgeResponse;
import club.zenvotor.yiguan.data.net.model.SystemConfig;
import club.zenvotor.yiguan.data.net.model.SystemMsg;
import club.zenvotor.yiguan.data.net.model.Tag;
import club.zenvotor.yiguan.data.net.model.ThirdTokenModel;
import club.zenvotor.yiguan.data.net.model.TokenModel;
import club.zenvotor.yiguan.data.net.model.TradingRecordAll;
import club.zenvotor.yiguan.data.net.model.TypeWrapper;
import club.zenvotor.yiguan.data.net.model.User;
import club.zenvotor.yiguan.data.net.model.UserBalance;
import club.zenvotor.yiguan.data.net.model.UserContributionRankingAll;
import club.zenvotor.yiguan.data.net.model.UserName;
import club.zenvotor.yiguan.data.net.model.UserProp;
import club.zenvotor.yiguan.data.net.model.WechatPayResult;
import club.zenvotor.yiguan.data.net.model.WithdrawalApplyResponse;
import club.zenvotor.yiguan.data.net.model.WithdrawalInfo;
import club.zenvotor.yiguan.data.net.model.WithdrawalRecordAll;
import club.zenvotor.yiguan.im.models.CardQuestion;

import io.reactivex.q;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * API Service
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("/user/sendVCode/V2")
    q<ApiResponse> sendVerifyCode(@Field("phone") String phone, @Field("type") String type);

    @GET("/user/login")
    q<ApiResponse<ThirdTokenModel>> loginByPassword(@Query("phone") String phone, @Query("password") String password);

    @FormUrlEncoded
    @POST("/user/phoneLoginOrRegister")
    q<ApiResponse<ThirdTokenModel>> loginOrRegisterByPhone(@Field("phone") String phone, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/user/bindPhoneNoPass")
    q<ApiResponse> bindPhoneNoPass(@Field("phone") String phone, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/user/resetPassword")
    q<ApiResponse<ThirdTokenModel>> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/user/bindPhone")
    q<ApiResponse> bindPhoneWithPassword(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/user/edit")
    q<ApiResponse> editUserProfile(@Field("gender") Integer gender, @Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("user/edit")
    q<ApiResponse> editUserFilterWords(@Field("filterWords") String filterWords);

    @FormUrlEncoded
    @POST("/user/edit")
    q<ApiResponse> editUserCommentNickname(@Field("commentNickname") String commentNickname);

    @POST("/prop/cure")
    q<ApiResponse> useCureProp();

    @FormUrlEncoded
    @POST("/user/add")
    q<ApiResponse<ThirdTokenModel>> addUser(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("comment/ban")
    q<ApiResponse> banComment(@Field("id") String id);

    @GET("diary/detail")
    q<ApiResponse<Diary>> getDiary(@Query("id") String id);

    @GET("banner/list")
    q<ApiResponse<List<Banner>>> listBanners();

    @GET("/user/beehiveUid")
    q<ApiResponse<String>> getBeehiveUid();

    @GET("chat/list")
    q<ApiResponse<List<LetterModel>>> listChatMessages(@Query("sid") String sid, @Query("lastScore") String lastScore);

    @GET("chat/list/V2")
    q<ApiResponse<List<LetterModel>>> listChatMessagesV2(@Query("sid") String sid, @Query("lastScore") long lastScore);

    @FormUrlEncoded
    @POST("/chat/withdraw")
    q<ApiResponse> withdrawMessage(@Field("sid") String sid, @Field("cmdId") String cmdId, @Field("timestamp") Long timestamp);

    @FormUrlEncoded
    @POST("chat/poison")
    q<ApiResponse> poison(@Field("sid") String sid);

    @FormUrlEncoded
    @POST("chat/createSession")
    q<ApiResponse<Session>> createSession(@Field("did") String did,
                                          @Field("cmId") String cmId,
                                          @Field("cid") String cid,
                                          @Field("nickname") String nickname,
                                          @Field("isReal") boolean isReal,
                                          @Field("source") int source);

    @FormUrlEncoded
    @POST("chat/createSessionByGroup")
    q<ApiResponse<Session>> requestCreateSessionByGroup(@Field("groupId") String groupId,
                                                        @Field("uid") String uid,
                                                        @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @POST("chat/createSessionByRealProfile")
    q<ApiResponse<Session>> requestCreateSession(@Field("id") String id,
                                                 @Field("nickname") String nickname,
                                                 @Field("isReal") boolean isReal,
                                                 @Field("type") int type);

    @FormUrlEncoded
    @POST("chat/createSessionByLiveRoom")
    q<ApiResponse<Session>> requestCreateSessionByLiveRoom(@Field("roomId") String roomId,
                                                           @Field("uid") String uid,
                                                           @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @POST("chat/createSessionByChatRoom")
    q<ApiResponse<Session>> requestCreateSessionByChatRoom(@Field("roomId") String roomId,
                                                           @Field("uid") String uid,
                                                           @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @POST("chat/censor")
    q<ApiResponse<ChatCensor>> chatCensor(@Field("text") String text);

    @GET("message/list")
    q<ApiResponse<List<NotifyMessage>>> listMessages(@Query("lastScore") String lastScore);

    @GET("session/detail")
    q<ApiResponse<Session>> getSession(@Query("id") String id);

    @GET("session/getByGroup")
    q<ApiResponse<Session>> requestSession(@Query("groupId") String groupId,
                                           @Query("uid") String uid);

    @GET("session/getByDiary")
    q<ApiResponse<Session>> requestSessionByDiary(@Query("did") String did);

    @GET("session/getByComment")
    q<ApiResponse<Session>> requestSessionByComment(@Query("cmId") String cmId);

    @GET("session/getByCard")
    q<ApiResponse<Session>> requestSessionByCard(@Query("cid") String cid);

    @GET("session/getByRealProfile")
    q<ApiResponse<Session>> requestSessionByRealProfile(@Query("id") String id);

    @GET("session/getByLiveRoom")
    q<ApiResponse<Session>> requestSessionByLiveRoom(@Query("roomId") String roomId, @Query("uid") String uid);

    @GET("session/getByChatRoom")
    q<ApiResponse<Session>> requestSessionByChatRoom(@Query("roomId") String roomId, @Query("uid") String uid);

    @GET("session/albumCountByPeer")
    q<ApiResponse<AlbumCountByPeer>> getAlbumCountByPeer(@Query("id") String sid);

    @GET("mood/listAll/V2")
    q<ApiResponse<List<MainModel>>> listAllMoods();

    @GET("mood/detail")
    q<ApiResponse<Mood>> getMood(@Query("id") String id);

    @GET("/mood/listByDiary")
    q<ApiResponse<List<Mood>>> listMoodsByDiary();

    @FormUrlEncoded
    @POST("mood/fav")
    q<ApiResponse> favMood(@Field("id") String id);

    @FormUrlEncoded
    @POST("mood/unfav")
    q<ApiResponse> unfavMood(@Field("id") String id);

    @GET("mood/default")
    q<ApiResponse<Mood>> getDefaultMood();

    @GET("feed/listRecommend")
    q<ApiResponse<List<Diary>>> listDiariesByFeed(@Query("mid") String mid, @Query("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("diary/like")
    q<ApiResponse> like(@Field("id") String id);

    @FormUrlEncoded
    @POST("diary/unlike")
    q<ApiResponse> unlike(@Field("id") String id);

    @FormUrlEncoded
    @POST("diary/report")
    q<ApiResponse> report(@Field("id") String diaryId, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("diary/add/v2")
    q<ApiResponse<Diary>> addDiary(@Field("isReal") Boolean isReal,
                                   @Field("mid") String mid,
                                   @Field("tid") String tid,
                                   @Field("text") String text,
                                   @Field("photos") String photos,
                                   @Field("isLimit") Boolean isLimit,
                                   @Field("vote") String vote,
                                   @Field("textAlign") String textAlign,
                                   @Field("groupId") String groupId,
                                   @Field("albumId") String albumId,
                                   @Field("interact") Integer interact,
                                   @Field("nickname") String nickname,
                                   @Field("audio") String audio);

    @FormUrlEncoded
    @POST("/diary/edit/v2")
    q<ApiResponse<Diary>> editDiary(@Field("id") String id,
                                    @Field("text") String text,
                                    @Field("photos") String photos,
                                    @Field("isReal") Boolean isReal,
                                    @Field("interact") Integer interact,
                                    @Field("albumId") String albumId,
                                    @Field("groupId") String groupId,
                                    @Field("nickname") String nickname,
                                    @Field("audio") String audio);

    @FormUrlEncoded
    @POST("diary/vote")
    q<ApiResponse> vote(@Field("id") String id, @Field("index")int index);

    @FormUrlEncoded
    @POST("diary/cancelVote")
    q<ApiResponse> cancelVote(@Field("id") String id, @Field("index")int index);

    @GET("comment/list")
    q<ApiResponse<List<Comment>>> listComments(@Query("did") String diaryId, @Query("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("comment/add")
    q<ApiResponse<Comment>> addComment(@Field("did") String diaryId,
                                       @Field("text") String text,
                                       @Field("replyTo") String replyTo,
                                       @Field("isReal") Boolean isReal);

    @FormUrlEncoded
    @POST("comment/poison")
    q<ApiResponse> poisonComment(@Field("diaryId") String diaryId, @Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("comment/report")
    q<ApiResponse> reportComment(@Field("id") String id, @Field("reason") String reason);

    @GET("comment/roleTypes")
    q<ApiResponse<TypeWrapper>> listRoleTypes(@Query("did") String did);

    @GET("/prop/detailBatch")
    q<ApiResponse<List<UserProp>>> listUserProps(@QueryMap(encoded = true) Map<String, Object> map);

    @GET("/album/detail")
    q<ApiResponse<Album>> getAlbum(@Query("id") String albumId);

    @GET("/album/listMyFollow")
    q<ApiResponse<List<Album>>> listFollowedAlbums(@Query("lastScore") String lastScore);

    @GET("/album/myAll")
    q<ApiResponse<List<Album>>> listUserAlbums(@Query("isBinding") Boolean isBinding);

    @FormUrlEncoded
    @POST("/album/follow")
    q<ApiResponse> followAlbum(@Field("id") String id);

    @FormUrlEncoded
    @POST("/album/unfollow")
    q<ApiResponse> unfollowAlbum(@Field("id") String id);

    @FormUrlEncoded
    @POST("/album/associate")
    q<ApiResponse> associateAlbum(@Field("id") String id,
                                  @Field("objId") String objId,
                                  @Field("objType") Integer objType);

    @FormUrlEncoded
    @POST("/album/unassociate")
    q<ApiResponse> unassociateAlbum(@Field("id") String id,
                                    @Field("objId") String objId,
                                    @Field("objType") Integer objType);

    @FormUrlEncoded
    @POST("/album/create")
    q<ApiResponse<Album>> createAlbum(@Field("title") String title,
                                      @Field("photo") String photo,
                                      @Field("albumTagId") String albumTagId);

    @FormUrlEncoded
    @POST("/album/edit")
    q<ApiResponse<Album>> editAlbum(@Field("id") String id,
                                    @Field("title") String title,
                                    @Field("photo") String photo,
                                    @Field("albumTagId") String albumTagId);

    @FormUrlEncoded
    @POST("/album/delete")
    q<ApiResponse> deleteAlbum(@Field("id") String albumId);

    @GET("/feed/listFollow")
    q<ApiResponse<List<Diary>>> listFollowedDiaries(@Query("lastScore") String lastScore);

    @GET("feed/listHot")
    q<ApiResponse<List<Diary>>> listHotDiaries(@Query("lastScore") String lastScore);

    @GET("feed/listNew")
    q<ApiResponse<List<Diary>>> listNewDiaries(@Query("lastScore") String lastScore);

    @GET("/feed/listByStarAlbumCategory")
    q<ApiResponse<List<Diary>>> listDiariesByStarAlbumCategory(@Query("starAlbumCategoryId") String albumId,
                                                               @Query("lastScore") String lastScore);

    @GET("/feed/listByAlbum")
    q<ApiResponse<List<Diary>>> listDiariesByAlbum(@Query("albumId") String albumId,
                                                   @Query("lastScore") String lastScore);

    @GET("/feed/listBySessionAlbum")
    q<ApiResponse<List<Diary>>> listDiariesBySessionAlbum(@Query("sid") String sessionId,
                                                   @Query("lastScore") String lastScore);

    @GET("feed/listRecommendByTag")
    q<ApiResponse<List<Diary>>> listDiariesByTag(@Query("tid") String tagId, @Query("lastScore") String lastScore);

    @GET("tag/list")
    q<ApiResponse<List<Tag>>> listTags(@Query("mid") String mid);

    @GET("tag/detail")
    q<ApiResponse<Tag>> getTag(@Query("id") String id);

    @GET("/diary/listSelfByMood")
    q<ApiResponse<List<Diary>>> listDiariesByMood(@Query("mid") String mid, @Query("lastScore") String lastScore);

    @GET("diary/listByShadowProfile")
    q<ApiResponse<List<Diary>>> listShadowProfileDiaries(@Query("lastScore") String lastScore);

    @GET("tag/listTop")
    q<ApiResponse<List<Tag>>> listTopTags(@Query("mid") String mid);

    @GET("tag/listHot")
    q<ApiResponse<List<Tag>>> listHotTags(@Query("lastScore") String lastScore);

    @GET("feed/listLike")
    q<ApiResponse<List<Diary>>> listLikeDiaries(@Query("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("diary/delete")
    q<ApiResponse> deleteDiary(@Field("id") String id);

    @FormUrlEncoded
    @POST("comment/delete")
    q<ApiResponse> deleteMyComment(@Field("id") String id);

    @GET("user/usedNames")
    q<ApiResponse<List<UserName>>> listUserNames();

    @FormUrlEncoded
    @POST("user/deleteUsedName")
    q<ApiResponse> deleteUserName(@Field("name") String name);

    @GET("user/checkNickname")
    q<ApiResponse> checkNickname(@Query("nickname") String nickname);

    @GET("qiniu/photoToken")
    q<ApiResponse<TokenModel>> getPhotoUploadToken();

    @GET("/system/config")
    q<ApiResponse<SystemConfig>> getSystemConfig();

    @GET("/user/wxLogin")
    q<ApiResponse<ThirdTokenModel>> requestWechatLogin(@Query("code") String code);

    @GET("/user/qqLogin")
    q<ApiResponse<ThirdTokenModel>> requestQQLogin(@Query("accessToken") String accessToken,
                                                   @Query("openId") String openId);

    @GET("systemMessage/list")
    q<ApiResponse<List<SystemMsg>>> listSystemMsg(@Query("lastScore") String lastScore);

    @GET("/user/detail")
    q<ApiResponse<User>> getUserDetail();

    @GET("feedback/hasNew")
    q<ApiResponse<NewMsg>> feedbackHasNew();

    @FormUrlEncoded
    @POST("feedback/add")
    q<ApiResponse<LetterModel>> addFeedback(@Field("ftype") int ftype,
                                            @Field("type") int type,
                                            @Field("content") String content);

    @GET("feedback/list")
    q<ApiResponse<List<LetterModel>>> listFeedback(@Query("ftype") int ftype, @Query("lastScore") String lastScore);

    @GET("session/hasNew")
    q<ApiResponse<NewMsg>> sessionHasNew();

    @GET("session/list")
    q<ApiResponse<List<SessionListModel>>> listSession(@Query("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("session/ban")
    q<ApiResponse> ban(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/close")
    q<ApiResponse> close(@Field("id") String id);

    @FormUrlEncoded
    @POST("/session/open/V2")
    q<ApiResponse> openSession(@Field("id") String id);

    @FormUrlEncoded
    @POST("/session/openConfirm")
    q<ApiResponse> openConfirm(@Field("id") String id);

    @FormUrlEncoded
    @POST("/session/unmask")
    q<ApiResponse<Session>> requestUnmaskConversation(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/fav")
    q<ApiResponse> fav(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/unfav")
    q<ApiResponse> unfav(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/hide")
    q<ApiResponse> hide(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/report")
    q<ApiResponse> reportConversation(@Field("id") String id, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("/realProfile/follow")
    q<ApiResponse> followRealProfile(@Field("id") String id);

    @FormUrlEncoded
    @POST("/realProfile/unfollow")
    q<ApiResponse> unfollowRealProfile(@Field("id") String id);

    @GET("/realProfile/listMyFollow")
    q<ApiResponse<List<RealUser>>> listFollowedRealProfiles(@Query("lastScore") String lastScore);

    @GET("/realProfile/get")
    q<ApiResponse<RealUser>> requestRealUser(@Query("id") String id);

    @GET("session/getUserInfo")
    q<ApiResponse<MatchUserInfo>> requestMatchUser(@Query("id") String id, @Query("isReal") boolean isReal);

    @GET("session/getUserInfoByObject")
    q<ApiResponse<MatchUserInfo>> requestMatchUserByObject(@Query("id") String id,
                                                           @Query("type") int type,
                                                           @Query("uid") String uid,
                                                           @Query("isReal") boolean isReal);

    @FormUrlEncoded
    @POST("/realProfile/report")
    q<ApiResponse> reportRealProfile(@Field("id") String id, @Field("reason") String reason);

    @GET("/emoticon/getAll")
    q<ApiResponse<List<Photo>>> getEmoticons();

    @FormUrlEncoded
    @POST("/emoticon/add")
    q<ApiResponse<List<Photo>>> addEmoticons(@Field("emoticons") String jsonArray);

    @FormUrlEncoded
    @POST("/emoticon/moveToFront")
    q<ApiResponse> moveEmoticonsToTop(@Field("ids") String jsonArray);

    @FormUrlEncoded
    @POST("/emoticon/delete")
    q<ApiResponse> deleteEmoticons(@Field("ids") String jsonArray);

    @FormUrlEncoded
    @POST("/user/setPushToken")
    q<ApiResponse> setPushToken(@Field("pushToken") String pushToken,
                                @Field("vendor") String vendor,
                                @Field("conflictId") String conflictId);

    @GET("/realProfile/emotionTagList")
    q<ApiResponse<List<EmotionTagGroup>>> getEmotionTagList();

    @FormUrlEncoded
    @POST("/realProfile/set")
    q<ApiResponse> postRealProfile(@Field("name") String name,
                                   @Field("birthday") String birthday,
                                   @Field("avatar") String avatar,
                                   @Field("bgImg") String bgImg,
                                   @Field("city") String city,
                                   @Field("emotionTagId") String emotionTagId,
                                   @Field("interactUseReal") Boolean interactUseReal);

    @GET("/user/boot")
    q<ApiResponse<BootModel>> getBootInfo();

    @FormUrlEncoded
    @POST("/user/setPushSound")
    q<ApiResponse> setPushSound(@Field("pushSound") String pushSound);

    @FormUrlEncoded
    @POST("/flashchat/add")
    q<ApiResponse> postFlashChat(@Field("text") String text,
                                 @Field("photos") String photos,
                                 @Field("audio") String audio,
                                 @Field("nickname") String nickname,
                                 @Deprecated @Field("menu1") Integer menu1,
                                 @Deprecated @Field("menu2") Integer menu2,
                                 @Deprecated @Field("denyAge") String denyAge,
                                 @Deprecated @Field("denyGender") String denyGender,
                                 @Deprecated @Field("showGeo") Boolean showGeo,
                                 @Deprecated @Field("city") String city,
                                 @Deprecated @Field("weather") String weather,
                                 @Deprecated @Field("temperature") String temperature,
                                 @Field("v") String version,
                                 @Deprecated @Field("albumId") String albumId,
                                 @Field("isReal") Boolean isReal,
                                 @Field("isTop") Boolean isTop);

    @FormUrlEncoded
    @POST("/flashchat/edit")
    q<ApiResponse> editFlashChat(@Field("id") String id,
                                 @Field("text") String text,
                                 @Field("photos") String photos,
                                 @Field("audio") String audio,
                                 @Deprecated @Field("showGeo") Boolean showGeo,
                                 @Deprecated @Field("city") String city,
                                 @Deprecated @Field("weather") String weather,
                                 @Deprecated @Field("temperature") String temperature,
                                 @Field("isReal") Boolean isReal);

    @FormUrlEncoded
    @POST("/flashchat/delete")
    q<ApiResponse> deleteFlashChat(@Field("id") String id);

    @GET("/flashchat/listByUser")
    q<ApiResponse<List<FlashCard>>> getFlashChatList();

    @GET("/flashchat/detail")
    q<ApiResponse<FlashCard>> getFlashChat(@Query("id") String id);

    @GET("/flashchat/outline")
    q<ApiResponse<List<FlashCard>>> getFlashChatProfileList();

    @GET("flashchat/listFeed")
    q<ApiResponse<List<FlashCard>>> listFlashChatFeed(@QueryMap(encoded = true) Map<String, Object> map);

    @GET("/flashchat/profileCard")
    q<ApiResponse<FlashCard>> getFlashChatProfileCard(@Query("uid") String uid);

    @FormUrlEncoded
    @POST("/flashchat/report")
    q<ApiResponse> reportFlashChat(@Field("id") String id, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("flashchat/top")
    q<ApiResponse> topFlashChat(@Field("id") String id);

    @GET("flashchat/myStatus")
    q<ApiResponse<FlashChatMyStatus>> getFlashChatMyStatus();

    @GET("/ip/list")
    @Headers({"url_name:room"})
    q<ApiResponse<List<String>>> getIPList();

    @GET("https://api.updates.example/1.0/settings/checkUpdate")
    q<BelvinorUpgrade> checkUpdate(@Query("appId") String appId,
                                 @Query("buildNo") String buildNo);

    @GET("/album/starRandom")
    q<ApiResponse<List<AlbumCategory>>> getAlbumCategoryList();

    @FormUrlEncoded
    @POST("banner/dismiss")
    q<ApiResponse> dismissBanner(@Field("id") String bannerId);

    @GET("/albumTag/all")
    q<ApiResponse<List<AlbumTagCategory>>> getAlbumTagCategory();

    @FormUrlEncoded
    @POST("/realProfile/ban")
    q<ApiResponse> banRealProfile(@Field("id") String id);

    @FormUrlEncoded
    @POST("/realProfile/unban")
    q<ApiResponse> unbanRealProfile(@Field("id") String id);

    @FormUrlEncoded
    @POST("flashchat/setOnlineMatch")
    q<ApiResponse> setOnlineMatch(@Field("on") Boolean on);

    @GET("/user/agreeUserAgreementUpdate")
    q<ApiResponse> agreeUpdate();

    @GET("diary/listByUser")
    q<ApiResponse<List<Diary>>> listUserDiaries(@Query("lastScore") String lastScore);

    @GET("chatRoom/listByFlashChat")
    @Headers({"url_name:room"})
    q<ApiResponse<List<ChatRoom>>> listChatRooms();

    @GET("diary/listByRealProfile")
    q<ApiResponse<List<Diary>>> listUserDiariesByRealProfile(@Query("uid") String uid, @Query("lastScore") String lastScore);

    @GET("/liveRoom/list")
    @Headers({"url_name:room"})
    q<ApiResponse<List<AudioLiveRoom>>> listLiveRoom(@Query("lastScore") String lastScore);

    @GET("flashchat/random/v3")
    q<ApiResponse<FlashCard>> getRandomFlashChat(@QueryMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/prop/giftClover")
    q<ApiResponse> giftClover(@Field("cmId") String cmId, @Field("sid") String sid);

    @FormUrlEncoded
    @POST("/prop/giftCloverByChatRoom")
    q<ApiResponse> giftCloverByChatRoom(@Field("roomId") String roomId, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("/prop/giftCloverByGroup")
    q<ApiResponse> giftCloverByGroup(@Field("groupId") String groupId, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("/prop/giftCloverByLiveRoom")
    q<ApiResponse> giftCloverByLiveRoom(@Field("roomId") String roomId, @Field("uid") String uid);

    @GET("/business/getChargeStatus")
    q<ApiResponse<ChargeStatus>> getChargeStatus(@Query("ygTransactionNo") String transactionId);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/changePermission")
    q<ApiResponse> changeLiveConnectPermission(@Field("id") String id, @Field("allowConnect") Boolean allowConnect);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/update")
    q<ApiResponse> updateGroup(@Field("id") String id,
                               @Field("fave") Boolean fave,
                               @Field("noDisturbing") Boolean noDisturbing,
                               @Field("rule") String rule,
                               @Field("name") String name,
                               @Field("nickname") String nickname,
                               @Field("allowInvite") Boolean allowInvite,
                               @Field("allowJoin") Boolean allowJoin,
                               @Field("background") String background,
                               @Field("avatar") String avatar,
                               @Field("checkIn") Boolean checkIn);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/listWaiting")
    q<ApiResponse<List<LiveWaitingConnect>>> listLiveWaitingConnects(@Field("id") String id, @Field("start") Integer start);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/watch")
    q<ApiResponse<Group>> watchGroup(@Field("id") String id,
                                     @Field("from") Integer from,
                                     @Field("inviter") String inviter);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/join/v2")
    q<ApiResponse<Group>> joinGroup(@Field("id") String id,
                                    @Field("nickname") String nickname,
                                    @Field("from") Integer from,
                                    @Field("inviter") String inviter,
                                    @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/create/v2")
    q<ApiResponse<Group>> createGroup(@Field("name") String name,
                                      @Field("nickname") String nickname,
                                      @Field("from") Integer from,
                                      @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/start")
    q<ApiResponse<AudioLiveRoomItem>> startLiveRoom(@Field("name") String name,
                                                    @Field("coverPictureKey") String coverPictureKey,
                                                    @Field("tag") String tag,
                                                    @Field("relatedMids") String relatedMids,
                                                    @Field("backgroundPictureKey") String backgroundPictureKey);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/checkIn")
    q<ApiResponse> checkInGroup(@Field("id") String id, @Field("text") String text);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/withdraw")
    q<ApiResponse> withdrawGroupMessage(@Field("id") String id, @Field("cmdId") String cmdId);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/withdraw")
    q<ApiResponse> withdrawChatRoomMessage(@Field("id") String id, @Field("cmdId") String cmdId);

    @GET("https://api.store.example/v1/payment/products/list")
    q<ApiResponse<List<ProductData>>> listProducts(@Query("category") String category);

    // Fetches image metadata from an absolute URL
    @GET
    q<ImageInfo> getImageInfo(@Url String url);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/rank/listContributionRank")
    q<ApiResponse<UserContributionRankingAll>> listContributionRank(@Field("lastContribution") String lastContribution,
                                                                    @Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/editBulletin")
    q<ApiResponse> editLiveRoomBulletin(@Field("id") String id, @Field("bulletin") String bulletin);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/memberInfo")
    q<ApiResponse<MemberInfo>> getLiveRoomMemberInfo(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/report")
    q<ApiResponse> reportLiveRoom(@Field("id") String id, @Field("reason") String reason);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/muteUser")
    q<ApiResponse<List<AudioLiveGiftRank>>> muteLiveRoomUser(@Field("id") String id, @Field("uid") String uid);

    @GET("/liveRoom/listInMood")
    @Headers({"url_name:room"})
    q<ApiResponse<List<AudioLiveRoom>>> listLiveRoomsInMood(@Query("mid") String mid, @Query("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/cancel")
    q<ApiResponse> cancelLiveConnect(@Field("id") String id, @Field("connectId") String connectId);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/accept")
    q<ApiResponse> acceptLiveConnect(@Field("id") String id, @Field("connectId") String connectId);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/set")
    q<ApiResponse<SetBadgeResponse>> setFansBadge(@Field("name") String name, @Field("color") String color);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/wearOn")
    q<ApiResponse> wearFansBadge(@Field("id") String id, @Field("roomId") String roomId);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/getDetail")
    q<ApiResponse<FansBadgeDetail>> getFansBadgeDetail(@Field("id") String id, @Field("badgeUid") String badgeUid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/updateMemberNickname")
    q<ApiResponse> updateLiveRoomMemberNickname(@Field("id") String id, @Field("nickname") String nickname);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/admin/muteUser")
    q<ApiResponse> adminMuteLiveRoomUser(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/admin/withdrawComment")
    q<ApiResponse> adminWithdrawLiveRoomComment(@Field("id") String id, @Field("lv") String lv);

    @GET("/chatRoom/listTemplate")
    @Headers({"url_name:room"})
    q<ApiResponse<List<ChatRoomTemplate>>> listChatRoomTemplates(@Query("id") String id, @Query("lastScore") String lastScore);

    @GET("/chatRoomActivity/list")
    @Headers({"url_name:room"})
    q<ApiResponse<List<ChatRoomItem>>> listChatRoomActivities(@Query("id") String id, @Query("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/kick")
    q<ApiResponse> kickChatRoomMember(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/memberInfo")
    q<ApiResponse<MemberInfo>> getGroupMemberInfo(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/memberInfo")
    q<ApiResponse<MemberInfo>> getChatRoomMemberInfo(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/invite")
    q<ApiResponse> inviteToChatRoomChannel(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/off")
    q<ApiResponse> offChatRoomChannel(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/acceptApply")
    q<ApiResponse> acceptChatRoomChannelApply(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/kick")
    q<ApiResponse> kickGroupMember(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/block")
    q<ApiResponse> blockGroupMember(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/report")
    q<ApiResponse> reportGroup(@Field("id") String id, @Field("reason") String reason);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/create/v2")
    q<ApiResponse<ChatRoomItem>> createChatRoom(@Field("templateId") String templateId,
                                                @Field("nickname") String nickname,
                                                @Field("category") int category,
                                                @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/off")
    q<ApiResponse> offLiveConnect(@Field("id") String id,
                                  @Field("connectId") String connectId,
                                  @Field("isTimeLimitCut") Boolean isTimeLimitCut);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/applyHost")
    q<ApiResponse> applyLiveHost(@Field("phone") String phone,
                                 @Field("vcode") String vcode,
                                 @Field("idName") String idName,
                                 @Field("idNum") String idNum,
                                 @Field("application") String application);

    @FormUrlEncoded
    @POST("realProfile/isFollowingEachOther")
    q<ApiResponse<FollowingCheck>> checkFollowingEachOther(@Field("id") String id);

    @GET("message/followMaskCount")
    q<ApiResponse<MessageInfo>> getFollowMaskCount(@Query("id") String id);

    @GET("message/listByRealFollow")
    q<ApiResponse<List<RealUser>>> listRealFollowMessages(@Query("id") String id);

    @GET("/group/list")
    @Headers({"url_name:room"})
    q<ApiResponse<List<Group>>> listGroups(@Query("from") Integer from, @Query("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/game/next")
    q<ApiResponse> nextGameCard(@Field("activityId") String activityId,
                                @Field("sequenceId") int sequenceId,
                                @Field("nickName") String nickName);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/outWatch")
    q<ApiResponse> outWatchGroup(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/unmask")
    q<ApiResponse> unmaskGroup(@Field("id") String id);

    @GET("/group/listSelf")
    @Headers({"url_name:room"})
    q<ApiResponse<List<Group>>> listSelfGroups(@Query("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/quit")
    q<ApiResponse> quitGroup(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/dismiss")
    q<ApiResponse> dismissGroup(@Field("id") String id);

    @GET("/group/genInviteCode")
    @Headers({"url_name:room"})
    q<ApiResponse<GroupInviteCode>> generateGroupInviteCode(@Query("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/listMessages")
    q<CommandGroup> listGroupMessages(@Field("remain") String remain);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/listInMore")
    q<ApiResponse<List<AudioLiveRoom>>> listLiveRoomsInMore(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/end")
    q<ApiResponse<AudioLiveEnd>> endLiveRoom(@Field("id") String id);

    @GET("/liveRoom/getStat")
    @Headers({"url_name:room"})
    q<ApiResponse<AudioLiveEnd>> getLiveRoomStat(@Query("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/join")
    q<ApiResponse<AudioLiveRoomItem>> joinLiveRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/leave")
    q<ApiResponse> leaveLiveRoom(@Field("id") String id);

    @GET("/liveRoom/listGifts")
    @Headers({"url_name:room"})
    q<ApiResponse<List<AudioLiveGift>>> listLiveGifts(@Query("id") String id);

    @GET("/liveRoom/connect/getStatus")
    @Headers({"url_name:room"})
    q<ApiResponse<LiveConnectPermissionState>> getLiveConnectStatus(@Query("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/apply")
    q<ApiResponse<LiveApplyConnect>> applyLiveConnect(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/getCurrentConnect")
    q<ApiResponse<AudioLiveConnectInfo>> getCurrentLiveConnect(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/listIncomeRecord")
    q<ApiResponse<List<TradingRecordAll>>> listIncomeRecords(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("/business/chargeRecord/list")
    q<ApiResponse<List<TradingRecordAll>>> listChargeRecords(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/listWithdrawRecord")
    q<ApiResponse<List<WithdrawalRecordAll>>> listWithdrawalRecords(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/sendHostApplyVCode")
    q<ApiResponse> sendHostApplyVerifyCode(@Field("phone") String phone);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/listOwned")
    q<ApiResponse<List<OwnedFansBadgeItem>>> listOwnedFansBadges(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/admin/cut")
    q<ApiResponse> adminCutLiveConnect(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/out")
    q<ApiResponse> outChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/unmask")
    q<ApiResponse> unmaskChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/watch")
    q<ApiResponse<ChatRoomItem>> watchChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/outWatch")
    q<ApiResponse> outWatchChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/hangUp")
    q<ApiResponse> hangUpChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/check")
    q<ApiResponse> checkChatRoom(@Field("id") String id);

    @GET("/chatRoomActivity/interaction")
    @Headers({"url_name:room"})
    q<ApiResponse<List<MemberBean>>> listChatRoomInteractions(@Query("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/apply")
    q<ApiResponse> applyChatRoomChannel(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/acceptInvite")
    q<ApiResponse> acceptChatRoomChannelInvite(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/refuseInvite")
    q<ApiResponse> refuseChatRoomChannelInvite(@Field("id") String id);

    @GET("feed/list")
    q<ApiResponse<List<Diary>>> listFeed(@QueryMap(encoded = true) Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/apply")
    q<ApiResponse<WithdrawalApplyResponse>> applyWithdrawal(@Field("amount") int amount);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/checkContractSigned")
    q<ApiResponse<CheckContractSignedResponse>> checkContractSigned(@Field("amount") int amount);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/updateAccount")
    q<ApiResponse> updateWithdrawalAccount(@Field("alipayAccount") String alipayAccount,
                                           @Field("idName") String idName,
                                           @Field("idNum") String idNum,
                                           @Field("phone") String phone);

    @GET("feed/listByTag")
    q<ApiResponse<List<Diary>>> listFeedByTag(@QueryMap(encoded = true) Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/report")
    q<ApiResponse> reportChatRoomMessage(@Field("id") String id,
                                         @Field("reason") String reason,
                                         @Field("uid") String uid,
                                         @Field("lv") String lv);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/in/v3")
    q<ApiResponse<ChatRoomItem>> enterChatRoom(@Field("id") String id,
                                               @Field("nickname") String nickname,
                                               @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/reportMsg")
    q<ApiResponse> reportGroupMessage(@Field("id") String id,
                                      @Field("reason") String reason,
                                      @Field("uid") String uid,
                                      @Field("lv") String lv);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/game/add")
    q<ApiResponse> addGameCard(@Field("activityId") String activityId,
                               @Field("cardId") String cardId,
                               @Field("content") String content,
                               @Field("nickName") String nickName);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("liveRoom/censor")
    q<ApiResponse<ChatCensor>> censorLiveRoom(@Field("id") String id,
                                              @Field("content") String content,
                                              @Field("type") String type);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/rank/listHostRank")
    q<ApiResponse<AudioLiveRankingAll>> listHostRank(@Field("type") String type,
                                                     @Field("lastIncome") String lastIncome,
                                                     @Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/preCheck")
    q<ApiResponse> preCheckLiveRoom(@Field("name") String name,
                                    @Field("coverKey") String coverKey,
                                    @Field("backgroundPictureKey") String backgroundPictureKey);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/reportMsg")
    q<ApiResponse> reportLiveRoomMessage(@Field("id") String id,
                                         @Field("reason") String reason,
                                         @Field("lv") String lv);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/sendGift")
    q<ApiResponse> sendLiveGift(@Field("id") String id,
                                @Field("roomId") String roomId,
                                @Field("count") String count);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/listGiftRank")
    q<ApiResponse<List<AudioLiveGiftRank>>> listLiveGiftRank(@Field("id") String id,
                                                             @Field("type") String type,
                                                             @Field("lastScore") String lastScore);

    @GET("/game/cardList")
    @Headers({"url_name:room"})
    q<ApiResponse<CardQuestion>> listGameCards(@Query("activityId") String activityId,
                                               @Query("id") String id,
                                               @Query("lastScore") String lastScore);

    @GET("/liveRoom/getToken")
    @Headers({"url_name:room"})
    q<ApiResponse<AudioChannelToken>> getAudioChannelToken(@Query("id") String id, @Query("channelUid") int channelUid);

    @GET("/user/withdrawUserDeleteAccount")
    q<ApiResponse> withdrawDeleteAccount();

    @GET("/user/followInfo")
    q<ApiResponse<FollowInfo>> getFollowInfo();

    @Headers({"url_name:room"})
    @POST("/liveRoom/rank/listTop")
    q<ApiResponse<List<AudioLiveRanking>>> listTopRanking();

    @Headers({"url_name:room"})
    @POST("/liveRoom/listMoodsToRelate")
    q<ApiResponse<List<LiveRelateMoods>>> listMoodsToRelate();

    @GET("/liveRoom/getRoomLastInfo")
    @Headers({"url_name:room"})
    q<ApiResponse<AudioLiveLastInfo>> getLiveRoomLastInfo();

    @GET("/business/userBalance/detail")
    q<ApiResponse<UserBalance>> getUserBalance();

    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/getDetail")
    q<ApiResponse<WithdrawalInfo>> getWithdrawalInfo();

    @GET("/business/chargeChoice/list")
    q<ApiResponse<List<ChargeChoice>>> listChargeChoices();

    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/getMyBadge")
    q<ApiResponse<FansBadge>> getMyFansBadge();

    @GET("/liveRoom/listBackgroundMusic")
    @Headers({"url_name:room"})
    q<ApiResponse<List<NetworkMusic>>> listBackgroundMusic();

    @GET("/chatRoomActivity/listSelf")
    @Headers({"url_name:room"})
    q<ApiResponse<List<ChatRoomItem>>> listSelfChatRooms();

    @POST("/user/loginOut")
    q<ApiResponse> logout();

    @GET("/user/applyUserDeleteAccount")
    q<ApiResponse> applyDeleteAccount();

    @FormUrlEncoded
    @POST("/business/charge")
    q<ApiResponse<PayResult<AliPayResult>>> chargeByAliPay(@Field("provider") String provider, @Field("amount") int amount);

    @FormUrlEncoded
    @POST("/business/charge")
    q<ApiResponse<PayResult<WechatPayResult>>> chargeByWechat(@Field("provider") String provider, @Field("amount") int amount);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/mute")
    q<ApiResponse> muteChatRoomChannel(@Field("id") String id, @Field("action") int action);
}
