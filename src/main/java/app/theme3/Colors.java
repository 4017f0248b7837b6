/*
 * Defines a fixed palette of Compose colours as packed long values and serves them from the
 * singleton INSTANCE. Each colour field is a blank static final that the static block fills once
 * with a ColorKt.Color call. Some getters are named after the hex value; others name a role, such
 * as getPrimary, getScrim or getWhite. Several getters read the same field, so changing one
 * literal can change more than one role. Nothing reassigns a field after class initialisation, so
 * every getter returns one value for the life of the process.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Color palette values, named after their ARGB value.
 */
public final class Colors {

    /**
     * Created before the static block runs, because static initialisers run in textual order. This
     * does no harm, since the constructor reads no colour and other classes reach the getters only
     * after initialisation completes.
     */
    public static final Colors INSTANCE = new Colors();

    /**
     * Declared without a value: Java requires each blank static final to be assigned exactly once
     * in the static block, so dropping or duplicating its line there stops compilation.
     */
    private static final long colorFF0000FF;

    /**
     * Only getPrimaryLight reads this field; it has no hex-named getter.
     */
    private static final long colorFF6F90BF;

    private static final long colorFFFF4947;

    private static final long colorFFFFE700;

    private static final long colorFF01982B;

    /**
     * Holds the same number, 4292669183, as colorFFDCEEFFAlt, yet the two are separate fields.
     * getColorFFDCEEFF and getSecondary read this one and getColorFFDCEEFFAlt reads the other, so
     * editing one literal splits them.
     */
    private static final long colorFFDCEEFF;

    /**
     * Same literal, 4293981951, as colorFFF0F6FFAlt; getColorFFF0F6FF reads this field and
     * getColorFFF0F6FFAlt reads the other.
     */
    private static final long colorFFF0F6FF;

    private static final long colorFF01AC3A;

    private static final long colorFF353547;

    /**
     * Backs getColorFF0A0A0A and getOnSurface. color1F0A0A0A keeps this RGB at alpha 0x1F, which
     * is 31 of 255, roughly 12 percent opacity.
     */
    private static final long colorFF0A0A0A;

    private static final long color1F0A0A0A;

    private static final long colorFF333330;

    /**
     * Read by both getColorFFFFFAE5 and getIncentiveBackground.
     */
    private static final long colorFFFFFAE5;

    /**
     * Read by both getColorFFFFCD00 and getConfettiColor.
     */
    private static final long colorFFFFCD00;

    private static final long colorFF828282;

    /**
     * Backs three getters, getColorFFF5F5F5, getBackground and getSurfaceVariant, so its literal
     * sets all three.
     */
    private static final long colorFFF5F5F5;

    private static final long colorFFE6E6E6;

    private static final long colorFFAAAAAA;

    private static final long colorFFF0F6FFAlt;

    /**
     * From here through colorFF0000A4 the eight fields form a ramp in which no channel rises from
     * one field to the next. Red, for instance, goes E1, D2, B4, 78, 5A, 3C, 00, 00.
     */
    private static final long colorFFE1E7FF;

    private static final long colorFFD2D8FF;

    private static final long colorFFB4B9FF;

    private static final long colorFF787BFF;

    private static final long colorFF5A5DFF;

    private static final long colorFF3C3EFF;

    private static final long colorFF0000CA;

    private static final long colorFF0000A4;

    /**
     * The next ten fields, colorFFF8F8F8 to colorFF353548, step down in every channel, with blue
     * equal to or above red and green.
     */
    private static final long colorFFF8F8F8;

    private static final long colorFFF2F2F3;

    private static final long colorFFE6E6E8;

    private static final long colorFFCDCDD1;

    private static final long colorFFB3B3BA;

    private static final long colorFF9A9AA3;

    private static final long colorFF81818C;

    private static final long colorFF686876;

    private static final long colorFF4F4F5F;

    /**
     * One blue step above colorFF353547 (0x48 against 0x47, literals 4281677128 and 4281677127).
     * getSurface and getColorFF353548 read this field; getColorFF353547 reads the other.
     */
    private static final long colorFF353548;

    /**
     * The ten fields colorFFE5F8E9 to colorFF007000 have green falling at each step, from F8 down
     * to 70, and red reaching 00 at colorFF00C43E.
     */
    private static final long colorFFE5F8E9;

    private static final long colorFFC0EEC8;

    private static final long colorFF95E3A4;

    private static final long colorFF61D87D;

    private static final long colorFF27CE5F;

    private static final long colorFF00C43E;

    private static final long colorFF00B434;

    private static final long colorFF00A127;

    private static final long colorFF009019;

    private static final long colorFF007000;

    /**
     * Unlike the series above, the ten fields colorFF03031A to colorFF2B2B3F rise in every
     * channel, red from 03 to 2B and blue from 1A to 3F.
     */
    private static final long colorFF03031A;

    private static final long colorFF101025;

    private static final long colorFF15152A;

    private static final long colorFF17172C;

    private static final long colorFF1A1A2F;

    private static final long colorFF1F1F33;

    private static final long colorFF212135;

    private static final long colorFF26263A;

    private static final long colorFF29293C;

    private static final long colorFF2B2B3F;

    /**
     * The ten fields colorFFFFE7E6 to colorFFD30000 take green and blue down to 00, while red
     * stays FF until colorFFF91906.
     */
    private static final long colorFFFFE7E6;

    private static final long colorFFFFC8B8;

    private static final long colorFFFFA28B;

    private static final long colorFFFF7B5C;

    private static final long colorFFFF5838;

    private static final long colorFFFF2C12;

    private static final long colorFFFF240D;

    private static final long colorFFF91906;

    private static final long colorFFEB0400;

    private static final long colorFFD30000;

    /**
     * From colorFFFFFEE5 to colorFFFD7700 the green byte falls at every step, from FE to 77, while
     * red only moves between FD and FF.
     */
    private static final long colorFFFFFEE5;

    private static final long colorFFFFFABF;

    private static final long colorFFFFF593;

    private static final long colorFFFFF166;

    private static final long colorFFFDEB3D;

    private static final long colorFFFFEA00;

    private static final long colorFFFED600;

    private static final long colorFFFEBD00;

    private static final long colorFFFEA400;

    private static final long colorFFFD7700;

    /**
     * colorFFFFFADE, colorFFFFF59E and colorFFFFF162 differ only in green and blue, and both fall
     * across the three.
     */
    private static final long colorFFFFFADE;

    private static final long colorFFFFF59E;

    private static final long colorFFFFF162;

    /**
     * From here to colorFFFF667E the twelve fields come in four runs of three with no channel
     * rising within a run, and each has a hex-named getter.
     */
    private static final long colorFFFFD9F5;

    private static final long colorFFFFA4EB;

    private static final long colorFFFE73DC;

    private static final long colorFFE2F9ED;

    private static final long colorFFAFF2D3;

    private static final long colorFF71E9B4;

    private static final long colorFFFFEEDD;

    private static final long colorFFFFD2AD;

    private static final long colorFFFFB072;

    private static final long colorFFFFD9E1;

    private static final long colorFFFFA4B4;

    private static final long colorFFFF667E;

    /**
     * Assigned the same literal as colorFFDCEEFF but kept as a separate field; only
     * getColorFFDCEEFFAlt reads it.
     */
    private static final long colorFFDCEEFFAlt;

    private static final long colorFF90CDFE;

    private static final long colorFF1EADFF;

    /**
     * Opaque white with literal 4294967295 = 2^32 − 1, the largest unsigned 32-bit word; read by
     * getColorFFFFFFFF, getWhite and getOnPrimary.
     */
    private static final long colorFFFFFFFF;

    /**
     * White at alpha 0x80, which is 128 of 255, about 50 percent opacity.
     */
    private static final long color80FFFFFF;

    private static final long colorFF000000;

    /**
     * Black at alpha 0x33, which is 51 of 255, that is 20 percent opacity.
     */
    private static final long color33000000;

    /**
     * All four bytes are zero: fully transparent black.
     */
    private static final long color00000000;

    /**
     * Keeps the RGB of colorFF03031A at alpha 0x66, which is 102 of 255, that is 40 percent
     * opacity.
     */
    private static final long color6603031A;

    /**
     * Private, and the class is final, so INSTANCE is the only instance.
     */
    private Colors() {
    }

    public final long getColorFF2B2B3F() {
        return colorFF2B2B3F;
    }

    public final long getColorFFFFD9F5() {
        return colorFFFFD9F5;
    }

    public final long getColorFFFFA4EB() {
        return colorFFFFA4EB;
    }

    public final long getColorFFFE73DC() {
        return colorFFFE73DC;
    }

    public final long getColorFFE2F9ED() {
        return colorFFE2F9ED;
    }

    public final long getColorFFAFF2D3() {
        return colorFFAFF2D3;
    }

    public final long getColorFF71E9B4() {
        return colorFF71E9B4;
    }

    public final long getColorFFFFEEDD() {
        return colorFFFFEEDD;
    }

    public final long getColorFFFFD2AD() {
        return colorFFFFD2AD;
    }

    public final long getColorFFFFB072() {
        return colorFFFFB072;
    }

    public final long getColorFFFFD9E1() {
        return colorFFFFD9E1;
    }

    public final long getColorFFFFA4B4() {
        return colorFFFFA4B4;
    }

    public final long getColorFFFF667E() {
        return colorFFFF667E;
    }

    public final long getColorFFFF7B5C() {
        return colorFFFF7B5C;
    }

    public final long getColorFFFFE7E6() {
        return colorFFFFE7E6;
    }

    public final long getColorFFFF240D() {
        return colorFFFF240D;
    }

    /**
     * Reads the Alt field; it equals getColorFFDCEEFF only while the two literals in the static
     * block stay the same.
     */
    public final long getColorFFDCEEFFAlt() {
        return colorFFDCEEFFAlt;
    }

    public final long getColorFF1EADFF() {
        return colorFF1EADFF;
    }

    public final long getColorFFFFFEE5() {
        return colorFFFFFEE5;
    }

    public final long getColorFF0A0A0A() {
        return colorFF0A0A0A;
    }

    public final long getColor1F0A0A0A() {
        return color1F0A0A0A;
    }

    public final long getColorFF333330() {
        return colorFF333330;
    }

    public final long getColorFFFFFAE5() {
        return colorFFFFFAE5;
    }

    public final long getColorFFFFCD00() {
        return colorFFFFCD00;
    }

    public final long getColorFF828282() {
        return colorFF828282;
    }

    public final long getColorFF0000FF() {
        return colorFF0000FF;
    }

    /**
     * Shares colorFF000000 with getScrim.
     */
    public final long getBlack() {
        return colorFF000000;
    }

    /**
     * Role getters of the CMS sections (storefront): white, the light background of cards
     * (colorFFF5F5F5), and their dark-mode counterparts border (colorFF1A1A2F) and surface
     * (colorFF353548).
     */
    public final long getWhite() {
        // Same field as getColorFFFFFFFF and getOnPrimary.
        return colorFFFFFFFF;
    }

    public final long getBackground() {
        // Same field as getColorFFF5F5F5 and getSurfaceVariant.
        return colorFFF5F5F5;
    }

    public final long getBorder() {
        // Same field as getColorFF1A1A2F.
        return colorFF1A1A2F;
    }

    public final long getSurface() {
        // Same field as getColorFF353548; getColorFF353547 returns a value one blue step lower.
        return colorFF353548;
    }

    /**
     * The light background of the Select incentive banner (colorFFFFFAE5, Palette.incentiveBackground).
     */
    public final long getIncentiveBackground() {
        // Same field as getColorFFFFFAE5.
        return colorFFFFFAE5;
    }

    public final long getPrimaryLight() {
        return colorFF6F90BF;
    }

    public final long getColor33000000() {
        return color33000000;
    }

    public final long getColorFFFF4947() {
        return colorFFFF4947;
    }

    public final long getColorFFE1E7FF() {
        return colorFFE1E7FF;
    }

    public final long getColorFFFFE700() {
        return colorFFFFE700;
    }

    public final long getColorFF787BFF() {
        return colorFF787BFF;
    }

    public final long getColorFF01982B() {
        return colorFF01982B;
    }

    /**
     * Reads colorFFF0F6FFAlt, not colorFFF0F6FF, although both are set to 4293981951.
     */
    public final long getColorFFF0F6FFAlt() {
        return colorFFF0F6FFAlt;
    }

    public final long getColorFFF5F5F5() {
        return colorFFF5F5F5;
    }

    public final long getColorFF3C3EFF() {
        return colorFF3C3EFF;
    }

    public final long getColorFFE6E6E6() {
        return colorFFE6E6E6;
    }

    public final long getColorFF0000CA() {
        return colorFF0000CA;
    }

    public final long getColorFFAAAAAA() {
        return colorFFAAAAAA;
    }

    public final long getColorFF0000A4() {
        return colorFF0000A4;
    }

    public final long getColorFF353547() {
        return colorFF353547;
    }

    public final long getColorFFF2F2F3() {
        return colorFFF2F2F3;
    }

    public final long getColorFFDCEEFF() {
        return colorFFDCEEFF;
    }

    public final long getColorFFE6E6E8() {
        return colorFFE6E6E8;
    }

    public final long getColorFFF0F6FF() {
        return colorFFF0F6FF;
    }

    public final long getColorFFCDCDD1() {
        return colorFFCDCDD1;
    }

    public final long getColorFF01AC3A() {
        return colorFF01AC3A;
    }

    public final long getColorFFB3B3BA() {
        return colorFFB3B3BA;
    }

    public final long getColor00000000() {
        return color00000000;
    }

    public final long getColorFFF8F8F8() {
        return colorFFF8F8F8;
    }

    public final long getColor6603031A() {
        return color6603031A;
    }

    public final long getColorFF9A9AA3() {
        return colorFF9A9AA3;
    }

    public final long getColorFFFFFFFF() {
        return colorFFFFFFFF;
    }

    public final long getColorFF81818C() {
        return colorFF81818C;
    }

    public final long getColor80FFFFFF() {
        return color80FFFFFF;
    }

    public final long getColorFF686876() {
        return colorFF686876;
    }

    public final long getColorFF4F4F5F() {
        return colorFF4F4F5F;
    }

    public final long getColorFF353548() {
        return colorFF353548;
    }

    public final long getColorFF27CE5F() {
        return colorFF27CE5F;
    }

    public final long getColorFF00A127() {
        return colorFF00A127;
    }

    public final long getColorFFFFFADE() {
        return colorFFFFFADE;
    }

    public final long getColorFFFFF59E() {
        return colorFFFFF59E;
    }

    public final long getColorFFFFF162() {
        return colorFFFFF162;
    }

    public final long getColorFF03031A() {
        return colorFF03031A;
    }

    public final long getColorFF101025() {
        return colorFF101025;
    }

    public final long getColorFF1A1A2F() {
        return colorFF1A1A2F;
    }

    static {
        // Decimal literals are the unsigned 32-bit ARGB word from the name. Example: 0xFF0000FF =
        // 4278190080 + 255 = 4278190335, above Integer.MAX_VALUE, so it is passed to ColorKt.Color as a long.
        colorFF0000FF = ColorKt.Color(4278190335L);
        // 0xFF6F90BF: 4278190080 for the FF alpha plus 0x6F90BF = 7311551 gives 4285501631.
        colorFF6F90BF = ColorKt.Color(4285501631L);
        colorFFFF4947 = ColorKt.Color(4294920519L);
        colorFFFFE700 = ColorKt.Color(4294960896L);
        colorFF01982B = ColorKt.Color(4278294571L);
        // 0xDCEEFF = 14479103, so 4278190080 + 14479103 = 4292669183; the same literal is used
        // again for colorFFDCEEFFAlt.
        colorFFDCEEFF = ColorKt.Color(4292669183L);
        colorFFF0F6FF = ColorKt.Color(4293981951L);
        colorFF01AC3A = ColorKt.Color(4278299706L);
        colorFF353547 = ColorKt.Color(4281677127L);
        colorFF0A0A0A = ColorKt.Color(4278848010L);
        // Values that fit an int go to Color(int) instead. Example: 0x1F0A0A0A = 520093696 + 657930 =
        // 520751626.
        color1F0A0A0A = ColorKt.Color(520751626);
        colorFF333330 = ColorKt.Color(4281545520L);
        colorFFFFFAE5 = ColorKt.Color(4294965989L);
        colorFFFFCD00 = ColorKt.Color(4294954240L);
        colorFF828282 = ColorKt.Color(4286743170L);
        // 0xF5F5F5 = 16119285, and adding 4278190080 gives 4294309365.
        colorFFF5F5F5 = ColorKt.Color(4294309365L);
        colorFFE6E6E6 = ColorKt.Color(4293322470L);
        colorFFAAAAAA = ColorKt.Color(4289374890L);
        // Same literal as colorFFF0F6FF, assigned to a separate field.
        colorFFF0F6FFAlt = ColorKt.Color(4293981951L);
        colorFFE1E7FF = ColorKt.Color(4292995071L);
        colorFFD2D8FF = ColorKt.Color(4292008191L);
        colorFFB4B9FF = ColorKt.Color(4290034175L);
        colorFF787BFF = ColorKt.Color(4286086143L);
        colorFF5A5DFF = ColorKt.Color(4284112383L);
        colorFF3C3EFF = ColorKt.Color(4282138367L);
        colorFF0000CA = ColorKt.Color(4278190282L);
        colorFF0000A4 = ColorKt.Color(4278190244L);
        colorFFF8F8F8 = ColorKt.Color(4294506744L);
        colorFFF2F2F3 = ColorKt.Color(4294111987L);
        // Two above colorFFE6E6E6's 4293322470, because only the blue byte differs, E8 against E6.
        colorFFE6E6E8 = ColorKt.Color(4293322472L);
        colorFFCDCDD1 = ColorKt.Color(4291677649L);
        colorFFB3B3BA = ColorKt.Color(4289967034L);
        colorFF9A9AA3 = ColorKt.Color(4288322211L);
        colorFF81818C = ColorKt.Color(4286677388L);
        colorFF686876 = ColorKt.Color(4285032566L);
        colorFF4F4F5F = ColorKt.Color(4283387743L);
        // One above colorFF353547's 4281677127, because blue is 0x48 rather than 0x47.
        colorFF353548 = ColorKt.Color(4281677128L);
        colorFFE5F8E9 = ColorKt.Color(4293261545L);
        colorFFC0EEC8 = ColorKt.Color(4290834120L);
        colorFF95E3A4 = ColorKt.Color(4288013220L);
        colorFF61D87D = ColorKt.Color(4284602493L);
        colorFF27CE5F = ColorKt.Color(4280798815L);
        colorFF00C43E = ColorKt.Color(4278240318L);
        colorFF00B434 = ColorKt.Color(4278236212L);
        colorFF00A127 = ColorKt.Color(4278231335L);
        colorFF009019 = ColorKt.Color(4278226969L);
        colorFF007000 = ColorKt.Color(4278218752L);
        colorFF03031A = ColorKt.Color(4278387482L);
        colorFF101025 = ColorKt.Color(4279242789L);
        colorFF15152A = ColorKt.Color(4279571754L);
        colorFF17172C = ColorKt.Color(4279703340L);
        // 0x1A1A2F = 1710639, so 4278190080 + 1710639 = 4279900719.
        colorFF1A1A2F = ColorKt.Color(4279900719L);
        colorFF1F1F33 = ColorKt.Color(4280229683L);
        colorFF212135 = ColorKt.Color(4280361269L);
        colorFF26263A = ColorKt.Color(4280690234L);
        colorFF29293C = ColorKt.Color(4280887612L);
        colorFF2B2B3F = ColorKt.Color(4281019199L);
        colorFFFFE7E6 = ColorKt.Color(4294961126L);
        colorFFFFC8B8 = ColorKt.Color(4294953144L);
        colorFFFFA28B = ColorKt.Color(4294943371L);
        colorFFFF7B5C = ColorKt.Color(4294933340L);
        colorFFFF5838 = ColorKt.Color(4294924344L);
        colorFFFF2C12 = ColorKt.Color(4294913042L);
        colorFFFF240D = ColorKt.Color(4294910989L);
        colorFFF91906 = ColorKt.Color(4294514950L);
        colorFFEB0400 = ColorKt.Color(4293592064L);
        colorFFD30000 = ColorKt.Color(4292018176L);
        colorFFFFFEE5 = ColorKt.Color(4294967013L);
        colorFFFFFABF = ColorKt.Color(4294965695L);
        colorFFFFF593 = ColorKt.Color(4294964371L);
        colorFFFFF166 = ColorKt.Color(4294963302L);
        colorFFFDEB3D = ColorKt.Color(4294830909L);
        colorFFFFEA00 = ColorKt.Color(4294961664L);
        colorFFFED600 = ColorKt.Color(4294891008L);
        colorFFFEBD00 = ColorKt.Color(4294884608L);
        colorFFFEA400 = ColorKt.Color(4294878208L);
        colorFFFD7700 = ColorKt.Color(4294801152L);
        colorFFFFFADE = ColorKt.Color(4294965982L);
        colorFFFFF59E = ColorKt.Color(4294964638L);
        colorFFFFF162 = ColorKt.Color(4294963554L);
        colorFFFFD9F5 = ColorKt.Color(4294957557L);
        colorFFFFA4EB = ColorKt.Color(4294943979L);
        colorFFFE73DC = ColorKt.Color(4294865884L);
        colorFFE2F9ED = ColorKt.Color(4293065197L);
        colorFFAFF2D3 = ColorKt.Color(4289721043L);
        colorFF71E9B4 = ColorKt.Color(4285655476L);
        colorFFFFEEDD = ColorKt.Color(4294962909L);
        colorFFFFD2AD = ColorKt.Color(4294955693L);
        colorFFFFB072 = ColorKt.Color(4294946930L);
        colorFFFFD9E1 = ColorKt.Color(4294957537L);
        colorFFFFA4B4 = ColorKt.Color(4294943924L);
        colorFFFF667E = ColorKt.Color(4294927998L);
        // Repeats the 4292669183 used for colorFFDCEEFF.
        colorFFDCEEFFAlt = ColorKt.Color(4292669183L);
        colorFF90CDFE = ColorKt.Color(4287679998L);
        colorFF1EADFF = ColorKt.Color(4280200703L);
        // 2^32 − 1: every byte is FF.
        colorFFFFFFFF = ColorKt.Color(4294967295L);
        // 128 · 2^24 = 2147483648 already exceeds Integer.MAX_VALUE 2147483647, so even a
        // half-opaque colour needs a long. Adding 0xFFFFFF = 16777215 gives 2164260863.
        color80FFFFFF = ColorKt.Color(2164260863L);
        // 255 · 2^24 = 4278190080, the base to which every opaque literal here adds its RGB value.
        colorFF000000 = ColorKt.Color(4278190080L);
        // 51 · 2^24 = 855638016 stays below Integer.MAX_VALUE, so it is written as an int literal.
        color33000000 = ColorKt.Color(855638016);
        // Zero fits an int and gives fully transparent black.
        color00000000 = ColorKt.Color(0);
        // 102 · 2^24 = 1711276032, plus 0x03031A = 197402, gives 1711473434, still an int.
        color6603031A = ColorKt.Color(1711473434);
    }

    /**
     * The colour of the confetti shown when an item was added (colorFFFFCD00, Palette.confettiColor).
     */
    public final long getConfettiColor() {
        // Same field as getColorFFFFCD00.
        return colorFFFFCD00;
    }

    /**
     * The variant background of the light theme (colorFFF5F5F5, Palette.lightGrey): the striped rows
     * of the sustainability page.
     */
    public final long getSurfaceVariant() {
        // Same field as getBackground and getColorFFF5F5F5.
        return colorFFF5F5F5;
    }

    /**
     * The scrim laid over video behind its controls (colorFF000000, Palette.black).
     */
    public final long getScrim() {
        // Same field as getBlack, so the scrim is fully opaque black.
        return colorFF000000;
    }

    /**
     * The primary (brand) colour of the light theme (colorFF0000A4, Palette.primary).
     */
    public final long getPrimary() {
        // Same field as getColorFF0000A4, the darkest field of the blue ramp.
        return colorFF0000A4;
    }

    /**
     * The secondary colour of the light theme (colorFFDCEEFF, Palette.secondary): the video track's
     * thumb and played part.
     */
    public final long getSecondary() {
        // Reads colorFFDCEEFF, not colorFFDCEEFFAlt, though both hold 4292669183.
        return colorFFDCEEFF;
    }

    /**
     * The content colour on the light surface (colorFF0A0A0A, Palette.onSurface).
     */
    public final long getOnSurface() {
        // Same field as getColorFF0A0A0A.
        return colorFF0A0A0A;
    }

    /**
     * The content colour on the primary (brand) colour (colorFFFFFFFF, Palette.white).
     */
    public final long getOnPrimary() {
        // Same field as getWhite and getColorFFFFFFFF.
        return colorFFFFFFFF;
    }
}
