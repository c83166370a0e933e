/*
 * Shows a bottom sheet with a horizontal list of eight camera filters plus shoot and camera-flip
 * buttons, all reported through an optional FilterListener. onCreate binds the layout, creates the
 * adapter, fills it through getFilterData and then wires item clicks, so the adapter must exist
 * before the data is loaded. One item is marked checked at a time, and selectedPosition records
 * which one so the next click can clear it. Closing the popup, from the shoot button or otherwise,
 * reaches the listener through onDismiss.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.PopupFilterCameraStyleBinding;

import model.FilterItem;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

public class FilterPopup extends BottomPopupView {

    public FilterListener listener;


    public List<FilterItem> filters;

    public FilterAdapter filterAdapter;
    /**
     * Index of the checked item; it starts at 0 to match the NONE filter that getFilterData adds
     * already checked.
     */
    public int selectedPosition;

    @Override
    public void onCreate() {
        super.onCreate();
        selectedPosition = 0;
        filters = new ArrayList<>();
        PopupFilterCameraStyleBinding binding = PopupFilterCameraStyleBinding.bind(getPopupImplView());
        binding.rvFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        binding.rvFilter.setAdapter(filterAdapter);

        binding.ivShoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup here also leads to the listener's onDismiss callback, in
                // addition to onRecord.
                dismiss();
                if (listener != null) {
                    listener.onRecord();
                }
            }
        });

        binding.ivReversal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReversal();
                }
            }
        });

        getFilterData();
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The old checkmark is cleared through selectedPosition rather than by scanning
                // the list. Tapping the current item unchecks and rechecks it, and its filter is
                // still reported again. Example: with 0 selected, tapping 3 unchecks 0, checks 3,
                // stores 3 and sends item 3's BRIGHTNESS filter.
                filterAdapter.getItem(selectedPosition).setChecked(false);
                filterAdapter.getItem(position).setChecked(true);
                selectedPosition = position;
                filterAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onFilterSelect(filterAdapter.getItem(position).getFilter());
                }
            }
        });

    }

    public FilterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDismiss() {
        // The listener is told before the base class finishes its own dismissal.
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDismiss();
    }

    /**
     * 初始化列表数据
     */
    private void getFilterData() {
        // The filters string array must hold at least eight entries, otherwise the indexing below
        // throws ArrayIndexOutOfBoundsException; each call builds fresh Filter instances.
        filters.clear();
        String[] filterTypeItem = getResources().getStringArray(R.array.filters);
        filters.add(new FilterItem(filterTypeItem[0], Filters.NONE.newInstance(), R.drawable.filters1, true));
        filters.add(new FilterItem(filterTypeItem[1], Filters.CROSS_PROCESS.newInstance(), R.drawable.filters2, false));
        filters.add(new FilterItem(filterTypeItem[2], Filters.BLACK_AND_WHITE.newInstance(), R.drawable.filters3, false));
        filters.add(new FilterItem(filterTypeItem[3], Filters.BRIGHTNESS.newInstance(), R.drawable.filters4, false));
        filters.add(new FilterItem(filterTypeItem[4], Filters.CONTRAST.newInstance(), R.drawable.filters5, false));
        filters.add(new FilterItem(filterTypeItem[5], Filters.LOMOISH.newInstance(), R.drawable.filters6, false));
        filters.add(new FilterItem(filterTypeItem[6], Filters.DOCUMENTARY.newInstance(), R.drawable.filters7, false));
        filters.add(new FilterItem(filterTypeItem[7], Filters.FILL_LIGHT.newInstance(), R.drawable.filters8, false));
        filterAdapter.setList(filters);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_filter_camera_style;
    }

    /**
     * 监听当前popup窗口进行拍摄和录像、更换前后摄像头、选择不同的滤镜
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * 当前popup窗口的监听
     */
    public interface FilterListener {

        void onDismiss();

        void onRecord();

        void onFilterSelect(Filter filterEffect);

        void onReversal();
    }

}
