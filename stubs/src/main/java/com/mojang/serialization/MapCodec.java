// Stand-in for Minecraft's codecs (Mojang's DataFixerUpper): a type only.
package com.mojang.serialization;

public interface MapCodec<T> {
}
