/*
 * Exercises the wallpaper detail screen against the server: paging through a set, preview
 * overlays, likes and collects with the RefreshListEvent they post, the author card and report,
 * and downloads gated by login, VIP or purchase. It also covers setting still, avatar and live
 * wallpapers, and the live wallpaper services' player. The @Before hook prepares what consent
 * would, and every MediaPlayer made is recorded. detail() picks a set from the server by category
 * and purchase_type, and open() launches the screen with a list tap's extras and waits for the
 * detail to load. tap() then idles past the repeat-tap window, so consecutive taps on one view all
 * count.
 */
package com.selmetra.mod_main.module.detail.activity

import android.Manifest
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.lanrotro.basicmodule.base.app.ApplicationHelper
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.utils.FilesUtil
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.UserInfo
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.dialog.ReportDialog
import com.selmetra.mod_main.dialog.SetAvatarDialog
import com.selmetra.mod_main.dialog.SoundChoiceDialog
import com.selmetra.mod_main.dialog.UserInfoDialog
import com.selmetra.mod_main.dialog.WallpaperPayDialog
import com.selmetra.mod_main.dialog.WallpaperSettingDialog
import com.selmetra.mod_main.eventbus.RefreshListEvent
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.nextStarted
import com.selmetra.mod_main.module.detail.adapter.WallpaperShowAdapter
import com.selmetra.mod_main.module.user_info.OtherUserInfoActivity
import com.selmetra.mod_main.service.VideoWallpaperServiceKT
import com.selmetra.mod_main.service.VideoWallpaperServiceKTA
import com.selmetra.mod_main.shownDialog
import java.io.File
import java.io.IOException
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * Installs the HostWallpapers shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallPaperShowActivityTest.HostWallpapers::class])
class WallPaperShowActivityTest : ServerTest() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The screen last opened by open(), so closeDetail can tear it down after each test. A test
     * that destroys it itself sets this to null or replaces it by opening again.
     */
    private var controller: ActivityController<WallPaperShowActivity>? = null
    /**
     * Every player shadow created during a test, in creation order, so players.last() is always
     * the newest.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun consentGiven() {
        // what the splash runs once the privacy agreement is accepted: FileDownloader and the ad SDK
        ApplicationHelper.initApplicationLazy(app)
        // Downloads land in the external pictures folder, which the screen reaches only with these
        // grants.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the system binds FileDownloader's download service (declared by its library) to the app; it
        // stays bound for the rest of the run, as in an app's process
        if (!FileDownloader.getImpl().isServiceConnected) {
            val downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, FileDownloadService.SeparateProcessService::class.java), downloads.onBind(null))
        }
        // The map is static and shared across tests; clearing it keeps one test's wallpapers out
        // of the next.
        HostWallpapers.set.clear()
        // players as on a device: any source plays, at full volume until set otherwise
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Full volume is set at creation, so a later leftVolume of 0 can only come from the code
        // under test.
        ShadowMediaPlayer.setCreateListener { player, shadow ->
            player.setVolume(1f, 1f)
            players += shadow
        }
    }

    @After
    fun closeDetail() {
        controller?.pause()?.stop()?.destroy()
        // Clears the ad configuration that a test may have set, so it does not carry over.
        AdManager.mAdList = ArrayList()
    }

    /** The detail of the first set of [catid] with [purchaseType], as the server sends it. */
    private fun detail(catid: Int, purchaseType: Int): JsonObject =
        call("V1.Home.Index", "perpage" to 30).getAsJsonObject("data").getAsJsonArray("items")
            .map { it.asJsonObject }.filter { it["catid"].asInt == catid }
            .asSequence().map { detailOf(it["id"].asInt, null) }.first { it["purchase_type"].asInt == purchaseType }

    /**
     * With a user, user_id and token are sent, so the answer carries per-user flags such as
     * is_like and is_collect. With null, the empty array spreads to no extra fields.
     */
    private fun detailOf(id: Int, user: UserInfo?): JsonObject {
        val auth = user?.let { arrayOf<Pair<String, Any>>("user_id" to it.user_id, "token" to it.token) }.orEmpty()
        return call("V1.Picture.Detail", "id" to id, *auth).getAsJsonObject("data")
    }

    /** The detail as a list tap opens it: RouterHelper's extras id, position and dataType. */
    private fun open(id: Int): WallPaperShowActivity {
        // Position 4 and dataType 2 are expected back unchanged in every RefreshListEvent.
        val intent = Intent(app, WallPaperShowActivity::class.java)
            .putExtra("id", id).putExtra("position", 4).putExtra("dataType", 2)
        // The controller is stored before setup, so closeDetail can tear down a screen even if
        // setup fails partway.
        val activity = Robolectric.buildActivity(WallPaperShowActivity::class.java, intent).also { controller = it }.setup().get()
        // A non-null detail bean means the detail request has returned and been applied.
        idleMainUntil(what = "the detail") { activity.wallPaperDetailBean != null }
        return activity
    }

    /** A tap, and the 600 ms in which the app ignores another tap of the same view. */
    private fun tap(view: View) {
        // idle() runs what the click posted; then 600 ms of looper time passes, so the next tap of
        // the same view counts.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Only a non-empty file whose name starts with the page name counts. No match, or more than
     * one, gives null, so the polling continues.
     */
    private fun downloadedFile(namePrefix: String) =
        FilesUtil.getPictureExternalFile()?.listFiles()?.singleOrNull { it.name.startsWith(namePrefix) && it.length() > 0 }

    /**
     * The host's WallpaperManager, recording the wallpapers set by flag. (Robolectric 4.18.1's own
     * shadow of it does not load on SDK 35: it names android.app.wallpaper.WallpaperDescription.)
     */
    @Implements(WallpaperManager::class)
    class HostWallpapers {
        /**
         * The flag-taking overload of setBitmap. It returns the map's size, which is at least 1
         * after a set.
         */
        @Implementation
        fun setBitmap(fullImage: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            // Keyed by flag, so setting the same flag twice keeps only the newest bitmap.
            set[which] = fullImage
            return set.size
        }

        companion object {
            /**
             * Held in the companion so the test reads the same map that every shadow instance
             * writes.
             */
            val set = HashMap<Int, Bitmap>()
        }
    }

    /** A list screen, as EventBus sees it. */
    class Lists {
        /**
         * Events in posting order, so the assertions can compare sequences.
         */
        val events = mutableListOf<RefreshListEvent>()

        @Subscribe
        fun on(e: RefreshListEvent) {
            events += e
        }
    }

    @Test
    fun browseShowsThePagesAndThePreviewCyclesTheOverlays() {
        val user = loginAs()
        // catid 2 with purchase_type 0 is the free still set used by most tests here.
        val set = detail(2, 0)
        val second = set.getAsJsonArray("list")[1].asJsonObject["id"].asInt
        // The second page is liked on the server before the screen opens, so the like button must
        // differ between page 1 and page 2.
        call("V1.Likes.LikeSingle", "id" to second, "type" to 1, "user_id" to user.user_id, "token" to user.token)
        val a = open(set["id"].asInt)
        // The index is 1-based over the set's three pages.
        assertEquals("1/3", a.mBinding.tvIndex.text.toString())
        assertEquals(3, a.mBinding.rvList.adapter!!.itemCount)
        assertFalse(a.mBinding.toolView.tvLike.isSelected)

        a.mBinding.rvList.smoothScrollToPosition(1)
        idleMainUntil(what = "the swipe to settle") { a.mCurrentPosition == 1 }
        assertEquals("2/3", a.mBinding.tvIndex.text.toString())
        assertTrue(a.mBinding.toolView.tvLike.isSelected)

        val overlays = listOf(a.mBinding.ivPreviewTimeHead, a.mBinding.ivPreviewIconHead)
        val shown = { overlays.map { it.visibility == View.VISIBLE } }
        // Three taps cycle the overlays: time head only, then icon head only, then neither.
        tap(a.mBinding.toolView.tvPreview)
        assertEquals(listOf(true, false), shown())
        tap(a.mBinding.toolView.tvPreview)
        assertEquals(listOf(false, true), shown())
        tap(a.mBinding.toolView.tvPreview)
        assertEquals(listOf(false, false), shown())
    }

    @Test
    fun aDynamicSetPlaysItsVideoOnTheSurface() {
        val set = detail(1, 0)
        val a = open(set["id"].asInt)
        // A dynamic set hides the image list and plays the set's thumb URL as video instead.
        assertEquals(View.GONE, a.mBinding.rvList.visibility)
        idleMainUntil(what = "the video to start") { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        assertEquals(DataSource.toDataSource(set["thumb"].asString), players.last().dataSource)
        // The loading dialog is expected to be closed once the video plays.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        controller!!.pause().stop().destroy()
        controller = null
        // Destroying the screen is expected to release the player, which leaves it in END.
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }

    @Test
    fun aDynamicSetWhoseVideoFailsToLoadSaysSo() {
        val set = detail(1, 0)
        // Makes the player throw for this set's source, so the load fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(set["thumb"].asString), IOException("unreachable"))
        open(set["id"].asInt)
        // On failure, the loading dialog must still close and the toast must appear.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun likeThenUnlikeFlipsTheItemOnTheServerAndTellsTheLists() {
        val user = loginAs()
        val set = detail(2, 0)
        val listener = Lists()
        EventBusHelper.register(listener)
        try {
            val a = open(set["id"].asInt)
            // Fetches the first page afresh with the user's auth on each call, so it reflects the
            // server's current state.
            val item = { detailOf(set["id"].asInt, user).getAsJsonArray("list")[0].asJsonObject }

            tap(a.mBinding.toolView.tvLike)
            idleMainUntil(what = "the like") { a.mBinding.toolView.tvLike.isSelected }
            assertEquals(1, item()["is_like"].asInt)
            // The set's own likes counter rises by exactly one.
            assertEquals(set["likes"].asInt + 1, detailOf(set["id"].asInt, user)["likes"].asInt)
            tap(a.mBinding.toolView.tvLike)
            idleMainUntil(what = "the unlike") { !a.mBinding.toolView.tvLike.isSelected }
            assertEquals(0, item()["is_like"].asInt)

            tap(a.mBinding.toolView.tvCollect)
            idleMainUntil(what = "the collect") { a.mBinding.toolView.tvCollect.isSelected }
            assertEquals(1, item()["is_collect"].asInt)

            // Like, unlike and collect give types 1, 0, 1 and refreshTypes 0, 0, 1: type follows
            // the new on or off state, and refreshType separates collect from like.
            assertEquals(listOf(1, 0, 1), listener.events.map { it.type })
            assertEquals(listOf(0, 0, 1), listener.events.map { it.refreshType })
            // catid 2 is the free still set's category.
            assertTrue(listener.events.all { it.position == 4 && it.dataType == 2 && it.catid == 2 })
        } finally {
            // Unregistered in finally, so a failing assertion cannot leave the listener on the
            // shared bus.
            EventBusHelper.unregister(listener)
        }
    }

    @Test
    fun theAuthorCardOpensTheAuthorsPageAndReportsTheSetShown() {
        val set = detail(2, 0)
        val a = open(set["id"].asInt)
        tap(a.mBinding.toolView.tvUserInfo)
        val name = shownDialog<UserInfoDialog>(a).requireView().findViewById<TextView>(R.id.tv_name)
        assertEquals("壁纸君", name.text.toString())
        tap(name)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(OtherUserInfoActivity::class.java.name, page.component!!.className)
        // The author page receives the set's user_id as userId.
        assertEquals(set["user_id"].asInt, page.getIntExtra("userId", 0))

        tap(a.mBinding.toolView.tvUserInfo)
        tap(shownDialog<UserInfoDialog>(a).requireView().findViewById(R.id.tv_report))
        val report = shownDialog<ReportDialog>(a).requireView()
        tap(report.findViewById(R.id.rb_2))
        tap(report.findViewById(R.id.tv_positive))
        idleMainUntil(what = "the report") { ShadowToast.getTextOfLatestToast() == "举报成功" }
        // The second reason is sent as type 2. No user is logged in during this test, and by is
        // expected to be 0.
        assertEquals(mapOf("pic" to set["id"].asInt, "type" to 2, "by" to 0L), server.reports.single())
    }

    @Test
    fun aFreeSetDownloadsAndIsRecorded() {
        val user = loginAs()
        val set = detail(2, 0)
        val a = open(set["id"].asInt)
        // A free set with a logged-in user downloads without any dialog.
        tap(a.mBinding.toolView.tvDownload)
        val name = set.getAsJsonArray("list")[0].asJsonObject["name"].asString
        // The saved file is named after the first page.
        idleMainUntil(what = "the file") { downloadedFile(name) != null }
        val downloads = call("V1.Download.DownloadList", "user_id" to user.user_id, "token" to user.token)
            .getAsJsonObject("data").getAsJsonArray("items")
        // The server records the download under the set's id.
        assertEquals(set["id"].asInt, downloads.single().asJsonObject["id"].asInt)
    }

    @Test
    fun downloadingIsForTheLoggedInAndAPaidSetAsksToBuyUnlessVip() {
        // purchase_type 1 is a set that offers the monthly VIP purchase.
        val vipSet = detail(2, 1)
        var a = open(vipSet["id"].asInt)
        tap(a.mBinding.toolView.tvDownload)
        // Without login, a toast appears and the login screen opens. That screen is named by its
        // class name string, not by a class reference.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(ComponentName(app, "com.peldelia.mod_login.ui.LoginChoiceActivity"),
            shadowOf(app).nextStartedActivity.component)

        val user = loginAs()
        tap(a.mBinding.toolView.tvDownload)
        // The monthly option sends the set's vip_amount as money, with type 0 and paytype 1.
        tap(shownDialog<WallpaperPayDialog>(a).requireView().findViewById(R.id.tv_buy_month))
        val pay = shadowOf(app).nextStartedActivity
        assertEquals("com.elletra.mod_vip.ui.PayWayDialogActivity", pay.component!!.className)
        assertEquals(vipSet["vip_amount"].asString, pay.getStringExtra("money"))
        assertEquals(0, pay.getIntExtra("type", -1))
        assertEquals(1, pay.getIntExtra("paytype", -1))
        // Torn down before the account becomes VIP, so the screen opened next loads the detail
        // afresh.
        controller!!.pause().stop().destroy()

        // VIP: the order paid, and logged in again as the login screen stores it
        call("V1.Payway.Alipay", "paytype" to 1, "user_id" to user.user_id, "token" to user.token)
        // lastOrderId is the order created by the Alipay call just above.
        server.markOrderPaid(server.lastOrderId!!)
        // Stores the user again as the server now reports it, after the payment.
        loginAs()
        a = open(vipSet["id"].asInt)
        tap(a.mBinding.toolView.tvDownload)
        idleMainUntil(what = "the VIP download") { downloadedFile(vipSet.getAsJsonArray("list")[0].asJsonObject["name"].asString) != null }
        // A VIP download starts without the pay dialog.
        assertNull(a.supportFragmentManager.findFragmentByTag("WallpaperPayDialog"))
    }

    @Test
    fun buyingOpensThePayScreenAndThePaymentUnlocksTheSet() {
        val user = loginAs()
        // purchase_type 2 is a set sold only once, so the monthly button is hidden.
        val set = detail(2, 2)
        val a = open(set["id"].asInt)
        tap(a.mBinding.toolView.tvDownload)
        val pay = shownDialog<WallpaperPayDialog>(a).requireView()
        assertEquals(View.GONE, pay.findViewById<View>(R.id.tv_buy_month).visibility)
        tap(pay.findViewById(R.id.tv_buy_once))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.elletra.mod_vip.ui.PayWayDialogActivity", started.component!!.className)
        assertEquals(set["amount"].asString, started.getStringExtra("money"))
        assertEquals(1, started.getIntExtra("type", -1))
        assertEquals(set["id"].asInt, started.getIntExtra("pid", -1))
        // A single purchase sends type 1, the set id as pid, and paytype 10, where the monthly
        // option sends type 0 and paytype 1.
        assertEquals(10, started.getIntExtra("paytype", -1))

        // the pay screen's order is paid, and it posts PaySuccessEvent: the detail reloads as bought
        call("V1.Payway.Alipay", "paytype" to 10, "pid" to set["id"].asInt, "user_id" to user.user_id, "token" to user.token)
        server.markOrderPaid(server.lastOrderId!!)
        // The event makes the screen reload its detail, which must then report is_buy as 1.
        EventBusHelper.post(PaySuccessEvent())
        idleMainUntil(what = "the reload") { a.wallPaperDetailBean!!.is_buy == 1 }
        tap(a.mBinding.toolView.tvDownload)
        idleMainUntil(what = "the bought download") { downloadedFile(set.getAsJsonArray("list")[0].asJsonObject["name"].asString) != null }
    }

    @Test
    fun aStillSetBecomesTheHomeWallpaperOrGoesToTheSystemPicker() {
        val set = detail(2, 0)
        val a = open(set["id"].asInt)
        tap(a.mBinding.toolView.tvSetting)
        tap(shownDialog<WallpaperSettingDialog>(a).requireView().findViewById(R.id.tv_setting_home))
        idleMainUntil(what = "the wallpaper") { ShadowToast.getTextOfLatestToast() == "设置壁纸成功" }
        // The home option sets only FLAG_SYSTEM.
        assertEquals(setOf(WallpaperManager.FLAG_SYSTEM), HostWallpapers.set.keys)

        a.mBinding.rvList.smoothScrollToPosition(1)
        idleMainUntil(what = "the swipe to settle") { a.mCurrentPosition == 1 }
        tap(a.mBinding.toolView.tvSetting)
        tap(shownDialog<WallpaperSettingDialog>(a).requireView().findViewById(R.id.tv_setting_system))
        // The system option starts a chooser whose wrapped intent is ACTION_ATTACH_DATA.
        // nextStarted waits until it has been started.
        val picker = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, picker.action)
        // Still one entry, so the picker route does not call setBitmap.
        assertEquals(1, HostWallpapers.set.size)
        val page = URL(set.getAsJsonArray("list")[1].asJsonObject["thumb"].asString).openStream().use { ImageIO.read(it) }
        val given = ImageIO.read(File(a.cacheDir, "wallpaper.jpg"))
        // The top-left pixel of page 2's image matches the cached file, which shows the current
        // page was written rather than the first.
        assertEquals(page.getRGB(0, 0), given.getRGB(0, 0))
    }

    @Test
    fun anAvatarSetPreviewsRoundAndIsUploadedAsTheUsersAvatar() {
        val user = loginAs()
        val set = detail(3, 0)
        val a = open(set["id"].asInt)
        tap(a.mBinding.toolView.tvPreview)
        // Preview on an avatar set switches the adapter into preview mode.
        assertTrue((a.mBinding.rvList.adapter as WallpaperShowAdapter).isPreviewMode)
        tap(a.mBinding.toolView.tvSetting)
        tap(shownDialog<SetAvatarDialog>(a).requireView().findViewById(R.id.tv_setting))
        idleMainUntil(what = "the avatar upload") { ShadowToast.getTextOfLatestToast() == "设置成功" }
        val profile = profile(user)
        // The uploaded avatar's URL contains /files/u/ on the server's profile.
        assertTrue(profile["avatar"].asString.contains("/files/u/"))
    }

    @Test
    fun aDynamicSetWithSoundOpensTheLiveWallpaperChooserForEachServiceInTurn() {
        val set = detail(1, 0)
        val a = open(set["id"].asInt)
        // Each round goes through the same dialogs, and the chooser is expected to target the next
        // service in the list.
        for (service in listOf(VideoWallpaperServiceKT::class.java, VideoWallpaperServiceKTA::class.java)) {
            tap(a.mBinding.toolView.tvSetting)
            val sound = shownDialog<SoundChoiceDialog>(a).requireView()
            // The second sound option is stored as sound type 2 (checked below).
            tap(sound.findViewById(R.id.rb_2))
            tap(sound.findViewById(R.id.tv_positive))
            tap(shownDialog<CommonDialog>(a).requireView().findViewById(R.id.tv_negative))
            idleMainUntil(what = "the chooser") { shadowOf(a).peekNextStartedActivityForResult() != null }
            val chooser = shadowOf(a).nextStartedActivityForResult
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
            assertEquals(ComponentName(a, service),
                chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
            // The sound type and the downloaded video path are stored in SpUser, which the live
            // wallpaper service reads.
            assertEquals(2, SpUser.getSoundType())
            assertTrue(SpUser.getVideoPath().startsWith(FilesUtil.getPictureExternalFile()!!.path))
        }
    }

    @Test
    fun theLiveWallpaperPlaysTheStoredVideoMutedOrNot() {
        val path = "/sdcard/v.mp4"
        SpUser.setVideoPath(path)
        // Sound type 1 must play muted and sound type 2 at full volume, checked on the left
        // channel.
        for ((soundType, volume) in listOf(1 to 0f, 2 to 1f)) {
            SpUser.setSoundType(soundType)
            // A new service for each round, so each engine reads the values just stored.
            val service = Robolectric.setupService(VideoWallpaperServiceKT::class.java)
            service.onCreateEngine().onSurfaceCreated(SurfaceView(app).holder)
            val player = players.last()
            assertEquals(DataSource.toDataSource(path), player.dataSource)
            assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
            assertEquals(volume, player.leftVolume)
            service.onDestroy()
        }
    }

    @Test
    fun aNewSurfaceOrAMissingVideoReleasesTheLiveWallpapersPlayer() {
        // Any player given this path throws when its source is set.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/gone.mp4"), IOException("gone"))
        for (type in listOf(VideoWallpaperServiceKT::class.java, VideoWallpaperServiceKTA::class.java)) {
            SpUser.setVideoPath("/sdcard/v.mp4")
            val service = Robolectric.setupService(type)
            service.onCreateEngine().onSurfaceCreated(SurfaceView(app).holder)
            val first = players.last()
            SpUser.setVideoPath("/sdcard/gone.mp4")
            // A second surface with a missing video must release both the earlier player and the
            // new one, so both end in END.
            service.onCreateEngine().onSurfaceCreated(SurfaceView(app).holder)
            assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.END), listOf(first.state, players.last().state))
            service.onDestroy()
        }
    }

    @Test
    fun withTheInsertAdOnTheAdStandInsNoAdLeavesTheDetailAsItIs() {
        // Configures the main insert ad to show. The screen must still end with no fragment tagged
        // ad2 and the tool bar visible.
        AdManager.mAdList = arrayListOf(AdBean().apply { number = AdManager.AD_POS_MAIN_INSERT; show = 1 })
        val a = open(detail(2, 0)["id"].asInt)
        // Runs any ad work the screen posted before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(a.supportFragmentManager.findFragmentByTag("ad2"))
        assertEquals(View.VISIBLE, a.mBinding.toolView.visibility)
    }
}
