/*
 * Holds the relative endpoint path that the feedback Retrofit service posts to.
 */
package com.selmetra.mod_main.http.feedback

object FeedbackAPI {
    /**
     * 意见反馈
     */
    const val FEEDBACK = "/?s=V1.Feedback.AddFeedback"
}
