// Stand-in for the game's RecipeManager: reads data/<ns>/recipe/<path>.json from the class path.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

public class RecipeManager {
    /** A crafting recipe's holder assembles its "result"; other recipe types are plain recipes. */
    public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) {
        Identifier id = key.identifier();
        // Each call reads the file from the class path again, while the game's manager looks the
        // key up among recipes loaded from data packs.
        InputStream in = RecipeManager.class.getResourceAsStream("/data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json");
        if (in == null) {
            return Optional.empty();
        }
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!json.get("type").getAsString().startsWith("minecraft:crafting_")) {
            return Optional.of(new RecipeHolder<>(key, new Recipe<>() { }));
        }
        JsonObject result = json.getAsJsonObject("result");
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(result.get("id").getAsString())),
                result.has("count") ? result.get("count").getAsInt() : 1);
        CraftingRecipe recipe = input -> stack.copy();
        return Optional.of(new RecipeHolder<>(key, recipe));
    }
}
