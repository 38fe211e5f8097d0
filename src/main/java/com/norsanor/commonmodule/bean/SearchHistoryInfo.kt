package com.norsanor.commonmodule.bean

/**
 * The saved search keywords, stored as JSON by SpSearchHistory.
 */
class SearchHistoryInfo {
    var list: ArrayList<String> = ArrayList()
}
