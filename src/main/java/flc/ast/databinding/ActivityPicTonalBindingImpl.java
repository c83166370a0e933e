/*
 * Connects the picture tonal screen's inflated layout to nine child views and binds no variables
 * or expressions. The public constructor has mapBindings fill a ten-slot array from the id table.
 * The private one casts each slot into a base class field, then tags the root and marks the
 * binding dirty. requestRebind later leads to executeBindings, which only clears the flag, so
 * hasPendingBindings is true from construction until that first pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.CenterSeekBar;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jian.ping.yirn.R;

public class ActivityPicTonalBindingImpl extends ActivityPicTonalBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root LinearLayout; the top slot, 9, sets the
        // array size of 10 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicTonalBack, 1);
        sViewsWithIds.put(R.id.ivPicTonalConfirm, 2);
        sViewsWithIds.put(R.id.ivPicTonalImage, 3);
        sViewsWithIds.put(R.id.sbTintBrightness, 4);
        sViewsWithIds.put(R.id.sbTintSaturation, 5);
        sViewsWithIds.put(R.id.sbTintContrast, 6);
        sViewsWithIds.put(R.id.tvTintBrightness, 7);
        sViewsWithIds.put(R.id.tvTintSaturation, 8);
        sViewsWithIds.put(R.id.tvTintContrast, 9);
    }

    public ActivityPicTonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPicTonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false
        // on every call.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageViewTouch) bindings[3]
            , (CenterSeekBar) bindings[4]
            , (CenterSeekBar) bindings[5]
            , (CenterSeekBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as the layout has no variables; while it is nonzero,
                // hasPendingBindings returns true until executeBindings runs.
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
