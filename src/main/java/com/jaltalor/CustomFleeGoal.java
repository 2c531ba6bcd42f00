/*
 * A mob goal that keeps steering the mob away from one other entity while that entity is alive and
 * within fleeDistance. The start and continue checks share one distance test. The start hook and
 * every tick both call flee, which works out a new destination each time.
 */
package com.jaltalor;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;

public class CustomFleeGoal extends class_1352 {
    private final class_1308 mob;
    private final class_1309 targetEntity;
    private final double speed;
    private final double fleeDistance;

    public CustomFleeGoal(class_1308 mob, class_1309 target, double speed, double fleeDistance) {
        this.mob = mob;
        this.targetEntity = target;
        this.speed = speed;
        this.fleeDistance = fleeDistance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (targetEntity == null || !targetEntity.method_5805()) {
            return false;
        }
        
        double distance = mob.method_5858(targetEntity);
        // The comparison uses squared values: with fleeDistance 16 the limit is 256, so a mob 10
        // away (100) flees.
        return distance < fleeDistance * fleeDistance;
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void method_6269() {
        flee();
    }

    @Override
    public void method_6268() {
        flee();
    }

    private void flee() {
        if (targetEntity == null) return;

        class_243 mobPos = mob.method_19538();
        class_243 targetPos = targetEntity.method_19538();
        
        // Calculate direction away from target
        class_243 fleeDirection = mobPos.method_1020(targetPos).method_1029();
        // The destination is fleeDistance beyond the mob, straight away from the target. With the
        // mob at (0,64,0) and the target at (3,64,4), the direction is (-0.6,0,-0.8), which gives
        // (-9.6,64,-12.8) for a distance of 16.
        class_243 fleeTarget = mobPos.method_1019(fleeDirection.method_1021(fleeDistance));
        
        // Move away from target
        mob.method_5942().method_6337(fleeTarget.field_1352, fleeTarget.field_1351, fleeTarget.field_1350, speed);
    }
}
