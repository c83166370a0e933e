/*
 * Gives typed access to the puzzle screen's views: back and confirm images, a SquarePuzzleView and
 * a RecyclerView named styleList. A subclass locates them in the inflated layout and passes them
 * to the constructor, which keeps each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.SquarePuzzleView;

public abstract class ActivityPicPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final SquarePuzzleView puzzleView;

  @NonNull
  public final RecyclerView styleList;

  public ActivityPicPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView confirmButton, SquarePuzzleView puzzleView, RecyclerView styleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.puzzleView = puzzleView;
    this.styleList = styleList;
  }
}
