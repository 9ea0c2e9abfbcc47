// Stand-in for the game: a namespaced id.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    private ResourceLocation(String id) { this.id = id; }

    public static ResourceLocation parse(String id) { return new ResourceLocation(id); }

    @Override
    public String toString() { return id; }
}
