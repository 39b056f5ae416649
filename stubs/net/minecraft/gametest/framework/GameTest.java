// Stand-in for Minecraft's GameTest.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
    String template();
    String templateNamespace();
    /**
     * No default here, whereas Minecraft defaults this to 100.
     */
    int timeoutTicks();
}
