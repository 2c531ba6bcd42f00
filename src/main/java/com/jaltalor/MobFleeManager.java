package com.jaltalor;

import com.jaltalor.mixin.MobEntityAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

public class MobFleeManager {
    /**
     * Holds only the latest target per fleeing mob; removeFlee clears that entry, not goals
     * already added.
     */
    private static final Map<UUID, UUID> FLEE_TARGETS = new HashMap<>();

    public static void addFleeEffect(class_1308 fleeing, class_1308 target) {
        FLEE_TARGETS.put(fleeing.method_5667(), target.method_5667());
        
        // Add goal with highest priority (0)
        class_1355 goalSelector = ((MobEntityAccessor) fleeing).getGoalSelector();
        
        // Each call adds another goal at priority 0, even for a pair already added.
        goalSelector.method_6277(0, new CustomFleeGoal(fleeing, target, 1.5, 16.0));
    }

    public static void removeFlee(UUID mobUuid) {
        FLEE_TARGETS.remove(mobUuid);
    }
}
