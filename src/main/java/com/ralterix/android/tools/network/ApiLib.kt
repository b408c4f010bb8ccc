/*
 * Declares the tools' endpoints as Retrofit suspend calls. Each call posts a form built from a
 * string map and yields a LibResponse envelope of code, msg and typed data. apiLib builds a new
 * Retrofit client and service on every read, choosing the base URL from the system property or,
 * failing that, the app server's address.
 */
package com.ralterix.android.tools.network

import com.jallenia.wallpaper.net.ApiClient
import com.ralterix.android.tools.network.model.BirthPersonal
import com.ralterix.android.tools.network.model.CharacterAnalysis
import com.ralterix.android.tools.network.model.CharacterQuestion
import com.ralterix.android.tools.network.model.Holiday
import com.ralterix.android.tools.network.model.Joke
import com.ralterix.android.tools.network.model.OilPriceList
import com.ralterix.android.tools.network.model.PostCodeList
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The tools' answer: code 200 means success. */
data class LibResponse<T>(val code: Int, val msg: String, val data: T)

/** The tools' server API (birthday, character test, postcode, holidays). */
interface ApiLib {
    @POST("tools/birthPersonal")
    @FormUrlEncoded
    suspend fun queryBirthPersonal(@FieldMap params: HashMap<String, String>): LibResponse<BirthPersonal>

    @POST("tools/getCharacter")
    @FormUrlEncoded
    suspend fun getCharacter(@FieldMap params: HashMap<String, String>): LibResponse<List<CharacterQuestion>>

    @POST("tools/characterAnalysis")
    @FormUrlEncoded
    suspend fun characterAnalysis(@FieldMap params: HashMap<String, String>): LibResponse<CharacterAnalysis>

    @POST("tools/postcode")
    @FormUrlEncoded
    suspend fun postCodeQuery(@FieldMap params: HashMap<String, String>): LibResponse<PostCodeList>

    /**
     * CalendarFragmentViewModel sends a single "year" field here, as a four-digit string.
     */
    @POST("tools/holidays")
    @FormUrlEncoded
    suspend fun getYearHoliday(@FieldMap params: HashMap<String, String>): LibResponse<List<Holiday>>

    /**
     * Besides the kinds listed on the interface, it also serves fuel prices and jokes.
     */
    @POST("tools/oilPrice")
    @FormUrlEncoded
    suspend fun getOilPrice(@FieldMap params: HashMap<String, String>): LibResponse<OilPriceList>

    @POST("tools/jokes")
    @FormUrlEncoded
    suspend fun getJokes(@FieldMap params: HashMap<String, String>): LibResponse<List<Joke>>
}

/** The tools' API at the setting "tools.baseUrl" (a system property), by default the app server's address. */
val apiLib: ApiLib
    get() = ApiClient.retrofit(System.getProperty("tools.baseUrl", ApiClient.baseUrl())).create(ApiLib::class.java)
