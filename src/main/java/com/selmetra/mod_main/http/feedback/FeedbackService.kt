/*
 * Declares a Retrofit POST call that sends a feedback map as the JSON-style request body and hands
 * back the outcome wrapped in LiveData.
 */
package com.selmetra.mod_main.http.feedback

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {
    /**
     * 意见反馈
     */
    @POST(FeedbackAPI.FEEDBACK)
    fun doFeedback(
        @Body map: HashMap<String, Any>
    ): LiveData<Result<Any>>
}
