/*
 * Handles taps in the search, category and external-play dialogs, where target's type depends on
 * id: SearchDialogViews for 1 and 3, a CategoryItem for 2, and a mismatch throws
 * ClassCastException. Ids 1 and 2 store a filter and reload page 1 through fetchVideos, 3 plays
 * directly, and any other id does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.example.diyvod.MainActivity;

import kotlin.text.StringsKt;

// id 1 submits a search, id 2 picks a category, id 3 plays an external address.
public final class ItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Object target;
    public final Dialog dialog;
    public final int id;

    public ItemClickListener(MainActivity activity, Object target, Dialog dialog, int id) {
        this.activity = activity;
        this.target = target;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 1: {
                String keyword = ((SearchDialogViews) target).editText.getText().toString();
                // A blank keyword keeps the dialog open so it can be retyped.
                if (StringsKt.isBlank(keyword)) {
                    activity.showToast(1200L, "请输入关键词");
                    return;
                }
                activity.searchKeyword = keyword.trim();
                dialog.dismiss();
                activity.fetchVideos(true);
                return;
            }
            case 2: {
                // The keyword is left as is, so a category combines with an active search.
                activity.selectedCategoryId = ((CategoryItem) target).id;
                dialog.dismiss();
                activity.fetchVideos(true);
                return;
            }
            case 3: {
                String address = ((SearchDialogViews) target).editText.getText().toString().trim();
                if (StringsKt.isBlank(address)) {
                    activity.showToast(1200L, "请输入播放地址");
                    return;
                }
                dialog.dismiss();
                // The address becomes a one-episode video named after itself.
                activity.startPlayback(new VideoItem(address, Checks.listOf(address)), true);
                return;
            }
        }
    }
}
