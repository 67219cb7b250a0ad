/*
 * Binds a user's collected entries in a RecyclerView. Each row shows its creation date and either
 * a circle post with its content or images, or another collected item with its title and catalog
 * name. In manage mode each row also shows a checkbox, and checked rows put their collect ids into
 * selectedIds, which the screen reads through getSelectedIds. Manage mode is re-read from
 * CollectCircleFragment on every bind, so rows follow the fragment's state whenever they are
 * rebound.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CollectEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.ninegridimageview.NineGridImageView;
import com.aw.citycommunity.widget.ninegridimageview.PreviewNineGridAdapter;
import com.zenriren.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;
import org.simple.eventbus.EventBus;
import ui.adapter.ViewHolder;
import app.fragment.CollectCircleFragment;

public class CollectAdapter extends RecyclerListAdapter<CollectEntity> {


    public static final String deleteTag = "TAG_COLLECT_CIRCLES_DELETE";
    CheckBox checkBox;
    public CollectAdapter(Context context, List<CollectEntity> items) {
        super(context, items);
        EventBus.getDefault().register(getContext());
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_collect;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final CollectEntity entity, int position) {
        TextView textView = (TextView) holder.findView(R.id.list_item_collect_title);
        TextView interactTime = (TextView) holder.findView(R.id.list_item_collect_time_tv);
        TextView descTv = (TextView) holder.findView(R.id.list_item_from_tv);
        interactTime.setText(BizUtils.truncateDate(entity.getCreateTime()));
        // A non-empty tieba id marks a circle post, shown with its content and the circle type
        // text for its catalog id; otherwise the info title and catalog name are shown.
        if(!StringUtil.isEmpty((CharSequence) entity.getTiebaId())){
            textView.setText(entity.getContent());
            descTv.setText(BizUtils.getCircleTypeText(entity.getCatalogId()));

        }else{
            textView.setText(entity.getInfoTitile());
            descTv.setText(entity.getCatalogName());

        }
        NineGridImageView nineGridImageView = (NineGridImageView) holder.findView(R.id.circles_item_grid_view);
        // A circle post with empty content hides the title and shows its images instead; the other
        // branch reverses both views, so recycled rows always end up with one of them visible.
        if(!StringUtil.isEmpty((CharSequence) entity.getTiebaId()) && StringUtil.isEmpty((CharSequence) entity.getContent())){
            textView.setVisibility(View.GONE);
            // a recycled view may still have the grid hidden
            nineGridImageView.setVisibility(View.VISIBLE);
            List infoList = new ArrayList<>();
            List<String> imgList = new ArrayList<>();

            // A missing image list leaves both lists empty, so the grid gets no images. Both lists
            // hold the same paths: one feeds the preview adapter and the other the grid's data.
            List<ImageEntity> imageEntities = entity.getTiebaImg();
            if(imageEntities != null) {
                for (int i = 0; i < imageEntities.size(); i++) {
                    infoList.add(imageEntities.get(i).getImgPath());
                    imgList.add(imageEntities.get(i).getImgPath());
                }
            }
            PreviewNineGridAdapter adapter = new PreviewNineGridAdapter(imgList);
            nineGridImageView.setAdapter(adapter);
            nineGridImageView.setImagesData(infoList);

        }else {
            textView.setVisibility(View.VISIBLE);
            nineGridImageView.setVisibility(View.GONE);
        }
        manageMode = CollectCircleFragment.tryLazyLoad();
        checkBox = (CheckBox) holder.findView(R.id.list_collect_circle_ckb);
        // Visibility is set in both cases, so a recycled row does not keep the checkbox state of
        // the previous mode.
        if( manageMode){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        // The row shows whether its collect id is selected (全选 selects them all).
        checkBox.setOnCheckedChangeListener(null);
        // Because the old listener was detached first, this setChecked cannot fire a listener a
        // recycled row kept from its earlier item, which would add or remove that other item's id.
        checkBox.setChecked(selectedIds.contains(entity.getCollectId()));
        checkBox.setBackgroundResource(checkBox.isChecked() ? R.mipmap.common_check_right : R.mipmap.common_check_false);
        // Checking adds the collect id and unchecking removes it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    selectedIds.add(entity.getCollectId());
                    buttonView.setBackgroundResource(R.mipmap.common_check_right);
                }else{
                    buttonView.setBackgroundResource(R.mipmap.common_check_false);
                    selectedIds.remove(entity.getCollectId());
                }
            }
        });
    }


    private boolean manageMode = false;
    /**
     * Shared by all rows and keyed by collect id rather than position, so selections survive
     * scrolling and row recycling. The listener fires only on a real change, so one checkbox does
     * not add the same id twice.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * Returns the adapter's own list, not a copy. Later checks show through to the caller, and
     * changes the caller makes decide which rows render as checked.
     */
    public List<String> getSelectedIds(){
        return selectedIds;
    }
    @Override
    public void recycleHolder(ItemViewHolder holder) {
        super.recycleHolder(holder);
    }
}
