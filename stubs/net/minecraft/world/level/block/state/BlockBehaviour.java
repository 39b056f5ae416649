// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        public float destroyTime;
        public boolean canOcclude = true;

        public static Properties of() { return new Properties(); }
        /**
         * Minecraft also sets explosion resistance to the same value.
         */
        public Properties strength(float strength) { destroyTime = strength; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
    }
}
