// Stand-in for Create's AllPartialModels: a partial model is known by its location here.
package com.simibubi.create;

public final class AllPartialModels { public static final String SHAFT_HALF = "create:block/shaft_half"; }
