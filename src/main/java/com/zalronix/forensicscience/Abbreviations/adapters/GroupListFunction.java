/*
 * Lets filter pass createGroup to computeIfAbsent, giving each newly seen header its own empty
 * list.
 */
package com.zalronix.forensicscience.Abbreviations.adapters;

import java.util.function.Function;

public final class GroupListFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return AbbreviationAdapter.createGroup((String)object);
    }
}
