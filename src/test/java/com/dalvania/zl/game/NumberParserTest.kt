package com.dalvania.zl.game

import number.NumberParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NumberParserTest {
    /** The text of a number gives that number; any other text gives null (MainActivity1 then pays 0). */
    @Test
    fun parsesNumbersAndAnswersNullForOtherText() {
        assertEquals(6.9, NumberParser.parse("6.9")!!, 0.0)
        assertEquals(12.0, NumberParser.parse("12")!!, 0.0)
        listOf("abc", "", "6.9元", "NaN", null).forEach { assertNull(it, NumberParser.parse(it)) }
    }
}
