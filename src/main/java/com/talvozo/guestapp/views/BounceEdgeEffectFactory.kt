/*
 * Makes a RecyclerView's edge effects move the list itself instead of drawing a glow. Each effect,
 * made for one edge direction, shifts translationX or translationY (picked by orientation) while
 * the user pulls past the edge. On release or fling it starts a low-bouncy spring that brings the
 * translation back to 0. Pulls and flings each have their own magnitude pair: the first value is
 * used when sign is 1, the second when sign is -1. Each effect keeps one SpringAnimation in a
 * field, and a new pull or fling cancels the running spring first.
 */
package com.talvozo.guestapp.views

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/** EdgeEffectFactory for [RecyclerView], helps to provide overscroll with translation behaviour. */
class BounceEdgeEffectFactory(
    private val orientation: Int = RecyclerView.HORIZONTAL,
    private val overscrollTranslationMagnitude: Pair<Float, Float> = Pair(0.4f, 0.4f),
    private val flingTranslationMagnitude: Pair<Float, Float> = Pair(0.4f, 0.4f),
) : RecyclerView.EdgeEffectFactory() {

    /**
     * Called once per edge direction, so each returned effect captures its own direction and
     * animation field.
     */
    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(recyclerView.context) {

            /**
             * Spring animation that brings the RecyclerView back to its resting translation.
             */
            var translationAnim: SpringAnimation? = null

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            /**
             * Adds the pull to the current translation, so repeated pulls build on each other
             * until a spring resets them.
             */
            private fun handlePull(deltaDistance: Float) {
                if (orientation == RecyclerView.HORIZONTAL) {
                    val sign = if (direction == DIRECTION_RIGHT) -1 else 1
                    // For example, with sign 1, a height of 1000 px, deltaDistance 0.1 and a first
                    // magnitude of 0.4, translationX grows by 40 px.
                    val translationXDelta =
                        (sign
                                * recyclerView.height
                                * deltaDistance
                                * if (sign == 1) overscrollTranslationMagnitude.first
                        else overscrollTranslationMagnitude.second)
                    recyclerView.translationX += translationXDelta
                } else {
                    val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                    val translationXDelta =
                        (sign
                                * recyclerView.width
                                * deltaDistance
                                * if (sign == 1) overscrollTranslationMagnitude.first
                        else overscrollTranslationMagnitude.second)
                    recyclerView.translationY += translationXDelta
                }
                // Cancels any running spring so it does not fight the finger for the same
                // translation property.
                translationAnim?.cancel()
            }

            override fun onRelease() {
                super.onRelease()
                // If the translation is already at rest, there is nothing to animate, so no spring
                // is created.
                if (orientation == RecyclerView.HORIZONTAL) {
                    if (recyclerView.translationX == 0f) return
                } else {
                    if (recyclerView.translationY == 0f) return
                }

                translationAnim = createAnim().also { it.start() }
            }

            /**
             * A fling hits the edge with no pull, so the spring starts from the current
             * translation with a scaled start velocity rather than a distance.
             */
            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                if (orientation == RecyclerView.HORIZONTAL) {
                    val sign = if (direction == DIRECTION_RIGHT) -1 else 1
                    val translationVelocity =
                        (sign
                                * velocity
                                * if (sign == 1) flingTranslationMagnitude.first
                        else flingTranslationMagnitude.second)

                    // The old spring is stopped before it is replaced, so only one animation
                    // drives the property.
                    translationAnim?.cancel()
                    translationAnim = createAnim().also {
                        it.setStartVelocity(translationVelocity)
                        it.start()
                    }
                } else {
                    val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                    val translationVelocity =
                        (sign
                                * velocity
                                * if (sign == 1) flingTranslationMagnitude.first
                        else flingTranslationMagnitude.second)

                    translationAnim?.cancel()
                    translationAnim = createAnim().also {
                        it.setStartVelocity(translationVelocity)
                        it.start()
                    }
                }

            }

            /**
             * Reports the effect as finished whenever no spring is running, including before any
             * spring has been created.
             */
            override fun isFinished(): Boolean {
                return translationAnim?.isRunning != true
            }

            override fun draw(canvas: Canvas?): Boolean {
                // Returning false draws nothing and asks for no extra frame, since the visible
                // effect is the spring moving the view.
                return false
            }

            /**
             * Builds a new spring each time, with a final position of 0, LOW_BOUNCY damping and
             * LOW stiffness, on whichever axis matches the orientation.
             */
            private fun createAnim(): SpringAnimation {
                return if (orientation == RecyclerView.HORIZONTAL) {
                    SpringAnimation(recyclerView, SpringAnimation.TRANSLATION_X)
                        .setSpring(
                            SpringForce()
                                .setFinalPosition(0f)
                                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                                .setStiffness(SpringForce.STIFFNESS_LOW)
                        )
                } else {
                    SpringAnimation(recyclerView, SpringAnimation.TRANSLATION_Y)
                        .setSpring(
                            SpringForce()
                                .setFinalPosition(0f)
                                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                                .setStiffness(SpringForce.STIFFNESS_LOW)
                        )
                }
            }
        }
    }
}
