/*
 * Mod entry point that creates the two wand items as static fields. onInitialize registers both
 * wands under the mod's namespace, plus a custom item group that lists them and uses the conflict
 * wand as its icon. The items exist as soon as the class loads but are registered only when
 * onInitialize runs.
 */
package com.jaltalor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JaltaLor implements ModInitializer {
    /**
     * This string is also the namespace for both item ids and for the group key.
     */
    public static final String MOD_ID = "jaltalor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // --- Wand 1: Duel/Fear ---
    public static final ConflictWandItem CONFLICT_WAND = new ConflictWandItem(
            new FabricItemSettings().maxCount(1)
    );

    // --- Wand 2: Crowd Conflict ---
    public static final CrowdConflictWandItem CROWD_CONFLICT_WAND = new CrowdConflictWandItem(
            new FabricItemSettings().maxCount(1)
    );

    // --- Custom ItemGroup ---
    public static final class_5321<class_1761> CONFLICT_GROUP_KEY = class_5321.method_29179(
            class_7924.field_44688,
            new class_2960(MOD_ID, "conflict_group")
    );

    /**
     * Both wands are built with maxCount(1), so each stack holds a single wand and carries its own
     * mode in NBT.
     */
    @Override
    public void onInitialize() {
        // Register wands
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "conflict_wand"), CONFLICT_WAND);
        // These ids become jaltalor:conflict_wand and jaltalor:crowd_conflict_wand.
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "crowd_conflict_wand"), CROWD_CONFLICT_WAND);

        // Register custom item group
        class_2378.method_39197(class_7923.field_44687, CONFLICT_GROUP_KEY, FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.jaltalor.conflict_group"))
                .method_47320(() -> new class_1799(CONFLICT_WAND))
                .method_47317((context, entries) -> {
                    // Entries are added in this order, so the conflict wand is listed before the
                    // crowd wand in the group.
                    entries.method_45421(CONFLICT_WAND);
                    entries.method_45421(CROWD_CONFLICT_WAND);
                })
                .method_47324()
        );

        LOGGER.info("Conflict & Mob Control initialized!");
    }
}
