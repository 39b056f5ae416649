// Stand-in for ProjectE's PECapabilities.
package moze_intel.projecte.api.capabilities;

import java.math.BigInteger;
import net.minecraft.server.level.ServerPlayer;

public final class PECapabilities {
    public static final Class<Knowledge> KNOWLEDGE_CAPABILITY = Knowledge.class;

    public static final class Knowledge {
        private BigInteger emc;
        public BigInteger syncedEmc;

        public Knowledge(BigInteger emc) { this.emc = emc; }

        public BigInteger getEmc() { return emc; }
        public void setEmc(BigInteger emc) { this.emc = emc; }
        /**
         * Only copies the balance here; ProjectE's syncEmc sends it to the client.
         */
        public void syncEmc(ServerPlayer player) { syncedEmc = emc; }
    }
}
