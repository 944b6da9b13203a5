// Example playing the game's part: Fabric Loader's start, then a few ticks.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class ExampleClient {
    /** Creates each client entrypoint named in /fabric.mod.json and starts it. Once per JVM. */
    public static void loadClientMods() {
        // Reads only the first fabric.mod.json on the classpath; Fabric Loader reads the file of
        // every mod.
        try (var json = new InputStreamReader(ExampleClient.class.getResourceAsStream("/fabric.mod.json"), "UTF-8")) {
            // Takes each entry as a plain class name; Fabric Loader also allows an object with
            // value and adapter, which fails here.
            for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString())
                        .getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the client mods", e);
        }
    }

    /** 3 x 3 blocks of stone, one thick, from x, z = 0 to 3; its top is at y = 64. */
    public static class_638 stonePlatform() {
        class_638 world = new class_638();
        for (int x = 0; x < 3; x++) {
            for (int z = 0; z < 3; z++) {
                world.setBlock(new class_2338(x, 63, z), class_2248.STONE);
            }
        }
        return world;
    }

    public static void main(String[] args) {
        loadClientMods();
        class_746 player = new class_746();
        player.onGround = true;
        player.pos = new class_243(1.5, 64, 1.5);
        class_310 client = new class_310();
        client.field_1687 = stonePlatform();
        client.field_1724 = player;
        double[] stepsX = {0.25, 0.25, 0.25, 0.25, 0.25, 0, -0.25};
        for (int tick = 0; tick < stepsX.length; tick++) {
            player.velocity = new class_243(stepsX[tick], 0, 0);
            player.pos = player.pos.method_1031(stepsX[tick], 0, 0);
            if (tick == 5) {
                class_304.setKey(342, true); // left Alt
                class_304.setKey(342, false);
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            System.out.printf("tick %d: x=%.2f sneaking=%b%n", tick, player.pos.field_1352, player.sneaking);
        }
    }
}
