// Stand-in for Minecraft's BlockState, with the FACING property.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public static final Property<Direction> FACING = new Property<>();

    /**
     * An absent property gives null, unlike Minecraft, which throws.
     */
    public <T> T getValue(Property<T> property) { return (T) values.get(property); }

    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    public static final class Property<T> { }
}
