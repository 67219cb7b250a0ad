/*
 * Renders one HotelEntity as a list row: an image from imgPath, the name, the address, a score
 * framed by the score and fen strings, and the lowest price followed by the yuan string. This
 * binding registers no observable local fields, so only setHotel or invalidateAll trigger a
 * rebind, and changes inside the entity are not picked up. Bit 1 marks a new hotel and bit 2 a
 * full invalidation; executeBindings clears both and rewrites all five views together when either
 * is set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelEntity;
import android.databinding.adapters.TextViewBindingAdapter;

public class HotelItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView distanceImage;
    public final TextView distanceText;
    private HotelEntity hotel;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView hotelNameText;
    private final TextView scoreText;
    private final TextView addressText;
    private final TextView lowestPriceText;
    public final ImageView hotelImage;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two distance views are found only by id and take slots 6 and 7, after the tagged
        // views in slots 0 to 5.
        sViewsWithIds.put(R.id.distance_img, 6);
        sViewsWithIds.put(R.id.distance_tv, 7);
    }

    public HotelItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 means no observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.distanceImage = ((ImageView) bindings[6]);
        this.distanceText = ((TextView) bindings[7]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.hotelNameText = ((TextView) bindings[2]);
        this.hotelNameText.setTag(null);
        this.scoreText = ((TextView) bindings[3]);
        this.scoreText.setTag(null);
        this.addressText = ((TextView) bindings[4]);
        this.addressText.setTag(null);
        this.lowestPriceText = ((TextView) bindings[5]);
        this.lowestPriceText.setTag(null);
        this.hotelImage = ((ImageView) bindings[1]);
        this.hotelImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full invalidation; mask 3 in executeBindings includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 98: // hotel
                setHotel((HotelEntity) variable);
                return true;
        }
        return false;
    }

    public void setHotel(HotelEntity hotel) {
        // No updateRegistration call, so the hotel is not observed; changing its properties later
        // does not refresh the row until setHotel is called again.
        this.hotel = hotel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public HotelEntity getHotel() {
        return hotel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change notice is mapped to a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hotelHotelName1 = null;
        java.lang.String lowestPriceTextLowestPriceJavaLangString = null;
        java.lang.String scoreTextResourcesGetStrin = null;
        java.lang.String scoreTextResourcesGetStrin1 = null;
        java.lang.String hotelLowestPrice = null;
        java.lang.String hotelAddress = null;
        com.aw.citycommunity.entity.HotelEntity hotel = this.hotel;
        // Holds the raw score first, then is reused below for the full score text that is shown.
        java.lang.String hotelScore = null;
        java.lang.String hotelScoreScoreTextResourcesG = null;
        java.lang.String hotelImgPath = null;

        if ((dirtyFlags & 3) != 0) {

            if (hotel != null) {
                // read hotel.hotelName
                hotelHotelName1 = hotel.getHotelName();
                // read hotel.lowestPrice
                hotelLowestPrice = hotel.getLowestPrice();
                // read hotel.address
                hotelAddress = hotel.getAddress();
                // read hotel.imgPath
                hotelImgPath = hotel.getImgPath();
                // read hotel.score
                hotelScore = hotel.getScore();
            }


            // read (hotel.lowestPrice) + (lowestPriceText.Resources.getString(R.string.yuan))
            lowestPriceTextLowestPriceJavaLangString = (hotelLowestPrice) + (lowestPriceText.getResources().getString(R.string.yuan));
            // read scoreText.Resources.getString(R.string.score)
            scoreTextResourcesGetStrin = scoreText.getResources().getString(R.string.score);
            // read (scoreText.Resources.getString(R.string.score)) + (hotel.score)
            hotelScoreScoreTextResourcesG = (scoreTextResourcesGetStrin) + (hotelScore);
            // read scoreText.Resources.getString(R.string.fen)
            scoreTextResourcesGetStrin1 = scoreText.getResources().getString(R.string.fen);
            // read ((scoreText.Resources.getString(R.string.score)) + (hotel.score)) + (scoreText.Resources.getString(R.string.fen))
            hotelScore = (hotelScoreScoreTextResourcesG) + (scoreTextResourcesGetStrin1);
        }
        // One mask drives all five writes, since every value comes from the single hotel variable.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.hotelNameText, hotelHotelName1);
            TextViewBindingAdapter.setText(this.scoreText, hotelScore);
            TextViewBindingAdapter.setText(this.addressText, hotelAddress);
            TextViewBindingAdapter.setText(this.lowestPriceText, lowestPriceTextLowestPriceJavaLangString);
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.hotelImage, hotelImgPath);
        }
    }

    public static HotelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HotelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_hotel and builds this binding for it.
        return (HotelItemBinding)DataBindingUtil.<HotelItemBinding>inflate(inflater, R.layout.list_item_hotel, root, attachToRoot, bindingComponent);
    }
    public static HotelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HotelItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then the tag check in bind confirms the layout.
        return bind(inflater.inflate(R.layout.list_item_hotel, null, false), bindingComponent);
    }
    public static HotelItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HotelItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for list_item_hotel is accepted; any other tag throws a
        // RuntimeException.
        if (!"layout/list_item_hotel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotelItemBinding(bindingComponent, view);
    }
}
