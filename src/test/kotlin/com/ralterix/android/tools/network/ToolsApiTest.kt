package com.ralterix.android.tools.network

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.server.StandInServer

/** Each method of the tools' API, called through apiLib, answered by the stand-in server. */
class ToolsApiTest {
    @Before
    fun start() {
        System.setProperty("tools.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        StandInServer.stop()
        System.clearProperty("tools.baseUrl")
    }

    @Test
    fun toolsAnswerFromTheirData() = runBlocking {
        assertEquals("双鱼座", apiLib.queryBirthPersonal(hashMapOf("m" to "3", "d" to "7")).data.title)
        assertEquals(400, apiLib.queryBirthPersonal(hashMapOf("m" to "2", "d" to "30")).code)
        val questions = apiLib.getCharacter(hashMapOf("level" to "12")).data
        assertEquals(12, questions.size)
        val answers = questions.joinToString("") { it.options[1].value }
        val analysis = apiLib.characterAnalysis(hashMapOf("answers" to answers)).data
        assertEquals("INFP", analysis.alphabet)
        assertTrue(analysis.occupation.isNotEmpty() && analysis.characteristic!!.size == 4)
        assertEquals("郑州市", apiLib.postCodeQuery(hashMapOf("postcode" to "450000")).data.list!![0].city)
        assertTrue(apiLib.postCodeQuery(hashMapOf("postcode" to "999999")).data.list!!.isEmpty())
        assertEquals("2025-10-1", apiLib.getYearHoliday(hashMapOf("year" to "2025")).data.last().startDay)
    }
}
