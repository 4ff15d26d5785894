// Stand-in for NeoForge.
package net.neoforged.fml;

// The mod's metadata and configuration, which the mod does not read.
public class ModContainer {
    public ModContainer(String modId) {}
}
