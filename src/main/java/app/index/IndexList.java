package app.index;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import com.google.common.collect.ImmutableList;

/**
 * Holds the indices as an ImmutableList; a negative index is rejected.
 */
public final class IndexList {
    public final ImmutableList<Integer> items;

    public IndexList(@NonNull List<Integer> list) {
        // Negative indices are rejected.
        if (!list.isEmpty() && Collections.min(list) < 0) {
            throw new IndexOutOfBoundsException();
        }
        // copyOf takes an ImmutableCollection through asList (rebuilt if that is a partial view)
        // and copies any other List, so later changes to the caller's list are not seen.
        this.items = ImmutableList.copyOf(list);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IndexList indexList = (IndexList) obj;
        return items.equals(indexList.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
