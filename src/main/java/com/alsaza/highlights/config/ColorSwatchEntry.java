/*
 * Fixed palette of 57 RGB values without alpha, grouped by hue, that ColorPickerScreen lays out 12
 * per row, so the last of its 5 rows holds 9. The picker adds alpha only when drawing, so a stored
 * selection can match an entry directly.
 */
package com.alsaza.highlights.config;

/** Color swatch data for ColorPickerScreen. */
public class ColorSwatchEntry {
    public static final int[] SWATCHES = {
        // Reds
        0xFF0000, 0xDC143C, 0xFF2400, 0xDE3163, 0xFF007F,
        0x800020, 0x800000,
        // Oranges / Yellows
        0xFFA500, 0xFFBF00, 0xF28500, 0xFF6B6B, 0xFFCBA4,
        0xFBCEB1, 0xCD7F32, 0xB87333,
        0xFFFF00, 0xFFD700, 0xFFDB58, 0xFFF44F, 0xFFFF99,
        0xF5F5DC, 0xFFFDD0,
        // Greens
        0x00FF00, 0x00FF7F, 0x808000, 0x98FB98,
        0x50C878, 0x228B22, 0xBCB88A,
        // Cyans / Blues
        0x008080, 0x0000FF, 0x000080, 0x4169E1,
        0x87CEEB, 0x00FFFF, 0x7FFFD4, 0x40E0D0,
        // Purples / Pinks
        0x4B0082, 0x800080, 0xEE82EE, 0xE6E6FA,
        0xE0B0FF, 0xDDA0DD, 0xFF00FF,
        0xFFC0CB, 0xFF69B4, 0xFF6F6F, 0xFA8072,
        // Grays / Neutrals
        0x000000, 0x36454F, 0x808080, 0xC0C0C0,
        0xFFFFFF, 0xFFFFF0, 0xD2B48C, 0xD2691E, 0xA52A2A
    };
}
