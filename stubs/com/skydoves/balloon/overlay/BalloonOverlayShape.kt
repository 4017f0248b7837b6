// Stand-in for com.skydoves.balloon.overlay (balloon AAR): the overlay shapes a Balloon.Builder takes.
package com.skydoves.balloon.overlay

/** The shape cut out of the overlay around the anchor. */
sealed class BalloonOverlayShape

/** A rectangle around the anchor. */
object BalloonOverlayRect : BalloonOverlayShape()
