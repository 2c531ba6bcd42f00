/*
 * Renders one frame with five mobs and checks, from the printed text alone, that only the three
 * visible mobs within 48 blocks get an HP label and a bar whose filled width follows their health.
 */
package com.jaltalor;

import static com.jaltalor.JaltaLorTest.console;
import static com.jaltalor.JaltaLorTest.mob;
import static com.jaltalor.JaltaLorTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.Console;

import org.junit.jupiter.api.Test;

class ClientWorldRenderMixinTest {
    @Test
    void barsOverVisibleLivingEntitiesWithin48BlocksButThePlayer() throws Exception {
        Console console = console();
        // Spawn takes a name, x, y, z and an optional health, so hurt has 7 HP, dying has 5 and
        // the rest have 20; far stands 60 blocks from the player at x 0, and hidden is mob 4.
        run(console, "spawn full 0 64 5", "spawn hurt 2 64 5 7", "spawn dying 4 64 5 5", "spawn hidden 6 64 5", "spawn far 60 64 0");
        mob(console, 4).invisible = true;
        String frame = run(console, "render");
        assertEquals(3, frame.split("text ").length - 1);
        assertTrue(frame.contains("text \"7.0 / 20.0 HP\""));
        // The full mob's green fill spans all 50 units; the yellow and red fills, 17 and 12, are
        // about 7/20 and 5/20 of 50 for the hurt and dying mobs.
        assertEquals(50, filled(frame, "ff00ff00"));
        assertEquals(17, filled(frame, "ffffff00"));
        assertEquals(12, filled(frame, "ffff0000"));
    }

    /** The width of the bar's filled quad of that colour, in the bar's units of 0.025 blocks. */
    private static long filled(String frame, String colour) {
        // Captures the first number in the first and the third bracket of the first quad in that
        // colour, which are the x values of two opposite corners; only that first quad is
        // measured.
        Matcher quad = Pattern.compile("quad #" + colour + " \\[(\\S+) .*?\\] \\[.*?\\] \\[(\\S+) ").matcher(frame);
        assertTrue(quad.find());
        return Math.round(Math.abs(Double.parseDouble(quad.group(2)) - Double.parseDouble(quad.group(1))) / 0.025);
    }
}
