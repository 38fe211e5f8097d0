package com.lanrotro.advertisement.config

/**
 * The Pangle app ID and the code ID of each ad position. All are empty until the app sets them.
 */
class AdConfigManager private constructor() {
    var appId = ""
    var splash = ""
    var mainInsertInfo = ""
    var rewardFreeVip = ""

    companion object {
        private val instance = AdConfigManager()

        @JvmStatic
        fun getInstance(): AdConfigManager = instance
    }
}
