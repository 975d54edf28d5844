/*
 * Converts between comma-joined strings, bracketed list text and lists, and trims trailing zeros
 * from decimal strings; the functions keep no state and are independent.
 */
package com.torromex.okrt.android.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StringUtils {
    fun list2String(list: Collection<String>): String {
        // Relies on toString giving "[a, b]", so ["a", "b"] becomes "a,b"; spaces and brackets
        // inside elements are stripped too.
        return list.toString().replace("[", "").replace("]", "").replace(" ", "")
    }

    fun <T> string2List(content: String?, clazz: Class<T>): List<T> {
        return if (content == null) {
            emptyList()
        } else if (content.contains("[") || content.contains("]")) {
            val gson = Gson()
            gson.fromJson(content, TypeToken.getParameterized(List::class.java, clazz).type)
        } else {
            emptyList()
        }
    }


    fun string2StrList(content: String?): List<String> {
        return if (content == null) {
            emptyList()
        } else if (content.contains("[") || content.contains("]")) {
            content.replace("[", "").replace("]", "").replace(" ", "")
                .split(",").toList()
        } else {
            emptyList()
        }
    }

    /**
     * 去掉字符串末尾的0
     */
    fun omitZero(str:String?):String?{
        try {
            if (!str.isNullOrEmpty()) {
                // Trims only when a dot follows the first character: "1.500" becomes "1.5", and
                // "2.00" becomes "2." and then "2".
                if (str.indexOf(".") > 0) {
                    return str.replace("0+?$".toRegex(), "")
                        .replace("[.]$".toRegex(), "")//可能连续去零之后存在一个点
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return str
    }

}
