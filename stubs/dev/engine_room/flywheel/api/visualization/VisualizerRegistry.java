// Stand-in for Flywheel's VisualizerRegistry.
package dev.engine_room.flywheel.api.visualization;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;
import java.util.*;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class VisualizerRegistry {
    private static final Map<BlockEntityType<?>, SimpleBlockEntityVisualizer> VISUALIZERS = new HashMap<>();

    public static void setVisualizer(BlockEntityType<?> type, SimpleBlockEntityVisualizer visualizer) { VISUALIZERS.put(type, visualizer); }
    public static SimpleBlockEntityVisualizer getVisualizer(BlockEntityType<?> type) { return VISUALIZERS.get(type); }
}
