// Stand-in for Minecraft's Block, with EntityBlock.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    public final Properties properties;
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) { this.properties = properties; }

    public final BlockState defaultBlockState() { return defaultState; }
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) { }

    /**
     * Nested here, whereas Minecraft declares EntityBlock as its own interface in the same
     * package.
     */
    public interface EntityBlock {
        BlockEntity newBlockEntity(BlockPos pos, BlockState state);
    }
}
