/*
 * Stand-in for Minecraft's MinecraftClient (class_310): a 427x240 GUI window, the current screen
 * (each change printed), the text renderer, and tasks run on the game thread.
 */
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
        System.out.println("écran : " + (screen == null ? "aucun" : screen.getClass().getSimpleName() + " « " + screen.method_25440().getString() + " »"));
    }

    public void execute(Runnable task) {
        if (Thread.currentThread() == this.thread) {
            task.run();
        } else {
            this.tasks.add(task);
        }
    }

    /** Stand-in: runs the tasks other threads handed to the game thread. */
    public void runTasks() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) {
            task.run();
        }
    }
}
