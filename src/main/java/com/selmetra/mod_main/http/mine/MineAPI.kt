/*
 * Collects relative endpoint paths, each a query string whose s parameter picks one V1 server
 * action. Being const vals, they can appear directly in annotation arguments, as FeedbackService
 * does with its own constant. Because each path starts with a slash, Retrofit resolves it against
 * the host root of the base URL and replaces any path the base URL carries. VIP_SWITCH and
 * TEST_VIP_SWITCH hold the same path, so both reach one action.
 */
package com.selmetra.mod_main.http.mine

object MineAPI {
    /**
     * 首页-轮播图
     */
    const val HOME_BANNER: String = "/?s=V1.Home.Banner"

    /**
     * 首页 - 轮播图下面的类型
     */
    const val GET_CATEGORY :String = "/?s=V1.Home.Category"

    /**
     * 首页-数据列表
     */
    const val HOME_INDEX :String ="/?s=V1.Home.Index"


    /**
     * Index action under the server's Qq module, listed here among the home-page paths.
     */
    const val QQ_INDEX:String ="/?s=V1.Qq.Index"

    /**
     * 获取搜索关键字
     */
    const val HOT_SEARCH: String = "/?s=V1.Search.Keywords"

    /**
     * 根据关键字获取下属的关键字
     */
    const val SEARCH_DERIVE: String = "/?s=V1.Search.KeywordsDerive"

    /**
     * 获取搜索图片列表
     */
    const val SEARCH_LIST: String = "/?s=V1.Search.SearchList"

    /**
     * 推荐页的分类数据
     */
    const val CATEGORY_DETAIL_LIST: String = "/?s=V1.Home.PictureList"

    /**
     * 排行榜获取排行榜列表
     */
    const val RANK_LIST: String = "/?s=V1.Home.RankingList"

    /**
     * 通知消息列表
     */
    const val NOTICE_NOTICE_LIST: String = "/?s=V1.Notice.NoticeList"

    /**
     * 首页跳转时更新已查看
     */
    const val CHECK_NOTICE: String = "/?s=V1.Notice.CheckNotice"

    /**
     * 删除通知消息
     */
    const val NOTICE_NOTICE_DELETE: String = "/?s=V1.Notice.Delete"

    /**
     * 消息详情接口
     */
    const val NOTICE_NOTICE_DETAIL: String = "/?s=V1.Notice.Detail"

    /**
     * 获取用户信息
     */
    const val PERSONAL_INFO: String = "/?s=V1.User.Profile"

    /**
     * 修改用户头像
     */
    const val EDIT_AVATAR: String = "/?s=V1.User.EditAvatar"

    /**
     * 修改用户背景
     */
    const val EDIT_BACKGROUND: String = "/?s=V1.User.EditBackground"

    /**
     * 修改用户信息
     */
    const val EDIT_USERINFO: String = "/?s=V1.User.EditUserInfo"

    /**
     * 获取壁纸信息
     */
    const val WALLPAPER_DETAIL: String = "/?s=V1.Picture.Detail"

    /**
     * 举报图片
     */
    const val WALLPAPER_REPORT: String = "/?s=V1.Picture.Report"

    /**
     * Current user's works list, the User-module counterpart of OTHER_WORKS_LIST under Homepage.
     */
    const val WORK_LIST: String = "/?s=V1.User.WorksList"

    /**
     * Single and group variants of the like action both sit under the Likes module.
     */
    const val LIKE_SINGLE: String = "/?s=V1.Likes.LikeSingle"

    /**
     * Differs from LIKE_SINGLE only in the action name after Likes.
     */
    const val LIKE_GROUP: String = "/?s=V1.Likes.LikeGroup"

    /**
     * Collect module action; COLLECT_LIST below reads from the same module.
     */
    const val COLLECT_SINGLE: String = "/?s=V1.Collect.CollectSingle"

    /**
     * List action of the Collect module, paired with COLLECT_SINGLE above.
     */
    const val COLLECT_LIST: String = "/?s=V1.Collect.CollectList"

    /**
     * Download list path; DOWNLOAD_STATISTICS below is a separate action of the same Download
     * module.
     */
    const val DOWNLOAD_LIST: String = "/?s=V1.Download.DownloadList"

    /**
     * 下载统计接口
     */
    const val DOWNLOAD_STATISTICS: String = "/?s=V1.Download.DownloadStatistics"

    /**
     * Current user's likes list; OTHER_LIKE_LIST spells its action LikesLists, with a trailing s,
     * under Homepage.
     */
    const val LIKE_LIST: String = "/?s=V1.Likes.LikesList"

    /**
     * 获取试用VIP
     */
    const val GET_TEST_VIP: String = "/?s=V1.User.ReceiveTrailVip"


    /**
     * 会员开关
     */
    const val VIP_SWITCH: String = "/?s=V1.PublicApi.VipSwitch"

    /**
     * 验证开通码
     */
    const val VIP_CODE_WRITE_OFF: String = "/?s=V1.Vipcode.WriteOff"

    /**
     * 其他用户信息
     */
    const val OTHER_USER_INFO: String = "/?s=V1.Homepage.UserInfo"

    /**
     * 其他用户作品
     */
    const val OTHER_WORKS_LIST: String = "/?s=V1.Homepage.WorksList"

    /**
     * 其他用户点赞
     */
    const val OTHER_LIKE_LIST: String = "/?s=V1.Homepage.LikesLists"


    /**
     * 举报用户
     */
    const val REPORT_USER: String = "/?s=V1.Homepage.Report"

    /**
     * 临时VIP
     */
    const val USER_TEMPORARY_VIP: String = "/?s=V1.User.TemporaryVip"

    /**
     * 启动开关
     */
    const val TEST_VIP_SWITCH: String = "/?s=V1.PublicApi.VipSwitch"

    /**
     * 注销账号
     */
    const val CANCEL_ACCOUNT: String = "/?s=V1.User.Cancellation"

    /**
     * 支付接口
     */
    const val PAY_CONFIG:String = "/?s=V1.Pay.PayConfig"

    /**
     * 发布静态图片
     */
    const val SEND_IMAGE:String = "/?s=V1.Release.ReleaseImage"

    /**
     * 发布动态壁纸
     */
    const val SEND_DYNAMIC_WALLPAPER:String = "/?s=V1.Release.ReleaseVideo"




}
