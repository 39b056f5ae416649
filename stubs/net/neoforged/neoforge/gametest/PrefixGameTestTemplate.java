// Stand-in for NeoForge's PrefixGameTestTemplate.
package net.neoforged.neoforge.gametest;

import java.lang.annotation.*;

/**
 * NeoForge defaults value to true.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefixGameTestTemplate { boolean value(); }
