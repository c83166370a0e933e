/*
 * Builds this screen's binding from its inflated layout. Six view ids map to slots 1 to 6,
 * mapBindings fills a seven-slot array with the root in slot 0, and the constructor passes the
 * typed views up. A dirty flag guarded by the object's lock records whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jian.ping.yirn.R;

public class ActivityPicCropBindingImpl extends ActivityPicCropBinding {

    /**
     * Six ids take slots 1 to 6, and slot 0 is kept for the LinearLayout root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTailorBack, 1);
        sViewsWithIds.put(R.id.ivTailorConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivTailorImage, 4);
        sViewsWithIds.put(R.id.cropImgView, 5);
        sViewsWithIds.put(R.id.rvTailor, 6);
    }

    public ActivityPicCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPicCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cropImgView sits in slot 5 but is the first view argument after the RelativeLayout from
        // slot 3. ivTailorImage in slot 4 becomes image.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (CropImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageViewTouch) bindings[4]
            , (RecyclerView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use, so it
        // sees either the set value or the cleared one.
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
