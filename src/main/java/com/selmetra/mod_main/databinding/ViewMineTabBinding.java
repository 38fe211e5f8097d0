/*
 * Binds the view_mine_tab layout: a LinearLayout root holding three LinearLayouts and six
 * TextViews. Both inflate overloads build the tree and hand it to bind. bind checks nine ids in a
 * fixed order and calls the private constructor only when all of them are found, so a returned
 * binding never has a null field. The holder keeps no state beyond these final references, and
 * getRoot returns the same LinearLayout that bind received.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ViewMineTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root. The three LinearLayouts are checked before any of the six text
   * views.
   */
  @NonNull
  public final LinearLayout llTabCollect;

  @NonNull
  public final LinearLayout llTabLike;

  @NonNull
  public final LinearLayout llTabWorks;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final TextView tvWorksNum;

  /**
   * Private so that every instance passes through the lookups in bind first.
   */
  private ViewMineTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTabCollect,
      @NonNull LinearLayout llTabLike, @NonNull LinearLayout llTabWorks,
      @NonNull TextView tvCollect, @NonNull TextView tvCollectNum, @NonNull TextView tvLike,
      @NonNull TextView tvLikeNum, @NonNull TextView tvWorks, @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.llTabCollect = llTabCollect;
    this.llTabLike = llTabLike;
    this.llTabWorks = llTabWorks;
    this.tvCollect = tvCollect;
    this.tvCollectNum = tvCollectNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvWorks = tvWorks;
    this.tvWorksNum = tvWorksNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the attach step below is explicit. The parent is still passed
    // so the root's LayoutParams match its type.
    View root = inflater.inflate(R.layout.view_mine_tab, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The layouts are checked first, then the TextViews. If ll_tab_like and tv_works_num are
      // both missing, the exception names ll_tab_like.
      id = R.id.ll_tab_collect;
      LinearLayout llTabCollect = rootView.findViewById(id);
      if (llTabCollect == null) {
        break missingId;
      }

      id = R.id.ll_tab_like;
      LinearLayout llTabLike = rootView.findViewById(id);
      if (llTabLike == null) {
        break missingId;
      }

      id = R.id.ll_tab_works;
      LinearLayout llTabWorks = rootView.findViewById(id);
      if (llTabWorks == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = rootView.findViewById(id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_works;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      id = R.id.tv_works_num;
      TextView tvWorksNum = rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewMineTabBinding((LinearLayout) rootView, llTabCollect, llTabLike, llTabWorks,
          tvCollect, tvCollectNum, tvLike, tvLikeNum, tvWorks, tvWorksNum);
    }
    // Converts the numeric id of the failed lookup into its full resource name for the message
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
