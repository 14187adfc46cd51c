/*
 * Drives the screen of an open chest with mouse, wheel and key events, then reads back the menu's
 * scroll row and pixels rendered into an image. The chest holds an iron ingot in slot 16, the
 * first slot of row 1, and diamonds in row 10, so scrolling and search have something to find.
 * JUnit builds a new instance for each test method, so each test gets a fresh world, chest, menu
 * and screen.
 */
package com.obvaren.tiered_chests.client;

import static org.junit.jupiter.api.Assertions.*;

import com.obvaren.tiered_chests.TestWorld;
import com.obvaren.tiered_chests.block.ModBlocks;
import com.obvaren.tiered_chests.client.screen.TieredChestScreen;
import com.obvaren.tiered_chests.menu.TieredChestMenu;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// An open iron chest (16 x 12, 6 rows in view) on its screen, driven by mouse and keyboard events.
class TieredChestScreenTest {
    private final TestWorld world = new TestWorld();
    private final Minecraft minecraft = new Minecraft(world.player);
    private TieredChestMenu menu;
    private TieredChestScreen screen;

    @BeforeEach
    void open() {
        world.level.setBlock(BlockPos.ZERO, ModBlocks.IRON_CHEST.defaultBlockState(), Block.UPDATE_ALL);
        Container chest = (Container) world.level.getBlockEntity(BlockPos.ZERO);
        chest.setItem(16, new ItemStack(Items.IRON_INGOT));
        chest.setItem(163, new ItemStack(Items.DIAMOND, 5)); // row 10, column 3
        world.rightClick(BlockPos.ZERO);
        menu = (TieredChestMenu) world.player.containerMenu;
        screen = (TieredChestScreen) MenuScreens.create(menu, world.player.getInventory(), Component.literal("Iron Chest"));
        minecraft.setScreen(screen);
    }

    /**
     * Turns panel-relative coordinates into screen coordinates by adding the panel's left and top
     * offsets.
     */
    private MouseButtonEvent at(int x, int y, int button) {
        return new MouseButtonEvent(screen.leftPos + x, screen.topPos + y, button);
    }

    private BufferedImage draw() {
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_ARGB);
        screen.render(new GuiGraphicsExtractor(image), 0, 0, 0);
        return image;
    }

    /**
     * Samples one pixel inside the slot's top-left corner, offset by the panel position as the
     * clicks are.
     */
    private int slotPixel(BufferedImage image, int slot) {
        return image.getRGB(screen.leftPos + menu.slots.get(slot).x + 1, screen.topPos + menu.slots.get(slot).y + 1);
    }

    @Test
    void wheelAndScrollbarMoveTheView() {
        // One wheel step down moves the view one row, so visible slot 0 now shows chest slot 16,
        // the iron ingot.
        assertTrue(screen.mouseScrolled(screen.leftPos + 20, screen.topPos + 30, 0, -1));
        assertEquals(1, menu.getScrollY());
        assertEquals(Items.IRON_INGOT, menu.slots.get(0).getItem().getItem());
        // A sideways wheel turn on a chest that can't scroll sideways leaves the rows where they are.
        assertTrue(screen.mouseScrolled(screen.leftPos + 20, screen.topPos + 30, 1, 0));
        assertEquals(1, menu.getScrollY());

        int x = menu.getVerticalScrollbarX() + 3;
        int y = menu.getVerticalScrollbarY();
        for (int button : new int[] {1, 0}) {
            screen.mouseClicked(at(x, y, button), false);
            // A 107-pixel drag reaches the bottom; with 12 rows and 6 in view, the last scroll row
            // is 12 - 6 = 6.
            screen.mouseDragged(at(x, y + 107, button), 0, 107);
            screen.mouseReleased(at(x, y + 107, button));
            // A right drag moves nothing; a left one to the bottom shows the last row.
            assertEquals(button == 1 ? 1 : 6, menu.getScrollY());
        }
    }

    @Test
    void searchDimsMissesScrollsToMatchAndEscapeCloses() {
        // Clicking panel point (10, 8) first lets the typed letters reach the search query.
        screen.mouseClicked(at(10, 8, 0), false);
        "diamond".chars().forEach(c -> screen.charTyped(new CharacterEvent(c)));
        // The diamonds sit in row 10, and scroll row 5 shows rows 5 through 10, so visible slot
        // (10 - 5) * 16 + 3 = 83 holds them.
        assertEquals(5, menu.getScrollY());
        BufferedImage image = draw();
        assertNotEquals(slotPixel(image, 83), slotPixel(image, 0)); // 83 shows the diamonds, 0 is dimmed

        // After seven presses of key 259 and a typed space, slot 0 is drawn like slot 83 again,
        // while the scroll stays on row 5.
        for (int i = 0; i < 7; i++) {
            screen.keyPressed(new KeyEvent(259));
        }
        screen.charTyped(new CharacterEvent(' '));
        image = draw();
        assertEquals(slotPixel(image, 83), slotPixel(image, 0));
        assertEquals(5, menu.getScrollY());

        // Key 256 is handled, clears the client's screen and leaves the player with a different
        // container menu.
        assertTrue(screen.keyPressed(new KeyEvent(256)));
        assertNull(minecraft.screen);
        assertNotSame(menu, world.player.containerMenu);
    }

    @Test
    void drawsPanelAndThumbAtTheScroll() throws Exception {
        // Six wheel steps reach the last scroll row, 6.
        for (int i = 0; i < 6; i++) {
            screen.mouseScrolled(screen.leftPos + 20, screen.topPos + 30, 0, -1);
        }
        BufferedImage image = draw();
        ImageIO.write(image, "png", new File("target/tiered-chest-screen.png"));
        int x = screen.leftPos + menu.getVerticalScrollbarX() + 3;
        int y = screen.topPos + menu.getVerticalScrollbarY();
        // Near the top of the bar the track colour shows, and 103 pixels down the thumb colour,
        // since the thumb has moved to the bottom.
        assertEquals(0xFF373737, image.getRGB(x, y + 4)); // track, thumb gone from the top
        assertEquals(0xFF8B8B8B, image.getRGB(x, y + 103)); // thumb at the bottom
        // Alpha is 0 just left of the panel and non-zero at its top-left corner, so the drawn
        // panel starts at leftPos.
        assertEquals(0, image.getRGB(screen.leftPos - 1, screen.topPos + 1) >>> 24);
        assertNotEquals(0, image.getRGB(screen.leftPos, screen.topPos) >>> 24);
    }
}
