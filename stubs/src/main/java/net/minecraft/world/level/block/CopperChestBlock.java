// Stand-in for the game's CopperChestBlock: a vanilla chest of its own class.
package net.minecraft.world.level.block;

public class CopperChestBlock extends ChestBlock {
    public CopperChestBlock(Properties properties) {
        super(properties);
    }
}
