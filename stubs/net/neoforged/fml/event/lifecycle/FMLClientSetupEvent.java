// Stand-in for FML's FMLClientSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import net.neoforged.bus.api.Event;

public final class FMLClientSetupEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();

    /**
     * FML returns a CompletableFuture here.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }
}
