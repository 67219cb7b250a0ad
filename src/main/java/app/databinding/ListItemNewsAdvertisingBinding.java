/*
 * Shows a NewsEntity in a list row made of a LinearLayout, a title TextView and an ImageView. The
 * title goes in as text, and the image is loaded through DataBindingAdapters.loadImageUrl. Callers
 * get an instance from inflate or bind, then pass the entity to setNews or setVariable. Each new
 * entity or property change from it sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose masks they hit. Bit 0x1 is the entity itself, 0x2 its title and 0x4 a full rebind.
 */
package app.databinding;

import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class ListItemNewsAdvertisingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout container;
    private final android.widget.ImageView image;
    public final android.widget.TextView title;
    private com.aw.citycommunity.entity.NewsEntity news;

    // one bit per observed property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public ListItemNewsAdvertisingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Gathers the root's 3 tagged views into slots numbered by the layout: 0 is the container,
        // 1 the title and 2 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[2];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit
                // 0x4, which both masks in executeBindings (0x7 and 0x5) include.
                mDirtyFlags = 0x4L;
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
        // Any id other than the news variable returns false, so the caller can tell this layout
        // has no such variable.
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
        // Moves the change listener from the old entity to the new one under local id 0, the id
        // that onFieldChange later receives.
        updateRegistration(0, news);
        this.news = news;
        synchronized(this) {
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
        // True tells the base class a rebind is due; unknown property ids return false and cause
        // no work.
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
                    // A title-only change sets 0x2, which hits the title's mask 0x7 but misses the
                    // image's 0x5, so the image is not reloaded.
                    mDirtyFlags |= 0x2L;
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
            // Takes and clears the bits inside the lock, so a change that arrives during binding
            // sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsImage = null;
        com.aw.citycommunity.entity.NewsEntity news = this.news;
        java.lang.String newsTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // No bit tracks the image property alone, so it is read only for a new entity or a
                // full rebind.
                if ((dirtyFlags & 0x5L) != 0 && news != null) {
                    // read News.image
                    newsImage = news.getImage();
                }
                if (news != null) {
                    // read News.title
                    newsTitle = news.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.title, newsTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingAdapters.loadImageUrl(this.image, newsImage);
        }
    }
    public static ListItemNewsAdvertisingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsAdvertisingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemNewsAdvertisingBinding)android.databinding.DataBindingUtil.<ListItemNewsAdvertisingBinding>inflate(inflater, com.aw.citycommunity.R.layout.list_item_news_advertising, parent, attachToParent, bindingComponent);
    }
    public static ListItemNewsAdvertisingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsAdvertisingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.list_item_news_advertising, null, false), bindingComponent);
    }
    public static ListItemNewsAdvertisingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsAdvertisingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or an untagged one, throws with
        // the tag it found.
        if (!"layout/list_item_news_advertising_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNewsAdvertisingBinding(bindingComponent, view);
    }
}
