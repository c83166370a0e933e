package app.index;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.common.collect.ImmutableList;

/**
 * Holds the indices as an ImmutableList; only an empty list gets through the constructor.
 */
public final class IndexList {
    public final ImmutableList<Integer> items;

    public IndexList(@NonNull List<Integer> list) {
        if (!list.isEmpty()) {
            // A non-empty list never completes: negative indices are rejected, the rest fail a null check.
            if (Collections.min(list).intValue() >= 0) {
                Collections.max(list).intValue();
                Objects.requireNonNull(null);
                throw new NullPointerException();
            }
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
        throw new NullPointerException();
    }

    @Override
    public int hashCode() {
        throw new NullPointerException();
    }
}
