/*
 * Declares the app's remote calls as a Retrofit interface. Each suspend method sends a POST whose
 * form-encoded body comes from its params map, one field per entry, and decodes the reply into a
 * BaseResponse that carries that method's payload type. Retrofit generates the implementation, so
 * the calls share no state and can run in any order. Relative paths resolve against the base URL
 * the Retrofit instance is built with. An annotation that holds an absolute URL overrides that
 * base. Retrofit rejects a null map, key or value passed as a FieldMap with an exception before
 * any request goes out.
 */
package unnamed

import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.base.data.bean.IsCollectBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.bean.AliyunOssBean
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.model.AvartsModel
import com.jallenia.wallpaper.model.BaseSearchModel
import com.jallenia.wallpaper.model.BeautifulHotClassModel
import com.jallenia.wallpaper.model.BeautifulHotHeadModel
import com.jallenia.wallpaper.model.CarouseModel
import com.jallenia.wallpaper.model.ComplimentHotPictureRecord
import com.jallenia.wallpaper.model.ComplimentTouxiangRecord
import com.jallenia.wallpaper.model.CopyWritingClassList
import com.jallenia.wallpaper.model.CopyWritingList
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import com.jallenia.wallpaper.model.GroupLiveWallpaperBean
import com.jallenia.wallpaper.model.GuessLikeBean
import com.jallenia.wallpaper.model.MomentsBeanRecord
import com.jallenia.wallpaper.model.RecordsModel
import com.jallenia.wallpaper.model.RingGetRingCategoryBean
import com.jallenia.wallpaper.model.RingGetRingListBean
import com.jallenia.wallpaper.model.ThemeListRecords
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.model.GroupChildrenModel
import com.jallenia.wallpaper.model.GroupListModel
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.model.MemeModel
import com.jallenia.wallpaper.model.TranslateBean
import com.jallenia.wallpaper.model.VideoNewestListModel
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.model.WallpaperNewestListModel
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import java.util.HashMap

/**
 * Several endpoints share one payload type. The four collect list calls all decode
 * CollectListBean. The group, avatar, emot and category class lists all decode MemeClassModel. The
 * wallpaper list, wallpaper class list and ranking calls all decode WallpaperListModel. A caller
 * can tell what a result holds only from the method it called. The five discover fetch methods
 * take HashMap<String, Any>. Retrofit turns each value into a form string through its converter,
 * by default with toString, so an Int value of 2 is sent as the text 2.
 */
interface WallpaperService2 {

    /**
     * 获取收集列表
     */
    @POST("collect/getWallpaperList")
    @FormUrlEncoded
    suspend fun getWallpaperListForCollect(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean>

    /**
     * 获取首页轮播图列表
     */
    @POST("center/getCarousel")
    @FormUrlEncoded
    suspend fun getCarousel(@FieldMap params: HashMap<String, String>): BaseResponse<CarouseModel>

    /**
     * 获取表情包列表
     */
    @POST("emots/getList")
    @FormUrlEncoded
    suspend fun getEmotList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeModel>

    /**
     * 搜索
     */
    @POST("search/search")
    @FormUrlEncoded
    suspend fun search(@FieldMap params: HashMap<String, String>): BaseResponse<BaseSearchModel>

    /**
     * 翻译
     */
    @POST("https://report-api.example/tools/charConvert")
    @FormUrlEncoded
    suspend fun charConvert(@FieldMap params: HashMap<String, String>): BaseResponse<TranslateBean>

    /**
     * 获取最新的壁纸列表
     */
    @POST("wallpaper/getNewList")
    @FormUrlEncoded
    suspend fun getNewWallpapers(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperNewestListModel>

    /**
     * 绑定微信
     */
    @POST("login/doBindWechat")
    @FormUrlEncoded
    suspend fun doBindWechat(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * 游客注册
     */
    @POST("login/doRegisterTourist")
    @FormUrlEncoded
    suspend fun doRegisterTourist(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * 获取表情/相册
     */
    @POST("groups/getGroupList")
    @FormUrlEncoded
    suspend fun getGroupList(@FieldMap params: HashMap<String, String>): BaseResponse<GroupListModel>

    /**
     * 获取OSS上传凭证
     */
    @POST("common/getPutObjectSts")
    @FormUrlEncoded
    suspend fun getPutObjectSts(@FieldMap params: HashMap<String, String>): BaseResponse<AliyunOssBean>

    /**
     * 获取个人中心
     */
    @POST("center/centerInfo")
    @FormUrlEncoded
    suspend fun getCenterInfo(@FieldMap params: HashMap<String, String>): BaseResponse<CollectSize>

    /**
     * 修改个人中心
     */
    @POST("center/updateInfo")
    @FormUrlEncoded
    suspend fun updateCenterInfo(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 获取壁纸列表
     */
    @POST("wallpaper/getList")
    @FormUrlEncoded
    suspend fun getWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * 获取最新的视频列表
     */
    @POST("video/getNewList")
    @FormUrlEncoded
    suspend fun getNewVideos(@FieldMap params: HashMap<String, String>): BaseResponse<VideoNewestListModel>

    /**
     * 获取头像列表
     */
    @POST("avatar/getList")
    @FormUrlEncoded
    suspend fun getAvatarList(@FieldMap params: HashMap<String, String>): BaseResponse<AvartsModel>

    /**
     * 获取收藏列表
     */
    @POST("collect/getGroupList")
    @FormUrlEncoded
    suspend fun getCollectGroupList(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean>

    /**
     * 获取相册子列表
     */
    @POST("groups/getGroupPicList")
    @FormUrlEncoded
    suspend fun getGroupPicList(@FieldMap params: HashMap<String, String>): BaseResponse<GroupChildrenModel>

    /**
     * 获取收藏视频列表
     */
    @POST("collect/getVideoList")
    @FormUrlEncoded
    suspend fun getCollectVideoList(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean>


    /**
     * 收藏
     */
    @POST("collect/collect")
    @FormUrlEncoded
    suspend fun collect(@FieldMap params: HashMap<String, String>): BaseResponse<Any>


    /**
     * The annotation holds an absolute URL, so Retrofit ignores the base URL for this call, as it
     * also does for charConvert. ReportIpModel has no import, so it resolves from package unnamed.
     * As with every suspend method here that returns a body type, a non-2xx reply throws
     * HttpException instead of returning a BaseResponse.
     */
    @POST("https://report-api.example/reportIp/report")
    @FormUrlEncoded
    suspend fun reportIp(@FieldMap params: HashMap<String, String>): BaseResponse<ReportIpModel>

    /**
     * 获取视频列表
     */
    @POST("video/getList")
    @FormUrlEncoded
    suspend fun getVideoList(@FieldMap params: HashMap<String, String>): BaseResponse<VideoBean>

    /**
     * 获取收集头像列表
     */
    @POST("collect/getAvatarList")
    @FormUrlEncoded
    suspend fun getCollectAvatarList(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean>

    /**
     * 获取视频栏目列表
     */
    @POST("video/getClassList")
    @FormUrlEncoded
    suspend fun getVideoClassList(@FieldMap params: HashMap<String, String>): BaseResponse<VideoTypeBean>

    /**
     * 获取表情包/相册 栏目列表
     */
    @POST("groups/getGroupClassList")
    @FormUrlEncoded
    suspend fun getGroupClassList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>

    /**
     * 获取头像栏目列表
     */
    @POST("avatar/getClassList")
    @FormUrlEncoded
    suspend fun getAvatarClassList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>

    /**
     * 获取壁纸栏目列表
     */
    @POST("wallpaper/getClassList")
    @FormUrlEncoded
    suspend fun getWallpaperClassList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * 注销
     */
    @POST("center/logout")
    @FormUrlEncoded
    suspend fun logout(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * 是否已收集
     */
    @POST("collect/isCollect")
    @FormUrlEncoded
    suspend fun isCollect(@FieldMap params: HashMap<String, String>): BaseResponse<IsCollectBean>

    /**
     * 获取表情包栏目列表
     */
    @POST("emots/getClassList")
    @FormUrlEncoded
    suspend fun getEmotClassList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>

    /**
     * 提交反馈
     */
    @POST("feedback/submit")
    @FormUrlEncoded
    suspend fun submitFeedback(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * 美化栏目列表
     */
    @POST("beautiful/getClassList")
    @FormUrlEncoded
    suspend fun getBeautifulCategories(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperBeautifulListModel>

    /**
     * 美化图片列表
     */
    @POST("beautiful/getList")
    @FormUrlEncoded
    suspend fun getBeautifulHotHead(@FieldMap params: HashMap<String, String>): BaseResponse<BeautifulHotHeadModel>

    /**
     * 热门分类
     */
    @POST("beautiful/getHotClass")
    @FormUrlEncoded
    suspend fun getBeautifulHotClass(@FieldMap params: HashMap<String, String>): BaseResponse<BeautifulHotClassModel>

    /**
     * 每日一图
     */
    @POST("beautiful/getDayList")
    @FormUrlEncoded
    suspend fun getBeautifulDay(@FieldMap params: HashMap<String, String>): BaseResponse<BeautifulHotHeadModel>

    /**
     * 子栏目列表
     */
    @POST("wallpaper/getClassWallpaperList")
    @FormUrlEncoded
    suspend fun getClassWallpapers(@FieldMap params: HashMap<String, String>): BaseResponse<RecordsModel<ComplimentTouxiangRecord>>

    /**
     * 猜你喜欢
     */
    @POST("wallpaper/getGuessLikeList")
    @FormUrlEncoded
    suspend fun getGuessLikeList(@FieldMap params: HashMap<String, String>): BaseResponse<GuessLikeBean>

    /**
     * 排行榜
     */
    @POST("wallpaper/getRankingList")
    @FormUrlEncoded
    suspend fun getRankingList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * 热门图片
     */
    @POST("wallpaper/getHotPictureList")
    @FormUrlEncoded
    suspend fun getHotPictures(@FieldMap params: HashMap<String, String>): BaseResponse<RecordsModel<ComplimentHotPictureRecord>>

    /**
     * 主题壁纸列表
     */
    @POST("theme/getList")
    @FormUrlEncoded
    suspend fun getThemeWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<RecordsModel<ThemeListRecords>>

    /**
     * 分类列表
     */
    @POST("common/getCategoryList")
    @FormUrlEncoded
    suspend fun getCategoryList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>

    /**
     * 组图壁纸列表
     */
    @POST("groups/getGroupWallpaperList")
    @FormUrlEncoded
    suspend fun getGroupWallpapers(@FieldMap params: HashMap<String, String>): BaseResponse<GroupLiveWallpaperBean>

    /**
     * 每日甄选
     */
    @POST("discover/getDailySelected")
    @FormUrlEncoded
    suspend fun fetchFirstPage(@FieldMap params: HashMap<String, Any>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * 猜你喜欢
     */
    @POST("discover/getGuessLike")
    @FormUrlEncoded
    suspend fun fetchSecondPage(@FieldMap params: HashMap<String, Any>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * 热门头像
     */
    @POST("discover/getHotAvatar")
    @FormUrlEncoded
    suspend fun fetchThirdPage(@FieldMap params: HashMap<String, Any>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * 热门表情
     */
    @POST("discover/getHotEmots")
    @FormUrlEncoded
    suspend fun fetchFourthPage(@FieldMap params: HashMap<String, Any>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * 热门视频
     */
    @POST("discover/getHotVideo")
    @FormUrlEncoded
    suspend fun fetchFifthPage(@FieldMap params: HashMap<String, Any>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * 朋友圈列表
     */
    @POST("moments/getList")
    @FormUrlEncoded
    suspend fun fetchMoments(@FieldMap params: HashMap<String, String>): BaseResponse<RecordsModel<MomentsBeanRecord>>

    /**
     * 文案栏目列表
     */
    @POST("copywriting/getClassList")
    @FormUrlEncoded
    suspend fun getCopyWritingClasses(@FieldMap params: HashMap<String, String>): BaseResponse<CopyWritingClassList>

    /**
     * 文案列表
     */
    @POST("copywriting/getList")
    @FormUrlEncoded
    suspend fun getCopyWritingList(@FieldMap params: HashMap<String, String>): BaseResponse<CopyWritingList>

    /**
     * 铃声分类
     */
    @POST("ring/getCategory")
    @FormUrlEncoded
    suspend fun fetchRingCategories(@FieldMap params: HashMap<String, String>): BaseResponse<RingGetRingCategoryBean>

    /**
     * 铃声列表
     */
    @POST("ring/getList")
    @FormUrlEncoded
    suspend fun fetchRingList(@FieldMap params: HashMap<String, String>): BaseResponse<RingGetRingListBean>

    /**
     * 注销帐号
     */
    @POST("center/cancelAccount")
    @FormUrlEncoded
    suspend fun cancelAccount(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>
}
