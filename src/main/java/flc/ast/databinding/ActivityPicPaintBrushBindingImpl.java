/*
 * Builds the brush screen binding. A single mapBindings pass over the inflated layout fills a
 * nine-slot array, with the root at index 0 and eight views by id after it. The private
 * constructor casts each slot into its field, then tags the root and marks the binding dirty. No
 * data is bound, so executeBindings only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.BrushView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jian.ping.yirn.R;

public class ActivityPicPaintBrushBindingImpl extends ActivityPicPaintBrushBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eight ids get slots 1 to 8, in the same order as the superclass's view parameters;
        // slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicPaintBrushBack, 1);
        sViewsWithIds.put(R.id.ivPicPaintBrushConfirm, 2);
        sViewsWithIds.put(R.id.ivPicPaintBrushImg, 3);
        sViewsWithIds.put(R.id.brushView, 4);
        sViewsWithIds.put(R.id.tvPen, 5);
        sViewsWithIds.put(R.id.tvEraser, 6);
        sViewsWithIds.put(R.id.sbPicPaintBrushWidth, 7);
        sViewsWithIds.put(R.id.rvPicPaintBrushColor, 8);
    }

    public ActivityPicPaintBrushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root plus eight ids. It has to track the map, since an index of 9
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * tvPen and tvEraser are both TextView, so exchanging slots 5 and 6 would compile yet swap the
     * two fields.
     */
    private ActivityPicPaintBrushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageViewTouch) bindings[3]
            , (BrushView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (SeekBar) bindings[7]
            , (RecyclerView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Construction trace: the initializer leaves dirtyFlags at -1 (all bits set), and
        // invalidateAll makes it 1. hasPendingBindings then returns true, and after
        // executeBindings the flag is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
