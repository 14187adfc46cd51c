// Stand-in for the game's RenderPipelines: only what this mod calls.
package net.minecraft.client.renderer;

public class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";
}
