/*
 * Drives the conflict wand through the console, where click numbers index the console's entity
 * list: 0 is the player and spawned mobs count up from 1. In the default duel mode, a first click
 * stores mob A and a second sets A and B on each other. After one sneaking use switches to fear,
 * the second click makes A run from B. The checks cover the errors in picking a pair and when
 * fleeing stops: B beyond 16 blocks, B dead, or the flee removed by A's UUID.
 */
package com.jaltalor;

import static com.jaltalor.JaltaLorTest.assertSneakUseToggles;
import static com.jaltalor.JaltaLorTest.console;
import static com.jaltalor.JaltaLorTest.mob;
import static com.jaltalor.JaltaLorTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.Console;
import net.minecraft.class_1308;

import org.junit.jupiter.api.Test;

class ConflictWandItemTest {
    @Test
    void sneakUseTogglesFearThenDuel() throws Exception {
        assertSneakUseToggles("jaltalor:conflict_wand", "ConflictMode", "Fear / Flee", "Duel / Rage");
    }

    @Test
    void duelSetsTheTwoMobsOnEachOther() throws Exception {
        Console console = console();
        run(console, "hold jaltalor:conflict_wand", "spawn zombie 0 64 0", "spawn skeleton 3 64 4", "click 1", "click 2");
        assertSame(mob(console, 2), mob(console, 1).target);
        assertSame(mob(console, 1), mob(console, 2).target);
    }

    @Test
    void pairErrors() throws Exception {
        Console console = console();
        run(console, "hold jaltalor:conflict_wand", "spawn zombie 0 64 0", "spawn skeleton 3 64 4", "spawn creeper 100 64 0");
        // The player is not a mob, so the click is passed on.
        assertEquals("pass", run(console, "click 0").trim());
        assertTrue(run(console, "click 1", "click 1").contains("That's the same mob!"));
        assertTrue(run(console, "kill 1", "click 2").contains("Mob A not found"));
        // After a failed lookup the stored A is dropped, so the creeper becomes the new A; at 100
        // blocks it then counts as not found, and the next click starts over with the skeleton.
        assertTrue(run(console, "click 3").contains("Mob A stored: creeper"));
        assertTrue(run(console, "click 2").contains("Mob A not found"));
        assertTrue(run(console, "click 2").contains("Mob A stored: skeleton"));
    }

    @Test
    void fearMakesAFleeFromBWhileBIsAliveAndNear() throws Exception {
        Console console = console();
        run(console, "hold jaltalor:conflict_wand", "sneak on", "use", "sneak off",
            "spawn zombie 0 64 0", "spawn skeleton 3 64 4", "click 1", "click 2", "tick");
        class_1308 a = mob(console, 1);
        class_1308 b = mob(console, 2);
        // The pair starts 5 blocks apart, a squared distance of 25, and one more tick must widen
        // it.
        double distance = a.method_5858(b);
        run(console, "tick");
        assertTrue(distance > 25 && a.method_5858(b) > distance);

        run(console, "tick 200");
        distance = a.method_5858(b);
        // By now A is more than 16 blocks from B and no longer moves.
        run(console, "tick 10");
        assertTrue(distance > 16 * 16);
        assertEquals(distance, a.method_5858(b));

        // With the wolf dead, the cow stays at x 20.
        run(console, "spawn cow 20 64 20", "spawn wolf 21 64 20", "click 3", "click 4", "kill 4", "tick 5");
        assertEquals(20, mob(console, 3).method_23317());

        run(console, "spawn pig 40 64 40", "spawn sheep 41 64 40", "click 5", "click 6");
        MobFleeManager.removeFlee(mob(console, 5).method_5667());
        run(console, "tick 5");
        assertEquals(40, mob(console, 5).method_23317());
    }
}
