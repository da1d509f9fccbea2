package be.cynemex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Pattern;

import net.fabricmc.loader.launch.Launcher;

// Plays commands through the loader stand-in (mixins applied) in a fresh game, and returns what it printed
final class Console {

    static String run(String... commands) throws Exception {
        PrintStream standardOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Launcher.run(new ByteArrayInputStream(String.join("\n", commands).getBytes(StandardCharsets.UTF_8)));
        } finally {
            System.setOut(standardOut);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    // Joined and activated: the handshake has had time to pass
    static String[] joined(String... commands) {
        return concat(new String[]{"join", "wait 1000", "toggle true"}, commands);
    }

    // Joined, activated, and the sample perk tree opened
    static String[] active(String... commands) {
        return joined(concat(new String[]{"perks examples/perks.json", "openperks"}, commands));
    }

    static int count(String output, String part) {
        return output.split(Pattern.quote(part), -1).length - 1;
    }

    private static String[] concat(String[] first, String[] second) {
        String[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
