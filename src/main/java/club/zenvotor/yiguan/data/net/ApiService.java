/*
 * Declares the HTTP endpoints the app calls on its backend as a Retrofit interface. The endpoints
 * cover sign-in and account settings, diaries, moods, tags and comments, private sessions and
 * chat, albums, flash chats, groups, chat rooms, live rooms, gifts, badges, charging and
 * withdrawals. Each method maps to one request, which Retrofit builds from the annotations: @Field
 * values go into a form-encoded body, and @Query and @QueryMap values go into the URL. Nearly
 * every method returns an RxJava Observable of ApiResponse around the decoded payload. The
 * interface keeps no state, so callers pass every id and paging cursor themselves, often a
 * lastScore string.
 */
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
import club.zenvotor.yiguan.data.net.model.PhoneRegister;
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

import io.reactivex.Observable;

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
    Observable<ApiResponse> sendVerifyCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * The password travels in the POST body rather than the query string, so it does not appear in
     * the request URL. The reply is the same ThirdTokenModel that the phone, WeChat and QQ
     * sign-ins decode, so one handler can process any of these results.
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<ApiResponse<ThirdTokenModel>> loginByPassword(@Field("phone") String phone, @Field("password") String password);

    /**
     * Takes only phone and vcode, with no password field. It answers with a ThirdTokenModel like
     * loginByPassword, so callers can handle both results the same way.
     */
    @FormUrlEncoded
    @POST("/user/phoneLoginOrRegister")
    Observable<ApiResponse<ThirdTokenModel>> loginOrRegisterByPhone(@Field("phone") String phone, @Field("vcode") String vcode);

    /**
     * Sends the same phone and vcode fields as loginOrRegisterByPhone but to a different path, and
     * decodes no typed payload. bindPhoneWithPassword below adds a password field to the same
     * pair.
     */
    @FormUrlEncoded
    @POST("/user/bindPhoneNoPass")
    Observable<ApiResponse> bindPhoneNoPass(@Field("phone") String phone, @Field("vcode") String vcode);

    /**
     * Takes the same three fields as bindPhoneWithPassword and addUser. Only this method and
     * addUser decode a ThirdTokenModel from the reply.
     */
    @FormUrlEncoded
    @POST("/user/resetPassword")
    Observable<ApiResponse<ThirdTokenModel>> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/user/bindPhone")
    Observable<ApiResponse> bindPhoneWithPassword(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    /**
     * Three methods post to the user edit resource, each with its own fields. Because gender is a
     * boxed Integer it can be null, and Retrofit then drops it. For example, editUserProfile(null,
     * "1990-01-01") sends only birthday=1990-01-01.
     */
    @FormUrlEncoded
    @POST("/user/edit")
    Observable<ApiResponse> editUserProfile(@Field("gender") Integer gender, @Field("birthday") String birthday);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. If the base URL has no path segment, the slashed and unslashed forms reach
     * the same address.
     */
    @FormUrlEncoded
    @POST("user/edit")
    Observable<ApiResponse> editUserFilterWords(@Field("filterWords") String filterWords);

    /**
     * Retrofit form-encodes the value, so spaces and non-ASCII characters in the nickname are
     * escaped in the body rather than sent raw.
     */
    @FormUrlEncoded
    @POST("/user/edit")
    Observable<ApiResponse> editUserCommentNickname(@Field("commentNickname") String commentNickname);

    @POST("/prop/cure")
    Observable<ApiResponse> useCureProp();

    /**
     * Unlike the sign-in posts, this is a GET, so the phone number is placed in the request URL as
     * a query parameter.
     */
    @GET("/user/hasRegistered")
    Observable<ApiResponse<PhoneRegister>> hasPhoneRegistered(@Query("phone") String phone);

    /**
     * Posts the same phone, password and vcode keys as resetPassword and bindPhoneWithPassword;
     * only the path and the decoded type tell these calls apart.
     */
    @FormUrlEncoded
    @POST("/user/add")
    Observable<ApiResponse<ThirdTokenModel>> addUser(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    /**
     * The single id field names the comment. Like the other relative paths in this interface, this
     * one is resolved under the base URL's path.
     */
    @FormUrlEncoded
    @POST("comment/ban")
    Observable<ApiResponse> banComment(@Field("id") String id);

    /**
     * A single-object lookup: the id is sent in the query string, and the Diary arrives inside the
     * ApiResponse wrapper.
     */
    @GET("diary/detail")
    Observable<ApiResponse<Diary>> getDiary(@Query("id") String id);

    /**
     * Takes no arguments. dismissBanner below posts a bannerId back under the key id.
     */
    @GET("banner/list")
    Observable<ApiResponse<List<Banner>>> listBanners();

    /**
     * The payload is a bare String decoded from the wrapper, with no model class around it.
     */
    @GET("/user/beehiveUid")
    Observable<ApiResponse<String>> getBeehiveUid();

    /**
     * Pages with a String lastScore, which is omitted from the URL when null. The V2 variant below
     * takes a primitive long, which is always sent. For example, 0 becomes lastScore=0, so that
     * variant cannot leave the cursor out.
     */
    @GET("chat/list")
    Observable<ApiResponse<List<LetterModel>>> listChatMessages(@Query("sid") String sid, @Query("lastScore") String lastScore);

    @GET("chat/list/V2")
    Observable<ApiResponse<List<LetterModel>>> listChatMessagesV2(@Query("sid") String sid, @Query("lastScore") long lastScore);

    /**
     * timestamp is a boxed Long, so null removes it while sid and cmdId are still posted. A value
     * such as 12345 is sent as its decimal text, timestamp=12345.
     */
    @FormUrlEncoded
    @POST("/chat/withdraw")
    Observable<ApiResponse> withdrawMessage(@Field("sid") String sid, @Field("cmdId") String cmdId, @Field("timestamp") Long timestamp);

    /**
     * Posts only the session id under sid, with no reason or message reference.
     */
    @FormUrlEncoded
    @POST("chat/poison")
    Observable<ApiResponse> poison(@Field("sid") String sid);

    /**
     * isReal and source are primitives, so they are always in the body; for example, true and 2
     * become isReal=true&source=2. Any null among did, cmId, cid and nickname is left out, so the
     * body carries only the ids that were given.
     */
    @FormUrlEncoded
    @POST("chat/createSession")
    Observable<ApiResponse<Session>> createSession(@Field("did") String did,
                                          @Field("cmId") String cmId,
                                          @Field("cid") String cid,
                                          @Field("nickname") String nickname,
                                          @Field("isReal") boolean isReal,
                                          @Field("source") int source);

    /**
     * The group, live room and chat room variants send a context id plus uid and the primitive
     * isReal. isReal always appears in the body as true or false.
     */
    @FormUrlEncoded
    @POST("chat/createSessionByGroup")
    Observable<ApiResponse<Session>> requestCreateSessionByGroup(@Field("groupId") String groupId,
                                                        @Field("uid") String uid,
                                                        @Field("isReal") boolean isReal);

    /**
     * type is a primitive int and is always sent. The Java parameter id goes out under the key id
     * alongside nickname.
     */
    @FormUrlEncoded
    @POST("chat/createSessionByRealProfile")
    Observable<ApiResponse<Session>> requestCreateSession(@Field("id") String id,
                                                 @Field("nickname") String nickname,
                                                 @Field("isReal") boolean isReal,
                                                 @Field("type") int type);

    @FormUrlEncoded
    @POST("chat/createSessionByLiveRoom")
    Observable<ApiResponse<Session>> requestCreateSessionByLiveRoom(@Field("roomId") String roomId,
                                                           @Field("uid") String uid,
                                                           @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @POST("chat/createSessionByChatRoom")
    Observable<ApiResponse<Session>> requestCreateSessionByChatRoom(@Field("roomId") String roomId,
                                                           @Field("uid") String uid,
                                                           @Field("isReal") boolean isReal);

    /**
     * The text is posted in the form body, so long or multi-line content is not limited by URL
     * length. The verdict comes back as a ChatCensor.
     */
    @FormUrlEncoded
    @POST("chat/censor")
    Observable<ApiResponse<ChatCensor>> chatCensor(@Field("text") String text);

    /**
     * Pages with lastScore. A null cursor drops the key, leaving the bare message/list URL.
     */
    @GET("message/list")
    Observable<ApiResponse<List<NotifyMessage>>> listMessages(@Query("lastScore") String lastScore);

    @GET("session/detail")
    Observable<ApiResponse<Session>> getSession(@Query("id") String id);

    /**
     * The session lookups from here on are GETs whose query keys (groupId, uid, did, cmId, cid,
     * id, roomId) largely match the identifiers of the session-creating posts above. Each answers
     * with a Session.
     */
    @GET("session/getByGroup")
    Observable<ApiResponse<Session>> requestSession(@Query("groupId") String groupId,
                                           @Query("uid") String uid);

    @GET("session/getByDiary")
    Observable<ApiResponse<Session>> requestSessionByDiary(@Query("did") String did);

    @GET("session/getByComment")
    Observable<ApiResponse<Session>> requestSessionByComment(@Query("cmId") String cmId);

    @GET("session/getByCard")
    Observable<ApiResponse<Session>> requestSessionByCard(@Query("cid") String cid);

    @GET("session/getByRealProfile")
    Observable<ApiResponse<Session>> requestSessionByRealProfile(@Query("id") String id);

    @GET("session/getByLiveRoom")
    Observable<ApiResponse<Session>> requestSessionByLiveRoom(@Query("roomId") String roomId, @Query("uid") String uid);

    @GET("session/getByChatRoom")
    Observable<ApiResponse<Session>> requestSessionByChatRoom(@Query("roomId") String roomId, @Query("uid") String uid);

    /**
     * The Java parameter is named sid but is sent under the query key id. The server only sees the
     * annotation's key, never the variable name.
     */
    @GET("session/albumCountByPeer")
    Observable<ApiResponse<AlbumCountByPeer>> getAlbumCountByPeer(@Query("id") String sid);

    /**
     * Unlike the other mood reads, this decodes a list of MainModel rather than Mood objects, and
     * it takes no paging cursor.
     */
    @GET("mood/listAll/V2")
    Observable<ApiResponse<List<MainModel>>> listAllMoods();

    @GET("mood/detail")
    Observable<ApiResponse<Mood>> getMood(@Query("id") String id);

    @GET("/mood/listByDiary")
    Observable<ApiResponse<List<Mood>>> listMoodsByDiary();

    /**
     * favMood and unfavMood post an identical single id field and differ only in path, so the
     * caller chooses the direction by choosing the method.
     */
    @FormUrlEncoded
    @POST("mood/fav")
    Observable<ApiResponse> favMood(@Field("id") String id);

    @FormUrlEncoded
    @POST("mood/unfav")
    Observable<ApiResponse> unfavMood(@Field("id") String id);

    @GET("mood/default")
    Observable<ApiResponse<Mood>> getDefaultMood();

    /**
     * Both mid and lastScore are Strings, and a null for either removes that key from the query
     * string.
     */
    @GET("feed/listRecommend")
    Observable<ApiResponse<List<Diary>>> listDiariesByFeed(@Query("mid") String mid, @Query("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("diary/like")
    Observable<ApiResponse> like(@Field("id") String id);

    @FormUrlEncoded
    @POST("diary/unlike")
    Observable<ApiResponse> unlike(@Field("id") String id);

    /**
     * The Java name diaryId is posted under the key id, together with the free-text reason.
     */
    @FormUrlEncoded
    @POST("diary/report")
    Observable<ApiResponse> report(@Field("id") String diaryId, @Field("reason") String reason);

    /**
     * Takes thirteen form fields, all Strings or boxed types, so any of them may be null and is
     * then omitted. For example, passing only isReal=true and interact=1 posts exactly
     * isReal=true&interact=1. photos, vote and audio are single strings, so any structured value
     * must be serialized into one string before the call.
     */
    @FormUrlEncoded
    @POST("diary/add/v2")
    Observable<ApiResponse<Diary>> addDiary(@Field("isReal") Boolean isReal,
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

    /**
     * Keyed by id with nine fields in total. Null fields are omitted, so the body carries only the
     * non-null ones. An empty string is still sent as an empty value, such as text=.
     */
    @FormUrlEncoded
    @POST("/diary/edit/v2")
    Observable<ApiResponse<Diary>> editDiary(@Field("id") String id,
                                    @Field("text") String text,
                                    @Field("photos") String photos,
                                    @Field("isReal") Boolean isReal,
                                    @Field("interact") Integer interact,
                                    @Field("albumId") String albumId,
                                    @Field("groupId") String groupId,
                                    @Field("nickname") String nickname,
                                    @Field("audio") String audio);

    /**
     * index is a primitive int, so it is always posted; for example, the first option gives
     * index=0. cancelVote uses the same id and index pair.
     */
    @FormUrlEncoded
    @POST("diary/vote")
    Observable<ApiResponse> vote(@Field("id") String id, @Field("index")int index);

    @FormUrlEncoded
    @POST("diary/cancelVote")
    Observable<ApiResponse> cancelVote(@Field("id") String id, @Field("index")int index);

    /**
     * The Java name diaryId is sent as the query key did, with lastScore as the page cursor.
     */
    @GET("comment/list")
    Observable<ApiResponse<List<Comment>>> listComments(@Query("did") String diaryId, @Query("lastScore") String lastScore);

    /**
     * replyTo and isReal may be null and are then left out of the body, while did and text are
     * sent as given.
     */
    @FormUrlEncoded
    @POST("comment/add")
    Observable<ApiResponse<Comment>> addComment(@Field("did") String diaryId,
                                       @Field("text") String text,
                                       @Field("replyTo") String replyTo,
                                       @Field("isReal") Boolean isReal);

    /**
     * Unlike most single-target posts here, this one names two objects, under the keys diaryId and
     * commentId.
     */
    @FormUrlEncoded
    @POST("comment/poison")
    Observable<ApiResponse> poisonComment(@Field("diaryId") String diaryId, @Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("comment/report")
    Observable<ApiResponse> reportComment(@Field("id") String id, @Field("reason") String reason);

    /**
     * Reads the role types for one diary, with the id sent as the query key did.
     */
    @GET("comment/roleTypes")
    Observable<ApiResponse<TypeWrapper>> listRoleTypes(@Query("did") String did);

    /**
     * The map becomes query parameters with encoded = true, so Retrofit inserts keys and values
     * into the URL exactly as given, and the caller must percent-encode them beforehand. Each
     * value is turned into text with toString, and a null key or value makes Retrofit throw
     * instead of skipping the entry.
     */
    @GET("/prop/detailBatch")
    Observable<ApiResponse<List<UserProp>>> listUserProps(@QueryMap(encoded = true) Map<String, Object> map);

    @GET("/album/detail")
    Observable<ApiResponse<Album>> getAlbum(@Query("id") String albumId);

    /**
     * Pages with lastScore. The followed albums come back as a list of Album.
     */
    @GET("/album/listMyFollow")
    Observable<ApiResponse<List<Album>>> listFollowedAlbums(@Query("lastScore") String lastScore);

    /**
     * isBinding is a boxed Boolean, so null removes the parameter and the request goes to
     * /album/myAll with no query.
     */
    @GET("/album/myAll")
    Observable<ApiResponse<List<Album>>> listUserAlbums(@Query("isBinding") Boolean isBinding);

    @FormUrlEncoded
    @POST("/album/follow")
    Observable<ApiResponse> followAlbum(@Field("id") String id);

    @FormUrlEncoded
    @POST("/album/unfollow")
    Observable<ApiResponse> unfollowAlbum(@Field("id") String id);

    /**
     * associateAlbum and unassociateAlbum take the same id, objId and objType triple, so a link is
     * identified the same way when it is removed. A null objType is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/album/associate")
    Observable<ApiResponse> associateAlbum(@Field("id") String id,
                                  @Field("objId") String objId,
                                  @Field("objType") Integer objType);

    @FormUrlEncoded
    @POST("/album/unassociate")
    Observable<ApiResponse> unassociateAlbum(@Field("id") String id,
                                    @Field("objId") String objId,
                                    @Field("objType") Integer objType);

    /**
     * Posts title, photo and albumTagId and decodes the resulting Album. editAlbum below sends the
     * same keys plus id.
     */
    @FormUrlEncoded
    @POST("/album/create")
    Observable<ApiResponse<Album>> createAlbum(@Field("title") String title,
                                      @Field("photo") String photo,
                                      @Field("albumTagId") String albumTagId);

    @FormUrlEncoded
    @POST("/album/edit")
    Observable<ApiResponse<Album>> editAlbum(@Field("id") String id,
                                    @Field("title") String title,
                                    @Field("photo") String photo,
                                    @Field("albumTagId") String albumTagId);

    /**
     * The Java name albumId is posted under the key id.
     */
    @FormUrlEncoded
    @POST("/album/delete")
    Observable<ApiResponse> deleteAlbum(@Field("id") String albumId);

    @GET("/feed/listFollow")
    Observable<ApiResponse<List<Diary>>> listFollowedDiaries(@Query("lastScore") String lastScore);

    /**
     * The hot, new, followed and liked feed reads share the same shape: one lastScore query
     * parameter and a list of Diary in the reply.
     */
    @GET("feed/listHot")
    Observable<ApiResponse<List<Diary>>> listHotDiaries(@Query("lastScore") String lastScore);

    @GET("feed/listNew")
    Observable<ApiResponse<List<Diary>>> listNewDiaries(@Query("lastScore") String lastScore);

    /**
     * Whatever the Java name says, the value is sent under the query key starAlbumCategoryId,
     * paired with lastScore.
     */
    @GET("/feed/listByStarAlbumCategory")
    Observable<ApiResponse<List<Diary>>> listDiariesByStarAlbumCategory(@Query("starAlbumCategoryId") String albumId,
                                                               @Query("lastScore") String lastScore);

    @GET("/feed/listByAlbum")
    Observable<ApiResponse<List<Diary>>> listDiariesByAlbum(@Query("albumId") String albumId,
                                                   @Query("lastScore") String lastScore);

    /**
     * The Java name sessionId is sent as the query key sid.
     */
    @GET("/feed/listBySessionAlbum")
    Observable<ApiResponse<List<Diary>>> listDiariesBySessionAlbum(@Query("sid") String sessionId,
                                                   @Query("lastScore") String lastScore);

    /**
     * The Java name tagId is sent as the query key tid.
     */
    @GET("feed/listRecommendByTag")
    Observable<ApiResponse<List<Diary>>> listDiariesByTag(@Query("tid") String tagId, @Query("lastScore") String lastScore);

    /**
     * The mood id goes in the query as mid. listTopTags uses the same key, while listHotTags pages
     * by lastScore instead.
     */
    @GET("tag/list")
    Observable<ApiResponse<List<Tag>>> listTags(@Query("mid") String mid);

    @GET("tag/detail")
    Observable<ApiResponse<Tag>> getTag(@Query("id") String id);

    @GET("/diary/listSelfByMood")
    Observable<ApiResponse<List<Diary>>> listDiariesByMood(@Query("mid") String mid, @Query("lastScore") String lastScore);

    /**
     * Takes only the cursor, with no user or profile id, unlike listUserDiariesByRealProfile,
     * which also sends uid.
     */
    @GET("diary/listByShadowProfile")
    Observable<ApiResponse<List<Diary>>> listShadowProfileDiaries(@Query("lastScore") String lastScore);

    @GET("tag/listTop")
    Observable<ApiResponse<List<Tag>>> listTopTags(@Query("mid") String mid);

    @GET("tag/listHot")
    Observable<ApiResponse<List<Tag>>> listHotTags(@Query("lastScore") String lastScore);

    @GET("feed/listLike")
    Observable<ApiResponse<List<Diary>>> listLikeDiaries(@Query("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("diary/delete")
    Observable<ApiResponse> deleteDiary(@Field("id") String id);

    @FormUrlEncoded
    @POST("comment/delete")
    Observable<ApiResponse> deleteMyComment(@Field("id") String id);

    /**
     * Takes no parameters. deleteUserName below removes one entry, identified by its name rather
     * than by an id.
     */
    @GET("user/usedNames")
    Observable<ApiResponse<List<UserName>>> listUserNames();

    @FormUrlEncoded
    @POST("user/deleteUsedName")
    Observable<ApiResponse> deleteUserName(@Field("name") String name);

    /**
     * The nickname is sent in the query string of a GET. Any answer is carried by the ApiResponse
     * wrapper itself, since no payload type is declared.
     */
    @GET("user/checkNickname")
    Observable<ApiResponse> checkNickname(@Query("nickname") String nickname);

    /**
     * Takes no parameters, and TokenModel is the whole payload.
     */
    @GET("qiniu/photoToken")
    Observable<ApiResponse<TokenModel>> getPhotoUploadToken();

    @GET("/system/config")
    Observable<ApiResponse<SystemConfig>> getSystemConfig();

    /**
     * The code is passed as a query parameter of a GET, so it is part of the request URL, unlike
     * the password sign-in's form body.
     */
    @GET("/user/wxLogin")
    Observable<ApiResponse<ThirdTokenModel>> requestWechatLogin(@Query("code") String code);

    /**
     * Both accessToken and openId are placed in the query string; a null for either is omitted
     * from the URL.
     */
    @GET("/user/qqLogin")
    Observable<ApiResponse<ThirdTokenModel>> requestQQLogin(@Query("accessToken") String accessToken,
                                                   @Query("openId") String openId);

    @GET("systemMessage/list")
    Observable<ApiResponse<List<SystemMsg>>> listSystemMsg(@Query("lastScore") String lastScore);

    @GET("/user/detail")
    Observable<ApiResponse<User>> getUserDetail();

    @GET("feedback/hasNew")
    Observable<ApiResponse<NewMsg>> feedbackHasNew();

    /**
     * ftype and type are primitive ints, so both are always posted. listFeedback below reads with
     * the same ftype key plus a lastScore cursor. The created entry comes back as a LetterModel.
     */
    @FormUrlEncoded
    @POST("feedback/add")
    Observable<ApiResponse<LetterModel>> addFeedback(@Field("ftype") int ftype,
                                            @Field("type") int type,
                                            @Field("content") String content);

    @GET("feedback/list")
    Observable<ApiResponse<List<LetterModel>>> listFeedback(@Query("ftype") int ftype, @Query("lastScore") String lastScore);

    @GET("session/hasNew")
    Observable<ApiResponse<NewMsg>> sessionHasNew();

    /**
     * Pages with lastScore and decodes a list of SessionListModel.
     */
    @GET("session/list")
    Observable<ApiResponse<List<SessionListModel>>> listSession(@Query("lastScore") String lastScore);

    /**
     * Each of the session actions ban, close, openSession, openConfirm, fav, unfav and hide posts
     * one id field; they differ only in path.
     */
    @FormUrlEncoded
    @POST("session/ban")
    Observable<ApiResponse> ban(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/close")
    Observable<ApiResponse> close(@Field("id") String id);

    @FormUrlEncoded
    @POST("/session/open/V2")
    Observable<ApiResponse> openSession(@Field("id") String id);

    @FormUrlEncoded
    @POST("/session/openConfirm")
    Observable<ApiResponse> openConfirm(@Field("id") String id);

    /**
     * Unlike its single-id neighbours, this action decodes a Session from the reply.
     */
    @FormUrlEncoded
    @POST("/session/unmask")
    Observable<ApiResponse<Session>> requestUnmaskConversation(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/fav")
    Observable<ApiResponse> fav(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/unfav")
    Observable<ApiResponse> unfav(@Field("id") String id);

    @FormUrlEncoded
    @POST("session/hide")
    Observable<ApiResponse> hide(@Field("id") String id);

    /**
     * Posts the session id with a free-text reason, the same id and reason pair used by the other
     * report calls.
     */
    @FormUrlEncoded
    @POST("session/report")
    Observable<ApiResponse> reportConversation(@Field("id") String id, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("/realProfile/follow")
    Observable<ApiResponse> followRealProfile(@Field("id") String id);

    @FormUrlEncoded
    @POST("/realProfile/unfollow")
    Observable<ApiResponse> unfollowRealProfile(@Field("id") String id);

    /**
     * Pages with lastScore and returns followed profiles as RealUser objects.
     * listRealFollowMessages further down returns the same type.
     */
    @GET("/realProfile/listMyFollow")
    Observable<ApiResponse<List<RealUser>>> listFollowedRealProfiles(@Query("lastScore") String lastScore);

    @GET("/realProfile/get")
    Observable<ApiResponse<RealUser>> requestRealUser(@Query("id") String id);

    /**
     * isReal is a primitive boolean and always goes into the query; for example, false becomes
     * isReal=false.
     */
    @GET("session/getUserInfo")
    Observable<ApiResponse<MatchUserInfo>> requestMatchUser(@Query("id") String id, @Query("isReal") boolean isReal);

    /**
     * type and isReal are primitives and are always sent. A null uid is dropped from the query
     * string.
     */
    @GET("session/getUserInfoByObject")
    Observable<ApiResponse<MatchUserInfo>> requestMatchUserByObject(@Query("id") String id,
                                                           @Query("type") int type,
                                                           @Query("uid") String uid,
                                                           @Query("isReal") boolean isReal);

    @FormUrlEncoded
    @POST("/realProfile/report")
    Observable<ApiResponse> reportRealProfile(@Field("id") String id, @Field("reason") String reason);

    @GET("/emoticon/getAll")
    Observable<ApiResponse<List<Photo>>> getEmoticons();

    /**
     * The emoticons are passed as a single String parameter named jsonArray and posted as one form
     * field. The caller therefore serializes the whole collection before the call. The reply
     * decodes into a list of Photo.
     */
    @FormUrlEncoded
    @POST("/emoticon/add")
    Observable<ApiResponse<List<Photo>>> addEmoticons(@Field("emoticons") String jsonArray);

    /**
     * moveEmoticonsToTop and deleteEmoticons both post their ids as one string under the key ids.
     */
    @FormUrlEncoded
    @POST("/emoticon/moveToFront")
    Observable<ApiResponse> moveEmoticonsToTop(@Field("ids") String jsonArray);

    @FormUrlEncoded
    @POST("/emoticon/delete")
    Observable<ApiResponse> deleteEmoticons(@Field("ids") String jsonArray);

    /**
     * All three values are Strings, so a null conflictId or vendor is left out while pushToken is
     * still posted.
     */
    @FormUrlEncoded
    @POST("/user/setPushToken")
    Observable<ApiResponse> setPushToken(@Field("pushToken") String pushToken,
                                @Field("vendor") String vendor,
                                @Field("conflictId") String conflictId);

    @GET("/realProfile/emotionTagList")
    Observable<ApiResponse<List<EmotionTagGroup>>> getEmotionTagList();

    /**
     * Seven fields, each of them a String or a boxed Boolean. Any null is dropped, so the body
     * carries only the profile values that were supplied.
     */
    @FormUrlEncoded
    @POST("/realProfile/set")
    Observable<ApiResponse> postRealProfile(@Field("name") String name,
                                   @Field("birthday") String birthday,
                                   @Field("avatar") String avatar,
                                   @Field("bgImg") String bgImg,
                                   @Field("city") String city,
                                   @Field("emotionTagId") String emotionTagId,
                                   @Field("interactUseReal") Boolean interactUseReal);

    @GET("/user/boot")
    Observable<ApiResponse<BootModel>> getBootInfo();

    @FormUrlEncoded
    @POST("/user/setPushSound")
    Observable<ApiResponse> setPushSound(@Field("pushSound") String pushSound);

    @FormUrlEncoded
    @POST("/flashchat/add")
    Observable<ApiResponse> postFlashChat(@Field("text") String text,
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
    Observable<ApiResponse> editFlashChat(@Field("id") String id,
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
    Observable<ApiResponse> deleteFlashChat(@Field("id") String id);

    /**
     * Takes no parameters. getFlashChatProfileList below also returns a list of FlashCard from a
     * different path.
     */
    @GET("/flashchat/listByUser")
    Observable<ApiResponse<List<FlashCard>>> getFlashChatList();

    @GET("/flashchat/detail")
    Observable<ApiResponse<FlashCard>> getFlashChat(@Query("id") String id);

    @GET("/flashchat/outline")
    Observable<ApiResponse<List<FlashCard>>> getFlashChatProfileList();

    /**
     * The map is inserted into the URL as already encoded, so the caller percent-encodes values
     * first. Values are Objects turned into text with toString, and a null key or value makes
     * Retrofit throw.
     */
    @GET("flashchat/listFeed")
    Observable<ApiResponse<List<FlashCard>>> listFlashChatFeed(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * Looks up a card by uid rather than by the card id that getFlashChat uses.
     */
    @GET("/flashchat/profileCard")
    Observable<ApiResponse<FlashCard>> getFlashChatProfileCard(@Query("uid") String uid);

    @FormUrlEncoded
    @POST("/flashchat/report")
    Observable<ApiResponse> reportFlashChat(@Field("id") String id, @Field("reason") String reason);

    /**
     * Posts only the card id; no flag is sent to undo it.
     */
    @FormUrlEncoded
    @POST("flashchat/top")
    Observable<ApiResponse> topFlashChat(@Field("id") String id);

    @GET("flashchat/myStatus")
    Observable<ApiResponse<FlashChatMyStatus>> getFlashChatMyStatus();

    /**
     * Carries the url_name: room header that the group, chat room and live room calls carry, and
     * decodes a plain list of strings.
     */
    @GET("/ip/list")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<String>>> getIPList();

    /**
     * The path is an absolute URL, so Retrofit uses it as given and ignores the base URL. The body
     * is decoded straight into BelvinorUpgrade without the ApiResponse wrapper.
     */
    @GET("https://api.updates.example/1.0/settings/checkUpdate")
    Observable<BelvinorUpgrade> checkUpdate(@Query("appId") String appId,
                                 @Query("buildNo") String buildNo);

    /**
     * Takes no parameters and decodes a list of AlbumCategory.
     */
    @GET("/album/starRandom")
    Observable<ApiResponse<List<AlbumCategory>>> getAlbumCategoryList();

    /**
     * The Java name bannerId is posted under the key id.
     */
    @FormUrlEncoded
    @POST("banner/dismiss")
    Observable<ApiResponse> dismissBanner(@Field("id") String bannerId);

    @GET("/albumTag/all")
    Observable<ApiResponse<List<AlbumTagCategory>>> getAlbumTagCategory();

    /**
     * banRealProfile and unbanRealProfile post the same single id field to paired paths.
     */
    @FormUrlEncoded
    @POST("/realProfile/ban")
    Observable<ApiResponse> banRealProfile(@Field("id") String id);

    @FormUrlEncoded
    @POST("/realProfile/unban")
    Observable<ApiResponse> unbanRealProfile(@Field("id") String id);

    /**
     * on is a boxed Boolean. A null value leaves the form body empty, because Retrofit skips null
     * fields.
     */
    @FormUrlEncoded
    @POST("flashchat/setOnlineMatch")
    Observable<ApiResponse> setOnlineMatch(@Field("on") Boolean on);

    /**
     * A GET with no parameters, so the request carries no data beyond the path.
     */
    @GET("/user/agreeUserAgreementUpdate")
    Observable<ApiResponse> agreeUpdate();

    @GET("diary/listByUser")
    Observable<ApiResponse<List<Diary>>> listUserDiaries(@Query("lastScore") String lastScore);

    @GET("chatRoom/listByFlashChat")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<ChatRoom>>> listChatRooms();

    /**
     * Unlike listUserDiaries, which takes only the cursor, this read also names the profile with
     * uid.
     */
    @GET("diary/listByRealProfile")
    Observable<ApiResponse<List<Diary>>> listUserDiariesByRealProfile(@Query("uid") String uid, @Query("lastScore") String lastScore);

    /**
     * The live room list is read with a GET cursor, while listLiveRoomsInMore further down posts
     * lastScore in a form body instead.
     */
    @GET("/liveRoom/list")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<AudioLiveRoom>>> listLiveRoom(@Query("lastScore") String lastScore);

    /**
     * Same encoded query-map rules as listFlashChatFeed, except the values here are typed as
     * String rather than Object.
     */
    @GET("flashchat/random/v3")
    Observable<ApiResponse<FlashCard>> getRandomFlashChat(@QueryMap(encoded = true) Map<String, String> map);

    /**
     * Four clover-gift posts follow. This one sends cmId and sid; the chat room, group and live
     * room variants each send a context id (roomId or groupId) together with uid.
     */
    @FormUrlEncoded
    @POST("/prop/giftClover")
    Observable<ApiResponse> giftClover(@Field("cmId") String cmId, @Field("sid") String sid);

    @FormUrlEncoded
    @POST("/prop/giftCloverByChatRoom")
    Observable<ApiResponse> giftCloverByChatRoom(@Field("roomId") String roomId, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("/prop/giftCloverByGroup")
    Observable<ApiResponse> giftCloverByGroup(@Field("groupId") String groupId, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("/prop/giftCloverByLiveRoom")
    Observable<ApiResponse> giftCloverByLiveRoom(@Field("roomId") String roomId, @Field("uid") String uid);

    /**
     * The Java name transactionId is sent under the query key ygTransactionNo, and the result
     * decodes into ChargeStatus.
     */
    @GET("/business/getChargeStatus")
    Observable<ApiResponse<ChargeStatus>> getChargeStatus(@Query("ygTransactionNo") String transactionId);

    /**
     * allowConnect is a boxed Boolean; a null value removes it and only id is posted.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/changePermission")
    Observable<ApiResponse> changeLiveConnectPermission(@Field("id") String id, @Field("allowConnect") Boolean allowConnect);

    /**
     * Eleven fields keyed by id, none of them primitive, so each null is omitted. For example,
     * passing only id "g1" and fave true posts id=g1&fave=true and leaves every other group
     * setting out of the request.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/update")
    Observable<ApiResponse> updateGroup(@Field("id") String id,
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

    /**
     * Pages by a boxed Integer start offset instead of the lastScore cursor used elsewhere. A null
     * start drops the key entirely.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/listWaiting")
    Observable<ApiResponse<List<LiveWaitingConnect>>> listLiveWaitingConnects(@Field("id") String id, @Field("start") Integer start);

    /**
     * from is a boxed Integer and inviter a String, so both may be null and are then left out;
     * only id is then posted.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/watch")
    Observable<ApiResponse<Group>> watchGroup(@Field("id") String id,
                                     @Field("from") Integer from,
                                     @Field("inviter") String inviter);

    /**
     * isReal is a primitive boolean and always sent, while nickname, from and inviter are dropped
     * when null.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/join/v2")
    Observable<ApiResponse<Group>> joinGroup(@Field("id") String id,
                                    @Field("nickname") String nickname,
                                    @Field("from") Integer from,
                                    @Field("inviter") String inviter,
                                    @Field("isReal") boolean isReal);

    /**
     * Posts name, nickname, from and isReal, and decodes the new Group.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/create/v2")
    Observable<ApiResponse<Group>> createGroup(@Field("name") String name,
                                      @Field("nickname") String nickname,
                                      @Field("from") Integer from,
                                      @Field("isReal") boolean isReal);

    /**
     * Five String fields; relatedMids carries every related mood in one string, so the caller
     * joins the ids before the call. Compare preCheckLiveRoom below, which names its cover under
     * coverKey.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/start")
    Observable<ApiResponse<AudioLiveRoomItem>> startLiveRoom(@Field("name") String name,
                                                    @Field("coverPictureKey") String coverPictureKey,
                                                    @Field("tag") String tag,
                                                    @Field("relatedMids") String relatedMids,
                                                    @Field("backgroundPictureKey") String backgroundPictureKey);

    /**
     * Posts a group id with a text field, both of them Strings.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/checkIn")
    Observable<ApiResponse> checkInGroup(@Field("id") String id, @Field("text") String text);

    /**
     * Recalls a group message by cmdId. Unlike withdrawMessage for private chats, no timestamp is
     * sent.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/withdraw")
    Observable<ApiResponse> withdrawGroupMessage(@Field("id") String id, @Field("cmdId") String cmdId);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/withdraw")
    Observable<ApiResponse> withdrawChatRoomMessage(@Field("id") String id, @Field("cmdId") String cmdId);

    /**
     * An absolute URL bypasses the base URL. Unlike checkUpdate, the reply is still decoded
     * through the ApiResponse wrapper.
     */
    @GET("https://api.store.example/v1/payment/products/list")
    Observable<ApiResponse<List<ProductData>>> listProducts(@Query("category") String category);

    // Fetches image metadata from an absolute URL
    @GET
    Observable<ImageInfo> getImageInfo(@Url String url);

    /**
     * Pages with two cursors sent together, lastContribution and lastScore. A null for either is
     * omitted from the body.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/rank/listContributionRank")
    Observable<ApiResponse<UserContributionRankingAll>> listContributionRank(@Field("lastContribution") String lastContribution,
                                                                    @Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/editBulletin")
    Observable<ApiResponse> editLiveRoomBulletin(@Field("id") String id, @Field("bulletin") String bulletin);

    /**
     * The live room member lookup posts id and uid. getGroupMemberInfo and getChatRoomMemberInfo
     * below use the same keys and the same MemberInfo type.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/memberInfo")
    Observable<ApiResponse<MemberInfo>> getLiveRoomMemberInfo(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/report")
    Observable<ApiResponse> reportLiveRoom(@Field("id") String id, @Field("reason") String reason);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/muteUser")
    Observable<ApiResponse<List<AudioLiveGiftRank>>> muteLiveRoomUser(@Field("id") String id, @Field("uid") String uid);

    /**
     * Filters live rooms by mood id, with lastScore as the paging cursor.
     */
    @GET("/liveRoom/listInMood")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<AudioLiveRoom>>> listLiveRoomsInMood(@Query("mid") String mid, @Query("lastScore") String lastScore);

    /**
     * cancelLiveConnect and acceptLiveConnect post the room id and a connectId naming one
     * connection.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/cancel")
    Observable<ApiResponse> cancelLiveConnect(@Field("id") String id, @Field("connectId") String connectId);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/accept")
    Observable<ApiResponse> acceptLiveConnect(@Field("id") String id, @Field("connectId") String connectId);

    /**
     * Posts a name and a color as Strings, and decodes a SetBadgeResponse.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/set")
    Observable<ApiResponse<SetBadgeResponse>> setFansBadge(@Field("name") String name, @Field("color") String color);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/wearOn")
    Observable<ApiResponse> wearFansBadge(@Field("id") String id, @Field("roomId") String roomId);

    /**
     * Names the badge owner under the key badgeUid rather than uid.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/getDetail")
    Observable<ApiResponse<FansBadgeDetail>> getFansBadgeDetail(@Field("id") String id, @Field("badgeUid") String badgeUid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/updateMemberNickname")
    Observable<ApiResponse> updateLiveRoomMemberNickname(@Field("id") String id, @Field("nickname") String nickname);

    /**
     * The admin mute posts id and uid, the same pair used by the plain muteLiveRoomUser above.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/admin/muteUser")
    Observable<ApiResponse> adminMuteLiveRoomUser(@Field("id") String id, @Field("uid") String uid);

    /**
     * The message is named by lv, the key that the chat room, group and live room report-message
     * calls also use.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/admin/withdrawComment")
    Observable<ApiResponse> adminWithdrawLiveRoomComment(@Field("id") String id, @Field("lv") String lv);

    /**
     * Both the templates list and the activity list page with lastScore and take a room id.
     */
    @GET("/chatRoom/listTemplate")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<ChatRoomTemplate>>> listChatRoomTemplates(@Query("id") String id, @Query("lastScore") String lastScore);

    @GET("/chatRoomActivity/list")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<ChatRoomItem>>> listChatRoomActivities(@Query("id") String id, @Query("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/kick")
    Observable<ApiResponse> kickChatRoomMember(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/memberInfo")
    Observable<ApiResponse<MemberInfo>> getGroupMemberInfo(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/memberInfo")
    Observable<ApiResponse<MemberInfo>> getChatRoomMemberInfo(@Field("id") String id, @Field("uid") String uid);

    /**
     * Three channel actions (invite, off and acceptApply) post id and uid. applyChatRoomChannel
     * and the invite replies further down send only id.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/invite")
    Observable<ApiResponse> inviteToChatRoomChannel(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/off")
    Observable<ApiResponse> offChatRoomChannel(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/acceptApply")
    Observable<ApiResponse> acceptChatRoomChannelApply(@Field("id") String id, @Field("uid") String uid);

    /**
     * kickGroupMember and blockGroupMember post the same id and uid pair to paired paths.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/kick")
    Observable<ApiResponse> kickGroupMember(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/block")
    Observable<ApiResponse> blockGroupMember(@Field("id") String id, @Field("uid") String uid);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/report")
    Observable<ApiResponse> reportGroup(@Field("id") String id, @Field("reason") String reason);

    /**
     * category and isReal are primitives and always sent. templateId and nickname may be null and
     * are then omitted.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/create/v2")
    Observable<ApiResponse<ChatRoomItem>> createChatRoom(@Field("templateId") String templateId,
                                                @Field("nickname") String nickname,
                                                @Field("category") int category,
                                                @Field("isReal") boolean isReal);

    /**
     * isTimeLimitCut is a boxed Boolean, so a null value drops it while id and connectId are still
     * posted.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/off")
    Observable<ApiResponse> offLiveConnect(@Field("id") String id,
                                  @Field("connectId") String connectId,
                                  @Field("isTimeLimitCut") Boolean isTimeLimitCut);

    /**
     * The identity values are form fields in the POST body, not query parameters, so they stay out
     * of the URL. sendHostApplyVerifyCode below posts the phone on its own.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/applyHost")
    Observable<ApiResponse> applyLiveHost(@Field("phone") String phone,
                                 @Field("vcode") String vcode,
                                 @Field("idName") String idName,
                                 @Field("idNum") String idNum,
                                 @Field("application") String application);

    /**
     * A read-style check done as a form POST. The id travels in the body and a FollowingCheck
     * comes back.
     */
    @FormUrlEncoded
    @POST("realProfile/isFollowingEachOther")
    Observable<ApiResponse<FollowingCheck>> checkFollowingEachOther(@Field("id") String id);

    @GET("message/followMaskCount")
    Observable<ApiResponse<MessageInfo>> getFollowMaskCount(@Query("id") String id);

    @GET("message/listByRealFollow")
    Observable<ApiResponse<List<RealUser>>> listRealFollowMessages(@Query("id") String id);

    /**
     * from is a boxed Integer, and a null value removes it from the query string.
     */
    @GET("/group/list")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<Group>>> listGroups(@Query("from") Integer from, @Query("lastScore") String lastScore);

    /**
     * sequenceId is a primitive int and always sent. The key is nickName with a capital N; form
     * keys must match the annotation exactly, so it differs from the nickname key used elsewhere.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/game/next")
    Observable<ApiResponse> nextGameCard(@Field("activityId") String activityId,
                                @Field("sequenceId") int sequenceId,
                                @Field("nickName") String nickName);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/outWatch")
    Observable<ApiResponse> outWatchGroup(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/unmask")
    Observable<ApiResponse> unmaskGroup(@Field("id") String id);

    @GET("/group/listSelf")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<Group>>> listSelfGroups(@Query("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/quit")
    Observable<ApiResponse> quitGroup(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/dismiss")
    Observable<ApiResponse> dismissGroup(@Field("id") String id);

    /**
     * The group id goes in the query of a GET, and the reply decodes into a GroupInviteCode.
     */
    @GET("/group/genInviteCode")
    @Headers({"url_name:room"})
    Observable<ApiResponse<GroupInviteCode>> generateGroupInviteCode(@Query("id") String id);

    /**
     * The reply is decoded straight into CommandGroup from the im.protos package, with no
     * ApiResponse wrapper. The converter Retrofit is configured with must therefore be able to
     * read that type. remain is the only field posted.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/listMessages")
    Observable<CommandGroup> listGroupMessages(@Field("remain") String remain);

    /**
     * Posts the lastScore cursor in a form body, unlike listLiveRoom, which sends it in the query
     * string.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/listInMore")
    Observable<ApiResponse<List<AudioLiveRoom>>> listLiveRoomsInMore(@Field("lastScore") String lastScore);

    /**
     * endLiveRoom and getLiveRoomStat both decode an AudioLiveEnd; one is a POST and the other a
     * GET.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/end")
    Observable<ApiResponse<AudioLiveEnd>> endLiveRoom(@Field("id") String id);

    @GET("/liveRoom/getStat")
    @Headers({"url_name:room"})
    Observable<ApiResponse<AudioLiveEnd>> getLiveRoomStat(@Query("id") String id);

    /**
     * Posts the room id and decodes an AudioLiveRoomItem, the same type startLiveRoom returns.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/join")
    Observable<ApiResponse<AudioLiveRoomItem>> joinLiveRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/leave")
    Observable<ApiResponse> leaveLiveRoom(@Field("id") String id);

    @GET("/liveRoom/listGifts")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<AudioLiveGift>>> listLiveGifts(@Query("id") String id);

    /**
     * The status is read with a GET, while applyLiveConnect below posts the same id and decodes a
     * LiveApplyConnect.
     */
    @GET("/liveRoom/connect/getStatus")
    @Headers({"url_name:room"})
    Observable<ApiResponse<LiveConnectPermissionState>> getLiveConnectStatus(@Query("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/apply")
    Observable<ApiResponse<LiveApplyConnect>> applyLiveConnect(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/connect/getCurrentConnect")
    Observable<ApiResponse<AudioLiveConnectInfo>> getCurrentLiveConnect(@Field("id") String id);

    /**
     * Income records and the charge records below share the TradingRecordAll type. Only this call
     * carries the room header.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/listIncomeRecord")
    Observable<ApiResponse<List<TradingRecordAll>>> listIncomeRecords(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @POST("/business/chargeRecord/list")
    Observable<ApiResponse<List<TradingRecordAll>>> listChargeRecords(@Field("lastScore") String lastScore);

    /**
     * Pages with lastScore posted in the body and decodes WithdrawalRecordAll entries.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/listWithdrawRecord")
    Observable<ApiResponse<List<WithdrawalRecordAll>>> listWithdrawalRecords(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/sendHostApplyVCode")
    Observable<ApiResponse> sendHostApplyVerifyCode(@Field("phone") String phone);

    /**
     * Pages with lastScore posted in the body and decodes a list of OwnedFansBadgeItem.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/listOwned")
    Observable<ApiResponse<List<OwnedFansBadgeItem>>> listOwnedFansBadges(@Field("lastScore") String lastScore);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/admin/cut")
    Observable<ApiResponse> adminCutLiveConnect(@Field("id") String id);

    /**
     * The chat room actions out, unmask, watch, outWatch, hangUp and check each post a single id.
     * Only watch decodes a ChatRoomItem.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/out")
    Observable<ApiResponse> outChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/unmask")
    Observable<ApiResponse> unmaskChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/watch")
    Observable<ApiResponse<ChatRoomItem>> watchChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/outWatch")
    Observable<ApiResponse> outWatchChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/hangUp")
    Observable<ApiResponse> hangUpChatRoom(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/check")
    Observable<ApiResponse> checkChatRoom(@Field("id") String id);

    /**
     * Reads the interactions with a GET id and decodes a list of MemberBean.
     */
    @GET("/chatRoomActivity/interaction")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<MemberBean>>> listChatRoomInteractions(@Query("id") String id);

    /**
     * applyChatRoomChannel, acceptChatRoomChannelInvite and refuseChatRoomChannelInvite each post
     * only id, with no uid.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/apply")
    Observable<ApiResponse> applyChatRoomChannel(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/acceptInvite")
    Observable<ApiResponse> acceptChatRoomChannelInvite(@Field("id") String id);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/refuseInvite")
    Observable<ApiResponse> refuseChatRoomChannelInvite(@Field("id") String id);

    /**
     * Takes a query map encoded = true, so values must be percent-encoded by the caller and a null
     * entry makes Retrofit throw. listFeedByTag below follows the same rules.
     */
    @GET("feed/list")
    Observable<ApiResponse<List<Diary>>> listFeed(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * amount is a primitive int and always posted; for example, 100 becomes amount=100.
     * checkContractSigned below posts the same amount key.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/apply")
    Observable<ApiResponse<WithdrawalApplyResponse>> applyWithdrawal(@Field("amount") int amount);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/checkContractSigned")
    Observable<ApiResponse<CheckContractSignedResponse>> checkContractSigned(@Field("amount") int amount);

    /**
     * Four String fields. A null for any of them is left out of the body, while the rest are still
     * posted.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/updateAccount")
    Observable<ApiResponse> updateWithdrawalAccount(@Field("alipayAccount") String alipayAccount,
                                           @Field("idName") String idName,
                                           @Field("idNum") String idNum,
                                           @Field("phone") String phone);

    @GET("feed/listByTag")
    Observable<ApiResponse<List<Diary>>> listFeedByTag(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * The report carries id, reason, uid and lv. reportGroupMessage below uses the same four keys,
     * and reportLiveRoomMessage omits uid.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/report")
    Observable<ApiResponse> reportChatRoomMessage(@Field("id") String id,
                                         @Field("reason") String reason,
                                         @Field("uid") String uid,
                                         @Field("lv") String lv);

    /**
     * isReal is a primitive boolean and always sent, while a null nickname is dropped. The joined
     * room comes back as a ChatRoomItem.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/in/v3")
    Observable<ApiResponse<ChatRoomItem>> enterChatRoom(@Field("id") String id,
                                               @Field("nickname") String nickname,
                                               @Field("isReal") boolean isReal);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/group/reportMsg")
    Observable<ApiResponse> reportGroupMessage(@Field("id") String id,
                                      @Field("reason") String reason,
                                      @Field("uid") String uid,
                                      @Field("lv") String lv);

    /**
     * Uses the nickName key, as nextGameCard does, and posts activityId, cardId and content as
     * Strings.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/game/add")
    Observable<ApiResponse> addGameCard(@Field("activityId") String activityId,
                               @Field("cardId") String cardId,
                               @Field("content") String content,
                               @Field("nickName") String nickName);

    /**
     * Posts the text under content, with a type String, whereas chatCensor posts text. Both decode
     * a ChatCensor.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("liveRoom/censor")
    Observable<ApiResponse<ChatCensor>> censorLiveRoom(@Field("id") String id,
                                              @Field("content") String content,
                                              @Field("type") String type);

    /**
     * Pages with two cursors, lastIncome and lastScore, plus a type String that is posted as
     * given.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/rank/listHostRank")
    Observable<ApiResponse<AudioLiveRankingAll>> listHostRank(@Field("type") String type,
                                                     @Field("lastIncome") String lastIncome,
                                                     @Field("lastScore") String lastScore);

    /**
     * The cover is sent under coverKey, while startLiveRoom uses coverPictureKey. The keys are
     * taken literally, so the two calls are not interchangeable.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/preCheck")
    Observable<ApiResponse> preCheckLiveRoom(@Field("name") String name,
                                    @Field("coverKey") String coverKey,
                                    @Field("backgroundPictureKey") String backgroundPictureKey);

    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/reportMsg")
    Observable<ApiResponse> reportLiveRoomMessage(@Field("id") String id,
                                         @Field("reason") String reason,
                                         @Field("lv") String lv);

    /**
     * count is declared as a String, so the caller formats the number; for example, 3 is posted as
     * count=3.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/sendGift")
    Observable<ApiResponse> sendLiveGift(@Field("id") String id,
                                @Field("roomId") String roomId,
                                @Field("count") String count);

    /**
     * Posts id, type and lastScore, and decodes a list of AudioLiveGiftRank.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/liveRoom/listGiftRank")
    Observable<ApiResponse<List<AudioLiveGiftRank>>> listLiveGiftRank(@Field("id") String id,
                                                             @Field("type") String type,
                                                             @Field("lastScore") String lastScore);

    /**
     * Decodes a CardQuestion from the im.models package, using three query keys including a
     * lastScore cursor.
     */
    @GET("/game/cardList")
    @Headers({"url_name:room"})
    Observable<ApiResponse<CardQuestion>> listGameCards(@Query("activityId") String activityId,
                                               @Query("id") String id,
                                               @Query("lastScore") String lastScore);

    /**
     * channelUid is a primitive int, so it is always in the query string next to the room id.
     */
    @GET("/liveRoom/getToken")
    @Headers({"url_name:room"})
    Observable<ApiResponse<AudioChannelToken>> getAudioChannelToken(@Query("id") String id, @Query("channelUid") int channelUid);

    /**
     * A GET with no parameters. applyDeleteAccount further down reaches the paired path the same
     * way.
     */
    @GET("/user/withdrawUserDeleteAccount")
    Observable<ApiResponse> withdrawDeleteAccount();

    @GET("/user/followInfo")
    Observable<ApiResponse<FollowInfo>> getFollowInfo();

    @Headers({"url_name:room"})
    @POST("/liveRoom/rank/listTop")
    Observable<ApiResponse<List<AudioLiveRanking>>> listTopRanking();

    @Headers({"url_name:room"})
    @POST("/liveRoom/listMoodsToRelate")
    Observable<ApiResponse<List<LiveRelateMoods>>> listMoodsToRelate();

    @GET("/liveRoom/getRoomLastInfo")
    @Headers({"url_name:room"})
    Observable<ApiResponse<AudioLiveLastInfo>> getLiveRoomLastInfo();

    /**
     * Takes no parameters and decodes a UserBalance, with no room header.
     */
    @GET("/business/userBalance/detail")
    Observable<ApiResponse<UserBalance>> getUserBalance();

    @Headers({"url_name:room"})
    @POST("/liveRoom/withdraw/getDetail")
    Observable<ApiResponse<WithdrawalInfo>> getWithdrawalInfo();

    /**
     * Takes no parameters and decodes a list of ChargeChoice.
     */
    @GET("/business/chargeChoice/list")
    Observable<ApiResponse<List<ChargeChoice>>> listChargeChoices();

    @Headers({"url_name:room"})
    @POST("/liveRoom/badge/getMyBadge")
    Observable<ApiResponse<FansBadge>> getMyFansBadge();

    /**
     * Takes no parameters and decodes a list of NetworkMusic, with the room header.
     */
    @GET("/liveRoom/listBackgroundMusic")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<NetworkMusic>>> listBackgroundMusic();

    @GET("/chatRoomActivity/listSelf")
    @Headers({"url_name:room"})
    Observable<ApiResponse<List<ChatRoomItem>>> listSelfChatRooms();

    /**
     * A POST with no body and no typed payload.
     */
    @POST("/user/loginOut")
    Observable<ApiResponse> logout();

    @GET("/user/applyUserDeleteAccount")
    Observable<ApiResponse> applyDeleteAccount();

    /**
     * chargeByAliPay and chargeByWechat post the same provider and amount fields to one path. The
     * reply is decoded by the type of the method called, not by the provider value. A caller must
     * therefore pair the provider string with the method whose PayResult type matches it.
     */
    @FormUrlEncoded
    @POST("/business/charge")
    Observable<ApiResponse<PayResult<AliPayResult>>> chargeByAliPay(@Field("provider") String provider, @Field("amount") int amount);

    @FormUrlEncoded
    @POST("/business/charge")
    Observable<ApiResponse<PayResult<WechatPayResult>>> chargeByWechat(@Field("provider") String provider, @Field("amount") int amount);

    /**
     * action is a primitive int and always posted with the chat room id; for example, 1 becomes
     * action=1.
     */
    @FormUrlEncoded
    @Headers({"url_name:room"})
    @POST("/chatRoomActivity/channel/mute")
    Observable<ApiResponse> muteChatRoomChannel(@Field("id") String id, @Field("action") int action);
}
