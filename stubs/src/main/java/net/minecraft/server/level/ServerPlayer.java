// Stand-in for the game's ServerPlayer: known recipes, a connection that keeps what it sends, and block use.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    public final Connection connection = new Connection(this);
    public final Set<ResourceKey<Recipe<?>>> knownRecipes = new HashSet<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /** Opens the menu and sends its screen, with the provider's title, to the client. */
    @Override
    public void openMenu(MenuProvider provider) {
        super.openMenu(provider);
        this.connection.send(new ClientboundOpenScreenPacket(this.containerMenu.containerId, this.containerMenu.getType(), provider.getDisplayName()));
    }

    /**
     * Always true here, while the game also checks spawn protection and the world border.
     */
    public boolean mayInteract(ServerLevel level, BlockPos pos) {
        return true;
    }

    public void resetRecipes(Collection<RecipeHolder<?>> recipes) {
        recipes.forEach(recipe -> this.knownRecipes.remove(recipe.id()));
    }

    /**
     * Sends no recipe-book packet to the client, unlike the game.
     */
    public void awardRecipes(Collection<RecipeHolder<?>> recipes) {
        recipes.forEach(recipe -> this.knownRecipes.add(recipe.id()));
    }

    /** A right-click on a block: the use-block listeners first, the block's own use only when they all pass. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(this, this.level(), hand, hit);
        if (result != InteractionResult.PASS) {
            return result;
        }
        BlockState state = this.level().getBlockState(hit.getBlockPos());
        // Calls only the block's useWithoutItem, while the game also tries the held item on the
        // block and takes sneaking into account.
        return state.getBlock().useWithoutItem(state, this.level(), hit.getBlockPos(), this, hit);
    }

    public static class Connection {
        public final List<Object> sent = new ArrayList<>();
        private final ServerPlayer player;

        Connection(ServerPlayer player) {
            this.player = player;
        }

        public ServerPlayer getPlayer() {
            return this.player;
        }

        public void send(Object packet) {
            this.sent.add(packet);
        }
    }
}
