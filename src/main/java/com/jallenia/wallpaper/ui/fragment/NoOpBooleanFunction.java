/*
 * A Kotlin one-argument function that accepts a Boolean, does nothing and returns Unit; the shared
 * INSTANCE serves callers that need a callback but drop its result.
 */
package com.jallenia.wallpaper.ui.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpBooleanFunction extends Lambda implements Function1 {
   public static final NoOpBooleanFunction INSTANCE = new NoOpBooleanFunction();

   NoOpBooleanFunction() {
      super(1);
   }

   public final void invoke(boolean it) {
   }

   @Override
   public Object invoke(Object o) {
      invoke(((Boolean) o).booleanValue());
      return Unit.INSTANCE;
   }
}
