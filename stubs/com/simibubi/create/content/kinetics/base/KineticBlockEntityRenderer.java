// Stand-in for Create's KineticBlockEntityRenderer.
package com.simibubi.create.content.kinetics.base;

import java.util.List;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlockEntityRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
    protected KineticBlockEntityRenderer(Context context) { }

    /**
     * Only appends the rotated model to a list here; Create renders it.
     */
    @Override
    public void render(T blockEntity, float partialTick, List<Object> drawn) { drawn.add(getRotatedModel(blockEntity, blockEntity.getBlockState())); }

    protected abstract SuperByteBuffer getRotatedModel(T blockEntity, BlockState state);
}
