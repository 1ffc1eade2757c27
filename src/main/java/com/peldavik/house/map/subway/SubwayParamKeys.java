package com.peldavik.house.map.subway;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 5, 1},
   bv = {1, 0, 3},
   k = 2,
   d1 = {"\0\b\n\u0002\u0010\u000e\n\u0002\b\u0006\"\u0016\u0010\u0003\u001a\u00020\08\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002\"\u0016\u0010\u0005\u001a\u00020\08\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0002\u00a8\u0006\u0006"},
   d2 = {"", "b", "Ljava/lang/String;", "PARAMS_KEY_SELECT_STATION_INDEX", "a", "PARAMS_KEY_SELECT_LINE_INDEX", "app_publishPcRelease"}
)
public final class SubwayParamKeys {
   @NotNull
   private static final String PARAMS_KEY_SELECT_LINE_INDEX = "line";
   @NotNull
   private static final String PARAMS_KEY_SELECT_STATION_INDEX = "station";
}
