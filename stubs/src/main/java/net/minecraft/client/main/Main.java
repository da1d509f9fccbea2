/*
 * Stand-in for the game and for the role-play server: one console that reads a command a line and
 * plays the player, the game client (a 427x240 GUI window) and the server's plugin. The server only
 * sends what a command asks, encoded as the mod's decoders read it (strings as an int length then
 * UTF-8 bytes, floats as their int bits, booleans as one byte), and prints each payload the client
 * sends. Commands: join [local], toggle true|false, perks FILE, openperks, npc ID TICKS NAME|TEXT,
 * url URI, container ROWS ROOT|SIBLING|..., inventory, recipebook, render X Y, click X Y,
 * drag X Y DX DY, key CODE, wait MS. A render's delta is the real time since the previous frame, or
 * since the screen opened if that was later, in ticks of 50 ms, as the game passes it.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10260;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_490;
import net.minecraft.class_5250;
import net.minecraft.class_634;
import net.minecraft.class_642;

/**
 * Replaces the game's launch entry point with a command loop on standard input; nothing here opens
 * a window or a network socket.
 */
public class Main {
    private static final class_2960 CHANNEL = class_2960.method_60655("redcore", "betterrpp");
    private final class_310 client = new class_310();
    private final class_1661 inventory = new class_1661();
    private boolean joined;
    private class_437 framedScreen;
    private long lastFrame;

    public Main() {
        ClientPlayNetworking.server = this::onClientPayload;
    }

    public void run(InputStream commands) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(commands, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            print("> " + line);
            try {
                command(line.split("\\s+", 2)[0], line.contains(" ") ? line.substring(line.indexOf(' ') + 1).strip() : "");
            } catch (Exception e) {
                print("erreur : " + e);
            }
            this.client.runTasks();
            if (this.client.field_1755 != this.framedScreen) {
                this.framedScreen = this.client.field_1755;
                this.lastFrame = System.nanoTime();
            }
        }
    }

    private static synchronized void print(String line) {
        System.out.println(line);
    }

    private void command(String name, String args) throws Exception {
        String[] words = args.split("\\s+");
        switch (name) {
            case "join" -> {
                this.joined = true;
                // Passes null as the packet sender, where Fabric's join event hands listeners a
                // real one.
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(new class_642("Serveur RP", "localhost", args.equals("local"))), null, this.client);
            }
            case "toggle" -> serverSends("_toggle", Boolean.parseBoolean(words[0]));
            case "perks" -> serverSends("_perktree", Files.readString(Path.of(args)));
            case "openperks" -> serverSends("_openguildperktree", UUID.randomUUID().toString());
            case "npc" -> {
                String[] parts = args.split("\\s+", 3);
                String[] nameAndText = parts[2].split("\\|", 2);
                serverSends("_npcconversation", parts[0], Float.parseFloat(parts[1]), nameAndText[0], nameAndText[1]);
            }
            case "url" -> serverSends("_openurl", args);
            case "container" -> {
                String[] parts = args.split("\\s+", 2)[1].split("\\|");
                class_5250 title = class_2561.method_43470(parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    title.method_10852(class_2561.method_43470(parts[i]));
                }
                this.client.method_1507(new class_476(new class_1707(Integer.parseInt(words[0]), this.inventory), this.inventory, title));
            }
            case "inventory" -> this.client.method_1507(new class_490(this.inventory));
            case "recipebook" -> {
                if (!(screen() instanceof class_10260<?> recipeBookScreen)) throw new IllegalStateException("pas de livre de recettes sur cet écran");
                recipeBookScreen.toggleRecipeBook();
            }
            case "render" -> {
                class_332 context = new class_332();
                long now = System.nanoTime();
                float delta = (now - this.lastFrame) / 5.0E7F;
                this.lastFrame = now;
                screen().method_25394(context, Integer.parseInt(words[0]), Integer.parseInt(words[1]), delta);
                context.calls().forEach(call -> print("  " + call));
            }
            case "click" -> screen().method_25402(Double.parseDouble(words[0]), Double.parseDouble(words[1]), 0);
            case "drag" -> {
                double x = Double.parseDouble(words[0]), y = Double.parseDouble(words[1]);
                double deltaX = Double.parseDouble(words[2]), deltaY = Double.parseDouble(words[3]);
                // The game reports drags only while a button is held after a press; here no press
                // or release is sent, only two drag calls.
                screen().method_25403(x, y, 0, 0, 0);
                screen().method_25403(x + deltaX, y + deltaY, 0, deltaX, deltaY);
            }
            // Scan code and modifiers are always 0, unlike real key events.
            case "key" -> screen().method_25404(Integer.parseInt(words[0]), 0, 0);
            case "wait" -> Thread.sleep(Long.parseLong(words[0]));
            default -> throw new IllegalArgumentException("commande inconnue : " + name);
        }
    }

    private class_437 screen() {
        if (this.client.field_1755 == null) throw new IllegalStateException("aucun écran ouvert");
        return this.client.field_1755;
    }

    private void serverSends(String suffix, Object... values) throws IOException {
        if (!this.joined) throw new IllegalStateException("pas connecté : tapez join d'abord");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object value : values) {
            if (value instanceof String string) {
                byte[] utf8 = string.getBytes(StandardCharsets.UTF_8);
                out.writeInt(utf8.length);
                out.write(utf8);
            } else if (value instanceof Float number) {
                out.writeInt(Float.floatToIntBits(number));
            } else {
                out.writeBoolean((Boolean) value);
            }
        }
        class_2960 channel = CHANNEL.method_48331(suffix);
        print("serveur → " + channel);
        if (!ClientPlayNetworking.receive(channel, bytes.toByteArray(), this.client)) {
            print("  ignoré : le client n'a pas enregistré " + channel);
        }
    }

    private void onClientPayload(class_2960 channel, byte[] bytes) {
        String content = "(vide)";
        if (bytes.length > 0) {
            int length = ByteBuffer.wrap(bytes).getInt();
            content = "\"" + new String(bytes, 4, length, StandardCharsets.UTF_8) + "\"";
        }
        print("client → " + channel + " " + content);
    }
}
