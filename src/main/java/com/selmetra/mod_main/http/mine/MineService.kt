/*
 * Declares the server calls the mine module makes, as a Retrofit interface whose implementation
 * Retrofit builds from the annotations. Every method is a suspend POST to the site root, with the
 * action chosen by the s query value. Each returns the response body decoded, by whatever
 * converter the Retrofit instance is given, into BaseResult wrapping the type the caller expects.
 * Most calls send one HashMap as the request body. The four upload calls instead send multipart
 * form data built from named RequestBody fields plus file parts. Paged screens get BaseListBean
 * results, while a few lookups return a plain ArrayList or a single bean.
 */
package com.selmetra.mod_main.http.mine

import com.norsanor.commonmodule.bean.PayConfigBean
import com.norsanor.commonmodule.bean.UserProfileBean
import com.selmetra.mod_main.bean.BannerBean
import com.selmetra.mod_main.bean.BaseListBean
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.bean.HomeIndexBean
import com.selmetra.mod_main.bean.HotSearchBean
import com.selmetra.mod_main.bean.MyWorksBean
import com.selmetra.mod_main.bean.NoticeBean
import com.selmetra.mod_main.bean.NoticeListBean
import com.selmetra.mod_main.bean.QqInfo
import com.selmetra.mod_main.bean.VipSwitch
import com.selmetra.mod_main.bean.VipTestSwitchBean
import com.selmetra.mod_main.bean.WallpaperDetailBean
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.http.BaseResult

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface MineService {

    /**
     * 获取个人信息
     */
    @POST("/?s=V1.User.Profile")
    suspend fun getPersonalInfo(@Body hashMap: HashMap<String, Any>): BaseResult<UserProfileBean>

    /**
     * 测试会员开关
     */
    @POST("/?s=V1.PublicApi.VipSwitch")
    suspend fun testVipSwitch(@Body hashMap: HashMap<String, Any>): BaseResult<VipTestSwitchBean>

    /**
     * 获取会员开关
     */
    @POST("/?s=V1.PublicApi.VipSwitch")
    suspend fun getVipSwitch(@Body hashMap: HashMap<String, Any>): BaseResult<VipSwitch>

    /**
     * 获取支付页面配置信息
     */
    @POST("/?s=V1.Pay.PayConfig")
    suspend fun getPayConfig(@Body hashMap: HashMap<String, Any>): BaseResult<PayConfigBean>

    /**
     * 领取试用会员
     */
    @POST("/?s=V1.User.ReceiveTrailVip")
    suspend fun getTestVip(@Body hashMap: HashMap<String, Any>): BaseResult<Int>

    /**
     * 取消账号
     */
    @POST("/?s=V1.User.Cancellation")
    suspend fun cancelAccount(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 编辑用户信息
     */
    @POST("/?s=V1.User.EditUserInfo")
    suspend fun editUserInfo(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * vip兑换码核销
     */
    @POST("/?s=V1.Vipcode.WriteOff")
    suspend fun vipCodeWriteOff(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 获取我的作品列表
     */
    @POST("/?s=V1.User.WorksList")
    suspend fun getMyWorkList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>>

    /**
     * 赞赏
     */
    @POST("/?s=V1.Likes.LikeSingle")
    suspend fun likeSingle(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 用户赞赏列表
     */
    @POST("/?s=V1.Likes.LikesList")
    suspend fun getMyLikeList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>>

    /**
     * 赞赏分组
     */
    @POST("/?s=V1.Likes.LikeGroup")
    suspend fun likeGroup(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 获取我的下载列表
     */
    @POST("/?s=V1.Download.DownloadList")
    suspend fun getMyDownloadList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>>

    /**
     * 记录下载
     */
    @POST("/?s=V1.Download.DownloadStatistics")
    suspend fun downloadStatistics(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 获取我的收藏列表
     */
    @POST("/?s=V1.Collect.CollectList")
    suspend fun getCollectList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>>

    /**
     * 收藏壁纸
     */
    @POST("/?s=V1.Collect.CollectSingle")
    suspend fun collectSingle(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 上传头像
     */
    @Multipart
    @POST("/?s=V1.User.EditAvatar")
    suspend fun editAvatar(
        @PartMap hashMap: HashMap<String, RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): BaseResult<Any>

    /**
     * 上传背景
     */
    @Multipart
    @POST("/?s=V1.User.EditBackground")
    suspend fun editBackground(
        @PartMap hashMap: HashMap<String, RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): BaseResult<Any>

    /**
     * 获取QQ信息
     */
    @POST("/?s=V1.Qq.Index")
    suspend fun qqIndex(@Body hashMap: HashMap<String, Any>): BaseResult<QqInfo>

    /**
     * 热门搜索
     */
    @POST("/?s=V1.Search.Keywords")
    suspend fun getHotSearch(@Body hashMap: HashMap<String, Any>): BaseResult<ArrayList<HotSearchBean>>

    /**
     * 关键词推导
     */
    @POST("/?s=V1.Search.KeywordsDerive")
    suspend fun searchDerive(@Body hashMap: HashMap<String, Any>): BaseResult<ArrayList<HotSearchBean>>

    /**
     * 搜索
     */
    @POST("/?s=V1.Search.SearchList")
    suspend fun getSearchResult(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>>

    /**
     * 图片举报
     */
    @POST("/?s=V1.Picture.Report")
    suspend fun wallpaperReport(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 分类
     */
    @POST("/?s=V1.Home.Category")
    suspend fun getCategory(@Body hashMap: HashMap<String, Any>): BaseResult<ArrayList<CategoryBean>>

    /**
     * 分类列表
     */
    @POST("/?s=V1.Home.PictureList")
    suspend fun getCategoryDetailList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>>

    /**
     * 获取壁纸详情
     */
    @POST("/?s=V1.Picture.Detail")
    suspend fun getWallpaperDetail(@Body hashMap: HashMap<String, Any>): BaseResult<WallpaperDetailBean>

    /**
     * 首页banner
     */
    @POST("/?s=V1.Home.Banner")
    suspend fun getHomeBanner(@Body hashMap: HashMap<String, Any>): BaseResult<ArrayList<BannerBean>>

    /**
     * 首页列表数据
     */
    @POST("/?s=V1.Home.Index")
    suspend fun getHomeIndex(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>>

    /**
     * 排行榜
     */
    @POST("/?s=V1.Home.RankingList")
    suspend fun getRankList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>>

    /**
     * 用户临时Vip
     */
    @POST("/?s=V1.User.TemporaryVip")
    suspend fun userTemporaryVip(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 检查通知中心
     */
    @POST("/?s=V1.Notice.CheckNotice")
    suspend fun checkNotice(@Body hashMap: HashMap<String, Any>): BaseResult<Int>

    /**
     * 删除通知
     */
    @POST("/?s=V1.Notice.Delete")
    suspend fun deleteNotice(@Body hashMap: HashMap<String, Any>): BaseResult<Any>

    /**
     * 获取通知详情
     */
    @POST("/?s=V1.Notice.Detail")
    suspend fun getNoticeDetail(@Body hashMap: HashMap<String, Any>): BaseResult<NoticeBean>

    /**
     * 通知中心
     */
    @POST("/?s=V1.Notice.NoticeList")
    suspend fun getNoticeList(@Body hashMap: HashMap<String, Any>): BaseResult<NoticeListBean>

    /**
     * 获取他人点赞列表
     */
    @POST("/?s=V1.Homepage.LikesLists")
    suspend fun getOtherLikeList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>>

    /**
     * 获取他人作品列表
     */
    @POST("/?s=V1.Homepage.WorksList")
    suspend fun getOtherWorksList(@Body hashMap: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>>

    /**
     * 获取他人信息
     */
    @POST("/?s=V1.Homepage.UserInfo")
    suspend fun getOtherUserInfo(@Body hashMap: HashMap<String, Any>): BaseResult<PersonalInfoBean>

    /**
     * 发送图片
     */
    @Multipart
    @POST("/?s=V1.Release.ReleaseImage")
    suspend fun sendImage(
        @PartMap hashMap: HashMap<String, RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): BaseResult<Any>

    /**
     * 发送动态壁纸
     */
    @Multipart
    @POST("/?s=V1.Release.ReleaseVideo")
    suspend fun sendDynamicWallpaper(
        @PartMap hashMap: HashMap<String, RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): BaseResult<Any>

    /**
     * 用户举报
     */
    @POST("/?s=V1.Homepage.Report")
    suspend fun reportUser(@Body hashMap: HashMap<String, Any>): BaseResult<Any>
}
