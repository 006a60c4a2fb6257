package com.application.zomato.zomatoPayV3.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ZomatoPayV3HeaderDataTest {
    @Test
    fun headerReadsTheServersNames() {
        val header = Gson().fromJson(
            """{"title":{"text":"Pay bill"},"subtitle":{"text":"Table 4"},"scrolled_state_title":{"text":"Bill"},"right_icons":[{"code":"e93d"}]}""",
            ZomatoPayV3HeaderData::class.java
        )
        assertEquals("Pay bill", header.titleData!!.text)
        assertEquals("Table 4", header.subtitleData!!.text)
        assertEquals("Bill", header.scrolledTitleData!!.text)
        assertEquals("e93d", header.icons!!.single().code)
    }
}
