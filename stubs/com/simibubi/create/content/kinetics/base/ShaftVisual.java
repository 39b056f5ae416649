// Stand-in for Create's ShaftVisual.
package com.simibubi.create.content.kinetics.base;

public record ShaftVisual(Object context, KineticBlockEntity blockEntity, float partialTick) { }
