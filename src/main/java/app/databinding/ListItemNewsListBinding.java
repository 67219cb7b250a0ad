/*
 * Shows a NewsEntity in a list row: its title, hit count, creation time and an image loaded
 * through DataBindingAdapters.loadImageUrl. setNews registers the entity for property changes and
 * marks it dirty. onChangeNews turns each property change into its own bit: 0x1 the entity, 0x2
 * title, 0x4 hit, 0x8 createTime and 0x10 img. 0x20 is a full rebind. executeBindings snapshots
 * these bits and updates each view only when its mask is hit, so one changed property touches one
 * view.
 */
package app.databinding;

import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class ListItemNewsListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout container;
    private final android.widget.TextView hitCount;
    private final android.widget.TextView createTime;
    public final android.widget.TextView title;
    /**
     * Title and image are public, so the owner can reach them directly; the hit count and time
     * views are reachable only through binding.
     */
    public final android.widget.ImageView image;
    private com.aw.citycommunity.entity.NewsEntity news;

    // one bit per observed property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public ListItemNewsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five tagged slots: 0 is the container, 1 the title, 2 the hit count, 3 the creation time
        // and 4 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.hitCount = (android.widget.TextView) bindings[2];
        this.hitCount.setTag(null);
        this.createTime = (android.widget.TextView) bindings[3];
        this.createTime.setTag(null);
        this.image = (android.widget.ImageView) bindings[4];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in all four view masks, so a full rebind refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // id of the news variable
            case 118 :
                setNews((com.aw.citycommunity.entity.NewsEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setNews(com.aw.citycommunity.entity.NewsEntity news) {
        // Local id 0 is the only observed slot; onFieldChange maps that id back to onChangeNews.
        updateRegistration(0, news);
        this.news = news;
        synchronized(this) {
            // 0x1 is also in every view mask, so a new entity refreshes all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.NewsEntity getNews() {
        return news;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNews((com.aw.citycommunity.entity.NewsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNews(com.aw.citycommunity.entity.NewsEntity News, int fieldId) {
        // Property ids not listed return false, so changes to other NewsEntity properties trigger
        // no rebind.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // title changed
            case 219: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // hit changed
            case 73: {
                synchronized(this) {
                    // A hit change sets 0x4; 0x4 & 0x25 is nonzero but it misses 0x23, 0x29 and
                    // 0x31, so only the hit count text is rebuilt.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // createTime changed
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // img changed
            case 86: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change made mid-pass schedule a
            // new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String newsTitle = null;
        com.aw.citycommunity.entity.NewsEntity news = this.news;
        java.lang.String createTime = null;
        java.lang.String image = null;
        java.lang.String hitCountConcatenated = null;

        // 0x3f is all six bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Each mask is 0x1 | 0x20 plus one property bit: 0x2 for title, 0x8 for
                // createTime, 0x10 for img and 0x4 for hit.
                if ((dirtyFlags & 0x23L) != 0 && news != null) {
                    // read News.title
                    newsTitle = news.getTitle();
                }


                if ((dirtyFlags & 0x29L) != 0 && news != null) {
                    // read News.createTime
                    createTime = news.getCreateTime();
                }


                if ((dirtyFlags & 0x31L) != 0 && news != null) {
                    // read News.img
                    image = news.getImg();
                }

                if ((dirtyFlags & 0x25L) != 0) {
                    // read News.hit + @string/hit_amount
                    hitCountConcatenated = (news != null ? news.getHit() : null) + hitCount.getResources().getString(R.string.hit_amount);
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.title, newsTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.hitCount, hitCountConcatenated);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.createTime, createTime);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no entity the image stays null and is passed to loadImageUrl as null.
            DataBindingAdapters.loadImageUrl(this.image, image);
        }
    }
    public static ListItemNewsListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemNewsListBinding)android.databinding.DataBindingUtil.<ListItemNewsListBinding>inflate(inflater, com.aw.citycommunity.R.layout.list_item_news_list, parent, attachToParent, bindingComponent);
    }
    public static ListItemNewsListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then wraps the result via bind.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.list_item_news_list, null, false), bindingComponent);
    }
    public static ListItemNewsListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects views from any other layout with a RuntimeException.
        if (!"layout/list_item_news_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNewsListBinding(bindingComponent, view);
    }
}
