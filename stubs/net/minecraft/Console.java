package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Stand-in for the game: one server world with the player in it, driven by the commands typed on
 * standard input, one a line. Entities keep the number they were given; the player is 0.
 */
public class Console {
    public final class_3218 world = new class_3218();
    public final class_1657 player = new class_1657(world);
    public final List<class_1309> entities = new ArrayList<>(List.of(player));

    public Console() {
        world.entities.add(player);
        // The client's world and player are set by hand here, once; in Minecraft the client
        // assigns them itself when it joins a world.
        class_310.method_1551().field_1687 = world;
        class_310.method_1551().field_1724 = player;
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            console.run(line);
        }
    }

    public void run(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            switch (args[0]) {
                case "spawn" -> {
                    class_1308 mob = new class_1308(new class_1299(args[1]), world, new class_243(number(args[2]), number(args[3]), number(args[4])));
                    if (args.length > 5) mob.health = (float) number(args[5]);
                    if (args.length > 6) mob.maxHealth = (float) number(args[6]);
                    world.entities.add(mob);
                    entities.add(mob);
                    System.out.println("spawned " + (entities.size() - 1));
                }
                case "hold" -> {
                    player.stack = new class_1799(class_7923.field_41178.entries.get(args[1]));
                    System.out.println("holding " + class_7923.field_41178.id(player.stack.item));
                }
                case "sneak" -> player.sneaking = args[1].equals("on");
                case "click" -> System.out.println(player.stack.item.method_7847(player.stack, player, entities.get(Integer.parseInt(args[1])), class_1268.MAIN_HAND));
                case "use" -> System.out.println(player.stack.item.method_7836(world, player, class_1268.MAIN_HAND).result());
                case "tick" -> {
                    for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) world.tick();
                }
                case "kill" -> entities.get(Integer.parseInt(args[1])).kill();
                case "list" -> {
                    for (class_1309 e : entities) {
                        if (!world.entities.contains(e)) continue;
                        System.out.printf("%d %s (%.2f, %.2f, %.2f) %.1f/%.1f HP%s%n", entities.indexOf(e), e.method_5864().name(),
                            e.method_23317(), e.method_23318(), e.method_23321(), e.health, e.maxHealth,
                            e instanceof class_1308 mob && mob.target != null ? " target " + entities.indexOf(mob.target) : "");
                    }
                }
                case "group" -> {
                    for (Map.Entry<String, class_1761> group : class_7923.field_44687.entries.entrySet()) {
                        System.out.println(group.getKey() + " \"" + group.getValue().title.getString() + "\" icon "
                            + class_7923.field_41178.id(group.getValue().icon.get().item) + " entries "
                            + group.getValue().entries().stream().map(class_7923.field_41178::id).toList());
                    }
                }
                // Draws once per command, with a new camera 1.62 above the player's position and
                // identity matrices; in Minecraft the game renderer calls this every frame with
                // its own camera.
                case "render" -> new class_761().render(new class_317(), false,
                    new class_4184(player.pos.method_1019(new class_243(0, 1.62, 0)), new Quaternionf()),
                    new class_757(), new class_765(), new Matrix4f(), new Matrix4f());
                default -> System.out.println("unknown command: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }
}
