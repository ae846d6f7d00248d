// Stand-in for Minecraft's client: one instance, its window size, font, screen holder and task queue.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Hud;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final int width = 854, height = 480;
    public final Font font = new Font();
    public final Hud gui = new Hud(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft getInstance() { return INSTANCE; }

    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
