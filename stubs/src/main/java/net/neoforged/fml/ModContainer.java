// Stand-in for NeoForge.
package net.neoforged.fml;

// Metadata and configuration, which the mod does not read.
public class ModContainer {
    public ModContainer(String modId) {}
}
