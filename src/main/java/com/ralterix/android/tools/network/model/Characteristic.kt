package com.ralterix.android.tools.network.model

/** A trait of the character analysis; content is desc joined for display. */
data class Characteristic(val title: String = "", val desc: List<String> = emptyList(), var content: String = "")

data class CharacterAnalysis(
    val occupation: String = "",
    val alphabet: String = "",
    val summarize: List<String>? = null,
    val desc: List<String>? = null,
    val characteristic: List<Characteristic>? = null
)

/** A question of the character test; an answer sends its option's value (E/I, S/N, T/F, J/P). */
data class CharacterQuestion(val id: Int = 0, val title: String = "", val options: List<CharacterOption> = emptyList())

data class CharacterOption(val key: String = "", val content: String = "", val value: String = "")

data class BirthPersonal(val title: String = "", val content: String = "")

data class PostCodeList(val list: List<PostCode>? = null)

data class PostCode(
    val postNumber: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val address: String = ""
)

/** A holiday: from startDay ("yyyy-M-d") for dayCount days. */
data class Holiday(val name: String = "", val startDay: String = "", val dayCount: Int = 0)

/** Today's fuel prices (yuan a litre) of each province. */
data class OilPriceList(val date: String = "", val list: List<OilPrice> = emptyList())

data class OilPrice(val province: String = "", val p92: String = "", val p95: String = "", val p98: String = "", val p0: String = "")

data class Joke(val content: String = "")
