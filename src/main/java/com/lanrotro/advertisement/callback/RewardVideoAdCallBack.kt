package com.lanrotro.advertisement.callback

interface RewardVideoAdCallBack : BaseAdCallBack {
    /** The video was watched far enough to earn the reward. */
    fun onReward()
}
