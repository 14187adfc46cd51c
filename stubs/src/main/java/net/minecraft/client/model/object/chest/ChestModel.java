// Stand-in for the game's ChestModel: named after the layer it was baked from.
package net.minecraft.client.model.object.chest;

public record ChestModel(String layer) {
    public String renderType() {
        return "entity_solid";
    }
}
