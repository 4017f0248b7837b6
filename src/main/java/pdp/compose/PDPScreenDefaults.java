/*
 * Builds the PDP screen's confetti setup with Konfetti. confettiParty returns two Party objects
 * launched from opposite sides, each produced by party. party fixes the shapes, emitter and colour
 * and takes only the angle and start position. Both methods run inside their own replaceable group
 * and emit trace events only while tracing is active.
 */
package pdp.compose;

import app.theme3.Colors;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javacompat.ColorKt;

/**
 * Defaults for PDP Screen components.
 */
final class PDPScreenDefaults {
    public static final PDPScreenDefaults INSTANCE = new PDPScreenDefaults();

    private PDPScreenDefaults() {}

    private final nl.dionsegijn.konfetti.core.Party party(int angle, nl.dionsegijn.konfetti.core.Position position, androidx.compose.runtime.Composer composer, int changed) {
        // Every start-group call here needs a matching composer.endReplaceableGroup() before returning.
        composer.startReplaceableGroup(479614908);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(479614908, changed, -1, "com.example.shop.pdp.compose.PDPScreenDefaults.party (PDPScreen.kt:138)");
        }
        // A single rectangle shape, so every particle has the same form.
        List shapes = kotlin.collections.CollectionsKt.listOf(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.75F));
        // Emits for 1 second at 50 particles per second, so about 50 particles per party.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(1L, TimeUnit.SECONDS).perSecond(50);
        // The theme's confetti colour, converted to an ARGB int, is the only colour.
        List colors = kotlin.collections.CollectionsKt.listOf(ColorKt.toArgb(Colors.INSTANCE.getConfettiColor()));
        nl.dionsegijn.konfetti.core.Party party = javacompat.konfetti.PartyKt.Party(angle, 30, 5.0F, 30.0F, 0.9F, null, colors, shapes, 1500L, false, position, 0, null,
                emitter, 6688, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return party;
    }

    public final List confettiParty(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(390850528);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(390850528, changed, -1, "com.example.shop.pdp.compose.PDPScreenDefaults.confettiParty (PDPScreen.kt:153)");
        }
        nl.dionsegijn.konfetti.core.Party[] parties = new nl.dionsegijn.konfetti.core.Party[2];
        nl.dionsegijn.konfetti.core.Position.Relative leftPosition = new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.5);
        // Shifts bits 1 to 3 of changed up to bits 7 to 9 and sets bits 1, 2 and 6. For example,
        // changed = 0 gives 70 (0x46) and changed = 2 gives 198 (0xC6). Both party calls use this
        // same value.
        int partyChanged = changed << 6 & 0x380 | 0x46;
        // The left party starts at the middle of the left edge, aimed at -45 degrees. The right
        // one mirrors it at 225 degrees, since 180 - (-45) = 225.
        parties[0] = party(-45, leftPosition, composer, partyChanged);
        parties[1] = javacompat.konfetti.PartyKt.copy(party(225, new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.5), composer, partyChanged), 0, 0, 0.0F, 0.0F, 0.0F,
                null, null, null, 0L, false, null, 700, null, null, 14335, null);
        List list = kotlin.collections.CollectionsKt.listOf(parties);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return list;
    }
}
