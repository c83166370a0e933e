// Stand-in for the maker's photo-in-frame view: a movable photo image view under a model (frame) image view.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoModelView extends FrameLayout {
    private final ImageView mTfImgView;
    private final ImageView mModelImgView;
    private float mLastX, mLastY;

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTfImgView = new ImageView(context);
        addView(mTfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mModelImgView = new ImageView(context);
        mModelImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mModelImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getTfImgView() {
        return mTfImgView;
    }

    public ImageView getModelImgView() {
        return mModelImgView;
    }

    /** A drag moves the photo under the model. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mTfImgView.setTranslationX(mTfImgView.getTranslationX() + event.getX() - mLastX);
            mTfImgView.setTranslationY(mTfImgView.getTranslationY() + event.getY() - mLastY);
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }

    /** The photo and the model drawn together, at the view's size. */
    public Bitmap getRetBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
