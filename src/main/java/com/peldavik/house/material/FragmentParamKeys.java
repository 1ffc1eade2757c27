package com.peldavik.house.material;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 5, 1},
   bv = {1, 0, 3},
   k = 2,
   d1 = {"\0\b\n\u0002\u0010\u000e\n\u0002\b\u0006\"\u0016\u0010\u0003\u001a\u00020\08\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002\"\u0016\u0010\u0005\u001a\u00020\08\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0002\u00a8\u0006\u0006"},
   d2 = {"", "b", "Ljava/lang/String;", "ARG_PARAM2", "a", "ARG_PARAM1", "app_publishPcRelease"}
)
public final class FragmentParamKeys {
   @NotNull
   private static final String ARG_PARAM1 = "param1";
   @NotNull
   private static final String ARG_PARAM2 = "param2";
}
