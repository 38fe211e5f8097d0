/*
 * Banner ad callbacks: exactly BaseAdCallBack's events, with nothing added.
 */
package com.lanrotro.advertisement.callback

interface BannerCallBack : BaseAdCallBack
