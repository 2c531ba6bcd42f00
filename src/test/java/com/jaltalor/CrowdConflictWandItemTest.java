/*
 * Drives the crowd wand through the console. Plain clicks add a mob to group A and sneaking clicks
 * add it to group B, with no duplicates. A use without sneaking activates the current mode. Group
 * duel, the default, sets each mob on a mob of the other group; group fear gives each A mob one
 * flee goal per B mob. A sneaking use toggles the mode, and activation fails while either group is
 * empty or holds a dead or distant mob.
 */
package com.jaltalor;

import static com.jaltalor.JaltaLorTest.assertSneakUseToggles;
import static com.jaltalor.JaltaLorTest.console;
import static com.jaltalor.JaltaLorTest.mob;
import static com.jaltalor.JaltaLorTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltalor.mixin.MobEntityAccessor;

import java.util.List;

import net.minecraft.Console;

import org.junit.jupiter.api.Test;

class CrowdConflictWandItemTest {
    /**
     * Spawns a1 and a2 as mobs 1 and 2 and b1 and b2 as 3 and 4, puts 1 and 2 in group A and 3 and
     * 4 in group B, and ends with sneaking off so the next use activates rather than toggles.
     */
    private static final String[] GROUPS = {"spawn a1 0 64 0", "spawn a2 1 64 0",
        "spawn b1 2 64 0", "spawn b2 3 64 0", "click 1", "click 2", "sneak on", "click 3", "click 4", "sneak off"};

    @Test
    void sneakUseTogglesGroupFearThenGroupDuel() throws Exception {
        assertSneakUseToggles("jaltalor:crowd_conflict_wand", "CrowdMode", "Group Fear", "Group Duel");
    }

    @Test
    void clicksAddToGroupAndSneakClicksToGroupB() throws Exception {
        Console console = console();
        run(console, "hold jaltalor:crowd_conflict_wand", "spawn a1 0 64 0", "spawn a2 1 64 0", "spawn b1 2 64 0");
        assertTrue(run(console, "click 1").contains("Added to Group A (Total: 1)"));
        assertTrue(run(console, "click 2").contains("Added to Group A (Total: 2)"));
        // Clicking mob 2 again leaves the total at 2.
        assertTrue(run(console, "click 2").contains("Added to Group A (Total: 2)"));
        assertTrue(run(console, "sneak on", "click 3").contains("Added to Group B (Total: 1)"));
    }

    @Test
    void groupDuelSetsEveryMobOnOneOfTheOtherGroup() throws Exception {
        Console console = console();
        run(console, "hold jaltalor:crowd_conflict_wand");
        run(console, GROUPS);
        assertTrue(run(console, "use").contains("Group Duel activated! Group A (2) vs Group B (2)"));
        for (int a : new int[] {1, 2}) assertTrue(List.of(mob(console, 3), mob(console, 4)).contains(mob(console, a).target));
        for (int b : new int[] {3, 4}) assertTrue(List.of(mob(console, 1), mob(console, 2)).contains(mob(console, b).target));
        // A successful activation leaves group A empty, and adding one mob shows that B was
        // emptied too.
        assertTrue(run(console, "use").contains("Group A is empty!"));
        assertTrue(run(console, "click 1", "use").contains("Group B is empty!"));
    }

    @Test
    void groupFearGivesEveryAMobAFleeGoalFromEveryBMob() throws Exception {
        Console console = console();
        run(console, "hold jaltalor:crowd_conflict_wand", "sneak on", "use", "sneak off");
        run(console, GROUPS);
        assertTrue(run(console, "use").contains("Group Fear activated!"));
        // Each A mob gets two goals, one per B mob, while b1 gets none because mobs start with no
        // goals.
        for (int a : new int[] {1, 2}) assertEquals(2, ((MobEntityAccessor) mob(console, a)).getGoalSelector().goals.size());
        assertEquals(0, ((MobEntityAccessor) mob(console, 3)).getGoalSelector().goals.size());
    }

    @Test
    void activationErrors() throws Exception {
        Console console = console();
        assertTrue(run(console, "hold jaltalor:crowd_conflict_wand", "use").contains("Group A is empty!"));
        assertTrue(run(console, "spawn a1 0 64 0", "spawn b1 2 64 0", "click 1", "use").contains("Group B is empty!"));
        assertTrue(run(console, "sneak on", "click 2", "sneak off", "kill 1", "use").contains("Some mobs not found (too far or dead)!"));
    }
}
