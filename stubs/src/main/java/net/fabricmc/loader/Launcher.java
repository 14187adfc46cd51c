// Stand-in for the mod loader's launcher: runs the entrypoints in fabric.mod.json and prints what the mod registered.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;

public final class Launcher {
    /** The entrypoint objects created, by entrypoint name. */
    public static final Map<String, List<Object>> ENTRYPOINTS = new LinkedHashMap<>();

    private Launcher() {
    }

    /** Runs the main, then the client entrypoints; the fabric-datagen ones too when asked with --datagen. */
    public static void main(String[] args) throws ReflectiveOperationException {
        CreativeModeTabs.bootstrap();
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (ModInitializer entrypoint : create(entrypoints, "main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        for (ClientModInitializer entrypoint : create(entrypoints, "client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        if (Arrays.asList(args).contains("--datagen")) {
            for (DataGeneratorEntrypoint entrypoint : create(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
            }
        }

        // The real loader prints nothing like this. Here each registry's ids in the mod's
        // namespace are listed and sorted, with renderers and screens mapped back to the ids of
        // their types.
        String modId = mod.get("id").getAsString();
        print(modId, "blocks", BuiltInRegistries.BLOCK.keySet().stream());
        print(modId, "items", BuiltInRegistries.ITEM.keySet().stream());
        print(modId, "block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet().stream());
        print(modId, "menu types", BuiltInRegistries.MENU.keySet().stream());
        print(modId, "creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream());
        print(modId, "block entity renderers", keys(BuiltInRegistries.BLOCK_ENTITY_TYPE, BlockEntityRenderers.PROVIDERS.keySet()));
        print(modId, "screens", keys(BuiltInRegistries.MENU, MenuScreens.SCREENS.keySet()));
    }

    private static <T> List<T> create(JsonObject entrypoints, String name, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        if (entrypoints.has(name)) {
            for (JsonElement className : entrypoints.getAsJsonArray(name)) {
                // Each entry must be a plain class name with a no-argument constructor. The real
                // loader also accepts object entries and Class::member references.
                created.add(type.cast(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        ENTRYPOINTS.put(name, List.copyOf(created));
        return created;
    }

    private static <T> Stream<Identifier> keys(Registry<T> registry, Iterable<? extends T> values) {
        List<Identifier> ids = new ArrayList<>();
        values.forEach(value -> ids.add(registry.getKey(value)));
        return ids.stream();
    }

    private static void print(String modId, String what, Stream<Identifier> ids) {
        System.out.println(what + ": " + ids.filter(id -> id.getNamespace().equals(modId)).map(Identifier::toString).sorted().toList());
    }
}
