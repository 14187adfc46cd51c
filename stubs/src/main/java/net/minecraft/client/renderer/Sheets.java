// Stand-in for the game's Sheets: only what this mod calls.
package net.minecraft.client.renderer;

import java.util.function.Function;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;

public class Sheets {
    public static final Function<Identifier, SpriteId> CHEST_MAPPER = id -> new SpriteId(id.withPrefix("entity/chest/"));
}
