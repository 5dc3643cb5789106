/*
 * Predicate that keeps colleges offering at least one program of the kind selected by filterType,
 * using College's has-programs checks.
 */
package com.zalronix.forensicscience.CollegesActivity;

import android.annotation.SuppressLint;

import java.util.function.Predicate;

@SuppressLint("NewApi")
public final class CollegeTypeFilter implements Predicate<College> {
   // 0 = PG programs, 1 = UG programs, anything else = diploma programs
   public final int filterType;

   public CollegeTypeFilter(int filterType) {
      this.filterType = filterType;
   }

   @SuppressLint("NewApi")
   @Override
   public final boolean test(College college) {
      boolean result;
      switch (this.filterType) {
         case 0:
            result = college.hasPGPrograms();
            break;
         case 1:
            result = college.hasUGPrograms();
            break;
         // Any value other than 0 or 1 selects diploma programs; CollegeAdapter passes 2 for this
         // case.
         default:
            result = college.hasDiplomaPrograms();
      }

      return result;
   }
}
