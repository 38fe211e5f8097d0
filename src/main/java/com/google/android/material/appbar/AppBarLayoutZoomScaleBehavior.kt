/*
 * AppBarLayout.Behavior extended with a stretch state that the header reports through a callback.
 * A touch drag downward with the bar at full expansion adds half the unconsumed distance to
 * springOffset. An upward pre-scroll spends springOffset before anything else scrolls. When the
 * nested scroll stops, an animator returns it to 0. Every change goes through setSpringOffset,
 * which clamps the offset and reports it. Beyond the superclass, the behavior moves no view
 * itself.
 */
package com.google.android.material.appbar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Pull-to-zoom for a header AppBarLayout: pulling down while it is fully expanded stretches it (the spring offset)
 * and reports a zoom scale for the header image; on release both spring back.
 */
class AppBarLayoutZoomScaleBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    interface SpringOffsetCallback {
        fun onPullZoomCallback(springOffset: Int, zoomScale: Float)
    }

    /**
     * Only one callback is held. Until it is set, offsets are still computed but not reported.
     */
    private var callback: SpringOffsetCallback? = null
    /**
     * Pixels of stretch, always kept between 0 and half the bar's height by setSpringOffset.
     */
    private var springOffset = 0
    /**
     * Kept so that a new gesture can cancel a spring-back still in progress.
     */
    private var animator: ValueAnimator? = null

    fun setSpringOffsetCallback(callback: SpringOffsetCallback) {
        this.callback = callback
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View,
        nestedScrollAxes: Int, type: Int
    ): Boolean {
        // Cancelling stops the animator's updates from overwriting springOffset while the new drag
        // sets it.
        animator?.cancel()
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // Pulled down beyond the fully expanded header by a touch drag: stretch instead of stopping.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && topAndBottomOffset >= 0) {
            // Only half the pull is used, and integer division truncates. Starting at 0,
            // dyUnconsumed -40 gives 20, while -1 gives 0. Flings are not TYPE_TOUCH, so they go
            // to super and never stretch.
            setSpringOffset(child, springOffset - dyUnconsumed / 2)
        } else {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int,
        consumed: IntArray, type: Int
    ) {
        // Pushing up while stretched takes the stretch back first.
        if (dy > 0 && springOffset > 0) {
            // For example, with dy 30 and springOffset 20, used is 20 and the stretch drops to 0.
            // consumed[1] = 20 leaves 10 for the scrolling child. super is skipped, so the bar
            // does not collapse in the same pass.
            val used = minOf(dy, springOffset)
            setSpringOffset(child, springOffset - used)
            consumed[1] = used
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        // super runs first so the base behavior finishes its own stop handling before the
        // spring-back starts.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        springBack(abl)
    }

    private fun springBack(abl: AppBarLayout) {
        // Nothing to animate when unstretched. The old animator reference is left as it is.
        if (springOffset <= 0) return
        animator = ValueAnimator.ofInt(springOffset, 0).apply {
            duration = 200
            // Each frame goes through setSpringOffset, so the callback sees every intermediate
            // value down to 0.
            addUpdateListener { setSpringOffset(abl, it.animatedValue as Int) }
            start()
        }
    }

    private fun setSpringOffset(abl: AppBarLayout, offset: Int) {
        // Clamped to the range 0 to height/2. With a height of 400, an offset of 250 becomes 200
        // and -5 becomes 0.
        springOffset = maxOf(0, minOf(offset, abl.height / 2))
        // scale = 1 + offset/height. For example, 100 over 400 gives 1.25, and the clamp caps it
        // at 1.5. A zero height reports 1 instead of dividing by zero.
        val scale = if (abl.height > 0) 1f + springOffset.toFloat() / abl.height else 1f
        callback?.onPullZoomCallback(springOffset, scale)
    }
}
