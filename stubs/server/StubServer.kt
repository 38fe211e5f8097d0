// Stand-in for the app's backend, a PhalApi service: POST /?s=V1.Module.Action with the app's map as a JSON body
// (multipart for uploads), answering {"ret":200,"msg":"","data":...}. Written from the app's callers (MineService,
// VipService, FeedbackService, AdService, the login screens); JDK HttpServer + Gson, state in memory while it runs.
// Alone: `mvn -q compile exec:java -Dexec.args=8080`. Tests: StubServer().start(), baseUrl, stop(), and the hooks below.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.awt.image.DataBufferInt
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

private class ApiError(val ret: Int, msg: String) : Exception(msg)
private class Upload(val filename: String, val type: String, val bytes: ByteArray)
private class Category(val id: Int, val catid: Int, val name: String, val cover: String)
private class Banner(val type: Int, val thumb: String, val keywords: String = "", val contentid: Int = 0, val url: String = "")
private class Plan(val paytype: Int, val title: String, val money: String, val cost: String, val days: Int)
private class Notice(val id: Int, val title: String, val content: String, val time: Long) { var read = false }
private class Order(val id: String, val user: User, val paytype: Int, val pid: Int) { var paid = false }

/** A set (合集) of the catalogue: catid 1 video, 2 still wallpaper, 3 avatar, 4 emoji. Paths are server paths. */
private class Pic(
    val id: Int, val catid: Int, val category: Int, val title: String, val tag: String, val userId: Long,
    val cover: String, val purchaseType: Int, val amount: String, val icon: Int
) {
    val images = mutableListOf<Img>()
    var likes = 0
    var views = 0
    var downloads = 0
}

private class Img(val id: Int, val pic: Pic, val thumb: String)

private class User(val id: Long) {
    var token = ""
    var phone: String? = null
    var openid: String? = null
    var nickname = ""
    var signature = ""
    var avatar = ""
    var background = ""
    var userType = 0
    var vipExpires = 0L
    var tempVipDay = ""
    val likes = LinkedHashSet<Any>() // Pic (group like) or Img (single like), oldest first
    val collects = LinkedHashSet<Img>()
    val downloads = LinkedHashSet<Img>()
    val bought = HashSet<Int>()
    val notices = mutableListOf<Notice>()
}

class StubServer(private val port: Int = 0) {
    /** Ad positions (AdManager.AD_POS_*) → show (1 shows); none by default. */
    val adShow = mutableMapOf(1 to 0, 2 to 0, 3 to 0)
    var maskStatus = 0
    var vipSwitch = 1
    var alipayShow = 1
    var wechatShow = 1
    var lastOrderId: String? = null
        private set
    /** Reports (picture or user) and feedback received, in arrival order. */
    val reports = mutableListOf<Map<String, Any>>()
    val feedbacks = mutableListOf<Map<String, Any>>()

    private lateinit var http: HttpServer
    private lateinit var executor: ExecutorService
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val users = LinkedHashMap<Long, User>()
    private val pics = LinkedHashMap<Int, Pic>()
    private val imgs = HashMap<Int, Img>()
    private val categories = mutableListOf<Category>()
    private val banners = mutableListOf<Banner>()
    private val codes = HashMap<String, String>()
    private val searches = HashMap<String, Int>()
    private val orders = HashMap<String, Order>()
    private var seq = 1000
    private var shade = 0
    private val promoEnd = System.currentTimeMillis() / 1000 + 3 * 86400

    private val plans = listOf(
        Plan(1, "月度会员", "18", "30", 30), Plan(2, "季度会员", "45", "90", 90),
        Plan(3, "年度会员", "128", "360", 365), Plan(4, "永久会员", "198", "398", 0)
    )
    private val privileges = listOf("去除广告", "会员壁纸免费用", "专属会员标识", "高清原图下载", "动态壁纸", "优先客服")
    private val privilegeIcons = privileges.indices.map { file("r/$it.png", png(48, 48)) }

    init {
        val author = User((++seq).toLong()).apply { nickname = "壁纸君"; avatar = file("a/$id.png", png(64, 64)) }
        users[author.id] = author
        listOf(1 to "风景视频", 1 to "动漫视频", 2 to "风景", 2 to "动漫", 3 to "男生头像", 3 to "女生头像", 4 to "搞笑", 4 to "萌宠")
            .forEachIndexed { i, (catid, name) -> categories += Category(i + 1, catid, name, file("c/${i + 1}.png", png(64, 64))) }
        // catid, category, title, tag, purchase_type, images, icon
        listOf(
            Seed(1, 1, "星空延时", "星空", 0, 1, 2), Seed(1, 2, "樱花飘落", "动漫", 1, 1, 3), Seed(1, 1, "海浪拍岸", "海边", 2, 1, 0),
            Seed(2, 3, "雪山日出", "风景", 0, 3, 1), Seed(2, 4, "夏日少女", "动漫", 1, 2, 2), Seed(2, 3, "城市夜景", "城市", 2, 1, 3),
            Seed(3, 5, "酷帅男头", "男生", 0, 3, 0), Seed(3, 6, "温柔女头", "女生", 1, 2, 2), Seed(3, 6, "情侣头像", "情侣", 2, 2, 3),
            Seed(4, 7, "哈哈哈哈", "搞笑", 0, 3, 0), Seed(4, 8, "猫咪表情", "萌宠", 1, 2, 1), Seed(4, 8, "狗狗表情", "萌宠", 2, 1, 3)
        ).forEach { s ->
            addPic(s.catid, s.category, s.title, s.tag, author, s.purchaseType, s.icon,
                if (s.catid == 1) listOf(Upload("v.mp4", "video/mp4", MP4)) else List(s.images) { Upload("i.png", "image/png", png(s.catid)) })
        }
        banners += Banner(1, file("b/1.png", png(160, 64)), keywords = "星空")
        banners += Banner(2, file("b/2.png", png(160, 64)), contentid = pics.values.first { it.catid == 2 }.id)
        banners += Banner(3, file("b/3.png", png(160, 64)), url = file("b/3.html", "<html><body><h1>精选壁纸</h1></body></html>".toByteArray(), "text/html; charset=utf-8"))
    }

    private class Seed(val catid: Int, val category: Int, val title: String, val tag: String, val purchaseType: Int, val images: Int, val icon: Int)

    fun start(): StubServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        executor = Executors.newCachedThreadPool()
        http.executor = executor
        http.createContext("/") { handle(it) }
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** The SMS code last sent to [phone] (also printed to stdout, the SMS gateway's stand-in). */
    @Synchronized
    fun smsCode(phone: String): String? = codes[phone]

    /** Test hook (not reachable over HTTP): the payment arrives; VIP or the bought picture goes to the order's user. */
    @Synchronized
    fun markOrderPaid(orderId: String): Boolean {
        val o = orders[orderId] ?: return false
        if (!o.paid) {
            o.paid = true
            if (o.paytype == 10) o.user.bought += o.pid else plans.first { it.paytype == o.paytype }.let { grantVip(o.user, it.paytype, it.days) }
        }
        return true
    }

    // ---------------------------------------------------------------- HTTP

    private fun handle(ex: HttpExchange) = try { serve(ex) } finally { ex.close() }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (path.startsWith("/files/")) {
            val f = synchronized(this) { files[path] }
            return if (f == null) send(ex, 404, "text/plain", "not found".toByteArray()) else send(ex, 200, f.first, f.second)
        }
        val s = ex.requestURI.rawQuery.orEmpty().split('&').map { it.split('=', limit = 2) }
            .firstOrNull { it[0] == "s" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }.orEmpty()
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val params = HashMap<String, String>()
        val uploads = ArrayList<Upload>()
        val reply = try {
            if (type.startsWith("multipart/")) multipart(body, type.substringAfter("boundary=").trim('"'), params, uploads)
            else if (body.isNotEmpty()) JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject.entrySet()
                .forEach { (k, v) -> if (v.isJsonPrimitive) params[k] = v.asString }
            val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${http.address.port}"
            // an action without a result answers an empty object, as PhalApi does (the app's callers take data as non-null)
            mapOf("ret" to 200, "msg" to "", "data" to (synchronized(this) { Req(params, uploads, host).call(s) } ?: emptyMap<String, Any>()))
        } catch (e: ApiError) {
            mapOf("ret" to e.ret, "msg" to e.message, "data" to null)
        } catch (e: Exception) {
            mapOf("ret" to 500, "msg" to "服务器错误：$e", "data" to null)
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders["Content-Type"] = type
        val head = ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(code, if (head) -1 else bytes.size.toLong())
        if (!head) ex.responseBody.write(bytes)
    }

    /** form-data parts: text parts go to [params], file parts to [uploads]. ISO-8859-1 maps bytes 1:1. */
    private fun multipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, uploads: MutableList<Upload>) {
        val latin = Charsets.ISO_8859_1
        for (part in String(body, latin).split("--$boundary")) {
            val sep = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val head = part.substring(0, sep)
            val data = part.substring(sep + 4).removeSuffix("\r\n").toByteArray(latin)
            val name = Regex("; name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (filename == null) params[name] = String(data, Charsets.UTF_8)
            else uploads += Upload(filename, Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
                ?: "application/octet-stream", data)
        }
    }

    // ---------------------------------------------------------------- endpoints

    private inner class Req(val p: Map<String, String>, val uploads: List<Upload>, val host: String) {
        fun str(k: String) = p[k].orEmpty()
        fun int(k: String, def: Int = 0) = p[k]?.toDoubleOrNull()?.toInt() ?: def
        fun url(path: String) = if (path.startsWith("/")) "http://$host$path" else path

        /** The caller when user_id and token match, else null (catalogue endpoints work logged out). */
        val me: User? = users[p["user_id"]?.toDoubleOrNull()?.toLong()]?.takeIf { it.token.isNotEmpty() && it.token == p["token"] }
        fun auth(): User = me ?: throw ApiError(401, "登录已失效，请重新登录")

        fun call(s: String): Any? = when (s) {
            // login
            "V1.Login.SendCode" -> {
                val phone = phone()
                val code = (100000..999999).random().toString()
                codes[phone] = code
                println("[stubserver] SMS code for $phone: $code")
                null
            }
            "V1.Login.Mobile" -> {
                val phone = checkCode()
                val u = users.values.firstOrNull { it.phone == phone } ?: newUser().apply { this.phone = phone; nickname = "用户" + phone.takeLast(4) }
                loginInfo(u)
            }
            "V1.Login.BindMobile" -> {
                val u = users[str("user_id").toDoubleOrNull()?.toLong()] ?: throw ApiError(400, "用户不存在")
                val phone = checkCode()
                if (users.values.any { it.phone == phone && it !== u }) throw ApiError(400, "该手机号已绑定其他账号")
                u.phone = phone
                loginInfo(u)
            }
            "V1.Login.Wechat" -> {
                val openid = str("openid").ifEmpty { str("unionid") }.ifEmpty { throw ApiError(400, "微信授权失败") }
                val u = users.values.firstOrNull { it.openid == openid }
                    ?: newUser().apply { this.openid = openid; nickname = str("nickname"); avatar = str("avatar") }
                loginInfo(u)
            }

            // catalogue
            "V1.Home.Banner" -> banners.map {
                mapOf("type" to it.type, "thumb" to url(it.thumb), "keywords" to it.keywords, "contentid" to it.contentid, "url" to url(it.url))
            }
            "V1.Home.Category" -> categories.filter { int("catid") == 0 || it.catid == int("catid") }
                .map { mapOf("id" to it.id, "name" to it.name, "cover" to url(it.cover)) }
            "V1.Home.Index" -> page(catalogue())
            "V1.Home.PictureList" -> page(catalogue().filter { int("category") == 0 || it.category == int("category") })
            "V1.Home.RankingList" -> page(catalogue().sortedWith(compareByDescending<Pic> { it.likes }.thenByDescending { it.downloads }.thenByDescending { it.views }))
            "V1.Search.Keywords" -> (pics.values.map { it.tag } + searches.keys).distinct()
                .sortedByDescending { searches[it] ?: 0 }.take(10).map { mapOf("title" to it) }
            "V1.Search.KeywordsDerive" -> str("keywords").trim().let { kw ->
                pics.values.flatMap { listOf(it.tag, it.title) }.distinct().filter { kw.isNotEmpty() && it.contains(kw) }.take(10).map { mapOf("title" to it) }
            }
            "V1.Search.SearchList" -> {
                val kw = str("keywords").trim().ifEmpty { throw ApiError(400, "请输入关键词") }
                val found = catalogue().filter { it.title.contains(kw) || it.tag.contains(kw) }
                if (found.isNotEmpty()) searches.merge(kw, 1, Int::plus)
                page(found)
            }
            "V1.Picture.Detail" -> detail(pic(int("id")).also { it.views++ })
            "V1.Picture.Report" -> {
                reports += mapOf("pic" to pic(int("id")).id, "type" to int("type"), "by" to (me?.id ?: 0L))
                null
            }

            // the user's own data
            "V1.User.Profile" -> mapOf("profile" to profile(auth()))
            "V1.User.EditUserInfo" -> auth().run { nickname = str("nickname"); signature = str("signature"); null }
            "V1.User.EditAvatar" -> auth().run { avatar = store(upload(), "u"); null }
            "V1.User.EditBackground" -> auth().run { background = store(upload(), "u"); null }
            "V1.User.WorksList" -> auth().let { u -> page(works(u)) }
            "V1.User.TemporaryVip" -> {
                val u = auth()
                val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
                if (vipType(u) == 4) throw ApiError(400, "您已是永久会员")
                if (u.tempVipDay == today) throw ApiError(400, "今日已领取过会员")
                u.tempVipDay = today
                grantVip(u, 1, 1)
                null
            }
            "V1.User.Cancellation" -> {
                val u = auth()
                users.remove(u.id)
                pics.values.removeIf { it.userId == u.id }
                imgs.values.removeIf { it.pic.userId == u.id }
                users.values.forEach { o ->
                    o.likes.removeIf { picOf(it).userId == u.id }
                    o.collects.removeIf { it.pic.userId == u.id }
                    o.downloads.removeIf { it.pic.userId == u.id }
                }
                null
            }
            "V1.Likes.LikeSingle" -> auth().let { u -> img(int("id")).let { like(u, it, it.pic) } }
            "V1.Likes.LikeGroup" -> auth().let { u -> pic(int("id")).let { like(u, it, it) } }
            "V1.Likes.LikesList" -> page(liked(auth()))
            "V1.Collect.CollectSingle" -> auth().collects.run { img(int("id")).let { if (int("type") == 1) add(it) else remove(it) }; null }
            "V1.Collect.CollectList" -> auth().let { u -> page(groups(u.collects).filter(::ofCatid)) }
            "V1.Download.DownloadStatistics" -> {
                val u = auth()
                val img = img(int("id"))
                img.pic.downloads++
                u.downloads.remove(img)
                u.downloads += img
                null
            }
            "V1.Download.DownloadList" -> auth().let { u -> page(groups(u.downloads).filter(::ofCatid)) }
            "V1.Release.ReleaseImage" -> {
                val u = auth()
                val catid = int("catid", 2).takeIf { it in 2..4 } ?: throw ApiError(400, "类型错误")
                if (uploads.isEmpty()) throw ApiError(400, "请选择图片")
                mapOf("id" to addPic(catid, int("category"), str("title"), str("tag"), u, 0, 2, uploads).id)
            }
            "V1.Release.ReleaseVideo" -> mapOf("id" to addPic(1, int("category"), str("title"), str("tag"), auth(), 0, 2, listOf(upload())).id)

            // notices
            "V1.Notice.NoticeList" -> page(auth().notices.sortedByDescending { it.id }) { notice(it) }
            "V1.Notice.Detail" -> notice(auth().notices.find { it.id == int("id") }?.also { it.read = true } ?: throw ApiError(400, "通知不存在"))
            "V1.Notice.CheckNotice" -> auth().notices.filter { !it.read }.onEach { it.read = true }.size
            "V1.Notice.Delete" -> auth().run { if (!notices.removeIf { it.id == int("id") }) throw ApiError(400, "通知不存在"); null }

            // other users
            "V1.Homepage.UserInfo" -> profile(other())
            "V1.Homepage.WorksList" -> page(works(other()))
            "V1.Homepage.LikesLists" -> page(liked(other()))
            "V1.Homepage.Report" -> {
                val u = auth()
                reports += mapOf("user" to other().id, "type" to int("type"), "by" to u.id)
                null
            }

            // service
            "V1.Feedback.AddFeedback" -> {
                val content = str("content").trim().ifEmpty { throw ApiError(400, "请输入反馈内容") }
                feedbacks += mapOf("type" to int("type"), "content" to content, "phone" to str("phone"), "by" to (me?.id ?: 0L))
                null
            }
            "V1.Qq.Index" -> mapOf("qq" to "800012345", "email" to "service@wallpaper.example")

            // VIP and pay
            "V1.PublicApi.VipSwitch" -> mapOf("status" to vipSwitch)
            "V1.Pay.PayConfig" -> mapOf("alipay" to mapOf("show" to alipayShow), "wechat" to mapOf("show" to wechatShow))
            "V1.Pay.Privilege" -> mapOf("list" to privileges.zip(privilegeIcons) { t, icon -> mapOf("title" to t, "icon" to url(icon)) })
            "V1.Payway.VipPrice" -> plans.map {
                mapOf("paytype" to it.paytype, "title" to it.title, "money" to it.money, "cost" to it.cost, "remark" to "原价¥${it.cost}",
                    "remain_time" to if (it.days == 0) maxOf(0, promoEnd - now()) else 0)
            }
            "V1.Payway.Alipay" -> order().let { o ->
                mapOf("goods_id" to o.id, "paystring" to "app_id=stub&method=alipay.trade.app.pay&out_trade_no=${o.id}&total_amount=${money(o)}&sign=" + md5(o.id + money(o)))
            }
            "V1.Payway.Wechat" -> order().let { o ->
                val pay = linkedMapOf("appid" to "wxstub", "partnerid" to "1900000001", "prepayid" to "wx" + o.id, "package" to "Sign=WXPay",
                    "noncestr" to UUID.randomUUID().toString().replace("-", ""), "timestamp" to (System.currentTimeMillis() / 1000).toString())
                // The sign hashes only the sorted pairs. WeChat Pay's MD5 signing also appends the
                // merchant key as "&key=" before hashing, so this sign would not verify with the
                // real WeChat Pay.
                pay["sign"] = md5(pay.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value}" }).uppercase()
                mapOf("goods_id" to o.id, "pay_array" to pay)
            }
            "V1.Payway.Orderstatus" -> {
                val o = orders[str("goods_id")]?.takeIf { it.user === auth() } ?: throw ApiError(400, "订单不存在")
                mapOf("status" to if (o.paid) 1 else 0, "msg" to if (o.paid) "支付成功" else "订单未支付")
            }

            // ads (the app's client sends AdService's absolute URLs here too)
            "App.Ad.index" -> adShow.map { (n, show) -> mapOf("number" to n, "show" to if (int("isvip") == 1) 0 else show) }
            "App.Ad.MaskSwitch" -> mapOf("status" to maskStatus)
            else -> throw ApiError(404, "非法请求：服务${s}不存在")
        }

        fun phone() = str("phone").trim().takeIf { it.matches(Regex("1\\d{10}")) } ?: throw ApiError(400, "手机号格式错误")
        fun checkCode(): String {
            val phone = phone()
            if (codes[phone] == null || codes[phone] != str("code").trim()) throw ApiError(400, "验证码错误")
            codes.remove(phone)
            return phone
        }

        fun loginInfo(u: User): Map<String, Any> {
            u.token = UUID.randomUUID().toString().replace("-", "")
            return mapOf("user_id" to u.id, "token" to u.token, "is_login" to true, "is_bind" to (u.phone != null),
                "user_type" to vipType(u), "on_trial" to 0)
        }

        fun other() = users[int("uid").toLong()] ?: throw ApiError(400, "用户不存在")
        fun pic(id: Int) = pics[id] ?: throw ApiError(400, "壁纸不存在")
        fun img(id: Int) = imgs[id] ?: throw ApiError(400, "壁纸不存在")
        fun upload() = uploads.firstOrNull() ?: throw ApiError(400, "请选择文件")
        fun ofCatid(p: Pic) = int("catid") == 0 || p.catid == int("catid")
        fun catalogue() = pics.values.filter(::ofCatid).sortedByDescending { it.id }
        fun works(u: User) = pics.values.filter { it.userId == u.id }.sortedByDescending { it.id }
        fun liked(u: User) = groups(u.likes)
        fun picOf(item: Any) = if (item is Img) item.pic else item as Pic
        fun groups(set: Collection<Any>) = set.reversed().map(::picOf).distinct()
        fun money(o: Order) = if (o.paytype == 10) pics[o.pid]?.amount.orEmpty() else plans.first { it.paytype == o.paytype }.money

        /** type 1 likes, 0 unlikes; [item] is the Img or the Pic itself. */
        fun like(u: User, item: Any, pic: Pic): Any? {
            if (int("type") == 1) { if (u.likes.add(item)) pic.likes++ } else if (u.likes.remove(item)) pic.likes--
            return null
        }

        fun order(): Order {
            val u = auth()
            val paytype = int("paytype")
            val pid = int("pid")
            if (paytype == 10) {
                val pic = pic(pid)
                if (pic.purchaseType == 0) throw ApiError(400, "该壁纸免费")
                if (pic.id in u.bought) throw ApiError(400, "您已购买该壁纸")
            } else if (plans.none { it.paytype == paytype }) throw ApiError(400, "套餐不存在")
            val id = "WP" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + (++seq)
            return Order(id, u, paytype, pid).also { orders[id] = it; lastOrderId = id }
        }

        fun <T> page(list: List<T>, map: (T) -> Any = { item(it as Pic) }): Map<String, Any> {
            val page = int("page", 1).coerceAtLeast(1)
            val per = int("perpage", 30).coerceIn(1, 100)
            return mapOf("items" to list.drop((page - 1) * per).take(per).map(map), "total" to list.size)
        }

        /** HomeIndexBean and MyWorksBean in one. */
        fun item(p: Pic) = mapOf(
            "id" to p.id, "catid" to p.catid, "title" to p.title, "thumb" to url(p.cover), "count" to p.images.size,
            "likes" to p.likes, "views" to p.views, "is_vip" to (if (p.purchaseType == 1) 1 else 0), "icon" to p.icon,
            "is_like" to flag(me?.likes?.contains(p))
        )

        fun detail(p: Pic): Map<String, Any?> {
            val author = users[p.userId]
            return mapOf(
                "id" to p.id, "catid" to p.catid, "title" to p.title, "thumb" to url(if (p.catid == 1) p.images[0].thumb else p.cover),
                "user_id" to p.userId, "nickname" to author?.nickname, "avatar" to author?.avatar?.let(::url),
                "from" to categories.find { it.id == p.category }?.name.orEmpty(),
                "purchase_type" to p.purchaseType, "is_buy" to flag(me?.bought?.contains(p.id)),
                "vip_amount" to plans[0].money, "amount" to p.amount, "likes" to p.likes, "views" to p.views,
                "is_like" to flag(me?.likes?.contains(p)),
                "list" to p.images.map {
                    mapOf("id" to it.id, "thumb" to url(it.thumb), "name" to p.title + it.id,
                        "is_like" to flag(me?.likes?.contains(it)), "is_collect" to flag(me?.collects?.contains(it)))
                }
            )
        }

        /** PersonalInfoBean. */
        fun profile(u: User) = works(u).let { works -> mapOf(
            "user_id" to u.id, "nickname" to u.nickname, "username" to u.phone?.replaceRange(3, 7, "****").orEmpty(),
            "signature" to u.signature, "avatar" to url(u.avatar), "background" to url(u.background),
            "user_type" to vipType(u), "vip_expires_time" to u.vipExpires, "on_trial" to 0,
            "likes" to works.sumOf { it.likes }, "work_num" to works.size,
            "like_num" to liked(u).size, "collect_num" to groups(u.collects).size
        ) }

        fun notice(n: Notice) = mapOf("id" to n.id, "title" to n.title, "content" to n.content,
            "time" to SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(n.time * 1000)), "is_read" to flag(n.read))
    }

    private fun flag(b: Boolean?) = if (b == true) 1 else 0
    private fun now() = System.currentTimeMillis() / 1000

    private fun newUser(): User {
        val u = User((++seq).toLong())
        u.notices += Notice(++seq, "欢迎使用", "欢迎来到壁纸世界，动态壁纸、高清壁纸、头像和表情包任你挑选。", now())
        u.notices += Notice(++seq, "会员说明", "开通会员后会员壁纸免费使用，并去除全部广告。每日观看激励视频也可领取一天会员。", now())
        users[u.id] = u
        return u
    }

    /** user_type: 0 none, 4 permanent, others timed until vip_expires_time (epoch seconds). */
    private fun vipType(u: User): Int {
        if (u.userType in 1..3 && u.vipExpires <= now()) { u.userType = 0; u.vipExpires = 0 }
        return u.userType
    }

    private fun grantVip(u: User, type: Int, days: Int) {
        if (vipType(u) == 4) return
        if (days == 0) { u.userType = 4; u.vipExpires = 0; return }
        u.vipExpires = maxOf(u.vipExpires, now()) + days * 86400L
        u.userType = maxOf(u.userType, type)
    }

    private fun addPic(catid: Int, category: Int, title: String, tag: String, author: User, purchaseType: Int, icon: Int, media: List<Upload>): Pic {
        val id = ++seq
        val cover = if (catid == 1) file("p/$id.png", png(1)) else store(media[0], "p")
        val p = Pic(id, catid, category, title, tag, author.id, cover, purchaseType, if (purchaseType == 0) "0" else "6", icon)
        media.forEachIndexed { i, m -> Img(++seq, p, if (i == 0 && catid != 1) cover else store(m, "p")).let { p.images += it; imgs[it.id] = it } }
        pics[id] = p
        return p
    }

    private fun store(up: Upload, dir: String) = file("$dir/${++seq}.${up.filename.substringAfterLast('.', "bin")}", up.bytes, up.type)

    private fun file(name: String, bytes: ByteArray, type: String = "image/png"): String {
        files["/files/$name"] = type to bytes
        return "/files/$name"
    }

    /** A plain one-colour PNG, each a new colour: wallpaper-shaped for catid 1-2, square for avatars and emoji. */
    private fun png(catid: Int) = if (catid <= 2) png(90, 160) else png(64, 64)

    private fun png(w: Int, h: Int): ByteArray {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        (img.raster.dataBuffer as DataBufferInt).data.fill(Color.HSBtoRGB(shade++ * 0.618f % 1f, 0.45f, 0.85f))
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private companion object {
        /** Placeholder video: an MP4 'ftyp' box alone. */
        val MP4 = byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray()
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Stub server listening on ${server.baseUrl}")
}
