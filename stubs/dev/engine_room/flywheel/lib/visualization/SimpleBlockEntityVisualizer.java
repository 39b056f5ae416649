// Stand-in for Flywheel's SimpleBlockEntityVisualizer, which is also its own builder.
package dev.engine_room.flywheel.lib.visualization;

import net.minecraft.world.level.block.entity.*;

public final class SimpleBlockEntityVisualizer<T extends BlockEntity> {
    private Factory<T> factory;

    public static <T extends BlockEntity> SimpleBlockEntityVisualizer<T> builder(BlockEntityType<T> type) { return new SimpleBlockEntityVisualizer<>(); }
    public SimpleBlockEntityVisualizer<T> factory(Factory<T> factory) { this.factory = factory; return this; }
    /**
     * Registers nothing here, whereas Flywheel's apply() sets the visualizer for the type.
     */
    public SimpleBlockEntityVisualizer<T> apply() { return this; }
    public Object createVisual(Object context, T blockEntity, float partialTick) { return factory.create(context, blockEntity, partialTick); }

    public interface Factory<T> {
        Object create(Object context, T blockEntity, float partialTick);
    }
}
