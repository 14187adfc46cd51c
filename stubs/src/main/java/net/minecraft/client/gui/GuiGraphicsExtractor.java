// Stand-in for the game's GuiGraphicsExtractor: draws into a BufferedImage.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    private final Graphics2D g;

    public GuiGraphicsExtractor(BufferedImage image) {
        g = image.createGraphics();
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    // Draws part of the texture at assets/<ns>/<path>, or flat grey where there is none.
    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        try (InputStream in = getClass().getResourceAsStream("/assets/" + texture.getNamespace() + "/" + texture.getPath())) {
            if (in == null) {
                fill(x, y, x + w, y + h, 0xFF9A9A9A);
                return;
            }
            BufferedImage img = ImageIO.read(in);
            float sx = img.getWidth() / (float) texW;
            float sy = img.getHeight() / (float) texH;
            g.drawImage(img, x, y, x + w, y + h, (int) (u * sx), (int) (v * sy), (int) ((u + w) * sx), (int) ((v + h) * sy), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The shadow flag is ignored here, whereas the game draws a drop shadow when it is true.
     */
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        g.setFont(font);
        g.setColor(new Color(color, true));
        g.drawString(text.getString(), x, y + font.getSize());
    }
}
