// Stand-in for the game's CreativeModeTabs: the vanilla redstone_blocks tab, registered when this class loads.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("redstone_blocks"));

    static {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, REDSTONE_BLOCKS, new CreativeModeTab.Builder()
                .icon(() -> new ItemStack(Items.REDSTONE))
                .title(Component.translatable("itemGroup.redstone"))
                .displayItems((parameters, output) -> {
                    // Only these two items are listed, a small part of the game's redstone tab.
                    output.accept(Items.REDSTONE);
                    output.accept(Items.TRAPPED_CHEST);
                })
                .build());
    }

    private CreativeModeTabs() {
    }

    /** Loading this class registers the vanilla tab. */
    public static void bootstrap() {
    }
}
