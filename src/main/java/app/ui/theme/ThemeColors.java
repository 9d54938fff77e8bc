package app.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Colors are held as packed long values, as Compose's Color returns them, so every field is a long
 * rather than a Color object.
 */
public final class ThemeColors {
    /**
     * Comes from Compose's predefined white rather than a literal.
     */
    public static final long White = Color.Companion.getWhite_0d7_KjU();

    /**
     * Each argument reads as 0xAARRGGBB, so a leading 0xFF means fully opaque.
     */
    public static final long Charcoal = ColorKt.Color(0xFF2C2727L);
    public static final long SteelBlue = ColorKt.Color(0xFF4F94D1L);
    public static final long Secondary = ColorKt.Color(0xFF215D93L);
    public static final long LightBlue = ColorKt.Color(0xFF42B5EFL);

    public static final long DarkRed = ColorKt.Color(0xFFB31C27L);
    public static final long Red = ColorKt.Color(0xFFEF2323L);
    public static final long Green = ColorKt.Color(0xFF6ACB9AL);

    public static final long LightGray;
    public static final long Hint;
    public static final long Disabled;
    public static final long Placeholder;
    public static final long TranslucentGray;
    public static final long Divider;
    public static final long Outline;
    public static final long OnSurface;
    public static final long BlueGray;
    public static final long CoolGray;
    public static final long OffWhite;
    public static final long TranslucentWhite;
    public static final long DarkNavy;
    public static final long PaleGray;
    public static final long SlateGray;
    public static final long DarkGray;
    public static final long IceWhite;
    public static final long Raspberry;
    public static final long BlushPink;
    public static final long AlertRed;
    public static final long Graphite;

    static {
        // Bare calls build colors that no field keeps.
        ColorKt.Color(0xFF469F48L);
        // Some fields share a value: LightGray and Disabled, Hint and SlateGray, Divider and
        // DarkGray, Red and AlertRed. Changing one leaves its twin unchanged.
        LightGray = ColorKt.Color(0xFFEEEEEEL);
        ColorKt.Color(0xFFEDEDEDL);
        ColorKt.Color(0xFFC5C0B8L);
        Hint = ColorKt.Color(0xFF9AA9B1L);
        Disabled = ColorKt.Color(0xFFEEEEEEL);
        ColorKt.Color(0xFF8A8A8AL);
        Placeholder = ColorKt.Color(0xFFF9FAFBL);
        // Alpha 0x48 is 72 of 255, about 28% opaque. The value fits in a positive int, so it has
        // no L suffix.
        TranslucentGray = ColorKt.Color(0x48535950);
        Divider = ColorKt.Color(0xFF484848L);
        Outline = ColorKt.Color(0xFF3C474EL);
        OnSurface = ColorKt.Color(0xFF5D6469L);
        BlueGray = ColorKt.Color(0xFFABB9C3L);
        ColorKt.Color(0xFF393939L);
        CoolGray = ColorKt.Color(0xFFA2A8B7L);
        ColorKt.Color(0xFFFF3131L);
        OffWhite = ColorKt.Color(0xFFF6F7FCL);
        // Alpha 0x22 is 34 of 255, so this is white at about 13% opacity.
        TranslucentWhite = ColorKt.Color(0x22FFFFFF);
        ColorKt.Color(0xFF000000L);
        DarkNavy = ColorKt.Color(0xFF061423L);
        PaleGray = ColorKt.Color(0xFFE1E5ECL);
        SlateGray = ColorKt.Color(0xFF9AA9B1L);
        ColorKt.Color(0xFF28467EL);
        ColorKt.Color(0xFF1A2D4FL);
        DarkGray = ColorKt.Color(0xFF484848L);
        IceWhite = ColorKt.Color(0xFFF2F6F8L);
        Raspberry = ColorKt.Color(0xFFA71A60L);
        BlushPink = ColorKt.Color(0xFFEEDEE6L);
        ColorKt.Color(0xFFFFFFFFL);
        AlertRed = ColorKt.Color(0xFFEF2323L);
        Graphite = ColorKt.Color(0xFF2C3134L);
    }

    /**
     * These getters return the same values as the public fields.
     */
    public static final long getDivider() {
        return Divider;
    }

    public static final long getOutline() {
        return Outline;
    }

    public static final long getSecondary() {
        return Secondary;
    }

    public static final long getOnSurface() {
        return OnSurface;
    }

    public static final long getPlaceholder() {
        return Placeholder;
    }

    public static final long getHint() {
        return Hint;
    }

    public static final long getDisabled() {
        return Disabled;
    }
}
