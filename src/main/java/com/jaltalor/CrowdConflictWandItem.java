/*
 * Builds two groups of mobs for each player and then sets one group against the other. Using the
 * wand on a mob (method_7847) adds its UUID to group A, or to group B while sneaking, in two
 * static maps keyed by player UUID. A use without sneaking in method_7836 checks that both groups
 * are filled when field_9236 is false, hands them and the stack's mode to activateGroupConflict,
 * and then drops both groups; a sneaking use flips the mode instead. activateGroupConflict
 * resolves the UUIDs to nearby class_1308 mobs and either gives each mob a random target in the
 * other group (duel) or adds flee goals from every A mob to every B mob (fear).
 */
package com.jaltalor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CrowdConflictWandItem extends class_1792 {
    
    /**
     * This key differs from ConflictWandItem's, so each wand keeps its own mode even though both
     * use the same 0/1 values.
     */
    private static final String MODE_KEY = "CrowdMode";
    private static final int MODE_DUEL = 0;
    private static final int MODE_FEAR = 1;
    
    // Store groups of mobs for each player
    private static final Map<UUID, Set<UUID>> PLAYER_GROUP_A = new HashMap<>();
    /**
     * Sets remove duplicates, so adding a mob twice leaves its group's count unchanged. Entries
     * stay until a use without sneaking reaches activation.
     */
    private static final Map<UUID, Set<UUID>> PLAYER_GROUP_B = new HashMap<>();
    
    public CrowdConflictWandItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // Sneaking always toggles here, so activation needs a use without sneaking.
        if (player.method_5715()) {
            // Toggle mode
            int currentMode = stack.method_7948().method_10550(MODE_KEY);
            int newMode = currentMode == MODE_DUEL ? MODE_FEAR : MODE_DUEL;
            stack.method_7948().method_10569(MODE_KEY, newMode);
            
            String modeName = newMode == MODE_DUEL ? "Group Duel" : "Group Fear";
            player.method_7353(class_2561.method_43470("§6Mode: §e" + modeName), true);
            
            if (!world.field_9236) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_14622.comp_349(), class_3419.field_15248, 0.5f, newMode == MODE_DUEL ? 1.0f : 1.5f);
            }
            
            return class_1271.method_29237(stack, world.field_9236);
        }
        
        // Right-click in air = activate conflict
        if (!world.field_9236) {
            // Group checks, activation and clearing run only when field_9236 is false; otherwise
            // the call falls through to method_22430.
            UUID playerUuid = player.method_5667();
            Set<UUID> groupA = PLAYER_GROUP_A.get(playerUuid);
            Set<UUID> groupB = PLAYER_GROUP_B.get(playerUuid);
            
            // A missing or empty group fails the use but keeps both groups, so the player can add
            // the missing mobs and try again.
            if (groupA == null || groupA.isEmpty()) {
                player.method_7353(class_2561.method_43470("§cGroup A is empty!"), true);
                return class_1271.method_22431(stack);
            }
            
            if (groupB == null || groupB.isEmpty()) {
                player.method_7353(class_2561.method_43470("§cGroup B is empty!"), true);
                return class_1271.method_22431(stack);
            }
            
            // The mode is read from this stack at activation time, not from the stacks used to
            // pick the mobs.
            activateGroupConflict(world, player, groupA, groupB, stack.method_7948().method_10550(MODE_KEY));
            
            // Both groups are cleared even when activateGroupConflict found no mobs and returned
            // early, so a failed lookup means reselecting both groups.
            PLAYER_GROUP_A.remove(playerUuid);
            PLAYER_GROUP_B.remove(playerUuid);
            
            return class_1271.method_29237(stack, world.field_9236);
        }
        
        return class_1271.method_22430(stack);
    }
    
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 target, class_1268 hand) {
        // Anything other than class_1308 returns field_5811 and leaves both groups untouched.
        if (!(target instanceof class_1308 mobTarget)) {
            return class_1269.field_5811;
        }
        
        class_1937 world = player.method_37908();
        // When field_9236 is true this only reports field_5812; the map updates and class_3218
        // casts below happen only when it is false.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        UUID playerUuid = player.method_5667();
        
        // Shift+right-click adds to Group B
        if (player.method_5715()) {
            // computeIfAbsent creates the set on the first add. The count read right after is the
            // set size, so re-adding a mob reports the same total.
            PLAYER_GROUP_B.computeIfAbsent(playerUuid, k -> new HashSet<>()).add(mobTarget.method_5667());
            int count = PLAYER_GROUP_B.get(playerUuid).size();
            player.method_7353(class_2561.method_43470("§9Added to Group B (Total: " + count + "): §f" + 
                mobTarget.method_5864().method_5897().getString()), true);
            
            // Group B uses pitch 1.5 here, and group A uses 1.2 below.
            world.method_43128(null, mobTarget.method_23317(), mobTarget.method_23318(), mobTarget.method_23321(),
                class_3417.field_14627, class_3419.field_15248, 1.0f, 1.5f);
            
            ((class_3218) world).method_14199(class_2398.field_22246,
                mobTarget.method_23317(), mobTarget.method_23318() + mobTarget.method_17682() / 2, mobTarget.method_23321(),
                10, 0.3, 0.3, 0.3, 0.05);
            
            return class_1269.field_5812;
        }
        
        // Regular right-click adds to Group A
        PLAYER_GROUP_A.computeIfAbsent(playerUuid, k -> new HashSet<>()).add(mobTarget.method_5667());
        // Clicking mobs X, Y and then X again reports totals of 1, 2 and 2.
        int count = PLAYER_GROUP_A.get(playerUuid).size();
        player.method_7353(class_2561.method_43470("§aAdded to Group A (Total: " + count + "): §f" + 
            mobTarget.method_5864().method_5897().getString()), true);
        
        world.method_43128(null, mobTarget.method_23317(), mobTarget.method_23318(), mobTarget.method_23321(),
            class_3417.field_14627, class_3419.field_15248, 1.0f, 1.2f);
        
        ((class_3218) world).method_14199(class_2398.field_11215,
            mobTarget.method_23317(), mobTarget.method_23318() + mobTarget.method_17682() / 2, mobTarget.method_23321(),
            10, 0.3, 0.3, 0.3, 0.1);
        
        return class_1269.field_5812;
    }
    
    /**
     * Each UUID costs one method_8390 query over the player's box grown by 128 on each side. UUIDs
     * with no class_1308 in that box are dropped without notice. Activation goes ahead if at least
     * one mob of each group is found, so a group A of 3 with only 1 in range fights with that 1.
     */
    private void activateGroupConflict(class_1937 world, class_1657 player, Set<UUID> groupAUuids, Set<UUID> groupBUuids, int mode) {
        List<class_1308> groupA = new ArrayList<>();
        List<class_1308> groupB = new ArrayList<>();
        
        // Find mobs by UUID
        for (UUID uuid : groupAUuids) {
            for (class_1309 entity : world.method_8390(class_1309.class,
                    player.method_5829().method_1014(128),
                    e -> e.method_5667().equals(uuid))) {
                if (entity instanceof class_1308 mob) {
                    groupA.add(mob);
                }
            }
        }
        
        for (UUID uuid : groupBUuids) {
            for (class_1309 entity : world.method_8390(class_1309.class,
                    player.method_5829().method_1014(128),
                    e -> e.method_5667().equals(uuid))) {
                if (entity instanceof class_1308 mob) {
                    groupB.add(mob);
                }
            }
        }
        
        // The call aborts only when a whole group is missing; groups that are only partly found
        // still activate.
        if (groupA.isEmpty() || groupB.isEmpty()) {
            player.method_7353(class_2561.method_43470("§cSome mobs not found (too far or dead)!"), true);
            return;
        }
        
        if (mode == MODE_DUEL) {
            // Each mob in A attacks a random mob in B
            for (class_1308 mobA : groupA) {
                // method_43048(groupB.size()) picks an index from 0 to size-1, and the check above
                // ensures the size is at least 1. Each mob picks on its own, so one B mob may draw
                // several attackers and another none.
                class_1308 target = groupB.get(world.method_8409().method_43048(groupB.size()));
                mobA.method_5980(target);
                
                ((class_3218) world).method_14199(class_2398.field_11231,
                    mobA.method_23317(), mobA.method_23318() + mobA.method_17682() / 2, mobA.method_23321(),
                    5, 0.3, 0.3, 0.3, 0.1);
            }
            
            // B's targets are drawn separately, so pairings need not be mutual: with A = {a1, a2}
            // and B = {b1}, both A mobs target b1, while b1 targets a1 or a2 at random.
            for (class_1308 mobB : groupB) {
                class_1308 target = groupA.get(world.method_8409().method_43048(groupA.size()));
                mobB.method_5980(target);
                
                ((class_3218) world).method_14199(class_2398.field_11231,
                    mobB.method_23317(), mobB.method_23318() + mobB.method_17682() / 2, mobB.method_23321(),
                    5, 0.3, 0.3, 0.3, 0.1);
            }
            
            player.method_7353(class_2561.method_43470("§6Group Duel activated! §aGroup A (" + groupA.size() + 
                ") §6vs §9Group B (" + groupB.size() + ")"), true);
            
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14671, class_3419.field_15251, 1.0f, 1.5f);
        } else { // MODE_FEAR
            // Group A flees from Group B using custom goal
            for (class_1308 mobA : groupA) {
                // addFleeEffect runs once per A-B pair, so 2 A mobs and 3 B mobs make 6 calls.
                // Each call adds another CustomFleeGoal at priority 0 to the A mob, while
                // MobFleeManager's target map keeps only the last B mob for each A mob.
                for (class_1308 mobB : groupB) {
                    MobFleeManager.addFleeEffect(mobA, mobB);
                }
                
                ((class_3218) world).method_14199(class_2398.field_23114,
                    mobA.method_23317(), mobA.method_23318() + mobA.method_17682() / 2, mobA.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.05);
            }
            
            player.method_7353(class_2561.method_43470("§5Group Fear activated! §aGroup A (" + groupA.size() + 
                ") §5flees from §9Group B (" + groupB.size() + ")"), true);
            
            // The sound plays at the player's position, whereas ConflictWandItem plays it at a
            // mob.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14813, class_3419.field_15251, 1.0f, 1.8f);
        }
    }
}
