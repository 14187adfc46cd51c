// Stand-in for the game's SoundEvents: a sound is named by its id.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Identifier SMITHING_TABLE_USE = Identifier.withDefaultNamespace("block.smithing_table.use");

    private SoundEvents() {
    }
}
