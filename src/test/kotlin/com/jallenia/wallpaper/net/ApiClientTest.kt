/*
 * Checks ApiClient against a StandInServer. The server's address reaches ApiClient through the
 * api.baseUrl system property, which is set before each test and cleared after it. The request
 * wrapper is expected to return one of three results: Result.Success with the parsed data,
 * Result.Failure with the server's own code and message, or Result.Failure with an empty code and
 * a fixed message when no server answers at all.
 */
package com.jallenia.wallpaper.net

import com.jallenia.base.data.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.server.StandInServer

class ApiClientTest {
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
    fun requestGivesDataOrTheFailureMessage() = runBlocking {
        val page = request { ApiClient.getApiService().getWallpaperList(hashMapOf("pageNo" to "1", "pageSize" to "3")) }
        assertEquals(3, (page as Result.Success).data.records.size)
        // no token: the server answers code 401 with its message
        assertEquals(Result.Failure("401", "请先登录"), request { ApiClient.getApiService().getCenterInfo(hashMapOf()) })
        // Nothing listens on port 1 of localhost, so this call cannot connect and falls into the
        // no-answer failure.
        System.setProperty("api.baseUrl", "http://localhost:1/")
        assertEquals(Result.Failure("", "网络请求失败~"), request { ApiClient.getApiService().getCenterInfo(hashMapOf()) })
    }

    @Test
    fun reportIpGoesToTheConfiguredServer() = runBlocking {
        val answer = ApiClient.getApiService().reportIp(hashMapOf("oaid" to "x"))
        assertEquals("200", answer.code)
        assertTrue(answer.data.address.isNotEmpty())
    }
}
