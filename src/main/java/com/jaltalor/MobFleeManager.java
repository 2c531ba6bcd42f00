package com.jaltalor;

import com.jaltalor.mixin.MobEntityAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

public class MobFleeManager {
    /**
     * Holds only the latest target per fleeing mob; removeFlee clears that entry and the flee
     * goals added to the mob's goal selector.
     */
    private static final Map<UUID, UUID> FLEE_TARGETS = new HashMap<>();
    private static final Map<UUID, class_1355> FLEE_SELECTORS = new HashMap<>();

    public static void addFleeEffect(class_1308 fleeing, class_1308 target) {
        FLEE_TARGETS.put(fleeing.method_5667(), target.method_5667());
        
        // Add goal with highest priority (0)
        class_1355 goalSelector = ((MobEntityAccessor) fleeing).getGoalSelector();
        FLEE_SELECTORS.put(fleeing.method_5667(), goalSelector);
        
        // Each call adds another goal at priority 0, even for a pair already added.
        goalSelector.method_6277(0, new CustomFleeGoal(fleeing, target, 1.5, 16.0));
    }

    public static void removeFlee(UUID mobUuid) {
        FLEE_TARGETS.remove(mobUuid);
        class_1355 goalSelector = FLEE_SELECTORS.remove(mobUuid);
        if (goalSelector != null) {
            goalSelector.method_35113(goal -> goal instanceof CustomFleeGoal);
        }
    }
}
