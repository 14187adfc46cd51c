// Stand-in for the loader API's FabricDataGenerator: this mod adds no providers to it.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
