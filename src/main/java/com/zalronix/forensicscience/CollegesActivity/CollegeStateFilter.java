/*
 * Predicate that keeps colleges whose state equals the stored state, delegating the comparison to
 * CollegeAdapter.matchesState.
 */
package com.zalronix.forensicscience.CollegesActivity;

import java.util.function.Predicate;

public final class CollegeStateFilter implements Predicate<College> {
   public final String state;

   public CollegeStateFilter(String state) {
      this.state = state;
   }

   @Override
   public final boolean test(College college) {
      return CollegeAdapter.matchesState(this.state, college);
   }
}
