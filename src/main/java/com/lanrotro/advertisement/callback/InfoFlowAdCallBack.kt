/*
 * Declares nothing of its own; it only narrows BaseAdCallBack by type.
 */
package com.lanrotro.advertisement.callback

interface InfoFlowAdCallBack : BaseAdCallBack
