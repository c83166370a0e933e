package app.index;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import collect.ImmutableCollection;
import collect.ImmutableList;
import collect.UnmodifiableListIterator;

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
        UnmodifiableListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITR;
        ImmutableList copy;
        // An ImmutableCollection is taken through asList rather than copied. If that list is a
        // partial view, it is rebuilt from its own elements by toArray.
        if (list instanceof ImmutableCollection) {
            copy = ((ImmutableCollection) list).asList();
            if (copy.isPartialView()) {
                copy = ImmutableList.asImmutableList(copy.toArray());
            }
        } else {
            // Any other List is copied through toArray, so later changes to the caller's list are
            // not seen.
            copy = ImmutableList.construct(list.toArray());
        }
        this.items = copy;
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
