// Stand-in for Flywheel's SimpleBlockEntityVisualizer, which is also its own builder.
package dev.engine_room.flywheel.lib.visualization;

import net.minecraft.world.level.block.entity.*;

public final class SimpleBlockEntityVisualizer {
    private Factory factory;

    public static SimpleBlockEntityVisualizer builder(BlockEntityType<?> type) { return new SimpleBlockEntityVisualizer(); }
    public SimpleBlockEntityVisualizer factory(Factory factory) { this.factory = factory; return this; }
    public SimpleBlockEntityVisualizer apply() { return this; }
    public Object createVisual(Object context, BlockEntity blockEntity, float partialTick) { return factory.create(context, blockEntity, partialTick); }

    public interface Factory {
        Object create(Object context, BlockEntity blockEntity, float partialTick);
    }
}
