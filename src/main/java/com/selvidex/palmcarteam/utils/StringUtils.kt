/*
 * Validates price strings and masks phone numbers for display.
 */
package com.selvidex.palmcarteam.utils

import android.text.TextUtils

import java.util.regex.Pattern

object StringUtils {
    fun isPriceNum(str: String?): Boolean {
        // Accepts "0", "12.", "12.34"; rejects "012", "1.234" and empty or null input.
        val pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$")
        val match = pattern.matcher(str.orEmpty())
        return match.matches()
    }

    fun phoneFormatStar(phone:String?):String{
        if (TextUtils.isEmpty(phone)){
            return ""
        }

        if (phone!!.length!=11){
            return phone
        }

        // "13812345678" becomes "138****5678".
        val substring1 = phone.substring(0,3)

        val substring2 = phone.substring(7, phone.length)
        return "${substring1}****${substring2}"
    }
}
