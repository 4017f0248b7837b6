// Party(...) and copy(party, ...) stand in for konfetti-core's Party constructor and Party.copy called
// with a default mask (the synthetic constructor with a DefaultConstructorMarker and copy$default),
// which javac cannot call: both are synthetic. Hands the arguments on to those members unchanged.
@file:JvmName("PartyKt")

package javacompat.konfetti

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig

private val constructorWithDefaults = Party::class.java.constructors.single { it.parameterCount == 16 }

private val copyWithDefaults = Party::class.java.methods.single { it.name == "copy\$default" }

fun Party(
    angle: Int, spread: Int, speed: Float, maxSpeed: Float, damping: Float, size: List<*>?, colors: List<*>?,
    shapes: List<*>?, timeToLive: Long, fadeOutEnabled: Boolean, position: Position?, delay: Int,
    rotation: Rotation?, emitter: EmitterConfig?, mask: Int, marker: Any?,
): Party = constructorWithDefaults.newInstance(
    angle, spread, speed, maxSpeed, damping, size, colors, shapes, timeToLive, fadeOutEnabled, position, delay,
    rotation, emitter, mask, marker,
) as Party

fun copy(
    party: Party, angle: Int, spread: Int, speed: Float, maxSpeed: Float, damping: Float, size: List<*>?,
    colors: List<*>?, shapes: List<*>?, timeToLive: Long, fadeOutEnabled: Boolean, position: Position?, delay: Int,
    rotation: Rotation?, emitter: EmitterConfig?, mask: Int, marker: Any?,
): Party = copyWithDefaults.invoke(
    null, party, angle, spread, speed, maxSpeed, damping, size, colors, shapes, timeToLive, fadeOutEnabled,
    position, delay, rotation, emitter, mask, marker,
) as Party
