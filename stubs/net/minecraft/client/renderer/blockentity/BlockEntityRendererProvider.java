// Stand-in for Minecraft's BlockEntityRendererProvider, with BlockEntityRenderer.
package net.minecraft.client.renderer.blockentity;

import java.util.List;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    final class Context { }

    interface BlockEntityRenderer<T extends BlockEntity> {
        /**
         * Records models in a list here; Minecraft draws them into buffers.
         */
        void render(T blockEntity, float partialTick, List<Object> drawn);
    }
}
