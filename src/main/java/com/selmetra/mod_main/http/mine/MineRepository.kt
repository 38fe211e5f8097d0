/*
 * Singleton repository whose methods all forward to a lazily created Retrofit coroutine service,
 * and which hands back the service's BaseResult unchanged. Most methods are one-line pass-throughs
 * that send the caller's map as the request parameters. The upload methods differ: they switch to
 * Dispatchers.IO, turn each map entry into a text/plain body, wrap local file paths into multipart
 * parts, and then call the matching service method. Callers reach the shared instance through
 * getInstance, and the service is built on the first call to any request method.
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
import com.lanrotro.basicmodule.http.RetrofitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class MineRepository {
    companion object {
        /**
         * Volatile makes the assignment visible to other threads, so the unlocked first null check
         * in getInstance cannot act on a stale null.
         */
        @Volatile
        private var netWorkRepository: MineRepository? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check inside synchronized stops two threads that both saw null from creating two
         * repositories.
         */
        fun getInstance(): MineRepository {
            if (netWorkRepository == null) {
                synchronized(this) {
                    if (netWorkRepository == null) netWorkRepository = MineRepository()
                }
            }
            // Non-null here because both branches above leave the field assigned, and nothing in
            // this class sets it back to null.
            return netWorkRepository!!
        }
    }

    /**
     * Built on first access rather than at construction, so getInstance stays cheap; Kotlin's
     * default lazy is synchronized, so concurrent first calls share one service.
     */
    private val mService: MineService by lazy {
        RetrofitUtils.getServiceCoroutine(MineService::class.java)
    }

    /**
     * 获取个人信息
     * @param map HashMap<String, Any>
     * @return BaseResult<UserProfileBean>
     */
    suspend fun getPersonalInfo(map: HashMap<String, Any>): BaseResult<UserProfileBean> =
        mService.getPersonalInfo(map)


    /**
     * 获取通知列表
     * @param map HashMap<String, Any>
     * @return BaseResult<NoticeListBean>
     */
    suspend fun getNoticeList(map: HashMap<String, Any>): BaseResult<NoticeListBean> =
        mService.getNoticeList(map)

    /**
     * 获取通知详情
     * @param map HashMap<String, Any>
     * @return BaseResult<NoticeBean>
     */
    suspend fun getNoticeDetail(map: HashMap<String, Any>): BaseResult<NoticeBean> =
        mService.getNoticeDetail(map)

    /**
     * 删除通知
     * @param map HashMap<String, Any>
     * @return BaseResult<Any>
     */
    suspend fun deleteNotice(map: HashMap<String, Any>): BaseResult<Any> =
        mService.deleteNotice(map)

    /**
     * 获取qq信息
     * @param map HashMap<String, Any>
     * @return BaseResult<QqInfo>
     */
    suspend fun qqIndex(map: HashMap<String, Any>): BaseResult<QqInfo> =
        mService.qqIndex(map)

    /**
     * 注销账号
     * @param map HashMap<String, Any>
     * @return BaseResult<Any>
     */
    suspend fun cancelAccount(map: HashMap<String, Any>): BaseResult<Any> =
        mService.cancelAccount(map)

    /**
     * 检查通知
     * @param map HashMap<String, Any>
     * @return BaseResult<Int>
     */
    suspend fun checkNotice(map: HashMap<String, Any>): BaseResult<Int> =
        mService.checkNotice(map)

    /**
     * 内测VIP开关
     * @param map HashMap<String, Any>
     * @return BaseResult<VipTestSwitchBean>
     */
    suspend fun testVipSwitch(map: HashMap<String, Any>): BaseResult<VipTestSwitchBean> =
        mService.testVipSwitch(map)

    /**
     * 获取内测权限
     * @param map HashMap<String, Any>
     * @return BaseResult<Int>
     */
    suspend fun getTestVip(map: HashMap<String, Any>): BaseResult<Int> =
        mService.getTestVip(map)

    /**
     * 获取VIP开关
     * @param map HashMap<String, Any>
     * @return BaseResult<VipSwitch>
     */
    suspend fun vipSwitch(map: HashMap<String, Any>): BaseResult<VipSwitch> =
        mService.getVipSwitch(map)

    /**
     * Pass-through whose map goes unchanged to the service's editUserInfo; text fields only,
     * unlike editAvatar and editBackground, which upload a file.
     */
    suspend fun editUserInfo(map: HashMap<String, Any>): BaseResult<Any> =
        mService.editUserInfo(map)

    /**
     * 获取分类
     * @param map HashMap<String, Any>
     * @return BaseResult<ArrayList<CategoryBean>>
     */
    suspend fun getCategory(map: HashMap<String, Any>): BaseResult<ArrayList<CategoryBean>> =
        mService.getCategory(map)

    /**
     * Paged endpoints such as this one return BaseListBean wrappers, while banners and hot
     * searches below return plain ArrayLists.
     */
    suspend fun getHomeIndex(map: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>> =
        mService.getHomeIndex(map)

    suspend fun getHomeBanner(map: HashMap<String, Any>): BaseResult<ArrayList<BannerBean>> =
        mService.getHomeBanner(map)

    suspend fun getHotSearch(map: HashMap<String, Any>): BaseResult<ArrayList<HotSearchBean>> =
        mService.getHotSearch(map)

    suspend fun searchDerive(map: HashMap<String, Any>): BaseResult<ArrayList<HotSearchBean>> =
        mService.searchDerive(map)

    suspend fun getSearchResult(map: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>> =
        mService.getSearchResult(map)

    suspend fun getCategoryDetailList(map: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>> =
        mService.getCategoryDetailList(map)

    suspend fun getRankList(map: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>> =
        mService.getRankList(map)

    suspend fun getMyWorkList(map: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>> =
        mService.getMyWorkList(map)

    /**
     * Forwards to the service's getMyLikeList, so the repository name and the service name differ
     * here.
     */
    suspend fun getLikeList(map: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>> =
        mService.getMyLikeList(map)

    suspend fun getCollectList(map: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>> =
        mService.getCollectList(map)

    suspend fun getMyDownloadList(map: HashMap<String, Any>): BaseResult<BaseListBean<HomeIndexBean>> =
        mService.getMyDownloadList(map)

    suspend fun getWallpaperDetail(map: HashMap<String, Any>): BaseResult<WallpaperDetailBean> =
        mService.getWallpaperDetail(map)


    suspend fun wallpaperReport(map: HashMap<String, Any>): BaseResult<Any> =
        mService.wallpaperReport(map)

    suspend fun likeSingle(map: HashMap<String, Any>): BaseResult<Any> =
        mService.likeSingle(map)

    suspend fun likeGroup(map: HashMap<String, Any>): BaseResult<Any> =
        mService.likeGroup(map)

    suspend fun collectSingle(map: HashMap<String, Any>): BaseResult<Any> =
        mService.collectSingle(map)

    suspend fun downloadStatistics(map: HashMap<String, Any>): BaseResult<Any> =
        mService.downloadStatistics(map)

    /**
     * The getOther* calls mirror the user's own list calls but return other users' data, per the
     * service method names.
     */
    suspend fun getOtherLikeList(map: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>> =
        mService.getOtherLikeList(map)

    suspend fun reportUser(map: HashMap<String, Any>): BaseResult<Any> =
        mService.reportUser(map)

    suspend fun getOtherUserInfo(map: HashMap<String, Any>): BaseResult<PersonalInfoBean> =
        mService.getOtherUserInfo(map)

    suspend fun getOtherWorksList(map: HashMap<String, Any>): BaseResult<BaseListBean<MyWorksBean>> =
        mService.getOtherWorksList(map)


    /**
     * 领取临时会员
     * @param map HashMap<String, Any>
     * @return BaseResult<Any>
     */
    suspend fun userTemporaryVip(map: HashMap<String, Any>): BaseResult<Any> =
        mService.userTemporaryVip(map)

    /**
     * Runs on Dispatchers.IO so that building the File and request bodies stays off the caller's
     * dispatcher; the suspend caller resumes with the service result.
     */
    suspend fun editAvatar(
        map: HashMap<String, Any>,
        image: String
    ): BaseResult<Any> = withContext(Dispatchers.IO) {
        val bodyMap = HashMap<String, RequestBody>()
        map.forEach {
            // Each value is stringified through a template, so an Int 3 is sent as the text "3"
            // and a Boolean true as "true", all with the text/plain type.
            val body = RequestBody.create(MediaType.parse("text/plain"), "${it.value}")
            bodyMap[it.key] = body
        }
        val list = ArrayList<MultipartBody.Part>()
        // If anything in building the file part throws, the exception is swallowed and list stays
        // empty. The request is then still sent with only the text fields.
        try {
            val file = File(image)
            val body = RequestBody.create(MediaType.parse("image/jpg"), file)
            // The part uses form field "file", and its filename is the last path segment; for
            // example, a path ending in "/a.jpg" gives "a.jpg".
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            list.add(part)
        } catch (e: Exception) {

        }
        mService.editAvatar(bodyMap, list)
    }

    /**
     * Same steps as editAvatar, so the field name "file" and the image/jpg type are the same; only
     * the service endpoint differs.
     */
    suspend fun editBackground(
        map: HashMap<String, Any>,
        image: String
    ): BaseResult<Any> = withContext(Dispatchers.IO) {
        val bodyMap = HashMap<String, RequestBody>()
        map.forEach {
            val body = RequestBody.create(MediaType.parse("text/plain"), "${it.value}")
            bodyMap[it.key] = body
        }
        val list = ArrayList<MultipartBody.Part>()
        try {
            val file = File(image)
            val body = RequestBody.create(MediaType.parse("image/jpg"), file)
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            list.add(part)
        } catch (e: Exception) {
        }
        mService.editBackground(bodyMap, list)
    }

    /**
     * Same multipart layout as editAvatar, but the single file part is typed video/mp4 and is
     * taken from the video path.
     */
    suspend fun sendDynamicWallpaper(
        map: HashMap<String, Any>,
        video: String
    ): BaseResult<Any> = withContext(Dispatchers.IO) {
        val bodyMap = HashMap<String, RequestBody>()
        map.forEach {
            val body = RequestBody.create(MediaType.parse("text/plain"), "${it.value}")
            bodyMap[it.key] = body
        }
        val list = ArrayList<MultipartBody.Part>()
        // A failure here leaves no video part, and sendDynamicWallpaper is still called with only
        // the text fields.
        try {
            val file = File(video)
            val body = RequestBody.create(MediaType.parse("video/mp4"), file)
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            list.add(part)
        } catch (e: Exception) {
        }
        mService.sendDynamicWallpaper(bodyMap, list)
    }

    /**
     * Builds one file part per path in imageList and keeps their order, all under the repeated
     * field name "imgs[]".
     */
    suspend fun sendImage(
        map: HashMap<String, Any>,
        imageList: ArrayList<String>
    ): BaseResult<Any> = withContext(Dispatchers.IO) {
        val bodyMap = HashMap<String, RequestBody>()
        map.forEach {
            val body = RequestBody.create(MediaType.parse("text/plain"), "${it.value}")
            bodyMap[it.key] = body
        }
        val list = ArrayList<MultipartBody.Part>()
        // Each path has its own try, so one bad path is skipped while the others are still
        // uploaded. An empty imageList sends no file parts at all.
        imageList.forEach {
            try {
                val file = File(it)
                val body = RequestBody.create(MediaType.parse("image/jpg"), file)
                // The "imgs[]" name lets all images share one array-style form field, unlike the
                // single "file" field of the other upload methods.
                val part = MultipartBody.Part.createFormData("imgs[]", file.name, body)
                list.add(part)
            } catch (e: Exception) {
            }
        }
        mService.sendImage(bodyMap, list)
    }

    /**
     * Pass-through like the others: the caller's map goes straight to the service, and the
     * BaseResult comes back unchanged.
     */
    suspend fun getPayConfig(map: HashMap<String, Any>): BaseResult<PayConfigBean> =
        mService.getPayConfig(map)
}
