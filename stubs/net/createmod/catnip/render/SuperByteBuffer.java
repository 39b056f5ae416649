// Stand-in for Catnip's SuperByteBuffer.
package net.createmod.catnip.render;

import net.minecraft.core.Direction;

public record SuperByteBuffer(String model, Direction facing) { }
