/*
 * Strips accents: NFD splits accented letters into a base letter plus combining marks, which are
 * deleted; Đ/đ do not decompose, so they are mapped to D/d separately; null yields "".
 */
package com.talvozo.guestapp.utility

import java.text.Normalizer

object ConvertVNCharacter {
    private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    fun unAccent(str: String?): String =
        when {
            str == null -> ""
            else -> Normalizer.normalize(str, Normalizer.Form.NFD)
                .replace(REGEX_UNACCENT, "")
                .replace("Đ", "D")//uppercase chữ đ
                .replace("đ", "d")//lowercase chữ đ
        }
}
