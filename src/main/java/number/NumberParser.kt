package number

object NumberParser {

    /**
     * The number the text spells, e.g. "6.9" gives 6.9; null when it spells none ("abc", "",
     * null, "NaN", "Infinity").
     */
    @JvmStatic
    fun parse(text: String?): Double? {
        return text?.toDoubleOrNull()?.takeIf { it.isFinite() }
    }
}
