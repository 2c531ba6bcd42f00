/*
 * Lets a player pair two mobs with one wand and then set them against each other. A sneaking use
 * flips a duel/fear mode stored as an int in the stack's NBT. Using the wand on a mob
 * (method_7847) either records it as Mob A in a static map keyed by player UUID or, on a later
 * different mob, looks Mob A up by UUID and applies the stored mode. Duel makes each mob target
 * the other through method_5980, while fear passes Mob A and the second mob to
 * MobFleeManager.addFleeEffect.
 */
package com.jaltalor;

import java.util.HashMap;
import java.util.Map;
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

public class ConflictWandItem extends class_1792 {
    
    /**
     * Key for the mode int. The toggle turns any value other than MODE_DUEL into MODE_DUEL, and
     * method_7847 treats any value other than MODE_DUEL as fear.
     */
    private static final String MODE_KEY = "ConflictMode";
    private static final int MODE_DUEL = 0;
    private static final int MODE_FEAR = 1;
    
    // Store first selected mob UUID for each player
    private static final Map<UUID, UUID> PLAYER_STORED_MOBS = new HashMap<>();
    
    public ConflictWandItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // Without sneaking this method changes nothing and returns method_22430; mob selection
        // happens only in method_7847.
        if (player.method_5715()) {
            // Toggle mode
            int currentMode = stack.method_7948().method_10550(MODE_KEY);
            // 0 becomes 1, and 1 or any other value becomes 0, so successive sneaking uses
            // alternate duel, fear, duel.
            int newMode = currentMode == MODE_DUEL ? MODE_FEAR : MODE_DUEL;
            // The write and the message below sit outside the field_9236 check, so both run
            // whatever that flag is; only the sound is gated by it.
            stack.method_7948().method_10569(MODE_KEY, newMode);
            
            String modeName = newMode == MODE_DUEL ? "Duel / Rage" : "Fear / Flee";
            player.method_7353(class_2561.method_43470("§6Mode: §e" + modeName), true);
            
            if (!world.field_9236) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_14622.comp_349(), class_3419.field_15248, 0.5f, newMode == MODE_DUEL ? 1.0f : 1.5f);
            }
            
            return class_1271.method_29237(stack, world.field_9236);
        }
        
        return class_1271.method_22430(stack);
    }
    
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 target, class_1268 hand) {
        // Targets that are not class_1308 return field_5811 and leave the stored selection
        // untouched.
        if (!(target instanceof class_1308 mobTarget)) {
            return class_1269.field_5811;
        }
        
        class_1937 world = player.method_37908();
        // Everything below edits the shared map and casts world to class_3218, so it runs only
        // when field_9236 is false; otherwise the call just reports field_5812.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        UUID playerUuid = player.method_5667();
        UUID storedMobUuid = PLAYER_STORED_MOBS.get(playerUuid);
        
        // There is no pending Mob A for this player, so this click only records the target; the
        // next click on a different mob completes the pair.
        if (storedMobUuid == null) {
            // First mob selected - store it
            PLAYER_STORED_MOBS.put(playerUuid, mobTarget.method_5667());
            player.method_7353(class_2561.method_43470("§aMob A stored: §f" + mobTarget.method_5864().method_5897().getString()), true);
            
            world.method_43128(null, mobTarget.method_23317(), mobTarget.method_23318(), mobTarget.method_23321(),
                class_3417.field_14627, class_3419.field_15248, 1.0f, 1.2f);
            
            // Spawn particles on the stored mob
            ((class_3218) world).method_14199(class_2398.field_11215, 
                mobTarget.method_23317(), mobTarget.method_23318() + mobTarget.method_17682() / 2, mobTarget.method_23321(),
                15, 0.3, 0.3, 0.3, 0.1);
            
            return class_1269.field_5812;
        }
        
        // Clicking the stored mob again fails but keeps it stored, so the pair can still be
        // completed on another mob.
        if (storedMobUuid.equals(mobTarget.method_5667())) {
            player.method_7353(class_2561.method_43470("§cThat's the same mob!"), true);
            return class_1269.field_5814;
        }
        
        // Find the first mob by UUID - try to find in the world
        class_1308 mobA = null;
        // The box is built around the second mob and grown by 64 on each side, so Mob A must be
        // near Mob B, not near the player: a Mob A 70 blocks from Mob B along one axis is not
        // found. The first class_1308 with the stored UUID is used.
        for (class_1309 entity : world.method_8390(class_1309.class, 
                mobTarget.method_5829().method_1014(64), 
                e -> e.method_5667().equals(storedMobUuid))) {
            if (entity instanceof class_1308 mob) {
                mobA = mob;
                break;
            }
        }
        
        // A Mob A that cannot be found drops the selection, so the next click starts a new pair
        // instead of retrying.
        if (mobA == null) {
            player.method_7353(class_2561.method_43470("§cMob A not found (too far or dead)!"), true);
            PLAYER_STORED_MOBS.remove(playerUuid);
            return class_1269.field_5814;
        }
        
        // The mode comes from the stack used for this second click, so a toggle between the two
        // clicks decides the outcome.
        int mode = stack.method_7948().method_10550(MODE_KEY);
        
        if (mode == MODE_DUEL) {
            // Duel mode - make them attack each other
            mobA.method_5980(mobTarget);
            mobTarget.method_5980(mobA);
            
            player.method_7353(class_2561.method_43470("§6Duel activated! §f" + 
                mobA.method_5864().method_5897().getString() + " §6vs§f " + 
                mobTarget.method_5864().method_5897().getString()), true);
            
            // Spawn particles on both mobs
            ((class_3218) world).method_14199(class_2398.field_11231,
                mobA.method_23317(), mobA.method_23318() + mobA.method_17682() / 2, mobA.method_23321(),
                10, 0.3, 0.3, 0.3, 0.1);
            ((class_3218) world).method_14199(class_2398.field_11231,
                mobTarget.method_23317(), mobTarget.method_23318() + mobTarget.method_17682() / 2, mobTarget.method_23321(),
                10, 0.3, 0.3, 0.3, 0.1);
            
            world.method_43128(null, mobTarget.method_23317(), mobTarget.method_23318(), mobTarget.method_23321(),
                class_3417.field_14671, class_3419.field_15251, 0.8f, 1.5f);
            
        } else { // MODE_FEAR
            // Fear mode - make Mob A flee from Mob B using custom goal
            MobFleeManager.addFleeEffect(mobA, mobTarget);
            
            player.method_7353(class_2561.method_43470("§5Fear activated! §f" + 
                mobA.method_5864().method_5897().getString() + " §5flees from§f " + 
                mobTarget.method_5864().method_5897().getString()), true);
            
            // Spawn particles on the fleeing mob
            ((class_3218) world).method_14199(class_2398.field_23114,
                mobA.method_23317(), mobA.method_23318() + mobA.method_17682() / 2, mobA.method_23321(),
                15, 0.3, 0.3, 0.3, 0.05);
            
            world.method_43128(null, mobA.method_23317(), mobA.method_23318(), mobA.method_23321(),
                class_3417.field_14813, class_3419.field_15251, 0.8f, 1.8f);
        }
        
        // Cleared after either mode, so each stored Mob A serves one pairing.
        PLAYER_STORED_MOBS.remove(playerUuid);
        return class_1269.field_5812;
    }
}
