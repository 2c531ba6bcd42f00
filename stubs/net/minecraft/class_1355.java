package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's GoalSelector: goals in order of priority; a goal that is not running
 * starts when it can, a running one ticks while it should continue and stops when not.
 */
public class class_1355 {
    public final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /** Removes, and stops running, every goal that the predicate accepts. */
    public void method_35113(Predicate<class_1352> predicate) {
        goals.removeIf(entry -> predicate.test(entry.getValue()));
        running.removeIf(predicate);
    }

    /**
     * Goals here never block each other through controls or priority, and a goal that ends gets no
     * stop call, unlike in Minecraft's selector.
     */
    public void tick() {
        for (Map.Entry<Integer, class_1352> entry : goals) {
            class_1352 goal = entry.getValue();
            if (!running.contains(goal)) {
                if (goal.method_6264()) {
                    running.add(goal);
                    goal.method_6269();
                }
            } else if (goal.method_6266()) {
                goal.method_6268();
            } else {
                running.remove(goal);
            }
        }
    }
}
