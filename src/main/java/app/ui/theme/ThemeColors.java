/*
 * A static palette of Compose Color constants, each built by ColorBoxes.argb from a hex literal.
 * Java runs field initialisers and the static block in textual order, so the first group of fields
 * is set before the block and the role aliases are set after it. This is why the aliases can read
 * fields that the block assigns. The getters return the same objects as the public fields.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Colors are held as Compose Color objects, so Kotlin reads every field as a Color.
 */
public final class ThemeColors {
    /**
     * These initialisers run before the static block below, so values set in the block cannot be
     * read from here.
     */
    public static final Color White = ColorBoxes.argb(0xFFFFFFFFL);

    public static final Color Charcoal = ColorBoxes.argb(0xFF2C2727L);
    public static final Color SteelBlue = ColorBoxes.argb(0xFF4F94D1L);
    public static final Color Secondary = ColorBoxes.argb(0xFF215D93L);
    public static final Color LightBlue = ColorBoxes.argb(0xFF42B5EFL);

    public static final Color DarkRed = ColorBoxes.argb(0xFFB31C27L);
    public static final Color Red = ColorBoxes.argb(0xFFEF2323L);
    public static final Color Green = ColorBoxes.argb(0xFF6ACB9AL);

    public static final Color LightGray;
    public static final Color Hint;
    public static final Color Disabled;
    public static final Color Placeholder;
    public static final Color TranslucentGray;
    public static final Color Divider;
    public static final Color Outline;
    public static final Color OnSurface;
    public static final Color BlueGray;
    public static final Color CoolGray;
    public static final Color OffWhite;
    public static final Color TranslucentWhite;
    public static final Color DarkNavy;
    public static final Color PaleGray;
    public static final Color SlateGray;
    public static final Color DarkGray;
    public static final Color IceWhite;
    public static final Color Raspberry;
    public static final Color BlushPink;
    public static final Color AlertRed;
    public static final Color Graphite;

    static {
        // Bare calls build colors that no field keeps.
        ColorKt.Color(0xFF469F48L);
        // Some fields repeat the same literal: LightGray and Disabled, Hint and SlateGray, Divider
        // and DarkGray, and Red and AlertRed. Each pair still holds two separate objects.
        LightGray = ColorBoxes.argb(0xFFEEEEEEL);
        ColorKt.Color(0xFFEDEDEDL);
        ColorKt.Color(0xFFC5C0B8L);
        Hint = ColorBoxes.argb(0xFF9AA9B1L);
        Disabled = ColorBoxes.argb(0xFFEEEEEEL);
        ColorKt.Color(0xFF8A8A8AL);
        Placeholder = ColorBoxes.argb(0xFFF9FAFBL);
        // Written without the L suffix. The literal is a positive int, so it widens to the same
        // long value that the suffixed literals produce. The same holds for TranslucentWhite
        // below.
        TranslucentGray = ColorBoxes.argb(0x48535950);
        Divider = ColorBoxes.argb(0xFF484848L);
        Outline = ColorBoxes.argb(0xFF3C474EL);
        OnSurface = ColorBoxes.argb(0xFF5D6469L);
        BlueGray = ColorBoxes.argb(0xFFABB9C3L);
        ColorKt.Color(0xFF393939L);
        CoolGray = ColorBoxes.argb(0xFFA2A8B7L);
        ColorKt.Color(0xFFFF3131L);
        OffWhite = ColorBoxes.argb(0xFFF6F7FCL);
        TranslucentWhite = ColorBoxes.argb(0x22FFFFFF);
        ColorKt.Color(0xFF000000L);
        DarkNavy = ColorBoxes.argb(0xFF061423L);
        PaleGray = ColorBoxes.argb(0xFFE1E5ECL);
        SlateGray = ColorBoxes.argb(0xFF9AA9B1L);
        ColorKt.Color(0xFF28467EL);
        ColorKt.Color(0xFF1A2D4FL);
        DarkGray = ColorBoxes.argb(0xFF484848L);
        IceWhite = ColorBoxes.argb(0xFFF2F6F8L);
        Raspberry = ColorBoxes.argb(0xFFA71A60L);
        BlushPink = ColorBoxes.argb(0xFFEEDEE6L);
        ColorKt.Color(0xFFFFFFFFL);
        AlertRed = ColorBoxes.argb(0xFFEF2323L);
        Graphite = ColorBoxes.argb(0xFF2C3134L);
    }

    // The colours the theme and the screens draw with, by role.
    public static final Color Primary = Secondary;
    /**
     * The aliases are declared after the static block, so OffWhite, DarkNavy and PaleGray are
     * already set when Muted, Caution and Info copy them. Moving an alias above the block would
     * make it read null. Each alias holds the same object as its source field.
     */
    public static final Color Sunken = Secondary;
    public static final Color Raised = SteelBlue;
    public static final Color Subtle = LightBlue;
    public static final Color Muted = OffWhite;
    public static final Color Tertiary = White;
    public static final Color Caution = DarkNavy;
    public static final Color Link = DarkRed;
    public static final Color Info = PaleGray;
    public static final Color blackText = Charcoal;

    /**
     * Each getter returns the field itself, so the getter and the field always give the same
     * object.
     */
    public static final Color getDivider() {
        return Divider;
    }

    public static final Color getOutline() {
        return Outline;
    }

    public static final Color getSecondary() {
        return Secondary;
    }

    public static final Color getOnSurface() {
        return OnSurface;
    }

    public static final Color getPlaceholder() {
        return Placeholder;
    }

    public static final Color getHint() {
        return Hint;
    }

    public static final Color getDisabled() {
        return Disabled;
    }
}
