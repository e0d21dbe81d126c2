/*
 * Orders strings by plain String.compareTo, which is case sensitive (uppercase sorts first).
 */
package comparators;

import java.util.Comparator;

/**
 * Orders chart columns by market name.
 */
public final class ContestNameComparator implements Comparator<String> {
    public final Object owner;
    public final int kind;

    public ContestNameComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(String a, String b) {
        // A null name throws NullPointerException.
        return a.compareTo(b);
    }
}
