/*
 * Lets the user pick a 24-bit RGB color from a preset grid, a row of recent picks, or a six-digit
 * hex field. init places invisible SwatchButtons exactly over the squares that extractRenderState
 * paints, so both methods must use the same layout math. selectedColor is the shared state: swatch
 * clicks and the hex field write it, and rendering and the Done button read it. Done passes the
 * color to the consumer, records it in the static RECENT list and returns to the parent screen.
 * Cancel returns without calling the consumer.
 */
package com.alsaza.highlights.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A fancy visual color picker screen.
 *
 * Click a colored swatch to select it, or type a 6-digit hex value in the field;
 * it is applied as soon as all six digits are entered. The callback is called when you click Done.
 */
public class ColorPickerScreen extends Screen {

    /** Preset palette. */
    public static final int[] SWATCHES = ColorSwatchEntry.SWATCHES;

    // Last colors picked, displayed at the top.
    public static final List<Integer> RECENT = new ArrayList<>();
    /**
     * Cap on RECENT; addToRecent drops the oldest entry beyond it.
     */
    private static final int RECENT_MAX = 5;

    /**
     * With these values a full row is 12*(16+4)-4 = 236 pixels wide, and each row is 20 pixels
     * tall.
     */
    private static final int SW   = 16;  // swatch size in pixels
    private static final int GAP  = 4;   // gap between swatches
    private static final int COLS = 12;  // swatches per row

    private final Screen           parent;
    private final Consumer<Integer> colorConsumer;

    /**
     * Kept as RGB without alpha, so it can be compared directly with swatch and recent values.
     */
    private int      selectedColor;
    private EditBox  hexField;

    // Layout helpers
    private int swatchStartX() {
        int totalW = COLS * (SW + GAP) - GAP;
        // Centers the grid: on a 400-pixel-wide screen the 236-pixel row starts at (400-236)/2 =
        // 82.
        return (this.width - totalW) / 2;
    }
    private int swatchStartY() { return 50; }

    private int gridBottom() {
        // Ceiling division: the 57 swatches fill (57+11)/12 = 5 rows, so gridBottom is 50 + 5*20 +
        // 4 = 154.
        int rows = (SWATCHES.length + COLS - 1) / COLS;
        return swatchStartY() + rows * (SW + GAP) + 4;
    }

    public ColorPickerScreen(Screen parent, int initialColor, Consumer<Integer> colorConsumer) {
        super(Component.literal("Color Picker"));
        this.parent        = parent;
        this.colorConsumer = colorConsumer;
        // Masking drops any alpha byte, e.g. 0xFFFF4400 becomes 0xFF4400, so it can equal a swatch
        // value and format as six hex digits.
        this.selectedColor = initialColor & 0xFFFFFF;
    }

    @Override
    protected void init() {
        // The hex row, the buttons and the preview are all placed relative to the grid's bottom
        // edge.
        int bottom = gridBottom();

        // Hex entry row
        this.hexField = new EditBox(this.font, this.width / 2 - 36, bottom + 14, 72, 14, Component.empty());
        this.hexField.setMaxLength(6);
        this.hexField.setValue(String.format("%06X", selectedColor));
        this.hexField.setResponder(s -> {
            try {
                // Only a full six-digit value changes the color; partial text leaves the previous
                // selection, e.g. 1A2B changes nothing while 1A2B3C sets 0x1A2B3C.
                if (s.matches("\\p{XDigit}{6}"))
                    this.selectedColor = Integer.parseInt(s, 16) & 0xFFFFFF;
            } catch (NumberFormatException ignored) {}
        });
        this.addRenderableWidget(this.hexField);

        // Done / Cancel buttons
        this.addRenderableWidget(
            Button.builder(Component.literal("✓ Done"), b -> {
                // The caller gets the color first, then it moves to the front of RECENT and the
                // parent screen is restored; Cancel skips the first two steps.
                colorConsumer.accept(selectedColor);
                addToRecent(selectedColor);
                minecraft.gui.setScreen(parent);
            }).bounds(this.width / 2 + 40, bottom + 12, 56, 20).build()
        );
        this.addRenderableWidget(
            Button.builder(Component.literal("Cancel"), b -> {
                minecraft.gui.setScreen(parent);
            }).bounds(this.width / 2 + 100, bottom + 12, 56, 20).build()
        );

        // Swatch buttons
        int sx0 = swatchStartX(), sy0 = swatchStartY();
        // Each button sits over the square drawn for the same index; e.g. i = 13 gives col 1, row
        // 1, so x = sx0 + 20 and y = 70.
        for (int i = 0; i < SWATCHES.length; i++) {
            final int rgb = SWATCHES[i];
            int col = i % COLS, row = i / COLS;
            int x = sx0 + col * (SW + GAP), y = sy0 + row * (SW + GAP);
            this.addRenderableWidget(SwatchButton.create(x, y, SW, SW, rgb, () -> {
                selectedColor = rgb;
                // Keeps the hex text in step with the clicked color.
                hexField.setValue(String.format("%06X", rgb));
            }));
        }

        // Recent swatch buttons, where extractRenderState draws the recent row
        int rx = sx0 + 55;
        // Built from RECENT as it stands when init runs, at y = 50 - 28 = 22, starting 55 pixels
        // right of the grid edge to leave room for the label; the drawing loop below must use the
        // same positions.
        for (int c : RECENT) {
            this.addRenderableWidget(SwatchButton.create(rx, sy0 - 28, SW, SW, c, () -> {
                selectedColor = c;
                hexField.setValue(String.format("%06X", c));
            }));
            rx += SW + GAP;
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mx, int my, float delta) {
        // super handles the registered widgets; the swatches and rings are painted here because
        // SwatchButton draws nothing.
        super.extractRenderState(guiGraphics, mx, my, delta);

        // Title
        guiGraphics.centeredText(this.font, "§l§6Pick a Color", this.width / 2, 10, 0xFFFFFF);

        // Recent colors row above the grid (if any)
        int sx0 = swatchStartX(), sy0 = swatchStartY();
        int rRowY = sy0 - 28;
        if (!RECENT.isEmpty()) {
            guiGraphics.text(this.font, "§7Recent:", sx0, rRowY + 3, 0xFFFFFF);
            int rx = sx0 + 55;
            for (int c : RECENT) {
                // OR-ing in 0xFF000000 gives full alpha, since the stored colors carry none.
                guiGraphics.fill(rx, rRowY, rx + SW, rRowY + SW, 0xFF000000 | c);
                // The white ring marks the selection and takes priority over the gray hover ring.
                if (c == selectedColor) box(guiGraphics, rx - 1, rRowY - 1, SW + 2, SW + 2, 0xFFFFFFFF);
                else if (inBox(mx, my, rx, rRowY, SW, SW)) box(guiGraphics, rx - 1, rRowY - 1, SW + 2, SW + 2, 0xFFAAAAAA);
                rx += SW + GAP;
            }
        }

        // Draw swatches + hover/selection rings
        for (int i = 0; i < SWATCHES.length; i++) {
            int col = i % COLS, row = i / COLS;
            int x = sx0 + col * (SW + GAP), y = sy0 + row * (SW + GAP);

            guiGraphics.fill(x, y, x + SW, y + SW, 0xFF000000 | SWATCHES[i]);

            if (SWATCHES[i] == selectedColor)
                box(guiGraphics, x - 1, y - 1, SW + 2, SW + 2, 0xFFFFFFFF);
            else if (inBox(mx, my, x, y, SW, SW))
                box(guiGraphics, x - 1, y - 1, SW + 2, SW + 2, 0xFFAAAAAA);
        }

        // Live color preview
        int py = gridBottom() + 12;
        // The preview spans width/2-64 to width/2-44, ending 8 pixels before the hex field; the
        // gray fill, one pixel larger on each side, forms its border.
        int px = this.width / 2 - 36 - 28;
        guiGraphics.fill(px - 1, py - 1, px + 21, py + 17, 0xFF888888);
        guiGraphics.fill(px, py, px + 20, py + 16, 0xFF000000 | selectedColor);
    }

    /**
     * Returning false keeps the game running behind the picker.
     */
    @Override
    public boolean isPauseScreen() { return false; }

    private static void addToRecent(int rgb) {
        // Integer.valueOf makes this remove the value, not the element at index rgb, so re-picking
        // a color moves it to the front instead of duplicating it.
        RECENT.remove(Integer.valueOf(rgb));
        RECENT.add(0, rgb);
        // Example: with five entries, a new color makes six, and the last, oldest one is dropped.
        if (RECENT.size() > RECENT_MAX) RECENT.remove(RECENT.size() - 1);
    }

    private static boolean inBox(int mx, int my, int x, int y, int w, int h) {
        // Half-open bounds: with x = 82 and w = 16, mouse x values 82 through 97 count as inside.
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    private static void box(GuiGraphicsExtractor g, int x, int y, int w, int h, int c) {
        // The top and bottom strips span the full width; the side strips skip the corner pixels
        // those already cover.
        g.fill(x, y, x + w, y + 1, c);
        g.fill(x, y + h - 1, x + w, y + h, c);
        g.fill(x, y + 1, x + 1, y + h - 1, c);
        g.fill(x + w - 1, y + 1, x + w, y + h - 1, c);
    }
}
