/*
 * Declares the create page binding: seven tool and link texts, a list and an empty-state layout,
 * all final and set once in the constructor. The constructor's argument order fixes which view
 * lands in which field, so a subclass must pass them in parameter order. The first three arguments
 * go to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraTool;

  @NonNull
  public final TextView filterTool;

  @NonNull
  public final TextView stickerTool;

  @NonNull
  public final TextView puzzleTool;

  @NonNull
  public final TextView tonalTool;

  @NonNull
  public final TextView backgroundTool;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView createList;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * The seven TextView parameters cannot be told apart by the compiler, so a swapped argument
   * compiles without error.
   */
  public FragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraTool, TextView filterTool, TextView stickerTool, TextView puzzleTool, TextView tonalTool, TextView backgroundTool, TextView moreText, RecyclerView createList, LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraTool = cameraTool;
    this.filterTool = filterTool;
    this.stickerTool = stickerTool;
    this.puzzleTool = puzzleTool;
    this.tonalTool = tonalTool;
    this.backgroundTool = backgroundTool;
    this.moreText = moreText;
    this.createList = createList;
    this.emptyLayout = emptyLayout;
  }
}
