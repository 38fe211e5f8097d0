/*
 * Declares Retrofit POST calls to two ad endpoints, each sending a map as the body. adShow and
 * maskSwitch return LiveData for observers, while adOpenShow suspends and returns the Result
 * directly.
 */
package com.norsanor.commonmodule.network.ad

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.MaskSwitch
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface AdService {
    /**
     * The index URL backs both adShow and adOpenShow, so they differ only in how the caller
     * receives the response.
     */
    companion object {
        //广告开关
        const val URL_SERVICE = "http://ad.vendor.example/?s=App.Ad.index"

        //mask切换开关
        const val URL_MASK_SWITCH = "http://ad.vendor.example/?s=App.Ad.MaskSwitch"
    }

    /**
     * 广告开关
     */
    @POST(URL_SERVICE)
    fun adShow(@Body map: HashMap<String, Any>): LiveData<Result<List<AdBean>>>

    /**
     * mask切换开关
     */
    @POST(URL_MASK_SWITCH)
    fun maskSwitch(@Body map: HashMap<String, Any>): LiveData<Result<MaskSwitch>>

    //广告开关
    @POST(URL_SERVICE)
    suspend fun adOpenShow(@Body map: HashMap<String, Any>) : Result<List<AdBean>>
}
