/*
 * Gives the wand tests their shared helpers and checks what starting the mod registers. console()
 * starts the mod only once per JVM, so registrations are shared, but each call gives a fresh world
 * and player. run() captures what commands print, and mob() picks an entity by its console number.
 */
package com.jaltalor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.Knot;
import net.minecraft.Console;
import net.minecraft.class_1308;
import net.minecraft.class_1761;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class JaltaLorTest {
    /** Starts the mod as the loader does, once, and gives a new game console. */
    static Console console() throws Exception {
        Knot.start();
        return new Console();
    }

    /**
     * Number 0 is the player, which is not this mob type, so asking for it throws a
     * ClassCastException.
     */
    static class_1308 mob(Console console, int number) {
        return (class_1308) console.entities.get(number);
    }

    /** Runs console commands and returns what they print. */
    static String run(Console console, String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is swapped out here and put back in finally, so it is restored even when a
        // command throws; Console.run itself prints runtime errors as text.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) console.run(command);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Two sneak-uses of the wand toggle its mode to the first, then back to the second. */
    static void assertSneakUseToggles(String wand, String modeKey, String first, String second) throws Exception {
        Console console = console();
        assertTrue(run(console, "hold " + wand, "sneak on", "use").contains("Mode: " + first));
        // The value stored under modeKey on the held stack reads 1 after the first toggle and 0
        // after the second.
        assertEquals(1, console.player.stack.method_7948().method_10550(modeKey));
        assertTrue(run(console, "use").contains("Mode: " + second));
        assertEquals(0, console.player.stack.method_7948().method_10550(modeKey));
    }

    @Test
    void startRegistersBothWandsAndTheirGroup() throws Exception {
        console();
        assertSame(JaltaLor.CONFLICT_WAND, class_7923.field_41178.entries.get("jaltalor:conflict_wand"));
        assertSame(JaltaLor.CROWD_CONFLICT_WAND, class_7923.field_41178.entries.get("jaltalor:crowd_conflict_wand"));
        class_1761 group = class_7923.field_44687.entries.get("jaltalor:conflict_group");
        assertEquals("Conflict & Mob Control", group.title.getString());
        assertSame(JaltaLor.CONFLICT_WAND, group.icon.get().item);
        // The group lists the conflict wand first, then the crowd wand.
        assertEquals(List.of(JaltaLor.CONFLICT_WAND, JaltaLor.CROWD_CONFLICT_WAND), group.entries());
    }
}
