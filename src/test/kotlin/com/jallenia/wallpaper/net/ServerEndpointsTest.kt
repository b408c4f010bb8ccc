package com.jallenia.wallpaper.net

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.server.StandInServer

/** Each method of the app's API, called through ApiClient, answered by the stand-in server. */
class ServerEndpointsTest {
    private val api get() = ApiClient.getApiService()

    private fun p(vararg pairs: Pair<String, String>) = hashMapOf(*pairs)

    @Before
    fun start() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        StandInServer.stop()
        System.clearProperty("api.baseUrl")
    }

    @Test
    fun contentListsPageAndFilterByClass() = runBlocking {
        val page3 = api.getWallpaperList(p("classId" to "2", "pageNo" to "3", "pageSize" to "10")).data.records
        assertEquals(5, page3.size)
        assertTrue(page3.all { it.classId == 2 && it.url.endsWith(".png") && it.urlList.isNotEmpty() })
        val ranks = api.getWallpaperList(p("classId" to "115,138")).data.records
        assertEquals(setOf(115, 138), ranks.map { it.classId }.toSet())
        val videos = api.getVideoList(p("classId" to "22")).data.records
        assertTrue(videos.all { it.videoClassId == 22 && it.videoUrl.endsWith(".mp4") && it.coverUrl.isNotEmpty() })
        val newest = api.getNewVideos(p()).data.records.map { it.id }
        assertEquals(newest.sortedDescending(), newest)
        assertEquals(3, api.getNewWallpapers(p("pageSize" to "3")).data.records.size)
        assertTrue(api.getAvatarList(p("classId" to "63")).data.records.all { it.type == 4 })
        assertTrue(api.getEmotList(p("classId" to "105")).data.records.all { it.type == 5 })
        val group = api.getGroupList(p("classId" to "1")).data.records.first()
        assertEquals(group.picNum, group.picList.size)
        val pictures = api.getGroupPicList(p("classId" to group.id.toString())).data.records
        assertEquals(group.picList.map { it.url }, pictures.map { it.url })
        assertTrue(pictures.all { it.groupId == group.id })
        assertTrue(api.getCarousel(p()).data.records.isNotEmpty())
        assertTrue(api.getThemeWallpaperList(p("classId" to "40")).data.records.all { it.urlList.size >= 2 })
        assertTrue(api.fetchMoments(p("pageNo" to "1", "pageSize" to "10")).data.records.all { it.nickname.isNotEmpty() })
        assertTrue(api.getCopyWritingList(p("classId" to "29")).data.records.all { it.content.isNotEmpty() })
        assertTrue(api.getHotPictures(p("classId" to "108", "childNum" to "2")).data.records.all { it.wallpaperList.size == 2 })
        assertTrue(api.getGroupWallpapers(p("classId" to "1", "childNum" to "3")).data.records.all { it.picList.size == 3 })
    }

    @Test
    fun classListsGiveTopClassesOrSubClasses() = runBlocking {
        assertTrue(api.getWallpaperClassList(p()).data.records.any { it.name == "风景" })
        assertTrue(api.getWallpaperClassList(p("classId" to "114")).data.records.any { it.name == "热门" })
        assertTrue(api.getVideoClassList(p()).data.records.all { it.url.isNotEmpty() })
        for (call in listOf(api::getAvatarClassList, api::getEmotClassList, api::getGroupClassList)) {
            assertTrue(call(p()).data.records.isNotEmpty())
        }
        assertTrue(api.getCopyWritingClasses(p()).data.records.isNotEmpty())
        assertEquals(listOf("朋友圈背景", "个性签名图", "晚安图"), api.getBeautifulCategories(p("classId" to "64")).data.records.map { it.name })
        assertEquals(listOf(106, 109), api.getClassWallpapers(p("classId" to "63")).data.records.map { it.id })
        assertEquals(listOf(138, 115), api.getBeautifulHotClass(p("classId" to "138,115")).data.beautifulHotClassRecords.map { it.id })
        val emojiClasses = api.getCategoryList(p("type" to "5", "sortType" to "desc")).data.records.map { it.id }
        assertEquals(emojiClasses.sortedDescending(), emojiClasses)
    }

    @Test
    fun beautifulDiscoverAndRankingLists() = runBlocking {
        assertTrue(api.getBeautifulHotHead(p("type" to "5", "pageSize" to "6")).data.records.all { it.type == 5 })
        assertTrue(api.getBeautifulHotHead(p("type" to "3", "pageSize" to "6")).data.records.all { it.type == 4 })
        assertEquals(12, api.getBeautifulDay(p("classId" to "114", "childNum" to "12")).data.records.size)
        val hot = api.getRankingList(p("rankingType" to "2")).data.records.map { it.collectNum }
        assertEquals(hot.sortedDescending(), hot)
        assertTrue(api.getGuessLikeList(p("pageSize" to "50")).data.records.all { it.url.isNotEmpty() })
        assertTrue(api.fetchFirstPage(HashMap()).data.records.isNotEmpty())
        assertTrue(api.fetchSecondPage(HashMap()).data.records.isNotEmpty())
        assertTrue(api.fetchThirdPage(HashMap()).data.records.all { it.avatarClassId != 0 })
        assertTrue(api.fetchFourthPage(HashMap()).data.records.all { it.emotsClassId != 0 })
        assertTrue(api.fetchFifthPage(HashMap()).data.records.all { it.videoUrl.isNotEmpty() })
    }

    @Test
    fun searchFindsTheKeywordPerTab() = runBlocking {
        val videos = api.search(p("keyword" to "星空", "type" to "2")).data.records
        assertTrue(videos.isNotEmpty() && videos.all { "星空" in it.name && it.videoUrl.isNotEmpty() })
        assertTrue(api.search(p("keyword" to "星空", "type" to "1")).data.records.all { it.wallpaperType == 1 })
        assertTrue(api.search(p("keyword" to "没有这个词", "type" to "1")).data.records.isEmpty())
    }

    @Test
    fun touristProfileUploadAndLogout() = runBlocking {
        val tourist = api.doRegisterTourist(p("model" to "Robolectric", "realChannel" to "test")).data
        assertTrue(tourist.token.isNotEmpty())
        val token = "token" to tourist.token
        val bound = api.doBindWechat(p(token, "code" to "wx1", "deviceId" to "d")).data
        assertEquals(tourist.id, bound.id)
        assertEquals("微信用户", bound.nickname)
        val oss = api.getPutObjectSts(p(token)).data
        val client = OkHttpClient()
        client.newCall(Request.Builder().url(oss.endpoint + "a.jpg")
            .put(RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(1, 2, 3))).build()).execute().close()
        val fileUrl = oss.cname + "/a.jpg"
        assertEquals(3, client.newCall(Request.Builder().url(fileUrl).build()).execute().body()!!.bytes().size)
        assertEquals("200", api.updateCenterInfo(p(token, "headImgUrl" to fileUrl, "nickname" to "小明", "descr" to "你好")).code)
        val renewed = api.logout(p(token)).data
        assertFalse(renewed.token == tourist.token)
        assertEquals("401", api.getCenterInfo(p(token)).code)
    }

    @Test
    fun favouritesAreKeptPerToken() = runBlocking {
        val token = "token" to api.doRegisterTourist(p("model" to "m")).data.token
        val other = "token" to api.doRegisterTourist(p("model" to "m")).data.token
        val item = api.getVideoList(p("classId" to "22")).data.records.first()
        val id = item.id.toString()
        for ((type, itemId) in listOf("1" to id, "2" to "1", "3" to "118", "4" to "124")) {
            api.collect(p(token, "collectType" to type, "collectId" to itemId))
        }
        assertEquals(true, api.isCollect(p(token, "collectType" to "1", "collectId" to id)).data.isCollect)
        assertEquals(false, api.isCollect(p(other, "collectType" to "1", "collectId" to id)).data.isCollect)
        assertEquals(item.collectNum.toInt() + 1, api.getVideoList(p("classId" to "22")).data.records.first().collectNum.toInt())
        assertEquals(listOf(item.id), api.getCollectVideoList(p(token)).data.records.map { it.id })
        assertEquals(listOf(1), api.getWallpaperListForCollect(p(token)).data.records.map { it.id })
        assertEquals(listOf(118), api.getCollectGroupList(p(token)).data.records.map { it.id })
        assertEquals(listOf(124), api.getCollectAvatarList(p(token)).data.records.map { it.id })
        assertEquals(4, api.getCenterInfo(p(token)).data.collectNum)
        api.collect(p(token, "collectType" to "1", "collectId" to id))
        assertEquals(false, api.isCollect(p(token, "collectType" to "1", "collectId" to id)).data.isCollect)
        assertEquals(3, api.getCenterInfo(p(token)).data.collectNum)
    }

    @Test
    fun feedbackRingtonesAndConversion() = runBlocking {
        assertEquals("200", api.submitFeedback(p("content" to "很好用", "contact" to "wx")).code)
        assertEquals("400", api.submitFeedback(p("contact" to "wx")).code)
        val category = api.fetchRingCategories(p("token" to "")).data.data!!.cols!!.first()
        val rings = api.fetchRingList(p("id" to category.id!!, "page" to "1", "pageSize" to "20")).data.data!!
        assertTrue(rings.isNotEmpty() && rings.all { it.audiourl!!.endsWith(".wav") && it.title!!.isNotEmpty() })
        assertEquals("200", api.charConvert(p("content" to "我们")).code)
    }
}
