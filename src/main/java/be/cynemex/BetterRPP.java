/*
 * Sets up the client side of the mod and reads the perk-tree data sent by the server. onInitialize
 * stores the shared static instance, creates the NPC handler and hooks server joins: after a
 * remote join it waits 200 ms, registers the toggle packet and sends it. toggleValidation stores
 * the activated flag (read through isActive), and when true registers the remaining packet types
 * and sends a PerkTreePacket. readPerkTree turns a JSON string into insertion-ordered builders,
 * each paired with its parent key.
 */
package be.cynemex;

import be.cynemex.guild.PerkElement;
import be.cynemex.guild.PerkElementScreen;
import be.cynemex.npc.NPCHandler;
import be.cynemex.packet.ExecuteFeaturePacket;
import be.cynemex.packet.NPCConversationPacket;
import be.cynemex.packet.OpenGuildPerkTreePacket;
import be.cynemex.packet.OpenMenuPacket;
import be.cynemex.packet.OpenURLPacket;
import be.cynemex.packet.PerkTreePacket;
import be.cynemex.packet.TogglePacket;
import be.cynemex.packet.UnlockPerkPacket;
import be.cynemex.packet.Utils;
import be.cynemex.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterRPP implements ModInitializer {
    public static class_310 CLIENT;
    public static BetterRPP instance;

    /**
     * Reads the flag through the static instance, so it throws a NullPointerException if called
     * before onInitialize has set that instance.
     */
    public static boolean isActive(){
        return BetterRPP.instance.activated;
    }

    public static final class_2960 REDCORE_CHANNEL = class_2960.method_60655("redcore", "betterrpp");
    public static final Logger LOGGER = LoggerFactory.getLogger("better-rpp");
    public static final int GENERIC_Y_OFFSET = 6;
    public static final int EXTRA_GENERIC_SIZE = 1;


    public boolean activated;
    public NPCHandler npcHandler;

    @Override
    public void onInitialize() {
        // The instance must be assigned first because isActive and toggleValidation both go
        // through it.
        BetterRPP.instance = this;
        this.npcHandler = new NPCHandler();

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            CLIENT = client;
            // Only remote (non-local, non-memory) connections get the toggle handshake
            if (handler.method_45734() == null || handler.method_45734().method_2994() || handler.method_45734().method_52811()) return;
                // The handshake runs once on a Timer thread 200 ms after the join callback, not on
                // the thread that fired the join event.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Utils.registerDelegated(TogglePacket.ID, TogglePacket.PACKET_CODEC, Utils.PacketType.CALL_BACK);
                        Utils.sendPacket(new TogglePacket());
                        // Cancelling ends the Timer's background thread after its single run; a
                        // Timer built with the no-argument constructor otherwise keeps a
                        // non-daemon thread alive.
                        timer.cancel();
                    }
                }, 200);
        });

        LOGGER.info("Mod enable!");
    }

    /**
     * Expects an object with an "elements" array whose entries each carry "label", "path" and
     * "type"; if any of these is missing, Gson's get returns null and the getAs call throws.
     * Entries whose type is not PERK, NODE or BRANCH (matched ignoring case) are skipped.
     */
    public static LinkedHashMap<PerkElement.Builder, String> readPerkTree(String jsonString){
        JsonObject json = new Gson().fromJson(jsonString, JsonObject.class);

        LinkedHashMap<PerkElement.Builder, String> map = new LinkedHashMap<>();
        // Counts NODE entries so that each one gets its own placeholder value: "null0", "null1",
        // and so on.
        var nullCount = 0;
        for (JsonElement element : json.get("elements").getAsJsonArray()) {
            JsonObject subJson = element.getAsJsonObject();
            // The item id is looked up only when the entry has an "item" key, and only NODE
            // entries use the result.
            Optional<class_6880.class_6883<class_1792>> item = subJson.has("item") ? class_7923.field_41178.method_10223(class_2960.method_60654(subJson.get("item").getAsString())) : Optional.empty();
            String label = subJson.get("label").getAsString();
            String path = subJson.get("path").getAsString();
            String type = subJson.get("type").getAsString();
            String parent = subJson.has("parent") ? subJson.get("parent").getAsString() : null;
            // An entry is reachable unless it explicitly says "reachable": false.
            boolean reachable = !subJson.has("reachable") || subJson.get("reachable").getAsBoolean();
            String desc = subJson.has("description") ? subJson.get("description").getAsString() : "Branche de l'arbre";

            if(type.equalsIgnoreCase("PERK")){
                int maxLvl = subJson.get("maxlvl").getAsInt();
                int lvl = subJson.get("lvl").getAsInt();
                // A perk counts as unlocked if it is reachable or already has a level, and as
                // upgradable only if it is reachable and below its max. For example, reachable
                // false with lvl 2 and maxlvl 3 is unlocked but not upgradable. Its label is the
                // text plus StringUtils.intToRoman(2) after a space, and nothing is added when lvl
                // is 0.
                map.put(
                        PerkElement.Builder.create(PerkElement.Type.PERK, path, reachable || lvl > 0, reachable && lvl < maxLvl)
                                    .display(
                                        (class_1799) null,
                                        class_2561.method_43470(label + (lvl == 0 ? "" : " " + StringUtils.intToRoman(lvl))),
                                        class_2561.method_43470(desc + "\nNiveau max : " + maxLvl),
                                        null
                                    ),
                        parent);
            }
            else if(type.equalsIgnoreCase("NODE")){
                // Root nodes get a unique placeholder parent key so they don't overwrite each other
                map.put(
                        PerkElement.Builder.create(PerkElement.Type.NODE, path, true, false)
                                    .display(
                                        item.isEmpty() ? null : item.get().comp_349().method_7854(),
                                        class_2561.method_43470(label),
                                        class_2561.method_43470(desc),
                                        class_2960.method_60655("better-rpp", "textures/gui/perktree/background.png")
                                    ),
                        "null" + nullCount++);
            }
            else if(type.equalsIgnoreCase("BRANCH")){
                // Branches, like nodes, are always unlocked and never upgradable, but they keep
                // the parent named in the JSON, which is null when the key is absent.
                map.put(
                        PerkElement.Builder.create(PerkElement.Type.BRANCH, path, true, false)
                                    .display(
                                        (class_1799) null,
                                        class_2561.method_43470(label),
                                        class_2561.method_43470(desc),
                                        null
                                    ),
                        parent);
            }
        }
        // The LinkedHashMap keeps the JSON order, so callers see elements in the sequence the
        // server sent.
        return map;
    }

    public static PerkElementScreen PERK_TREE_SCREEN;

    /**
     * Writes to the static instance rather than to this object. Passing false only clears the flag
     * and registers nothing.
     */
    public void toggleValidation(boolean activated) {
        BetterRPP.instance.activated = activated;
        if (activated) {
            // The PerkTreePacket type is registered here, before the request of the same type is
            // sent at the end of this block.
            Utils.registerDelegated(PerkTreePacket.ID, PerkTreePacket.PACKET_CODEC, Utils.PacketType.CALL_BACK);
            Utils.register(OpenMenuPacket.ID, OpenMenuPacket.PACKET_CODEC, Utils.PacketType.CLIENT_TO_SERVER);
            Utils.register(UnlockPerkPacket.ID, UnlockPerkPacket.PACKET_CODEC, Utils.PacketType.CLIENT_TO_SERVER);
            Utils.register(ExecuteFeaturePacket.ID, ExecuteFeaturePacket.PACKET_CODEC, Utils.PacketType.CLIENT_TO_SERVER);

            Utils.registerDelegated(OpenGuildPerkTreePacket.ID, OpenGuildPerkTreePacket.PACKET_CODEC, Utils.PacketType.SERVER_TO_CLIENT);
            Utils.registerDelegated(OpenURLPacket.ID, OpenURLPacket.PACKET_CODEC, Utils.PacketType.SERVER_TO_CLIENT);
            Utils.registerDelegated(NPCConversationPacket.ID, NPCConversationPacket.PACKET_CODEC, Utils.PacketType.SERVER_TO_CLIENT);
            Utils.sendPacket(new PerkTreePacket());
        }
    }
}
